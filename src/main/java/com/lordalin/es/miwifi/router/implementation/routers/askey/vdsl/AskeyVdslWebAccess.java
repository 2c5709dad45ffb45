/*
 * Drives a VDSL router's web admin pages over HTTP. Login posts hashed credentials; after that,
 * every read fetches an .htm page and hands its HTML to AskeyVdslWebParser. Every write first GETs
 * the form page to extract a per-page key, then POSTs a URL-encoded form carrying that key to a
 * .cgi endpoint. Request bodies depend on Flavor: Argentina drops the "_page.htm" suffix after the
 * key, Peru changes some checks and rule times, and Chile changes the login user and the DHCP
 * columns. Writes detect success by searching the Spanish response text, and only the 2.4 GHz
 * radio is handled; 5 GHz calls throw UnsupportedOperationException.
 */
package com.lordalin.es.miwifi.router.implementation.routers.askey.vdsl;

import android.util.Log;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.crypt.Cipher;
import com.lordalin.es.miwifi.router.exceptions.ConnectionAbortException;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedPasswordErrorException;
import com.lordalin.es.miwifi.router.implementation.anotations.NoLoginRequired;
import com.lordalin.es.miwifi.router.implementation.routers.base.AbstractRouterWebAccess;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.DHCPEntry;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.MapDeviceBuilder;
import com.lordalin.es.miwifi.router.models.WirelessStation;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLException;

/**
 * The class's own fields are all static final constants; the mutable state is the inherited
 * routerUrl, loginPassword, uxIntegration and requestHeader. Each write therefore reads a fresh
 * form key from its page immediately before posting, instead of caching keys between calls.
 */
public class AskeyVdslWebAccess extends AbstractRouterWebAccess {

    /**
     * Chosen once, when the class is initialised: "user" under the Chile flavor and "admin"
     * otherwise. The value is hashed in login() rather than sent as plain text.
     */
    private static final String LOGIN_USER = Flavor.isChile() ? "user" : "admin";

    /**
     * All page constants are relative and are appended directly to routerUrl, so routerUrl must
     * already end with a slash for URLs such as routerUrl + "status.htm" to be valid.
     */
    private static final String LOGIN_URL = "login.cgi";
    private static final String INDEX_URL = "index.htm";
    private static final String STATUS = "status.htm";
    private static final String VOIP_STATUS = "voip_status.htm";
    private static final String CHANGE_LANGUAGE = "form2languageSelect.cgi";
    private static final String DIAG_RESULT = "diag-test.htm";
    private static final String EXECUTE_DIAG = "formDiagTest.cgi";
    private static final String WIFI_SSID = "form2WlanSetup.cgi";
    private static final String WIFI_PASSWORD = "form2WlEncrypt.cgi";
    private static final String REBOOT_HTM = "reboot.htm";
    private static final String REBOOT_ACTION = "form2Reboot.cgi";
    private static final String DHCP_INFO_URL = "dhcptbl.htm";
    private static final String WLAN_STATION_INFO = "wlstatbl.htm";
    private static final String GUEST_CONFIGURATION = "form2WlanMBSSID.cgi";
    private static final String WLAN_SECURITY = "wlwpa.htm";
    private static final String WLAN_BASIC = "wlbasic.htm";
    private static final String PARENTAL_CONTROL_ADD = "form2timelimit.cgi";
    private static final String PARENTAL_CONTROL_DELETE = "form2timelimitdel.cgi";
    private static final String PARENTAL_CONTROL = "family.htm";
    private static final String PARENTAL_CONTROL_ENABLE = "form2timelimitenable.cgi";
    private static final String BSSID_MULTIPLE = "wlmbssid.htm";

    /**
     * Adds a Cookie header with an empty SessionID value to the inherited requestHeader map before
     * any request is made.
     */
    public AskeyVdslWebAccess(final String routerUrl, final String loginPass, final RouterIntegration integration) {
        super(routerUrl, loginPass, integration);
        requestHeader.put("Cookie", "SessionID=");
    }

