/*
 * Drives a VDSL router's web admin pages over HTTP. It logs in, reads status, device and Wi-Fi
 * pages, and posts form changes, handing each page body to MitraStarVdslWebParser or HguWebParser
 * for parsing. login() has to run before the other calls: it clears requestHeader and stores the
 * session cookie there, and later sendGet and sendPost calls reuse those headers. Most write
 * methods first fetch a token, either the global key from sessionkey.cgi or the second key from
 * secondkey.cgi, and send it in the form body. The country flavor picks the login user, the login
 * form and some status pages. The static loginUser and sResponse are shared by all instances,
 * while model caches the detected hardware variant per instance.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl;

import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.Response;
import com.lordalin.es.miwifi.router.crypt.Base64Util;
import com.lordalin.es.miwifi.router.crypt.Cipher;
import com.lordalin.es.miwifi.router.exceptions.ConnectionAbortException;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedPasswordErrorException;
import com.lordalin.es.miwifi.router.exceptions.TooManyFailsException;
import com.lordalin.es.miwifi.router.implementation.routers.base.AbstractRouterWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.parsers.HguWebParser;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.WirelessStation;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Router client built on AbstractRouterWebAccess. Nearly every method wraps its failures in
 * LoginExpiredException, so callers can treat any read or write error as a cue to log in again.
 * Setters that fail with a socket, timeout or SSL error throw ConnectionAbortException instead.
 */
public class MitraStarVdslWebAccess extends AbstractRouterWebAccess {

    /**
     * Substring looked for in the status page body. When it is present, model is set to the Wi-Fi
     * plus variant, and hasWifiPlus() then returns true.
     */
    private static final String MODEL_NAME_WITH_WIFI_PLUS = "DSL-2401HNA-T1CC";
    /**
     * Used only by hasWifiPlus(), which records this variant when the status page does not contain
     * the other model name.
     */
    private static final String MODEL_NAME_WITHOUT_WIFI_PLUS = "DSL-2401HN-T1C";
    /**
     * Static, so the last constructor run decides the user for every instance. login() puts it,
     * joined with a password hash, into the base64 query string.
     */
    protected static String loginUser;
    /**
     * Logout request with an empty password and a sid of null in the query. logout() ignores the
     * reply.
     */
    private static final String LOGOUT_URL = "cgi-bin/Logout.asp?access=0&LoginPassword=&sid=null";
    private static String LOGIN_URL = "cgi-bin/index.asp";
    private static String NETWORK_MAP = "cgi-bin/connection_icon_list.cgi";
    private static String DEVICE_INFO_SUMMARY = "cgi-bin/statusview.cgi";
    private static String REBOOT_ROUTER = "cgi-bin/pages/maintenance/reboot/reboot.html";
    private static String CHANGE_LANGUAGE_URL = "cgi-bin/main.html?FirstPage_Language=English&Languagechange=1&connectionstatus_flag=0&viewmodechange=0";
    /**
     * Login page. login() reads the cookie from it for BRASIL and ARGENTINA and rereads it after a
     * failed post to tell a lock from a wrong password. It is also where the sid and the lock
     * marker are looked for.
     */
    private static String LOGIN_SID_URL = "cgi-bin/login.html";
    /**
     * Requested only to make the router rebuild its 5 GHz station list, and its reply is ignored.
     * It has to come before NETWORK_MAP_5G_DEVICES in getNetworkDevicesFromMap.
     */
    private static String REFRESH_5G_DEVICES = "cgi-bin/pages/network/wireless5G/StaionInfo.html?ConfigState=UpdateStationInfo";
    private static String NETWORK_MAP_5G_DEVICES = "cgi-bin/pages/network/wireless5G/StaionInfo_list.cgi";
    /**
     * Guest SSID edit page for SSID index 1. This matches CurSSIDIdx=1 in the guest setter bodies,
     * which post to WIFI_GUEST_CHANGE_URL.
     */
    private static String WIFI_GUEST_URL = "cgi-bin/pages/network/wireless/wlan_moreap_edit.html?EditSSIDIdx=1";
    private static String WIFI_STUFF_URL = "cgi-bin/pages/network/wireless/general.html";
    private static String WIFI_5G_STUFF_URL = "cgi-bin/pages/network/wireless5G/general.html";
    private static String WIFI_GUEST_CHANGE_URL = "cgi-bin/pages/network/wireless/moreAP.html";
    /**
     * Parental-control rule list. It is parsed for the rule count when blocking, for a MAC's rule
     * index when unblocking, and for the set of blocked MACs.
     */
    private static String BLOCKED_DEVICES = "cgi-bin/pages/security/parentalcontrol/pcplist.cgi";
    private static String PARENTAL_CONTROL = "cgi-bin/pages/security/parentalcontrol/ParentalControl.html";
    private static String DHCP_INFO_URL;
    /**
     * Empty until getFirmwareVersion() or hasWifiPlus() reads the status page. Once it is
     * non-empty, hasWifiPlus() stops querying the router.
     */
    private String model = "";
    private static final String SOPHIA_DIAGNOSTIC_URL = "cgi-bin/html_sophia/gvt_info.html";
    /**
     * Static body of the BRASIL about page, stored at the start of each BRASIL login. It is parsed
     * after a successful login and again on a wrong-password failure.
     */
    private static String sResponse;

    /**
     * Builds the client through the base constructor with an explicit port and https flag, then
     * sets the shared static loginUser for the current flavor.
     */
    public MitraStarVdslWebAccess(String routerIp, String routerPass, int port, boolean https, RouterIntegration uxIntegration) {
        super(routerIp, routerPass, port, https, uxIntegration);
        pickLoginUser();
    }

    /**
     * Like the port constructor, this one picks the login user. The field is static, so the value
     * chosen here also applies to instances built with the other constructor.
     */
    public MitraStarVdslWebAccess(String routerIp, String routerPass, RouterIntegration uxIntegration) {
        super(routerIp, routerPass, uxIntegration);
        pickLoginUser();
    }

