/*
 * Drives a router's CGI web pages over HTTP. Login scrapes a session id from the login page, posts
 * a hash from Cipher.md5Hash and keeps the returned cookie in requestHeader for later requests.
 * Readers fetch one page and pass its body to a parser class. Writers build a URL-encoded form
 * body whose fields vary by Flavor, and they refill unchanged values such as SSID or password from
 * uxIntegration. The model field, filled lazily by hasWifiPlus or getFirmwareVersion, decides
 * whether 5 GHz pages are read. Many methods wrap failures in LoginExpiredException; writers first
 * map socket, timeout and SSL errors to ConnectionAbortException.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl;

import android.text.TextUtils;
import android.util.Log;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.Response;
import com.lordalin.es.miwifi.router.crypt.Cipher;
import com.lordalin.es.miwifi.router.exceptions.ConnectionAbortException;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedPasswordErrorException;
import com.lordalin.es.miwifi.router.exceptions.TooManyFailsException;
import com.lordalin.es.miwifi.router.implementation.anotations.LoginRequired;
import com.lordalin.es.miwifi.router.implementation.anotations.NoLoginRequired;
import com.lordalin.es.miwifi.router.implementation.routers.base.AbstractRouterWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.parsers.HguWebParser;
import com.lordalin.es.miwifi.router.models.ArpEntry;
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
import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * Per-instance detection state (model, isWifiPlusModel) sits next to static fields that all
 * instances share (loginUser, second5gBssid). Session state lives in the inherited requestHeader
 * and routerUrl, and login has to succeed before the page readers and writers can send the cookie.
 */
public class MitraStarVdslNewWebAccess extends AbstractRouterWebAccess {

    /**
     * Public and static, so one value is shared across all instances. It is written only by
     * checkIsCliFw when the 5 GHz guest page shows the WlEnable checkbox checked, and it stays
     * null until then.
     */
    public static String second5gBssid;
    /**
     * Static, so the constructor of the latest instance decides it for every instance: "user" for
     * Chile, "support" for Brasil, "admin" otherwise. Login may later overwrite it with
     * CHILE_WIFI_PLUS_LOGIN_USER, and that value then stays for later logins. The Colombia login
     * body does not use it.
     */
    private static String loginUser;
    /**
     * The 2.4 GHz settings page. Readers append "?SSID_INDEX=0"; writers post to it bare.
     */
    private static String WIFI_STUFF_URL = "cgi-bin/wlan_general.cgi";
    private static String WIFI_5G_STUFF_URL = "cgi-bin/wlan5_general.cgi";
    /**
     * Equals WIFI_5G_STUFF_URL plus a constant query, and is used only by the Chile branch of
     * getWifiPlusChannel.
     */
    private static String WIFI_PLUS_CHANNEL_CHILE = "cgi-bin/wlan5_general.cgi" + "?SSID_INDEX=0";
    private static final String CHILE_WIFI_PLUS_LOGIN_USER = "User";
    /**
     * Model markers are plain substrings searched for in page text. Only this one makes
     * hasWifiPlus return true, while login's isWifiPlusModel also accepts MODEL_NAME_E1C.
     */
    private static final String MODEL_NAME_WITH_WIFI_PLUS = "DSL-2401HNA-T1CC";
    /**
     * hasWifiPlus assigns this to model when neither other marker is found, so a later call finds
     * model non-empty and skips the status-page request.
     */
    private static final String MODEL_NAME_WITHOUT_WIFI_PLUS = "DSL-2401HN-T1C";
    private static final String MODEL_NAME_E1C = "DSL-2401HN2-E1C";
    /**
     * For every flavor but Colombia, this page is fetched with GET to read the sid and is also the
     * target of the login POST.
     */
    private static String LOGIN_URL = "cgi-bin/login_advance.cgi";
    /**
     * Posted right after a successful login to select English as the interface language; its
     * response is ignored.
     */
    private static String CHANGE_LANGUAGE_URL = "cgi-bin/indexmain.cgi";
    /**
     * The status page. It is read by the telephone, voice, fiber, cable, firmware and model
     * checks, and by getWifiPlusChannel for Peru and Brasil.
     */
    protected static String DEVICE_INFO_SUMMARY = "cgi-bin/statusview.cgi";
    private static String NETWORK_MAP = "cgi-bin/connection_icon_list.cgi";
    /**
     * Edit page of the guest entry with EditSSIDIdx=1; changes are posted to WIFI_GUEST_CHANGE_URL
     * instead.
     */
    private static String WIFI_GUEST_URL = "cgi-bin/wlan_moreap_edit.cgi?EditSSIDIdx=1";
    private static String WIFI_GUEST_CHANGE_URL = "cgi-bin/wlan_moreAP.cgi";
    private static final String LOGOUT_URL = "cgi-bin/logout_advance.cgi";
    /**
     * Read only after REFRESH_5G_DEVICES has been requested, and getNetworkDevicesFromMap keeps
     * that order.
     */
    private static String NETWORK_MAP_5G_DEVICES = "cgi-bin/wlan5_staionInfo_list.cgi";
    private static String REFRESH_5G_DEVICES = "cgi-bin/wlan5_staionInfo.cgi?ConfigState=UpdateStationInfo";
    /**
     * Read to count blocked rules, to find a rule's index by MAC and to list blocked MACs; changes
     * go to PARENTAL_CONTROL.
     */
    private static String BLOCKED_DEVICES_LIST = "cgi-bin/PCP_list.cgi";
    private static String PARENTAL_CONTROL = "cgi-bin/ParentalControl.cgi";
    private static String REBOOT_ROUTER = "cgi-bin/reboot.cgi";
    /**
     * Colombia's login page; the constructor passes port 8000 for that flavor. Logout also GETs
     * this page to obtain a new cookie.
     */
    private static String LOGIN_URL_CO = "cgi-bin/logIn_soporte.cgi";
    protected static final String DIAGNOSIS_URL = "cgi-bin/sophia_info.cgi";

    /**
     * Empty means not detected yet. hasWifiPlus fills it, falling back to
     * MODEL_NAME_WITHOUT_WIFI_PLUS. getFirmwareVersion sets only the two other markers, so after
     * that call alone the field may stay empty.
     */
    private String model = "";
    /**
     * Set to true only by getSidForChileFwIfExists and never set back to false in this class, so
     * one match lasts for the life of the instance. Only login's Chile branch reads it.
     */
    private boolean isWifiPlusModel = false;

    /**
     * Colombia uses port 8000 and passes true as the fourth base-class argument; every other
     * flavor uses port 80 and false. The switch writes the static loginUser, which changes it for
     * existing instances too.
     */
    public MitraStarVdslNewWebAccess(String routerIp, String loginPassword, RouterIntegration uxIntegration) {
        super(routerIp, loginPassword, Flavor.isColombia() ? 8000 : 80, Flavor.isColombia(), uxIntegration);
        switch (Flavor.currentFlavor()) {
            case CHILE:
                loginUser = "user";
                break;
            case BRASIL:
                loginUser = "support";
                break;
            default:
                loginUser = "admin";
                break;
        }
    }

