/*
 * Drives a router's web administration pages over HTTP, plus two commands over SSH, to log in,
 * list connected devices, read Wi-Fi and line status, and change SSIDs, passwords, channels and
 * device blocks. login builds a sessionKey post whose format depends on the Flavor and on
 * chileModelB19, then puts the returned Set-Cookie value into the inherited requestHeader map as
 * the Cookie header. Most write methods run in the same order: GET a configuration page, parse a
 * per-page sessionKey from its HTML, then send the change carrying that key. Read helpers log
 * their errors and return partial, null or default results. Many public methods wrap failures in
 * LoginExpiredException instead.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.fibre.hgu;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.JSCHClientImpl;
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
import com.lordalin.es.miwifi.router.implementation.anotations.Ssh;
import com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.AskeyHguWebParser;
import com.lordalin.es.miwifi.router.implementation.routers.base.AbstractRouterWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.parsers.HguWebParser;
import com.lordalin.es.miwifi.router.models.ArpEntry;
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
import java.util.Scanner;
import java.util.Set;

/**
 * Relies on the AbstractRouterWebAccess base class for routerUrl, ipMaybePort, loginPassword,
 * requestHeader, uxIntegration, LOG_TAG, sendGet and sendPost. Every path constant below is
 * appended straight to routerUrl, with no separator added here.
 */
public class MitraStarHguWebAccess extends AbstractRouterWebAccess {


    /**
     * Static, so the constructor's switch to "user" for four flavors affects every instance and is
     * never reset. It is the user in the plain Base64 login and the SSH user in runSshCommand.
     */
    private static String loginUser = "1234";

    /**
     * wlSsidIdx picks the SSID slot a page covers. Index 0 is used for the main 2.4 GHz network
     * and index 1 for its guest network, matching the wlSsidIdx values posted by
     * setNormalWifiPassword and setNormalWifiGuestPassword.
     */
    private static String WIFI_SECURITY_CONFIGURATION = "wlsecrefresh.wl?wlSsidIdx=0";
    private static String WIFI_GUEST_SECURITY_CONFIGURATION = "wlsecrefresh.wl?wlSsidIdx=1";
    private static String WIFI_BASIC_CONFIGURATION = "wlswitchinterface0.wl";
    private static String DIAGNOSTIC_FIBER_URL = "installation_ontpw.html";
    private static String DIAGNOSTIC_CABLE_URL = "diaglan.html";
    private static String REBOOT_ROUTER = "rebootinfo.cgi";
    private static String WIFI_TEF_CONFIGURATION = "mhs.html";
    private static String WIFI_5G_TEF_CHANGE_SSID_PASSWORD = "mhs_wifi5g.cmd";
    private static String WIFI_TEF_CHANGE_SSID_PASSWORD = "mhs_loging.cmd";
    private static String WAN_CONFIGURATION = "wancfg.cmd?action=view";
    private static String NORMAL_WIFI_ADVANCED = "wlcfgadv.html";
    /**
     * On the 5 GHz pages, slot 1 is read as the main network and slot 2 as the guest network. The
     * sessionKey parsed from these pages is taken at index 0 or 1 depending on the setting being
     * changed.
     */
    private static String WIFI_5G_BASIC_CONFIGURATION = "wlextsecrefresh.wl?wlSsidIdx=1";
    private static String WIFI_5G_GUEST_BASIC_CONFIGURATION = "wlextsecrefresh.wl?wlSsidIdx=2";
    private static String WIFI_5G_TEF_CONFIGURATION = "wifi5g.html";
    private static String NORMAL_WIFI_ADVANCED_CHANGE = "wlcfgadv.wl";
    private static String VOIP_CONFIGURATION = "voip/voip_sip_account.html";
    private static String NORMAL_WIFI_CONFIGURE = "wlcfg.wl";
    private static String WIFI_5G_CONFIGURE = "wlextcfg.wl";
    private static String RESET_ROUTER = "resetrouter.html";
    private static String ARP_DEVICES_URL = "arpview.cmd";
    private static String DHCP_INFO_URL = "dhcpinfo.html";


    private static String WIRELESS_STATIONS_URL = "wlstationlist.cmd";
    /**
     * The band-steering list is fetched only for the Brasil flavor with certain firmware, and its
     * HTML is appended to this one before parsing.
     */
    private static String WIRELESS_STATIONS_WIFIPLUS = "wlextstationlist.cmd?action=view&wlSsidIdx=1";
    private static String WIRELESS_STATIONS_WIFIPLUS_BAND_STEERING = "wlextstationlist.cmd?action=view&wlSsidIdx=2";

    /**
     * Only the B19 block path reads its sessionKey from this page. BLOCK_DEVICES serves the view,
     * add and remove actions for every flavor.
     */
    private static String BLOCK_DEVICE_SESSION_KEY = "todadd.html";
    private static String BLOCK_DEVICES = "todmngr.tod";
    /**
     * Used only by oldblockDeviceByMac and oldunblockDeviceByMac. WIFI_PLUS_MAC_FILTER is used by
     * the blockDevice and unBlockDevice helpers.
     */
    private static String FIREWALL_MAC_FILTER = "scmacaddflt.cmd";
    private static String WIFI_PLUS_MAC_FILTER = "wlextmacflt.cmd";
    private static String NORMAL_WIFI_MAC_FILTER = "wlmacflt.cmd";

    private static String NETWORK_MAP = "networkmapdev.cmd";
    private static String DEVICE_INFO_SUMMARY = "info.html";
    private static String DEVICE_INFO_ARGENTINA = "deviceinfo.html";


    private static final String HEADER_USER_AGENT = "Mozilla/5.0";
    private static final String HEADER_ACCEPT_LANGUAGE = "en-US,en;q=0.5";

    private static String LOGIN_URL = "login-login.cgi";


    /**
     * Null until checkIsCliFw finds the second 5 GHz interface enabled, then set to the
     * upper-cased BSSID. getBothBaseWifiConfiguration copies it onto the 2.4 GHz settings, so the
     * order of those calls decides whether a value appears.
     */
    public String second5gBssid;


    /**
     * The two headers go into requestHeader here, but the Argentina/Peru branch of login clears
     * that map, so they are gone for the rest of that session.
     */
    public MitraStarHguWebAccess(String ip, String loginPassword, RouterIntegration uxIntegration) {
        super(ip, loginPassword, uxIntegration);
        this.requestHeader.put("User-Agent", HEADER_USER_AGENT);
        this.requestHeader.put("Accept-Language", HEADER_ACCEPT_LANGUAGE);
        if (Flavor.isChile() || Flavor.isPeru() || Flavor.isColombia() || Flavor.isArgentina()) {
            loginUser = "user";
        }
    }

