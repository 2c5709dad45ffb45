/*
 * Drives an Askey HFC cable router through its web admin pages over HTTP. Login posts the fixed
 * user name and a normalised password to a goform endpoint. Each read fetches an .asp page and
 * hands the HTML to AskeyHfcNewWebParser. Each write posts a URL-encoded form to a goform endpoint
 * and, in most setters, then pauses for two seconds. Many methods call hasWifiPlus, which re-reads
 * Status.asp through getModel on every call, to choose between single-band and dual-band (5 GHz)
 * behaviour. Most errors after login are rethrown as LoginExpiredException.
 */
package com.lordalin.es.miwifi.router.implementation.routers.askey.hfc;

import android.util.Log;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.HttpClientOldImpl;
import com.lordalin.es.miwifi.router.clients.Response;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedPasswordErrorException;
import com.lordalin.es.miwifi.router.exceptions.TooManyFailsException;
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
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLException;

public class AskeyHfcNewWebAccess extends AbstractRouterWebAccess {


    /**
     * Fixed user name sent as AskUsername on every login; only the password comes from the caller.
     */
    private static String USER = "expert";
    /**
     * Relative page paths appended directly to routerUrl with no separator: the goform paths are
     * only used with sendPost, the .asp pages only with sendGet.
     */
    private static String LOGIN_URL = "goform/AskLogin";
    private static String MAC_FILTER_PARENTAL_CONTROL_MODIFY_URL = "goform/AskParentalControl";
    private static String GUEST_WIFI_MODIFY_ANYTHING_URL = "goform/AskWifiGuest";
    private static String WIFI_MODIFY_ANYTHING_URL = "goform/AskWifiGeneral";
    private static String WIFI_CONNECTED_DEVICES = "WifiClients.asp";
    private static String OVERVIEW_WIFI_ETH_PHONE = "overview.asp";
    private static String GUEST_WIFI_READ_ANYTHING_URL = "WifiGuest.asp";
    private static String MAC_FILTER_PARENTAL_CONTROL_READ_URL = "ParentalControl.asp";
    private static String WIFI_READ_GENERAL_URL = "WifiGeneral.asp";
    private static String GENERAL_STATUS_INFO = "Status.asp";


    /**
     * Holds the last model string that getModel read successfully; getModel is its only writer.
     */
    private String model;