    /**
     * Order matters. The headers are cleared, then the login page is read for the sid, which also
     * detects a lockout and the model. Next the user and password are adjusted and the hash is
     * posted. The cookie is stored and the reply is checked, and only then is the English language
     * page posted with that cookie.
     */
    @Override
    public void login() throws LoginFailedException, TooManyFailsException, LoginFailedPasswordErrorException {
        try {
            // Drops the old Cookie so the login-page GET and the login POST run without a previous
            // session; the new cookie is put back further down.
            requestHeader.clear();
            // A null sid means the login page lacked the "var sid = '" marker. A lockout page has
            // already thrown TooManyFailsException inside this call.
            String sid = getSidForChileFwIfExists();
            if (sid == null) {
                throw new LoginFailedException("SID is null");
            }

            // isWifiPlusModel is only known after the call above, so this check must come after
            // it.
            if (Flavor.isChile() && isWifiPlusModel) {
                loginUser = CHILE_WIFI_PLUS_LOGIN_USER;
            }

            // Peru routers expect the default 12-char password rearranged into a "#..@..*" form
            if (Flavor.isPeru() && !loginPassword.startsWith("#")) {
                // loginPassword itself is overwritten, and the startsWith("#") guard keeps a
                // second login from shuffling it again. Example: "abcdefghijkl" gives "#" + "cd" +
                // "ab" + "gh" + "@" + "ef" + "kl" + "ij" + "*" = "#cdabgh@efklij*". Passwords of
                // any other length are sent unchanged.
                if (loginPassword.length() == 12)
                    loginPassword = "#" +
                            loginPassword.substring(2, 4) +
                            loginPassword.substring(0, 2) +
                            loginPassword.substring(6, 8) +
                            "@" +
                            loginPassword.substring(4, 6) +
                            loginPassword.substring(10, 12) +
                            loginPassword.substring(8, 10) +
                            "*";

            }

            // For password "pw" and sid "ab12", Cipher.md5Hash receives "pw:ab12"; the result is
            // what both login bodies send in place of the password.
            String passwordSalt = Cipher.md5Hash(loginPassword + ":" + sid);
            Response loginResult;
            if (Flavor.isColombia()) {
                // Colombia always logs in as admin. It sends the plain password URL-encoded in
                // fake_pass alongside the hash in pass, and loginUser is not used.
                loginResult = sendPost(routerUrl + LOGIN_URL_CO, "username=admin&submitValue=1&fake_username=admin&fake_pass=" + URLEncoder.encode(loginPassword, "UTF-8") + "&pass=" + passwordSalt + "&button=Entrar");
            } else {
                // Other flavors send only the hash, under the loginUser name chosen by the
                // constructor or by the Chile override above.
                loginResult = sendPost(routerUrl + LOGIN_URL, "Loginuser=" + loginUser + "&fake_username=&fake_pass=&LoginPasswordValue=" + passwordSalt + "&submitValue=1&Prestige_Login=Login&last_username0=&last_username1=&status0=&status1=");
            }

            // A reply without Set-Cookie, whether null or empty, counts as a wrong password before
            // the status code is even checked.
            String cookie = loginResult.header("Set-Cookie");
            if (TextUtils.isEmpty(cookie)) {
                throw new LoginFailedPasswordErrorException();
            }
            // Keeps only the name=value pair before the first cookie attribute, so "SID=xyz;
            // path=/" becomes "SID=xyz"; a cookie without attributes is used whole.
            cookie = cookie.split(";")[0];
            // The cookie is stored before the code and body checks below, so a rejected login
            // still leaves it in requestHeader.
            requestHeader.put("Cookie", cookie);
            // Any status other than 200, or a body that mentions mhs_pw_error.cgi, is treated as a
            // wrong password.
            if (loginResult.code() != 200 || loginResult.body().contains("mhs_pw_error.cgi")) {
                Log.w("Login", "login failed with " + loginResult.code());
                throw new LoginFailedPasswordErrorException();
            }
            sendPost(routerUrl + CHANGE_LANGUAGE_URL, "languageChange=1&FirstPage_Language=English");
        } catch (TooManyFailsException e) {
            Log.e(getLogTag(), "Router locked", e);
            throw e;
        } catch (LoginFailedPasswordErrorException e) {
            Log.e(getLogTag(), "Wrong password", e);
            throw e;
        } catch (Exception e) {
            Log.e(getLogTag(), "Exception login", e);
            // Keeps callers down to the three declared login exceptions. A LoginFailedException,
            // such as the one for a null sid, is rethrown as it is, while an IOException or parser
            // error is wrapped in a new LoginFailedException.
            throw e instanceof LoginFailedException ? (LoginFailedException) e : new LoginFailedException(e);
        }
    }

    /**
     * Package-private method returning the inherited LOG_TAG. Login and logout log through it;
     * most other methods use LOG_TAG or literal tags directly.
     */
    String getLogTag() {
        return LOG_TAG;
    }

    /**
     * Errors are logged and never rethrown, so logout cannot fail for the caller. For Colombia the
     * login page is fetched first, and its Set-Cookie replaces the stored cookie before the logout
     * page is requested.
     */
    @Override
    public void logout() {
        try {

            if (Flavor.isColombia()) {
                Response response = sendGet(routerUrl + LOGIN_URL_CO);
                String cookie = response.header("Set-Cookie");
                // Same trimming as in login: only the part before the first ';' is kept.
                cookie = cookie.split(";")[0];
                requestHeader.put("Cookie", cookie);
            }
            sendGet(routerUrl + LOGOUT_URL);
        } catch (Exception e) {
            Log.e(getLogTag(), "Exception logout", e);
        }
    }

    /**
     * Returns the sid parsed by MitraStarVdslNewWebParser.mapSidFromLoginNewFw, or null when the
     * page has no "var sid = '" marker. The lockout check runs first, so a lockout page throws
     * even if it also holds a sid. As a side effect it marks isWifiPlusModel.
     */
    private String getSidForChileFwIfExists() throws Exception {
        String loginResult;
        if (Flavor.isColombia()) {
            loginResult = sendGet(routerUrl + LOGIN_URL_CO).body();
        } else {
            loginResult = sendGet(routerUrl + LOGIN_URL).body();
        }

        // A page containing "Timer = setInterval" is reported as TooManyFailsException, which
        // login logs as a locked router and rethrows.
        if (loginResult.contains("Timer = setInterval")) {
            throw new TooManyFailsException();
        }

        if (!loginResult.contains("var sid = '")) {
            return null;
        }

        // Either model marker on the login page counts, including MODEL_NAME_E1C, unlike the test
        // in hasWifiPlus.
        if (loginResult.contains(MODEL_NAME_WITH_WIFI_PLUS) || loginResult.contains(MODEL_NAME_E1C)) {
            isWifiPlusModel = true;
        }

        return MitraStarVdslNewWebParser.mapSidFromLoginNewFw(loginResult);
    }