    @Override
    public void login() throws LoginFailedException, LoginFailedPasswordErrorException, TooManyFailsException {

        try {

            String post;
            // Three login formats exist. For Argentina and Peru, the key is Base64("admin:" +
            // md5Hash(sid + ":" + password)), where the sid is parsed from the root page. For
            // example, sid S and password P give Base64("admin:" + md5Hash("S:P")). Chile B19 uses
            // the same scheme with "user:" as the prefix. Every other case encodes loginUser + ":"
            // + password directly.
            if (Flavor.isArgentina() || Flavor.isPeru()) {

                // Clearing drops any old Cookie and the constructor's headers before the sid page
                // is fetched. Only the Cookie is put back after a successful login.
                requestHeader.clear();
                Response sidResponse = this.sendGet(this.routerUrl);
                String sidHtml = sidResponse.body();
                String loginString = MitraStarHguWebParser.mapSid(sidHtml) + ":" + loginPassword;
                String md5Of = Cipher.md5Hash(loginString);
                String encode = Base64Util.encode("admin:" + md5Of);
                post = "sessionKey=" + encode + "&pass=";
            } else {
                // chileModelB19 does its own GET of the root page, so this branch fetches the root
                // page twice: once to detect the model and once for the sid.
                if (Flavor.isChile() && chileModelB19()) {
                    Response sidResponse = this.sendGet(this.routerUrl);
                    String sidHtml = sidResponse.body();
                    String sid = MitraStarHguWebParser.mapSid(sidHtml);
                    String md5Of = Cipher.md5Hash(sid + ":" + loginPassword);
                    String encode = Base64Util.encode("user:" + md5Of);
                    post = "sessionKey=" + encode + "&pass=";
                } else {
                    // Example: loginUser "user" and password "pw" produce Base64 of the text
                    // "user:pw", sent as sessionKey with an empty pass field.
                    String loginString = loginUser + ":" + loginPassword;
                    String encode = Base64Util.encode(loginString);
                    post = "sessionKey=" + encode + "&pass=";
                }
            }

            // A 404 from the login endpoint is reported as a wrong password rather than as a
            // generic failure.
            Response loginResponse = this.sendPost(this.routerUrl + LOGIN_URL, post);
            if (loginResponse.code() == 404) {
                throw new LoginFailedPasswordErrorException();
            }

            Log.d("loginResponse", loginResponse.toString());
            String loginHtml = loginResponse.body();
            // The outcome is read from markers in the returned HTML. A lockout page reference
            // becomes TooManyFailsException and the password-error page becomes
            // LoginFailedPasswordErrorException. Any other body counts as success.
            if (loginHtml.contains("timerlock.html")) {
                Log.e("Login", "Timer. Try again later");
                throw new TooManyFailsException();
            }
            if (loginHtml.contains("logIn_mhs_pw_error.html")) {
                Log.e("Login", "PasswordError");
                throw new LoginFailedPasswordErrorException();
            }
            Log.d("loginHtml", loginHtml);
            // The cookie is stored only after both error checks pass, so a rejected login leaves
            // requestHeader as it was, or empty in the Argentina/Peru branch.
            String cookies = loginResponse.header("Set-Cookie");

            requestHeader.put("Cookie", cookies);
        } catch (LoginFailedPasswordErrorException lfex) {
            Log.e("Mitrastar", "Password Error");
            throw lfex;
        } catch (TooManyFailsException tmfex) {
            Log.e("Mitrastar", "Too many fails");
            throw tmfex;
        } catch (Exception ex) {
            Log.e("Mitrastar", "Login", ex);
            throw new LoginFailedException(ex);
        }
    }


    @Override
    public void logout() {
        // Only Argentina has a logout request. Clearing the headers afterwards discards the
        // session cookie. Errors are only logged.
        if (Flavor.isArgentina()) {
            try {
                this.sendGet(routerUrl + "logout.cmd");
                requestHeader.clear();
            } catch (Exception ex) {
                Log.e(LOG_TAG, "Error during logout", ex);
            }
        }
    }

    /**
     * The result is built from DHCP leases only. A device seen only in the station lists or in
     * ARP, with no lease, is not returned.
     */
    @Override
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {


        Map<String, MapDevice> cache = new HashMap<>();
        try {


            String prefix = this.uxIntegration.getNetworkStringPrefix();


            // Four requests run one after another. Each helper returns an empty or partial list on
            // error instead of throwing, so one failed page only loses that source's data.
            List<DHCPEntry> dhcpLeases = getDhcpLeases();
            List<WirelessStation> authenticatedWirelessStations = getAuthenticatedWirelessStations();
            List<WirelessStation> authenticatedWirelessStations5G = getAuthenticatedWirelessStations5G();
            List<ArpEntry> arpConnectedDevices = getArpDevices();





            for (DHCPEntry entry : dhcpLeases) {
                Log.d("DHCP",entry.toString());
                // The builder runs before the prefix filter, so a skipped lease still creates and
                // then discards a MapDevice.
                MapDevice mapDevice = MapDeviceBuilder.newBuilder().createMapDevice();

                // Leases with no IP, or whose IP does not start with the network prefix from
                // uxIntegration, are left out of the map.
                if(entry.getIp() == null || !entry.getIp().startsWith(prefix)){continue;}

                mapDevice.setIp(entry.getIp() == null ? "" : entry.getIp());
                mapDevice.setMac(entry.getMac());
                mapDevice.setHostname(entry.getHostname());
                // Each device starts offline. setConnectionType flips it online only when the MAC
                // shows up in a station list or in ARP.
                mapDevice.setOnline(false);
                setConnectionType(mapDevice, authenticatedWirelessStations, authenticatedWirelessStations5G, arpConnectedDevices);

                // Keyed by MAC, so a second lease with the same MAC replaces the first. A lease
                // with a null MAC makes mac.equals in setConnectionType throw, which surfaces as
                // LoginExpiredException.
                cache.put(mapDevice.getMac(), mapDevice);
            }


            // HashMap order is unspecified, so callers get devices in no particular order.
            return new ArrayList<>(cache.values());
        } catch (Exception ex) {
            Log.e("Error", "Refreshing devices", ex);
            // Any failure here is rethrown as LoginExpiredException. The helper calls above catch
            // their own errors and return whatever they parsed, possibly empty.
            throw new LoginExpiredException(ex);
        }
    }

    /**
     * Builds ARP entries from the arpview table: column 0 is the IP, column 1 is matched against
     * "Incomplete", and column 2 is the hardware address, normalised through MapDevice.trimMac.
     */
    private List<ArpEntry> getArpDevices() {

        List<ArpEntry> entries = new ArrayList<>();
        try {
            String prefix = this.uxIntegration.getNetworkStringPrefix();
            Response arp = this.sendGet(routerUrl + ARP_DEVICES_URL);
            String arpBody = arp.body();
            List<List<String>> tablelist = HguWebParser.mapTableRows(arpBody);
            for (List<String> row : tablelist) {
                if (row.get(0).startsWith(prefix)) {
                    // && binds tighter than ||, so every row passes for flavors other than
                    // Argentina and Peru. For those two flavors, rows whose second column contains
                    // "Incomplete" are dropped.
                    if (!Flavor.isArgentina() && !Flavor.isPeru() || !row.get(1).contains("Incomplete")) {
                        // The inner try skips a single bad entry. A row too short for get(1) fails
                        // outside it, ends the loop in the outer catch, and returns the entries
                        // collected so far.
                        try {
                            ArpEntry entry = new ArpEntry();

                            entry.setIpAddress(row.get(0));
                            entry.setHwAddress(MapDevice.trimMac(row.get(2)));
                            entries.add(entry);

                            Log.d("ARP", entry.toString());
                        } catch (Exception e) {
                            Log.e("MitraStarRouter", "Error", e);
                        }
                    }
                }
            }


        } catch (Exception e) {
            Log.e("Mitrastar", "ARP", e);
        }
        return entries;
    }



    /**
     * Checked in priority order: 5 GHz stations, then 2.4 GHz stations, then ARP. The first match
     * sets the connection type and returns. Matching uses exact equals, so the MAC strings from
     * DHCP, the station parsers and trimMac must share the same case and format to match.
     */
    public void setConnectionType(MapDevice mapDevice, List<WirelessStation> authenticatedWirelessStations, List<WirelessStation> authenticatedWirelessStations5G, List<ArpEntry> arpDevices) {

        String mac = mapDevice.getMac();
        for (WirelessStation wirelessStation5G : authenticatedWirelessStations5G) {
            if (mac.equals(wirelessStation5G.getMac())) {
                mapDevice.setOnline(true);
                mapDevice.setConnectionType(ConnectionType.WIFI_PLUS);
                // A station without an RSSI reading is given 0 instead of leaving the field unset.
                if(wirelessStation5G.getRssi()== null){
                    mapDevice.setRssi(0);
                }else {
                    mapDevice.setRssi(wirelessStation5G.getRssi());
                }
                return;
            }
        }
        for (WirelessStation wirelessStation : authenticatedWirelessStations) {
            if (mac.equals(wirelessStation.getMac())) {
                mapDevice.setOnline(true);
                mapDevice.setConnectionType(ConnectionType.WIFI);
                if(wirelessStation.getRssi()== null){
                    mapDevice.setRssi(0);
                }else{
                    mapDevice.setRssi(wirelessStation.getRssi());
                }

                return;
            }
        }

        for (ArpEntry arpEntry : arpDevices) {
            if (mac.equals(arpEntry.getHwAddress())) {
                mapDevice.setOnline(true);
                mapDevice.setConnectionType(ConnectionType.ETHERNET);
                return;
            }
        }

        // UNKNOWN leaves the online flag as the caller set it, which is false in
        // getNetworkDevicesFromMap.
        mapDevice.setConnectionType(ConnectionType.UNKNOWN);
    }


