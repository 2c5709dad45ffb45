/*
 * Drives a router's web admin pages over HTTP: it logs in, then reads and changes Wi-Fi settings,
 * parental-control blocks, connected devices and channels by sending GETs to CGI pages and POSTing
 * form bodies, and it hands the returned HTML to MitraStarVdslHguColombiaWebParser for parsing.
 * login runs before the other calls: it clears requestHeader and stores the session cookie from
 * the login reply there. Two static fields are shared state: b10firmware, set by login, picks the
 * parental-control endpoint, and second5gBssid is filled by checkIsCliFw. Most failures come back
 * as LoginExpiredException, and the setters report socket, timeout and SSL errors as
 * ConnectionAbortException.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.hgu.colombia;

import android.util.Log;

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
import com.lordalin.es.miwifi.router.implementation.anotations.LoginRequired;
import com.lordalin.es.miwifi.router.implementation.anotations.NoLoginRequired;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.MitraStarVdslWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.parsers.HguWebParser;
import com.lordalin.es.miwifi.router.models.ArpEntry;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.WirelessStation;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

import javax.net.ssl.SSLException;

/**
 * Inherits sendGet, sendPost, requestHeader, routerUrl, loginPassword, uxIntegration and LOG_TAG
 * from the VDSL base class and overrides its router-specific calls.
 */
public class MitraStarVdslHguColombiaWebAccess extends MitraStarVdslWebAccess {

    /**
     * The same page is used twice during login: a GET reads the challenge and a POST sends the
     * credentials.
     */
    private static final String LOGIN_URL = "cgi-bin/logIn_mhs.cgi";
    private static final String LOGOUT_URL = "cgi-bin/passLogout.cgi";
    private static String DEVICE_INFO_SUMMARY = "cgi-bin/statusview.cgi";
    private static String WIFI_5G_STUFF_URL = "cgi-bin/wlan5_general.cgi";
    private static String WIFI_STUFF_URL = "cgi-bin/wlan_general.cgi";
    private static String WIFI_GUEST_CHANGE_URL = "cgi-bin/wlan_moreAP.cgi";
    /**
     * EditSSIDIdx=1 selects the guest network entry, and the guest setters post CurSSIDIdx=1 to
     * match it.
     */
    private static String WIFI_GUEST_URL = "cgi-bin/wlan_moreap_edit.cgi?EditSSIDIdx=1";
    private static String NETWORK_MAP = "cgi-bin/connection_icon_list.cgi";
    private static String NETWORK_MAP_5G_DEVICES = "cgi-bin/wlan5_staionInfo_list.cgi";
    private static String WIFI_CHANNEL_URL = "cgi-bin/mhs.cgi";

    private static String PARENTAL_CONTROL = "cgi-bin/pages/security/parentalcontrol/ParentalControl.html";
    private static String BLOCKED_DEVICES = "cgi-bin/PCP_list.cgi";
    private static String PARENTAL_CONTROL_B10 = "cgi-bin/ParentalControl.cgi";
    /**
     * getNetworkDevicesFromMap posts here before it reads NETWORK_MAP_5G_DEVICES.
     */
    private static String REFRESH_5G_DEVICES = "cgi-bin/pages/network/wireless5G/StaionInfo.html?ConfigState=UpdateStationInfo";

    private static String REBOOT_ROUTER = "cgi-bin/reboot.cgi";

    /**
     * A fixed user name. It is put in front of the password in the non-B10 login string, and
     * getRandomNumber searches for it as literal text.
     */
    private static final String USER = "1234";
    /**
     * Static, so every instance shares it. login only ever sets it to true, and block/unblock read
     * it to choose PARENTAL_CONTROL_B10 or PARENTAL_CONTROL.
     */
    private static boolean b10firmware = false;

    /**
     * Static and public. It stays null until checkIsCliFw finds the extra 5 GHz SSID enabled.
     */
    public static String second5gBssid;

    public MitraStarVdslHguColombiaWebAccess(String routerUrl,
                                             String loginPassword, RouterIntegration uxIntegration) {
        // Uses port 8000 when Flavor.isColombia() is true and 80 otherwise, and passes the same
        // flag on as the fifth argument.
        super(routerUrl, loginPassword, Flavor.isColombia() ? 8000 : 80, Flavor.isColombia(), uxIntegration);
    }

