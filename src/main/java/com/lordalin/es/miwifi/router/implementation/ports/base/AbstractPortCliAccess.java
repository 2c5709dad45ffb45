/*
 * Drives a router port over an SSH command line: each operation becomes one or more text commands
 * such as "show wifi" or "set wifi ssid X", sent through an SSHClient, and CliParser parses the
 * text replies. Sessions follow one rule. runSshCommand reuses the connection while the open flag
 * is set, and otherwise opens and closes a connection around that single command. openSshSession
 * always drops any live connection before it connects. Setters either send one command or, when
 * the subclass reports isMitrastarB30, send it followed by save commands in a dedicated session.
 * The last "show map_info" reply is cached in mapInfo and shared by the station getters.
 */
package com.lordalin.es.miwifi.router.implementation.ports.base;

import android.util.Log;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.JSCHClientImpl;
import com.lordalin.es.miwifi.router.clients.SSHClient;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.implementation.RouterWebAccess;
import com.lordalin.es.miwifi.router.implementation.anotations.Ssh;
import com.lordalin.es.miwifi.router.implementation.parsers.CliParser;
import com.lordalin.es.miwifi.router.models.BasePort;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.WirelessStation;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@Ssh
abstract public class AbstractPortCliAccess implements RouterWebAccess {

    private static final String SHOW_WIFI_PLUS = "show wifi_plus";
    private static final String SHOW_WIFI = "show wifi";
    /**
     * Worked out once by getUser when the class is initialised, so it reflects the flavor current
     * at that moment.
     */
    private static final String LOGIN_USER = getUser();
    /**
     * Holds the runtime subclass's simple name, not this class's; openSshSession compares it to
     * choose the connect arguments.
     */
    protected final String LOG_TAG = getClass().getSimpleName();
    public static final String SHOW_BLOCKED_MACS = "show blacklist";
    private static final String ENABLE_MAC_BLACKLIST = "set mac_blacklist on";
    private static final String SHOW_CONNECTED_DEVICES_INFO = "show map_info";
    private static final String CHANGE_WIFI_SSID = "set wifi ssid %s";
    private static final String CHANGE_WIFI_PASSWORD = "set wifi password %s";
    private static final String SHOW_ROAMING_ROLE = "show roaming_role";
    private static final String SET_WIFI_SAVE = "set wifi save";
    private static final String CHANGE_WIFI_GUEST_SSID = "set wifi1 ssid %s";
    private static final String CHANGE_WIFI_GUEST_PASSWORD = "set wifi1 password %s";
    private static final String CHANGE_WIFI_GUEST_STATUS = "set wifi1 status %s";
    private static final String CHANGE_WIFI_PLUS_SSID = "set wifi_plus ssid %s";
    private static final String CHANGE_WIFI_PLUS_PASSWORD = "set wifi_plus password %s";
    private static final String SET_WIFI_PLUS_SAVE = "set wifi_plus save";
    private static final String BLOCK_MAC = "add mac_blocked %s";
    private static final String UNBLOCK_MAC  = "remove mac_blocked %s";
    private static final String SHOW_PORT_MODE = "show port_mode";
    /**
     * Shared port model, updated in place by login and by getBothBaseWifiConfiguration.
     */
    protected final BasePort bp;
    protected RouterIntegration uxIntegration;
    private final String ip;
    /**
     * Each instance has a single client, so every command on one instance goes through the same
     * connection.
     */
    private final SSHClient mSSHClient;
    private final String password;
    private static final String CHANGE_WIFI_CHANNEL_MODE = "set wifi channel_mode %s";
    private static final String CHANGE_WIFI_CHANNEL = "set wifi channel %s";
    /**
     * Holds the last "show map_info" reply and is never reset to null. The station getters fetch
     * it only while it is null, so after that only getBothBaseWifiConfiguration refreshes what
     * they parse.
     */
    private String mapInfo;
    /**
     * Set by openSshSession and cleared by closeSshSession; runSshCommand(String) reads it to
     * decide whether to reuse the connection.
     */
    private boolean isSshSessionOpen = false;