    /**
     * Column 1 of each DHCP row is upper-cased before it is passed on. The other three columns are
     * taken as they are. Despite the throws clause, errors are only logged and the rows parsed so
     * far are returned.
     */
    private List<DHCPEntry> getDhcpLeases() throws LoginExpiredException {
        List<DHCPEntry> dhcpEntries = new ArrayList<>();
        try {
            Response dhcpInfoBody = this.sendGet(this.routerUrl + DHCP_INFO_URL);
            String html = dhcpInfoBody.body();
            List<List<String>> tablelist = HguWebParser.mapTableRows(html);
            for (List<String> row : tablelist) {
                dhcpEntries.add(new DHCPEntry(row.get(0), row.get(1).toUpperCase(), row.get(2), row.get(3)));
            }

        } catch (Exception e) {
            Log.e("MitraStarRouter", "Error", e);
        }
        return dhcpEntries;
    }

    /**
     * Column 0 is upper-cased. Columns 1 and 2 go through Boolean.valueOf, which yields true only
     * for the text "true" in any case, so any other cell reads as false.
     */
    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations() throws LoginExpiredException {
        List<WirelessStation> wirelessStations = new ArrayList<>();
        try {
            Response macResponse = this.sendGet(this.routerUrl + WIRELESS_STATIONS_URL);
            String html = macResponse.body();


            List<List<String>> tablelist = HguWebParser.mapTableRows(html);
            for (List<String> row : tablelist) {
                wirelessStations.add(new WirelessStation(row.get(0).toUpperCase(), Boolean.valueOf(row.get(1)), Boolean.valueOf(row.get(2)), row.get(3), row.get(4)));
            }


        } catch (Exception e) {
            Log.e("MitraStarRouter", "Error", e);
        }
        return wirelessStations;
    }

    /**
     * Each parsed 5 GHz row becomes a station with only its identifier set, both flags false and
     * empty strings for the last two values.
     */
    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations5G() throws LoginExpiredException {
        List<WirelessStation> wirelessStations = new ArrayList<>();
        try {
            Response macResponse = this.sendGet(this.routerUrl + WIRELESS_STATIONS_WIFIPLUS);
            String html = macResponse.body();


            // Concatenating the second page lets a single parse pick up stations from both slots.
            // If getFirmwareVersion returns null, contains throws and the method returns an empty
            // list. That check also costs up to two extra requests to info.html.
            if (Flavor.isBrasil() && (getFirmwareVersion().contains("BR_g003_100VNZ0b28_2") || getFirmwareVersion().contains("BR_g003_100VNZ0b28"))) {
                macResponse = this.sendGet(this.routerUrl + WIRELESS_STATIONS_WIFIPLUS_BAND_STEERING);
                html += macResponse.body();
            }
            for (String row : MitraStarHguWebParser.mapTableRows5G(html)) {
                wirelessStations.add(new WirelessStation(row, false, false, "", ""));
            }


        } catch (Exception e) {
            Log.e("MitraStarRouter", "Error", e);
        }
        return wirelessStations;

    }


    /**
     * Either half may be null, because each getter returns null when its first parse fails. The
     * band-steering BSSID is copied only onto a non-null 2.4 GHz configuration.
     */
    @Override
    public BothBaseWifi getBothBaseWifiConfiguration() throws LoginExpiredException {

        BothBaseWifi bothBaseWifi = new BothBaseWifi();
        bothBaseWifi.setBaseWifi(getBaseWifiConfiguration());
        bothBaseWifi.setBaseWifi5G(getBaseWifiConfiguration5G());

        if(bothBaseWifi.getBaseWifi() != null) bothBaseWifi.getBaseWifi().setBandSteeringBssid(second5gBssid);

        return bothBaseWifi;
    }


    public BaseWifi getBaseWifiConfiguration() throws LoginExpiredException {
        BaseWifi baseWifi = null;
        try {

            // The responses of these two requests are discarded. The parsing below uses new
            // fetches of the same pages.
            this.sendGet(this.routerUrl + WIFI_BASIC_CONFIGURATION);
            this.sendGet(this.routerUrl + WIFI_SECURITY_CONFIGURATION);


            baseWifi = MitraStarHguWebParser.mapMitrastarWifiBasicConfiguration(this.sendGet(this.routerUrl + WIFI_BASIC_CONFIGURATION).body());
            String passwordWifiConfiguration = MitraStarHguWebParser.mapMitrastarWifiSecurityPassword(this.sendGet(this.routerUrl + WIFI_SECURITY_CONFIGURATION).body());
            // If any fetch after the basic parse fails, the object is still returned with the
            // fields filled so far, for example without the guest password.
            baseWifi.setWifiPassword(passwordWifiConfiguration);
            String guestPasswordWifiConfiguration = MitraStarHguWebParser.mapMitrastarWifiSecurityPassword(this.sendGet(this.routerUrl + WIFI_GUEST_SECURITY_CONFIGURATION).body());
            baseWifi.setWifiGuestPassword(guestPasswordWifiConfiguration);


        } catch (Exception e) {
            Log.e("MitraStarRouter", "Error", e);
        }
        return baseWifi;
    }

    /**
     * Reads slot 1 for the basic and security settings and slot 2 only for the guest password. A
     * failure before the first parse returns null, and a later failure returns the object without
     * its guest password.
     */
    public BaseWifi getBaseWifiConfiguration5G() throws LoginExpiredException {
        BaseWifi baseWifi = null;
        try {
            this.sendGet(this.routerUrl + WIFI_5G_BASIC_CONFIGURATION);
            this.sendGet(this.routerUrl + WIFI_SECURITY_CONFIGURATION);

            baseWifi = MitraStarHguWebParser.mapMitrastarWifi5GBasicSecurityConfiguration(this.sendGet(this.routerUrl + WIFI_5G_BASIC_CONFIGURATION).body());

            String guestPasswordWifi5GConfiguration = MitraStarHguWebParser.mapMitrastarWifiSecurityPassword(this.sendGet(this.routerUrl + WIFI_5G_GUEST_BASIC_CONFIGURATION).body());
            baseWifi.setWifiGuestPassword(guestPasswordWifi5GConfiguration);


        } catch (Exception e) {
            Log.e("MitraStarRouter", "Error", e);
        }
        return baseWifi;
    }


