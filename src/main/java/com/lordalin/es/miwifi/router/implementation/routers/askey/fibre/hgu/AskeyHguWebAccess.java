/*
 * Drives an Askey fibre home gateway through its web pages. Each operation sends HTTP GETs or
 * POSTs to fixed relative paths joined to routerUrl, checks that the body holds an expected page
 * marker, and passes the HTML to parser helpers that build model objects. The active regional
 * Flavor picks the login scheme, the user name, some pages and some parsers. Several pages act on
 * whichever wireless interface was last selected, so band-specific calls first request the normal
 * or 5G switch page. Diagnostic methods fill the inherited stringRequest, stringResponse and
 * exception fields and record them with saveRequest in a finally block; static fields keep the
 * session cookie and second 5G BSSID across instances.
 */
package com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu;

import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.HttpClient;
import com.lordalin.es.miwifi.router.clients.HttpClientImpl;
import com.lordalin.es.miwifi.router.clients.HttpClientOldImpl;
import com.lordalin.es.miwifi.router.clients.Response;
import com.lordalin.es.miwifi.router.exceptions.ConnectionAbortException;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedPasswordErrorException;
import com.lordalin.es.miwifi.router.implementation.anotations.LoginRequired;
import com.lordalin.es.miwifi.router.implementation.anotations.Ssh;
import com.lordalin.es.miwifi.router.implementation.routers.base.AbstractRouterWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.parsers.HguWebParser;
import com.lordalin.es.miwifi.router.models.ArpEntry;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.DHCPEntry;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.MapDeviceBuilder;
import com.lordalin.es.miwifi.router.models.Request;
import com.lordalin.es.miwifi.router.models.WirelessStation;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.math.BigInteger;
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

import static com.lordalin.es.miwifi.Flavor.currentFlavor;
import static com.lordalin.es.miwifi.Flavor.isArgentina;
import static com.lordalin.es.miwifi.Flavor.isBrasil;
import static com.lordalin.es.miwifi.Flavor.isChile;
import static com.lordalin.es.miwifi.Flavor.isColombia;
import static com.lordalin.es.miwifi.Flavor.isPeru;

/**
 * The inherited requestHeader carries the session cookie that login sets into every later sendGet
 * and sendPost, so login must run before any page that needs a session.
 */
public class AskeyHguWebAccess extends AbstractRouterWebAccess {

    /**
     * Resolved once, when the class is loaded, from the flavor active at that moment. Only the
     * cookie-based login branch sends it.
     */
    private static final String USER = getUser();

    /**
     * Argentina gets admin, Colombia an empty user name, and every other flavor gets user;
     * URLEncoder turns the empty name into an empty form value.
     */
    public static String getUser() {
        switch (currentFlavor()) {
            case ARGENTINA:
                return "admin";
            case COLOMBIA:
                return "";
            default:
                return "user";
        }
    }

    /**
     * These page paths are joined directly after routerUrl with no separator added, so each
     * request URL is routerUrl followed by the path text.
     */
    private static String LOGIN_URL = "te_acceso_router.cgi";
    /**
     * Serves two purposes: it is requested to end a session, and login searches the home page for
     * it, where its presence means the password was rejected.
     */
    private static String LOGOUT_URL = "te_acceso_router.html";
    private static String WIRELESS_STATIONS_URL = "wlstationlist.cmd";
    private static String LOCAL_NETWORK_MAP = "te_mapa_red_local.html";
    private static String DHCP_INFO_URL = "dhcpinfo.html";

    /**
     * Static, so it is shared by every instance. It stays null until checkIsCliFw finds the 5G
     * guest checkbox checked, and getBothBaseWifiConfiguration copies it into the base network's
     * band steering BSSID.
     */
    public static String second5gBssid;

    private static String ARP_DEVICES_URL = "arpview.cmd";
    private static String WIFI_SWITCH_NORMAL = "wlswitchinterface0.wl";
    /**
     * wlSsidIdx selects the network on the security page: index 0 is read for the main password
     * and index 1 for the guest password.
     */
    protected static String WIFI_SECURITY_CONFIGURATION = "wlsecrefresh.wl?wlSsidIdx=0";
    private static String WIFI_GUEST_SECURITY_CONFIGURATION = "wlsecrefresh.wl?wlSsidIdx=1";
    private static String WIFI_SWITCH_5G = "wlswitchinterface1.wl";
    private static String NORMAL_WIFI_CONFIGURE = "wlcfg.wl";
    private static String ADVANCED_WIFI = "wlcfgadv.html";
    private static String ADVANCED_WIFI_CHANGE = "wlcfgadv.wl";
    private static String VOICE_STATUS = "voicesip_basic.html";
    private static String FIBER_STATUS = "install.html";
    private static String DIAGNOSTIC_CABLE_URL = "diaglan.html";
    private static String DEVICE_INFO_SUMMARY = "info.html";
    private static String RESET_ROUTER = "resetrouter.html";
    private static String REBOOT_ROUTER = "rebootinfo.cgi";
    private static String BLOCK_DEVICES = "todmngr.tod";
    private static String WAN_CONFIGURATION = "wancfg.cmd?action=view";
    private static String VOIP_CONFIGURATION = "voicesip_basic.html";
    private static String AR_VOICE_STATUS = "te_info.html";
    protected static final String WAN_MAC_URL = "webClient/about-power-box.html";
    /**
     * Overwritten by getBaseWifiConfiguration5G with the 5G BSSID when that value is non-empty.
     * getNetworkDevicesFromMap uses it to leave out the device that belongs to that BSSID, so it
     * only filters correctly after the 5G configuration has been read on this instance.
     */
    public String wifiPlusMac = "00:00:00:00:00:00";
    /**
     * Caller chooses the port and SSL flag; requests go through a new HttpClientImpl.
     */
    public AskeyHguWebAccess(String routerUrl, String loginPassword, int routerPort, boolean useSsl, RouterIntegration uxIntegration) {
        super(routerUrl, loginPassword, routerPort, useSsl, new HttpClientImpl(), uxIntegration);
    }

    /**
     * Colombia connects on port 8000 with SSL enabled, and every other flavor on port 80 without
     * SSL.
     */
    public AskeyHguWebAccess(String routerUrl, String loginPassword, HttpClient httpClient, RouterIntegration uxIntegration) {
        super(routerUrl, loginPassword, Flavor.isColombia() ? 8000 : 80, Flavor.isColombia(), httpClient, uxIntegration);
    }

