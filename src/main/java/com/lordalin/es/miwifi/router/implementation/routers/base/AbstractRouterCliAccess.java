/*
 * Drives a router over an SSH command line, while login, internet and TV status, capability checks
 * and 5 GHz guest settings go to a web-access object that the subclass builds. A CLI operation
 * formats a text command, sends it through runSshCommandHGU on the shared SSHClient, and hands the
 * raw reply to CliParser. Changes are followed by save commands when saveCommand() is true, and
 * then by a fixed sleep. Several reads depend on earlier calls: isFiberOn fills the diagnosis text
 * that the telephone, voice, TV and fiber-power reads reuse, and getDhcpLeases fills the map_info
 * text that the station and ARP lists parse. Traced requests and replies are stored through
 * saveRequest in the integration's request map, keyed by request type.
 */
package com.lordalin.es.miwifi.router.implementation.routers.base;

import android.util.Log;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.JSCHClientImpl;
import com.lordalin.es.miwifi.router.clients.SSHClient;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedPasswordErrorException;
import com.lordalin.es.miwifi.router.exceptions.TooManyFailsException;
import com.lordalin.es.miwifi.router.implementation.RouterWebAccess;
import com.lordalin.es.miwifi.router.implementation.anotations.LoginRequired;
import com.lordalin.es.miwifi.router.implementation.anotations.NoLoginRequired;
import com.lordalin.es.miwifi.router.implementation.anotations.Ssh;
import com.lordalin.es.miwifi.router.implementation.parsers.CliParser;
import com.lordalin.es.miwifi.router.models.ArpEntry;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.DHCPEntry;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.Request;
import com.lordalin.es.miwifi.router.models.WirelessStation;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for routers managed through a CLI, with T the web-access type whose answers are passed on
 * as they stand. Subclasses supply createWebAccess and saveCommand. Every CLI method works through
 * one SSHClient and one set of plain, unsynchronized fields that hold the session flag, cached
 * replies and the last traced request, so calls affect each other through that state.
 */
public abstract class AbstractRouterCliAccess<T extends AbstractRouterWebAccess> implements RouterWebAccess {

    /**
     * Holds the concrete subclass's simple name, which getBlockedMacs also compares against class
     * names to choose its retry behaviour.
     */
    public final String LOG_TAG = getClass().getSimpleName();

    /**
     * Command templates whose %s slots are filled with String.format; SSIDs, passwords and MACs
     * pass through cliArgument first, while the channel number is formatted directly.
     */
    private static final String CHANGE_WIFI_CHANNEL = "set wifi channel %s";
    private static final String CHANGE_WIFI_CHANNEL_MODE = "set wifi channel_mode %s";

    private static final String CHANGE_WIFI_PLUS_SSID = "set wifi_plus ssid %s";
    private static final String CHANGE_WIFI_PLUS_PASSWORD = "set wifi_plus password %s";
    private static final String SET_WIFI_PLUS_SAVE = "set wifi_plus save";

    private static final String SHOW_BLOCKED_MACS = "show blacklist";
    private static final String BLOCK_MAC = "add mac_blocked %s";
    private static final String UNBLOCK_MAC = "remove mac_blocked %s";
    private static final String ENABLE_MAC_BLACKLIST = "set mac_blacklist on";

    /**
     * The wifi1 commands address the guest network, and its status takes the values on or off.
     */
    private static final String SET_WIFI_GUEST_AUTHENTICATION_WPA2 = "set wifi1 authentication wpa2-psk";
    private static final String CHANGE_WIFI_GUEST_SSID = "set wifi1 ssid %s";
    private static final String CHANGE_WIFI_GUEST_PASSWORD = "set wifi1 password %s";
    private static final String CHANGE_WIFI_GUEST_STATUS = "set wifi1 status %s";

    private static final String PRIMARY_DIAGNOSIS = "show primary_diagnosis";

    private static final String CHANGE_WIFI_SSID = "set wifi ssid %s";
    private static final String CHANGE_WIFI_PASSWORD = "set wifi password %s";
    private static final String SET_WIFI_SAVE = "set wifi save";

    private static final String SHOW_FW_VERSION = "swversion";
    private static final String SHOW_DEVICE_MODEL = "show device_model";

    private static final String SHOW_WIFI = "show wifi";
    private static final String SHOW_WIFI_PLUS = "show wifi_plus";

    private static final String SHOW_WIFI_GUEST = "show second_wifi";

    /**
     * The map_info reply feeds the station, ARP, DHCP and cable parsing.
     */
    private static final String SHOW_CONNECTED_DEVICES_INFO = "show map_info";
    /**
     * Sent as a second diagnosis only on Chile builds, for the models picked out in isFiberOn.
     */
    private static final String TV_PHONE_DIAGNOSIS = "wan show";
    /**
     * Set by openSshSession and cleared by closeSshSession. Methods pass it as isSessionOpen so
     * that a command issued inside an open session reuses it instead of opening and closing its
     * own.
     */
    private boolean isSshSessionOpen = false;
    /**
     * stringRequest, stringResponse and exception describe the last traced exchange. saveRequest
     * copies them, so a traced method sets or resets them before the finally block that calls it.
     */
    protected String stringRequest = null;
    protected String stringResponse = null;
    protected Exception exception = null;
    /**
     * Cached show primary_diagnosis reply, written by isFiberOn and refetched by the public-IP and
     * phone-number reads when their marker text is missing. The telephone, voice, TV and
     * fiber-power reads only read it.
     */
    private String diagnosisResult;
    /**
     * Holds either the wan show reply or a copy of diagnosisResult, depending on the flavor and
     * model test in isFiberOn.
     */
    private String tvPhoneDiagnosis;
    /**
     * Last map_info reply, set only by getDhcpLeases and parsed by both station lists and the ARP
     * list.
     */
    private String mapInfo;