    @Override
    @LoginRequired
    public void setNormalWifiGuestEnabled(boolean enabled, String currentSsid) throws ConnectionAbortException, LoginExpiredException {
        try {


            String changeParams;
            // Peru posts a full set of radio and guest-slot fields (v1 to v3), with only v1's
            // enable flag and SSID taken from the arguments. Other flavors send just the v1 enable
            // flag and SSID. Example: enabled true and SSID "My Net" give
            // "&wlEnbl_wl0v1=1&wlSsid_wl0v1=My+Net", since URLEncoder turns a space into '+'.
            if (Flavor.isPeru()) {
                changeParams = "&wlEnableHspot=0&wlEnbl=1&wlHide=0&wlAPIsolation=0&wlCountry=PE&wlRegRev=20&wlMaxAssoc=64&wlDisableWme=0&wlEnableWmf=1" +
                        "&wlEnbl_wl0v1=" + (enabled ? 1 : 0) + "&wlSsid_wl0v1=" + URLEncoder.encode(currentSsid, "UTF-8") +
                        "&wlHide_wl0v1=0&wlAPIsolation_wl0v1=1&wlDisableWme_wl0v1=0&wlEnableWmf_wl0v1=1&wlMaxAssoc_wl0v1=16" +
                        "&wlEnbl_wl0v2=0&wlSsid_wl0v2=wl0_Guest2&wlHide_wl0v2=0&wlAPIsolation_wl0v2=1&wlDisableWme_wl0v2=0&wlEnableWmf_wl0v2=0&wlMaxAssoc_wl0v2=16" +
                        "&wlEnbl_wl0v3=0&wlSsid_wl0v3=wl0_Guest3&wlHide_wl0v3=0&wlAPIsolation_wl0v3=1&wlDisableWme_wl0v3=0&wlEnableWmf_wl0v3=0&wlMaxAssoc_wl0v3=16";
            } else {
                changeParams = "&wlEnbl_wl0v1=" + (enabled ? 1 : 0) + "&wlSsid_wl0v1=" + URLEncoder.encode(currentSsid, "UTF-8");
            }

            changeParameterNormalWIfi(changeParams);
            Log.d(LOG_TAG, "Sleep 5s");
            // Blocks the calling thread for five seconds after the change is accepted, before the
            // method returns.
            Thread.sleep(5000);
        } catch (SocketException | SocketTimeoutException ex) {
            Log.e(LOG_TAG, "setNormalWifiGuestEnabled", ex);
            throw new ConnectionAbortException(ex);
        } catch (Exception e) {
            Log.e(LOG_TAG, "setNormalWifiGuestEnabled", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Shared writer for 2.4 GHz slot 0: it fetches the basic page, takes sessionKey index 0, and
     * posts "wlSsidIdx=0&sessionKey=K&wlSyncNvram=1" followed by changeParams, which must
     * therefore start with '&'. Example: "&wlSsid=Home" gives
     * "wlSsidIdx=0&sessionKey=K&wlSyncNvram=1&wlSsid=Home".
     */
    private void changeParameterNormalWIfi(String changeParams) throws Exception {

        String refresh = HguWebParser.mapSessionKeyFromAdvancedWeb(this.sendGet(this.routerUrl + WIFI_BASIC_CONFIGURATION).body())[0];
        String params = "wlSsidIdx=0&sessionKey=" + refresh + "&wlSyncNvram=1" +
                changeParams;
        final Response response = sendPost(this.routerUrl + NORMAL_WIFI_CONFIGURE, params);

        // Any status other than 200 raises a RuntimeException with no message. The callers turn it
        // into LoginExpiredException.
        if (response.code() != 200) throw new RuntimeException();
    }

    @Override
    @LoginRequired
    public void setNormalWifiGuestSsid(String newSsid) throws ConnectionAbortException, LoginExpiredException {
        try {
            // The post goes through the slot-0 form, but the _wl0v1 suffix on the field name
            // addresses the guest SSID.
            changeParameterNormalWIfi("&wlSsid_wl0v1=" + URLEncoder.encode(newSsid, "UTF-8"));
            Log.d(LOG_TAG, "Sleep 5s");
            Thread.sleep(5000);
        } catch (SocketException | SocketTimeoutException ex) {
            Log.e(LOG_TAG, "setNormalWifiGuestSsid", ex);
            throw new ConnectionAbortException(ex);
        } catch (Exception e) {
            Log.e(LOG_TAG, "setNormalWifiGuestSsid", e);
            throw new LoginExpiredException(e);
        }
    }


    @Override
    @LoginRequired
    public void setNormalWifiGuestPassword(String newPassword) throws ConnectionAbortException, LoginExpiredException {
        try {
            // The key comes from the guest security page (slot 1) through the single-value
            // security parser, and the post names wlSsidIdx=1.
            String sessionKey = HguWebParser.mapSessionKeyFromAdvancedWebSecurity(this.sendGet(this.routerUrl + WIFI_GUEST_SECURITY_CONFIGURATION).body());
            // Besides the new key, the guest network is set to the fixed mode values listed here
            // (psk2, aes, WEP disabled), replacing whatever security mode it had before.
            String params = "wlSsidIdx=1&sessionKey=" + sessionKey + "&wlSyncNvram=1&wlWpaPsk=" + URLEncoder.encode(newPassword, "UTF-8") +
                    "&wlAuthMode=psk2&wlAuth=0&wlWpaGtkRekey=0&wlWep=disabled&wlWpa=aes&wlKeyBit=0&wlPreauth=0";

            final Response response = this.sendPost(this.routerUrl + NORMAL_WIFI_CONFIGURE, params);

            if (response.code() != 200) {
                throw new RuntimeException();
            }

            Log.d(LOG_TAG, "Sleep 5s");
            Thread.sleep(5000);
        } catch (SocketException | SocketTimeoutException ex) {
            Log.e(LOG_TAG, "setNormalWifiGuestPassword", ex);
            throw new ConnectionAbortException(ex);
        } catch (Exception e) {
            Log.e(LOG_TAG, "setNormalWifiGuestPassword", e);
            throw new LoginExpiredException(e);
        }

    }

    @Override
    @LoginRequired
    public void setNormalWifiPassword(String newPassword) throws ConnectionAbortException, LoginExpiredException {

        try {
            Response responsePassword = this.sendGet(this.routerUrl + WIFI_SECURITY_CONFIGURATION);
            String sessionKey = HguWebParser.mapSessionKeyFromAdvancedWebSecurity(responsePassword.body());
            // Only the passphrase is sent for slot 0. No auth-mode fields are included, unlike the
            // guest password change.
            String params = "wlSsidIdx=0&sessionKey=" + sessionKey + "&wlSyncNvram=1&wlWpaPsk=" + URLEncoder.encode(newPassword, "UTF-8");

            final Response changeBasicConfResponse = this.sendPost(this.routerUrl + NORMAL_WIFI_CONFIGURE, params);

            if (changeBasicConfResponse.code() != 200) {
                throw new RuntimeException();
            }
            Log.d(LOG_TAG, "Sleep 5s");
            Thread.sleep(5000);
        } catch (SocketException | SocketTimeoutException ex) {
            Log.e(LOG_TAG, "setNormalWifiPassword", ex);
            throw new ConnectionAbortException(ex);
        } catch (Exception e) {
            Log.e(LOG_TAG, "setNormalWifiPassword", e);
            throw new LoginExpiredException(e);
        }

    }

    @Override
    @LoginRequired
    public void setNormalWifiSsid(String newSsid) throws ConnectionAbortException, LoginExpiredException {
        try {
            // The plain wlSsid field, with no suffix, changes the main 2.4 GHz SSID through slot
            // 0.
            changeParameterNormalWIfi("&wlSsid=" + URLEncoder.encode(newSsid, "UTF-8"));
            Log.d(LOG_TAG, "Sleep 5s");
            Thread.sleep(5000);
        } catch (SocketException | SocketTimeoutException ex) {
            Log.e(LOG_TAG, "setNormalWifiSsid", ex);
            throw new ConnectionAbortException(ex);
        } catch (Exception e) {
            Log.e(LOG_TAG, "setNormalWifiSsid", e);
            throw new LoginExpiredException(e);
        }

    }


    @Override
    @LoginRequired
    public void set5GWifiGuestEnabled(boolean enabled, String currentSsid) throws LoginExpiredException {

        try {
            // The current SSID is sent together with the enable flag. Index 0 of the keys parsed
            // from the slot-1 page signs the request.
            String params = "&wlEnbl_wifi1=" + (enabled ? 1 : 0) + "&wlSsid_wifi1=" + URLEncoder.encode(currentSsid, "UTF-8");
            Response wifi5gBasicResponse = this.sendGet(this.routerUrl + WIFI_5G_BASIC_CONFIGURATION);
            String refresh = HguWebParser.mapSessionKeyFromAdvancedWeb(wifi5gBasicResponse.body())[0];
            String fullParams = "sessionKey=" + refresh + params;
            Response response = this.sendPost(this.routerUrl + WIFI_5G_CONFIGURE, fullParams);

            if (response.code() != 200) {
                throw new RuntimeException();
            }

            Log.d(LOG_TAG, "Sleep 5s");
            Thread.sleep(5000);
        } catch (Exception e) {
            Log.e("MitraStarRouter", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    @LoginRequired
    public void set5GWifiGuestSsid(String newSsid) throws LoginExpiredException {
        try {
            String changeSsidParams = "&wlSsid_wifi1=" + URLEncoder.encode(newSsid, "UTF-8");
            Response sessionWifi5gGuestBasicWifiConfiguration = this.sendGet(this.routerUrl + WIFI_5G_GUEST_BASIC_CONFIGURATION);
            // The guest SSID change takes key index 0 from the slot-2 page.
            String sessionKey1 = HguWebParser.mapSessionKeyFromAdvancedWeb(sessionWifi5gGuestBasicWifiConfiguration.body())[0];
            String password5GWifiParams = "sessionKey=" + sessionKey1 + changeSsidParams;
            Response changeSsid5GResponse = this.sendPost(this.routerUrl + WIFI_5G_CONFIGURE, password5GWifiParams);

            if (changeSsid5GResponse.code() != 200) {
                throw new RuntimeException();
            }
            Log.d(LOG_TAG, "Sleep 5s");
            Thread.sleep(5000);
        } catch (Exception ex) {
            Log.e("MitraStarRouter", "Error", ex);
            throw new LoginExpiredException(ex);
        }
    }

    @Override
    @LoginRequired
    public void set5GWifiGuestPassword(String newPassword) throws LoginExpiredException {
        try {
            String changePasswordParams = "&wlWpaPsk=" + URLEncoder.encode(newPassword, "UTF-8");

            Response sessionWifi5gBasicWifiConfiguration = this.sendGet(this.routerUrl + WIFI_5G_GUEST_BASIC_CONFIGURATION);
            // The guest password change takes key index 1 from the slot-2 page. This setter does
            // not sleep after the post.
            String sessionKey2 = HguWebParser.mapSessionKeyFromAdvancedWeb(sessionWifi5gBasicWifiConfiguration.body())[1];
            String password5GWifiParams = "sessionKey=" + sessionKey2 + changePasswordParams;
            Response changeSsid5GResponse = this.sendPost(this.routerUrl + WIFI_5G_CONFIGURE, password5GWifiParams);

            if (changeSsid5GResponse.code() != 200) {
                throw new RuntimeException();
            }
        } catch (Exception ex) {
            Log.e("MitraStarRouter", "Error", ex);
            throw new LoginExpiredException(ex);
        }
    }


    @Override
    @LoginRequired
    public void set5GWifiPasword(String newPassword) throws ConnectionAbortException, LoginExpiredException {
        try {
            String changePasswordParams = "&wlWpaPsk=" + URLEncoder.encode(newPassword, "UTF-8");

            Response sessionWifi5gBasicWifiConfiguration = this.sendGet(this.routerUrl + WIFI_5G_BASIC_CONFIGURATION);
            String sessionKey2;
            // Argentina and Peru read the key with their own parser. Other flavors take index 1 of
            // the keys parsed from the slot-1 page.
            if (Flavor.isArgentina() || Flavor.isPeru()) {
                sessionKey2 = MitraStarHguWebParser.mapSessionKeyArgentina(sessionWifi5gBasicWifiConfiguration.body());
            } else {
                sessionKey2 = HguWebParser.mapSessionKeyFromAdvancedWeb(sessionWifi5gBasicWifiConfiguration.body())[1];
            }
            String password5GWifiParams = "sessionKey=" + sessionKey2 + changePasswordParams;
            Response changeSsid5GResponse = this.sendPost(this.routerUrl + WIFI_5G_CONFIGURE, password5GWifiParams);

            if (changeSsid5GResponse.code() != 200) {
                throw new RuntimeException();
            }
            Log.d(LOG_TAG, "Sleep 5s");
            Thread.sleep(5000);
        } catch (SocketException | SocketTimeoutException ex) {
            Log.e(LOG_TAG, "set5GWifiPasword", ex);
            throw new ConnectionAbortException(ex);
        } catch (Exception e) {
            Log.e(LOG_TAG, "set5GWifiPasword", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    @LoginRequired
    public void set5GWifiSsid(String newSsid) throws ConnectionAbortException, LoginExpiredException {
        try {
            // The same key selection applies as in set5GWifiPasword. Only the field name differs,
            // so both setters must change together if the page layout changes.
            String changeSsidParams = "&wlSsid=" + URLEncoder.encode(newSsid, "UTF-8");

            Response sessionWifi5gBasicWifiConfiguration = this.sendGet(this.routerUrl + WIFI_5G_BASIC_CONFIGURATION);
            String sessionKey2;
            if (Flavor.isArgentina() || Flavor.isPeru()) {
                sessionKey2 = MitraStarHguWebParser.mapSessionKeyArgentina(sessionWifi5gBasicWifiConfiguration.body());
            } else {
                sessionKey2 = HguWebParser.mapSessionKeyFromAdvancedWeb(sessionWifi5gBasicWifiConfiguration.body())[1];
            }
            String password5GWifiParams = "sessionKey=" + sessionKey2 + changeSsidParams;
            Response changeSsid5GResponse = this.sendPost(this.routerUrl + WIFI_5G_CONFIGURE, password5GWifiParams);

            if (changeSsid5GResponse.code() != 200) {
                throw new RuntimeException();
            }
            Log.d(LOG_TAG, "Sleep 5s");
            Thread.sleep(5000);
        } catch (SocketException | SocketTimeoutException ex) {
            Log.e(LOG_TAG, "set5GWifiSsid", ex);
            throw new ConnectionAbortException(ex);
        } catch (Exception e) {
            Log.e(LOG_TAG, "set5GWifiSsid", e);
            throw new LoginExpiredException(e);
        }
    }




    @Override
    public boolean isInternetOn() {
        // Status comes from uxIntegration, with no request to the router.
        return uxIntegration.checkInternetStatus();
    }

    @Override
    public boolean isTvOn() {
        return uxIntegration.checkTvStatus();
    }


    @Override
    @Ssh
    public boolean isTelephoneOn() {
        // Chile always reports the phone line as on, without opening SSH.
        if(Flavor.isChile()) return true;

        try {
            //telephone check
            String r = runSshCommand("voice show");
            System.out.println(r);
            Scanner sc = new Scanner(r);
            while (sc.hasNextLine()) {
                String equals = sc.nextLine();
                if (equals.contains("VoipServiceStatus")) {
                    if (equals.contains("Disabled")) {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("MitraStarRouter", "Error", e);
        }
        return true;
    }


    @Override
    public FiberStatus isFiberOn() {


        try {
            // For Argentina, the status is read from the presence of a literal script value on the
            // device-info page. No optical power is parsed and setLastReadedFiberPow is not
            // called.
            if (Flavor.isArgentina()) {
                Response deviceInfoResponse = this.sendGet(this.routerUrl + DEVICE_INFO_ARGENTINA);
                String deviceInfoBody = deviceInfoResponse.body();
                if (deviceInfoBody.contains("var internet = '1'")) {
                    return FiberStatus.DISCONNECTED;
                } else {
                    return FiberStatus.GREAT;
                }
            } else {
                Response fiberDiagnosticResponse = this.sendGet(this.routerUrl + DIAGNOSTIC_FIBER_URL);
                String dBm = MitraStarHguWebParser.mapMitrastarOntDBM(fiberDiagnosticResponse.body());
                Log.d("FIBER", dBm);
                // Keeps the text after the first ':'. For a parsed string such as "Rx : -18.5",
                // this gives "-18.5", which becomes -18.5 and maps to GREAT. A string without ':'
                // makes substring throw, and the method returns PROBLEM.
                String reversedPotency = dBm.substring(dBm.indexOf(":")).replace(":", "").trim();

                double dBmDouble = Double.valueOf(reversedPotency);
                // The raw reading is stored before classification, so even out-of-range values are
                // recorded.
                uxIntegration.setLastReadedFiberPow(dBmDouble);
                Log.d("Double dBm", "" + dBmDouble);
                if (dBmDouble == 0) return FiberStatus.DISCONNECTED;
                else {
                    // Bands: 0, above -1 or below -39 is DISCONNECTED; -39 up to but not including
                    // -30 is PROBLEM; -30 through -1 is GREAT. For example, -39 gives PROBLEM, -30
                    // gives GREAT and -0.5 gives DISCONNECTED.
                    if (dBmDouble > -1 || dBmDouble < -39) return FiberStatus.DISCONNECTED;
                    if (dBmDouble < -30) return FiberStatus.PROBLEM;
                    return FiberStatus.GREAT;
                }
            }
        } catch (Exception e) {
            Log.e("MitraStarRouter", "Error", e);
            return FiberStatus.PROBLEM;
        }
    }


    @Override
    public boolean[] isCableOn() {
        // Four ports default to false. Any request or parse failure returns this all-false array,
        // with the parsing delegated to another router's parser called with false.
        boolean ethernets[] = new boolean[4];

        Response diagCableResponse = null;
        String html = null;
        try {
            diagCableResponse = this.sendGet(this.routerUrl + DIAGNOSTIC_CABLE_URL);
            html = diagCableResponse.body();
            ethernets = AskeyHguWebParser.mapConnectedEthernet(html, false);
        } catch (Exception ex) {
            Log.e(LOG_TAG, "isCableOn", ex);
            try {
                // Crashlytics reporting sits in its own try, so a Firebase failure cannot replace
                // the logged error or change the result.
                FirebaseCrashlytics.getInstance().recordException(ex);
            } catch (Exception e2) {
                //Firebase exception, do nothing.
            }
        }

        return ethernets;
    }



    @Override
    public int getNormalWifiChannel() {
        try {
            Response basicConfResponse = this.sendGet(this.routerUrl + NORMAL_WIFI_ADVANCED);
            return HguWebParser.mapChannelNumber(basicConfResponse.body());
        } catch (Exception ex) {
            Log.e(LOG_TAG, "GetNormalWifiChannel", ex);
            try {
                FirebaseCrashlytics.getInstance().recordException(ex);
            } catch (Exception e2) {
                //Firebase exception, do nothing.
            }
            // 0 stands in for "unknown" when the page cannot be read or parsed.
            return 0;
        }
    }

    @Override
    public int getWifiPlusChannel() {
        try {
            // The 5 GHz channel is read from the slot-1 basic page with the same parser as the 2.4
            // GHz advanced page.
            Response basicConfResponse = this.sendGet(this.routerUrl + WIFI_5G_BASIC_CONFIGURATION);
            return HguWebParser.mapChannelNumber(basicConfResponse.body());
        } catch (Exception ex) {
            Log.e(LOG_TAG, "getWifiPlusChannel", ex);
            try {
                FirebaseCrashlytics.getInstance().recordException(ex);
            } catch (Exception e2) {
                //Firebase exception, do nothing.
            }
            return 0;
        }
    }


    @Override
    @LoginRequired
    public boolean blockDeviceByMac(String mac) throws LoginExpiredException {
        try {
            // B19 reads its key from the block-add page with a dedicated parser and uses the MAC
            // without colons as the rule name. For example, "AA:BB:CC:DD:EE:FF" gives username
            // "AABBCCDDEEFF". Other models take key index 0 from the view page and use the MAC as
            // it stands.
            if (Flavor.isChile() && chileModelB19()) {
                String sessionKey = MitraStarHguWebParser.mapMitrastarSessionKeyForDeviceBlock(sendGet(this.routerUrl + BLOCK_DEVICE_SESSION_KEY).body());
                String username = mac.replaceAll(":", "");
                String blockDeviceUrlB19 = this.routerUrl + BLOCK_DEVICES + "?action=add&username=" + username + "&mac=" + mac + "&days=127&start_time=0&end_time=1439&sessionKey=" + sessionKey;
                sendGet(blockDeviceUrlB19);
            } else {
                String sessionKey = HguWebParser.mapSessionKeyFromAdvancedWeb(this.sendGet(this.routerUrl + BLOCK_DEVICES + "?action=view").body())[0];
                Log.d("BlockDeviceSessionKey", sessionKey);
                sendGet(this.routerUrl + BLOCK_DEVICES + "?action=add&username=" + mac + "&mac=" + mac + "&days=127&start_time=0&end_time=1439&sessionKey=" + sessionKey);
            }
            // The response is not inspected. The method returns true whenever no exception was
            // thrown along the way.
            return true;
        } catch (Exception e) {
            Log.e("MitraStarRouter", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Four steps in a fixed order: view to get a key, save block mode, fetch the add page for a
     * new key, then add the MAC. Each write uses a key parsed from the page fetched just before
     * it. Returns false instead of throwing.
     */
    public boolean oldblockDeviceByMac(String mac) {
        try {
//Block devices
            String forward_rulesBefore = this.sendGet(this.routerUrl + FIREWALL_MAC_FILTER + "?action=view").body();
            String sessionkeyBefore = HguWebParser.mapSessionKeyFromAdvancedWeb(forward_rulesBefore)[0];


            this.sendGet(this.routerUrl + FIREWALL_MAC_FILTER + "?action=save&FltMacAddMode=block&sessionKey=" + sessionkeyBefore);


            String newDevice = this.sendGet(this.routerUrl + "macaddflt.html").body();
            String newSessionKey = HguWebParser.mapSessionKeyFromAdvancedWeb(newDevice)[0];


            this.sendGet(this.routerUrl + FIREWALL_MAC_FILTER + "?action=add&wlFltMacAddr=" + mac + "&wlSyncNvram=1&sessionKey=" + newSessionKey);
            return true;
        } catch (Exception e) {
            Log.e("MitraStarRouter", "Error", e);
            return false;
        }
    }


    public boolean blockDeviceByMacInWifi(String mac) {
        try {
            //Block devices
            this.sendGet(this.routerUrl + WIFI_5G_CONFIGURE);

            blockDevice(mac, "1", this.routerUrl + WIFI_PLUS_MAC_FILTER);
            return true;
        } catch (Exception e) {
            Log.e("MitraStarRouter", "Error", e);
            return false;
        }

    }

    /**
     * The nested expression runs innermost first: view slot idx for key K1, refresh with K1 and
     * parse K2, save deny mode with K2, then view without idx for K3 and add the MAC with K3.
     */
    private void blockDevice(String mac, String idx, String extendedUrl) throws Exception {

        String refreshWifiPlus = HguWebParser.mapSessionKeyFromAdvancedWeb(this.sendGet(extendedUrl + "?action=refresh&wlSsidIdx=" + idx + "&sessionKey=" +
                HguWebParser.mapSessionKeyFromAdvancedWeb(this.sendGet(extendedUrl + "?action=view&wlSsidIdx=" + idx).body())[0]).body())[0];


        this.sendGet(extendedUrl + "?action=save&wlFltMacMode=deny&sessionKey=" + refreshWifiPlus);


        this.sendGet(extendedUrl + "?action=add&wlFltMacAddr=" + mac + "&wlSyncNvram=1&sessionKey=" + HguWebParser.mapSessionKeyFromAdvancedWeb(this.sendGet(extendedUrl + "?action=view").body())[0]);

    }

    /**
     * Uses the same view and refresh chain as blockDevice, then removes the MAC using the
     * refreshed key.
     */
    private void unBlockDevice(String mac, String idx, String extendedUrl) throws Exception {

        String refreshWifiPlus = HguWebParser.mapSessionKeyFromAdvancedWeb(this.sendGet(extendedUrl + "?action=refresh&wlSsidIdx=" + idx + "&sessionKey=" +
                HguWebParser.mapSessionKeyFromAdvancedWeb(this.sendGet(extendedUrl + "?action=view&wlSsidIdx=" + idx).body())[0]).body())[0];


        this.sendGet(extendedUrl + "?action=remove&rmLst=" + mac + "&sessionKey=" + refreshWifiPlus);

    }


    @Override
    @LoginRequired
    public boolean unblockDeviceByMac(String mac) throws LoginExpiredException {
        try {
            // B19 strips colons so rmLst matches the username the B19 block call used. Other
            // models remove by the MAC as it stands, which matches the username used when they
            // blocked it.
            if (Flavor.isChile() && chileModelB19()) {
                String sessionKey = MitraStarHguWebParser.mapMitrastarSessionKeyForDeviceUnblock(sendGet(this.routerUrl + BLOCK_DEVICES).body());
                mac = mac.replaceAll(":", "");
                String unblockDeviceUrlB19 = this.routerUrl + BLOCK_DEVICES + "?action=remove&rmLst=" + mac + "&sessionKey=" + sessionKey;
                sendGet(unblockDeviceUrlB19);
            } else {
                String s = this.routerUrl + BLOCK_DEVICES + "?action=view";
                String sessionKey = HguWebParser.mapSessionKeyFromAdvancedWeb(this.sendGet(s).body())[0];
                sendGet(this.routerUrl + BLOCK_DEVICES + "?action=remove&rmLst=" + mac + "&sessionKey=" + sessionKey);
            }
            return true;
        } catch (Exception e) {
            Log.e("MitraStarRouter", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    public boolean oldunblockDeviceByMac(String mac) {
        try {
            String s = this.routerUrl + FIREWALL_MAC_FILTER + "?action=view";
            String response = this.sendGet(s).body();
            String sessionKey = HguWebParser.mapSessionKeyFromAdvancedWeb(response)[0];
            s = this.routerUrl + FIREWALL_MAC_FILTER + "?action=remove&rmLst=" + mac + "&sessionKey=" + sessionKey;
            this.sendGet(s);


            // Removes the firewall rule first, then the Wi-Fi-plus filter entry. If the second
            // part fails, the first removal has already been sent and false is returned.
            this.sendGet(this.routerUrl + WIFI_5G_CONFIGURE);

            unBlockDevice(mac, "1", this.routerUrl + WIFI_PLUS_MAC_FILTER);
            return true;
        } catch (Exception e) {
            Log.e("MitraStarRouter", "Error", e);


            return false;
        }
    }


    public boolean unblockDeviceByMacInWifi(String mac) {
        try {
            this.sendGet(this.routerUrl + WIFI_5G_CONFIGURE);

            unBlockDevice(mac, "1", this.routerUrl + WIFI_PLUS_MAC_FILTER);
            return true;
        } catch (Exception e) {
            Log.e("MitraStarRouter", "Error", e);


            return false;
        }
    }


    @Ssh
    public List<ArpEntry> getRealConnectedDevicesSsh() {
        List<ArpEntry> arps = new ArrayList<>();
        try {
            // Parses the "arp show" output. Lines before the "IP address" header are skipped
            // unless they start with the literal prefix checked below. The header turns on
            // capture, and an "IPv6 Neighbor" line stops the scan.
            String r = runSshCommand("arp show");

            Scanner sc = new Scanner(r);
            boolean begin = false;
            while (sc.hasNextLine()) {
                String line = sc.nextLine();
                if (line.startsWith("IP address")) {
                    begin = true;
                    continue;
                } else {
                    if (line.startsWith("IPv6 Neighbor")) {
                        break;
                    }
                }
                if (line.startsWith("1.1.1.2") || begin) {
                    // Only captured lines mentioning LAN or unknown become entries. These are
                    // split on whitespace into eight fields, and a shorter line throws and ends
                    // parsing with the entries gathered so far.
                    if (line.contains("LAN") || line.contains("unknown")) {

                        String[] fields = line.split("\\s+");
                        ArpEntry arpEntry = new ArpEntry();
                        arpEntry.setIpAddress(fields[0]);
                        arpEntry.setHwType(fields[1]);
                        arpEntry.setFlags(fields[2]);
                        arpEntry.setHwAddress(fields[3]);
                        arpEntry.setMask(fields[4]);
                        arpEntry.setDevice(fields[5]);
                        arpEntry.setEthernetInterface(fields[6]);
                        arpEntry.setVlanId(fields[7]);

                        Log.d("ARP Entry", arpEntry.toString());

                        arps.add(arpEntry);
                    }
                }
            }
            System.out.println(r);


        } catch (Exception e) {
            Log.e("MitraStarRouter", "Error", e);
        }
        return arps;
    }

    /**
     * Opens a fresh SSH session per command, using loginUser and loginPassword on port 22. Any
     * ":port" suffix on the host is dropped, so "host:8080" connects to "host". The finally block
     * disconnects even when connect or sendCommand throws.
     */
    private String runSshCommand(String command) throws Exception {
        String dsResponse = null;
        JSCHClientImpl jschClient = new JSCHClientImpl();

        try {

            if (ipMaybePort.contains(":")) {

                String ip = ipMaybePort.substring(0, ipMaybePort.indexOf(":"));

                jschClient.connect(loginUser, loginPassword, ip, 22, 1);

            } else {
                jschClient.connect(loginUser, loginPassword, ipMaybePort, 22, 1);
            }
            dsResponse = jschClient.sendCommand(command);


        } finally {
            jschClient.disconnect();
        }

        return dsResponse;
    }

    /**
     * Counts non-overlapping occurrences, because the search resumes after each match. Example:
     * "aaaa" with "aa" finds index 0, then index 2, then nothing, and returns 2.
     */
    public static int countMatches(String stringWhereToSearch, String stringToSearch) {
        int count = 0;
        int position = 0;
        String source = stringWhereToSearch;
        String target = stringToSearch;
        int pos = source.indexOf(target, position);
        while (pos != -1) {
            count++;
            position = pos + target.length();
            pos = source.indexOf(target, position);
        }
        return count;
    }




    /**
     * Returns null when the page cannot be fetched or parsed. getAuthenticatedWirelessStations5G
     * calls contains on the result directly, while checkIsCliFw wraps it with String.valueOf.
     */
    @Override
    public String getFirmwareVersion() {
        String firmwareVersion = null;

        Response deviceInfoResponse = null;
        try {
            deviceInfoResponse = this.sendGet(this.routerUrl + DEVICE_INFO_SUMMARY);
            String deviceInfoBody = deviceInfoResponse.body();
            firmwareVersion = HguWebParser.mapFirmwareVersion(deviceInfoBody);
        } catch (Exception e) {
            Log.e("MitraStarRouter", "Error", e);
        }
        return firmwareVersion;
    }

    @Override
    @LoginRequired
    public void restartRouter() {
        try {
            Response resetRouterResponse = this.sendGet(this.routerUrl + RESET_ROUTER);
            // The reboot request must carry the key parsed from the reset page. Failures are only
            // logged, so callers cannot tell whether the reboot was sent.
            String sessionKey = HguWebParser.mapSessionKeyFromAdvancedWebSecurity(resetRouterResponse.body());
            this.sendGet(this.routerUrl + REBOOT_ROUTER + "?sessionKey=" + sessionKey);
        } catch (Exception e) {
            Log.e("MitraStarRouter", "Error", e);
        }
    }


    @Override
    public Set<String> getBlockedMacs() throws LoginExpiredException {
        Set<String> blockedDevices = new HashSet<>();
        try {

            // B19 lists its rules with the MD5 parser and other models with the shared one. The
            // Set drops duplicate entries.
            if (Flavor.isChile() && chileModelB19()) {
                blockedDevices.addAll(MitraStarHguWebParser.mapBlockedDevicesMD5(this.sendGet(this.routerUrl + BLOCK_DEVICES + "?action=view").body()));
            } else {
                blockedDevices.addAll(HguWebParser.mapBlockedDevices(this.sendGet(this.routerUrl + BLOCK_DEVICES + "?action=view").body()));
            }

        } catch (Exception e) {
            Log.e("MitraStarRouter", "Error", e);
            throw new LoginExpiredException(e);
        }

        return blockedDevices;
    }


    @Override
    public boolean isVoiceProvisioned() throws LoginExpiredException {
        try {
            // Peru reports no voice line without contacting the router.
            if (Flavor.isPeru()) {
                return false;
            }

            Response voipResponse = this.sendGet(this.routerUrl + VOIP_CONFIGURATION);
            String html = voipResponse.body();


            Scanner sc = new Scanner(html);
            while (sc.hasNextLine()) {
                String line = sc.nextLine();
                // Only the first line containing tmpphonenum decides the result: provisioned
                // unless that line contains "changeme". A page without such a line gives false.
                if (line.contains("tmpphonenum")) {
                    return !line.contains("changeme");
                }

            }

        } catch (Exception e) {
            Log.e("MitraStarRouter", "Error", e);
            throw new LoginExpiredException(e);
        }

        return false;
    }


    @Override
    public boolean isTVProvisioned() throws LoginExpiredException {
        // Argentina and Peru return false before any request, so the Peru check in the condition
        // below is never reached with Peru.
        if (Flavor.isArgentina() || Flavor.isPeru()) {
            return false;
        }

        try {
            Response wanResponse = this.sendGet(this.routerUrl + WAN_CONFIGURATION);

            String html = wanResponse.body();

            // The result rests on literal markers in the WAN page. Chile B19 scans for the IPVideo
            // block, other Chile and Colombia models check for one literal address string, and all
            // remaining flavors check for another.
            if (Flavor.isChile() || Flavor.isColombia() || Flavor.isPeru()) {
                if (Flavor.isChile() && chileModelB19()) {
                    Scanner sc = new Scanner(html);
                    // On B19 the lines are scanned for the IPVideo header. Its status is
                    // the ninth line after it. If the page is shorter, nextLine throws, which is
                    // reported as LoginExpiredException.
                    while (sc.hasNextLine()) {
                        String line = sc.nextLine();

                        if (line.contains("IPVideo")) {
                            // Skip the lines between the IPVideo header and its status line
                            sc.nextLine();
                            sc.nextLine();
                            sc.nextLine();
                            sc.nextLine();
                            sc.nextLine();
                            sc.nextLine();

                            sc.nextLine();
                            sc.nextLine();

                            String line2 = sc.nextLine();
                            // Any status text other than "Unconfigured" counts as provisioned. If
                            // no line mentions IPVideo, the loop ends and the method returns
                            // false.
                            return !line2.contains("Unconfigured");

                        }
                    }
                } else {
                    return !html.contains("7.7.7.7");
                }
            } else {
                return !html.contains("2.2.2.2");
            }


        } catch (Exception e) {
            Log.e("MitraStarRouter", "Error", e);
            throw new LoginExpiredException(e);
        }

        return false;
    }

    @Override
    @LoginRequired
    public void changeWifiChannel(int channel) throws LoginExpiredException {
        try {
            // The basic page response is discarded. The key is parsed from the advanced page, by
            // the B19 parser or from index 0 of the shared one. Example: channel 6 produces
            // "?wlChannel=6&wlSyncNvram=1&sessionKey=K", sent as a GET.
            this.sendGet(this.routerUrl + WIFI_BASIC_CONFIGURATION);
            String configuration = this.sendGet(this.routerUrl + NORMAL_WIFI_ADVANCED).body();
            String stringToDataGet = "?wlChannel=" + channel + "&wlSyncNvram=1&sessionKey=" + (Flavor.isChile() && chileModelB19() ? MitraStarHguWebParser.mapMitrastarSessionKeyFromAdvancedWebB19(configuration) : HguWebParser.mapSessionKeyFromAdvancedWeb(configuration)[0]);
            this.sendGet(this.routerUrl + NORMAL_WIFI_ADVANCED_CHANGE + stringToDataGet);
        } catch (Exception e) {
            Log.e("MitraStarRouter", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Not cached, so every call fetches the root page again. Any error counts as not B19, which
     * sends callers down the generic code path.
     */
    @NoLoginRequired
    public boolean chileModelB19() {
        String dsResponse = null;
        try {
            dsResponse = this.sendGet(this.routerUrl).body();
            if (MitraStarHguWebParser.isMD5Chile(dsResponse)) {
                return true;
            }
        } catch (Exception ex) {
            Log.d("MitraStarRouter", "Error retrieving MD5");
        }

        return false;
    }

    /**
     * Colombia returns false without logging in. For other flavors, login exceptions propagate
     * unchanged. A checked second 5 GHz checkbox, matched as one exact markup string, stores the
     * upper-cased BSSID and returns true. An unchecked box returns false and leaves second5gBssid
     * as it was.
     */
    public boolean checkIsCliFw() throws LoginFailedException, LoginFailedPasswordErrorException, TooManyFailsException {
        if (!Flavor.isColombia()) {
            login();
            // A null firmware version does not match here, so the check below still runs.
            if (Flavor.isArgentina() && String.valueOf(getFirmwareVersion()).contains("AR_g003_101WVL0b11")) {
                return false;
            }

            try {
                Response wlcfgResponse = this.sendGet(this.routerUrl + "wlextcfg.html");
                String wlcfgHtml = wlcfgResponse.body();
                if (wlcfgHtml.contains("<input type='checkbox' name='wlEnbl_wifi1' value='ON' CHECKED>")) {
                    Log.d("IsItCLI", "YES!!");


                    second5gBssid = HguWebParser.mapSecond5gBssid(wlcfgHtml);

                    second5gBssid = second5gBssid.toUpperCase();

                    Log.d("MitrastarSecond5GBSSID", second5gBssid);

                    return true;
                }
            } catch (Exception e) {
                Log.e(LOG_TAG, "checkIsCliFw", e);
                // A fetch failure, or a null BSSID that makes toUpperCase throw, is reported as
                // LoginFailedException rather than as an expired session.
                throw new LoginFailedException(e);
            }
        }
        return false;
    }

    public String getSecond5gBssid() {
        return second5gBssid;
    }

    @Override
    @Ssh
    public boolean canBlockMac() {
        // Reports false for every flavor and model.
        return false;
    }

    @Override
    public String getBrasilWanMac() {
        // No WAN MAC is read on this router, so callers always get null.
        return null;
    }


    @Override
    public String getModel() {
       // The same fixed model string is returned for every flavor and model variant.
       return "HGU Mitrastar GPT-2541GNAC";
    }

    @Override
    public String publicIpAddress() throws LoginExpiredException {
        // Always null and never throws, despite the declared exception.
        return null;

    }


}