    /**
     * Same port and SSL choice as the previous constructor, with an HttpClientOldImpl as the
     * transport.
     */
    public AskeyHguWebAccess(String routerUrl, String loginPassword, RouterIntegration uxIntegration) {
        this(routerUrl, loginPassword, new HttpClientOldImpl(), uxIntegration);
    }

    @Override
    public void login() throws LoginFailedException, LoginFailedPasswordErrorException {
        try {
            Log.d(LOG_TAG, "LOGIN!");
            // Argentina, Colombia, Peru and Chile log in with a router-issued cookie plus user
            // name and password; the other flavors post only the password under a fixed cookie.
            if (isArgentina() || isColombia() || isPeru() || isChile()) {
                // Close any previous session before opening a new one
                try {
                    // Tries to end the session from the previous login, using the cookie stored
                    // through uxIntegration or the fixed sessionID=1 when none is stored. Any
                    // failure in this block is swallowed and login continues.
                    String cookie = uxIntegration.getRouterCookie();
                    Log.d("COOKIE-profileGet", cookie == null ? "NULL" : "SET");
                    if (!TextUtils.isEmpty(cookie)) {
                        requestHeader.put("Cookie", cookie);
                    } else {
                        requestHeader.put("Cookie", "sessionID=1");
                    }
                    sendGet(routerUrl + LOGOUT_URL);
                } catch (Exception e) {
                }

                // With all headers cleared, the home-page GET goes out without a cookie, and the
                // next line requires that response to carry a Set-Cookie header.
                requestHeader.clear();
                Response response = sendGet(routerUrl);
                // Keeps only the name=value pair before the first semicolon. For example, a header
                // of sessionID=abc; path=/ yields sessionID=abc, which becomes the Cookie for all
                // later requests and is also stored through uxIntegration for the logout step of
                // the next login.
                newCookie = response.header("Set-Cookie").split(";")[0];
                Log.d(LOG_TAG, "new Cookie received");
                requestHeader.put("Cookie", newCookie);
                uxIntegration.storeRouterCookie(newCookie);

                // Both values are URL-encoded as form fields; the response is ignored, because the
                // outcome is judged from the home page fetched afterwards.
                sendPost(routerUrl + LOGIN_URL, "loginUsername=" + URLEncoder.encode(USER, "UTF-8") + "&loginPassword=" + URLEncoder.encode(loginPassword, "UTF-8"));

                response = sendGet(routerUrl);
                String stringResponse = response.body();
                Log.d(LOG_TAG, "Login Response:\n" + stringResponse);
                // A home page that still links to the logout/login page means the session was not
                // authenticated, which is reported as a password error rather than a general login
                // failure.
                if (stringResponse.contains(LOGOUT_URL)) {
                    throw new LoginFailedPasswordErrorException();
                }
            } else {
                // The other flavors use no router-issued cookie: every request carries the fixed
                // sessionID=1.
                requestHeader.clear();
                requestHeader.put("Cookie", "sessionID=1");
                Response response = sendPost(routerUrl + LOGIN_URL, "loginPassword=" + URLEncoder.encode(loginPassword, "UTF-8"));
                String stringResponse = response.body();
                Log.d("Askey", stringResponse);
                // Login succeeds when the trimmed body is exactly </script>, or when it contains
                // the script that redirects to te_wifi.html. Any other body fails, unless it
                // carries the window.top.location redirect to /, which leads to one retry with the
                // same cookie and the same success test.
                if (!stringResponse.trim().equals("</script>") && !stringResponse.contains("var code='location=\"te_wifi.html\"'")) {
                    if (stringResponse.contains("window.top.location = \"/\";")) {
                        //Second try
                        requestHeader.put("Cookie", "sessionID=1");
                        response = sendPost(routerUrl + LOGIN_URL, "loginPassword=" + URLEncoder.encode(loginPassword, "UTF-8"));
                        stringResponse = response.body();
                        Log.d("Askey", stringResponse);
                        if (!stringResponse.trim().equals("</script>") && !stringResponse.contains("var code='location=\"te_wifi.html\"'")) {
                            throw new LoginFailedPasswordErrorException();
                        }
                    } else throw new LoginFailedPasswordErrorException();
                }
            }
        } catch (LoginFailedPasswordErrorException ex) {
            // This clause comes first so a wrong password reaches the caller unwrapped. Every
            // other exception, including encoding or network errors, is wrapped in
            // LoginFailedException below.
            Log.e(LOG_TAG, "Password Error");
            throw ex;
        } catch (Exception e) {
            Log.e(LOG_TAG, "Login", e);
            throw new LoginFailedException(e);
        }
    }
    /**
     * Static, so the last cookie obtained by any instance is used by logout and returned by
     * getRouterCookie.
     */
    private static String newCookie;

    @Override
    public void logout() {
        try {
            // Cookie-based regions use the cookie stored at login when there is one; otherwise the
            // fixed default cookie is used. Failures are only logged.
            requestHeader.put("Cookie", (isArgentina() || isColombia() || isPeru() || isChile()) && !TextUtils.isEmpty(newCookie) ? newCookie : "sessionID=1");
            sendGet(routerUrl + LOGOUT_URL);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error during logout", e);
        }
    }