    @Override
    public void login() throws LoginFailedException, LoginFailedPasswordErrorException {
        // Clearing the headers drops any earlier cookie, so the login GET carries no old session.
        requestHeader.clear();
        try {

            String sessionKey;
            String postData;

            // This first body decides the firmware branch, and on the non-B10 branch it also
            // supplies the random number.
            Response loginPageResponse = sendGet(routerUrl + LOGIN_URL);

            if(this.colombiaFwB10(loginPageResponse.body())) {

                // The B10 branch fetches the login page a second time, feeds that body through
                // mapSidCo, and hashes "password:" plus the result. For example, password "abc"
                // and mapped value "X" give the MD5 of "abc:X".
                sessionKey = sendGet(routerUrl + LOGIN_URL).body();
                String md5encoded = Cipher.md5Hash(this.loginPassword + ":" + MitraStarVdslHguColombiaWebParser.mapSidCo(sessionKey));

                b10firmware = true;

                // On B10 firmware the hash goes in syspasswd, and sessionKey, fake_syspasswd and
                // syspasswd_1 are sent empty.
                postData = "sessionKey=" + "&submitValue=1" +
                        "&fake_syspasswd=" +
                        "&syspasswd_1=" +
                        "&syspasswd=" + md5encoded +
                        "&leaveBlur=0"+
                        "&Submit=Entrar";

            }else {

                String randomNumber = getRandomNumber(loginPageResponse.body());

                Log.d(LOG_TAG, "RandomNumber -> " + randomNumber);

                // Example: password "pw" and random number "77" give "1234@pw77", which is then
                // Base64-encoded.
                String codedPass = USER + "@" + this.loginPassword + randomNumber;

                String base64Pass = Base64Util.encode(codedPass);

                // The Base64 text is sent without its final character, and fake_syspasswd carries
                // a fixed literal on this branch.
                postData = "sessionKey=&submitValue=1&fake_syspasswd=" +
                        "e5Jb24e9" + "&syspasswd_1=&syspasswd=" +
                        base64Pass.substring(0, base64Pass.length() - 1) + "&Submit=Entrar";
            }

            Response loginSendResponse = sendPost(routerUrl + LOGIN_URL, postData);

            // Only the part before the first ';' is kept, so cookie attributes are dropped. When
            // there is no Set-Cookie header, requestHeader stays empty.
            String cookies = loginSendResponse.header("Set-Cookie");

            if (cookies != null) {
                requestHeader.put("Cookie", cookies.split(";")[0]);
            }

            // A 302, or a body pointing to the password-error page, counts as a wrong password.
            // This check runs before the 200 check, so a 302 is never reported as a generic
            // failure.
            if(loginSendResponse.code() == 302 || loginSendResponse.body().contains("URL=logIn_mhs_pw_error.cgi")){
                throw new LoginFailedPasswordErrorException();
            }

            if((loginSendResponse.code() != 200)){
                throw new LoginFailedException("Login conditions didn't match");
            }
        }catch (LoginFailedPasswordErrorException e) {
            throw e;
        } catch (LoginFailedException e) {
            throw e;
        } catch (Exception e){
            Log.e(LOG_TAG, "Exception", e);
            throw new LoginFailedException(e);
        }
    }

    /**
     * Takes the login page body, despite the parameter name. It scans line by line for the first
     * line calling encode("1234", passwd, removes the known prefix with its opening quote and the
     * closing "); and trims the rest. For example, `...encode("1234", passwd+"42");` gives "42".
     * It returns null when no line matches.
     */
    private String getRandomNumber(String sessionKey){

        Scanner scanner = new Scanner(sessionKey);

        String key = "document.getElementById(\"syspasswd\").value = encode(\"1234\", passwd";

        while (scanner.hasNextLine()) {

            String line = scanner.nextLine();

            if(line.contains("encode(\"1234\", passwd")){
                return line.replace(key + "+\"", "").replace("\");","").trim();
            }
        }

        return null;
    }

    @Override
    public void logout() {
        try {
            sendGet(routerUrl + LOGOUT_URL);
        } catch (Exception ex) {
            Log.e(getLogTag(),"Exception logout", ex);
        }
    }

