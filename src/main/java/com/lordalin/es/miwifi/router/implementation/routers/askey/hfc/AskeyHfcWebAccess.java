/*
 * Talks to an Askey HFC router's web interface over HTTP. Each getter fetches one page relative to
 * routerUrl with sendGet and passes the HTML body to AskeyHfcWebParser. Each setter builds a
 * URL-encoded form body and posts it to a goform endpoint through sendPost. Nearly every request
 * or parse failure is rethrown as LoginExpiredException. Features the router lacks, such as the 5
 * GHz band, TV, voice and restart, return fixed values or null, do nothing, or throw
 * UnsupportedOperationException. Blocking and unblocking a MAC reads the current filter list,
 * edits it and posts the whole rule list back.
 */
package com.lordalin.es.miwifi.router.implementation.routers.askey.hfc;

import android.util.Log;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.implementation.routers.base.AbstractRouterWebAccess;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.WirelessStation;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.net.SocketException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AskeyHfcWebAccess extends AbstractRouterWebAccess {

    /**
     * Fixed user name sent as AskUsername on every login, whatever password the caller supplied.
     */
    private static String USER = "expert";
    /**
     * Page paths below are appended to routerUrl as they stand, fragment included. Read pages end
     * in .asp and write endpoints start with goform/.
     */
    private static String OVERVIEW_WIFI_ETH_PHONE = "overview.asp";
    private static String WIFI_READ_GENERAL_URL = "WifiGeneral.asp#sub=1";
    private static String GENERAL_STATUS_INFO = "Status.asp#sub=1";
    private static String GUEST_WIFI_READ_ANYTHING_URL = "WifiGuest.asp#sub=15";
    private static String WIFI_MODIFY_ANYTHING_URL = "goform/AskWifiGeneral";
    private static String GUEST_WIFI_MODIFY_ANYTHING_URL = "goform/AskWifiGuest";
    private static String MAC_FILTER_PARENTAL_CONTROL_READ_URL = "ParentalControl.asp";
    private static String MAC_FILTER_PARENTAL_CONTROL_MODIFY_URL = "goform/AskParentalControl";
    private static String VOIP_OVERVIEW_URL = "VoiceStatus.asp#sub=1&subSub=3";

    /**
     * Form endpoint that receives the AskUsername and AskPassword fields built in login.
     */
    private static String LOGIN_URL = "goform/AskLogin";

    /**
     * Super constructor.
     *
     * @param routerIPAddress IP Address of router.
     * @param routerPassword  Password for login
     * @param uxIntegration   reference to the invoking uxIntegration object.
     */
    public AskeyHfcWebAccess(String routerIPAddress, String routerPassword, RouterIntegration uxIntegration) {
        super(routerIPAddress, routerPassword, uxIntegration);
    }

    /**
     * Login into the router using the provided credentials.
     *
     * @throws LoginFailedException In case something went wrong while logging in.
     */
    @Override
    public void login() throws LoginFailedException {

        try {
            String unrecognizedNewPass = loginPassword;
            String recognizedNewPassword;

            // 12-character passwords not starting with '#' are reshuffled into the router's format
            if(!unrecognizedNewPass.startsWith("#") && unrecognizedNewPass.length() == 12){
                // The 12 characters are taken as six pairs and reordered, with '#', '@' and '*'
                // inserted. For example "abcdefghijkl" becomes "#cdabgh@efklij*". Any other
                // length, or a password already starting with '#', is sent unchanged.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("#");
                stringBuilder.append(unrecognizedNewPass.substring(2, 4));
                stringBuilder.append(unrecognizedNewPass.substring(0, 2));
                stringBuilder.append(unrecognizedNewPass.substring(6, 8));
                stringBuilder.append("@");
                stringBuilder.append(unrecognizedNewPass.substring(4, 6));
                stringBuilder.append(unrecognizedNewPass.substring(10, 12));
                stringBuilder.append(unrecognizedNewPass.substring(8, 10));
                stringBuilder.append("*");
                recognizedNewPassword = stringBuilder.toString();
            }else{
                recognizedNewPassword = unrecognizedNewPass;
            }
            // The password is URL-encoded so characters like '#', '@' and '*' survive the form
            // body; the fixed user name is inserted unencoded.
            String loginData = "AskUsername=" + USER + "&AskPassword=" + URLEncoder.encode(recognizedNewPassword, "UTF-8");
            String loginUrl = routerUrl + LOGIN_URL;
            // Failure is signalled only by an exception from encoding or from the post itself. The
            // response is logged, not inspected.
            Log.d("HFCAskeyLogin", sendPost(loginUrl, loginData).toString());
        } catch (Exception e) {
            Log.e("HFCAskey", "Login", e);
            throw new LoginFailedException(e);
        }
    }

    /**
     * Does nothing on this router.
     */
    @Override
    public void logout() {
        Log.d("Logout", "Does nothing");
        // doesnt logout
    }

    /*** DEVICES  ***/

    /**
     * Method to get the list of connected devices.
     *
     * @return List<MapDevice> the ethernet and wifi devices, one per MAC
     */
    @Override
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
        // Keyed by MAC so that a device reported both by cable and by wifi appears once in the
        // result.
        Map<String, MapDevice> devicesByMac = new HashMap<>();
        List<MapDevice> ethernetDevices;
        List<MapDevice> wifiDevices;
        try {
            // One page holds both the ethernet and the wifi DHCP client tables, so a single fetch
            // feeds both parsers.
            String body = sendGet(routerUrl + OVERVIEW_WIFI_ETH_PHONE).body();
            ethernetDevices = AskeyHfcWebParser.mapEthernetDhcpClientList(body);
            wifiDevices = AskeyHfcWebParser.mapWifiDhcpClientList(body);
        } catch (Exception e) {
            e.printStackTrace();
            // Any fetch or parse failure, not only an expired session, surfaces as
            // LoginExpiredException.
            throw new LoginExpiredException(e);
        }
        // Ethernet entries go in first and wifi entries second, so a MAC in both lists keeps the
        // wifi entry. The HashMap does not keep insertion order, so the returned list comes back
        // in arbitrary order.
        try{      //Merging two lists of devices to avoid duplicates
            for(MapDevice device :  ethernetDevices){
                devicesByMac.put(device.getMac(), device);
            }
            for(MapDevice device : wifiDevices){
                devicesByMac.put(device.getMac(), device);
            }
        }catch (Exception e){
            Log.e("Error", "Refreshing devices", e);
            throw new RuntimeException(e);
        }
        return new ArrayList<>(devicesByMac.values());
    }

    /**
     * Method to get authenticated or connected wireless stations
     *
     * @return List<WirelessStation> always empty on this router
     * @throws LoginExpiredException throws exception if session expired
     */
    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations() throws LoginExpiredException {
        // A fresh empty mutable list is returned on each call; no request is made.
        List<WirelessStation> wifiDevicesList = new ArrayList<>();
        return wifiDevicesList;
    }

    /**
     * Returns null rather than an empty list, so callers must check for null before iterating.
     */
    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations5G() throws LoginExpiredException {
        return null;
    }


    /*** WI-FI CONFIGURATION  ***/

    @Override
    public BothBaseWifi getBothBaseWifiConfiguration() throws LoginExpiredException {

        BaseWifi wifiInfo = new BaseWifi();
        String bssid = "";

        try {
            // The status page is fetched once for the BSSID and again for the SSID. The BSSID text
            // is passed through MapDevice.trimMac before storing.
            bssid = MapDevice.trimMac(AskeyHfcWebParser.mapWifiBssid(sendGet(routerUrl + GENERAL_STATUS_INFO).body()));
            String wifiSsid = AskeyHfcWebParser.mapWifiSsid(sendGet(routerUrl + GENERAL_STATUS_INFO).body());
            String wifiPasword = AskeyHfcWebParser.mapWifiPassword(sendGet(routerUrl + WIFI_READ_GENERAL_URL).body());

            // A single guest page body serves the guest SSID, password and enabled flag parsers,
            // so all three come from the same snapshot.
            String guestWifiInfo = sendGet(routerUrl + GUEST_WIFI_READ_ANYTHING_URL).body();
            String guestWifiSsid = AskeyHfcWebParser.mapGuestWifiSsid(guestWifiInfo);
            String guestWifiPassword = AskeyHfcWebParser.mapGuestWifiPassword(guestWifiInfo);
            boolean guestWifiEnable = AskeyHfcWebParser.mapGuestWifiEnabled(guestWifiInfo);

            wifiInfo.setBssid(bssid);
            wifiInfo.setWifiSsid(wifiSsid);
            wifiInfo.setWifiPassword(wifiPasword);
            wifiInfo.setWifiGuestSsid(guestWifiSsid);
            wifiInfo.setWifiGuestPassword(guestWifiPassword);
            wifiInfo.setWifiGuestOn(guestWifiEnable);
        } catch (Exception e) {
            Log.e("HFCAskey","Error", e);
            throw new LoginExpiredException(e);
        }
        BothBaseWifi myBothBaseWifi = new BothBaseWifi();
        // placeholder values, this router has no 5 GHz band
        BaseWifi wifi5Ghz  = new BaseWifi();
        wifi5Ghz.setWifiGuestPassword("*");
        wifi5Ghz.setWifiGuestSsid("**NOGUESTSHEIT**");
        wifi5Ghz.setBssid("FF:FF:FF:FF:FF:FF");
        wifi5Ghz.setWifiSsid("**NOSHEIT**");
        wifi5Ghz.setWifiPassword("CHANGEME");

        // The 5 GHz slot is always filled, so callers reading getBaseWifi5G never get null here.
        myBothBaseWifi.setBaseWifi5G(wifi5Ghz);
        myBothBaseWifi.setBaseWifi(wifiInfo);
        return myBothBaseWifi;

    }

    /**
     * Shared by every wifi and guest-wifi setter. Posts the form body to the given endpoint path
     * and then waits two seconds before returning.
     */
    private void changeWifiParameter(String postParams, String url) throws Exception {
        try {
            Log.d("GuestWiFi param changed",  sendPost(routerUrl + url, postParams).toString());
            // The two-second pause runs only after a post that returned normally, not after the
            // SocketException path.
            Thread.sleep(2000);
        } catch (SocketException soException){
            // A SocketException is logged and swallowed, so the caller sees the change as
            // successful. Any other exception becomes LoginExpiredException, which each caller
            // then wraps once more.
            Log.w("SocketException", "connection abort. Pero OK");
        } catch (Exception e) {
            Log.e("GuestWiFi param changed","Change", e);
            throw new LoginExpiredException(e);
        }
    }


    @Override
    public void setNormalWifiGuestEnabled(boolean active, String ssid) throws LoginExpiredException {

        try {
            // The router expects the on/off state as 1 or 0, and it is posted together with the
            // guest SSID in one form.
            int enabledval = active ? 1 : 0;
            String postParams = "AskWifiGuestOnOffValue=" + enabledval + "&AskWifiGuestSsid=" + URLEncoder.encode(ssid, "UTF-8");
            changeWifiParameter(postParams, GUEST_WIFI_MODIFY_ANYTHING_URL);
        } catch (Exception e) {
            e.printStackTrace();
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void setNormalWifiGuestSsid(String ssid) throws LoginExpiredException {

        try {
            // Only the SSID field is posted; the guest on/off state is not sent by this call.
            String postParams = "AskWifiGuestSsid=" + URLEncoder.encode(ssid, "UTF-8");
            changeWifiParameter(postParams, GUEST_WIFI_MODIFY_ANYTHING_URL);
        } catch (Exception e) {
            e.printStackTrace();
            throw new LoginExpiredException(e);
        }

    }

    @Override
    public void setNormalWifiGuestPassword(String password) throws LoginExpiredException {

        try {
            String newwifiguestpassword = "AskWifiGuestPassword=" + URLEncoder.encode(password, "UTF-8");
            // Every guest password change also posts the protection mode "wpa-tkip-aes", so the
            // mode is set alongside the password.
            String wifiguestwpamode = "&AskWifiGuestProtection=" + URLEncoder.encode("wpa-tkip-aes", "UTF-8");
            String postParams = newwifiguestpassword+wifiguestwpamode;
            changeWifiParameter(postParams, GUEST_WIFI_MODIFY_ANYTHING_URL);
        } catch (Exception e) {
            e.printStackTrace();
            throw new LoginExpiredException(e);
        }

    }

    @Override
    public void setNormalWifiPassword(String password) throws LoginExpiredException {

        try {
            // The main network uses the field name wifiPassword, unlike the Ask-prefixed guest
            // fields, and also resets the WPA mode to "wpa-tkip-aes".
            String newwifipassword = "wifiPassword=" + URLEncoder.encode(password, "UTF-8");
            String wifiwpamode = "&AskWifiWPASelect=" + URLEncoder.encode("wpa-tkip-aes", "UTF-8");
            String postParams = newwifipassword + wifiwpamode;
            changeWifiParameter(postParams, WIFI_MODIFY_ANYTHING_URL);
        } catch (Exception e) {
            e.printStackTrace();
            throw new LoginExpiredException(e);
        }

    }

    @Override
    public void setNormalWifiSsid(String ssid) throws LoginExpiredException {

        try {
            // Posts only the SSID field to the general wifi endpoint, followed by the two-second
            // wait in changeWifiParameter.
            String newwifissid = "AskWifiSsid=" + URLEncoder.encode(ssid, "UTF-8");
            changeWifiParameter(newwifissid, WIFI_MODIFY_ANYTHING_URL);
        } catch (Exception e) {
            e.printStackTrace();
            throw new LoginExpiredException(e);
        }

    }


    @Override
    public void set5GWifiGuestEnabled(boolean active, String ssid) throws LoginExpiredException {

        // Every 5 GHz setter throws the unchecked UnsupportedOperationException, not
        // LoginExpiredException. Callers catching only the declared exception will not stop it.
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiGuestSsid(String ssid) throws LoginExpiredException {

        throw new UnsupportedOperationException();

    }

    @Override
    public void set5GWifiGuestPassword(String password) throws LoginExpiredException {

        throw new UnsupportedOperationException();

    }

    @Override
    public void set5GWifiPasword(String password) throws LoginExpiredException {

        throw new UnsupportedOperationException();

    }

    @Override
    public void set5GWifiSsid(String ssid) throws LoginExpiredException {

        throw new UnsupportedOperationException();

    }


    /*** INTERNET CONFIGURATION  ***/

    /**************************
     *   *    NETWORK INFO    *   *
     **************************/

    /**
     * Whether internet is available, as reported by uxIntegration.
     *
     * @return true if internet is on
     */
    @Override
    public boolean isInternetOn() throws LoginExpiredException {
        boolean active;
        // Asks uxIntegration, not the router, so no HTTP request is made here.
        active = uxIntegration.checkInternetStatus();
        return active;
    }


    @Override
    public boolean isTelephoneOn() throws LoginExpiredException {
        boolean active;
        try{
            // Telephone state is read from the same overview page used for the device lists.
            active = AskeyHfcWebParser.mapTelephoneStatus(sendGet(routerUrl + OVERVIEW_WIFI_ETH_PHONE).body());
        } catch (Exception e) {
            e.printStackTrace();
            throw new LoginExpiredException(e);
        }
        return active;
    }

    @Override
    public int getNormalWifiChannel() throws LoginExpiredException {

        int channel;
        try {
            String channelStr = AskeyHfcWebParser.mapWifiChannel(sendGet(routerUrl + WIFI_READ_GENERAL_URL).body());
            // A channel text that is not a plain integer throws NumberFormatException, which the
            // catch below turns into LoginExpiredException.
            channel = Integer.parseInt(channelStr);
        } catch (Exception e) {
            e.printStackTrace();
            throw new LoginExpiredException(e);
        }
        return channel;
    }

    @Override
    public FiberStatus isFiberOn() throws LoginExpiredException {

        boolean active;
        FiberStatus ret;
        try{
            // The parser's boolean is mapped to only two FiberStatus values: GREAT when true,
            // DISCONNECTED otherwise.
            active = AskeyHfcWebParser.mapInternetStatus(sendGet(routerUrl + GENERAL_STATUS_INFO).body());
            if (active){
                ret = FiberStatus.GREAT;
            }else{
                ret = FiberStatus.DISCONNECTED;
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new LoginExpiredException(e);
        }
        return ret;

    }

    @Override
    public boolean isTvOn() throws LoginExpiredException {
        return false;
    }

    @Override
    public boolean isTVProvisioned() throws LoginExpiredException {
        return false;
    }

    @Override
    public boolean isVoiceProvisioned() throws LoginExpiredException {
        return false;
    }

    @Override
    public boolean[] isCableOn() throws LoginExpiredException {

        // The empty array is only a starting value. It is either replaced by the parser's result
        // or an exception is thrown, so it is never returned.
        boolean[] active = new boolean[0];
        try{
            active = AskeyHfcWebParser.mapLanPortInUse(sendGet(routerUrl + GENERAL_STATUS_INFO).body());
        } catch (Exception e) {
            e.printStackTrace();
            throw new LoginExpiredException(e);
        }
        return active;

    }

    @Override
    public boolean hasWifiPlus() {
        return false;
    }


    @Override
    public boolean blockDeviceByMac(String macToBlock) throws LoginExpiredException {
        
        // The list is a mutable copy of the router's current filter set, so the new MAC can be
        // appended to it.
        List<String> macsToBlock = getMacFilteredDevices();
        macsToBlock.add(macToBlock);
        // The whole rule list is rebuilt and posted, because the form replaces every rule rather
        // than adding one.
        String paramsToBlockDevice = blockedToUrl(macsToBlock);
        try {
            Log.d("Device blocked", sendPost(routerUrl + MAC_FILTER_PARENTAL_CONTROL_MODIFY_URL, paramsToBlockDevice).toString());
            Thread.sleep(2000);
        } catch (Exception e) {
            Log.e("Unable to block device", "Change", e);
            throw new LoginExpiredException(e);
        }
        return true;
    }

    @Override
    public boolean unblockDeviceByMac(String macToBlock) throws LoginExpiredException {
        List<String> macsToUnblock = getMacFilteredDevices();
        // Removal uses exact string equality, so the MAC must be written in the same form the
        // parser returns. An unknown MAC leaves the list unchanged and the same rules are posted
        // back.
        macsToUnblock.remove(macToBlock);
        String paramsToUnblockDevice = blockedToUrl(macsToUnblock);
        try {
            Log.d("Device unblocked", sendPost(routerUrl + MAC_FILTER_PARENTAL_CONTROL_MODIFY_URL, paramsToUnblockDevice).toString());
            Thread.sleep(2000);
        } catch (Exception e) {
            Log.e("Unable to unblock dev", "Change", e);
            throw new LoginExpiredException(e);
        }
        return true;
    }

    private List<String> getMacFilteredDevices() throws LoginExpiredException {

        // The Set from the parser is copied into an ArrayList so the block and unblock callers can
        // add or remove entries.
        Set<String> myNetworkDevices = new HashSet<>();
        try {
            myNetworkDevices = AskeyHfcWebParser.mapMacFilteredDevices(sendGet(routerUrl + MAC_FILTER_PARENTAL_CONTROL_READ_URL).body());
        } catch (Exception e) {
            e.printStackTrace();
            throw new LoginExpiredException(e);
        }
        return new ArrayList<>(myNetworkDevices);
    }

    /**
     * Builds the parental-control form body. Entry i of the list becomes rule i, with indices
     * starting at 0. An empty list yields only "AskAccessControlValue=1".
     */
    public String blockedToUrl(List<String> macsToBlock){

        String blockedDevices;
        blockedDevices = "AskAccessControlValue=1";

        // one all-day rule per MAC, named after the MAC itself
        for (int i = 1; i < macsToBlock.size()+1 ; i++) {
            // For index 0 and "AA:BB:CC:DD:EE:FF" this appends "&ruleName0=AA:BB:CC:DD:EE:FF",
            // then mac0Addr0=AA through mac5Addr0=FF, then the day and time fields.
            blockedDevices += "&ruleName" + (i - 1) + "=" + macsToBlock.get(i - 1);

            // Each MAC must have at least six colon-separated parts. Fewer makes mac[j] throw
            // ArrayIndexOutOfBoundsException, which is not caught here.
            String[] mac = macsToBlock.get(i - 1).split(":");
            for (int j = 0; j < 6; j++) {
                blockedDevices += "&mac" + j + "Addr" + (i - 1) + "=" + mac[j];
            }
            blockedDevices += "&daysOfWeek"+(i - 1)+"=Every Day";
            blockedDevices += "&timeFrom"+(i - 1)+"=00:00";
            blockedDevices += "&timeTo"+(i - 1)+"=23:59";
        }
        return blockedDevices;
    }

    @Override
    public String publicIpAddress() throws LoginExpiredException {
        // The public IP is not read on this router; null is returned without a request.
        return null;
    }

    @Override
    public String getFirmwareVersion() throws LoginExpiredException{

        String firmware;
        try {
            // The firmware string comes from the same status page used for the BSSID, model and
            // LAN ports.
            firmware = AskeyHfcWebParser.mapFirmwareVersion(sendGet(routerUrl + GENERAL_STATUS_INFO).body());
        } catch (Exception e) {
            e.printStackTrace();
            throw new LoginExpiredException(e);
        }
        return firmware;

    }

    public void changeNormalWifiSsidPasswordAtOnce(String ssid, String password) throws LoginExpiredException {
        try {
            // Sends password, SSID and WPA mode in one post, so the router is written once and
            // waits two seconds once instead of twice.
            String newwifipassword = "wifiPassword=" + URLEncoder.encode(password, "UTF-8");
            String newwifissid = "&AskWifiSsid=" + URLEncoder.encode(ssid, "UTF-8");
            String wifiwpamode = "&AskWifiWPASelect=" + URLEncoder.encode("wpa-tkip-aes", "UTF-8");
            String postParams = newwifipassword + newwifissid + wifiwpamode;
            changeWifiParameter(postParams, WIFI_MODIFY_ANYTHING_URL);
        } catch (Exception e) {
            e.printStackTrace();
            throw new LoginExpiredException(e);
        }
    }

    public void change5GWifiSsidPasswordAtOnce(String ssid, String password) throws LoginExpiredException {

        // Throws the unchecked UnsupportedOperationException, like the other 5 GHz setters.
        throw new UnsupportedOperationException();
    }

    @Override
    public Set<String> getBlockedMacs() throws LoginExpiredException {
        Set<String> blockedMacs;
        try {
            // Reads the same parental-control page as getMacFilteredDevices but returns the
            // parser's Set directly.
            blockedMacs= AskeyHfcWebParser.mapMacFilteredDevices(sendGet(routerUrl + MAC_FILTER_PARENTAL_CONTROL_READ_URL).body());
        } catch (Exception e) {
            e.printStackTrace();
            throw new LoginExpiredException(e);
        }
        return blockedMacs;
    }

    @Override
    public void changeWifiChannel(int wifiChannel) throws LoginExpiredException {

        try {
            // The channel number is sent as its decimal text; no range check is made before
            // posting.
            String wifiwchannel = "AskWifiChannelSelect=" + URLEncoder.encode(String.valueOf(wifiChannel), "UTF-8");
            changeWifiParameter(wifiwchannel, WIFI_MODIFY_ANYTHING_URL);
        } catch (Exception e) {
            e.printStackTrace();
            throw new LoginExpiredException(e);
        }

    }

    /**
     * The body is empty, so no request is sent and the router is not restarted.
     */
    @Override
    public void restartRouter() throws LoginExpiredException {

    }

    @Override
    public String getBrasilWanMac() {
        // Not available on this router; always null.
        return null;
    }

    @Override
    public int getWifiPlusChannel() throws LoginExpiredException {
        // No WiFi Plus on this router, so the channel is always 0, matching hasWifiPlus returning
        // false.
        return 0;
    }

    @Override
    public String getModel() {
        // Unlike the other getters, a failure here is printed and null is returned instead of
        // throwing LoginExpiredException.
        String model = null;
        try{
            String modelBody = AskeyHfcWebParser.mapModelName(sendGet(routerUrl + GENERAL_STATUS_INFO).body());
            // The parsed model name is prefixed with "HFC Askey ", so a body of "X" gives "HFC
            // Askey X".
            model = "HFC Askey "+ modelBody;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
