/*
 * Talks to the router's web interface over HTTP and turns its pages into app models through
 * MitraStarVdslLightPlusSophiaBrasilWebParser. login must run first. It replaces the cookie kept
 * in the inherited requestHeader map, reads a SID from the login page, and posts a token derived
 * from that SID and the password. Each read method then GETs one page relative to routerUrl, turns
 * a null or non-200 response into LoginExpiredException, and passes the body to a static parser
 * method. getNetworkDevicesFromMap merges the DHCP lease table with the 2.4 GHz and 5 GHz station
 * lists to decide which devices are online and how they connect. Most setters and status queries
 * are not available on this router and throw UnsupportedOperationException.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.brasil;

import android.util.Log;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.Response;
import com.lordalin.es.miwifi.router.crypt.Base64Util;
import com.lordalin.es.miwifi.router.crypt.Cipher;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.implementation.routers.base.AbstractRouterWebAccess;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.DHCPEntry;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.MapDeviceBuilder;
import com.lordalin.es.miwifi.router.models.WirelessStation;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implementation of the HTTP calls and parsers for Vdsl Brasil routers
 */
public class MitraStarVdslLightPlusSophiaBrasilWebAccess extends AbstractRouterWebAccess {

    /**
     * Paths are appended directly to routerUrl, so none of them starts with a slash.
     */
    private static final String FIRMWARE_URL = "cgi-bin/html_sophia/about-power-box.html";
    private static final String RESET_COOKIE_URL = "cgi-bin/html_sophia/sophia_header_new.html";
    private static final String LOGIN_URL = "cgi-bin/html_sophia/sophia_index.asp";
    private static final String LOGIN_SID_URL = "cgi-bin/html_sophia/login.html";
    private static final String DHCP_LEASES = "cgi-bin/dhcp_client_list.cgi";
    private static final String WIFI_CONNECTED_DEVICES = "cgi-bin/html_sophia/gvt_info_wifi.cgi";
    private static final String WIFI_PLUS_CONNECTED_DEVICES = "cgi-bin/html_sophia/sophia_info_wifi5g.cgi";
    private static final String WIFI_NORMAL_CONFIGURATION = "cgi-bin/html_sophia/settings-wireless-network.html";
    private static final String WIFI_PLUS_CONFIGURATION = "cgi-bin/html_sophia/settings-wireless-network-5g.html";
    private static final String STATUS_URL = "cgi-bin/html_sophia/gvt_info.html";

    /**
     * Fixed account name, used both inside the Base64 token and in the Loginuser and
     * last_username0 fields of the POST body.
     */
    private static final String loginUser = "support";

    public MitraStarVdslLightPlusSophiaBrasilWebAccess(String ip, String password, RouterIntegration uxIntegration) {
        super(ip, password, uxIntegration);
    }

    /*
    To log in:
    1-First, gets a SID
    2-Then, hashes this SID and the login password into a MD5 hash.
    3-Then, constructs a string with the loginUser (which is harcoded), a colon and this MD5 hash like this:
        loginUser:MD5_HASH
    4-this string is then encoded in Base64. The result is introduced in the URL
    5-URL: http://192.168.1.1/cgi-bin/html_sophia/sophia_index.asp?BASE64_ENCODING WITHOUT TRIALING NEW LINES!!
    6-Send POST with data: Loginuser=support&LoginPassword=&last_username0=support&last_username1=admin&status0=1&status1=1
     */
    @Override
    public void login() throws LoginFailedException {
        try {
            // The order matters: the cookie is replaced first, then the SID is read, and only then
            // is the token built from that SID.
            resetCookie();
            String loginSid = getLoginSid();
            // The hash input is the SID, a colon and the password; for SID "abc" and password "pw"
            // the hashed string is "abc:pw".
            String passwordHashedWithSid = Cipher.md5Hash(loginSid + ":" + loginPassword);
            String urlTokenized = loginUser + ":" + passwordHashedWithSid;
            String urlTokenizedBase64 = Base64Util.encode(urlTokenized).trim();
            // The Base64 token is the whole query string, with no parameter name in front of it.
            String fullUrl = routerUrl + LOGIN_URL + "?" + urlTokenizedBase64;
            String postBody = "Loginuser=" + loginUser + "&LoginPassword=&last_username0=" + loginUser + "&last_username1=admin&status0=1&status1=1";
            sendPost(fullUrl, postBody);
        } catch (Exception e) {
            // Any failure along the way is reported as LoginFailedException, including a missing
            // SID, which makes the parser throw, or a failed request.
            throw new LoginFailedException(e);
        }
    }

    /**
     * Drops every stored request header and GETs the header page. It keeps only the part of
     * Set-Cookie before the first semicolon; for example "SESSION=xyz; path=/" becomes
     * "SESSION=xyz", which is then stored as the Cookie header.
     */
    private void resetCookie() throws Exception {
        requestHeader.clear();
        String resetCookieUrl = routerUrl + RESET_COOKIE_URL;
        Response resp = sendGet(resetCookieUrl);
        String cookie = resp.header("Set-Cookie").split(";")[0];
        requestHeader.put("Cookie", cookie);
        Log.d(LOG_TAG, "New cookie set");
    }