    /**
     * True only when the parsed model name is exactly TCG220-xG, because getModel prefixes "HFC
     * Askey ". Each call costs a GET of Status.asp, so methods that call it also make an extra
     * request.
     */
    @Override
    public boolean hasWifiPlus() {
        if (getModel().equals("HFC Askey TCG220-xG")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Always uses a new HttpClientOldImpl as the HTTP client; the remaining arguments go straight
     * to the base class.
     */
    public AskeyHfcNewWebAccess(String routerIp, String loginPassword, int routerPort, boolean isHttps,
                             RouterIntegration ux_integration) {
        super(routerIp, loginPassword, routerPort, isHttps, new HttpClientOldImpl(),
                ux_integration);
    }

    @Override
    public void login() throws LoginFailedException, TooManyFailsException, LoginFailedPasswordErrorException {
        try {
            String password = loginPassword;

            // A 12-character key without a leading '#' is converted. Any other length except 15 is
            // rejected before any request is sent. A 15-character key is sent unchanged, and a
            // 12-character key starting with '#' fails the length check.
            if (!loginPassword.startsWith("#") && loginPassword.length() == 12) {
                // 12-character key: reorder its pairs into the router's 15-character "#..@..*" password form
                password = '#' + loginPassword.substring(2, 4);
                password += loginPassword.substring(0, 2);
                password += loginPassword.substring(6, 8);
                password += "@";
                password += loginPassword.substring(4, 6);
                password += loginPassword.substring(10, 12);
                password += loginPassword.substring(8, 10);
                password += "*";
            } else if (loginPassword.length() != 15) {
                throw new LoginFailedPasswordErrorException();
            }


            // The password is URL-encoded because URLEncoder percent-encodes '#' and '@' in the
            // form body; the user name is sent without encoding.
            Response response = sendPost(routerUrl + LOGIN_URL,
                    "AskUsername=" +  USER +
                    "&AskPassword=" + URLEncoder.encode(password, "UTF-8"));

            Log.d("HFCAskeyLogin", response.toString());

            // Accepted when the status is 200, or otherwise when the Location header names
            // anything but /login.asp; only a non-200 reply that redirects back to /login.asp is
            // reported as a wrong password.
            if (response.code() == 200 || !response.header("Location").equals("/login.asp")) {

            } else {
                Log.w("Login", "login failed with " + response.code());
                throw new LoginFailedPasswordErrorException();
            }
        } catch (LoginFailedPasswordErrorException ex) {
            // Rethrown unchanged so callers can tell a rejected password apart; every other
            // exception from the try, such as a network or encoding error, is wrapped in
            // LoginFailedException below.
            Log.e("HFCAskey", "Wrong password", ex);
            throw ex;
        } catch (Exception ex) {
            Log.e("HFCAskey", "Login", ex);
            throw new LoginFailedException(ex);
        }
    }

    /**
     * Nothing is sent to the router here.
     */
    @Override
    public void logout() {

    }



    @Override
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
        // Keyed by MAC string, so a later put for the same MAC replaces an earlier device; MACs
        // that differ only in letter case stay as separate entries.
        Map<String, MapDevice> mappedDevices = new HashMap<>();
        List<MapDevice> ethernetParsedDevices;
        List<MapDevice> wifiParsedDevices;
        try {
            // A failure fetching or parsing overview.asp ends the call with LoginExpiredException
            // before any device is collected.
            String html = sendGet(routerUrl + OVERVIEW_WIFI_ETH_PHONE).body();

            ethernetParsedDevices = AskeyHfcNewWebParser.mapEthernetDhcpClientList(html);
            wifiParsedDevices = AskeyHfcNewWebParser.mapWifiDhcpClientList(html);


        } catch (Exception e) {
            e.printStackTrace();
            throw new LoginExpiredException(e);
        }

        try {
            // Dual-band models take their wireless clients from WifiClients.asp; other models use
            // the wireless DHCP list parsed from overview.asp.
            if(hasWifiPlus()) {
                String html2 = sendGet(routerUrl + WIFI_CONNECTED_DEVICES).body();

                Map<String, MapDevice> wifiDevices = AskeyHfcNewWebParser.mapWifiDeviceList(html2);
                Map<String, MapDevice> wifiDevices5g = AskeyHfcNewWebParser.map5gWifiDeviceList(html2);

                for (MapDevice mapDevice : ethernetParsedDevices) {
                    mappedDevices.put(mapDevice.getMac(), mapDevice);
                }

                // Insertion order decides which entry survives: a MAC seen on Ethernet and in the
                // 2.4 GHz list keeps the 2.4 GHz entry, and the 5 GHz list overrides both.
                for (MapDevice mapDevice : wifiDevices.values()) {
                    mappedDevices.put(mapDevice.getMac(), mapDevice);
                }
                for (MapDevice mapDevice : wifiDevices5g.values()) {
                    mappedDevices.put(mapDevice.getMac(), mapDevice);
                }
            } else {
                for (MapDevice mapDevice : ethernetParsedDevices) {
                    mappedDevices.put(mapDevice.getMac(), mapDevice);
                }

                // Wireless DHCP entries are added after the Ethernet ones, so they win for a
                // shared MAC.
                for (MapDevice mapDevice : wifiParsedDevices) {
                    mappedDevices.put(mapDevice.getMac(), mapDevice);
                }
            }
        } catch (Exception ex) {
            Log.e("Error", "Refreshing devices", ex);
            throw new LoginExpiredException(ex);
        }

        // Returned in HashMap iteration order, which does not follow the router's page order.
        return new ArrayList<>(mappedDevices.values());
    }

    /**
     * A new empty list on every call; no request is made.
     */
    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations() throws LoginExpiredException {
        return new ArrayList<>();
    }

    @Override
    public BothBaseWifi getBothBaseWifiConfiguration() throws LoginExpiredException {
        BothBaseWifi wifi = new BothBaseWifi();
        BaseWifi wifi24g = new BaseWifi();

        try {

            String bssid;
            String wifiSsid;
            String wifiPassword;
            String wifiGuestSsid;
            String wifiGuestPassword;

            boolean wifiGuestOn;

            // Status.asp is fetched again for each value read from it, so a 2.4 GHz read costs two
            // requests to that page, and dual-band models add two more.
            bssid = MapDevice.trimMac(
                    AskeyHfcNewWebParser.mapWifiBssid(sendGet(routerUrl + GENERAL_STATUS_INFO).body()));

            wifiSsid = AskeyHfcNewWebParser.mapWifiSsid(sendGet(routerUrl + GENERAL_STATUS_INFO).body());

            wifiPassword = AskeyHfcNewWebParser.mapWifiPassword(sendGet(routerUrl + WIFI_READ_GENERAL_URL).body());

            // The guest page is fetched once and parsed three times for its SSID, password and
            // on/off state.
            String htmlGuestPage = sendGet(routerUrl + GUEST_WIFI_READ_ANYTHING_URL).body();
            wifiGuestSsid = AskeyHfcNewWebParser.mapGuestWifiSsid(htmlGuestPage);
            wifiGuestPassword = AskeyHfcNewWebParser.mapGuestWifiPassword(htmlGuestPage);
            wifiGuestOn = AskeyHfcNewWebParser.mapGuestWifiEnabled(htmlGuestPage);

            BaseWifi wifi5g = new BaseWifi();

            // Only dual-band models read a 5 GHz BSSID, SSID and password; the same pages are
            // requested again for them.
            if (hasWifiPlus()) {
                String bssid5g = MapDevice.trimMac(
                        AskeyHfcNewWebParser.mapWifiBssid5g(sendGet(routerUrl + GENERAL_STATUS_INFO).body()));

                String wifiSsid5g = AskeyHfcNewWebParser.mapWifiSsid5g(sendGet(routerUrl + GENERAL_STATUS_INFO).body());

                String wifiPassword5g = AskeyHfcNewWebParser.mapWifiPassword5g(sendGet(routerUrl + WIFI_READ_GENERAL_URL).body());

                wifi5g.setBssid(bssid5g);
                wifi5g.setWifiSsid(wifiSsid5g);
                wifi5g.setWifiPassword(wifiPassword5g);
            } else {
                // Single-band models get these fixed values for the 5 GHz block, so the returned
                // object always has a non-null 5 GHz part.
                wifi5g.setBssid("FF:FF:FF:FF:FF:FF");
                wifi5g.setWifiSsid("**NOSHEIT**");
                wifi5g.setWifiPassword("CHANGEME");
            }


            // The 5 GHz guest SSID and password are always fixed values, whatever the model, and
            // the 5 GHz guest on/off flag is never set here.
            wifi5g.setWifiGuestPassword("*");
            wifi5g.setWifiGuestSsid("**NOGUESTSHEIT**");

            wifi24g.setBssid(bssid);
            wifi24g.setWifiSsid(wifiSsid);
            wifi24g.setWifiPassword(wifiPassword);
            wifi24g.setWifiGuestSsid(wifiGuestSsid);
            wifi24g.setWifiGuestPassword(wifiGuestPassword);
            wifi24g.setWifiGuestOn(wifiGuestOn);

            wifi.setBaseWifi5G(wifi5g);
            wifi.setBaseWifi(wifi24g);

            return wifi;
        } catch (Exception ex) {
            Log.e("HFCAskey", "Error", ex);
            throw new LoginExpiredException(ex);
        }
    }

    /**
     * Shared by most setters: posts the form, then waits two seconds. A SocketException or
     * SSLException from the post is logged and treated as success, and the wait is skipped in that
     * case. Any other exception, including an interrupted sleep, becomes LoginExpiredException.
     */
    private void changeWifiParameter(String postParams, String url) throws Exception {
        try {
            Log.d("GuestWiFi param changed", sendPost(routerUrl + url, postParams).toString());
            Thread.sleep(2000);
        } catch (SocketException | SSLException ex) {
            Log.w("SocketException", "connection abort. Pero OK");
        } catch (Exception ex) {
            Log.e("GuestWiFi param changed", "Change", ex);
            throw new LoginExpiredException(ex);
        }
    }

    @Override
    public void setNormalWifiGuestEnabled(boolean enabled, String guestSSID) throws LoginExpiredException {
        try {
            // Turning the guest network on or off always resends the SSID too. Example:
            // enabled=true and SSID "My Net" post
            // AskWifiGuestOnOffValue=1&AskWifiGuestSsid=My+Net, since URLEncoder turns a space
            // into '+'.
            changeWifiParameter("AskWifiGuestOnOffValue=" + ((enabled ? 1 : 0) + "&AskWifiGuestSsid=" + URLEncoder.encode(guestSSID, "UTF-8")), GUEST_WIFI_MODIFY_ANYTHING_URL);
        } catch (Exception e) {
            e.printStackTrace();
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void setNormalWifiGuestSsid(String value) throws LoginExpiredException {
        try {
            // Posts only the SSID field to the same guest endpoint used by the on/off toggle.
            changeWifiParameter("AskWifiGuestSsid=" + URLEncoder.encode(value, "UTF-8"), GUEST_WIFI_MODIFY_ANYTHING_URL);
        } catch (Exception e) {
            e.printStackTrace();
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void setNormalWifiGuestPassword(String value) throws LoginExpiredException {
        try {
            // The protection mode sent depends on the model: single-band gets wpa-tkip-aes,
            // dual-band gets wpa+wpa2, which URLEncoder sends as wpa%2Bwpa2.
            if (!hasWifiPlus()) {
                changeWifiParameter("AskWifiGuestPassword=" + URLEncoder.encode(value, "UTF-8") + "&" +
                        "AskWifiGuestProtection=" + URLEncoder.encode("wpa-tkip-aes", "UTF-8"), GUEST_WIFI_MODIFY_ANYTHING_URL);
            } else {
                changeWifiParameter("AskWifiGuestPassword=" + URLEncoder.encode(value, "UTF-8") + "&" +
                        "AskWifiGuestProtection=" + URLEncoder.encode("wpa+wpa2", "UTF-8"), GUEST_WIFI_MODIFY_ANYTHING_URL);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void setNormalWifiPassword(String value) throws LoginExpiredException {
        try {
            // Same model split as the guest password: the main network's WPA mode is resent with
            // every password change.
            if (!hasWifiPlus()) {
                changeWifiParameter("wifiPassword=" + URLEncoder.encode(value, "UTF-8") +
                        "&AskWifiWPASelect=" + URLEncoder.encode("wpa-tkip-aes", "UTF-8"), WIFI_MODIFY_ANYTHING_URL);
            } else {
                changeWifiParameter("wifiPassword=" + URLEncoder.encode(value, "UTF-8") +
                        "&AskWifiWPASelect=" + URLEncoder.encode("wpa+wpa2", "UTF-8"), WIFI_MODIFY_ANYTHING_URL);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void setNormalWifiSsid(String value) throws LoginExpiredException {
        try {
            changeWifiParameter("AskWifiSsid=" + URLEncoder.encode(value, "UTF-8"), WIFI_MODIFY_ANYTHING_URL);
        } catch (Exception e) {
            e.printStackTrace();
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void set5GWifiGuestEnabled(boolean enabled, String guestSSID) throws LoginExpiredException {
        // Unchecked and not wrapped, so callers see UnsupportedOperationException rather than
        // LoginExpiredException.
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiGuestSsid(String value) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiGuestPassword(String value) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiPasword(String value) throws LoginExpiredException {
        try {
            // Always sends wpa2-aes as the 5 GHz mode, whatever the model, and does not check
            // hasWifiPlus first.
            changeWifiParameter("AskWifi5GWPASelect=" + URLEncoder.encode("wpa2-aes", "UTF-8") +
                    "&wifi5GPassword=" + URLEncoder.encode(value, "UTF-8"), WIFI_MODIFY_ANYTHING_URL);
        } catch (Exception e) {
            e.printStackTrace();
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void set5GWifiSsid(String value) throws LoginExpiredException {
        try {
            changeWifiParameter("AskWifi5GSsid=" + URLEncoder.encode(value, "UTF-8"), WIFI_MODIFY_ANYTHING_URL);
        } catch (Exception e) {
            e.printStackTrace();
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public boolean isInternetOn() throws LoginExpiredException {

        // Asks the app integration rather than the router, so no router page is read here.
        return uxIntegration.checkInternetStatus();
    }

    @Override
    public boolean isVoiceProvisioned() throws LoginExpiredException {
        // Fixed answer; the router is not queried.
        return false;
    }

    @Override
    public boolean isTvOn() throws LoginExpiredException {
        return false;
    }

    @Override
    public boolean isTelephoneOn() throws LoginExpiredException {
        try {
            // Reads the same overview.asp page that supplies the device lists.
            return AskeyHfcNewWebParser.mapTelephoneStatus(sendGet(routerUrl + OVERVIEW_WIFI_ETH_PHONE).body());
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new LoginExpiredException(ex);
        }
    }

    @Override
    public int getNormalWifiChannel() throws LoginExpiredException {
        try {
            String wifiChann = AskeyHfcNewWebParser.mapWifiChannel(sendGet(routerUrl + WIFI_READ_GENERAL_URL).body());

            // Non-numeric channel text makes parseInt throw NumberFormatException, which the catch
            // turns into LoginExpiredException like any other failure.
            int wifiChannl = Integer.parseInt(wifiChann);

            return wifiChannl;
        } catch (Exception e) {
            e.printStackTrace();
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public int getWifiPlusChannel() throws LoginExpiredException {
        try {
            // Same page as the 2.4 GHz channel; the 5 GHz value goes through the same parse and
            // error path.
            String wifiPlusChann = AskeyHfcNewWebParser.mapWifiChannel5G(sendGet(routerUrl + WIFI_READ_GENERAL_URL).body());

            int wifiPlusChannl = Integer.parseInt(wifiPlusChann);

            return wifiPlusChannl;
        } catch (Exception e) {
            e.printStackTrace();
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public FiberStatus isFiberOn() throws LoginExpiredException {
        try {
            // Only two outcomes are produced here: GREAT when the parser reports the internet link
            // up, DISCONNECTED otherwise.
            if (AskeyHfcNewWebParser.mapInternetStatus(sendGet(routerUrl + GENERAL_STATUS_INFO).body())) {
                return FiberStatus.GREAT;
            } else {
                return FiberStatus.DISCONNECTED;
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new LoginExpiredException(e);
        }
    }


    @Override
    public boolean[] isCableOn() throws LoginExpiredException {
        try {
            // One Status.asp response feeds either parser; hasWifiPlus, which picks the parser,
            // still makes its own request.
            Response response = sendGet(routerUrl + GENERAL_STATUS_INFO);
            return hasWifiPlus() ?
                    AskeyHfcNewWebParser.mapLanPortInUseHFCPlus(response.body()) :
                    AskeyHfcNewWebParser.mapLanPortInUse(response.body());
        } catch (Exception e) {
            e.printStackTrace();
            throw new LoginExpiredException(e);
        }


    }

    @Override
    public boolean blockDeviceByMac(String addressMAC) throws LoginExpiredException {


        String postBuilder;

        try {
            // Builds one form that enables MAC filtering with URL filtering off. It posts the MAC
            // as given in addProfile and in lower case in MacFiller150, and sets all 168
            // addScheduleInput fields (letters A to X, each with suffix A to G) to 1.
            // addScheduleInputId is the current blocked count plus one: with two MACs already
            // blocked it is 3, and reading that count costs a GET of ParentalControl.asp.
            postBuilder = "AskMACTodEnable=" + "1" +
                    "&" + "AskURLFilterValue=" + "0" +
                    "&addProfile=" + URLEncoder.encode(addressMAC, "UTF-8") +
                    "&addScheduleInputAA=1&addScheduleInputBA=1&addScheduleInputCA=1&addScheduleInputDA=1&addScheduleInputEA=1&addScheduleInputFA=1&addScheduleInputGA=1&addScheduleInputHA=1&addScheduleInputIA=1&addScheduleInputJA=1&addScheduleInputKA=1&addScheduleInputLA=1&addScheduleInputMA=1&addScheduleInputNA=1&addScheduleInputOA=1&addScheduleInputPA=1&addScheduleInputQA=1&addScheduleInputRA=1&addScheduleInputSA=1&addScheduleInputTA=1&addScheduleInputUA=1&addScheduleInputVA=1&addScheduleInputWA=1&addScheduleInputXA=1&addScheduleInputAB=1&addScheduleInputBB=1&addScheduleInputCB=1&addScheduleInputDB=1&addScheduleInputEB=1&addScheduleInputFB=1&addScheduleInputGB=1&addScheduleInputHB=1&addScheduleInputIB=1&addScheduleInputJB=1&addScheduleInputKB=1&addScheduleInputLB=1&addScheduleInputMB=1&addScheduleInputNB=1&addScheduleInputOB=1&addScheduleInputPB=1&addScheduleInputQB=1&addScheduleInputRB=1&addScheduleInputSB=1&addScheduleInputTB=1&addScheduleInputUB=1&addScheduleInputVB=1&addScheduleInputWB=1&addScheduleInputXB=1&addScheduleInputAC=1&addScheduleInputBC=1&addScheduleInputCC=1&addScheduleInputDC=1&addScheduleInputEC=1&addScheduleInputFC=1&addScheduleInputGC=1&addScheduleInputHC=1&addScheduleInputIC=1&addScheduleInputJC=1&addScheduleInputKC=1&addScheduleInputLC=1&addScheduleInputMC=1&addScheduleInputNC=1&addScheduleInputOC=1&addScheduleInputPC=1&addScheduleInputQC=1&addScheduleInputRC=1&addScheduleInputSC=1&addScheduleInputTC=1&addScheduleInputUC=1&addScheduleInputVC=1&addScheduleInputWC=1&addScheduleInputXC=1&addScheduleInputAD=1&addScheduleInputBD=1&addScheduleInputCD=1&addScheduleInputDD=1&addScheduleInputED=1&addScheduleInputFD=1&addScheduleInputGD=1&addScheduleInputHD=1&addScheduleInputID=1&addScheduleInputJD=1&addScheduleInputKD=1&addScheduleInputLD=1&addScheduleInputMD=1&addScheduleInputND=1&addScheduleInputOD=1&addScheduleInputPD=1&addScheduleInputQD=1&addScheduleInputRD=1&addScheduleInputSD=1&addScheduleInputTD=1&addScheduleInputUD=1&addScheduleInputVD=1&addScheduleInputWD=1&addScheduleInputXD=1&addScheduleInputAE=1&addScheduleInputBE=1&addScheduleInputCE=1&addScheduleInputDE=1&addScheduleInputEE=1&addScheduleInputFE=1&addScheduleInputGE=1&addScheduleInputHE=1&addScheduleInputIE=1&addScheduleInputJE=1&addScheduleInputKE=1&addScheduleInputLE=1&addScheduleInputME=1&addScheduleInputNE=1&addScheduleInputOE=1&addScheduleInputPE=1&addScheduleInputQE=1&addScheduleInputRE=1&addScheduleInputSE=1&addScheduleInputTE=1&addScheduleInputUE=1&addScheduleInputVE=1&addScheduleInputWE=1&addScheduleInputXE=1&addScheduleInputAF=1&addScheduleInputBF=1&addScheduleInputCF=1&addScheduleInputDF=1&addScheduleInputEF=1&addScheduleInputFF=1&addScheduleInputGF=1&addScheduleInputHF=1&addScheduleInputIF=1&addScheduleInputJF=1&addScheduleInputKF=1&addScheduleInputLF=1&addScheduleInputMF=1&addScheduleInputNF=1&addScheduleInputOF=1&addScheduleInputPF=1&addScheduleInputQF=1&addScheduleInputRF=1&addScheduleInputSF=1&addScheduleInputTF=1&addScheduleInputUF=1&addScheduleInputVF=1&addScheduleInputWF=1&addScheduleInputXF=1&addScheduleInputAG=1&addScheduleInputBG=1&addScheduleInputCG=1&addScheduleInputDG=1&addScheduleInputEG=1&addScheduleInputFG=1&addScheduleInputGG=1&addScheduleInputHG=1&addScheduleInputIG=1&addScheduleInputJG=1&addScheduleInputKG=1&addScheduleInputLG=1&addScheduleInputMG=1&addScheduleInputNG=1&addScheduleInputOG=1&addScheduleInputPG=1&addScheduleInputQG=1&addScheduleInputRG=1&addScheduleInputSG=1&addScheduleInputTG=1&addScheduleInputUG=1&addScheduleInputVG=1&addScheduleInputWG=1&addScheduleInputXG=1" +
                    "&MacFiller150=" + URLEncoder.encode(
                        addressMAC.toLowerCase(), "UTF-8")
                    +
                    "&addScheduleInputId=" + URLEncoder.encode(String.valueOf(getBlockedMacs().size() + 1), "UTF-8");

        } catch (Exception e) {
            e.printStackTrace();
            throw new LoginExpiredException(e);
        }

        try {

            // Posted directly rather than through changeWifiParameter, so here a SocketException
            // is not ignored and becomes LoginExpiredException.
            Log.d("Device blocked", sendPost(routerUrl + MAC_FILTER_PARENTAL_CONTROL_MODIFY_URL, postBuilder).toString());


            Thread.sleep(2000);
        } catch (Exception ex) {
            Log.e("Unable to block device", "Change", ex);
            throw new LoginExpiredException(ex);
        }
        // True whenever the post and the wait did not throw; the router's reply is only logged.
        return true;
    }

    @Override
    public boolean unblockDeviceByMac(String addressMAC) throws LoginExpiredException {

        // The profile number is the 1-based position of the MAC in the iteration order of
        // getBlockedMacs, compared case-insensitively, so that order has to match the router's
        // profile numbering. Example: blocked set [AA, BB] and target bb give cont 2. A MAC that
        // is not found leaves cont at size plus one, which is still posted.
        int cont = 1;

        for (String mac : getBlockedMacs()) {
            if (addressMAC.toUpperCase().equals(mac.toUpperCase())) {
                break;
            }
            cont++;
        }

        // Removes the profile by its number alone, for example deleteProfile=2&ModifySchedule=1;
        // the MAC itself is not sent.
        String postBuilder = "deleteProfile=" + cont;
        postBuilder += "&ModifySchedule=1";

        try {
            Log.d("Device unblocked", sendPost(routerUrl + MAC_FILTER_PARENTAL_CONTROL_MODIFY_URL, postBuilder).toString());
            Thread.sleep(2000);
        } catch (Exception ex) {
            Log.e("Unable to unblock dvc", "Change", ex);
            throw new LoginExpiredException(ex);
        }
        return true;
    }

    @Override
    public boolean isTVProvisioned() throws LoginExpiredException {
        return false;
    }

    @Override
    public String getFirmwareVersion() throws LoginExpiredException {
        try {
            return AskeyHfcNewWebParser.mapFirmwareVersion(sendGet(routerUrl + GENERAL_STATUS_INFO).body());
        } catch (Exception e) {
            e.printStackTrace();
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Sets the SSID and password in one post and always sends wpa-tkip-aes, unlike
     * setNormalWifiPassword, which picks the mode by model.
     */
    public void changeNormalWifiSsidPasswordAtOnce(String ssid, String password) throws LoginExpiredException {
        try {
            changeWifiParameter("wifiPassword=" + URLEncoder.encode(password, "UTF-8") +
                    "&AskWifiSsid=" + URLEncoder.encode(ssid, "UTF-8") +
                    "&AskWifiWPASelect=" + URLEncoder.encode("wpa-tkip-aes", "UTF-8"), WIFI_MODIFY_ANYTHING_URL);
        } catch (Exception e) {
            e.printStackTrace();
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Unchecked UnsupportedOperationException, thrown before any request.
     */
    public void change5GWifiSsidPasswordAtOnce(String ssid, String password) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    /**
     * Does nothing; no request is sent to the router.
     */
    @Override
    public void restartRouter() throws LoginExpiredException {

    }

    @Override
    public String getBrasilWanMac() {
        // Returns null without contacting the router.
        return null;
    }

    @Override
    public String publicIpAddress() throws LoginExpiredException {
        return null;
    }

    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations5G() throws LoginExpiredException {
        // Returns null, whereas the 2.4 GHz variant returns an empty list.
        return null;
    }

    @Override
    public Set<String> getBlockedMacs() throws LoginExpiredException {
        try {
            // Read fresh from ParentalControl.asp on each call; both the block and unblock paths
            // rely on this for their counts and positions.
            return AskeyHfcNewWebParser.mapBlockedMacsList(sendGet(routerUrl + MAC_FILTER_PARENTAL_CONTROL_READ_URL).body());
        } catch (Exception e) {
            e.printStackTrace();
            throw new LoginExpiredException(e);
        }
    }


    @Override
    public void changeWifiChannel(int value) throws LoginExpiredException {
        try {
            // Sends only the channel selector field; only the 2.4 GHz channel field is named here.
            changeWifiParameter("AskWifiChannelSelect=" + URLEncoder.encode(String.valueOf(value), "UTF-8"), WIFI_MODIFY_ANYTHING_URL);
        } catch (Exception e) {
            e.printStackTrace();
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public String getModel() {
        // Builds "HFC Askey " plus the parsed model name. On failure the exception is only
        // printed, and the value from the last successful call is returned, null if none has
        // succeeded yet.
        String modelValue = null;
        try {
            modelValue = "HFC Askey " + AskeyHfcNewWebParser.mapModelName(sendGet(routerUrl + GENERAL_STATUS_INFO).body());
            // The field is updated only after the request and parse succeed, so a failed read
            // keeps the previous model.
            model = modelValue;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