    public AbstractPortCliAccess(String ip, String password,
                                 BasePort bp,
                                 RouterIntegration uxIntegration, SSHClient mSSHClient) {
        this.ip = ip;
        this.password = password;
        this.bp = bp;
        this.uxIntegration = uxIntegration;
        this.mSSHClient = mSSHClient;
    }

    /**
     * Falls back to a JSCHClientImpl when no client is injected.
     */
    public AbstractPortCliAccess(String ip, String password,
                                 BasePort bp,
                                 RouterIntegration uxIntegration) {
        this(ip, password, bp, uxIntegration, new JSCHClientImpl());
    }

    /**
     * Brasil, Colombia, Argentina and Peru log in as "admin"; any other flavor value uses "1234".
     */
    public static String getUser() {
        switch (Flavor.currentFlavor()) {
            case BRASIL:
            case COLOMBIA:
            case ARGENTINA:
            case PERU:
                return "admin";
            default:
                return "1234";
        }
    }

    @Override
    public void login() throws LoginFailedException {
        try {
            String portMode = runSshCommand(SHOW_PORT_MODE, false);
            bp.setEthernetConnected(portMode.contains("ap"));
        } catch (Exception e) {
            Log.e(LOG_TAG, "Login Failed", e);
            throw new LoginFailedException(e);
        }
    }

    @Override
    public void logout() {
        // Errors while closing are logged and swallowed, so logout never throws.
        try {
            closeSshSession();
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error during logout", e);
        }
    }