    /**
     * Succeeds only when the login response references index.htm. A redirect to login.htm raises
     * LoginFailedPasswordErrorException, and every other outcome, including any exception, ends in
     * LoginFailedException.
     */
    @Override
    public void login() throws LoginFailedException, LoginFailedPasswordErrorException {

        // Both the user name and the password are passed through Cipher.md5Hash before going into
        // the form, so the router never receives them in clear. The remaining fields are fixed
        // form values.
        final String loginBody = "usernameEncrypt=" + Cipher.md5Hash(LOGIN_USER) +
                "&passwordEncrypt=" + Cipher.md5Hash(loginPassword) +
                "&loginW=0&submit.htm%3Fidx_select.htm=Send";

        try {

            final String loginPageResult = sendPost(routerUrl + LOGIN_URL, loginBody).body();

            // This onload redirect back to the login page is treated as a wrong password, which is
            // distinct from the generic failure thrown at the end.
            if (loginPageResult.contains("body onload=\"window.location.href='login.htm';\""))
                throw new LoginFailedPasswordErrorException();

            if (loginPageResult.contains(INDEX_URL)) {

                // Later methods decide success by matching Spanish text such as "Reiniciando WLA"
                // and "Reinicio". For that reason, login checks the status page for the Spanish
                // heading and switches the interface language when the heading is absent.
                final String statusPage = sendGet(routerUrl + STATUS).body();
                if (!statusPage.contains("DSL Router Estado")) {

                    Log.d("VDSL", "Change language to ES");

                    final String indexBody = sendGet(routerUrl + INDEX_URL).body();
                    // The language form needs a key read from index.htm; the body then carries it
                    // as "<key>_index.htm" for every flavor. For example, a key of abc becomes
                    // submit.htm%3Findex.htm=abc_index.htm, where %3F is an encoded question mark.
                    final String changeLanguageKey = AskeyVdslWebParser.mapKeyForChangeLanguage(indexBody);

                    final String changeLanguageBody = "selectLanguage=1&submit.htm%3Findex.htm=" + changeLanguageKey
                            + "_index.htm";

                    // The response of the language change is not inspected; login counts as
                    // successful once the POST returns without throwing.
                    sendPost(routerUrl + CHANGE_LANGUAGE, changeLanguageBody).body();

                } else
                    Log.d("VDSL", "Language already ES");

                return;
            }

        } catch (final LoginFailedPasswordErrorException errorException) {
            // This catch must stay ahead of the general Exception catch. Without it, the
            // wrong-password exception would be logged and replaced by the generic
            // LoginFailedException.
            throw errorException;
        } catch (final Exception e) {
            Log.e("VDSLAskeyLogin", "ERROR", e);
        }

        // Reached both when the response lacks index.htm and when any other exception was
        // swallowed above.
        throw new LoginFailedException("Login failed");

    }


    @Override
    public void logout() {
        // No request is sent, so any router-side session stays as it was.
        Log.d("Logout", "Does nothing");
    }

    /**
     * Builds the device list by merging the DHCP table with the associated wireless stations.
     * Devices start offline and are marked online only when their MAC appears in the station list.
     */
    @Override
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
        final Map<String, MapDevice> devices = new HashMap<>();

        try {

            // Only leases whose IP starts with this prefix are kept. Entries with a null IP, or an
            // address from another network, are dropped silently.
            final String routerNetwork = uxIntegration.getNetworkStringPrefix();

            final List<DHCPEntry> dhcpEntries = getDhcpLeases();
            // getAuthenticatedWirelessStations swallows its own errors and returns an empty list.
            // A failed station read therefore leaves every device offline instead of aborting the
            // refresh.
            final List<WirelessStation> wirelessStationList = getAuthenticatedWirelessStations();

            for (final DHCPEntry entry : dhcpEntries) {

                Log.d("DHCP", entry.toString());

                final MapDevice mapDevice = MapDeviceBuilder.newBuilder()
                        .createMapDevice();

                if ((entry.getIp() != null) && (entry.getIp().startsWith(routerNetwork))) {
                    mapDevice.setIp(entry.getIp());
                    mapDevice.setMac(entry.getMac());
                    mapDevice.setHostname(entry.getHostname());
                    mapDevice.setOnline(false);
                    // The connection type starts as the one guessed from the DHCP row: WIFI or
                    // ETHERNET under the Chile flavor, always ETHERNET otherwise. Matching a
                    // station below overrides it.
                    mapDevice.setConnectionType(entry.getPossibleConnectionType());

                    if (isWirelessConected(wirelessStationList, entry.getMac())) {
                        mapDevice.setConnectionType(ConnectionType.WIFI);
                        mapDevice.setOnline(true);
                    }

                    // Keyed by MAC, so when two leases share a MAC the later row replaces the
                    // earlier one in the result.
                    devices.put(mapDevice.getMac(), mapDevice);
                }
            }
        } catch (final Exception e) {
            Log.e("Error", "Refreshing devices", e);
            // Every failure, including LoginFailedException from getDhcpLeases, is rethrown as
            // LoginExpiredException.
            throw new LoginExpiredException(e);
        }