    /**
     * A null response or any status other than 200 counts as an expired session; the exception
     * message is the response's toString, or null when there is no response.
     */
    private void exceptionIfNotLogged(Response resp) throws LoginExpiredException {
        if (resp == null || resp.code() != 200) {
            throw new LoginExpiredException((resp != null) ? resp.toString() : null);
        }
    }

    /**
     * The SID comes from a JavaScript variable on the login page; the parser throws when that line
     * is absent.
     */
    private String getLoginSid() throws Exception {
        Response resp = sendGet(routerUrl + LOGIN_SID_URL);
        String body = resp.body();
        String sid = MitraStarVdslLightPlusSophiaBrasilWebParser.mapSidFromLogin(body);
        Log.d(LOG_TAG, "Using sid: " + sid);
        return sid;
    }

    @Override
    public void logout() {
        // Logout sends no logout request; it only swaps the session cookie for a fresh one. Errors
        // are logged and not rethrown.
        try {
            resetCookie();
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error logout", e);
        }
    }

    @Override
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {

        // Keyed by MAC, so when two leases share a MAC only the last one processed is kept.
        Map<String, MapDevice> devices = new HashMap<>();
        try {
            String networkPrefix = uxIntegration.getNetworkStringPrefix();
            List<DHCPEntry> dhcpEntries = getDhcpLeases();
            List<WirelessStation> wirelessStations = getAuthenticatedWirelessStations();
            // Both station lists are fetched once, before the loop, and then checked for every
            // lease.
            List<WirelessStation> wirelessStationsPlus = getAuthenticatedWirelessStations5G();

            for (DHCPEntry entry : dhcpEntries) {
                Log.d("DHCP", entry.toString());

                MapDevice resultItem = MapDeviceBuilder.newBuilder().createMapDevice();
                // Leases with no IP, or with an IP outside the current network prefix, produce no
                // device.
                if (entry.getIp() != null && entry.getIp().startsWith(networkPrefix)) {
                    resultItem.setIp(entry.getIp() == null ? "" : entry.getIp());
                    resultItem.setMac(entry.getMac());
                    resultItem.setHostname(entry.getHostname());
                    // Offline by default; setConnectionType sets online only when the MAC appears
                    // in one of the station lists.
                    resultItem.setOnline(false);
                    setConnectionType(resultItem, wirelessStations, wirelessStationsPlus);
                    devices.put(resultItem.getMac(), resultItem);
                }
            }
        } catch (Exception e) {
            Log.e("Error", "Refreshing devices", e);
            // Any failure, including a parse error or a wrapped RuntimeException from the station
            // calls, is reported as LoginExpiredException.
            throw new LoginExpiredException(e);
        }

        // The list follows HashMap iteration order, so device order is not defined.
        return new ArrayList<>(devices.values());
    }

    private List<DHCPEntry> getDhcpLeases() throws Exception {
        String dhcpLeasesUrl = routerUrl + DHCP_LEASES;
        Response resp = sendGet(dhcpLeasesUrl);
        exceptionIfNotLogged(resp);
        return MitraStarVdslLightPlusSophiaBrasilWebParser.mapDhcpList(resp.body());
    }

