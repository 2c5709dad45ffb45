// Stand-in for the network-recognition cloud SDK's LicenseInfo (outside code no registry serves),
// written from its caller fing/api/ApiClient.java: the fields of a licence the service granted.
package fing.api;

import java.util.Properties;

public class LicenseInfo {
    private final Properties fields;

    public LicenseInfo(Properties fields) {
        this.fields = fields;
    }
}