    @Override
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations() {
        List<WirelessStation> authenticated = new ArrayList<>();
        try {
            // A null cache is filled in its own one-shot session; a cached reply costs no command.
            if (mapInfo == null){
                mapInfo = runSshCommand(SHOW_CONNECTED_DEVICES_INFO, false);
            }
            final List<WirelessStation> wirelessStations = mapConnectedDevices(mapInfo);
            for (WirelessStation wirelessStation: wirelessStations) {
                if (CliParser.NORMAL_WIFI_IFC.equals(wirelessStation.getIfc())) {
                    authenticated.add(wirelessStation);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(LOG_TAG, "Error mapping wireless Stations");
        }
        return authenticated;
    }

    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations5G() {
        List<WirelessStation> authenticated = new ArrayList<>();
        try {
            if (mapInfo == null){
                mapInfo = runSshCommand(SHOW_CONNECTED_DEVICES_INFO, false);
            }
            final List<WirelessStation> wirelessStations = mapConnectedDevices(mapInfo);
            for (WirelessStation wirelessStation: wirelessStations) {
                if (CliParser.WIFI_PLUS_IFC.equals(wirelessStation.getIfc())) {
                    authenticated.add(wirelessStation);
                }
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error mapping wireless Stations", e);
        }
        return authenticated;
    }

    /**
     * Subclasses turn the raw "show map_info" text into stations.
     */
    public abstract List<WirelessStation> mapConnectedDevices(String response);

    @Override
    public BothBaseWifi getBothBaseWifiConfiguration() {
        final BothBaseWifi bothBaseWifi = new BothBaseWifi();
        try {
            if (!isSshSessionOpen) openSshSession();
            // Each read is repeated at most three times; a port that never gives the status ends
            // the read as a failure.
            int tries = 0;
            String normalWifiConf = runSshCommand(SHOW_WIFI);
            while(!normalWifiConf.contains("wifi0_status")) {
                if (tries++ == 3) throw new IllegalStateException("BP wifi info not found");
                Log.d(LOG_TAG, "BP wifi info loop");
                normalWifiConf = runSshCommand(SHOW_WIFI);
            }
            tries = 0;
            String wifiPlusConf = runSshCommand(SHOW_WIFI_PLUS);
            while(!wifiPlusConf.contains("wifi_plus0_status")) {
                if (tries++ == 3) throw new IllegalStateException("BP wifi_plus info not found");
                Log.d(LOG_TAG, "BP wifi_plus info loop");
                wifiPlusConf = runSshCommand(SHOW_WIFI_PLUS);
            }
            tries = 0;
            // Unlike the station getters, this always refetches map info and stores it, which
            // refreshes their cache.
            mapInfo = runSshCommand(SHOW_CONNECTED_DEVICES_INFO);
            while(!mapInfo.contains("wifi station_info")) {
                if (tries++ == 3) throw new IllegalStateException("BP map info not found");
                Log.d(LOG_TAG, "BP map info loop");
                mapInfo = runSshCommand(SHOW_CONNECTED_DEVICES_INFO);
            }

            final CliParser.BaseWifiEnabled normalWifi = CliParser.mapWifiConfiguration(normalWifiConf, "wifi");
            bothBaseWifi.setBaseWifi(normalWifi);
            bp.setNormalWifiEnabled(normalWifi.isEnabled());
            final CliParser.BaseWifiEnabled wifiPlus = CliParser.mapWifiConfiguration(wifiPlusConf, "wifi_plus");
            bothBaseWifi.setBaseWifi5G(wifiPlus);

            // The wifi-plus flag in bp is touched only when the port counts as master. For a slave
            // it keeps its earlier value. For a master it is forced off unless login found the
            // port Ethernet-connected.
            if (isMasterMode()) {
                if (bp.isEthernetConnected()) {
                    bp.setWifiPlusEnabled(wifiPlus.isEnabled());
                } else {
                    bp.setWifiPlusEnabled(false);
                }
            }
            closeSshSession();
            // The second radio's guest fields are set to "NONE" after parsing, so callers get that
            // placeholder.
            bothBaseWifi.getBaseWifi5G().setWifiGuestSsid("NONE");
            bothBaseWifi.getBaseWifi5G().setWifiGuestPassword("NONE");
        } catch (Exception e) {
            // Any failure closes the session and is rethrown unchecked, so callers get a
            // RuntimeException and never a partly filled result.
            closeSshSession();
            Log.e(LOG_TAG, "Error mapping wifi configuration", e);
            throw new RuntimeException(e);
        }
        return bothBaseWifi;
    }

    @Override
    public void setNormalWifiGuestEnabled(boolean isGuestEnabled, String ssid) {
        try {
            if (isMitrastarB30()) {
                runSshCommandAndSave(String.format(CHANGE_WIFI_GUEST_STATUS, isGuestEnabled? "on" : "off"), false);
            } else {
                runSshCommand(String.format(CHANGE_WIFI_GUEST_STATUS, isGuestEnabled? "on" : "off"));
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Enable wifi guest", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public void setNormalWifiGuestSsid(String newSsid) {
        try {
            if (isMitrastarB30()) {
                runSshCommandAndSave(String.format(CHANGE_WIFI_GUEST_SSID, newSsid), false);
            } else {
                runSshCommand(String.format(CHANGE_WIFI_GUEST_SSID, newSsid));
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Set normal wifi password", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public void setWifiGuestSecurityNotOpen(String ssid) {
        // Not Supported
    }

    @Override
    public void setNormalWifiGuestPassword(String newPassword) {
        try {
            if (isMitrastarB30()) {
                runSshCommandAndSave(String.format(CHANGE_WIFI_GUEST_PASSWORD, newPassword), false);
            } else {
                runSshCommand(String.format(CHANGE_WIFI_GUEST_PASSWORD, newPassword));
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Set normal wifi password", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public void setNormalWifiPassword(String newPassword) {
        try {
            if (isMitrastarB30()) {
                runSshCommandAndSave(String.format(CHANGE_WIFI_PASSWORD, newPassword), false);
            } else {
                runSshCommand(String.format(CHANGE_WIFI_PASSWORD, newPassword));
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Set normal wifi password", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public void setNormalWifiSsid(String newSsid) {
        try {
            if (isMitrastarB30()) {
                runSshCommandAndSave(String.format(CHANGE_WIFI_SSID, newSsid), false);
            } else {
                runSshCommand(String.format(CHANGE_WIFI_SSID, newSsid));
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Set normal wifi password", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public void set5GWifiGuestEnabled(boolean isGuestEnabled, String ssid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiGuestSsid(String newSsid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiGuestPassword(String newPassword) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiPasword(String newPassword) {
        try {
            if (isMitrastarB30()) {
                runSshCommandAndSave(String.format(CHANGE_WIFI_PLUS_PASSWORD, newPassword), true);
            } else {
                runSshCommand(String.format(CHANGE_WIFI_PLUS_PASSWORD, newPassword));
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Set normal wifi password", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public void set5GWifiSsid(String newSsid) {
        try {
            if (isMitrastarB30()) {
                runSshCommandAndSave(String.format(CHANGE_WIFI_PLUS_SSID, newSsid), true);
            } else {
                runSshCommand(String.format(CHANGE_WIFI_PLUS_SSID, newSsid));
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Set normal wifi password", e);
            throw new RuntimeException(e);
        }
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
    public int getNormalWifiChannel() {
        try {
            String normalWifiConf = runSshCommand(SHOW_WIFI, isSshSessionOpen);
            return CliParser.mapChannelNumber(normalWifiConf);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Get Wifi Channel", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public int getWifiPlusChannel() {
        try {
            String wifiPlusConf = runSshCommand(SHOW_WIFI_PLUS, isSshSessionOpen);
            return CliParser.mapChannelNumber(wifiPlusConf);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Get Wifi Plus Channel", e);
            throw new RuntimeException(e);
        }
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
    public boolean blockDeviceByMac(String mac) {
        try {
            if (isMitrastarB30()) {
                runSshCommandAndSave(String.format(BLOCK_MAC, mac.toLowerCase()), true);
            } else {
                runSshCommand(String.format(BLOCK_MAC, mac.toLowerCase()));
            }
            return true;
        } catch (Exception e) {
            Log.e(LOG_TAG, "BlockMacError", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean unblockDeviceByMac(String mac) {
        try {
            if (isMitrastarB30()) {
                runSshCommandAndSave(String.format(UNBLOCK_MAC, mac.toLowerCase()), true);
            } else {
                runSshCommand(String.format(UNBLOCK_MAC, mac.toLowerCase()));
            }
            return true;
        } catch (Exception e) {
            Log.e(LOG_TAG, "UnblockMacError", e);
            throw new RuntimeException(e);
        }
    }
    @Override
    public String getFirmwareVersion() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getModel() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void restartRouter() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String registeredPhoneNumber() {
        return "UNDEFINED";
    }

    @Override
    public Set<String> getBlockedMacs() {
        try {
            final String shellResponse = runSshCommand(SHOW_BLOCKED_MACS, isSshSessionOpen);
            if (shellResponse.contains("mac_blacklist off")) {
                if (isMitrastarB30()) {
                    runSshCommandAndSave(ENABLE_MAC_BLACKLIST, true);
                } else {
                    runSshCommand(ENABLE_MAC_BLACKLIST);
                }
            }
            return CliParser.mapBlockedMacs(shellResponse);
        } catch (Exception e) {
            Log.e(LOG_TAG, "GetBlockMacError", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean isVoiceProvisioned() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isTVProvisioned() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void changeWifiChannel(int channel) {
        try {
            openSshSession();
            runSshCommand(String.format(CHANGE_WIFI_CHANNEL_MODE, "manual"));
            runSshCommand(String.format(CHANGE_WIFI_CHANNEL, channel));
            closeSshSession();
        } catch (Exception e) {
            closeSshSession();
            Log.e(LOG_TAG, "Set normal wifi password", e);
            throw new RuntimeException(e);
        }
    }

    public boolean isMasterMode() {
        // Reads the roaming role through one-shot sessions. "unconfigured" or "master" means
        // master, and "slave" means not. Because "slave" is tested before "master", a reply
        // containing both counts as slave. A reply matching none of these, including one still
        // under five characters, and any failed read default to master.
        boolean isMaster = true;
        try {
            // At most three more reads; a port that still answers short is taken as master.
            int tries = 0;
            String roamingRoleResponse = runSshCommand(SHOW_ROAMING_ROLE, false);
            while(roamingRoleResponse.length() < 5 && tries++ < 3) {
                Log.d(LOG_TAG, "BP roaming role loop");
                roamingRoleResponse = runSshCommand(SHOW_ROAMING_ROLE, false);
            }
            if (roamingRoleResponse.contains("unconfigured")) {
                isMaster = true;
            } else if (roamingRoleResponse.contains("slave")) {
                isMaster = false;
            } else if (roamingRoleResponse.contains("master")) {
                isMaster = true;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Check roaming role", e);
        }
        return isMaster;
    }

    /**
     * Subclass hook that picks the save-after-command path in every setter.
     */
    public abstract boolean isMitrastarB30();

    /**
     * Opens a fresh session, which sets the flag, so the nested runSshCommand calls share it. "set
     * wifi save" always follows the command, and "set wifi_plus save" follows only when isWifiPlus
     * is true. The finally block closes the session even if a save fails; the first command's
     * reply is returned.
     */
    private String runSshCommandAndSave(String command, boolean isWifiPlus) throws Exception {
        openSshSession();
        try {
            final String commandResponse = runSshCommand(command);
            runSshCommand(SET_WIFI_SAVE);
            if (isWifiPlus) runSshCommand(SET_WIFI_PLUS_SAVE);
            return commandResponse;
        } finally {
            closeSshSession();
        }
    }

    @Override
    public void openSshSession() throws Exception {
        if (mSSHClient.isConnected()) {
            setSessionOpen(false);
            mSSHClient.disconnect();
        }
        Log.d(LOG_TAG, "Session Connecting...");

        if (Flavor.isColombia() && LOG_TAG.equals("AskeyBasePortV2SshCli")) {
            mSSHClient.connect(LOGIN_USER, password, ip, 22, 1);
        } else {
            mSSHClient.connect(LOGIN_USER, password, ip, 22, 20);
        }

        Log.d(LOG_TAG, "Session Connected");
        setSessionOpen(true);
    }

    @Override
    public void closeSshSession() {
        setSessionOpen(false);
        if (mSSHClient.isConnected()) {
            mSSHClient.disconnect();
            Log.d(LOG_TAG, "Session Disconnected ");
        } else {
            Log.w(LOG_TAG, "Session Already Disconnected!");
        }
    }

    /**
     * Relies on the field, so inside getBothBaseWifiConfiguration or runSshCommandAndSave the
     * command reuses their session.
     */
    public String runSshCommand(String command) throws Exception {
        return runSshCommand(command, isSshSessionOpen);
    }

    /**
     * The parameter shadows the field. True means the caller holds an open session. False means a
     * session is opened here and closed in the finally block, even if sendCommand throws, which
     * clears the shared flag.
     */
    public String runSshCommand(String command, boolean isSshSessionOpen) throws Exception {
        // Commands and responses may carry Wi-Fi passwords, so their text is not logged
        Log.d(LOG_TAG, String.format("About to run command. isSessionOpen? %s", isSshSessionOpen));
        if (!isSshSessionOpen) openSshSession();
        Log.d(LOG_TAG, "Command request sent");
        try {
            final String s = mSSHClient.sendCommand(command);
            Log.d(LOG_TAG, "Command response received");
            return s;
        } finally {
            if (!isSshSessionOpen) closeSshSession();
        }
    }

    @Override
    public String getRouterUrl() {
        return "http://" + ip + ":80/";
    }

    private void setSessionOpen(boolean b) {
        isSshSessionOpen = b;
    }

    @Override
    public boolean canBlockMac() {
        return true;
    }

    @Override
    public boolean canManageWifiGuest() {
        return true;
    }

    @Override
    public String getBrasilWanMac() {
        return null;
    }

    @Override
    public String getReadableFiberPower() {
        return null;
    }

    @Override
    public boolean hasWifiPlus() {
        return false;
    }

    @Override
    public boolean isCliRouter() {
        return true;
    }
}