    /**
     * The 5 GHz list is checked first, so a MAC found in both lists is classed as WIFI_PLUS. A MAC
     * found in neither gets UNKNOWN and stays offline. Matching uses exact string equality.
     */
    private void setConnectionType(MapDevice resultItem, List<WirelessStation> wirelessStationsList, List<WirelessStation> wirelessStationsListPlus) {
        String mac = resultItem.getMac();
        for (WirelessStation wirelessStation : wirelessStationsListPlus) {
            if (mac.equals(wirelessStation.getMac())) {
                resultItem.setOnline(true);
                resultItem.setConnectionType(ConnectionType.WIFI_PLUS);
                return;
            }
        }
        for (WirelessStation wirelessStation : wirelessStationsList) {
            if (mac.equals(wirelessStation.getMac())) {
                resultItem.setOnline(true);
                resultItem.setConnectionType(ConnectionType.WIFI);
                return;
            }
        }
        resultItem.setConnectionType(ConnectionType.UNKNOWN);
    }

    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations() throws LoginExpiredException {
        Response resp;
        String wifiConnectedDevicesUrl = routerUrl + WIFI_CONNECTED_DEVICES;
        String body;
        try {
            // Failures of the request itself are rethrown unchecked as RuntimeException. The
            // status check runs after the try block, so a non-200 reply still gives
            // LoginExpiredException.
            resp = sendGet(wifiConnectedDevicesUrl);
            body = resp.body();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        exceptionIfNotLogged(resp);
        return MitraStarVdslLightPlusSophiaBrasilWebParser.mapWirelessStations(body);
    }

    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations5G() throws LoginExpiredException {
        Response resp;
        String wifiConnectedDevicesUrl = routerUrl + WIFI_PLUS_CONNECTED_DEVICES;
        String body;
        try {
            // Same handling as the 2.4 GHz call: request errors become RuntimeException, and a
            // non-200 status becomes LoginExpiredException.
            resp = sendGet(wifiConnectedDevicesUrl);
            body = resp.body();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        exceptionIfNotLogged(resp);
        return MitraStarVdslLightPlusSophiaBrasilWebParser.mapWirelessStations(body);
    }

    @Override
    public BothBaseWifi getBothBaseWifiConfiguration() throws LoginExpiredException {
        BaseWifi normalWifi, wifiPlus;
        BothBaseWifi result = new BothBaseWifi();
        try {
            // The 2.4 GHz page is fetched and parsed before the 5 GHz page. The result is filled
            // only after both succeed, and a failure in either discards both.
            String wifiConfigUrl = routerUrl + WIFI_NORMAL_CONFIGURATION;
            Response resp = sendGet(wifiConfigUrl);
            exceptionIfNotLogged(resp);
            normalWifi = MitraStarVdslLightPlusSophiaBrasilWebParser.mapWifiConfiguration(resp.body(), uxIntegration);

            String wifiPlusConfigUrl = routerUrl + WIFI_PLUS_CONFIGURATION;
            Response resp2 = sendGet(wifiPlusConfigUrl);
            exceptionIfNotLogged(resp2);
            wifiPlus = MitraStarVdslLightPlusSophiaBrasilWebParser.mapWifiPlusConfiguration(resp2.body(), uxIntegration);
            result.setBaseWifi(normalWifi);
            result.setBaseWifi5G(wifiPlus);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error getting wifi configuration", e);
            // Non-200 responses and parse errors alike reach the caller as LoginExpiredException.
            throw new LoginExpiredException(e);
        }
        return result;
    }


    @Override
    public void setNormalWifiGuestEnabled(boolean enabledGuestWifi, String wifiName) throws LoginExpiredException {
        // Like the other unsupported operations here, it throws UnsupportedOperationException on
        // every call.
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNormalWifiGuestSsid(String wifiGuestSsid) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNormalWifiGuestPassword(String wifiGuestPassword) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNormalWifiPassword(String newWifiPassword) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNormalWifiSsid(String wifiSsid) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiGuestEnabled(boolean enabledGuestWifi, String wifiName) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiGuestSsid(String wifiGuestSsid) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiGuestPassword(String wifiGuestPassword) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiPasword(String newWifiPasword) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiSsid(String wifiSsid) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }


    @Override
    public boolean isInternetOn() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }


    @Override
    public boolean isTvOn() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isTelephoneOn() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getNormalWifiChannel() throws LoginExpiredException {
        try {
            // The 2.4 GHz channel is read from the status page; any failure, including a
            // non-numeric channel, becomes LoginExpiredException.
            String statusUrl = routerUrl + STATUS_URL;
            Response resp = sendGet(statusUrl);
            exceptionIfNotLogged(resp);
            int channel = MitraStarVdslLightPlusSophiaBrasilWebParser.mapWifiChannel(resp.body());
            return channel;
        } catch (Exception e) {
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public int getWifiPlusChannel() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public FiberStatus isFiberOn() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean[] isCableOn() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean blockDeviceByMac(String macToBlock) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean unblockDeviceByMac(String macToUnblock) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }


    @Override
    public String getFirmwareVersion() throws LoginExpiredException {
        try {
            // The firmware text comes from the about page; if the version marker is missing, the
            // parser throws and the failure surfaces as LoginExpiredException.
            String statusUrl = routerUrl + FIRMWARE_URL;
            Response resp = sendGet(statusUrl);
            exceptionIfNotLogged(resp);
            String firmware = MitraStarVdslLightPlusSophiaBrasilWebParser.mapFirmware(resp.body());
            return firmware;
        } catch (Exception e) {
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void restartRouter() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }


    @Override
    public String publicIpAddress() throws LoginExpiredException {
        return null;
    }

    @Override
    public Set<String> getBlockedMacs() throws LoginExpiredException {
        // No blocked list is read from the router; every call returns a new empty set.
        return new HashSet<>();
    }

    @Override
    public boolean isVoiceProvisioned() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isTVProvisioned() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getModel() {
        // The model name is a fixed string and is not read from the router.
        return "DSL-2401HNA-T1CC";
    }

    @Override
    public void changeWifiChannel(int channel) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }


    @Override
    public boolean canManageWifiGuest() {
        return false;
    }

    @Override
    public String getBrasilWanMac() {
        return null;
    }

    @Override
    public boolean hasWifiPlus() {
        return false;
    }
}