    /**
     * Combines four router reads: DHCP leases list the candidate devices, and the two station
     * lists plus the ARP table decide whether each device is online and how it is connected. Any
     * failure, including one already raised as LoginExpiredException by a helper, is wrapped again
     * in LoginExpiredException.
     */
    @Override
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
        // Keyed by MAC, so a later device with the same MAC replaces an earlier one; the returned
        // list follows HashMap order, which is unspecified.
        Map<String, MapDevice> devices = new HashMap<String, MapDevice>();
        try {
            String networkPrefix = uxIntegration.getNetworkStringPrefix();
            List<DHCPEntry> dhcpEntryList = getDhcpLeases();
            List<WirelessStation> wirelessStations = getAuthenticatedWirelessStations();
            List<WirelessStation> wirelessStations5g = getAuthenticatedWirelessStations5G();
            List<ArpEntry> arpLeases = getArpDevices();
            Log.d("MAUI", "WIFIPLUS MAC: " + wifiPlusMac);
            // Dropping the first two characters removes the first octet. For example,
            // AA:BB:CC:DD:EE:10 becomes :BB:CC:DD:EE:10, so any lease whose MAC differs only in
            // its first octet is skipped as well.
            String wifiPlusMacWithoutFirstDigits = wifiPlusMac.substring(2);
            for (DHCPEntry dhcpEntry : dhcpEntryList) {
                Log.d("DHCP", dhcpEntry.toString());

                String macWithoutFirstDigits = dhcpEntry.getMac().substring(2);
                // Reads both MACs as hexadecimal numbers and skips the lease whose MAC is one
                // below the 5G BSSID. For example, a BSSID of AA:BB:CC:DD:EE:10 gives AABBCCDDEE10
                // minus 1 = AABBCCDDEE0F, so the lease AA:BB:CC:DD:EE:0F is skipped. A MAC that is
                // not valid hexadecimal throws NumberFormatException, which aborts the whole
                // refresh.
                if (new BigInteger(wifiPlusMac.replace(":", ""), 16).subtract(BigInteger.ONE).equals(new BigInteger(dhcpEntry.getMac().replace(":", ""), 16)) ||
                        wifiPlusMacWithoutFirstDigits.equals(macWithoutFirstDigits)) {
                    Log.d("MAUI", "MAUI detected : " + dhcpEntry.toString());
                    continue;
                }

                MapDevice device = MapDeviceBuilder.newBuilder().createMapDevice();


                // Only leases whose IP starts with the network prefix from uxIntegration are kept;
                // a lease with a null IP is dropped here.
                if (dhcpEntry.getIp() != null && dhcpEntry.getIp().startsWith(networkPrefix)) {
                    device.setIp(dhcpEntry.getIp() == null ? "" : dhcpEntry.getIp());
                    device.setMac(dhcpEntry.getMac());
                    device.setHostname(dhcpEntry.getHostname());
                    // Starts offline; setConnectionType switches it to online only when the MAC is
                    // found in a station list or in the ARP table.
                    device.setOnline(false);
                    setConnectionType(device, wirelessStations, wirelessStations5g, arpLeases);
                    devices.put(device.getMac(), device);
                }
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Refreshing devices", e);
            throw new LoginExpiredException(e);
        }
        return new ArrayList<MapDevice>(devices.values());
    }