    /**
     * Web delegate built in the constructor. Besides its own calls, its loginPassword and
     * ipMaybePort give the SSH password and host, and its uxIntegration receives saved requests.
     */
    protected T webAccess;
    /**
     * Copied onto the base wifi configuration as the band-steering BSSID after each successful
     * configuration read.
     */
    protected String second5gBssid;
    private SSHClient mSSHClient;

    /**
     * Called from the constructor before uxIntegration and mSSHClient are assigned, and before any
     * subclass field initializers run, so an implementation can rely only on its arguments.
     */
    protected abstract T createWebAccess(String routerIp, String loginPassword,
            RouterIntegration uxIntegration);

    /**
     * When true, each change goes through runSshCommandAndSave, which opens its own session and
     * follows the command with save commands; when false, only the bare command is sent.
     */
    protected abstract boolean saveCommand();

    private RouterIntegration uxIntegration;

    /**
     * Defaults to a JSCHClientImpl; the other constructor accepts any SSHClient.
     */
    public AbstractRouterCliAccess(String routerIp, String loginPassword,
            String second5gBssid, RouterIntegration integration) {
        this(routerIp, loginPassword, second5gBssid, integration, new JSCHClientImpl());
    }

    public AbstractRouterCliAccess(String routerIp, String loginPassword,
            String second5gBssid, RouterIntegration integration,
            SSHClient client) {
        Log.i(LOG_TAG, "instance created");
        this.second5gBssid = second5gBssid;
        this.webAccess = createWebAccess(routerIp, loginPassword, integration);
        this.uxIntegration = integration;
        this.mSSHClient = client;
    }

    /**
     * Login goes only through the web delegate. SSH commands authenticate separately each time a
     * session is opened.
     */
    @Override
    public void login()
            throws LoginFailedException, LoginFailedPasswordErrorException, TooManyFailsException {
        webAccess.login();
    }

    @Ssh
    @Override
    public void logout() {
        // The SSH session is closed before the web logout. Any failure is logged and swallowed, so
        // logout never throws.
        try {
            closeSshSession();
            webAccess.logout();
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error during logout", e);
        }
    }