    /** Picks the login user for the flavour. */
    private static void pickLoginUser() {
        // CHILE gets "user" and BRASIL gets "support". Every other flavor, including ARGENTINA and
        // PERU, falls to the default "admin".
        switch (Flavor.currentFlavor()) {
            case CHILE:
                loginUser = "user";
                break;
            case BRASIL:
                loginUser = "support";
                break;
            default:
                loginUser = "admin";
        }
    }

    /**
     * Returns the base class LOG_TAG. Several methods below log under fixed literal tags instead.
     */
    protected String getLogTag() {
        return LOG_TAG;
    }


    /**
     * TooManyFailsException and LoginFailedPasswordErrorException reach the caller as they are. Every
     * other failure, including an unknown flavor, is logged and rethrown as LoginFailedException.
     */
    @Override
    public void login() throws LoginFailedException, TooManyFailsException, LoginFailedPasswordErrorException {
        try {
            // For BRASIL, the about page is fetched first, while the default headers are still
            // set, and kept in sResponse for the fabric-info parse after the post.
            if (Flavor.isBrasil()) {
                sResponse = sendGet(routerUrl + "cgi-bin/html_sophia/about-power-box2.html").body();
            }

            //Remove default headers
            requestHeader.clear();

            //Get login cookie
            Response formResponse = (Flavor.isBrasil() || Flavor.isArgentina()) ? sendGet(routerUrl + LOGIN_SID_URL) : sendGet(routerUrl);

            // Keeps only the name=value part before the first ';' and drops cookie attributes. A
            // header without ';' is used whole.
            String theCookie = formResponse.header("Set-Cookie");
            // Without a Set-Cookie header no Cookie is sent, because the headers were cleared just
            // above.
            if (theCookie != null) {
                requestHeader.put("Cookie", theCookie.split(";")[0]);
            }

            // Perú case
            if (Flavor.isPeru() && !loginPassword.startsWith("#") && loginPassword.length() == 12) {
                // Rearranges a 12-character PERU password that does not already start with '#'.
                // Pairs at positions 2-3, 0-1 and 6-7 are followed by '@', then pairs 4-5, 10-11
                // and 8-9, with '#' in front and '*' at the end. For example, "abcdefghijkl"
                // becomes "#cdabgh@efklij*". Because the result starts with '#', a second login
                // keeps it unchanged.
                loginPassword = "#" + loginPassword.substring(2, 4) +
                        loginPassword.substring(0, 2) +
                        loginPassword.substring(6, 8) +
                        "@" +
                        loginPassword.substring(4, 6) +
                        loginPassword.substring(10, 12) +
                        loginPassword.substring(8, 10) +
                        "*";
            }

            // Default credential: the MD5 of the bare password. CHILE and BRASIL replace it below
            // when the login page supplies a sid.
            String md5Password = Cipher.md5Hash(loginPassword);
            String urlParameters = Base64Util.encode(loginUser + ":" + md5Password);
            // Drops the final character of the encoded text before it goes into the URL query. An
            // empty encoding would make substring throw, which the generic catch turns into
            // LoginFailedException.
            urlParameters = urlParameters.substring(0, urlParameters.length() - 1);

            switch (Flavor.currentFlavor()) {
                case CHILE:
                case BRASIL:

                    // Can throw TooManyFailsException when the page shows the lock timer. That
                    // exception reaches the matching catch below and is rethrown unchanged.
                    String sid = getSidForChileFwIfExistsAndCheckRouterLockStatus();
                    if (sid != null) {
                        // With a sid, the hash covers "sid:password" instead of the password
                        // alone. For example, sid "42" and password "pw" hash "42:pw". The result
                        // is then base64-encoded and trimmed in the same way as the default.
                        String dataForMd5 = sid + ":" + loginPassword;
                        String md5 = Cipher.md5Hash(dataForMd5);
                        urlParameters = Base64Util.encode(loginUser + ":" + md5);
                        urlParameters = urlParameters.substring(0, urlParameters.length() - 1);
                    }

                    // The password field in the body is empty. The credential travels only as the
                    // encoded query string after '?', and the remaining fields are fixed values.
                    formResponse = sendPost(routerUrl + LOGIN_URL + "?" + urlParameters,
                            "Loginuser=user" +
                                    "&LoginPassword=" +
                                    "&Prestige_Login=inicio+de+sesi%C3%B3n+%28entrar%29" +
                                    "&last_username0=Support" +
                                    "&last_username1=user" +
                                    "&status0=1" +
                                    "&status1=1");
                    break;
                case ARGENTINA:
                case PERU:
                    // ARGENTINA and PERU post the same query-string credential with a different
                    // fixed form body. Neither of them looks up a sid.
                    formResponse = sendPost(routerUrl + LOGIN_URL + "?" + urlParameters,
                            "Loginuser=admin" +
                                    "&LoginPassword=" +
                                    "&Prestige_Login=Login" +
                                    "&last_username0=admin" +
                                    "&last_username1=N%2FA" +
                                    "&status0=1" +
                                    "&status1=N%2FA");
                    break;
                default:
                    // This exception is caught by the generic catch at the end of this method and
                    // rethrown as LoginFailedException.
                    throw new RuntimeException("Flavour not defined");

            }

            // Only status 200 counts as success. Any other code is classified from the login page,
            // fetched again.
            if (formResponse.code() == 200) {
                if (Flavor.isBrasil()) {
                    // byPass true on success. The wrong-password path below parses the same stored
                    // page with false.
                    getHguBrasilInfo(sResponse, true);
                }
                // Asks for the English interface after login, and its reply is ignored.
                sendGet(routerUrl + CHANGE_LANGUAGE_URL);

            } else {
                String page = sendGet(routerUrl + LOGIN_SID_URL).body();
                // This script text on the login page is taken to mean the router is locked, which
                // gives TooManyFailsException. Without it, any non-200 reply is reported as a
                // wrong password.
                if (page.contains("var Time2 = 300")) {
                    Log.w("Login", "Router is blocked");
                    throw new TooManyFailsException();
                } else {
                    Log.w("Login", "login failed with " + formResponse.code());
                    throw new LoginFailedPasswordErrorException();
                }
            }
        } catch (TooManyFailsException e) {
            Log.e(getLogTag(), "Router locked", e);
            throw e;
        } catch (LoginFailedPasswordErrorException e) {
            try {
                // Runs on every wrong-password failure, whatever the flavor, using whatever
                // sResponse currently holds. Exceptions from the parse are printed and swallowed,
                // so the caller still gets LoginFailedPasswordErrorException.
                getHguBrasilInfo(sResponse, false);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            Log.e(getLogTag(), "Wrong password", e);
            throw e;
        } catch (Exception e) {
            // Reached by IO errors, parser errors and the unknown-flavor RuntimeException, each
            // wrapped in LoginFailedException.
            Log.e(getLogTag(), "Exception login", e);
            throw new LoginFailedException(e);
        }
    }

    @Override
    public void logout() {
        try {
            // Errors are only logged, so logout never throws.
            sendGet(routerUrl + LOGOUT_URL);
        } catch (Exception e) {
            Log.e(getLogTag(), "Exception logout", e);
        }
    }


    /**
     * Reads the login page and settles one of three cases. The lock marker throws
     * TooManyFailsException. A "var sid" script gives the parsed sid. Otherwise, the page is
     * handed to HguWebParser and null is returned, so login keeps the plain MD5 credential.
     */
    public String getSidForChileFwIfExistsAndCheckRouterLockStatus() throws Exception {
        String formResponse = sendGet(routerUrl + LOGIN_SID_URL).body();

        if (formResponse.contains("LockTimerProcess")) {
            throw new TooManyFailsException();
        } else if (formResponse.contains("var sid = \"")) {
            return MitraStarVdslWebParser.mapSidFromLogin(formResponse);
        } else {
            HguWebParser.mapHguInfoForFabric(formResponse, false, true, uxIntegration);
            return null;

        }
    }

    /**
     * Fetches sessionkey.cgi and returns the value attribute of the first input element that has
     * one. jsoup gives "" when none does. Any failure becomes LoginExpiredException.
     */
    public String getGlobalKey() throws LoginExpiredException {

        String key = "";
        try {
            final String sessionKey = "sessionkey.cgi";

            String response = sendGet(routerUrl + "cgi-bin/" + sessionKey).body();

            Document html = Jsoup.parse(response);

            Element body = html.body();
            Elements es = body.getElementsByTag("input");

            // Elements.attr reads only the first matching element carrying the attribute, so extra
            // inputs on the page are ignored.
            key = es.attr("value");


        } catch (Exception e) {
            Log.e(getLogTag(), "Exception getting global key", e);
            throw new LoginExpiredException(e);
        }

        return key;
    }

    /**
     * Fetches secondkey.cgi and lets the parser extract the key used in the raw guest-Wi-Fi and
     * block-rule bodies.
     */
    private String getSecondKey() throws LoginExpiredException {

        String secondKey = null;
        try {
            final String sessionKey = "secondkey.cgi";

            String response = sendGet(routerUrl + "cgi-bin/" + sessionKey).body();

            secondKey = MitraStarVdslWebParser.mapSecondKey(response);
            // Logs only the key's length. A null key throws NullPointerException here, which is
            // caught and turns into LoginExpiredException.
            Log.d("VdslMitra", "SecondKey length: " + secondKey.length());


        } catch (Exception e) {
            Log.e(getLogTag(), "Exception getting second key", e);
            throw new LoginExpiredException(e);
        }

        return secondKey;
    }

    @Override
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
        List<MapDevice> deviceList = new ArrayList<>();
        try {
            // Builds the device list from the connection map. The 5 GHz list then only marks
            // entries already in it and never adds devices.
            String htmlResponse = sendGet(routerUrl + NETWORK_MAP).body();
            deviceList.addAll(MitraStarVdslWebParser.mapNetworkMap(htmlResponse));

            // update wifi on devices
            sendGet(routerUrl + REFRESH_5G_DEVICES);
            // Read after the refresh request above. Reading it without the refresh could return
            // the router's older station list.
            String htmlResponse5G = sendGet(routerUrl + NETWORK_MAP_5G_DEVICES).body();
            Set<String> mac5gSet = MitraStarVdslWebParser.map5gDevices(htmlResponse5G);
            for (MapDevice device : deviceList) {
                // Exact string match on the MAC. Devices found here become WIFI_PLUS, and the rest
                // keep the connection type the map parser gave them.
                if (mac5gSet.contains(device.getMac()))
                    device.setConnectionType(ConnectionType.WIFI_PLUS);
            }
        } catch (Exception e) {
            Log.e(getLogTag(), "Exception getting Devices", e);
            throw new LoginExpiredException(e);
        }
        return deviceList;
    }

    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations5G() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public BothBaseWifi getBothBaseWifiConfiguration() throws LoginExpiredException {
        // Puts the 2.4 GHz settings with guest info and a 5 GHz entry into one result. A missing
        // SSID or any request or parse error gives LoginExpiredException.
        BothBaseWifi bothBaseWifi = new BothBaseWifi();

        BaseWifi baseWifi;
        try {
            baseWifi = MitraStarVdslWebParser.mapWifiInfo(sendGet(routerUrl + WIFI_STUFF_URL + "?SSID_INDEX=0").body());
            // A null SSID is taken as a logged-out page. It is thrown inside the try, so the catch
            // wraps it in another LoginExpiredException.
            if (baseWifi.getWifiSsid() == null)
                throw new LoginExpiredException("baseWifi.getWifiSsid() == null");

            // getFirmwareVersion() sends its own status request each time it is evaluated and can
            // set model. The first and last branches fetch the same URL, and only the listed
            // BRASIL firmwares omit SSID_INDEX.
            if ((Flavor.isColombia()) || (Flavor.isPeru() && "PE_114WQF0b9".equals(getFirmwareVersion()))) {
                stringResponse = sendGet(routerUrl + WIFI_GUEST_URL + "&SSID_INDEX=0").body();
            } else if (Flavor.isBrasil() && ("BR_SV_1.11(WVK.0)b18".equals(getFirmwareVersion()) || "BR_SV_1.11(WVK.0)b21".equals(getFirmwareVersion()))) {
                stringResponse = sendGet(routerUrl + WIFI_GUEST_URL).body();
            } else {
                stringResponse = sendGet(routerUrl + WIFI_GUEST_URL + "&SSID_INDEX=0").body();
            }

            MitraStarVdslWebParser.fillGuestInfo(baseWifi, stringResponse);
            bothBaseWifi.setBaseWifi(baseWifi);

            BaseWifi baseWifi5G = new BaseWifi();
            // hasWifiPlus() may send one more status request if model is still empty.
            if (hasWifiPlus()) {
                String baseWifiResponse = sendGet(routerUrl + WIFI_5G_STUFF_URL + "?SSID_INDEX=0").body();
                baseWifi5G = MitraStarVdslWebParser.mapWifiPlusInfo(baseWifiResponse);
            } else {
                // Without the Wi-Fi plus variant, the 5 GHz entry gets these fixed values instead
                // of data read from the router.
                baseWifi5G.setBssid("FF:FF:FF:FF:FF:FF");
                baseWifi5G.setWifiSsid("**SSID**");
                baseWifi5G.setWifiPassword("PASSWORD");
            }

            // Guest 5 GHz fields are always set to these fixed values, even when 5 GHz data was
            // read from the router.
            baseWifi5G.setWifiGuestPassword("PASSWORD-GUEST5G");
            baseWifi5G.setWifiGuestSsid("SSID-GUEST5G");

            bothBaseWifi.setBaseWifi5G(baseWifi5G);

        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }

        return bothBaseWifi;
    }