        return new ArrayList<>(devices.values());

    }

    /**
     * Linear scan with case-sensitive String.equals. DHCP MACs are upper-cased in getDhcpLeases,
     * while station MACs are kept exactly as read, so a match needs the station table to use the
     * same case.
     */
    private boolean isWirelessConected(List<WirelessStation> wirelessStationsList, String mac) {

        for (final WirelessStation station : wirelessStationsList) {
            if (station.getMac().equals(mac))
                return true;
        }

        return false;
    }

    /**
     * Reads the DHCP table page row by row; the column layout depends on the flavor. A row with
     * too few columns throws IndexOutOfBoundsException, which fails the whole list rather than
     * skipping that row.
     */
    public List<DHCPEntry> getDhcpLeases() throws LoginFailedException {

        final List<DHCPEntry> dhcpEntries = new ArrayList<>();

        try {

            final List<List<String>> rows = AskeyVdslWebParser.mapTableRows(sendGet(routerUrl + DHCP_INFO_URL).body());

            for (final List<String> row : rows) {
                DHCPEntry entry;
                if (Flavor.isChile()) {
                    // Chile layout: columns 0, 3 (upper-cased), 2 and 4 go to the DHCPEntry
                    // constructor in that order. Column 1 containing "Wlan Client" marks the entry
                    // as WIFI, and any other value marks it as ETHERNET.
                    entry = new DHCPEntry(row.get(0), row.get(3).toUpperCase(), row.get(2), row.get(4));
                    entry.setPossibleConnectionType(row.get(1).contains("Wlan Client") ? ConnectionType.WIFI : ConnectionType.ETHERNET);
                } else {
                    // Other flavors shift the columns left by one: 0, 2 (upper-cased), 1 and 3. No
                    // column describes the link, so every entry is ETHERNET.
                    entry = new DHCPEntry(row.get(0), row.get(2).toUpperCase(), row.get(1), row.get(3));
                    entry.setPossibleConnectionType(ConnectionType.ETHERNET);
                }

                dhcpEntries.add(entry);
            }

            return dhcpEntries;

        } catch (final Exception e) {
            Log.e("VDSLaSKEY", "DhcpError", e);
            // Every failure here, including network errors, surfaces as LoginFailedException.
            throw new LoginFailedException(e);
        }
    }

    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations() throws LoginExpiredException {

        try {
            final List<WirelessStation> stations = new ArrayList<>();

            final List<List<String>> rows = AskeyVdslWebParser.mapTableRows(sendGet(routerUrl + WLAN_STATION_INFO).body());

            for (final List<String> row : rows) {
                stations.add(new WirelessStation(row.get(0), true, true, "", ""));
            }


            return stations;
        } catch (final Exception e) {
            Log.e("VDLSASkey", "WirelessSt", e);
            return new ArrayList<>();
        }

    }

    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations5G() throws LoginExpiredException {
        // Stations on the 5 GHz band are not read for this router.
        throw new UnsupportedOperationException();
    }

    @Override
    public BothBaseWifi getBothBaseWifiConfiguration() throws LoginExpiredException {

        final BaseWifi wifi24 = new BaseWifi();

        try {

            final String status = sendGet(routerUrl + STATUS).body();
            final String bssid = MapDevice.trimMac(AskeyVdslWebParser.mapMacFromStatus(status));

            final String wifiSsidBody = sendGet(routerUrl + WLAN_BASIC).body();
            final String wifiSsid = AskeyVdslWebParser.mapSsidFromWifiBasic(wifiSsidBody);

            final String wifiPasswordBody = sendGet(routerUrl + WLAN_SECURITY).body();
            // Index 0 is used as the main network password and index 1 as the guest password. An
            // array shorter than two entries throws inside the try and becomes
            // LoginExpiredException.
            final String[] wifiPasswords = AskeyVdslWebParser.mapPasswordsFromWifiSecurity(wifiPasswordBody);

            final String multipleBSSIDBody = sendGet(routerUrl + BSSID_MULTIPLE).body();
            final String wifiGuestSsid = AskeyVdslWebParser.mapSsidFromWifiMultipleBssid(multipleBSSIDBody);
            final boolean guestNetworkOn = AskeyVdslWebParser.mapGuestEnabledFromMultipleBssid(multipleBSSIDBody);

            wifi24.setBssid(bssid);
            wifi24.setWifiSsid(wifiSsid);
            wifi24.setWifiPassword(wifiPasswords[0]);
            wifi24.setWifiGuestSsid(wifiGuestSsid);
            wifi24.setWifiGuestPassword(wifiPasswords[1]);
            wifi24.setWifiGuestOn(guestNetworkOn);

        } catch (final Exception e) {
            Log.e("VdslAskey", "Error", e);
            throw new LoginExpiredException(e);
        }

        final BothBaseWifi bothBaseWifi = new BothBaseWifi();

        // The 5 GHz entry is filled with fixed constant values and not read from the router, which
        // matches every 5G setter throwing UnsupportedOperationException.
        final BaseWifi wifi5 = new BaseWifi();
        wifi5.setWifiGuestPassword("*");
        wifi5.setWifiGuestSsid("**NOGUESTSHEIT**");
        wifi5.setBssid("FF:FF:FF:FF:FF:FF");
        wifi5.setWifiSsid("**NOSHEIT**");
        wifi5.setWifiPassword("CHANGEME");

        bothBaseWifi.setBaseWifi5G(wifi5);
        bothBaseWifi.setBaseWifi(wifi24);

        return bothBaseWifi;
    }

    @Override
    public void setNormalWifiGuestEnabled(final boolean enabled, final String wifiGuestSsid) throws LoginExpiredException, ConnectionAbortException {
        try {
            final String guestNetworkPage = sendGet(routerUrl + BSSID_MULTIPLE).body();
            final String guestNetworkKey = AskeyVdslWebParser.mapKeyForMultipleBssid(guestNetworkPage);

            final String enableGuestBody =
                    !enabled ? !Flavor.isArgentina() ? "save=Aplicar+cambios&submit.htm%3Fwlmbssid.htm=" + guestNetworkKey +
                            "_wlmbssid.htm" : "save=Aplicar+cambios&submit.htm%3Fwlmbssid.htm=" + guestNetworkKey : !Flavor.isArgentina() ?
                            "En_vap0=1&ssid_v0=" + URLEncoder.encode(wifiGuestSsid, "UTF-8") +
                            "&brssid_v0=0&vap0_relay_block=0&authType0=2&save=Aplicar+cambios&submit.htm%3Fwlmbssid.htm=" + guestNetworkKey + "_wlmbssid.htm" :
                            "En_vap0=1&ssid_v0=" + URLEncoder.encode(wifiGuestSsid, "UTF-8") +
                                    "&brssid_v0=0&vap0_relay_block=0&authType0=2&save=Aplicar+cambios&submit.htm%3Fwlmbssid.htm=" + guestNetworkKey;

            // Success is recognised only by the Spanish restart text in the response; a missing
            // match throws RuntimeException, which the general catch turns into
            // LoginExpiredException.
            final boolean isSuccess = sendPost(routerUrl + GUEST_CONFIGURATION, enableGuestBody).body().contains("Reiniciando WLA");

            if (!isSuccess) {
                throw new RuntimeException("Something failed");
            }

            // Blocks the calling thread for 15 seconds after a successful save. An interruption
            // during the wait is also reported as LoginExpiredException.
            Thread.sleep(15_000);

        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.e("VdslAskey", "setNormalWifiGuestEnabled", e);
            throw new ConnectionAbortException(e);
        } catch (final Exception e) {
            Log.e("VdslAskey", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void setNormalWifiGuestSsid(final String ssid) throws LoginExpiredException, ConnectionAbortException {
        try {
            final String guestNetworkPage = sendGet(routerUrl + BSSID_MULTIPLE).body();
            final String guestNetworkKey = AskeyVdslWebParser.mapKeyForMultipleBssid(guestNetworkPage);

            final String changeGuestSsidBody = !Flavor.isArgentina() ? "En_vap0=1&ssid_v0=" + URLEncoder.encode(ssid, "UTF-8") +
                    "&brssid_v0=0&vap0_relay_block=0&authType0=2&save=Aplicar+cambios&submit.htm%3Fwlmbssid.htm=" + guestNetworkKey + "_wlmbssid.htm" :
                    "En_vap0=1&ssid_v0=" + URLEncoder.encode(ssid, "UTF-8") +
                            "&brssid_v0=0&vap0_relay_block=0&authType0=2&save=Aplicar+cambios&submit.htm%3Fwlmbssid.htm=" + guestNetworkKey;

            final boolean isSuccess = sendPost(routerUrl + GUEST_CONFIGURATION, changeGuestSsidBody).body().contains("Reiniciando WLA");

            if (!isSuccess) {
                throw new RuntimeException("Something failed");
            }

            Thread.sleep(15_000);

        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.e("VdslAskey", "setNormalWifiGuestSsid", e);
            throw new ConnectionAbortException(e);
        } catch (final Exception e) {
            Log.e("VdslAskey", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void setNormalWifiGuestPassword(final String newPassword) throws LoginExpiredException, ConnectionAbortException {
        try {
            final String guestNetworkSecurityPage = sendGet(routerUrl + WLAN_SECURITY).body();
            final String guestNetworkSecurityKey = AskeyVdslWebParser.mapKeyForWifiSecurityConfiguration(guestNetworkSecurityPage);

            final String changeGuestPasswordBody = !Flavor.isArgentina() ? "wlanDisabled=OFF&wpaSSID=1&method=4&length=1&format=1&defaultTxKeyId=1&" +
                    "key1=*****&key2=*****&key3=*****&key4=*****&wpaAuth=2&pskFormat=0&pskValue=" + URLEncoder.encode(newPassword, "UTF-8") +
                    "&checkWPS2=1&save=Aplicar+cambios&submit.htm%3Fwlwpa.htm=" + guestNetworkSecurityKey + "_wlwpa.htm" : "wlanDisabled=OFF&wpaSSID=1&" +
                    "method=6&length=1&format=1&defaultTxKeyId=1&key1=*****&key2=*****&key3=*****&key4=*****&wpaAuth=2&pskFormat=0&pskValue=" +
                    URLEncoder.encode(newPassword, "UTF-8") + "&checkWPS2=1&save=Aplicar+cambios&submit.htm%3Fwlwpa.htm=" + guestNetworkSecurityKey;

            // Unlike the SSID forms, this POST goes to form2WlEncrypt.cgi, and its key comes from
            // the wlwpa page rather than from wlmbssid.
            final boolean isSuccess = sendPost(routerUrl + WIFI_PASSWORD, changeGuestPasswordBody).body().contains("Reiniciando WLA");

            if (!isSuccess) {
                throw new RuntimeException("Something failed");
            }

            Thread.sleep(15_000);

        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.e("VdslAskey", "setNormalWifiGuestPassword", e);
            throw new ConnectionAbortException(e);
        } catch (final Exception e) {
            Log.e("VdslAskey", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void setNormalWifiPassword(final String newPassword) throws LoginExpiredException, ConnectionAbortException {
        try {
            final String mainNetworkSecurityPage = sendGet(routerUrl + WLAN_SECURITY).body();
            final String mainNetworkSecurityKey = AskeyVdslWebParser.mapKeyForWifiSecurityConfiguration(mainNetworkSecurityPage);

            final String changeGuestPasswordBody = !Flavor.isArgentina() ? "wlanDisabled=OFF&wpaSSID=0&method=10&length=1&format=1&defaultTxKeyId=1&" +
                    "key1=*****&key2=*****&key3=*****&key4=*****&wpaAuth=2&pskFormat=0&pskValue=" + URLEncoder.encode(newPassword, "UTF-8") +
                    "&checkWPS2=1&save=Aplicar+cambios&submit.htm%3Fwlwpa.htm=" + mainNetworkSecurityKey + "_wlwpa.htm" : "wlanDisabled=OFF&wpaSSID=0&" +
                    "method=6&length=1&format=1&defaultTxKeyId=1&key1=*****&key2=*****&key3=*****&key4=*****&wpaAuth=2&pskFormat=0&pskValue=" +
                    URLEncoder.encode(newPassword, "UTF-8") + "&checkWPS2=1&save=Aplicar+cambios&submit.htm%3Fwlwpa.htm=" + mainNetworkSecurityKey;

            final boolean isSuccess = sendPost(routerUrl + WIFI_PASSWORD, changeGuestPasswordBody).body().contains("Reiniciando WLAN");

            if (!isSuccess) {
                throw new RuntimeException("Something failed");
            }

            Thread.sleep(15_000);

        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.w("VdslAskey", "setNormalWifiPassword fail, but query should be fine", e);
            throw new ConnectionAbortException(e);
        } catch (final Exception e) {
            Log.e("VdslAskey", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void setNormalWifiSsid(final String newSsid) throws LoginExpiredException, ConnectionAbortException {
        try {
            final String mainNetworkBasicConfigurationPage = sendGet(routerUrl + WLAN_BASIC).body();
            final String mainNetworkBasicConfigurationKey = AskeyVdslWebParser.mapKeyForBasicWifiConfiguration(mainNetworkBasicConfigurationPage);

            final String changeGuestPasswordBody = !Flavor.isArgentina() ? "band=10&mode=0&ssid=" + URLEncoder.encode(newSsid, "UTF-8") +
                    "&chanwid=0&chan=0&txpower=0&save=Aplicar+cambios&basicrates=15&operrates=4095&submit.htm%3Fwlbasic.htm=" +
                    mainNetworkBasicConfigurationKey + "_wlbasic.htm" : "band=10&mode=0&ssid=" + URLEncoder.encode(newSsid, "UTF-8") +
                    "&chanwid=0&chan=0&txpower=0&save=Aplicar+cambios&basicrates=15&operrates=4095&submit.htm%3Fwlbasic.htm=" +
                    mainNetworkBasicConfigurationKey;

            final boolean isSuccess = sendPost(routerUrl + WIFI_SSID, changeGuestPasswordBody).body().contains("Reiniciando WLA");

            if (!isSuccess) {
                throw new RuntimeException("Something failed");
            }

            Thread.sleep(15_000);

        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.w("VdslAskey", "setNormalWifiSsid fail, but query should be fine", e);
            throw new ConnectionAbortException(e);
        } catch (final Exception e) {
            Log.e("VdslAskey", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void set5GWifiGuestEnabled(final boolean enabled, final String wifiGuestSsid) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiGuestSsid(final String ssid) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiGuestPassword(final String newPassword) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiPasword(final String newPassword) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiSsid(final String newSsid) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isInternetOn() throws LoginExpiredException {
        // No request is sent; the answer comes entirely from uxIntegration.checkInternetStatus().
        return uxIntegration.checkInternetStatus();
    }

    @Override
    public boolean isTelephoneOn() throws LoginExpiredException {
        try {

            final String voipStatusPage = sendGet(routerUrl + VOIP_STATUS).body();

            if (Flavor.isPeru())
                return !voipStatusPage.contains("Disabled");

            return !voipStatusPage.contains("Register Fail") && !voipStatusPage.contains("Registering") && !voipStatusPage.contains("Not Registered");
        } catch (final Exception e) {
            Log.e("VdslAskey", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public boolean isTVProvisioned() throws LoginExpiredException {
        return false;
    }

    @Override
    public boolean isTvOn() throws LoginExpiredException {
        return false;
    }

    @Override
    public int getNormalWifiChannel() throws LoginExpiredException {
        try {
            final String basicConfigurationPage = sendGet(routerUrl + WLAN_BASIC).body();
            // The channel is parsed from the same wlbasic page that the SSID and channel setters
            // post back to.
            return AskeyVdslWebParser.mapChannelFromWlanBasic(basicConfigurationPage);
        } catch (final Exception e) {
            Log.e("VdslAskey", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public int getWifiPlusChannel() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public String publicIpAddress() throws LoginExpiredException {
        return null;
    }

    @Override
    public FiberStatus isFiberOn() throws LoginExpiredException {
        try {

            final String statusPage = sendGet(routerUrl + STATUS).body();

            return AskeyVdslWebParser.mapFiberResultFromDiagnostic(statusPage);
        } catch (final Exception e) {
            Log.e("VdslAskey", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public boolean[] isCableOn() throws LoginExpiredException {
        try {
            final String initialPage = sendGet(routerUrl + DIAG_RESULT).body();

            final String diagnosticKey = AskeyVdslWebParser.mapKeyForDiagnostic(initialPage);
            // This body is used only outside Argentina; the Argentina branch below rebuilds it
            // without the "_diag-test.htm" suffix.
            final String diagnosticBody = "wan_if=16&start=Realice+la+prueba+de+diagn%C3%B3stico&" +
                    "submit.htm%3Fdiag-test.htm=" + diagnosticKey + "_diag-test.htm";

            final int diagnosticResponseCode = !Flavor.isArgentina() ? sendPost(routerUrl + EXECUTE_DIAG, diagnosticBody).code() :
                    sendPost(routerUrl + EXECUTE_DIAG, "wan_if=16&start=Realice+la+prueba+de+diagn%C3%B3stico&" +
                            "submit.htm%3Fdiag-test.htm=" + diagnosticKey).code();

            // Any HTTP status other than 301 from the diagnostic POST is treated as a failure and
            // reported as LoginExpiredException.
            if (diagnosticResponseCode != 301)
                throw new RuntimeException("code must be 301");

            // Uses the two-argument sendGet overload with 30 for the result page, while every
            // other request uses the single-argument form.
            final String diagnosticPage = sendGet(routerUrl + DIAG_RESULT, 30).body();

            return AskeyVdslWebParser.mapCableResultFromDiagnostic(diagnosticPage);
        } catch (final Exception e) {
            Log.e("VdslAskey", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public boolean blockDeviceByMac(final String mac) throws LoginExpiredException {
        try {
            final String parentalControlPage = sendGet(routerUrl + PARENTAL_CONTROL).body();
            final String parentalControlKey = AskeyVdslWebParser.mapKeyForParentalControl(parentalControlPage);

            // Both bodies select days 0 to 6 with selectday=1234560 and start at 00:00. The rule
            // ends at 00:01 outside Peru and at 23:59 under the Peru flavor, and the "_family.htm"
            // suffix is kept for every flavor.
            final String addParentalControlOrderBody = !Flavor.isPeru() ? "select=1&select=2&select=3&select=4&select=5&select=6&select=0" +
                    "&selectday=1234560&timefrom=00%3A00&timeto=00%3A01&filtertype=on&src=&end=&mac=" + URLEncoder.encode(mac, "UTF-8") +
                    "&addFilterTime=Add&submit.htm%3Ffamily.htm=" + parentalControlKey + "_family.htm" : "select=1&select=2&select=3&" +
                    "select=4&select=5&select=6&select=0&selectday=1234560&timefrom=00%3A00&timeto=23%3A59&filtertype=on&src=&end=&mac=" +
                    URLEncoder.encode(mac, "UTF-8") + "&addFilterTime=Add&submit.htm%3Ffamily.htm=" + parentalControlKey + "_family.htm";

            sendPost(routerUrl + PARENTAL_CONTROL_ADD, addParentalControlOrderBody);

            // The page is fetched again after adding the rule, both to read the current on/off
            // state and to take a fresh key for the enable form.
            final String parentalPage = sendGet(routerUrl + PARENTAL_CONTROL).body();
            final boolean isEnabledParentalControl = AskeyVdslWebParser.isEnabledParentalControl(parentalPage);

            // Parental control is switched on only if it is off, so a second block does not resend
            // the enable form.
            if (!isEnabledParentalControl) {
                final String enableControlOrderBody = "openoroff=1&submit.htm%3Ffamily.htm=" +
                        AskeyVdslWebParser.mapKeyForParentalControl(parentalPage) + "_family.htm";
                sendPost(routerUrl + PARENTAL_CONTROL_ENABLE, enableControlOrderBody);
            }

            return true;
        } catch (final Exception e) {
            Log.e("VdslAskey", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public boolean unblockDeviceByMac(final String mac) throws LoginExpiredException {
        try {
            final String parentalControlPage = sendGet(routerUrl + PARENTAL_CONTROL).body();

            final String parentalControlKey = AskeyVdslWebParser.mapKeyForParentalControl(parentalControlPage);
            final int parentalControlIndex = AskeyVdslWebParser.getParentalControlIndexForMac(mac, parentalControlPage);

            final String deleteParentalControlOrderBody = "delbutton=Borrar&delindex=" + parentalControlIndex +
                    "&submit.htm%3Ffamily.htm=" + parentalControlKey + "_family.htm";
            sendPost(routerUrl + PARENTAL_CONTROL_DELETE, deleteParentalControlOrderBody);

            return true;
        } catch (final Exception e) {
            Log.e("VdslAskey", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public String getFirmwareVersion() throws LoginExpiredException {
        try {
            final String statusPage = sendGet(routerUrl + STATUS).body();

            // The firmware version is parsed from the same status page used for the BSSID, fiber
            // state and voice provisioning.
            return AskeyVdslWebParser.mapFirmwareFromStatus(statusPage);
        } catch (final Exception e) {
            Log.e("VdslAskey", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void restartRouter() throws LoginExpiredException, ConnectionAbortException {

        try {

            final String initialPage = sendGet(routerUrl + REBOOT_HTM).body();
            final String rebootKey = AskeyVdslWebParser.mapKeyForReboot(initialPage);

            final String restartBody = !Flavor.isArgentina() ? "save=Reiniciar&submit.htm%3Freboot.htm=" + rebootKey + "_reboot.htm&submit.htm%3Freboot.htm=" +
                    rebootKey + "_reboot.htm" : "save=Reiniciar&submit.htm%3Freboot.htm=" + rebootKey + "&submit.htm%3Freboot.htm=" +
                    rebootKey;

            final boolean isSuccess = sendPost(routerUrl + REBOOT_ACTION, restartBody).body().contains("Reinicio");

            if (!isSuccess)
                throw new RuntimeException("Something failed");

            Thread.sleep(15_000);

        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.e("VdslAskey", "restartRouter", e);
            throw new ConnectionAbortException(e);
        } catch (final Exception e) {
            Log.e("VdslAskey", "Error", e);
            throw new LoginExpiredException(e);
        }

    }

    @Override
    public Set<String> getBlockedMacs() throws LoginExpiredException {

        // The Argentina flavor returns an empty set without contacting the router, so blocked
        // devices never appear for that flavor.
        if (Flavor.isArgentina())
            return new HashSet<>();

        try {
            final String parentalControlPage = sendGet(routerUrl + PARENTAL_CONTROL).body();
            return AskeyVdslWebParser.mapBlockedMacsFromParentarControl(parentalControlPage);
        } catch (final Exception e) {
            Log.e("VdslAskey", "Error", e);
            throw new LoginExpiredException(e);
        }

    }

    @Override
    public boolean isVoiceProvisioned() throws LoginExpiredException {
        try {

            final String statusPage = sendGet(routerUrl + STATUS).body();

            if (Flavor.isPeru())
                return !statusPage.contains("<td>Disabled</td>");

            return !statusPage.contains("4.4.4.4") && !statusPage.contains("6.6.6.6");

        } catch (final Exception e) {
            Log.e("VdslAskey", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void changeWifiChannel(final int channel) throws LoginExpiredException {

        try {

            final String wlanBasicPage = sendGet(routerUrl + WLAN_BASIC).body();
            final String wlanBasicKey = AskeyVdslWebParser.mapKeyForBasicWifiConfiguration(wlanBasicPage);

            final String wlanChangeChannelOrderBody = !Flavor.isArgentina() ? "band=10&mode=0&ssid=" + URLEncoder.encode(uxIntegration.getNormalWifiSsid(), "UTF-8") +
                    "&chanwid=0&chan=" + channel + "&txpower=0&save=Aplicar+cambios&basicrates=15&operrates=4095&submit.htm%3Fwlbasic.htm=" +
                    wlanBasicKey + "_wlbasic.htm" : "band=10&mode=0&ssid=" + URLEncoder.encode(uxIntegration.getNormalWifiSsid(), "UTF-8") +
                    "&chanwid=0&chan=" + channel + "&txpower=0&save=Aplicar+cambios&basicrates=15&operrates=4095&submit.htm%3Fwlbasic.htm=" +
                    wlanBasicKey;

            // Posts to the same form2WlanSetup.cgi endpoint that setNormalWifiSsid uses.
            final boolean isSuccess = sendPost(routerUrl + WIFI_SSID, wlanChangeChannelOrderBody).body().contains("Reiniciando WLA");

            if (!isSuccess)
                throw new RuntimeException("Something failed");

            Thread.sleep(15_000);


        } catch (final Exception e) {
            Log.e("VdslAskey", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public String getBrasilWanMac() {
        return null;
    }

    /**
     * Returns a constant without any request.
     */
    @NoLoginRequired
    @Override
    public boolean hasWifiPlus() {
        return false;
    }

    @Override
    public String getModel() {
        return "VDSL Askey RTV9015VW";
    }

}
