// Stand-in for the network-recognition cloud SDK's DeviceInfo (outside code no registry serves),
// written from its callers in fing/api/ApiClient.java: the phone's country and language.
package fing.api;

import java.util.Locale;

public class DeviceInfo {
    public static String countryCode() {
        return Locale.getDefault().getCountry();
    }

    public static String languageCode() {
        return Locale.getDefault().getLanguage();
    }
}