    @Override
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
        List<MapDevice> mapDevices = new ArrayList<>();
        try {
            mapDevices.addAll(MitraStarVdslHguColombiaWebParser.mapNetworkMap(sendGet(routerUrl + NETWORK_MAP).body()));

            // The refresh POST comes before the station-list GET so the list is up to date. Its
            // response is ignored.
            sendPost(routerUrl + REFRESH_5G_DEVICES,
                    "saveflag=1&ConfigState=UpdateStationInfo&wlSsidIdx=0");

            Set<String> _5gDevices = MitraStarVdslHguColombiaWebParser.map5gDevices(sendGet(routerUrl + NETWORK_MAP_5G_DEVICES).body());

            for(MapDevice device: mapDevices){
                // MACs are compared with exact string equality, so both parsers have to produce
                // the same case and format.
                if(_5gDevices.contains(device.getMac())){
                    device.setConnectionType(ConnectionType.WIFI_PLUS);
                }
            }

            return mapDevices;

        } catch (Exception ex) {
            Log.e(getLogTag(), "Exception getting Devices", ex);
            throw new LoginExpiredException(ex);
        }
    }

    @Override
    public String getModel() {
        // Returns a fixed string whatever firmware was detected.
        return "HGU Mitrastar GPT-2741GNAC";
    }

    @Override
    public BothBaseWifi getBothBaseWifiConfiguration() throws LoginExpiredException {
        BothBaseWifi baseWifi = new BothBaseWifi();

        try {
            // A null 2.4 GHz SSID is treated as an expired session. That exception is thrown
            // inside the try, so the catch below wraps it in a new LoginExpiredException.
            BaseWifi wifi = MitraStarVdslHguColombiaWebParser.mapWifiInfoNewFirmware(sendGet(routerUrl + WIFI_STUFF_URL + "?SSID_INDEX=0").body());

            if (wifi.getWifiSsid() == null) {
                throw new LoginExpiredException("baseWifi.getWifiSsid() == null");
            }

            // Guest SSID details are added to the same BaseWifi object from the guest edit page.
            MitraStarVdslHguColombiaWebParser.fillGuestInfo(wifi,
                    sendGet(routerUrl + WIFI_GUEST_URL).body());

            baseWifi.setBaseWifi(wifi);

            BaseWifi wifi5G = MitraStarVdslHguColombiaWebParser.mapWifiPlusInfo(sendGet(routerUrl + WIFI_5G_STUFF_URL + "?SSID_INDEX=0").body());

            // The 5 GHz guest fields get fixed placeholder text and are not read from the router.
            wifi5G.setWifiGuestPassword("PASSWORD-GUEST5G");
            wifi5G.setWifiGuestSsid("SSID-GUEST5G");

            baseWifi.setBaseWifi5G(wifi5G);

            return baseWifi;
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void setNormalWifiGuestEnabled(boolean value, String ssid) throws LoginExpiredException, ConnectionAbortException {
        try {
            String postData = "IsDelSSID=0&saveflag=1" +
                    "&APOn=" + (value ? "1" : "0") +
                    "&SSID=" + URLEncoder.encode(ssid, "UTF-8") +
                    "&HideSSID=0&WEP_Key1=&AuthMode=WPA2PSK" +
                    "&PreSharedKey=" + URLEncoder.encode(uxIntegration.getNormalWifiGuestPassword(), "UTF-8") +
                    "&DefWEPKey=1" +
                    "&EncrypTypeMode=AES" +
                    "&CurSecurityMode=3" +
                    "&AutoWepKey=0" +
                    "&CurSSIDIdx=1&BssidNum=4&WPA2_Pre_Authentication=0" +
                    "&WLANCfgRadiusServerAddr=0.0.0.0&WLANCfgRadiusServerPort=1812&WLANCfgRadiusServerKey=" +
                    "&WLANCfgAuthenTimeout=1800&IsolateTrafficInSSIDFlag=0&IsolateTrafficBetweenSSIDFlag=0" +
                    "&IsolateTrafficBetweenSSIDAndLanFlag=0&Group_Key_Update_Timer=1800";

            Response response = sendPost(routerUrl + WIFI_GUEST_CHANGE_URL, postData);
            if(response.code() != 200) {
                throw new LoginExpiredException("Wrong response code: " + response.code());
            }

        } catch (SocketException | SocketTimeoutException | SSLException ex) {
            Log.e(LOG_TAG, "setNormalWifiGuestEnabled", ex);
            throw new ConnectionAbortException(ex);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void setNormalWifiGuestSsid(String value) throws LoginExpiredException, ConnectionAbortException{
        try {

            String postData = "IsDelSSID=0&saveflag=1" +
                    "&APOn=1&SSID="+ URLEncoder.encode(value, "UTF-8") +
                    "&HideSSID=0&WEP_Key1=&AuthMode=WPA2PSK" +
                    "&PreSharedKey="+ URLEncoder.encode(uxIntegration.getNormalWifiGuestPassword(), "UTF-8") +
                    "&DefWEPKey=1" +
                    "&EncrypTypeMode=AES" +
                    "&CurSecurityMode=3" +
                    "&AutoWepKey=0" +
                    "&CurSSIDIdx=1&BssidNum=4&WPA2_Pre_Authentication=0" +
                    "&WLANCfgRadiusServerAddr=0.0.0.0&WLANCfgRadiusServerPort=1812&WLANCfgRadiusServerKey=" +
                    "&WLANCfgAuthenTimeout=1800&IsolateTrafficInSSIDFlag=0&IsolateTrafficBetweenSSIDFlag=0" +
                    "&IsolateTrafficBetweenSSIDAndLanFlag=0&Group_Key_Update_Timer=1800";

            Response response = sendPost(routerUrl + WIFI_GUEST_CHANGE_URL, postData);

            if(response.code() != 200) {
                throw new LoginExpiredException("Wrong response code: " + response.code());
            }

        } catch (SocketException | SocketTimeoutException | SSLException ex) {
            Log.e(LOG_TAG, "setNormalWifiGuestSSID", ex);
            throw new ConnectionAbortException(ex);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void setNormalWifiGuestPassword(String value) throws LoginExpiredException, ConnectionAbortException{
        try {

            String normalWifiGuestSsid = uxIntegration.getNormalWifiGuestSsid();

            // "N/A" from uxIntegration means no guest SSID exists. A name is then made from the
            // main SSID, so "Home" becomes "Home_INV", and this post creates the guest network.
            if ("N/A".equals(normalWifiGuestSsid)) {
                // if no normal wifi guest was created, create it now
                normalWifiGuestSsid = uxIntegration.getNormalWifiSsid() + "_INV";
            }

            String postData = "IsDelSSID=0&saveflag=1" +
                    "&APOn=1&SSID="+ URLEncoder.encode(normalWifiGuestSsid, "UTF-8") +
                    "&HideSSID=0&WEP_Key1=&AuthMode=WPA2PSK" +
                    "&PreSharedKey="+URLEncoder.encode(value, "UTF-8") +
                    "&DefWEPKey=1" +
                    "&EncrypTypeMode=AES" +
                    "&CurSecurityMode=3" +
                    "&AutoWepKey=0" +
                    "&CurSSIDIdx=1&BssidNum=4&WPA2_Pre_Authentication=0" +
                    "&WLANCfgRadiusServerAddr=0.0.0.0&WLANCfgRadiusServerPort=1812&WLANCfgRadiusServerKey=" +
                    "&WLANCfgAuthenTimeout=1800&IsolateTrafficInSSIDFlag=0&IsolateTrafficBetweenSSIDFlag=0" +
                    "&IsolateTrafficBetweenSSIDAndLanFlag=0&Group_Key_Update_Timer=1800";

            Response response = sendPost(routerUrl + WIFI_GUEST_CHANGE_URL, postData);

            if(response.code() != 200) {
                throw new LoginExpiredException("Wrong response code: " + response.code());
            }

            // Holds the calling thread for 2 seconds after a 200 reply. An interruption lands in
            // the generic catch and becomes LoginExpiredException.
            Thread.sleep(2000);

        } catch (SocketException | SocketTimeoutException | SSLException ex) {
            Log.e(LOG_TAG, "setNormalWifiGuestPassword", ex);
            throw new ConnectionAbortException(ex);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }


    @Override
    public void setNormalWifiPassword(String value) throws LoginExpiredException, ConnectionAbortException{
        try {

            String postData = "saveflag=1&APOn=1" +
                    "&SSID=" + URLEncoder.encode(uxIntegration.getNormalWifiSsid(), "UTF-8") +
                    "&SSID_INDEX=0" +
                    "&HideSSID=0" +
                    "&WEP_Key1=&AuthMode=WPA2PSK" +
                    "&PreSharedKey=" + URLEncoder.encode(value, "UTF-8") +
                    "&DefWEPKey=1" +
                    "&EncrypTypeMode=AES" +
                    "&CurSecurityMode=3&AutoWepKey=0&HtExtcha=1&WPSIsConfigured=1" +
                    "&WPSConfStatus=2" +
                    "&WLANCfgRadiusServerAddr=0.0.0.0&WLANCfgRadiusServerPort=1812&WLANCfgRadiusServerKey=" +
                    "&WLANCfgAuthenTimeout=1800&IsolateTrafficInSSIDFlag=0&IsolateTrafficBetweenSSIDFlag=0" +
                    "&IsolateTrafficBetweenSSIDAndLanFlag=0&Group_Key_Update_Timer=1800";

            sendPost(routerUrl + WIFI_STUFF_URL, postData);

        } catch (SocketException | SocketTimeoutException | SSLException ex) {
            Log.e(LOG_TAG, "setNormalWifiPassword", ex);
            throw new ConnectionAbortException(ex);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void setNormalWifiSsid(String value) throws LoginExpiredException, ConnectionAbortException{
        try {

            String postData = "saveflag=1&APOn=1&SSID=" + URLEncoder.encode(value, "UTF-8") +
                    "&SSID_INDEX=0&HideSSID=0" +
                    "&WEP_Key1=&AuthMode=WPA2PSK" +
                    "&PreSharedKey=" + URLEncoder.encode(uxIntegration.getNormalWifiPassword(), "UTF-8") +
                    "&DefWEPKey=1&EncrypTypeMode=AES&CurSecurityMode=3&AutoWepKey=0&HtExtcha=1&WPSIsConfigured=1&WPSConfStatus=2" +
                    "&WLANCfgRadiusServerAddr=0.0.0.0&WLANCfgRadiusServerPort=1812&WLANCfgRadiusServerKey=" +
                    "&WLANCfgAuthenTimeout=1800&IsolateTrafficInSSIDFlag=0&IsolateTrafficBetweenSSIDFlag=0" +
                    "&IsolateTrafficBetweenSSIDAndLanFlag=0&Group_Key_Update_Timer=1800";

            sendPost(routerUrl + WIFI_STUFF_URL, postData);

        } catch (SocketException | SocketTimeoutException | SSLException ex) {
            Log.e(LOG_TAG, "setNormalWifiSSID", ex);
            throw new ConnectionAbortException(ex);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void set5GWifiPasword(String value) throws LoginExpiredException, ConnectionAbortException {

        try {
            String postData = "sysSubmit=Apply&WlEnbl=1&SSID=" + URLEncoder.encode(uxIntegration.getWifiPlusSsid(), "UTF-8") +
                    "&SSID_INDEX=0&EnableHideSsid=0&Channel=0&WpaAuthMode=psk2&BeaconType=11i&EnblAutoGenerateKeyPassphrase=0" +
                    "&PreSharedKey=" + URLEncoder.encode(value, "UTF-8") +
                    "&WPSActiveFlag&EnableSDfs=0&EnableScs=true&WpaEncryMode=AESEncryption";

            sendPost(routerUrl + WIFI_5G_STUFF_URL, postData);

        } catch (SocketException | SocketTimeoutException | SSLException ex) {
            Log.e(LOG_TAG, "set5GWifiPasword", ex);
            throw new ConnectionAbortException(ex);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void set5GWifiSsid(String value) throws LoginExpiredException, ConnectionAbortException{
        try {
            String postData = "sysSubmit=Apply&WlEnbl=1&SSID="+ URLEncoder.encode(value, "UTF-8") +
                    "&SSID_INDEX=0&EnableHideSsid=0&Channel=0&WpaAuthMode=psk2&BeaconType=11i" +
                    "&EnblAutoGenerateKeyPassphrase=0" +
                    "&PreSharedKey=" + URLEncoder.encode(uxIntegration.getWifiPlusPassword(), "UTF-8") +
                    "&WPSActiveFlag&EnableSDfs=0&EnableScs=true&WpaEncryMode=AESEncryption";

            sendPost(routerUrl + WIFI_5G_STUFF_URL, postData);

        } catch (SocketException | SocketTimeoutException | SSLException ex) {
            Log.e(LOG_TAG, "set5GWifiSsid", ex);
            throw new ConnectionAbortException(ex);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public boolean hasWifiPlus() {
        return true;
    }

    @Override
    public boolean blockDeviceByMac(String mac) throws LoginExpiredException {

        try {

            // The MAC is URL-encoded once, so "AA:BB" becomes "AA%3ABB". This form is used both
            // for userselect and inside the rule name "MIWIFI_" + mac.
            mac = URLEncoder.encode(mac, "UTF-8");

            String postData = "secondKey=&applyflag=1&userselect=" + mac + "&PCPenableck=Enable" +
                    "&FWRCfg_Everyday_H=Yes" +
                    "&FWRCfg_Mon_H=No&FWRCfg_Tue_H=No&FWRCfg_Wed_H=No&FWRCfg_Thu_H=No&FWRCfg_Fri_H=No&FWRCfg_Sat_H=No&FWRCfg_Sun_H=No" +
                    "&PtCtrl_URL_1=&PtCtrl_URL_2=&PtCtrl_URL_3=&PtCtrl_URL_4=&PtCtrl_URL_5=" +
                    "&serviceAction=Block" +
                    "&CAEntry=" + MitraStarVdslHguColombiaWebParser.getNumberOfBlocked(sendGet(routerUrl + BLOCKED_DEVICES).body()) +
                    "&pcpname=MIWIFI_" + mac +
                    "&UserCustom=&FWRCfg_Start_hour=00&FWRCfg_Start_minute=00&FWRCfg_End_hour=23&FWRCfg_End_minute=59" +
                    "&check_service_H_1=Yes&NetService_SEL_1=UserDefined&ProtocolSEL_1=TCP%2FUDP&port_set_1=1%3A65535" +
                    "&check_service_H_2=No&NetService_SEL_2=UserDefined&ProtocolSEL_2=TCP&port_set_2=" +
                    "&check_service_H_3=No&NetService_SEL_3=UserDefined&ProtocolSEL_3=TCP&port_set_3=" +
                    "&check_service_H_4=No&NetService_SEL_4=UserDefined&ProtocolSEL_4=TCP&port_set_4=" +
                    "&check_service_H_5=No&NetService_SEL_5=UserDefined&ProtocolSEL_5=TCP&port_set_5=" +
                    "&check_service_H_6=No&NetService_SEL_6=UserDefined&ProtocolSEL_6=TCP&port_set_6=" +
                    "&check_service_H_7=No&NetService_SEL_7=UserDefined&ProtocolSEL_7=TCP&port_set_7=" +
                    "&check_service_H_8=No&NetService_SEL_8=UserDefined&ProtocolSEL_8=TCP&port_set_8=" +
                    "&check_service_H_9=No&NetService_SEL_9=UserDefined&ProtocolSEL_9=TCP&port_set_9=" +
                    "&check_service_H_10=No&NetService_SEL_10=UserDefined&ProtocolSEL_10=TCP&port_set_10=" +
                    "&check_service_H_11=No&NetService_SEL_11=UserDefined&ProtocolSEL_11=TCP&port_set_11=" +
                    "&check_service_H_12=No&NetService_SEL_12=UserDefined&ProtocolSEL_12=TCP&port_set_12=" +
                    "&SerRule1=show&SerRule2=hide&SerRule3=hide&SerRule4=hide" +
                    "&SerRule5=hide&SerRule6=hide&SerRule7=hide&SerRule8=hide" +
                    "&SerRule9=hide&SerRule10=hide&SerRule11=hide&SerRule12=hide";

            // b10firmware keeps the value the last login set, so the endpoint follows the firmware
            // detected at login.
            if(b10firmware){
                sendPost(routerUrl + PARENTAL_CONTROL_B10, postData);
            }else{
                sendPost(routerUrl + PARENTAL_CONTROL, postData);
            }

        } catch (Exception e) {
            Log.e(LOG_TAG, "Error", e);
            throw new LoginExpiredException(e);
        }


        return true;
    }

    @Override
    public boolean unblockDeviceByMac(String mac) throws LoginExpiredException {
        try {

            // Looks up the router's own index for this MAC in the blocked list, and the POST below
            // deletes the rule at that index.
            String index = MitraStarVdslHguColombiaWebParser.getParentalControlIndexForMac(mac, sendGet(routerUrl + BLOCKED_DEVICES).body());

            String postData = "sessionKey=&delFlag=1&delnum=" + index;

            if(b10firmware){
                sendPost(routerUrl + PARENTAL_CONTROL_B10, postData);
            }else{
                sendPost(routerUrl + PARENTAL_CONTROL, postData);
            }

        } catch (Exception e) {
            Log.e(LOG_TAG, "Error", e);
            throw new LoginExpiredException(e);
        }
        return true;
    }

    @Override
    public Set<String> getBlockedMacs() throws LoginExpiredException {
        try {
            // The parser turns the blocked-rules list page into a set of MACs.
            return MitraStarVdslHguColombiaWebParser.mapBlockedDevices(sendGet(routerUrl + BLOCKED_DEVICES).body());
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public int getNormalWifiChannel() throws LoginExpiredException{
        try {
            // The 2.4 GHz channel is read from mhs.cgi.
            return MitraStarVdslHguColombiaWebParser.mapChannelFromWifiHguCo(sendGet(routerUrl + WIFI_CHANNEL_URL).body());
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public int getWifiPlusChannel() throws LoginExpiredException{
        try {
            // The 5 GHz channel is read from the status summary page, not from the 5 GHz settings
            // page.
            return MitraStarVdslHguColombiaWebParser.mapChannelFromWifi5GnewFw(sendGet(routerUrl + DEVICE_INFO_SUMMARY).body());
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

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

    @NoLoginRequired
    private boolean colombiaFwB10(String loginPage){
        try {
            return MitraStarVdslHguColombiaWebParser.isMD5Colombia(loginPage);
        } catch (Exception e) {
            Log.d("MitraStarRouter", "Error retrieving MD5");
        }

        return false;
    }

    /**
     * Logs in first, and login exceptions pass straight through. It then loads the extra 5 GHz
     * SSID edit page at index 1. If the WlEnable checkbox appears checked in exactly the literal
     * markup, it stores the uppercased second BSSID in the static field and returns true.
     * Otherwise it returns false and leaves the field as it was. Errors after login become
     * LoginFailedException.
     */
    public boolean checkIsCliFw() throws LoginFailedException,
            LoginFailedPasswordErrorException, TooManyFailsException {

        login();

        try {
            String responseString = sendGet(routerUrl + "cgi-bin/wlan5_moreap_edit.cgi?EditSSIDIdx=1").body();

            if (responseString.contains("<input type=\"checkbox\" name=\"WlEnable\" checked>")) {
                Log.d("IsItCLI", "YES!!");
                second5gBssid = HguWebParser.mapHpnaBrasilSecond5gBssid(responseString).toUpperCase();
                Log.d("MitrastarSecond5GBSSID", second5gBssid);
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            Log.e(LOG_TAG, "checkIsCliFw", ex);
            throw new LoginFailedException(ex);
        }
    }

    public String getSecond5gBssid(){
        // Returns the shared static value, which is null until checkIsCliFw has found the extra
        // SSID.
        return second5gBssid;
    }

    /**
     * Sets the device's type from the first list containing its MAC, checked in this order: 5 GHz,
     * 2.4 GHz, then the ARP table. A hit marks the device online, and wireless hits also copy the
     * RSSI. For example, a MAC in both wireless lists gets WIFI_PLUS, because 5 GHz is checked
     * first.
     */
    public void setConnectionType(MapDevice device, List<WirelessStation> wirelessStation2G,
                                  List<WirelessStation> wirelessStation5G, List<ArpEntry> device_info_arp_table) {
        String mac = device.getMac();

        for(WirelessStation wirelessStation: wirelessStation5G) {
            if (mac.equals(wirelessStation.getMac())) {
                device.setOnline(true);
                device.setConnectionType(ConnectionType.WIFI_PLUS);
                device.setRssi(wirelessStation.getRssi());
                return;
            }
        }

        for(WirelessStation wirelessStation: wirelessStation2G) {
            if (mac.equals(wirelessStation.getMac())) {
                device.setOnline(true);
                device.setConnectionType(ConnectionType.WIFI);
                device.setRssi(wirelessStation.getRssi());
                return;
            }
        }

        for(ArpEntry arpEntry: device_info_arp_table) {
            if (mac.equals(arpEntry.getHwAddress())) {
                device.setOnline(true);
                device.setConnectionType(ConnectionType.ETHERNET);
                return;
            }
        }

        // Nothing matched, so only the type changes and the online flag stays as it was.
        device.setConnectionType(ConnectionType.UNKNOWN);

    }
}