    /**
     * Reads the DHCP lease table. Row columns 0 to 3 go into the DHCPEntry constructor in that
     * order, with column 1 uppercased as the MAC. When a MAC repeats, only its first row is kept,
     * so the list has one entry per MAC in table order.
     */
    public List<DHCPEntry> getDhcpLeases() throws LoginExpiredException {
        List<DHCPEntry> map = new ArrayList<DHCPEntry>();
        Set<String> macs = new HashSet<String>();
        try {
            String htmlResponse = sendGet(routerUrl + DHCP_INFO_URL).body();
            // A body without the DHCP page header, such as a page returned after the session has
            // expired, throws LoginExpiredException, which the catch below wraps once more.
            checkResponseThrowsException(htmlResponse, "<b>Device Info -- DHCP Leases</b>");
            for (List<String> values : HguWebParser.mapTableRows(htmlResponse)) {
                DHCPEntry dhcpEntry = new DHCPEntry(values.get(0), values.get(1).toUpperCase(), values.get(2), values.get(3));
                if (!macs.contains(dhcpEntry.getMac())) {
                    map.add(dhcpEntry);
                    macs.add(dhcpEntry.getMac());
                }
            }
            return map;
        } catch (Exception e) {
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Reads the ARP table and keeps rows whose column 0 IP starts with the network prefix. The
     * hardware address is taken from column 2 after MapDevice.trimMac.
     */
    public List<ArpEntry> getArpDevices() throws LoginExpiredException {
        List<ArpEntry> map = new ArrayList<ArpEntry>();
        try {
            String networkPrefix = uxIntegration.getNetworkStringPrefix();
            String html = sendGet(routerUrl + ARP_DEVICES_URL).body();
            checkResponseThrowsException(html, "<b>Device Info -- ARP");
            for (List<String> values : HguWebParser.mapTableRows(html)) {
                // In Chile and Argentina, rows whose column 1 contains Incomplete are also
                // excluded.
                if (values.get(0).startsWith(networkPrefix) && !((isChile() || isArgentina()) && values.get(1).contains("Incomplete"))) {
                    // A row that fails to convert, for example one with fewer than three columns,
                    // is skipped without stopping the rest of the table.
                    try {
                        ArpEntry entry = new ArpEntry();
                        entry.setIpAddress(values.get(0));
                        entry.setHwAddress(MapDevice.trimMac(values.get(2)));
                        map.add(entry);
                        Log.d("ARP", entry.toString());
                    } catch (Exception e) {
                    }
                }
            }
            return map;
        } catch (Exception e) {
            Log.e("Askey", "ARP", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Decides connection type by precedence: 5G station list first (WIFI_PLUS), then the normal
     * station list (WIFI), then ARP (ETHERNET), otherwise UNKNOWN. It returns at the first match.
     * MACs are compared with exact, case-sensitive equality, so the formats must match: DHCP and
     * station MACs are uppercased when read.
     */
    public void setConnectionType(MapDevice device, List<WirelessStation> wirelessStations, List<WirelessStation> wirelessStations5g, List<ArpEntry> arpLeases) {
        String mac = device.getMac();
        for (WirelessStation station : wirelessStations5g) {
            if (mac.equals(station.getMac())) {
                device.setOnline(true);
                device.setConnectionType(ConnectionType.WIFI_PLUS);
                // A station with no RSSI reading gets 0 instead of null.
                if (station.getRssi() == null) {
                    device.setRssi(0);
                } else {
                    device.setRssi(station.getRssi());
                }
                return;
            }
        }
        for (WirelessStation station : wirelessStations) {
            if (mac.equals(station.getMac())) {
                device.setOnline(true);
                device.setConnectionType(ConnectionType.WIFI);
                if (station.getRssi() == null) {
                    device.setRssi(0);
                } else {
                    device.setRssi(station.getRssi());
                }
                return;
            }
        }
        for (ArpEntry aux : arpLeases) {
            if (mac.equals(aux.getHwAddress())) {
                device.setOnline(true);
                device.setConnectionType(ConnectionType.ETHERNET);
                return;
            }
        }
        // No match leaves the online flag as the caller set it.
        device.setConnectionType(ConnectionType.UNKNOWN);
        return;
    }


    private boolean is5GDevice(String mac, List<WirelessStation> devices5g) {
        for (WirelessStation device : devices5g) {
            if (mac.equals(device.getMac())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The station list page is shared by both bands. Requesting the normal switch page first
     * selects that interface, so this order must hold and must not interleave with calls that
     * select the 5G interface.
     */
    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations() throws LoginExpiredException {
        List<WirelessStation> results = new ArrayList<WirelessStation>();
        try {
            sendGet(routerUrl + WIFI_SWITCH_NORMAL);
            Response response = sendGet(routerUrl + WIRELESS_STATIONS_URL);
            String stringResponse = response.body();
            checkResponseThrowsException(stringResponse, "Wireless -- Authenticated Stations");
            Log.d("Askey", stringResponse);
            for (List<String> values : AskeyHguWebParser.mapTableRows(stringResponse)) {
                // In Chile, only rows whose column 1 contains Yes are kept; other flavors keep
                // every row. Columns 0 to 4 fill the station, with the MAC trimmed and uppercased.
                if (!isChile() || values.get(1).contains("Yes"))
                    results.add(new WirelessStation(values.get(0).trim().toUpperCase(), Boolean.valueOf(values.get(1)), Boolean.valueOf(values.get(2)), values.get(3), values.get(4)));
            }
            return results;
        } catch (Exception e) {
            Log.e(LOG_TAG, "wirelessStations", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Same as the normal list except that the 5G switch page is requested first and the MAC is
     * uppercased without trimming.
     */
    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations5G() throws LoginExpiredException {
        List<WirelessStation> results = new ArrayList<WirelessStation>();
        try {
            sendGet(routerUrl + WIFI_SWITCH_5G);
            String htmlResponse = sendGet(routerUrl + WIRELESS_STATIONS_URL).body();
            checkResponseThrowsException(htmlResponse, "Wireless -- Authenticated Stations");
            Log.d("Askey", htmlResponse);
            for (List<String> values : AskeyHguWebParser.mapTableRows(htmlResponse)) {
                if (!isChile() || values.get(1).contains("Yes"))
                    results.add(new WirelessStation(values.get(0).toUpperCase(), Boolean.valueOf(values.get(1)), Boolean.valueOf(values.get(2)), values.get(3), values.get(4)));
            }
            return results;
        } catch (Exception e) {
            Log.e(LOG_TAG, "wirelessStations5G", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Clears the stored exception, then reads the normal band before the 5G band. The order
     * matters: the 5G read appends its log to the request saved by the normal read and updates
     * wifiPlusMac. If the normal read throws, the 5G read is not attempted.
     */
    @Override
    public BothBaseWifi getBothBaseWifiConfiguration() throws LoginExpiredException {
        BothBaseWifi wifis = new BothBaseWifi();
        this.exception = null;
        wifis.setBaseWifi(getBaseWifiConfiguration());
        wifis.setBaseWifi5G(getBaseWifiConfiguration5G());
        if (wifis.getBaseWifi() != null) {
            wifis.getBaseWifi().setBandSteeringBssid(second5gBssid);
        }
        return wifis;
    }

    /**
     * Requests the switch page, then the security page, then the switch page again, and parses
     * only the third response. The page logs are joined with concatenateRequest and always
     * recorded under GET_BOTH_BASE_WIFI_CONFIGURATION, even when a step fails.
     */
    public BaseWifi getBaseWifiConfiguration() throws LoginExpiredException {
        BaseWifi wifi;
        String allRequests = "";
        try {
            sendGet(routerUrl + WIFI_SWITCH_NORMAL);
            sendGet(routerUrl + WIFI_SECURITY_CONFIGURATION);
            stringResponse = sendGet(routerUrl + WIFI_SWITCH_NORMAL).body();
            checkResponseThrowsException(stringResponse, "Wireless -- Basic");
            // Called with true on the basic page; checkResponseThrowsException makes the same call
            // with false on an unexpected page.
            AskeyHguWebParser.brasilBaseWifiInfoResponse(stringResponse, true, uxIntegration);
            allRequests += concatenateRequest(routerUrl + WIFI_SWITCH_NORMAL, stringResponse);
            wifi = AskeyHguWebParser.mapWifiBasicConfiguration(stringResponse);
            stringResponse = sendGet(routerUrl + WIFI_SECURITY_CONFIGURATION).body();
            allRequests += concatenateRequest(routerUrl + WIFI_SECURITY_CONFIGURATION, stringResponse);
            wifi.setWifiPassword(AskeyHguWebParser.mapWifiSecurityPassword(stringResponse));
            stringResponse = sendGet(routerUrl + WIFI_GUEST_SECURITY_CONFIGURATION).body();
            allRequests += concatenateRequest(routerUrl + WIFI_GUEST_SECURITY_CONFIGURATION, stringResponse);
            wifi.setWifiGuestPassword(AskeyHguWebParser.mapWifiSecurityPassword(stringResponse));
        } catch (Exception e) {
            Log.e(LOG_TAG, "baseWifiConfiguration", e);
            this.exception = e;
            throw new LoginExpiredException(e);
        } finally {
            // Replaces the last page body in stringResponse with the joined log of every page
            // read, so saveRequest stores the whole exchange.
            stringResponse = allRequests;
            saveRequest(Request.RequestType.GET_BOTH_BASE_WIFI_CONFIGURATION);
        }
        return wifi;
    }

    /**
     * Starts its log from the response already saved under GET_BOTH_BASE_WIFI_CONFIGURATION, then
     * appends the 5G pages, so the record saved in finally covers both bands when the normal read
     * ran first.
     */
    public BaseWifi getBaseWifiConfiguration5G() throws LoginExpiredException {
        BaseWifi wifi = null;
        Request firstRequest = uxIntegration.getRequests().get(Request.RequestType.GET_BOTH_BASE_WIFI_CONFIGURATION);
        String allRequests = "";
        if (firstRequest != null) {
            allRequests = firstRequest.getResponse();
        }
        try {
            sendGet(routerUrl + WIFI_SWITCH_5G);
            sendGet(routerUrl + WIFI_SECURITY_CONFIGURATION);
            stringResponse = sendGet(routerUrl + WIFI_SWITCH_5G).body();
            allRequests += concatenateRequest(routerUrl + WIFI_SWITCH_5G, stringResponse);
            checkResponseThrowsException(stringResponse, "Wireless -- Basic");
            wifi = AskeyHguWebParser.mapWifiBasicConfiguration(stringResponse);
            // Only a non-empty BSSID replaces wifiPlusMac; otherwise the previous value is kept.
            if (wifi.getBssid() != null && wifi.getBssid().length() > 0) {
                wifiPlusMac = wifi.getBssid();
            }
            // Index 0 of the security page is read after the 5G switch, so the password belongs to
            // the 5G main network.
            stringResponse = sendGet(routerUrl + WIFI_SECURITY_CONFIGURATION).body();
            allRequests += concatenateRequest(routerUrl + WIFI_SECURITY_CONFIGURATION, stringResponse);
            wifi.setWifiPassword(AskeyHguWebParser.mapWifiSecurityPassword(stringResponse));
        } catch (Exception e) {
            this.exception = e;
            Log.e(LOG_TAG, "baseWIfiCOnfiguration5g", e);
            throw new LoginExpiredException(e);
        } finally {
            stringResponse = allRequests;
            saveRequest(Request.RequestType.GET_BOTH_BASE_WIFI_CONFIGURATION);
        }
        return wifi;
    }

    /**
     * Shared by the SSID and guest setters. It selects the band's interface page, takes the first
     * session key from that page, and sends the change as a GET query to wlcfg.wl. Any non-200
     * status becomes a RuntimeException, which callers turn into LoginExpiredException.
     */
    private void changeWifiParameter(String value, boolean is5g) throws Exception {
        Response response = sendGet(routerUrl + (is5g ? WIFI_SWITCH_5G : WIFI_SWITCH_NORMAL));
        String stringResponse = response.body();
        checkResponseThrowsException(stringResponse, "Wireless -- Basic");
        String sessionKey = HguWebParser.mapSessionKeyFromAdvancedWeb(stringResponse)[0];
        // value must start with &. For example, value &wlSsid=My+Net with key K gives
        // ?wlSsidIdx=0&sessionKey=K&wlSyncNvram=1&wlSsid=My+Net; URLEncoder writes a space as +.
        String body = "?wlSsidIdx=0&sessionKey=" + sessionKey + "&wlSyncNvram=1" + value;
        Response response2 = sendGet(routerUrl + NORMAL_WIFI_CONFIGURE + body);
        if (response2.code() != 200) {
            throw new RuntimeException("Response code: " + response2.code());
        }
    }

    @Override
    @LoginRequired
    public void setNormalWifiGuestEnabled(boolean enabled, String ssid) throws LoginExpiredException, ConnectionAbortException {
        // SocketException and SocketTimeoutException are unrelated types, so both are listed.
        // Their clause comes before the general one so a dropped connection is reported as
        // ConnectionAbortException rather than LoginExpiredException.
        try {
            // The normal band's guest network uses the wl0v1 fields. Enabled becomes 1 or 0, and
            // the SSID is sent along with the enable flag.
            String value = "&wlEnbl_wl0v1=" + (enabled ? "1" : "0") + "&wlSsid_wl0v1=" + URLEncoder.encode(ssid, "UTF-8");
            changeWifiParameter(value, false);
            Log.d(LOG_TAG, "Sleep 5s");
            // Waits five seconds after a successful change before returning to the caller.
            Thread.sleep(5000);
        } catch (SocketException | SocketTimeoutException ex) {
            Log.e(LOG_TAG, "setNormalWifiGuestEnabled", ex);
            throw new ConnectionAbortException(ex);
        } catch (Exception e) {
            Log.e(LOG_TAG, "setNormalWifiGuestEnabled", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    @LoginRequired
    public void setNormalWifiGuestSsid(String newValue) throws LoginExpiredException, ConnectionAbortException {
        try {
            String value = "&wlSsid_wl0v1=" + URLEncoder.encode(newValue, "UTF-8");
            changeWifiParameter(value, false);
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

    /**
     * Reads the guest security page (index 1) for its session key, then posts the new key together
     * with fixed values for wlAuthMode, wlWep, wlWpa and the related fields.
     */
    @Override
    @LoginRequired
    public void setNormalWifiGuestPassword(String newValue) throws LoginExpiredException, ConnectionAbortException {
        try {
            sendGet(routerUrl + WIFI_SWITCH_NORMAL);
            Response response = sendGet(routerUrl + WIFI_GUEST_SECURITY_CONFIGURATION);
            String stringResponse = response.body();
            checkResponseThrowsException(stringResponse, "Wireless -- Security");
            String sessionKey = HguWebParser.mapSessionKeyFromAdvancedWebSecurity(stringResponse);
            String body = "wlSsidIdx=1&sessionKey=" + sessionKey + "&wlSyncNvram=1&wlWpaPsk=" + URLEncoder.encode(newValue, "UTF-8") + "&wlAuthMode=psk2&wlAuth=0&wlWpaGtkRekey=0&wlWep=disabled&wlWpa=aes&wlKeyBit=0&wlPreauth=0";
            Response response2 = sendPost(routerUrl + NORMAL_WIFI_CONFIGURE, body);
            if (response2.code() != 200) {
                throw new RuntimeException("Response code: " + response2.code());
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

    /**
     * Same sequence as the guest password but posts index 0 and only the key, leaving the other
     * security fields out of the request.
     */
    @Override
    @LoginRequired
    public void setNormalWifiPassword(String newValue) throws LoginExpiredException, ConnectionAbortException {
        try {
            sendGet(routerUrl + WIFI_SWITCH_NORMAL);
            Response response = sendGet(routerUrl + WIFI_SECURITY_CONFIGURATION);
            String stringResponse = response.body();
            checkResponseThrowsException(stringResponse, "Wireless -- Security");
            String sessionKey = HguWebParser.mapSessionKeyFromAdvancedWebSecurity(stringResponse);
            String body = "wlSsidIdx=0&sessionKey=" + sessionKey + "&wlSyncNvram=1&wlWpaPsk=" + URLEncoder.encode(newValue, "UTF-8");
            Response response2 = sendPost(routerUrl + NORMAL_WIFI_CONFIGURE, body);
            if (response2.code() != 200) {
                throw new RuntimeException("Response code: " + response2.code());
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

    /**
     * wlSsid without a suffix targets the main network of whichever band changeWifiParameter
     * selects.
     */
    @Override
    @LoginRequired
    public void setNormalWifiSsid(String newValue) throws LoginExpiredException, ConnectionAbortException {
        try {
            String value = "&wlSsid=" + URLEncoder.encode(newValue, "UTF-8");
            changeWifiParameter(value, false);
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

    /**
     * The 5G guest network uses the wl1v1 fields. Unlike the normal-band setters, every failure,
     * socket errors included, becomes LoginExpiredException, and there is no wait afterwards.
     */
    @Override
    @LoginRequired
    public void set5GWifiGuestEnabled(boolean enabled, String ssid) throws LoginExpiredException {
        try {
            String value = "&wlEnbl_wl1v1=" + (enabled ? "1" : "0") + "&wlSsid_wl1v1=" + URLEncoder.encode(ssid, "UTF-8");
            changeWifiParameter(value, true);
        } catch (Exception e) {
            Log.e(LOG_TAG, "5gGuestEnabled", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    @LoginRequired
    public void set5GWifiGuestSsid(String newValue) throws LoginExpiredException {
        try {
            String value = "&wlSsid_wl1v1=" + URLEncoder.encode(newValue, "UTF-8");
            changeWifiParameter(value, true);
        } catch (Exception e) {
            Log.e(LOG_TAG, "5gGuestSsid", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Posts to the same wlcfg.wl form as the normal-band setters after selecting the 5G interface.
     * A non-200 status throws LoginExpiredException inside the try, which the catch wraps in
     * another LoginExpiredException.
     */
    @Override
    @LoginRequired
    public void set5GWifiGuestPassword(String newValue) throws LoginExpiredException {
        try {
            sendGet(routerUrl + WIFI_SWITCH_5G);
            Response response = sendGet(routerUrl + WIFI_GUEST_SECURITY_CONFIGURATION);
            String stringResponse = response.body();
            checkResponseThrowsException(stringResponse, "Wireless -- Security");
            String sessionKey = HguWebParser.mapSessionKeyFromAdvancedWebSecurity(stringResponse);
            String body = "wlSsidIdx=1&sessionKey=" + sessionKey + "&wlSyncNvram=1&wlWpaPsk=" + URLEncoder.encode(newValue, "UTF-8");
            response = sendPost(routerUrl + NORMAL_WIFI_CONFIGURE, body);
            if (response.code() != 200) {
                throw new LoginExpiredException("Response code: " + response.code());
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "5gGuestPassword", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * 5G counterpart of setNormalWifiPassword, with the same socket-error mapping and five-second
     * wait.
     */
    @Override
    @LoginRequired
    public void set5GWifiPasword(String newValue) throws LoginExpiredException, ConnectionAbortException {
        try {
            sendGet(routerUrl + WIFI_SWITCH_5G);
            Response response = sendGet(routerUrl + WIFI_SECURITY_CONFIGURATION);
            String stringResponse = response.body();
            checkResponseThrowsException(stringResponse, "Wireless -- Security");
            String sessionKey = HguWebParser.mapSessionKeyFromAdvancedWebSecurity(stringResponse);
            String body = "wlSsidIdx=0&sessionKey=" + sessionKey + "&wlSyncNvram=1&wlWpaPsk=" + URLEncoder.encode(newValue, "UTF-8");
            Response response2 = sendPost(routerUrl + NORMAL_WIFI_CONFIGURE, body);
            if (response2.code() != 200) {
                throw new RuntimeException("Response code: " + response2.code());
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

    /**
     * The same SSID change as setNormalWifiSsid, applied after selecting the 5G interface.
     */
    @Override
    @LoginRequired
    public void set5GWifiSsid(String newValue) throws LoginExpiredException, ConnectionAbortException {
        try {
            String value = "&wlSsid=" + URLEncoder.encode(newValue, "UTF-8");
            changeWifiParameter(value, true);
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

    /**
     * Always returns null; callers must handle the absence of a public address.
     */
    @Override
    public String publicIpAddress() throws LoginExpiredException {
        return null;
    }

    /**
     * No router request: records the ping placeholder with an empty response and returns the
     * status from uxIntegration.
     */
    @Override
    public boolean isInternetOn() {
        stringRequest = Request.PING_REQUEST;
        stringResponse = "";
        this.exception = null;
        saveRequest(Request.RequestType.IS_INTERNET_ON);
        return uxIntegration.checkInternetStatus();
    }

    /**
     * Failures do not propagate: they are stored in exception and reported as FiberStatus.PROBLEM.
     * The request is saved in either case.
     */
    @Override
    public FiberStatus isFiberOn() throws LoginExpiredException {
        this.exception = null;
        try {
            Response response = sendGet(routerUrl + FIBER_STATUS);
            stringResponse = response.body();
            return AskeyHguWebParser.mapFiberStatus(stringResponse, uxIntegration);
        } catch (Exception e) {
            Log.e(LOG_TAG, "isFiberOn", e);
            this.exception = e;
            return FiberStatus.PROBLEM;
        } finally {
            saveRequest(Request.RequestType.IS_FIBER_ON);
        }
    }

    /**
     * The parser depends on region and model. Brasil uses the generic parser with the HPNA flag,
     * Chile with an HPNA model uses the Askey HPNA parser, and everything else uses the Mitrastar
     * parser.
     */
    @Override
    public boolean[] isCableOn() throws LoginExpiredException {
        this.exception = null;
        try {
            stringResponse = sendGet(routerUrl + DIAGNOSTIC_CABLE_URL).body();
            boolean[] results;
            // isHpna calls getModel, which in Chile and Brasil makes its own request to the device
            // info page.
            if (isBrasil()) {
                results = AskeyHguWebParser.mapConnectedEthernet(stringResponse, isHpna());
            } else if (isChile() && isHpna()) {
                results = AskeyHguWebParser.mapAskeyHpnaConnectedEthernet(stringResponse);
            } else {
                results = AskeyHguWebParser.mapMitrastarConnectedEthernet(stringResponse);
            }
            // stringRequest is set only on success, so a failed call saves whatever request text
            // was left by an earlier call.
            stringRequest = routerUrl + DIAGNOSTIC_CABLE_URL;
            return results;
        } catch (Exception e) {
            this.exception = e;
            Log.e(LOG_TAG, "isCableOn", e);
            throw new LoginExpiredException(e);
        } finally {
            saveRequest(Request.RequestType.IS_CABLE_ON);
        }
    }

    /**
     * Like isInternetOn, it records the ping placeholder and delegates to uxIntegration without
     * contacting the router.
     */
    @Override
    public boolean isTvOn() {
        stringRequest = Request.PING_REQUEST;
        stringResponse = "";
        this.exception = null;
        saveRequest(Request.RequestType.IS_TV_ON);
        return uxIntegration.checkTvStatus();
    }

    @Override
    public boolean isTVProvisioned() throws LoginExpiredException {
        this.exception = null;
        boolean isProvisioned;
        try {
            // Peru always reports false without sending any request.
            if (isPeru()) {
                isProvisioned = false;
            } else {
                String response = sendGet(routerUrl + WAN_CONFIGURATION).body();
                checkResponseThrowsException(response, "WAN Info");
                boolean hasIptv = false;
                if (isChile() || isColombia()) {
                    hasIptv = response.contains("7.7.7.7");
                } else {
                    hasIptv = response.contains("2.2.2.2");
                }
                isProvisioned = !hasIptv;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "isTvProvisioned", e);
            this.exception = e;
            throw new LoginExpiredException(e);
        } finally {
            saveRequest(Request.RequestType.IS_TV_PROVISIONED);
        }
        return isProvisioned;
    }

    @Override
    public boolean isTelephoneOn() throws LoginExpiredException {
        this.exception = null;
        try {
            // Argentina reads the te_info page and other flavors read the SIP page;
            // mapTelephoneStatus parses either body.
            if (isArgentina()) {
                stringResponse = sendGet(routerUrl + AR_VOICE_STATUS).body();
            } else {
                stringResponse = sendGet(routerUrl + VOICE_STATUS).body();
            }
            return AskeyHguWebParser.mapTelephoneStatus(stringResponse);
        } catch (Exception e) {
            Log.e(LOG_TAG, "isPhoneOn", e);
            this.exception = e;
            throw new LoginExpiredException(e);
        } finally {
            saveRequest(Request.RequestType.IS_TELEPHONE_ON);
        }
    }

    @Override
    public boolean isVoiceProvisioned() throws LoginExpiredException {
        this.exception = null;
        try {
            if (isArgentina()) {
                stringResponse = sendGet(routerUrl + AR_VOICE_STATUS).body();
                Scanner scanner = new Scanner(stringResponse);
                String line;
                while (scanner.hasNextLine()) {
                    line = scanner.nextLine();
                    // Argentina: the first line containing var telst = decides, and it counts as
                    // provisioned unless that line contains 'Unconfigured'.
                    if (line.contains("var telst =")) {
                        return !line.contains("'Unconfigured'");
                    }
                }
            } else if (!isPeru()) {
                stringResponse = sendGet(routerUrl + VOIP_CONFIGURATION).body();
                Scanner scanner = new Scanner(stringResponse);
                String line;
                while (scanner.hasNextLine()) {
                    line = scanner.nextLine();
                    // Other flavors except Peru: the first line containing tmpan decides, and it
                    // counts as provisioned when that line also contains an0_0.
                    if (line.contains("tmpan")) {
                        return line.contains("an0_0");
                    }
                }
            }
            // Reached in Peru, or when no deciding line is found. Returns from inside the loops
            // still run the finally block, so every outcome is saved.
            return false;
        } catch (Exception e) {
            Log.e(LOG_TAG, "isVOiceProvisioned", e);
            this.exception = e;
            throw new LoginExpiredException(e);
        } finally {
            saveRequest(Request.RequestType.IS_TELEPHONE_PROVISIONED);
        }
    }

    /**
     * True when the model text contains RTF3507VW; the second test is already covered by the
     * first. Outside Chile and Brasil, getModel returns a fixed model, so this is false.
     */
    private boolean isHpna() {
        return getModel().contains("RTF3507VW") || getModel().contains("RTF3507VW-N1");
    }

    /**
     * Selects the normal interface before reading the advanced page, because that page reports the
     * channel of the selected interface.
     */
    @Override
    public int getNormalWifiChannel() throws LoginExpiredException {
        try {
            sendGet(routerUrl + WIFI_SWITCH_NORMAL);
            String response = sendGet(routerUrl + ADVANCED_WIFI).body();
            checkResponseThrowsException(response, ">Wireless -- Advanced");
            return HguWebParser.mapChannelNumber(response);

        } catch (Exception e) {
            Log.e(LOG_TAG, "normalWifiCHannel", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Same as getNormalWifiChannel after selecting the 5G interface.
     */
    @Override
    public int getWifiPlusChannel() throws LoginExpiredException {
        try {
            sendGet(routerUrl + WIFI_SWITCH_5G);
            String response = sendGet(routerUrl + ADVANCED_WIFI).body();
            checkResponseThrowsException(response, ">Wireless -- Advanced");
            return HguWebParser.mapChannelNumber(response);
        } catch (Exception e) {
            Log.e(LOG_TAG, "wifiPlusCHannel", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Views the restriction page first, then adds a rule named after the MAC with fixed days and
     * time-range values. The MAC goes into the query unencoded. It returns true whenever both
     * requests complete without an exception, since neither response is examined.
     */
    @Override
    @LoginRequired
    public boolean blockDeviceByMac(String mac) throws LoginExpiredException {
        try {
            sendGet(routerUrl + BLOCK_DEVICES + "?action=view");
            sendGet(routerUrl + BLOCK_DEVICES + "?action=add&username=" + mac + "&mac=" + mac + "&days=127&start_time=0&end_time=1439");
            return true;
        } catch (Exception e) {
            Log.e(LOG_TAG, "blockDevice", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Same view-then-act sequence as blocking, with the MAC passed as the rmLst value for removal.
     * Returns true on any completed request.
     */
    @Override
    @LoginRequired
    public boolean unblockDeviceByMac(String mac) throws LoginExpiredException {
        try {
            sendGet(routerUrl + BLOCK_DEVICES + "?action=view");
            sendGet(routerUrl + BLOCK_DEVICES + "?action=remove&rmLst=" + mac);
            return true;
        } catch (Exception e) {
            Log.e(LOG_TAG, "unblockDevice", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public String getFirmwareVersion() throws LoginExpiredException {
        try {
            String response = sendGet(routerUrl + DEVICE_INFO_SUMMARY).body();
            // Peru's info page uses a different header markup, so each region checks its own
            // marker before the version is parsed.
            if (isPeru()) {
                checkResponseThrowsException(response, "<b>Device Info</b>");
            } else {
                checkResponseThrowsException(response, "<b>Device Info<br>");
            }

            return HguWebParser.mapFirmwareVersion(response);
        } catch (Exception e) {
            throw new LoginExpiredException(e);
        }
    }

    /**
     * The reboot request needs the session key found in the reset page, so that page must be
     * fetched first.
     */
    @Override
    @LoginRequired
    public void restartRouter() throws LoginExpiredException {
        try {
            String response = sendGet(routerUrl + RESET_ROUTER).body();
            String sessionKey = HguWebParser.mapSessionKeyFromAdvancedWebSecurity(response);
            sendGet(routerUrl + REBOOT_ROUTER + "?sessionKey=" + sessionKey);
        } catch (Exception e) {
            Log.e(LOG_TAG, "restartRouter", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * The parsed MACs go into a HashSet, which drops duplicates. The exchange is saved under
     * GET_BLOCKED_MACS whether or not it succeeds.
     */
    @Override
    public Set<String> getBlockedMacs() throws LoginExpiredException {
        this.exception = null;
        Set<String> macs = new HashSet<String>();
        try {
            stringResponse = sendGet(routerUrl + BLOCK_DEVICES + "?action=view").body();
            checkResponseThrowsException(stringResponse, "Access Time Restriction --");
            macs.addAll(HguWebParser.mapBlockedDevices(stringResponse));
            return macs;
        } catch (Exception e) {
            this.exception = e;
            Log.e(LOG_TAG, "getBlockedMacs", e);
            throw new LoginExpiredException(e);
        } finally {
            saveRequest(Request.RequestType.GET_BLOCKED_MACS);
        }
    }

    /**
     * Selects only the normal interface, so the new channel applies to that band. The session key
     * and channel travel as GET query parameters to wlcfgadv.wl.
     */
    @Override
    @LoginRequired
    public void changeWifiChannel(int channelNumber) throws LoginExpiredException {
        try {
            sendGet(routerUrl + WIFI_SWITCH_NORMAL);
            Response response = sendGet(routerUrl + ADVANCED_WIFI);
            String stringResponse = response.body();
            checkResponseThrowsException(stringResponse, ">Wireless -- Advanced");
            String sessionKey = HguWebParser.mapSessionKeyFromAdvancedWeb(stringResponse)[0];
            String body = "?wlChannel=" + channelNumber + "&wlSyncNvram=1&sessionKey=" + sessionKey;
            sendGet(routerUrl + ADVANCED_WIFI_CHANGE + body);
        } catch (Exception e) {
            Log.e(LOG_TAG, "changeWifiChannel", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    @Ssh
    public String getModel() {
        // Only Chile and Brasil read the model from the router. The result is prefixed with HGU
        // Askey when it lacks that text, so a model X becomes HGU Askey X.
        if (isChile() || isBrasil()) {
            try {
                final String stringResponse = sendGet(routerUrl + DEVICE_INFO_SUMMARY).body();
                final String model = AskeyHguWebParser.mapModel(stringResponse);
                if (model.contains("HGU Askey")) {
                    return model;
                } else {
                    return "HGU Askey " + model;
                }
            } catch (Exception e) {
                Log.e("Askey", "Error", e);
                // Any failure becomes an unchecked RuntimeException, which also reaches isHpna and
                // isCableOn.
                throw new RuntimeException(e);
            }
        } else {
            // Other flavors return this fixed model without a request.
            return "HGU Askey RTF3505VW-D112";
        }
    }

    /**
     * Guards every page parse: a body without the expected marker is logged, sent to the
     * Crashlytics log and passed to the Brasil parser with false, and then LoginExpiredException
     * is thrown. Errors from the logging and parsing step are swallowed, so the caller always
     * receives the LoginExpiredException.
     */
    private void checkResponseThrowsException(String text, String stringExpected) throws LoginExpiredException {
        if (!text.contains(stringExpected)) {
            Log.w("ResponseExpected", stringExpected);
            Log.w("ResponseReceived", text);
            try {
                FirebaseCrashlytics.getInstance().log(text);
                AskeyHguWebParser.brasilBaseWifiInfoResponse(text, false, uxIntegration);
            } catch (Exception e) {
            }
            throw new LoginExpiredException("Bad response received");
        }
    }

    /**
     * Logs in first, and login exceptions propagate unchanged. It then reads the 5G switch page:
     * if the 5G guest checkbox is checked, it stores the uppercased second 5G BSSID in the static
     * field and returns true; otherwise it returns false. Later errors become
     * LoginFailedException.
     */
    public boolean checkIsCliFw() throws LoginFailedException, LoginFailedPasswordErrorException {
        login();
        try {
            String response = sendGet(routerUrl + WIFI_SWITCH_5G).body();
            if (response.contains("<input type='checkbox' name='wlEnbl_wl1v1' value='ON' CHECKED>")) {
                Log.d("IsItCLI", "YES!!");
                second5gBssid = HguWebParser.mapSecond5gBssid(response).toUpperCase();
                Log.d("AskeySecond5GBSSID", second5gBssid);
                return true;
            }
            return false;
        } catch (Exception e) {
            Log.e(LOG_TAG, "checkIsCliFw", e);
            throw new LoginFailedException(e);
        }
    }

    public String getSecond5gBssid() {
        return second5gBssid;
    }


    /**
     * Returns the static cookie from the most recent cookie-based login by any instance, or null
     * if none has run.
     */
    public static String getRouterCookie() {
        return newCookie;
    }

    /**
     * Any failure is printed and reported as the text UNDEFINED instead of being thrown.
     */
    @Override
    public String getBrasilWanMac() {
        try {
            String response = sendGet(routerUrl + WAN_MAC_URL).body();
            return HguWebParser.mapBrasilWanMac(response);
        } catch (Exception e) {
            e.printStackTrace();
            return "UNDEFINED";
        }
    }

    /**
     * A failure is stored in exception but not thrown; the result then comes from the superclass
     * implementation.
     */
    @Override
    public String getReadableFiberPower() throws LoginExpiredException {
        try {
            stringResponse = sendGet(routerUrl + FIBER_STATUS).body();
            return AskeyHguWebParser.mapFiberPower(stringResponse);
        } catch (Exception e) {
            Log.e(LOG_TAG, "ReadableFiberPower", e);
            this.exception = e;
        }
        return super.getReadableFiberPower();
    }

}
