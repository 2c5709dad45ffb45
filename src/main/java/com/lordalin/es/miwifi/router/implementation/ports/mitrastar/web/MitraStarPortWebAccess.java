/*
 * Drives a MitraStar port through its web pages. login posts an MD5 hash of the password and
 * stores the session cookie. It also reads the redirect target to learn whether the port has its
 * Ethernet link, and every later read and write branches on that flag. Reads fetch a page, hand
 * the HTML to MitraStarPortWebParser and copy the results into the shared BasePort. Writes post
 * SSID and password together, so each single-field setter resends the other field from BasePort
 * and updates the model only after the post returns. Guest networks, status checks, channels,
 * restart and MAC blocking are not sent to the router.
 */
package com.lordalin.es.miwifi.router.implementation.ports.mitrastar.web;

import android.util.Log;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.Response;
import com.lordalin.es.miwifi.router.crypt.Cipher;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.implementation.anotations.NoLoginRequired;
import com.lordalin.es.miwifi.router.implementation.routers.base.AbstractRouterWebAccess;
import com.lordalin.es.miwifi.router.models.BasePort;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.WirelessStation;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MitraStarPortWebAccess extends AbstractRouterWebAccess {

    private static final String LOGIN_URL = "index.cgi";
    private static final String WIFI_NORMAL = "advanced.cgi?editar=1&intf_id=1";
    private static final String WIFI_PLUS = "wifi5g_adv.cgi?editar=1&intf_id=1";
    /**
     * Besides being a page, this value is one of the two redirect targets that login compares
     * against; it marks a port that has Ethernet and shows both bands on one page.
     */
    private static final String ALL_CONFIGURATION = "wifi5g.cgi";
    /**
     * This is the other redirect target login accepts; it marks a port without Ethernet, where
     * only the normal-band page is available.
     */
    private static final String ONLY_WIFI_24_CONFIGURATION = "wifi5g_aplist.cgi";
    private static final String SYSINFO = "sysinfo.cgi";

    /**
     * Shared model for the port. login writes the Ethernet flag here, reads copy SSIDs and enabled
     * states in, and the setters take the field they are not changing from here.
     */
    private final BasePort basePort;

    public MitraStarPortWebAccess(String routerIp, String loginPassword, BasePort basePort, RouterIntegration uxIntegration) {
        // Colombia flavor uses port 443, and every other flavor uses 80; the same flavor test is
        // also passed to the base class as its boolean flag.
        super(routerIp, loginPassword,Flavor.isColombia()?443:80, Flavor.isColombia(), uxIntegration);
        this.basePort = basePort;
    }

    @Override
    public Response sendGet(String relativeUrl) throws Exception {
        Response res = super.sendGet(relativeUrl);
        // Every GET response can carry a new Set-Cookie, so the stored Cookie header is replaced
        // after each one and the session keeps up with the router.
        resetCookie(res);
        return res;
    }

    /**
     * Keeps only the name=value part before the first semicolon. For example, "SID=ab12; path=/"
     * is stored as "SID=ab12". A response without Set-Cookie leaves the current cookie unchanged.
     */
    private void resetCookie(Response response) {
        String newCookie = response.header("Set-Cookie");
        if (newCookie != null) {
            int end = newCookie.indexOf(";");
            requestHeader.put("Cookie", end < 0 ? newCookie : newCookie.substring(0, end));
        }
    }

    @Override
    public void login() throws LoginFailedException {
        // The router expects the MD5 hash of the password, not the plain text, in a form-encoded
        // body.
        String postData = "login_password=" + Cipher.md5Hash(loginPassword) + "&submitValue=1";
        try {
            // The form Content-Type is set only for this post and removed right after, so later
            // GETs go out without it.
            requestHeader.put("Content-Type", "application/x-www-form-urlencoded");
            Response loginResponse = sendPost(routerUrl + LOGIN_URL, postData);
            requestHeader.remove("Content-Type");
            loginResponse.body();
            // A successful login answers with a redirect; a plain 200 means the login page was
            // served again, which is treated as a wrong password.
            if (loginResponse.code() == 200) {
                Log.e("Login", "PasswordError");
                throw new LoginFailedException("Password Error");
            } else {
                resetCookie(loginResponse);
                // The redirect target decides the Ethernet flag. Any other Location, including a
                // missing one, aborts the login.
                String location = loginResponse.header("Location");
                if (ALL_CONFIGURATION.equals(location)) {
                    basePort.setEthernetConnected(true);
                } else if (ONLY_WIFI_24_CONFIGURATION.equals(location)) {
                    basePort.setEthernetConnected(false);
                } else {
                    throw new RuntimeException("Location not detected");
                }
                // The profile is saved only after the Ethernet flag has been stored in basePort.
                uxIntegration.persistCurrentProfile();
            }
        } catch (Exception e) {
            // Every failure leaves through here as a LoginFailedException wrapping the cause,
            // including the password error and the location error raised above.
            Log.e("Mitrastar", "Login", e);
            throw new LoginFailedException(e);
        }
    }

    @Override
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations() throws LoginExpiredException {
        // Any failure while fetching or parsing is printed and swallowed, so the caller gets an
        // empty list, not an exception.
        List<WirelessStation> list = new ArrayList<>();
        try {
            list.addAll(MitraStarPortWebParser.mapNetworkDevices(sendGet(routerUrl + WIFI_NORMAL).body(), "tableMain"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations5G() throws LoginExpiredException {
        List<WirelessStation> list = new ArrayList<>();
        try {
            // The 5G page keeps its station table under a different class name than the normal
            // page.
            list.addAll(MitraStarPortWebParser.mapNetworkDevices(sendGet(routerUrl + WIFI_PLUS).body(), "apListTable"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public BothBaseWifi getBothBaseWifiConfiguration() throws LoginExpiredException {
        BothBaseWifi bb = new BothBaseWifi();
        try {
            // The system-info page is fetched first because both branches read the normal-band
            // enabled state from it.
            String sysInfo = sendGet(routerUrl + SYSINFO).body();
            // This flag is set only by login, so login must run first for this branch choice to
            // match the router.
            if (basePort.isEthernetConnected()) {
                BaseWifi[] baseWifi = MitraStarPortWebParser.mapBothWifiConfiguration(sendGet(routerUrl + ALL_CONFIGURATION).body());
                // Index 0 is the normal band from the parser. Its BSSID is the MAC the router sees
                // plus two, and guest fields are filled with "NONE" because guest networks are not
                // managed here.
                baseWifi[0].setBssid(getWifiMacFromRouterSeenMac(basePort.getMacSeenByRouter()));
                baseWifi[0].setWifiGuestSsid("NONE");
                baseWifi[0].setWifiGuestPassword("NONE");
                bb.setBaseWifi(baseWifi[0]);

                // Index 1 is the plus band, and its BSSID is the router-seen MAC plus one.
                baseWifi[1].setBssid(getWifiPlusMacFromRouterSeenMac(basePort.getMacSeenByRouter()));
                baseWifi[1].setWifiGuestSsid("NONE");
                baseWifi[1].setWifiGuestPassword("NONE");
                bb.setBaseWifi5G(baseWifi[1]);

                basePort.setNormalWifiEnabled(MitraStarPortWebParser.mapSysInfoNormalWifiEnabled(sysInfo));
                basePort.setWifiPlusEnabled(MitraStarPortWebParser.mapSysInfoWifiPlusEnabled(sysInfo));
            } else {
                // Without Ethernet only one band is configured, and it is read from the
                // single-band page.
                BaseWifi baseWifi = MitraStarPortWebParser.mapOnly24WifiConfiguration(sendGet(routerUrl + ONLY_WIFI_24_CONFIGURATION).body());
                baseWifi.setBssid(getWifiMacFromRouterSeenMac(basePort.getMacSeenByRouter()));
                baseWifi.setWifiGuestSsid("NONE");
                baseWifi.setWifiGuestPassword("NONE");

                basePort.setNormalWifiEnabled(MitraStarPortWebParser.mapSysInfoNormalWifiEnabled(sysInfo));
                basePort.setWifiPlusEnabled(false);
                bb.setBaseWifi(baseWifi);
                // The same object fills both slots, so a change to one slot's fields is visible
                // through the other.
                bb.setBaseWifi5G(baseWifi);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, whether network or parsing, is reported as an expired login.
            throw new LoginExpiredException(e);
        }
        return bb;
    }

    @Override
    public void setNormalWifiGuestEnabled(boolean enabled, String ssid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNormalWifiGuestSsid(String ssid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNormalWifiGuestPassword(String password) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNormalWifiPassword(String password) {
        // The router takes SSID and password in one form, so the current SSID is resent. The model
        // is updated only if the post did not throw.
        changeNormalWifiSsidPasswordAtOnce(basePort.getNormalWifi().getWifiSsid(), password);
        basePort.getNormalWifi().setWifiPassword(password);
    }

    @Override
    public void setNormalWifiSsid(String ssid) {
        // The current password from the model is resent with the new SSID.
        changeNormalWifiSsidPasswordAtOnce(ssid, basePort.getNormalWifi().getWifiPassword());
        basePort.getNormalWifi().setWifiSsid(ssid);
    }

    /**
     * Chooses the form and page by flavor and by the Ethernet flag from login. Colombia and Peru
     * with Ethernet post a submit24 action to the both-bands page. Colombia and Peru without
     * Ethernet post to the single-band page and include the plus password from uxIntegration.
     * Every other flavor posts to the single-band page whatever the Ethernet flag. SSID and
     * password are URL-encoded as UTF-8.
     */
    public void changeNormalWifiSsidPasswordAtOnce(String newSsid, String newPassword) {
        try {
            String postString;
            if (Flavor.isColombia() || Flavor.isPeru()) {
                if (basePort.isEthernetConnected()) {
                    postString = "action=submit24&EncrypType=AES&securityMode=WPAPSKWPA2PSK&ssidName=" +
                            URLEncoder.encode(newSsid, "UTF-8") +
                            "&WEPKey=&wifiChannel=0&wifiEnable=1&wifistatus=1&wifiVisible=1&WPA2Key=" +
                            URLEncoder.encode(newPassword, "UTF-8");
                    requestHeader.put("Content-Type", "application/x-www-form-urlencoded");
                    sendPost(routerUrl + ALL_CONFIGURATION, postString);
                    requestHeader.remove("Content-Type");
                } else {
                    postString = "action=submit&EncrypType=AES&input_app_passphrase=" +
                            URLEncoder.encode(String.valueOf(uxIntegration.getWifiPlusPassword()), "UTF-8") +
                            "&securityMode=WPAPSKWPA2PSK&ssidName=" +
                            URLEncoder.encode(newSsid, "UTF-8") +
                            "&WEPKey=&wifiChannel=0&wifiEnable=1&wifistatus=1&wifiVisible=1&WPA2Key=" +
                            URLEncoder.encode(newPassword, "UTF-8") +
                            "&wpsEnable=1";
                    requestHeader.put("Content-Type", "application/x-www-form-urlencoded");
                    sendPost(routerUrl + ONLY_WIFI_24_CONFIGURATION, postString);
                    requestHeader.remove("Content-Type");
                }
            } else {

                postString = "input_ap_passphrase=" + URLEncoder.encode(String.valueOf(uxIntegration.getWifiPlusPassword()), "UTF-8") +
                        "&ssidName=" + URLEncoder.encode(newSsid, "UTF-8") + "&wifistatus=1&wifiVisible=1&" +
                        "wifiEnable=1&wifichannel=0&securityMode=WPA2PSK&EncrypType=AES&WEPKey=" +
                        "&WPA2Key=" + URLEncoder.encode(newPassword, "UTF-8") + "&wpsEnable=1&action=submit";
                requestHeader.put("Content-Type", "application/x-www-form-urlencoded");
                sendPost(routerUrl + ONLY_WIFI_24_CONFIGURATION, postString);
                requestHeader.remove("Content-Type");
            }
        } catch (Exception e) {
            // On failure the method logs, waits five seconds before returning control and rethrows
            // unchecked, so the callers skip their model update.
            Log.e("Ampli", "ChangePassword", e);
            // Wait after a failed attempt
            try {
                Thread.sleep(5000);
            } catch (Exception e2) {
            }
            throw new RuntimeException(e);
        }

    }

    /**
     * Posts the plus-band SSID and password to the both-bands page. The field order differs
     * between Colombia and the other flavors, and the failure handling matches the normal-band
     * method: log, wait five seconds, rethrow.
     */
    public void change5GWifiSsidPasswordAtOnce(String newSsid, String newPassword) {
        try {
            String postString = null;
            if (Flavor.isColombia()) {
                postString = "action=submit&EncrypType=AES&securityMode=WPA2PSK&ssidName=" +
                        URLEncoder.encode(newSsid, "UTF-8") + "&WEPKey=&wifichannel=0&wifiEnable=1&wifistatus=1&wifiVisible=1&WPA2Key=" +
                        URLEncoder.encode(newPassword, "UTF-8");
            } else {
                postString = "ssidName=" +
                        URLEncoder.encode(newSsid, "UTF-8") +
                        "&wifistatus=1&wifiVisible=1&wifiEnable=1&wifichannel=0&securityMode=WPA2PSK&EncrypType=AES&WEPKey=&WPA2Key=" +
                        URLEncoder.encode(newPassword, "UTF-8") + "&action=submit";
            }
            requestHeader.put("Content-Type", "application/x-www-form-urlencoded");
            // The response body is read, but its content is not checked.
            sendPost(routerUrl + ALL_CONFIGURATION, postString).body();
            requestHeader.remove("Content-Type");
        } catch (Exception e) {
            Log.e("Ampli", "ChangePassword", e);
            // Wait after a failed attempt
            try {
                Thread.sleep(5000);
            } catch (Exception e2) {
            }
            throw new RuntimeException(e);
        }

    }

    @Override
    public void set5GWifiGuestEnabled(boolean enabled, String ssid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiGuestSsid(String ssid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiGuestPassword(String password) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiPasword(String password) {
        // The current plus-band SSID is resent, and the model changes only after the post
        // succeeds.
        change5GWifiSsidPasswordAtOnce(basePort.getWifiPlus().getWifiSsid(), password);
        basePort.getWifiPlus().setWifiPassword(password);
    }

    @Override
    public void set5GWifiSsid(String ssid) {
        // The current plus-band password is resent with the new SSID.
        change5GWifiSsidPasswordAtOnce(ssid, basePort.getWifiPlus().getWifiPassword());
        basePort.getWifiPlus().setWifiSsid(ssid);
    }

    @Override
    public boolean isInternetOn() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isTvOn() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isTelephoneOn() {
        throw new UnsupportedOperationException();
    }

    @Override
    public FiberStatus isFiberOn() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean[] isCableOn() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getFirmwareVersion() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void restartRouter() {
        throw new UnsupportedOperationException();
    }

    /**
     * A new empty set is returned on every call, with no request to the router.
     */
    @Override
    public Set<String> getBlockedMacs() throws LoginExpiredException {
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

    /**
     * No request is sent, and the stored cookie header is left as it is.
     */
    @Override
    public void logout() {

    }

    @Override
    public String publicIpAddress() throws LoginExpiredException {
        return null;
    }

    @Override
    public void changeWifiChannel(int newChannel) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getModel() {
        throw new UnsupportedOperationException();
    }

    /**
     * Parses the colon-free MAC as a hex number, adds two, and formats the result back as twelve
     * zero-padded hex digits in colon pairs. For example, "00:11:22:33:44:fe" plus two carries
     * into the next octet and gives "00:11:22:33:45:00". The result then goes through
     * MapDevice.trimMac.
     */
    private String getWifiMacFromRouterSeenMac(String macSeenByRouter) {
        BigInteger r = new BigInteger(macSeenByRouter.replace(":", ""), 16).add(BigInteger.ONE).add(BigInteger.ONE);
        String s = String.format("%012x", r);
        String res = s.substring(0, 2) + ":" + s.substring(2, 4) + ":" + s.substring(4, 6) + ":"
                + s.substring(6, 8) + ":" + s.substring(8, 10) + ":" + s.substring(10, 12);
        return MapDevice.trimMac(res);
    }

    /**
     * Same conversion with one added instead of two. For example, "00:11:22:33:44:ff" becomes
     * "00:11:22:33:45:00".
     */
    private String getWifiPlusMacFromRouterSeenMac(String macSeenByRouter) {
        BigInteger r = new BigInteger(macSeenByRouter.replace(":", ""), 16).add(BigInteger.ONE);
        String s = String.format("%012x", r);
        String res = s.substring(0, 2) + ":" + s.substring(2, 4) + ":" + s.substring(4, 6) + ":"
                + s.substring(6, 8) + ":" + s.substring(8, 10) + ":" + s.substring(10, 12);
        return MapDevice.trimMac(res);
    }

    @Override
    public int getNormalWifiChannel() {
        // Always -1, with no request to the router.
        return -1;
    }

    @Override
    public int getWifiPlusChannel() {
        return -1;
    }

    @Override
    @NoLoginRequired
    public boolean canManageWifiGuest() {
        return false;
    }

    @Override
    @NoLoginRequired
    public boolean canBlockMac() {
        return false;
    }

    @Override
    public boolean blockDeviceByMac(String mac) {
        // Returns true without sending any request to the router.
        return true;
    }

    @Override
    public boolean unblockDeviceByMac(String mac) {
        return true;
    }

    @Override
    public String getBrasilWanMac() {
        return null;
    }

}