    /**
     * Keeps the parsed stations whose interface equals CliParser.NORMAL_WIFI_IFC. mapInfo comes
     * from the last getDhcpLeases call, and before the first such call it is null. Any failure
     * while parsing becomes LoginExpiredException.
     */
    @Ssh
    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations() throws LoginExpiredException {
        List<WirelessStation> stationList = new ArrayList();
        try {
            List<WirelessStation> all = mapConnectedDevices(mapInfo);
            for (WirelessStation station : all) {
                if (CliParser.NORMAL_WIFI_IFC.equals(station.getIfc())) {
                    stationList.add(station);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e(LOG_TAG, "Error mapping wireless Stations");
            throw new LoginExpiredException(ex);
        }
        return stationList;
    }

    /**
     * Same filter over mapInfo as the normal-wifi list, keeping stations on
     * CliParser.WIFI_PLUS_IFC instead.
     */
    @Ssh
    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations5G() throws LoginExpiredException {
        List<WirelessStation> stationList = new ArrayList();
        try {
            List<WirelessStation> all = mapConnectedDevices(mapInfo);
            for (WirelessStation station : all) {
                if (CliParser.WIFI_PLUS_IFC.equals(station.getIfc())) {
                    stationList.add(station);
                }
            }
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Error mapping wireless 5G Stations", ex);
            throw new LoginExpiredException(ex);
        }
        return stationList;
    }

    /**
     * Reads the wifi, wifi_plus and guest sections in one session and keeps a Request/Response
     * transcript of each reply. The transcript is saved even on failure.
     */
    @Ssh
    @Override
    public BothBaseWifi getBothBaseWifiConfiguration() {
        BothBaseWifi bothBaseWifi = new BothBaseWifi();
        // Built up by concatenateRequest and stored by the finally block whatever the outcome, so
        // a partial transcript shows how far the read got.
        String response = "";
        try {
            this.exception = null;
            // Opening sets isSshSessionOpen, so the one-argument runSshCommandHGU calls below
            // reuse this session and record each command as stringRequest.
            openSshSession();
            String responseWifi = runSshCommandHGU(SHOW_WIFI);
            // The wifi and wifi_plus reads repeat until their marker line appears, at most three
            // more times each; a router that never gives it ends the read as a failure. The guest
            // read is retried once.
            int tries = 0;
            while (!responseWifi.contains("wifi bssid")) {
                if (tries++ == 3) throw new IllegalStateException("Wifi info not found");
                responseWifi = runSshCommandHGU(SHOW_WIFI);
            }
            response += concatenateRequest(SHOW_WIFI, responseWifi);
            String responseWifiPlus = runSshCommandHGU(SHOW_WIFI_PLUS);
            tries = 0;
            while (!responseWifiPlus.contains("wifi_plus bssid")) {
                if (tries++ == 3) throw new IllegalStateException("Wifi plus info not found");
                responseWifiPlus = runSshCommandHGU(SHOW_WIFI_PLUS);
            }
            response += concatenateRequest(SHOW_WIFI_PLUS, responseWifiPlus);
            String responseWifiGuest = runSshCommandHGU(SHOW_WIFI_GUEST);
            if (!responseWifiGuest.contains("wifi1 ssid")) {
                responseWifiGuest = runSshCommandHGU(SHOW_WIFI_GUEST);
            }
            response += concatenateRequest(SHOW_WIFI_GUEST, responseWifiGuest);
            closeSshSession();
            // Parsing happens after the session is closed. The section name passed matches the
            // prefix of the marker line checked above.
            bothBaseWifi.setBaseWifi(CliParser.mapWifiConfiguration(responseWifi, "wifi"));
            bothBaseWifi.setBaseWifi5G(CliParser.mapWifiConfiguration(responseWifiPlus, "wifi_plus"));
            // The guest values are merged into the base wifi object rather than stored separately.
            CliParser.mapWifiGuest(responseWifiGuest, bothBaseWifi.getBaseWifi());
            // This read has no guest data for wifi_plus, so its guest fields are set to the
            // literal NONE.
            bothBaseWifi.getBaseWifi5G().setWifiGuestSsid("NONE");
            bothBaseWifi.getBaseWifi5G().setWifiGuestPassword("NONE");
        } catch (Exception ex) {
            this.exception = ex;
            Log.e(LOG_TAG, "Error mapping wifi configuration", ex);
            closeSshSession();
            // Any failure, including reaching the marker retry limit, is recorded in exception and
            // rethrown unchecked.
            throw new RuntimeException(ex);
        } finally {
            this.stringResponse = response;
            saveRequest(Request.RequestType.GET_BOTH_BASE_WIFI_CONFIGURATION);
        }
        // Runs after the finally block, so it is reached only when the read succeeded.
        if (bothBaseWifi.getBaseWifi() != null) {
            bothBaseWifi.getBaseWifi().setBandSteeringBssid(this.second5gBssid);
        }
        Log.d(LOG_TAG, String.valueOf(bothBaseWifi));
        return bothBaseWifi;
    }

    /**
     * Sends a new guest SSID only when enabling and the requested name differs from the one the
     * integration reports, then sets the status on or off, and waits 15 seconds.
     */
    @Ssh
    @Override
    public void setNormalWifiGuestEnabled(boolean enable, String ssid)
            throws LoginExpiredException {
        try {
            openSshSession();
            if (!uxIntegration.getNormalWifiGuestSsid().equals(ssid)) {
                if (enable) {
                    String command = String.format(CHANGE_WIFI_GUEST_SSID, cliArgument(ssid));
                    runSshCommandHGU(command, true);
                }
            }
            // When saveCommand() is true, runSshCommandAndSave drops the session opened above,
            // reconnects and closes on return. The closeSshSession call below then finds nothing
            // connected and logs a warning. Passing false saves only the wifi section.
            if (saveCommand()) {
                runSshCommandAndSave(
                        String.format(CHANGE_WIFI_GUEST_STATUS, enable ? "on" : "off"),
                        false
                 );
            } else {
                // Passing true makes runSshCommandHGU use the session opened above instead of
                // opening its own.
                runSshCommandHGU(String.format(CHANGE_WIFI_GUEST_STATUS, enable ? "on" : "off"),
                        true
                );
            }
            closeSshSession();
            Log.d(LOG_TAG, "Sleep 15s after " + (enable ? "enabling" : "disabling") + " guest WiFi");
            // Blocks the calling thread. An interrupt lands in the catch and is reported as
            // LoginExpiredException.
            Thread.sleep(15000);
        } catch (Exception ex) {
            closeSshSession();
            Log.e(LOG_TAG, "Enable wifi guest", ex);
            throw new LoginExpiredException(ex);
        }
    }

    /**
     * Opens no session of its own. The command runs either in runSshCommandAndSave's session or,
     * with false, in a session opened and closed around that single command. Only the wifi section
     * is saved.
     */
    @Ssh
    @Override
    public void setNormalWifiGuestSsid(String ssid) throws LoginExpiredException {
        try {
            if (saveCommand()) {
                runSshCommandAndSave(
                        String.format(CHANGE_WIFI_GUEST_SSID, cliArgument(ssid)),
                        false
                );
            } else {
                runSshCommandHGU(String.format(CHANGE_WIFI_GUEST_SSID, cliArgument(ssid)), false);
            }
            Log.d(LOG_TAG, "Sleep 15s after setting WiFi guest SSID");
            Thread.sleep(15000);
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Set normal wifi guest ssid", ex);
            throw new LoginExpiredException(ex);
        }
    }

    /**
     * Sets WPA2-PSK in this session and then calls setNormalWifiGuestPassword. That method opens
     * its own session, which disconnects this one, so on success the close here logs the
     * already-disconnected warning.
     */
    @Ssh
    @Override
    public void setWifiGuestSecurityNotOpen(String password) throws LoginExpiredException {
        try {
            openSshSession();
            runSshCommandHGU(SET_WIFI_GUEST_AUTHENTICATION_WPA2);
            setNormalWifiGuestPassword(password);
            closeSshSession();
        } catch (Exception ex) {
            closeSshSession();
            Log.e(LOG_TAG, "Set normal wifi guest security WPA2-PSK", ex);
            throw new LoginExpiredException(ex);
        }
    }

    /**
     * Same pattern as the guest SSID setter, using the password command. runSshCommandHGU logs it
     * as (password command) because the text contains password.
     */
    @Ssh
    @Override
    public void setNormalWifiGuestPassword(String password) throws LoginExpiredException {
        try {
            if (saveCommand()) {
                runSshCommandAndSave(String.format(CHANGE_WIFI_GUEST_PASSWORD, cliArgument(password)), false);
            } else {
                runSshCommandHGU(String.format(CHANGE_WIFI_GUEST_PASSWORD, cliArgument(password)), false);
            }
            Log.d(LOG_TAG, "Sleep 15s after setting guest WiFi password");
            Thread.sleep(15000);
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Set normal wifi guest password", ex);
            throw new LoginExpiredException(ex);
        }
    }

    /**
     * Same shape for the main network's password: one session per change, a wifi-section save when
     * saveCommand() holds, then a 15 second wait.
     */
    @Ssh
    @Override
    public void setNormalWifiPassword(String password) throws LoginExpiredException {
        try {
            if (saveCommand()) {
                runSshCommandAndSave(String.format(CHANGE_WIFI_PASSWORD, cliArgument(password)), false);
            } else {
                runSshCommandHGU(String.format(CHANGE_WIFI_PASSWORD, cliArgument(password)), false);
            }
            Log.d(LOG_TAG, "Sleep 15s after setting WiFi password");
            Thread.sleep(15000);
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Set normal wifi password", ex);
            throw new LoginExpiredException(ex);
        }
    }

    /**
     * Same shape again for the main network's SSID.
     */
    @Ssh
    @Override
    public void setNormalWifiSsid(String ssid) throws LoginExpiredException {
        try {
            if (saveCommand()) {
                runSshCommandAndSave(String.format(CHANGE_WIFI_SSID, cliArgument(ssid)), false);
            } else {
                runSshCommandHGU(String.format(CHANGE_WIFI_SSID, cliArgument(ssid)), false);
            }
            Log.d(LOG_TAG, "Sleep 15s after setting WiFi ssid");
            Thread.sleep(15000);
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Set normal wifi ssid", ex);
            throw new LoginExpiredException(ex);
        }
    }

    /**
     * 5 GHz guest settings are passed to the web delegate and marked as needing a web login, not
     * SSH.
     */
    @LoginRequired
    @Override
    public void set5GWifiGuestEnabled(boolean enable, String ssid)
            throws LoginExpiredException {
        webAccess.set5GWifiGuestEnabled(enable, ssid);
    }

    @LoginRequired
    @Override
    public void set5GWifiGuestSsid(String ssid) throws LoginExpiredException {
        webAccess.set5GWifiGuestSsid(ssid);
    }

    @LoginRequired
    @Override
    public void set5GWifiGuestPassword(String password) throws LoginExpiredException {
        webAccess.set5GWifiGuestPassword(password);
    }

    /**
     * Unlike the normal-wifi setters, the save path here passes true, so both set wifi save and
     * set wifi_plus save run after the command. The non-save path sends only the command.
     */
    @Ssh
    @Override
    public void set5GWifiPasword(String password) throws LoginExpiredException {
        try {
            if (saveCommand()) {
                runSshCommandAndSave(String.format(CHANGE_WIFI_PLUS_PASSWORD, cliArgument(password)), true);
            } else {
                runSshCommandHGU(String.format(CHANGE_WIFI_PLUS_PASSWORD, cliArgument(password)), false);
            }
            Log.d(LOG_TAG, "Sleep 15s after setting WiFi Plus password");
            Thread.sleep(15000);
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Set 5G wifi password", ex);
            throw new LoginExpiredException(ex);
        }
    }

    /**
     * Same save behaviour as the 5G password setter, applied to the wifi_plus SSID.
     */
    @Ssh
    @Override
    public void set5GWifiSsid(String ssid) throws LoginExpiredException {
        try {
            if (saveCommand()) {
                runSshCommandAndSave(String.format(CHANGE_WIFI_PLUS_SSID, cliArgument(ssid)), true);
            } else {
                runSshCommandHGU(String.format(CHANGE_WIFI_PLUS_SSID, cliArgument(ssid)), false);
            }
            Log.d(LOG_TAG, "Sleep 15s after setting WiFi Plus ssid");
            Thread.sleep(15000);
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Set 5G wifi ssid", ex);
            throw new LoginExpiredException(ex);
        }
    }

    /**
     * Internet and TV status come from the web delegate, while telephone and fiber status come
     * from the CLI diagnosis.
     */
    @Override
    public boolean isInternetOn() throws LoginExpiredException {
        return webAccess.isInternetOn();
    }

    @Override
    public boolean isTvOn() throws LoginExpiredException {
        return webAccess.isTvOn();
    }

    /**
     * Sends nothing. It parses the diagnosisResult cached by isFiberOn and records it as this
     * request's response, so it reflects the last isFiberOn call, or null if there has been none.
     */
    @Ssh
    @Override
    public boolean isTelephoneOn() throws LoginExpiredException {
        this.exception = null;
        boolean result = false;
        try {
            this.stringRequest = PRIMARY_DIAGNOSIS;
            this.stringResponse = this.diagnosisResult;
            result = CliParser.isTelephoneOn(this.diagnosisResult);
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Show primary diagnosis (Telephone)", ex);
            this.exception = ex;
            throw new LoginExpiredException(ex);
        } finally {
            saveRequest(Request.RequestType.IS_TELEPHONE_ON);
        }
        return result;
    }

    /**
     * Refetches primary_diagnosis only when nothing is cached or the cache lacks public_IP,
     * reusing an open session if there is one. The fresh text replaces the shared cache for the
     * other readers.
     */
    @Ssh
    @Override
    public String publicIpAddress() throws LoginExpiredException {
        String result = null;
        try {
            if (this.diagnosisResult == null || !this.diagnosisResult.contains("public_IP")) {
                this.diagnosisResult = runSshCommandHGU(PRIMARY_DIAGNOSIS, isSshSessionOpen);
            }
            result = CliParser.getPublicIpAddress(this.diagnosisResult);
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Get public IP address", ex);
            throw new LoginExpiredException(ex);
        }
        return result;
    }

    /**
     * Same refetch rule as the public-IP read, keyed on the text registered phone number.
     */
    @Ssh
    @Override
    public String registeredPhoneNumber() throws LoginExpiredException {
        String result = null;
        try {
            if (this.diagnosisResult == null || !this.diagnosisResult.contains(
                    "registered phone number")) {
                this.diagnosisResult = runSshCommandHGU(PRIMARY_DIAGNOSIS, isSshSessionOpen);
            }
            result = CliParser.getPhoneNumber(this.diagnosisResult);
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Show registered phone number", ex);
            throw new LoginExpiredException(ex);
        }
        return result;
    }

    /**
     * Fills both diagnosis caches in one session. primary_diagnosis is always sent; wan show is
     * sent only on Chile builds when the model string contains none of 8115, 8117 and 2741, and
     * otherwise tvPhoneDiagnosis copies the primary text. getModel runs inside this session
     * because isSshSessionOpen is true, and it may send its command up to three times. Any failure
     * is logged, recorded and returned as FiberStatus.PROBLEM rather than thrown.
     */
    @Ssh
    @Override
    public FiberStatus isFiberOn() throws LoginExpiredException {
        this.exception = null;
        try {
            openSshSession();
            this.diagnosisResult = runSshCommandHGU(PRIMARY_DIAGNOSIS);
            if (Flavor.isChile() && !getModel().contains("8115") && !getModel()
                    .contains("8117") && !getModel().contains("2741")) {
                this.tvPhoneDiagnosis = runSshCommandHGU(TV_PHONE_DIAGNOSIS);

            } else {
                this.tvPhoneDiagnosis = this.diagnosisResult;
            }
            // stringRequest was set by the last one-argument runSshCommandHGU call, so it names
            // whichever diagnosis command ran last. On Chile builds the recorded response is the
            // TV/phone text even though fiber status is parsed from the primary diagnosis.
            this.stringResponse = Flavor.isChile() ? this.tvPhoneDiagnosis : this.diagnosisResult;
            closeSshSession();
            // Returning inside try still runs the finally block, so the request is saved on
            // success as well as on failure.
            return CliParser.isFiberOn(this.diagnosisResult, webAccess.uxIntegration);
        } catch (Exception ex) {
            closeSshSession();
            Log.e(LOG_TAG, "Show primary diagnosis (Fiber)", ex);
            this.exception = ex;
        } finally {
            saveRequest(Request.RequestType.IS_FIBER_ON);
        }
        // Reached only after an exception has been caught above.
        return FiberStatus.PROBLEM;
    }

    /**
     * Parses the cached diagnosisResult without sending any command, and returns -inf when the
     * parser throws.
     */
    @Ssh
    @Override
    public String getReadableFiberPower() {
        String result = "-inf";
        try {
            result = CliParser.getReadableFiberPower(this.diagnosisResult);
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Get readable fiber power", ex);
        }
        return result;
    }

    /**
     * Each attempt opens and closes its own session and sends map_info again until the reply
     * contains the eth1_device section. This reply is not stored in mapInfo, so the station and
     * ARP lists are not refreshed by it.
     */
    @Ssh
    @Override
    public boolean[] isCableOn() throws LoginExpiredException {
        this.exception = null;
        boolean[] result = null;
        try {
            this.stringRequest = SHOW_CONNECTED_DEVICES_INFO;
            this.stringResponse = runSshCommandHGU(SHOW_CONNECTED_DEVICES_INFO, false);
            while (!this.stringResponse.contains("eth1_device information")) {
                this.stringResponse = runSshCommandHGU(SHOW_CONNECTED_DEVICES_INFO, false);
            }
            result = CliParser.isCableOn(this.stringResponse, webAccess.uxIntegration);
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Show primary diagnosis (Cable)", ex);
            this.exception = ex;
            throw new LoginExpiredException(ex);
        } finally {
            saveRequest(Request.RequestType.IS_CABLE_ON);
        }
        return result;
    }

    /**
     * Sends no diagnosis command and uses the caches from isFiberOn. On Chile builds the wan show
     * text is parsed unless the model contains 8115 or 8117. For a 2741 model, isFiberOn has
     * already put the primary text into tvPhoneDiagnosis, so both branches parse the same text.
     * Here the session is closed, so each getModel call opens and closes one of its own. Failures
     * return false instead of throwing.
     */
    @Ssh
    @Override
    public boolean isVoiceProvisioned() throws LoginExpiredException {
        this.exception = null;
        boolean result = false;
        try {
            this.stringRequest = Flavor.isChile() ? TV_PHONE_DIAGNOSIS : PRIMARY_DIAGNOSIS;
            this.stringResponse = Flavor.isChile() ? this.tvPhoneDiagnosis : this.diagnosisResult;
            result = Flavor.isChile() && !getModel().contains("8115") && !getModel()
                    .contains("8117") ? CliParser.isVoiceProvisioned(this.tvPhoneDiagnosis)
                    : CliParser.isVoiceProvisioned(this.diagnosisResult);
        } catch (Exception ex) {
            this.exception = ex;
            Log.e(LOG_TAG, "Show primary diagnosis (Voice)", ex);
        } finally {
            saveRequest(Request.RequestType.IS_TELEPHONE_PROVISIONED);
        }
        return result;
    }

    /**
     * Same source choice and model test as isVoiceProvisioned, applied to the TV parser.
     */
    @Ssh
    @Override
    public boolean isTVProvisioned() throws LoginExpiredException {
        this.exception = null;
        boolean result = false;
        try {
            this.stringRequest = Flavor.isChile() ? TV_PHONE_DIAGNOSIS : PRIMARY_DIAGNOSIS;
            this.stringResponse = Flavor.isChile() ? this.tvPhoneDiagnosis : this.diagnosisResult;
            result = Flavor.isChile() && !getModel().contains("8115") && !getModel()
                    .contains("8117") ? CliParser.isTvProvisioned(this.tvPhoneDiagnosis)
                    : CliParser.isTvProvisioned(this.diagnosisResult);
        } catch (Exception ex) {
            this.exception = ex;
            Log.e(LOG_TAG, "Show primary diagnosis (TV)", ex);
        } finally {
            saveRequest(Request.RequestType.IS_TV_PROVISIONED);
        }
        return result;
    }

    /**
     * Uses the open session if there is one, and otherwise opens and closes one for this command.
     * Parser failures are rethrown as RuntimeException.
     */
    @Ssh
    @Override
    public int getNormalWifiChannel() {
        try {
            return CliParser.mapChannelNumber(runSshCommandHGU(SHOW_WIFI, isSshSessionOpen));
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Get Wifi Channel", ex);
            throw new RuntimeException(ex);
        }
    }

    @Ssh
    @Override
    public int getWifiPlusChannel() {
        try {
            String response = runSshCommandHGU(SHOW_WIFI_PLUS, isSshSessionOpen);
            // Repeats until the reply mentions a channel, at most three more times. The
            // normal-wifi read above does not retry.
            int tries = 0;
            while (!response.contains("channel")) {
                if (tries++ == 3) throw new IllegalStateException("Wifi plus channel not found");
                response = runSshCommandHGU(SHOW_WIFI_PLUS, isSshSessionOpen);
            }
            return CliParser.mapChannelNumber(response);
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Get Wifi Plus Channel", ex);
            throw new RuntimeException(ex);
        }
    }

    /**
     * Switches the channel mode to manual before setting the channel number, then saves the wifi
     * section, all in one session. No range check is made here; the int is formatted directly into
     * the command.
     */
    @Ssh
    @Override
    public void changeWifiChannel(int newChannel) {
        try {
            openSshSession();
            runSshCommandHGU(String.format(CHANGE_WIFI_CHANNEL_MODE, "manual"));
            runSshCommandHGU(String.format(CHANGE_WIFI_CHANNEL, newChannel));
            runSshCommandHGU(SET_WIFI_SAVE);
            closeSshSession();
        } catch (Exception ex) {
            closeSshSession();
            Log.e(LOG_TAG, "Set normal wifi channel", ex);
            throw new RuntimeException(ex);
        }
    }

    /**
     * Capability questions are answered by the web delegate without any login.
     */
    @NoLoginRequired
    @Override
    public boolean hasWifiPlus() {
        return webAccess.hasWifiPlus();
    }

    @NoLoginRequired
    @Override
    public boolean canBlockMac() {
        return webAccess.canBlockMac();
    }

    @NoLoginRequired
    @Override
    public boolean canManageWifiGuest() {
        return webAccess.canManageWifiGuest();
    }

    /**
     * Lower-cases the MAC before sending it, and counts success only when the reply contains
     * added. The 10 second wait comes before that check, so a refused block still waits. With
     * saveCommand() true, both the wifi and wifi_plus saves run, and the reply checked is the
     * block command's own.
     */
    @Ssh
    @Override
    public boolean blockDeviceByMac(String mac) {
        try {
            String result;
            if (saveCommand()) {
                result = runSshCommandAndSave(String.format(BLOCK_MAC, cliArgument(mac.toLowerCase())), true);
            } else {
                result = runSshCommandHGU(String.format(BLOCK_MAC, cliArgument(mac.toLowerCase())), false);
            }
            Log.d(LOG_TAG, "Sleep 10s after blocking device");
            Thread.sleep(10000);
            if (!result.contains("added")) {
                return false;
            }
        } catch (Exception ex) {
            Log.e(LOG_TAG, "BlockMacError", ex);
            throw new RuntimeException(ex);
        }
        return true;
    }

    /**
     * Mirrors blockDeviceByMac, but sends the MAC in the case given and requires removed in the
     * reply.
     */
    @Ssh
    @Override
    public boolean unblockDeviceByMac(String mac) {
        try {
            String result;
            if (saveCommand()) {
                result = runSshCommandAndSave(String.format(UNBLOCK_MAC, cliArgument(mac)), true);
            } else {
                result = runSshCommandHGU(String.format(UNBLOCK_MAC, cliArgument(mac)), false);
            }
            Log.d(LOG_TAG, "Sleep 10s after unblocking device");
            Thread.sleep(10000);
            if (!result.contains("removed")) {
                return false;
            }
        } catch (Exception ex) {
            Log.e(LOG_TAG, "BlockMacError", ex);
            throw new RuntimeException(ex);
        }
        return true;
    }

    /**
     * Sends set reboot on in its own session. Any failure, including a failed connect, becomes
     * LoginExpiredException.
     */
    @Ssh
    @Override
    public void restartRouter() throws LoginExpiredException {
        try {
            runSshCommandHGU("set reboot on", false);
        } catch (Exception ex) {
            Log.e(LOG_TAG, "restartRouter", ex);
            throw new LoginExpiredException(ex);
        }
    }

    /**
     * Sends show blacklist using the one-argument form, so it joins an open session if there is
     * one, and returns the MACs parsed from the reply. If the reply reports mac_blacklist off, the
     * blacklist is switched on as a side effect, but the returned set still comes from the reply
     * read before that.
     */
    @Ssh
    @Override
    public Set<String> getBlockedMacs() {
        try {
            String result = runSshCommandHGU(SHOW_BLOCKED_MACS);
            // Matches on LOG_TAG, the concrete class's simple name, so a class further derived
            // from one of these four does not get this retry.
            if ((LOG_TAG.equals("HguMitraStarFakeVdslCliAccess")) || (
                    LOG_TAG.equals("MitraStarVdslHguColombiaCliAccess")) || (
                    LOG_TAG.equals("MitraStarVdslNewCliAccess")) || (
                    LOG_TAG.equals("MitraStarVdslHguEconetCliAccess"))) {
                // These routers may answer with the DHCP table; ask again, at most three times,
                // until they don't
                int tries = 0;
                while (result.contains("dhcp_table")) {
                    if (tries++ == 3) throw new IllegalStateException("Blocked MACs not found");
                    result = runSshCommandHGU(SHOW_BLOCKED_MACS);
                }
            }
            Log.d("GetBlockedMacs", mapBlockedMacs(result).toString());
            if (result.contains("mac_blacklist off")) {
                if (saveCommand()) {
                    runSshCommandAndSave(ENABLE_MAC_BLACKLIST, true);
                } else {
                    runSshCommandHGU(ENABLE_MAC_BLACKLIST);
                }
            }
            return mapBlockedMacs(result);
        } catch (Exception ex) {
            Log.e(LOG_TAG, "GetBlockMacError", ex);
            throw new RuntimeException(ex);
        }
    }

    /**
     * Returns the trimmed last line that neither echoes the command nor equals a single space. A
     * trailing empty line therefore yields an empty string. Example: a reply of swversion followed
     * by V1.2 returns V1.2. An empty reply or any failure gives null, and failures are only
     * printed.
     */
    @Ssh
    @Override
    public String getFirmwareVersion() throws LoginExpiredException {
        String fwVersion = null;
        try {
            String response = runSshCommandHGU(SHOW_FW_VERSION, isSshSessionOpen);
            Scanner sc = new Scanner(response);
            while (sc.hasNextLine()) {
                String line = sc.nextLine();
                if ((!line.contains(SHOW_FW_VERSION)) && (!line.equals(" "))) {
                    fwVersion = line.trim();
                    Log.d("FW_VERSION", fwVersion);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fwVersion;
    }

    /**
     * Sends show device_model in the open session if there is one, and otherwise in its own
     * session, on every call with no caching. A reply without a model line, or any failure, gives
     * null.
     */
    @Ssh
    @Override
    public String getModel() {
        String output = null;
        try {
            String response = runSshCommandHGU(SHOW_DEVICE_MODEL, isSshSessionOpen);
            Scanner sc = new Scanner(response);
            while (sc.hasNextLine()) {
                String line = sc.nextLine();
                if ((!line.contains(SHOW_DEVICE_MODEL)) && (!line.equals(" "))) {
                    // Example: "device model RTF8115" gives "8115" and then "RTF8115-D112". Lines naming
                    // no model are passed over; the last model line wins.
                    if (line.contains("device model RTF")) {
                        output = line.replace("device model ", "").replace("RTF", "").trim();
                    } else if (line.contains("device model")) {
                        // Example: device model 2741 gives 2741, which becomes RTF2741-D112.
                        output = line.replace("device model ", "").trim();
                    } else if (line.contains("3505VW")) {
                        // A bare line containing 3505VW is kept whole, so 3505VW becomes
                        // RTF3505VW-D112.
                        output = line.trim();
                    } else {
                        continue;
                    }
                    output = "RTF" + output + "-D112";
                    Log.d("DEVICE_MODEL", output);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return output;
    }

    /*
     * Connects to the router's established IP on port 22. If a session is already connected
     * it is disconnected first.
     * @throws Exception if the connection fails
     */
    @Ssh
    @Override
    public void openSshSession() throws Exception {
        // The flag is cleared before disconnecting, so it never reports a session that has already
        // been dropped.
        if (this.mSSHClient.isConnected()) {
            setSessionOpen(false);
            this.mSSHClient.disconnect();
        }
        Log.d(LOG_TAG, "Session Connecting...");
        // The user name depends on the build flavor, the password and host come from the web
        // delegate, and 22 is the SSH port.
        this.mSSHClient.connect(getCliUser(), this.webAccess.loginPassword,
                this.webAccess.ipMaybePort, 22, 20);
        Log.d(LOG_TAG, "Session Connected");
        // Set only after connect returns. If connect throws, the flag stays false and callers'
        // catch blocks close nothing.
        setSessionOpen(true);
    }

    /*
     * Tries disconnecting from ssh session if connected and updates flag isSshSessionOpen.
     * If not connected it won't disconnect
     */
    @Ssh
    @Override
    public void closeSshSession() {
        // The flag is cleared even when nothing is connected, so the catch blocks can call this
        // after any failure.
        setSessionOpen(false);
        if (this.mSSHClient.isConnected()) {
            this.mSSHClient.disconnect();
            Log.d(LOG_TAG, "Session Disconnected");
        } else {
            Log.w(LOG_TAG, "Session Already Disconnected!");
        }
    }

    /**
     * Chooses the SSH user from the build flavor; any flavor not listed falls to the default
     * value.
     */
    public String getCliUser() {
        String user;
        switch (Flavor.currentFlavor()) {
            case BRASIL:
            case ARGENTINA:
            case COLOMBIA:
            case PERU:
                user = "admin";
                break;
            case CHILE:
                user = "user";
                break;
            default:
                user = "1234";
        }
        return user;
    }

    /**
     * Parses the mapInfo cached by getDhcpLeases and returns a new list. Unless getDhcpLeases has
     * run first, the parser receives null or stale text.
     */
    public List<ArpEntry> getArpDevices() throws LoginExpiredException {
        try {
            List<ArpEntry> result = mapConnectedArpDevices(this.mapInfo);
            return new ArrayList(result);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(LOG_TAG, "Error mapping ARP Devices");
            throw new LoginExpiredException(e);
        }
    }

    /**
     * The only method that refreshes mapInfo. Using the one-argument form, it joins an open
     * session and records map_info as stringRequest.
     */
    public List<DHCPEntry> getDhcpLeases() throws LoginExpiredException {
        try {
            this.mapInfo = runSshCommandHGU(SHOW_CONNECTED_DEVICES_INFO);
            List<DHCPEntry> temp = mapConnectedDHCPDevices(this.mapInfo);
            return new ArrayList(temp);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(LOG_TAG, "Error mapping DHCP Leases");
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Run a command and return the result
     */
    protected String runSshCommandHGU(String command, boolean isSessionOpen) throws Exception {
        // Keeps passwords out of the log
        String loggedCommand = command != null && command.contains("password")
                ? "(password command)" : command;
        Log.d(LOG_TAG, String.format("About to run command %s. isSessionOpen? %s", loggedCommand,
                isSessionOpen));
        // With no open session, one is opened and closed around this single command. The finally
        // block closes it even if sendCommand throws, and leaves a caller's session untouched.
        if (!isSessionOpen) {
            openSshSession();
        }
        Log.d(LOG_TAG, "Command request: " + loggedCommand);
        String result;
        try {
            result = this.mSSHClient.sendCommand(command);
        } finally {
            if (!isSessionOpen) {
                closeSshSession();
            }
        }
        return result;
    }

    /**
     * Records the command as stringRequest and reuses the session whenever isSshSessionOpen is
     * set.
     */
    protected String runSshCommandHGU(String command) throws Exception {
        this.stringRequest = command;
        return runSshCommandHGU(command, this.isSshSessionOpen);
    }

    /**
     * Opens a fresh session, dropping any current one, then runs the command, set wifi save and,
     * with saveAll, set wifi_plus save. It returns the command's reply, not a save's. The session
     * is closed even on failure, and stringRequest ends as the last save command sent.
     */
    private String runSshCommandAndSave(String command, boolean saveAll) throws Exception {
        this.stringRequest = command;
        openSshSession();
        try {
            String response = runSshCommandHGU(command);
            runSshCommandHGU(SET_WIFI_SAVE);
            if (saveAll) {
                runSshCommandHGU(SET_WIFI_PLUS_SAVE);
            }
            return response;
        } finally {
            closeSshSession();
        }
    }

    /**
     * Stores one Request per type in the integration's map, so a later call of the same type
     * replaces the earlier entry.
     */
    protected void saveRequest(Request.RequestType requestType) {
        Request request = new Request(requestType, this.stringRequest, this.stringResponse,
                this.exception);
        this.webAccess.uxIntegration.getRequests().put(request.getType(), request);
    }

    /**
     * Wraps one exchange as a starred line, Request:, the command, Response:, the reply and a
     * closing starred line, each followed by a newline; getBothBaseWifiConfiguration appends three
     * of these.
     */
    protected String concatenateRequest(String request, String response) {
        String result = "**************************************************************\n";
        result = new StringBuilder(result).append("Request:\n").toString();
        result = result + request + "\n";
        result = new StringBuilder(result).append("Response:\n").toString();
        result = result + response + "\n";
        result = result + "**************************************************************\n";
        return result;
    }

    /**
     * Pass-throughs to CliParser that add the delegate's integration where the parser takes one.
     */
    public List<WirelessStation> mapConnectedDevices(String jsonResponse) {
        return CliParser.mapConnectedDevicesHGU(jsonResponse, webAccess.uxIntegration);
    }

    public List<ArpEntry> mapConnectedArpDevices(String response1) {
        return CliParser.mapConnectedArpDevices(response1);
    }

    public List<DHCPEntry> mapConnectedDHCPDevices(String response1) {
        return CliParser.mapConnectedDHCPDevices(response1, webAccess.uxIntegration);
    }

    /**
     * Invalid JSON is logged and yields the literal FW version. Valid JSON without
     * resultData.firmware throws JSONException.
     */
    public String mapFirmwareVersion(String jsonResponse) throws JSONException {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonResponse);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Error mapping FW version");
            e.printStackTrace();
        }
        return jsonObject != null ? jsonObject.getJSONObject("resultData").getString("firmware")
                : "FW version";
    }

    /**
     * Keeps lines that contain a colon and are not prompts, blank lines, exit, Bye bye,
     * mac_blacklist or blocked_mac_list headers, or echoes of the command, and trims each through
     * MapDevice.trimMac. The set removes duplicates.
     */
    private static Set<String> mapBlockedMacs(String commandResult) {
        Set<String> result = new HashSet();
        Scanner sc = new Scanner(commandResult);
        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            if ((!line.startsWith(" >")) && (!line.equals("exit")) && (
                    (!"".equals(line)) && (!" ".equals(line)) && (!line.startsWith("Bye bye")) && (
                            !line.startsWith("mac_blacklist")) && (
                            !line.startsWith("blocked_mac_list")) && (
                            !line.contains(SHOW_BLOCKED_MACS)) && (
                            !line.startsWith("/show")) && (line
                                    .contains(":")))) {
                result.add(MapDevice.trimMac(line));
            }
        }
        return result;
    }

    private void setSessionOpen(boolean state) {
        this.isSshSessionOpen = state;
    }

    /**
     * Rejects any ISO control character, such as a newline or tab, so an argument stays on the
     * single command line. null passes through, and String.format then writes it as null.
     */
    private static String cliArgument(String value) {
        if (value != null) {
            for (int i = 0; i < value.length(); i++) {
                if (Character.isISOControl(value.charAt(i))) {
                    throw new IllegalArgumentException("Control characters are not allowed");
                }
            }
        }
        return value;
    }

    @Override
    public String getRouterUrl() {
        return this.webAccess.routerUrl;
    }

    /** The router's own information service: plain http on port 16667 at the router's address. */
    protected String infoServiceUrl(String path) {
        // Shares the host, and any port, held in ipMaybePort with the SSH connection.
        return "http://" + this.webAccess.ipMaybePort + ":16667/" + path;
    }

    /**
     * Always true for this hierarchy, whatever the flavor or model.
     */
    @NoLoginRequired
    @Override
    public boolean isCliRouter() {
        return true;
    }
}