    private String getGlobalKey() throws LoginExpiredException {
        String firstKey;
        try {
            Response response = sendGet(routerUrl + "/cgi-bin/sessionkey.cgi");
            Element body = Jsoup.parse(response.body()).body();
            firstKey = body.getElementsByTag("input").attr("value");
            return firstKey;
        } catch (Exception e) {
            Log.e(LOG_TAG, "Exception", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Builds the list from the network map page. When hasWifiPlus is true, it also requests the 5
     * GHz station update, reads the 5 GHz station list and retags the matching devices. Any
     * request or parse failure surfaces as LoginExpiredException.
     */
    @Override
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
        List<MapDevice> devices = new ArrayList<>();
        try {
            Response mapRefresh = sendGet(routerUrl + NETWORK_MAP);
            String body = mapRefresh.body();
            devices.addAll(MitraStarVdslNewWebParser.mapNetworkMap(body));

            if (hasWifiPlus()) {
                // The response is ignored; only the request matters, and it is sent before
                // NETWORK_MAP_5G_DEVICES is read.
                sendGet(routerUrl + REFRESH_5G_DEVICES);
                Response map5gDevices = sendGet(routerUrl + NETWORK_MAP_5G_DEVICES);
                Set<String> macs5g = MitraStarVdslNewWebParser.map5gDevices(map5gDevices.body());
                // Matching is an exact Set.contains on getMac, so both parsers must produce MAC
                // text with the same case and separators. Unmatched devices keep the type the
                // network map parser gave them.
                for (MapDevice dev : devices) {
                    if (macs5g.contains(dev.getMac())) {
                        dev.setConnectionType(ConnectionType.WIFI_PLUS);
                    }
                }
            }
            return devices;
        } catch (Exception e) {
            Log.e("VDSLMitra", "Devices", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Throws the unchecked UnsupportedOperationException rather than LoginExpiredException, so
     * callers catching only the checked type will not catch it.
     */
    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations5G() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    /**
     * Reads the 2.4 GHz page, then the guest edit page into the same BaseWifi, then the 5 GHz page
     * only when hasWifiPlus is true. Any failure becomes LoginExpiredException. The one thrown for
     * a missing SSID is itself caught by the generic catch and wrapped in a new
     * LoginExpiredException.
     */
    @Override
    public BothBaseWifi getBothBaseWifiConfiguration() throws LoginExpiredException {
        BothBaseWifi both = new BothBaseWifi();
        try {
            Response response = sendGet(routerUrl + WIFI_STUFF_URL + "?SSID_INDEX=0");
            // Parsed by MitraStarVdslWebParser, not by the New parser used by most other readers
            // here.
            BaseWifi baseWifi = MitraStarVdslWebParser.mapWifiInfoNewFirmware(response.body());
            // A page without an SSID is taken as a lost session rather than as a network with no
            // name.
            if (baseWifi.getWifiSsid() == null) {
                throw new LoginExpiredException("baseWifi.getWifiSsid() == null");
            }
            Response responseGuest = sendGet(routerUrl + WIFI_GUEST_URL);
            MitraStarVdslWebParser.fillGuestInfo(baseWifi, responseGuest.body());
            both.setBaseWifi(baseWifi);

            // The hard-coded guest SSID and password set here survive only without WiFi Plus; the
            // WiFi Plus branch replaces the whole object with the parsed one.
            BaseWifi baseWifi5G = new BaseWifi();
            baseWifi5G.setWifiGuestPassword("PASSWORD-GUEST5G");
            baseWifi5G.setWifiGuestSsid("SSID-GUEST5G");
            if (hasWifiPlus()) {
                response = sendGet(routerUrl + WIFI_5G_STUFF_URL);
                baseWifi5G = MitraStarVdslNewWebParser.mapWifiPlusInfo(response.body());
            } else {
                // Without WiFi Plus the 5 GHz entry is filled with hard-coded values, so it is set
                // even when there is no 5 GHz page to read.
                baseWifi5G.setBssid("FF:FF:FF:FF:FF:FF");
                baseWifi5G.setWifiSsid("**SSID**");
                baseWifi5G.setWifiPassword("PASSWORD");
            }

            both.setBaseWifi5G(baseWifi5G);

        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
        return both;
    }

    /**
     * The ssid is posted as the guest SSID. The form also re-sends the stored guest password,
     * because every guest field travels with the APOn toggle: enabled gives APOn=1, otherwise
     * APOn=0. The Peru body omits the RADIUS port and includes WPA2_Pre_Authentication only
     * without WiFi Plus. A non-200 reply is reported as LoginExpiredException.
     */
    @Override
    public void setNormalWifiGuestEnabled(boolean enabled, String ssid) throws LoginExpiredException, ConnectionAbortException {
        try {
            // Colombia and the fallback send the same text; Peru orders the fields differently.
            // Example: enabled true with ssid "My Net" yields "APOn=1" and "SSID=My+Net", since
            // URLEncoder turns spaces into '+'. In the Peru branch, hasWifiPlus may itself issue a
            // status-page GET while the body is being built.
            String postBody = Flavor.isColombia() ?
                    ("IsDelSSID=0&saveflag=1&APOn=" + (enabled ? 1 : 0) + "&SSID=" + URLEncoder.encode(ssid, "UTF-8") + "&HideSSID=0&WEP_Key1=&AuthMode=WPA2PSK&PreSharedKey=" + URLEncoder.encode(uxIntegration.getNormalWifiGuestPassword(), "UTF-8") + "&DefWEPKey=1&EncrypTypeMode=AES&CurSecurityMode=3&AutoWepKey=0&CurSSIDIdx=1&BssidNum=4&WPA2_Pre_Authentication=0&WLANCfgRadiusServerAddr=0.0.0.0&WLANCfgRadiusServerPort=1812&WLANCfgRadiusServerKey=&WLANCfgAuthenTimeout=1800&IsolateTrafficInSSIDFlag=0&IsolateTrafficBetweenSSIDFlag=0&IsolateTrafficBetweenSSIDAndLanFlag=0&Group_Key_Update_Timer=1800") :
                    Flavor.isPeru() ?
                            "APOn=" + (enabled ? 1 : 0) +
                                    "&AuthMode=WPA2PSK&AutoWepKey=0&BssidNum=4&CurSecurityMode=3&CurSSIDIdx=1&DefWEPKey=1&EncrypTypeMode=AES" +
                                    "&Group_Key_Update_Timer=1800&HideSSID=0&IsDelSSID=0&IsolateTrafficBetweenSSIDAndLanFlag=0" +
                                    "&IsolateTrafficBetweenSSIDFlag=0&IsolateTrafficInSSIDFlag=0&PreSharedKey=" + URLEncoder.encode(uxIntegration.getNormalWifiGuestPassword(), "UTF-8") +
                                    "&saveflag=1&SSID=" + URLEncoder.encode(ssid, "UTF-8") +
                                    "&WEP_Key1=&WLANCfgAuthenTimeout=1800&WLANCfgRadiusServerAddr=0.0.0.0&WLANCfgRadiusServerKey=" +
                                    (!hasWifiPlus() ? "&WPA2_Pre_Authentication=0" : "")
                            :

                            "IsDelSSID=0&saveflag=1&APOn=" + (enabled ? 1 : 0) + "&SSID=" + URLEncoder.encode(ssid, "UTF-8") + "&HideSSID=0&WEP_Key1=&AuthMode=WPA2PSK&PreSharedKey=" + URLEncoder.encode(uxIntegration.getNormalWifiGuestPassword(), "UTF-8") + "&DefWEPKey=1&EncrypTypeMode=AES&CurSecurityMode=3&AutoWepKey=0&CurSSIDIdx=1&BssidNum=4&WPA2_Pre_Authentication=0&WLANCfgRadiusServerAddr=0.0.0.0&WLANCfgRadiusServerPort=1812&WLANCfgRadiusServerKey=&WLANCfgAuthenTimeout=1800&IsolateTrafficInSSIDFlag=0&IsolateTrafficBetweenSSIDFlag=0&IsolateTrafficBetweenSSIDAndLanFlag=0&Group_Key_Update_Timer=1800";
            Response response = sendPost(routerUrl + WIFI_GUEST_CHANGE_URL, postBody);
            if (response.code() != 200) {
                throw new LoginExpiredException("Wrong response code: " + response.code());
            }
        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.e(LOG_TAG, "setNormalWifiGuestEnabled", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Always sends APOn=1, so setting the name also turns the guest network on, and the password
     * field is refilled from uxIntegration.getNormalWifiGuestPassword. A non-200 reply is reported
     * as LoginExpiredException. The Peru body never carries WPA2_Pre_Authentication or the RADIUS
     * port.
     */
    @Override
    public void setNormalWifiGuestSsid(String newSsid) throws LoginExpiredException, ConnectionAbortException {
        try {
            String data;
            if (Flavor.isColombia()) {
                // Same text as the fallback body further down.
                data = "IsDelSSID=0&saveflag=1&APOn=1&SSID=" + URLEncoder.encode(newSsid, "UTF-8") + "&HideSSID=0&WEP_Key1=&AuthMode=WPA2PSK&PreSharedKey=" + URLEncoder.encode(uxIntegration.getNormalWifiGuestPassword(), "UTF-8") + "&DefWEPKey=1&EncrypTypeMode=AES&CurSecurityMode=3&AutoWepKey=0&CurSSIDIdx=1&BssidNum=4&WPA2_Pre_Authentication=0&WLANCfgRadiusServerAddr=0.0.0.0&WLANCfgRadiusServerPort=1812&WLANCfgRadiusServerKey=&WLANCfgAuthenTimeout=1800&IsolateTrafficInSSIDFlag=0&IsolateTrafficBetweenSSIDFlag=0&IsolateTrafficBetweenSSIDAndLanFlag=0&Group_Key_Update_Timer=1800";
            } else {
                if (Flavor.isPeru()) {
                    data = "APOn=1" +
                            "&AuthMode=WPA2PSK&AutoWepKey=0&BssidNum=4&CurSecurityMode=3&CurSSIDIdx=1&DefWEPKey=1&EncrypTypeMode=AES" +
                            "&Group_Key_Update_Timer=1800&HideSSID=0&IsDelSSID=0&IsolateTrafficBetweenSSIDAndLanFlag=0" +
                            "&IsolateTrafficBetweenSSIDFlag=0&IsolateTrafficInSSIDFlag=0&PreSharedKey=" + URLEncoder.encode(uxIntegration.getNormalWifiGuestPassword(), "UTF-8") +
                            "&saveflag=1&SSID=" + URLEncoder.encode(newSsid, "UTF-8") +
                            "&WEP_Key1=&WLANCfgAuthenTimeout=1800&WLANCfgRadiusServerAddr=0.0.0.0&WLANCfgRadiusServerKey=";
                } else {
                    data = "IsDelSSID=0&saveflag=1&APOn=1&SSID=" + URLEncoder.encode(newSsid, "UTF-8") + "&HideSSID=0&WEP_Key1=&AuthMode=WPA2PSK&PreSharedKey=" + URLEncoder.encode(uxIntegration.getNormalWifiGuestPassword(), "UTF-8") + "&DefWEPKey=1&EncrypTypeMode=AES&CurSecurityMode=3&AutoWepKey=0&CurSSIDIdx=1&BssidNum=4&WPA2_Pre_Authentication=0&WLANCfgRadiusServerAddr=0.0.0.0&WLANCfgRadiusServerPort=1812&WLANCfgRadiusServerKey=&WLANCfgAuthenTimeout=1800&IsolateTrafficInSSIDFlag=0&IsolateTrafficBetweenSSIDFlag=0&IsolateTrafficBetweenSSIDAndLanFlag=0&Group_Key_Update_Timer=1800";
                }
            }
            Response response = sendPost(routerUrl + WIFI_GUEST_CHANGE_URL, data);
            if (response.code() != 200) {
                throw new LoginExpiredException("Wrong response code: " + response.code());
            }
        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.d(LOG_TAG, "setNormalWifiGuestSSID", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Sends the new password with the stored guest SSID and APOn=1, so it also turns the guest
     * network on. When the stored guest SSID is "N/A", the main SSID plus "_INV" is used instead,
     * so main SSID "Home" gives "Home_INV". An interrupt during the final wait ends up as
     * LoginExpiredException.
     */
    @Override
    public void setNormalWifiGuestPassword(String newPass) throws LoginExpiredException, ConnectionAbortException {
        try {
            String currentSsid = uxIntegration.getNormalWifiGuestSsid();
            if ("N/A".equals(currentSsid)) {
                currentSsid = uxIntegration.getNormalWifiSsid() + "_INV";
            }
            String data;
            if (Flavor.isColombia()) {
                // Same text as the fallback body further down.
                data = "IsDelSSID=0&saveflag=1&APOn=1&SSID=" + URLEncoder.encode(currentSsid, "UTF-8") + "&HideSSID=0&WEP_Key1=&AuthMode=WPA2PSK&PreSharedKey=" + URLEncoder.encode(newPass, "UTF-8") + "&DefWEPKey=1&EncrypTypeMode=AES&CurSecurityMode=3&AutoWepKey=0&CurSSIDIdx=1&BssidNum=4&WPA2_Pre_Authentication=0&WLANCfgRadiusServerAddr=0.0.0.0&WLANCfgRadiusServerPort=1812&WLANCfgRadiusServerKey=&WLANCfgAuthenTimeout=1800&IsolateTrafficInSSIDFlag=0&IsolateTrafficBetweenSSIDFlag=0&IsolateTrafficBetweenSSIDAndLanFlag=0&Group_Key_Update_Timer=1800";
            } else {
                if (Flavor.isPeru()) {
                    data = "APOn=1" +
                            "&AuthMode=WPA2PSK&AutoWepKey=0&BssidNum=4&CurSecurityMode=3&CurSSIDIdx=1&DefWEPKey=1&EncrypTypeMode=AES" +
                            "&Group_Key_Update_Timer=1800&HideSSID=0&IsDelSSID=0&IsolateTrafficBetweenSSIDAndLanFlag=0" +
                            "&IsolateTrafficBetweenSSIDFlag=0&IsolateTrafficInSSIDFlag=0&PreSharedKey=" + URLEncoder.encode(newPass, "UTF-8") +
                            "&saveflag=1&SSID=" + URLEncoder.encode(currentSsid, "UTF-8") +
                            "&WEP_Key1=&WLANCfgAuthenTimeout=1800&WLANCfgRadiusServerAddr=0.0.0.0&WLANCfgRadiusServerKey=";
                } else {
                    data = "IsDelSSID=0&saveflag=1&APOn=1&SSID=" + URLEncoder.encode(currentSsid, "UTF-8") + "&HideSSID=0&WEP_Key1=&AuthMode=WPA2PSK&PreSharedKey=" + URLEncoder.encode(newPass, "UTF-8") + "&DefWEPKey=1&EncrypTypeMode=AES&CurSecurityMode=3&AutoWepKey=0&CurSSIDIdx=1&BssidNum=4&WPA2_Pre_Authentication=0&WLANCfgRadiusServerAddr=0.0.0.0&WLANCfgRadiusServerPort=1812&WLANCfgRadiusServerKey=&WLANCfgAuthenTimeout=1800&IsolateTrafficInSSIDFlag=0&IsolateTrafficBetweenSSIDFlag=0&IsolateTrafficBetweenSSIDAndLanFlag=0&Group_Key_Update_Timer=1800";
                }
            }
            Response response = sendPost(routerUrl + WIFI_GUEST_CHANGE_URL, data);
            if (response.code() != 200) {
                throw new LoginExpiredException("Wrong response code: " + response.code());
            }
            // Reached only after a 200 reply; it delays the return by 2000 ms.
            Thread.sleep(2000);
        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.d(LOG_TAG, "setNormalWifiGuestPassword", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Posts the new password together with the stored main SSID from uxIntegration. Unlike the
     * guest writers, this method does not check the reply code, so only exceptions signal failure.
     */
    @Override
    public void setNormalWifiPassword(String newPass) throws LoginExpiredException, ConnectionAbortException {
        try {
            String data;
            if (Flavor.isColombia()) {
                // Colombia uses WPA2PSK with TKIPAES and includes Channel=0. Brasil and the
                // fallback use WPAPSKWPA2PSK with AES, and of those two only Brasil includes
                // Channel=0.
                data = "APOn=1&AuthMode=WPA2PSK&AutoWepKey=0&Channel=0&CurSecurityMode=3&DefWEPKey=1&EncrypTypeMode=TKIPAES" +
                        "&Group_Key_Update_Timer=1800&HideSSID=0&HtExtcha=1&IsolateTrafficBetweenSSIDAndLanFlag=0" +
                        "&IsolateTrafficBetweenSSIDFlag=0&IsolateTrafficInSSIDFlag=0&PreSharedKey=" + URLEncoder.encode(newPass, "UTF-8") +
                        "&saveflag=1&SSID=" + URLEncoder.encode(uxIntegration.getNormalWifiSsid(), "UTF-8") +
                        "&SSID_INDEX=0&WEP_Key1=&WLANCfgAuthenTimeout=1800&WLANCfgRadiusServerAddr=0.0.0.0&WLANCfgRadiusServerKey=&WLANCfgRadiusServerPort=1812" +
                        "&WPSConfStatus=2&WPSIsConfigured=1";
            } else {
                if (Flavor.isBrasil()) {
                    data = "saveflag=1&APOn=1&SSID=" + URLEncoder.encode(uxIntegration.getNormalWifiSsid(), "UTF-8") + "&SSID_INDEX=0&HideSSID=0&WEP_Key1=&AuthMode=WPAPSKWPA2PSK&PreSharedKey=" + URLEncoder.encode(newPass, "UTF-8") + "&DefWEPKey=1&EncrypTypeMode=AES&Channel=0&CurSecurityMode=3&AutoWepKey=0&HtExtcha=1&WPSIsConfigured=1&WPSConfStatus=2&WLANCfgRadiusServerAddr=0.0.0.0&WLANCfgRadiusServerPort=1812&WLANCfgRadiusServerKey=&WLANCfgAuthenTimeout=1800&IsolateTrafficInSSIDFlag=0&IsolateTrafficBetweenSSIDFlag=0&IsolateTrafficBetweenSSIDAndLanFlag=0&Group_Key_Update_Timer=1800";
                } else {
                    data = "saveflag=1&APOn=1&SSID=" + URLEncoder.encode(uxIntegration.getNormalWifiSsid(), "UTF-8") + "&SSID_INDEX=0&HideSSID=0&WEP_Key1=&AuthMode=WPAPSKWPA2PSK&PreSharedKey=" + URLEncoder.encode(newPass, "UTF-8") + "&DefWEPKey=1&EncrypTypeMode=AES&CurSecurityMode=3&AutoWepKey=0&HtExtcha=1&WPSIsConfigured=1&WPSConfStatus=2&WLANCfgRadiusServerAddr=0.0.0.0&WLANCfgRadiusServerPort=1812&WLANCfgRadiusServerKey=&WLANCfgAuthenTimeout=1800&IsolateTrafficInSSIDFlag=0&IsolateTrafficBetweenSSIDFlag=0&IsolateTrafficBetweenSSIDAndLanFlag=0&Group_Key_Update_Timer=1800";
                }
            }
            sendPost(routerUrl + WIFI_STUFF_URL, data);
        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.d(LOG_TAG, "setNormalWifiPassword", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Mirrors setNormalWifiPassword: the new SSID is sent with the stored main password. Brasil
     * has no branch of its own here, so it gets the fallback body, which has no Channel field. The
     * reply code is not checked.
     */
    @Override
    public void setNormalWifiSsid(String newSsid) throws LoginExpiredException, ConnectionAbortException {
        try {
            String data;
            if (Flavor.isColombia()) {
                data = "APOn=1&AuthMode=WPA2PSK&AutoWepKey=0&Channel=0&CurSecurityMode=3&DefWEPKey=1&EncrypTypeMode=TKIPAES" +
                        "&Group_Key_Update_Timer=1800&HideSSID=0&HtExtcha=1&IsolateTrafficBetweenSSIDAndLanFlag=0" +
                        "&IsolateTrafficBetweenSSIDFlag=0&IsolateTrafficInSSIDFlag=0&PreSharedKey=" + URLEncoder.encode(uxIntegration.getNormalWifiPassword(), "UTF-8") +
                        "&saveflag=1&SSID=" + URLEncoder.encode(newSsid, "UTF-8") +
                        "&SSID_INDEX=0&WEP_Key1=&WLANCfgAuthenTimeout=1800&WLANCfgRadiusServerAddr=0.0.0.0&WLANCfgRadiusServerKey=&WLANCfgRadiusServerPort=1812" +
                        "&WPSConfStatus=2&WPSIsConfigured=1";
            } else {
                data = "saveflag=1&APOn=1&SSID=" + URLEncoder.encode(newSsid, "UTF-8") + "&SSID_INDEX=0&HideSSID=0&WEP_Key1=&AuthMode=WPAPSKWPA2PSK&PreSharedKey=" + URLEncoder.encode(uxIntegration.getNormalWifiPassword(), "UTF-8") + "&DefWEPKey=1&EncrypTypeMode=AES&CurSecurityMode=3&AutoWepKey=0&HtExtcha=1&WPSIsConfigured=1&WPSConfStatus=2&WLANCfgRadiusServerAddr=0.0.0.0&WLANCfgRadiusServerPort=1812&WLANCfgRadiusServerKey=&WLANCfgAuthenTimeout=1800&IsolateTrafficInSSIDFlag=0&IsolateTrafficBetweenSSIDFlag=0&IsolateTrafficBetweenSSIDAndLanFlag=0&Group_Key_Update_Timer=1800";
            }
            sendPost(routerUrl + WIFI_STUFF_URL, data);
        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.d(LOG_TAG, "setNormalWifiSSID", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void set5GWifiGuestEnabled(boolean enabled, String ssid) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiGuestSsid(String newSsid) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiGuestPassword(String newPass) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    /**
     * Both bodies carry the same fields and the WiFi Plus SSID from uxIntegration. They differ in
     * field order and in WPSActiveFlag, which Colombia and Peru send as "WPSActiveFlag=" and the
     * rest as a bare "WPSActiveFlag". There is no hasWifiPlus guard, and the reply is not checked.
     */
    @Override
    public void set5GWifiPasword(String newPass) throws LoginExpiredException, ConnectionAbortException {
        try {
            String data;
            if (Flavor.isColombia() || Flavor.isPeru()) {
                data = "BeaconType=11i&Channel=0&EnableHideSsid=0&EnableScs=true&EnableSDfs=0&EnblAutoGenerateKeyPassphrase=0" +
                        "&PreSharedKey=" + URLEncoder.encode(newPass, "UTF-8") + "&SSID=" + URLEncoder.encode(uxIntegration.getWifiPlusSsid(), "UTF-8") +
                        "&SSID_INDEX=0&sysSubmit=Apply&WlEnbl=1&WpaAuthMode=psk2&WpaEncryMode=AESEncryption" +
                        "&WPSActiveFlag=";
            } else {
                data = "sysSubmit=Apply&WlEnbl=1&SSID=" + URLEncoder.encode(uxIntegration.getWifiPlusSsid(), "UTF-8") + "&SSID_INDEX=0&EnableHideSsid=0&Channel=0&WpaAuthMode=psk2&BeaconType=11i&EnblAutoGenerateKeyPassphrase=0&PreSharedKey=" + URLEncoder.encode(newPass, "UTF-8") + "&WPSActiveFlag&EnableSDfs=0&EnableScs=true&WpaEncryMode=AESEncryption";
            }
            sendPost(routerUrl + WIFI_5G_STUFF_URL, data);
        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.d(LOG_TAG, "set5GWifiPasword", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Colombia and the fallback match field for field, except that Colombia writes
     * "WPSActiveFlag=" with '='. Peru sends EnableSDfs=1 here, where set5GWifiPasword sends 0 for
     * Peru.
     */
    @Override
    public void set5GWifiSsid(String newSsid) throws LoginExpiredException, ConnectionAbortException {
        try {
            String data;
            if (Flavor.isColombia()) {
                data = "sysSubmit=Apply&WlEnbl=1&SSID=" + URLEncoder.encode(newSsid, "UTF-8") + "&SSID_INDEX=0&EnableHideSsid=0&Channel=0&WpaAuthMode=psk2&BeaconType=11i&EnblAutoGenerateKeyPassphrase=0" +
                        "&PreSharedKey=" + URLEncoder.encode(uxIntegration.getWifiPlusPassword(), "UTF-8") + "&WPSActiveFlag=&EnableSDfs=0&EnableScs=true&WpaEncryMode=AESEncryption";
            } else {
                if (Flavor.isPeru()) {
                    data = "BeaconType=11i&Channel=0&EnableHideSsid=0&EnableScs=true&EnableSDfs=1&EnblAutoGenerateKeyPassphrase=0" +
                            "&PreSharedKey=" + URLEncoder.encode(uxIntegration.getWifiPlusPassword(), "UTF-8") +
                            "&SSID=" + URLEncoder.encode(newSsid, "UTF-8") +
                            "&SSID_INDEX=0&sysSubmit=Apply&WlEnbl=1&WpaAuthMode=psk2&WpaEncryMode=AESEncryption" +
                            "&WPSActiveFlag=";
                } else {
                    data = "sysSubmit=Apply&WlEnbl=1&SSID=" + URLEncoder.encode(newSsid, "UTF-8") + "&SSID_INDEX=0&EnableHideSsid=0&Channel=0&WpaAuthMode=psk2&BeaconType=11i&EnblAutoGenerateKeyPassphrase=0&PreSharedKey=" + URLEncoder.encode(uxIntegration.getWifiPlusPassword(), "UTF-8") + "&WPSActiveFlag&EnableSDfs=0&EnableScs=true&WpaEncryMode=AESEncryption";
                }
            }

            sendPost(routerUrl + WIFI_5G_STUFF_URL, data);
        } catch (
                SocketException | SocketTimeoutException | SSLException e) {
            Log.d(LOG_TAG, "set5GWifiSsid", e);
            throw new ConnectionAbortException(e);
        } catch (
                Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Answered by uxIntegration.checkInternetStatus, without any request from this class to the
     * router.
     */
    @Override
    public boolean isInternetOn() throws LoginExpiredException {
        return uxIntegration.checkInternetStatus();
    }

    /**
     * Parsed from the status page by mapTelephoneOnFromStatus; any request or parse error becomes
     * LoginExpiredException.
     */
    @Override
    public boolean isTelephoneOn() throws LoginExpiredException {
        try {
            Response response1 = sendGet(routerUrl + DEVICE_INFO_SUMMARY);
            return MitraStarVdslNewWebParser.mapTelephoneOnFromStatus(response1.body());
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Reads the 2.4 GHz page for SSID index 0 and returns the channel the parser extracts.
     */
    @Override
    public int getNormalWifiChannel() throws LoginExpiredException {
        try {
            Response response = sendGet(routerUrl + WIFI_STUFF_URL + "?SSID_INDEX=0");
            return MitraStarVdslNewWebParser.mapChannelFromWifi(response.body());
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Peru and Brasil read the channel from the status page, and Chile reads it from
     * WIFI_PLUS_CHANNEL_CHILE with its own parser. For any other flavor, the
     * UnsupportedOperationException thrown inside the try is caught by the generic catch, so the
     * caller receives LoginExpiredException.
     */
    @Override
    public int getWifiPlusChannel() throws LoginExpiredException {
        try {
            if (Flavor.isPeru() || Flavor.isBrasil()) {
                Response response = sendGet(routerUrl + DEVICE_INFO_SUMMARY);
                return MitraStarVdslNewWebParser.mapChannelFromWifi5GnewFw(response.body());
            } else if (Flavor.isChile()) {
                Response response = sendGet(routerUrl + WIFI_PLUS_CHANNEL_CHILE);
                return MitraStarVdslNewWebParser.mapChannelFromWifi5GChile(response.body());
            }
            throw new UnsupportedOperationException();
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * The fiber state comes from the status page via mapFiberStatusFromDiagnostic.
     */
    @Override
    public FiberStatus isFiberOn() throws LoginExpiredException {
        try {
            Response response = sendGet(routerUrl + DEVICE_INFO_SUMMARY);
            return MitraStarVdslNewWebParser.mapFiberStatusFromDiagnostic(response.body());
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Makes one status-page GET. Peru uses the new-firmware cable parser and every other flavor
     * the other one; the array is whatever that parser returns.
     */
    @Override
    public boolean[] isCableOn() throws LoginExpiredException {
        try {
            boolean[] cableOn = null;
            Response response = sendGet(routerUrl + DEVICE_INFO_SUMMARY);
            if (Flavor.isPeru()) {
                cableOn = MitraStarVdslNewWebParser.mapCableResultFromDiagnosticNewFw(response.body());
            } else {
                cableOn = MitraStarVdslNewWebParser.mapCableResultFromDiagnostic(response.body());
            }
            return cableOn;
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Adds a parental-control block rule for one MAC. It reads the blocked list to count existing
     * rules, posts the rule with that count as CAEntry, then posts the save request. Responses are
     * not checked, and it returns true whenever no exception occurs.
     */
    @Override
    public boolean blockDeviceByMac(String mac) throws LoginExpiredException {
        try {
            String encodedMac = URLEncoder.encode(mac, "UTF-8");
            //Obtengo el numero de dispositivos bloqueados.
            Response response = sendGet(routerUrl + BLOCKED_DEVICES_LIST);
            // Example: with two rules already listed, the new rule is posted with CAEntry=2.
            int devices = MitraStarVdslNewWebParser.getNumberOfBlocked(response.body());
            //ordenes de bloqueo
            String data;
            // The MAC is URL-encoded once and used in both userselect and the rule name.
            // "AA:BB:CC:DD:EE:FF" becomes "AA%3ABB%3ACC%3ADD%3AEE%3AFF", so pcpname is MIWIFI_
            // followed by that text. The rule covers every day from 00:00 to 23:59.
            if (Flavor.isColombia()) {
                data = "secondKey=&applyflag=1&userselect=" + encodedMac +
                        "&PCPenableck=Enable&FWRCfg_Everyday_H=Yes&FWRCfg_Mon_H=No&FWRCfg_Tue_H=No&FWRCfg_Wed_H=No&FWRCfg_Thu_H=No&FWRCfg_Fri_H=No&FWRCfg_Sat_H=No&FWRCfg_Sun_H=No" +
                        "&PtCtrl_URL_1=&PtCtrl_URL_2=&PtCtrl_URL_3=&PtCtrl_URL_4=&PtCtrl_URL_5=&serviceAction=Block&CAEntry=" + devices + "&pcpname=MIWIFI_" + encodedMac + "&UserCustom=&FWRCfg_Start_hour=00&FWRCfg_Start_minute=00&FWRCfg_End_hour=23&FWRCfg_End_minute=59" +
                        "&check_service_H_1=&NetService_SEL_1=UserDefined&ProtocolSEL_1=TCP&port_set_1=&check_service_H_2=&NetService_SEL_2=UserDefined&ProtocolSEL_2=TCP&port_set_2=" +
                        "&check_service_H_3=No&NetService_SEL_3=UserDefined&ProtocolSEL_3=TCP&port_set_3=&check_service_H_4=No&NetService_SEL_4=UserDefined&ProtocolSEL_4=TCP&port_set_4=&check_service_H_5=No&NetService_SEL_5=UserDefined&ProtocolSEL_5=TCP&port_set_5=" +
                        "&check_service_H_6=No&NetService_SEL_6=UserDefined&ProtocolSEL_6=TCP&port_set_6=&check_service_H_7=No&NetService_SEL_7=UserDefined&ProtocolSEL_7=TCP&port_set_7=&check_service_H_8=No&NetService_SEL_8=UserDefined&ProtocolSEL_8=TCP&port_set_8=" +
                        "&check_service_H_9=No&NetService_SEL_9=UserDefined&ProtocolSEL_9=TCP&port_set_9=&check_service_H_10=No&NetService_SEL_10=UserDefined&ProtocolSEL_10=TCP&port_set_10=&check_service_H_11=No&NetService_SEL_11=UserDefined&ProtocolSEL_11=TCP&port_set_11=" +
                        "&check_service_H_12=No&NetService_SEL_12=UserDefined&ProtocolSEL_12=TCP&port_set_12=&SerRule1=hide&SerRule2=hide&SerRule3=hide&SerRule4=hide&SerRule5=hide&SerRule6=hide&SerRule7=hide&SerRule8=hide&SerRule9=hide&SerRule10=hide&SerRule11=hide&SerRule12=hide";
            } else {
                // Unlike Colombia, this body checks service rule 1 for TCP/UDP ports 1 to 65535,
                // sent encoded as "TCP%2FUDP" and "1%3A65535", and shows SerRule1. Colombia leaves
                // rules 1 and 2 blank and hides all twelve.
                data = "secondKey=&applyflag=1&userselect=" + encodedMac +
                        "&PCPenableck=Enable&FWRCfg_Everyday_H=Yes&FWRCfg_Mon_H=No&FWRCfg_Tue_H=No&FWRCfg_Wed_H=No&FWRCfg_Thu_H=No&FWRCfg_Fri_H=No&FWRCfg_Sat_H=No&FWRCfg_Sun_H=No" +
                        "&PtCtrl_URL_1=&PtCtrl_URL_2=&PtCtrl_URL_3=&PtCtrl_URL_4=&PtCtrl_URL_5=&serviceAction=Block&CAEntry=" + devices + "&pcpname=MIWIFI_" + encodedMac + "&UserCustom=&FWRCfg_Start_hour=00&FWRCfg_Start_minute=00&FWRCfg_End_hour=23&FWRCfg_End_minute=59" +
                        "&check_service_H_1=Yes&NetService_SEL_1=UserDefined&ProtocolSEL_1=TCP%2FUDP&port_set_1=1%3A65535&check_service_H_2=No&NetService_SEL_2=UserDefined&ProtocolSEL_2=TCP" +
                        "&port_set_2=&check_service_H_3=No&NetService_SEL_3=UserDefined&ProtocolSEL_3=TCP&port_set_3=&check_service_H_4=No&NetService_SEL_4=UserDefined&ProtocolSEL_4=TCP" +
                        "&port_set_4=&check_service_H_5=No&NetService_SEL_5=UserDefined&ProtocolSEL_5=TCP&port_set_5=&check_service_H_6=No&NetService_SEL_6=UserDefined&ProtocolSEL_6=TCP" +
                        "&port_set_6=&check_service_H_7=No&NetService_SEL_7=UserDefined&ProtocolSEL_7=TCP&port_set_7=&check_service_H_8=No&NetService_SEL_8=UserDefined&ProtocolSEL_8=TCP" +
                        "&port_set_8=&check_service_H_9=No&NetService_SEL_9=UserDefined&ProtocolSEL_9=TCP&port_set_9=&check_service_H_10=No&NetService_SEL_10=UserDefined&ProtocolSEL_10=TCP" +
                        "&port_set_10=&check_service_H_11=No&NetService_SEL_11=UserDefined&ProtocolSEL_11=TCP&port_set_11=&check_service_H_12=No&NetService_SEL_12=UserDefined&ProtocolSEL_12=TCP" +
                        "&port_set_12=&SerRule1=show&SerRule2=hide&SerRule3=hide&SerRule4=hide&SerRule5=hide&SerRule6=hide&SerRule7=hide&SerRule8=hide&SerRule9=hide&SerRule10=hide&SerRule11=hide&SerRule12=hide";
            }

            // The rule is posted first. The save request that follows carries no rule data and is
            // the same one unblockDeviceByMac sends after deleting.
            sendPost(routerUrl + PARENTAL_CONTROL, data);

            //acepto y guardo
            sendPost(routerUrl + PARENTAL_CONTROL, "sessionKey=&RuleIndex_active=Yes&PtCtrl_Save=1");
        } catch (Exception e) {
            Log.e(LOG_TAG, "blockDeviceByMac", e);
            throw new LoginExpiredException(e);
        }
        return true;
    }

    /**
     * Finds the rule index for the raw, unencoded mac with getParentalControlIndexForMac, posts a
     * delete for that index, then sends the same save request as blockDeviceByMac. Returns true
     * whenever no exception is thrown.
     */
    @Override
    public boolean unblockDeviceByMac(String mac) throws LoginExpiredException {
        try {
            Response response = sendGet(routerUrl + BLOCKED_DEVICES_LIST);
            int idx = MitraStarVdslNewWebParser.getParentalControlIndexForMac(mac, response.body());
            sendPost(routerUrl + PARENTAL_CONTROL, "sessionKey=&delFlag=1&delnum=" + idx);
            //acepto y guardo
            sendPost(routerUrl + PARENTAL_CONTROL, "sessionKey=&RuleIndex_active=Yes&PtCtrl_Save=1");
        } catch (Exception e) {
            Log.e(LOG_TAG, "unblockDeviceByMac", e);
            throw new LoginExpiredException(e);
        }
        return true;
    }

    /**
     * Reads the status page, records the model when one of the two WiFi Plus markers appears, then
     * parses the firmware version. Only Peru with MODEL_NAME_WITH_WIFI_PLUS tries
     * mapFirmwareVersion first, falling back to the new-firmware parser when that returns null.
     * Errors are printed and null is returned, so this method does not throw LoginExpiredException
     * despite declaring it.
     */
    @Override
    public String getFirmwareVersion() throws LoginExpiredException {
        try {
            String firmwareVersion = null;
            Response response = sendGet(routerUrl + DEVICE_INFO_SUMMARY);

            String page = response.body();
            // Unlike hasWifiPlus, this sets no MODEL_NAME_WITHOUT_WIFI_PLUS fallback, so a page
            // with neither marker leaves an earlier model value untouched.
            if (page.contains(MODEL_NAME_WITH_WIFI_PLUS)) {
                model = MODEL_NAME_WITH_WIFI_PLUS;
            } else if (page.contains(MODEL_NAME_E1C)) {
                model = MODEL_NAME_E1C;
            }

            if (Flavor.isPeru() && model.equals(MODEL_NAME_WITH_WIFI_PLUS)) {
                firmwareVersion = MitraStarVdslNewWebParser.mapFirmwareVersion(page);
                if (firmwareVersion == null) {
                    firmwareVersion = MitraStarVdslNewWebParser.mapFirmwareVersionNewFirmware(page);
                }
            } else {
                firmwareVersion = MitraStarVdslNewWebParser.mapFirmwareVersionNewFirmware(page);
            }
            return firmwareVersion;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Posts the restart form, then blocks the calling thread for 15 seconds. Errors, including an
     * interrupt during the wait, are only logged, so the method returns normally either way.
     */
    @Override
    @LoginRequired
    public void restartRouter() throws LoginExpiredException {
        try {
            sendPost(routerUrl + REBOOT_ROUTER, "restoreFlag=1&RestartBtn=RESTART");
            Thread.sleep(15000);
        } catch (Exception e) {
            Log.e("VDSMitra", "Error", e);
        }
    }

    /**
     * Returns the MACs parsed by mapBlockedDevices from the same list page that block and unblock
     * read.
     */
    @Override
    public Set<String> getBlockedMacs() throws LoginExpiredException {
        try {
            Response response = sendGet(routerUrl + BLOCKED_DEVICES_LIST);
            return MitraStarVdslNewWebParser.mapBlockedDevices(response.body());
        } catch (Exception e) {
            Log.e("VDSLMItra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Voice provisioning is read from the status page by mapVoiceProvisionedFromStatus.
     */
    @Override
    public boolean isVoiceProvisioned() throws LoginExpiredException {
        try {
            Response response1 = sendGet(routerUrl + DEVICE_INFO_SUMMARY);
            return MitraStarVdslNewWebParser.mapVoiceProvisionedFromStatus(response1.body());
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Rewrites the whole 2.4 GHz form with the stored SSID and password, inserting the channel as
     * a plain number, so channel 6 gives "Channel=6". Peru and Chile send WPSIsConfigured=0,
     * Colombia and the fallback send 1. Colombia uses WPA2PSK with AES here, while its
     * setNormalWifiPassword body uses TKIPAES. Replies are not checked.
     */
    @Override
    public void changeWifiChannel(int channel) throws LoginExpiredException, ConnectionAbortException {
        try {
            if (Flavor.isPeru()) {
                String data = "APOn=1&AuthMode=WPAPSKWPA2PSK&AutoWepKey=0&Channel="+channel+"&CurSecurityMode=3&DefWEPKey=1&EncrypTypeMode=AES" +
                        "&Group_Key_Update_Timer=1800&HideSSID=0&HtExtcha=1&IsolateTrafficBetweenSSIDAndLanFlag=0" +
                        "&IsolateTrafficBetweenSSIDFlag=0&IsolateTrafficInSSIDFlag=0&PreSharedKey="+URLEncoder.encode(uxIntegration.getNormalWifiPassword(), "UTF-8")+
                        "&saveflag=1&SSID="+URLEncoder.encode(uxIntegration.getNormalWifiSsid(), "UTF-8")+
                        "&SSID_INDEX=0&WEP_Key1=&WLANCfgAuthenTimeout=1800&WLANCfgRadiusServerAddr=0.0.0.0&WLANCfgRadiusServerKey=&WLANCfgRadiusServerPort=1812" +
                        "&WPSConfStatus=2&WPSIsConfigured=0";
                sendPost(routerUrl + WIFI_STUFF_URL, data);
            } else if (Flavor.isChile()) {
                String data = "saveflag=1&APOn=1&SSID=" + URLEncoder.encode(uxIntegration.getNormalWifiSsid(), "UTF-8") + "&SSID_INDEX=0&HideSSID=0&WEP_Key1=&AuthMode=WPAPSKWPA2PSK&PreSharedKey=" + URLEncoder.encode(uxIntegration.getNormalWifiPassword(), "UTF-8") + "&DefWEPKey=1&EncrypTypeMode=AES&Channel="+channel+"&CurSecurityMode=3&AutoWepKey=0&HtExtcha=1&WPSIsConfigured=0&WPSConfStatus=2&WLANCfgRadiusServerAddr=0.0.0.0&WLANCfgRadiusServerPort=1812&WLANCfgRadiusServerKey=&WLANCfgAuthenTimeout=1800&IsolateTrafficInSSIDFlag=0&IsolateTrafficBetweenSSIDFlag=0&IsolateTrafficBetweenSSIDAndLanFlag=0&Group_Key_Update_Timer=1800";
                sendPost(routerUrl + WIFI_STUFF_URL, data);
            } else if (Flavor.isColombia()) {
                String data = "saveflag=1&APOn=1&SSID=" + URLEncoder.encode(uxIntegration.getNormalWifiSsid(), "UTF-8") + "&SSID_INDEX=0&HideSSID=0&WEP_Key1=&AuthMode=WPA2PSK&PreSharedKey=" + URLEncoder.encode(uxIntegration.getNormalWifiPassword(), "UTF-8") + "&DefWEPKey=1&EncrypTypeMode=AES&Channel="+channel+"&CurSecurityMode=3&AutoWepKey=0&HtExtcha=1&WPSIsConfigured=1&WPSConfStatus=2&WLANCfgRadiusServerAddr=0.0.0.0&WLANCfgRadiusServerPort=1812&WLANCfgRadiusServerKey=&WLANCfgAuthenTimeout=1800&IsolateTrafficInSSIDFlag=0&IsolateTrafficBetweenSSIDFlag=0&IsolateTrafficBetweenSSIDAndLanFlag=0&Group_Key_Update_Timer=1800";
                sendPost(routerUrl + WIFI_STUFF_URL, data);
            }else {
                String data = "saveflag=1&APOn=1&SSID=" + URLEncoder.encode(uxIntegration.getNormalWifiSsid(), "UTF-8") + "&SSID_INDEX=0&HideSSID=0&WEP_Key1=&AuthMode=WPAPSKWPA2PSK&PreSharedKey=" + URLEncoder.encode(uxIntegration.getNormalWifiPassword(), "UTF-8") + "&DefWEPKey=1&EncrypTypeMode=AES&Channel="+channel+"&CurSecurityMode=3&AutoWepKey=0&HtExtcha=1&WPSIsConfigured=1&WPSConfStatus=2&WLANCfgRadiusServerAddr=0.0.0.0&WLANCfgRadiusServerPort=1812&WLANCfgRadiusServerKey=&WLANCfgAuthenTimeout=1800&IsolateTrafficInSSIDFlag=0&IsolateTrafficBetweenSSIDFlag=0&IsolateTrafficBetweenSSIDAndLanFlag=0&Group_Key_Update_Timer=1800";
                sendPost(routerUrl + WIFI_STUFF_URL, data);
            }
        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.d(LOG_TAG, "changeWifiChannel", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Exception", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Returns a constant prefix followed by model, which stays empty until hasWifiPlus or
     * getFirmwareVersion has filled it; this getter makes no request.
     */
    @Override
    public String getModel() {
        return "VDSL Mitrastar " + model;
    }

    /**
     * Detects the model once from the status page and caches it in model, so later calls answer
     * from the cache. If the request fails, model stays empty, false is returned and the next call
     * tries again. Only MODEL_NAME_WITH_WIFI_PLUS gives true; MODEL_NAME_E1C gives false here,
     * even though login's isWifiPlusModel treats it as WiFi Plus.
     */
    @Override
    @NoLoginRequired
    public boolean hasWifiPlus() {
        if (TextUtils.isEmpty(model)) {
            try {
                String page = sendGet(routerUrl + DEVICE_INFO_SUMMARY).body();
                if (page.contains(MODEL_NAME_WITH_WIFI_PLUS)) {
                    model = MODEL_NAME_WITH_WIFI_PLUS;
                } else if (page.contains(MODEL_NAME_E1C)) {
                    model = MODEL_NAME_E1C;
                } else {
                    model = MODEL_NAME_WITHOUT_WIFI_PLUS;
                }
            } catch (Exception e) {
                Log.e("MODELCHECK", "Error checking model", e);
            }
        }

        return MODEL_NAME_WITH_WIFI_PLUS.equals(model);
    }

    /**
     * Logs in, then reads the 5 GHz guest edit page for EditSSIDIdx=1. The checked WlEnable
     * checkbox must appear exactly as written, attribute order and spacing included. When it does,
     * the BSSID parsed by HguWebParser is stored upper-cased and true is returned. Login errors
     * propagate unchanged; later errors become LoginFailedException.
     */
    public boolean checkIsCliFw() throws LoginFailedException, LoginFailedPasswordErrorException, TooManyFailsException {
        login();

        try {
            String page = sendGet(routerUrl + "cgi-bin/wlan5_moreap_edit.cgi?EditSSIDIdx=1").body();
            if (page.contains("<input type=\"checkbox\" name=\"WlEnable\" checked>")) {
                Log.d("IsItCLI", "YES!!");

                // Example: a parsed "aa:bb:cc:dd:ee:ff" is stored as "AA:BB:CC:DD:EE:FF" in the
                // static field, where every instance sees it.
                second5gBssid = HguWebParser.mapHpnaBrasilSecond5gBssid(page).toUpperCase();
                Log.d("MitrastarSecond5GBSSID", second5gBssid);
                return true;

            } else {
                return false;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "checkIsCliFw", e);
            throw new LoginFailedException(e);
        }
    }

    /**
     * Reads the static field, so it returns what any instance's checkIsCliFw last stored, or null
     * if none has.
     */
    public String getSecond5gBssid() {
        return second5gBssid;
    }


    /**
     * Decides one device's type by precedence: the 5 GHz list beats the 2.4 GHz list, which beats
     * the ARP table, and the first match returns at once. Example: a MAC present in both station
     * lists becomes WIFI_PLUS with the 5 GHz RSSI. Ethernet matches set no RSSI. With no match the
     * type becomes UNKNOWN and the online flag is left as it was. The lists and the device's MAC
     * must be non-null.
     */
    public void setConnectionType(MapDevice mapDevice, List<WirelessStation> wirelessStationsList, List<WirelessStation> wirelessStationsList5G, List<ArpEntry> arpConnectedDevices) {
        String mapMac = mapDevice.getMac();
        for (WirelessStation ws : wirelessStationsList5G) {
            if (mapMac.equals(ws.getMac())) {
                mapDevice.setOnline(true);
                mapDevice.setConnectionType(ConnectionType.WIFI_PLUS);
                mapDevice.setRssi(ws.getRssi());
                return;
            }
        }
        for (WirelessStation ws : wirelessStationsList) {
            if (mapMac.equals(ws.getMac())) {
                mapDevice.setOnline(true);
                mapDevice.setConnectionType(ConnectionType.WIFI);
                mapDevice.setRssi(ws.getRssi());
                return;
            }
        }
        for (ArpEntry ae : arpConnectedDevices) {
            if (mapMac.equals(ae.getHwAddress())) {
                mapDevice.setOnline(true);
                mapDevice.setConnectionType(ConnectionType.ETHERNET);
                return;
            }
        }
        mapDevice.setConnectionType(ConnectionType.UNKNOWN);
    }

    /**
     * This and the overrides below answer with constants and make no router request: null for the
     * WAN MAC and the public IP, false for TV provisioning and TV state.
     */
    @Override
    public String getBrasilWanMac() {
        return null;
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
    public String publicIpAddress() throws LoginExpiredException {
        return null;
    }

}