    @Override
    public void setNormalWifiGuestEnabled(boolean enabled, String ssid) throws LoginExpiredException, ConnectionAbortException {

        try {
            // It's a retarded raw POST, mate
            String urlParameters = "secondKey=" + getSecondKey() +
                    "&IsDelSSID=0" +
                    "&saveflag=1" +
                    "&APOn=" + (enabled ? "1" : "0") +
                    "&SSID=" + URLEncoder.encode(ssid, "UTF-8") +
                    "&HideSSID=0" +
                    "&WEP_Key1=" +
                    "&AuthMode=WPA2PSK" +
                    "&PreSharedKey=" + URLEncoder.encode(uxIntegration.getNormalWifiGuestPassword(), "UTF-8") +
                    "&DefWEPKey=1" +
                    "&EncrypTypeMode=TKIP" +
                    "&CurSecurityMode=3" +
                    "&AutoWepKey=0" +
                    "&CurSSIDIdx=1" +
                    "&BssidNum=4" +
                    "&WPA2_Pre_Authentication=0" +
                    "&WLANCfgRadiusServerAddr=0.0.0.0" +
                    "&WLANCfgRadiusServerPort=1812" +
                    "&WLANCfgRadiusServerKey=" +
                    "&WLANCfgAuthenTimeout=1800" +
                    "&IsolateTrafficInSSIDFlag=0" +
                    "&IsolateTrafficBetweenSSIDFlag=0" +
                    "&IsolateTrafficBetweenSSIDAndLanFlag=0" +
                    "&Group_Key_Update_Timer=1800";


            Response response = sendPost(routerUrl + WIFI_GUEST_CHANGE_URL,
                    urlParameters);

            // Any code other than 200 becomes LoginExpiredException. The generic catch below wraps
            // it once more.
            if (response.code() != 200) {
                throw new LoginExpiredException("Wrong response code: " + response.code());
            }

        } catch (SocketException |
                SocketTimeoutException |
                SSLException e) {
            // Socket, timeout and SSL errors become ConnectionAbortException instead of
            // LoginExpiredException, so callers can tell a dropped connection from an expired
            // session.
            Log.w(getLogTag(), "setNormalWifiGuestEnabled fail, but query should be fine", e);
            throw new ConnectionAbortException(e);

        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void setNormalWifiGuestSsid(String ssid) throws LoginExpiredException, ConnectionAbortException {
        try {
            // It's a retarded raw POST, mate
            String urlParameters = "secondKey=" + getSecondKey() +
                    "&IsDelSSID=0" +
                    "&saveflag=1" +
                    "&APOn=1" +
                    "&SSID=" + URLEncoder.encode(ssid, "UTF-8") +
                    "&HideSSID=0" +
                    "&WEP_Key1=" +
                    "&AuthMode=WPA2PSK" +
                    "&PreSharedKey=" + URLEncoder.encode(uxIntegration.getNormalWifiGuestPassword(), "UTF-8") +
                    "&DefWEPKey=1" +
                    "&EncrypTypeMode=TKIP" +
                    "&CurSecurityMode=3" +
                    "&AutoWepKey=0" +
                    "&CurSSIDIdx=1" +
                    "&BssidNum=4" +
                    "&WPA2_Pre_Authentication=0" +
                    "&WLANCfgRadiusServerAddr=0.0.0.0" +
                    "&WLANCfgRadiusServerPort=1812" +
                    "&WLANCfgRadiusServerKey=" +
                    "&WLANCfgAuthenTimeout=1800" +
                    "&IsolateTrafficInSSIDFlag=0" +
                    "&IsolateTrafficBetweenSSIDFlag=0" +
                    "&IsolateTrafficBetweenSSIDAndLanFlag=0" +
                    "&Group_Key_Update_Timer=1800";


            Response response = sendPost(routerUrl + WIFI_GUEST_CHANGE_URL,
                    urlParameters);

            if (response.code() != 200) {
                throw new LoginExpiredException("Wrong response code: " + response.code());
            }

        } catch (SocketException |
                SocketTimeoutException |
                SSLException e) {
            Log.w(getLogTag(), "setNormalWifiGuestSsid fail, but query should be fine", e);
            throw new ConnectionAbortException(e);

        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void setNormalWifiGuestPassword(String password) throws LoginExpiredException, ConnectionAbortException {
        try {
            // It's a retarded raw POST, mate
            // if default is present, change it by normal wifi adding the guest acronym
            String normalWifiGuestSsid = uxIntegration.getNormalWifiGuestSsid();
            // If the stored guest SSID is exactly "N/A", the main SSID plus the guest acronym is
            // used. For example, main "Home" with acronym "_G" posts "Home_G".
            normalWifiGuestSsid = "N/A".equals(normalWifiGuestSsid) ? uxIntegration.getNormalWifiSsid() + uxIntegration.getGuestAcronym() : normalWifiGuestSsid;

            // Same body as the other guest setters. The new password is sent as PreSharedKey and
            // the resolved SSID alongside it.
            String urlParameters = "secondKey=" + getSecondKey() +
                    "&IsDelSSID=0" +
                    "&saveflag=1" +
                    "&APOn=1" +
                    "&SSID=" + URLEncoder.encode(normalWifiGuestSsid, "UTF-8") +
                    "&HideSSID=0" +
                    "&WEP_Key1=" +
                    "&AuthMode=WPA2PSK" +
                    "&PreSharedKey=" + URLEncoder.encode(password, "UTF-8") +
                    "&DefWEPKey=1" +
                    "&EncrypTypeMode=TKIP" +
                    "&CurSecurityMode=3" +
                    "&AutoWepKey=0" +
                    "&CurSSIDIdx=1" +
                    "&BssidNum=4" +
                    "&WPA2_Pre_Authentication=0" +
                    "&WLANCfgRadiusServerAddr=0.0.0.0" +
                    "&WLANCfgRadiusServerPort=1812" +
                    "&WLANCfgRadiusServerKey=" +
                    "&WLANCfgAuthenTimeout=1800" +
                    "&IsolateTrafficInSSIDFlag=0" +
                    "&IsolateTrafficBetweenSSIDFlag=0" +
                    "&IsolateTrafficBetweenSSIDAndLanFlag=0" +
                    "&Group_Key_Update_Timer=1800";


            Response response = sendPost(routerUrl + WIFI_GUEST_CHANGE_URL, urlParameters);

            if (response.code() != 200) {
                throw new LoginExpiredException("Wrong response code: " + response.code());
            }

            // Waits two seconds after a 200 reply. An interrupt here reaches the generic catch and
            // becomes LoginExpiredException.
            Thread.sleep(2000);

        } catch (SocketException |
                SocketTimeoutException |
                SSLException e) {

            Log.w(getLogTag(), "setNormalWifiGuestPassword fail, but query should be fine", e);
            throw new ConnectionAbortException(e);

        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void setNormalWifiPassword(String newValue) throws LoginExpiredException, ConnectionAbortException {
        Map<String, String> params = new HashMap<>();
        // The global key is fetched outside the try, so its LoginExpiredException reaches the
        // caller unwrapped.
        params.put("sessionKey", getGlobalKey());
        params.put("saveflag", "1");
        params.put("APOn", "1");
        params.put("PreSharedKey", newValue);
        params.put("EncryptTypeMode", "AES");
        params.put("CurSecurityMode", "3");
        try {
            // Loads the settings page for SSID index 0 before posting. The reply is discarded and
            // the form then goes to the same page.
            sendGet(routerUrl + WIFI_STUFF_URL + "?SSID_INDEX=0");
            sendPost(routerUrl + WIFI_STUFF_URL, params);


        } catch (SocketException |
                SocketTimeoutException |
                SSLException e) {

            Log.w(getLogTag(), "setNormalWifiPassword fail, but query should be fine", e);
            throw new ConnectionAbortException(e);

        } catch (Exception e) {
            Log.e(getLogTag(), "Exception", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void setNormalWifiSsid(String newValue) throws LoginExpiredException, ConnectionAbortException {
        Map<String, String> params = new HashMap<>();
        // Same flow as setNormalWifiPassword, with SSID in place of PreSharedKey. The reply to the
        // POST is not checked.
        params.put("sessionKey", getGlobalKey());
        params.put("saveflag", "1");
        params.put("APOn", "1");
        params.put("SSID", newValue);
        params.put("EncryptTypeMode", "AES");
        params.put("CurSecurityMode", "3");
        try {
            sendGet(routerUrl + WIFI_STUFF_URL + "?SSID_INDEX=0");
            sendPost(routerUrl + WIFI_STUFF_URL, params);

        } catch (SocketException |
                SocketTimeoutException |
                SSLException e) {

            Log.w(getLogTag(), "setNormalWifiSsid fail, but query should be fine", e);
            throw new ConnectionAbortException(e);

        } catch (Exception e) {
            Log.e(getLogTag(), "Exception", e);
            throw new LoginExpiredException(e);
        }

    }

    @Override
    public void set5GWifiGuestEnabled(boolean enabled, String ssid) throws LoginExpiredException {
        // Guest networks on 5 GHz are not handled by this client.
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiGuestSsid(String ssid) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiGuestPassword(String ssid) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiPasword(String newValue) throws LoginExpiredException, ConnectionAbortException {
        try {
            Map<String, String> params = new HashMap<>();
            // Unlike the 2.4 GHz setters, the key is fetched inside the try, so its failure is
            // wrapped in a second LoginExpiredException. No page is loaded before the POST.
            params.put("sessionKey", getGlobalKey());
            params.put("saveflag", "1");
            params.put("WlEnbl", "1");
            params.put("WpaAuthMode", "psk2");
            params.put("BeaconType", "11i");
            params.put("EnblAutoGenerateKeyPassphrase", "0");
            params.put("PreSharedKey", newValue);
            params.put("WPSActiveFlag", "");
            params.put("WpaEncryMode", "AESEncryption");

            sendPost(routerUrl + WIFI_5G_STUFF_URL, params);

        } catch (SocketException |
                SocketTimeoutException |
                SSLException e) {
            Log.w(getLogTag(), "set5GWifiPasword fail, but query should be fine", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e(getLogTag(), "Exception", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void set5GWifiSsid(String newValue) throws LoginExpiredException, ConnectionAbortException {

        try {
            Map<String, String> params = new HashMap<>();
            params.put("sessionKey", getGlobalKey());
            params.put("saveflag", "1");
            params.put("WlEnbl", "1");
            params.put("SSID", newValue);
            sendPost(routerUrl + WIFI_5G_STUFF_URL, params);
            // Waits two seconds after the post. An interrupt becomes LoginExpiredException through
            // the generic catch.
            Thread.sleep(2000);
        } catch (SocketException |
                SocketTimeoutException |
                SSLException e) {

            Log.w(getLogTag(), "set5GWifiSsid fail, but query should be fine", e);

            throw new ConnectionAbortException(e);

        } catch (Exception e) {
            Log.e(getLogTag(), "Exception", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public boolean isInternetOn() throws LoginExpiredException {
        // Answered by uxIntegration without any router request.
        return uxIntegration.checkInternetStatus();
    }

    @Override
    public boolean isTelephoneOn() throws LoginExpiredException {
        // BRASIL returns isTelephoneOnBrasil() without a request. Other flavors parse the status
        // page.
        if (Flavor.isBrasil()) {
            return isTelephoneOnBrasil();
        }
        try {
            String response = sendGet(routerUrl + DEVICE_INFO_SUMMARY).body();
            return MitraStarVdslWebParser.mapTelephoneOnFromStatus(response);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public int getNormalWifiChannel() throws LoginExpiredException {
        try {
            String response = sendGet(routerUrl + WIFI_STUFF_URL + "?SSID_INDEX=0").body();
            // Reads the channel from the 2.4 GHz settings page for SSID index 0.
            return MitraStarVdslWebParser.mapChannelFromWifi(response);

        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public int getWifiPlusChannel() throws LoginExpiredException {
        try {
            String response = sendGet(routerUrl + WIFI_5G_STUFF_URL + "?SSID_INDEX=0").body();
            return MitraStarVdslWebParser.mapChannelFromWifi5G(response);

        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public FiberStatus isFiberOn() throws LoginExpiredException {
        // BRASIL reads a separate diagnostic page through isFiberOnBrasil(). Other flavors parse
        // the status page.
        if (Flavor.isBrasil()) {
            return isFiberOnBrasil();
        }
        try {
            String response = sendGet(routerUrl + DEVICE_INFO_SUMMARY).body();
            return MitraStarVdslWebParser.mapFiberStatusFromDiagnostic(response);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    private FiberStatus isFiberOnBrasil() {
        try {
            String response = sendGet(routerUrl + SOPHIA_DIAGNOSTIC_URL).body();
            Log.d(LOG_TAG, response);

            // Only this marker gives DISCONNECTED. Any other page, and any failure, falls through
            // to GREAT.
            if (response.contains("<span id='MLG_DSL_NOTCONNECTED'></span>")) {
                return FiberStatus.DISCONNECTED;
            }

        } catch (Exception e) {
            Log.e(LOG_TAG, "Fiber exception", e);
            try {
                // Reporting failures are swallowed so that the method still returns GREAT.
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception e2) {
            }
        }
        return FiberStatus.GREAT;
    }

    @Override
    public boolean[] isCableOn() throws LoginExpiredException {

        try {
            String response = sendGet(routerUrl + DEVICE_INFO_SUMMARY).body();
            // The HPNA parser is used only for BRASIL when getModel() equals one of these two
            // literal names. In every other case, the standard cable parser is used.
            if (Flavor.isBrasil() && ("MitraStar GPT-2731GN2A4P".equals(getModel()) || "MitraStar  GPT-2741GNAC-N2".equals(getModel()))) {
                return MitraStarVdslWebParser.mapCableResultFromDiagnosticBrasilHPNA(response);
            }
            return MitraStarVdslWebParser.mapCableResultFromDiagnostic(response);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Returns true on success; failures are logged and rethrown as LoginExpiredException. The rule is built
     * with the second key and then activated with a fresh global key, in that order.
     */
    @Override
    public boolean blockDeviceByMac(String mac) throws LoginExpiredException {

        try {

            // Build rule for device
            mac = URLEncoder.encode(mac, "UTF-8");
            String htmlResponse = sendGet(routerUrl + BLOCKED_DEVICES).body();
            // The number of existing rules is sent as CAEntry for the new rule.
            int count = MitraStarVdslWebParser.getNumberOfBlocked(htmlResponse);

            String sessionKey = getSecondKey();
            // Rule body: every day from 00:00 to 23:59, service slot 1 blocks TCP/UDP on ports
            // 1:65535 (encoded as 1%3A65535), and slots 2 to 12 are left off with only row 1
            // shown. The URL list stays empty.
            String buildRuleParams = "secondKey=" + sessionKey +
                    "&applyflag=1" +
                    "&userselect=" + mac +
                    "&PCPenableck=Enable" +
                    "&FWRCfg_Everyday_H=Yes" +
                    "&FWRCfg_Mon_H=No" +
                    "&FWRCfg_Tue_H=No" +
                    "&FWRCfg_Wed_H=No" +
                    "&FWRCfg_Thu_H=No" +
                    "&FWRCfg_Fri_H=No" +
                    "&FWRCfg_Sat_H=No" +
                    "&FWRCfg_Sun_H=No" +
                    "&PtCtrl_URL_1=" +
                    "&PtCtrl_URL_2=" +
                    "&PtCtrl_URL_3=" +
                    "&PtCtrl_URL_4=" +
                    "&PtCtrl_URL_5=" +
                    "&serviceAction=Block" +
                    "&CAEntry=" + count +
                    "&pcpname=MIWIFI_" + mac +
                    "&UserCustom=" +
                    "&FWRCfg_Start_hour=00" +
                    "&FWRCfg_Start_minute=00" +
                    "&FWRCfg_End_hour=23" +
                    "&FWRCfg_End_minute=59" +
                    "&check_service_H_1=Yes" +
                    "&NetService_SEL_1=UserDefined" +
                    "&ProtocolSEL_1=TCP%2FUDP" +
                    "&port_set_1=1%3A65535" +
                    "&check_service_H_2=No" +
                    "&NetService_SEL_2=UserDefined" +
                    "&ProtocolSEL_2=TCP" +
                    "&port_set_2=" +
                    "&check_service_H_3=No" +
                    "&NetService_SEL_3=UserDefined" +
                    "&ProtocolSEL_3=TCP" +
                    "&port_set_3=" +
                    "&check_service_H_4=No" +
                    "&NetService_SEL_4=UserDefined" +
                    "&ProtocolSEL_4=TCP" +
                    "&port_set_4=" +
                    "&check_service_H_5=No" +
                    "&NetService_SEL_5=UserDefined" +
                    "&ProtocolSEL_5=TCP" +
                    "&port_set_5=" +
                    "&check_service_H_6=No" +
                    "&NetService_SEL_6=UserDefined" +
                    "&ProtocolSEL_6=TCP" +
                    "&port_set_6=" +
                    "&check_service_H_7=No" +
                    "&NetService_SEL_7=UserDefined" +
                    "&ProtocolSEL_7=TCP" +
                    "&port_set_7=" +
                    "&check_service_H_8=No" +
                    "&NetService_SEL_8=UserDefined" +
                    "&ProtocolSEL_8=TCP" +
                    "&port_set_8=" +
                    "&check_service_H_9=No" +
                    "&NetService_SEL_9=UserDefined" +
                    "&ProtocolSEL_9=TCP" +
                    "&port_set_9=" +
                    "&check_service_H_10=No" +
                    "&NetService_SEL_10=UserDefined" +
                    "&ProtocolSEL_10=TCP" +
                    "&port_set_10=" +
                    "&check_service_H_11=No" +
                    "&NetService_SEL_11=UserDefined" +
                    "&ProtocolSEL_11=TCP" +
                    "&port_set_11=" +
                    "&check_service_H_12=No" +
                    "&NetService_SEL_12=UserDefined" +
                    "&ProtocolSEL_12=TCP" +
                    "&port_set_12=" +
                    "&SerRule1=show" +
                    "&SerRule2=hide" +
                    "&SerRule3=hide" +
                    "&SerRule4=hide" +
                    "&SerRule5=hide" +
                    "&SerRule6=hide" +
                    "&SerRule7=hide" +
                    "&SerRule8=hide" +
                    "&SerRule9=hide" +
                    "&SerRule10=hide" +
                    "&SerRule11=hide" +
                    "&SerRule12=hide";
            // The reply is not checked. A rejected rule goes unnoticed unless the request itself
            // throws.
            sendPost(routerUrl + PARENTAL_CONTROL, buildRuleParams);

            // Activate the rule
            sessionKey = getGlobalKey();
            String activateRuleParams = "sessionKey=" + sessionKey +
                    "&RuleIndex_active=Yes" +
                    "&PtCtrl_Save=1";
            // Activates and saves the rules using a global key fetched after the build post. The
            // method returns true whenever neither post throws.
            sendPost(routerUrl + PARENTAL_CONTROL, activateRuleParams);

        } catch (Exception e) {
            Log.e(getLogTag(), "Exception", e);
            throw new LoginExpiredException(e);
        }

        return true;
    }

    /**
     * Returns true on success; failures are logged and rethrown as LoginExpiredException. The delete and apply steps each fetch their
     * own global key.
     */
    @Override
    public boolean unblockDeviceByMac(String mac) throws LoginExpiredException {
        try {

            String htmlResponse = sendGet(routerUrl + BLOCKED_DEVICES).body();
            // Finds the rule index for the given MAC from the list page. The MAC is passed as
            // received, without URL encoding.
            int index = MitraStarVdslWebParser.getParentalControlIndexForMac(mac, htmlResponse);

            // Remove Rule
            String sessionKey = getGlobalKey();
            String removeRuleParams = "sessionKey=" + sessionKey +
                    "&delFlag=1" +
                    "&delnum=" + index;
            // Deletes the rule at that index. The following apply step saves the change.
            sendPost(routerUrl + PARENTAL_CONTROL, removeRuleParams);

            // Apply
            sessionKey = getGlobalKey();
            String applyParameters =
                    "sessionKey=" + sessionKey +
                            "&RuleIndex_active=Yes" +
                            "&PtCtrl_Save=1";
            sendPost(routerUrl + PARENTAL_CONTROL, applyParameters);


        } catch (Exception e) {
            Log.e(getLogTag(), "Exception", e);
            throw new LoginExpiredException(e);
        }

        return true;
    }

    /**
     * Never throws, despite its signature: failures are logged and return "". Non-PERU flavors can
     * return whatever the first parser gives, including null. As a side effect it sets model when
     * the Wi-Fi plus name is present.
     */
    @Override
    public String getFirmwareVersion() throws LoginExpiredException {

        String firmwareVersion = "";

        try {
            String response = sendGet(routerUrl + DEVICE_INFO_SUMMARY).body();
            if (response.contains(MODEL_NAME_WITH_WIFI_PLUS)) {
                // Only the Wi-Fi plus variant is recorded here, and otherwise model is left as it
                // was.
                model = "MitraStar " + MODEL_NAME_WITH_WIFI_PLUS;
            }

            firmwareVersion = MitraStarVdslWebParser.mapFirmwareVersion(response);

            // PERU falls back to the parser for the newer page layout when the first parser finds
            // nothing.
            if (Flavor.isPeru() && firmwareVersion == null) {
                firmwareVersion = MitraStarVdslWebParser.mapFirmwareVersionNewFirmware(response);
            }

            return firmwareVersion;
        } catch (Exception e) {
            Log.e(getLogTag(), "Exception", e);

            return firmwareVersion;
        }
    }

    @Override
    public void restartRouter() throws LoginExpiredException {
        try {
            // Fetched inside the try, so a key failure is wrapped again in LoginExpiredException.
            String sessionKey = getGlobalKey();

            String params = "sessionKey=" + sessionKey +
                    "&restoreFlag=1&RestartBtn=RESTART";

            sendPost(routerUrl + REBOOT_ROUTER, params);

            // Waits 15 seconds after the reboot request. An interrupt keeps the interrupt status;
            // any other failure is logged and rethrown.
            Thread.sleep(15000);

        } catch (InterruptedException e) {
            // An interrupted wait ends the method quietly after the reboot post. No exception is
            // thrown.
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            Log.e("VDSMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Sends SSID and password in one POST. No settings page is loaded first, and the global key is
     * fetched outside the try, so its exception reaches the caller unwrapped.
     */
    public void changeNormalWifiSsidPasswordAtOnce(String newSsid, String newPassword) throws LoginExpiredException {
        Map<String, String> params = new HashMap<>();
        params.put("sessionKey", getGlobalKey());
        params.put("saveflag", "1");
        params.put("APOn", "1");
        params.put("PreSharedKey", newPassword);
        params.put("SSID", newSsid);
        params.put("EncryptTypeMode", "AES");
        params.put("CurSecurityMode", "3");
        try {
            sendPost(routerUrl + WIFI_STUFF_URL, params);
        } catch (Exception e) {
            Log.e(getLogTag(), "Exception", e);
            throw new LoginExpiredException(e);
        }
    }


    @Override
    public Set<String> getBlockedMacs() throws LoginExpiredException {
        try {
            String response = sendGet(routerUrl + BLOCKED_DEVICES).body();
            // Returns the MAC set parsed from the parental-control rule list.
            return MitraStarVdslWebParser.mapBlockedDevices(response);
        } catch (Exception e) {
            Log.e("VDSLMItra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public boolean isVoiceProvisioned() throws LoginExpiredException {

        try {
            String htmlResponse;

            // For BRASIL, any failure on the diagnostic page is reported to Crashlytics and
            // returns false. A failure while reporting escapes to the outer catch and becomes
            // LoginExpiredException.
            if (Flavor.isBrasil()) {
                try {
                    htmlResponse = sendGet(routerUrl + SOPHIA_DIAGNOSTIC_URL).body();
                    return MitraStarVdslWebParser.mapTelephoneOnFromSophia(htmlResponse);
                } catch (Exception e) {
                    Log.e(LOG_TAG, "Tv exception", e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    return false;
                }
            }

            // Other flavors read voice provisioning from the status page.
            htmlResponse = sendGet(routerUrl + DEVICE_INFO_SUMMARY).body();
            return MitraStarVdslWebParser.mapVoiceProvisionedFromStatus(htmlResponse);

        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void changeWifiChannel(int channel) throws LoginExpiredException {
        // Global key fetched outside the try. Only the channel changes, and security is re-sent as
        // AES mode 3.
        Map<String, String> params = new HashMap<>();
        params.put("sessionKey", getGlobalKey());
        params.put("saveflag", "1");
        params.put("APOn", "1");
        params.put("Channel", String.valueOf(channel));
        params.put("EncryptTypeMode", "AES");
        params.put("CurSecurityMode", "3");
        try {
            sendPost(routerUrl + WIFI_STUFF_URL, params);
        } catch (Exception e) {
            Log.e(getLogTag(), "Exception", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public String getModel() {
        // An empty model gives "VDSL " with a trailing space.
        return "VDSL " + model;
    }

    @Override
    public boolean hasWifiPlus() {
        // Queries the router only while model is empty. A failed query leaves it empty, so the
        // next call tries again.
        if (TextUtils.isEmpty(model)) {
            try {
                String response = sendGet(routerUrl + DEVICE_INFO_SUMMARY).body();
                if (response.contains(MODEL_NAME_WITH_WIFI_PLUS))
                    model = "MitraStar " + MODEL_NAME_WITH_WIFI_PLUS;
                else
                    model = "MitraStar " + MODEL_NAME_WITHOUT_WIFI_PLUS;
            } catch (Exception e) {
                Log.e("MODELCHECK", "Error checking model", e);
            }
        }

        // True only when model holds the Wi-Fi plus name, set here or by getFirmwareVersion().
        return ("MitraStar " + MODEL_NAME_WITH_WIFI_PLUS).equals(model);
    }

    public void getHguBrasilInfo(String formResponse, boolean byPass) throws Exception {
        // Passes the page to HguWebParser with the byPass flag, and with the third argument false.
        // The lock-check path in getSidForChileFwIfExistsAndCheckRouterLockStatus passes true
        // there.
        HguWebParser.mapHguInfoForFabric(formResponse, byPass, false, uxIntegration);
    }

    @Override
    public String getBrasilWanMac() {
        // This client does not report a WAN MAC, so the result is always null.
        return null;
    }

    @Override
    public boolean isTVProvisioned() throws LoginExpiredException {
        // Always false, and no request is made.
        return false;
    }

    @Override
    public boolean isTvOn() throws LoginExpiredException {
        // Always false, and no request is made.
        return false;
    }

    @Override
    public String publicIpAddress() throws LoginExpiredException {
        // Always null, and no request is made.
        return null;
    }

    private boolean isTelephoneOnBrasil() {
        // Always true. isTelephoneOn() returns it for BRASIL without querying the router.
        return true;
    }

}
