/*
 * Turns the text transcript of a router command-line session into app models and flags. Each
 * static method scans the whole transcript line by line with a Scanner, drops prompt and session
 * lines such as those starting with ">" or "Bye bye", "exit" and blank lines, and uses header
 * lines like "wifi station_info", "arp_table", "dhcp_table" or "ethN_device information" to find
 * where tab- or space-separated rows begin and end. The methods share no state and can be called
 * in any order; some read the network prefix, SSIDs or BSSID from RouterIntegration, isFiberOn
 * also stores the last fiber power there, and mapWifiGuest fills a BaseWifi passed in rather than
 * returning one.
 */
package com.lordalin.es.miwifi.router.implementation.parsers;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.models.ArpEntry;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.DHCPEntry;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.WirelessStation;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

@SuppressWarnings("unused")
public class CliParser {

    /**
     * Interface tag given to WirelessStation for stations listed under the wifi_plus header; the
     * two tags are the only interface values these parsers assign.
     */
    public static final String WIFI_PLUS_IFC = "WIFI_PLUS";
    public static final String NORMAL_WIFI_IFC = "NORMAL_WIFI";

    /**
     * The current section decides each row's interface: a "wifi_plus station_info" header switches
     * to WIFI_PLUS_IFC and a "wifi station_info" header back to NORMAL_WIFI_IFC, starting as
     * normal wifi if no header has been seen. SSID is always left empty here.
     */
    public static List<WirelessStation> mapWirelessConnectedDevices(String result, RouterIntegration uxIntegration) {
        List<WirelessStation> mapDevices = new ArrayList<>();
        Scanner sc = new Scanner(result);
        boolean isWifiPlus = false;

        while (sc.hasNextLine()) {

            String line = sc.nextLine();

            // ARP, map_info and eth1_device header lines are filtered out so only station rows
            // reach the split below.
            if (line.startsWith(">") || line.equals("exit") || ("").equals(line)
                    || line.equals(" ")
                    || line.startsWith("Bye bye") || line.startsWith("arp_table")
                    || line.contains("show map_info") || line.contains("eth1_device ")) {
                continue;

            }

            if (line.contains("wifi_plus station_info")) {
                isWifiPlus = true;
            } else if (line.contains("wifi station_info")) {
                isWifiPlus = false;
            } else {
                // Rows are split on runs of whitespace; the second field becomes the constructor's
                // first argument and the first field its last argument.
                String[] str = line.split("\\s+");
                // A row whose first field is the network prefix followed by "1" is not reported as
                // a station.
                if (str[0].equals(uxIntegration.getNetworkStringPrefix() + "1")) {
                    continue;
                }
                WirelessStation mapDevice = new WirelessStation(str[1], true, true, "", isWifiPlus ? WIFI_PLUS_IFC : NORMAL_WIFI_IFC, str[0]);
                mapDevices.add(mapDevice);
            }
        }
        return mapDevices;
    }

    /**
     * Reads the normal wifi block from its header up to the wifi_plus header, then the wifi_plus
     * block up to the exact line "eth1_device information". Rows are tab-separated; the MAC in the
     * second field is upper-cased, and the SSID is the third field or, on two-field rows, the SSID
     * configured in RouterIntegration.
     */
    public static List<WirelessStation> mapConnectedDevicesHGU(String result, RouterIntegration uxIntegration) {
        String networkPrefix = uxIntegration.getNetworkStringPrefix();
        List<WirelessStation> mapDevices = new ArrayList<>();
        Scanner sc = new Scanner(result);

        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            if (line.startsWith(">") || line.equals("exit") || ("").equals(line) || line.startsWith("Bye bye") || line.contains("show map_info")) {
                continue;
            } else if (line.contains("wifi station_info")) {
                while (sc.hasNextLine()) {
                    line = sc.nextLine();
                    if (line.contains("wifi_plus station_info")) {
                        break;
                    }
                    String[] str = line.split("\t");
                    // Single-field lines, such as blank separators inside the block, carry no
                    // station and are skipped.
                    if (str.length == 1) {
                        continue;
                    } else {
                        WirelessStation mapDevice;
                        if (str.length == 2) {
                            mapDevice = new WirelessStation(str[1].toUpperCase(), true, true, uxIntegration.getNormalWifiSsid(), NORMAL_WIFI_IFC, str[0]);
                        } else {
                            mapDevice = new WirelessStation(str[1].toUpperCase(), true, true, str[2], NORMAL_WIFI_IFC, str[0]);
                        }

                        // The RSSI comes from the fifth field; a row with fewer than five fields
                        // or a non-integer fifth field ends in the catch and gets 0, so a short
                        // row is still added.
                        try {
                            if (str[4] != null) {
                                mapDevice.setRssi(Integer.valueOf(str[4]));
                            } else {
                                mapDevice.setRssi(0);
                            }
                        } catch (Exception ignored) {
                            mapDevice.setRssi(0);
                        }
                        mapDevices.add(mapDevice);
                    }
                }
            }
            // The wifi station loop stops on the wifi_plus header, which is handled right away
            if (line.contains("wifi_plus station_info")) {
                while (sc.hasNextLine()) {
                    line = sc.nextLine();
                    if (line.equals("eth1_device information")) {
                        break;
                    }
                    String[] str = line.split("\t");
                    // Only the wifi_plus block skips rows whose first field is the network prefix
                    // followed by "1"; the normal block keeps them.
                    if (str[0].equals(networkPrefix + "1")) {
                        continue;
                    }
                    if (str.length == 1) {
                        continue;
                    } else {
                        WirelessStation mapDevice;
                        if (str.length == 2) {
                            mapDevice = new WirelessStation(str[1].toUpperCase(), true, true, uxIntegration.getWifiPlusSsid(), WIFI_PLUS_IFC, str[0]);
                        } else {
                            mapDevice = new WirelessStation(str[1].toUpperCase(), true, true, str[2], WIFI_PLUS_IFC, str[0]);
                        }
                        try {
                            if (str[4] != null) {
                                mapDevice.setRssi(Integer.valueOf(str[4]));
                            } else {
                                mapDevice.setRssi(0);
                            }
                        } catch (Exception ignored) {
                            mapDevice.setRssi(0);
                        }
                        mapDevices.add(mapDevice);
                    }
                }
            }
        }
        return mapDevices;
    }

    /**
     * Collects only rows after the "arp_table" header and returns as soon as a "wifi station_info"
     * line is reached, so the ARP block must come before the station lists in the transcript.
     * Without an arp_table header the list is empty.
     */
    public static List<ArpEntry> mapConnectedArpDevices(String result) {

        List<ArpEntry> mapDevices = new ArrayList<>();
        Scanner sc = new Scanner(result);

        while (sc.hasNextLine()) {

            String line = sc.nextLine();

            if (line.startsWith(">") || line.equals("exit") || ("").equals(line)
                    || line.startsWith("Bye bye")
                    || line.contains("show map_info")
                    || line.contains("dhcp_table")) {
                continue;
            }

            if (!line.contains("arp_table")) {
                continue;
            }

            while (sc.hasNextLine()) {
                line = sc.nextLine();

                if (line.contains("wifi station_info")) {
                    return mapDevices;
                }

                String[] str = line.split("\t");
                // Rows with fewer than two tab fields lack a MAC and are skipped; only IP (first
                // field) and MAC (second field) are read.
                if (str.length < 2) {
                    continue;
                }

                ArpEntry arpEntry = new ArpEntry();
                arpEntry.setIpAddress(str[0]);
                // The MAC is upper-cased before MapDevice.trimMac is applied, so entries compare
                // in the same case.
                arpEntry.setHwAddress(MapDevice.trimMac(str[1].toUpperCase()));

                mapDevices.add(arpEntry);
                Log.d("ARP", arpEntry.toString());
            }
        }
        return mapDevices;
    }

    /**
     * Reads rows after the "dhcp_table" header and stops at the "arp_table" header or the end of
     * input, returning once that block is done even if the transcript continues. Rows from the
     * wifi_plus access point, rows with a malformed MAC or IP, and repeated MACs are left out.
     */
    public static List<DHCPEntry> mapConnectedDHCPDevices(String result, RouterIntegration routerIntegration) {

        String bssid = routerIntegration.getWifiPlusBssid();

        // Only the first 15 characters of the wifi_plus BSSID are compared; a BSSID of 15
        // characters or fewer gives an empty prefix, which no 15-character MAC prefix can equal,
        // so nothing is filtered.
        String wifiPlusBssidPrefix = bssid.length() > 15 ? bssid.substring(0, 15) : "";

        List<DHCPEntry> mapDevices = new ArrayList<>();
        Set<String> macs = new HashSet<>();
        Scanner sc = new Scanner(result);
        String line;
        while (sc.hasNextLine()) {

            line = sc.nextLine();

            if (line.startsWith(">") || line.equals("exit") ||
                    ("").equals(line)
                    || line.startsWith("Bye bye")
                    || line.contains("show map_info")) {
                continue;
            }

            if (line.contains("dhcp_table")) {

                while (sc.hasNextLine()) {

                    line = sc.nextLine();

                    if (line.contains("arp_table")) {
                        return mapDevices;
                    }

                    String[] str = line.split("\t");
                    if (str.length > 1) {
                        // A MAC field must be longer than 16 characters and contain ':'; otherwise
                        // the value is recorded as the Crashlytics custom key "Wrong_MAC" and the
                        // row is dropped.
                        if (str[1] != null && (str[1].length() > 16) && str[1].contains(":")) {
                            // A row whose upper-cased first 15 characters equal the BSSID prefix
                            // belongs to the wifi_plus radio itself and is skipped.
                            String macPrefix = str[1].substring(0, 15).toUpperCase();
                            if (macPrefix.equals(wifiPlusBssidPrefix)) {
                                continue;
                            }
                        } else {
                            FirebaseCrashlytics.getInstance().setCustomKey("Wrong_MAC", str[1]);
                            continue;
                        }
                        // An IP field without any '.' is recorded under "Wrong_IP" and the row is
                        // dropped.
                        if (!str[0].contains(".")) {
                            FirebaseCrashlytics.getInstance().setCustomKey("Wrong_IP", str[0]);
                            continue;
                        }
                        DHCPEntry dhcpEntry;
                        // Rows with fewer than seven fields use the upper-cased MAC for both of
                        // the first two constructor arguments and take the fourth field only if it
                        // exists, else an empty string.
                        if (str.length < 7) {
                            dhcpEntry = new DHCPEntry(str[1].toUpperCase(), str[1].toUpperCase(), str[0], str.length > 3 ? str[3] : "");
                        } else {
                            // With seven or more fields the seventh field is used as the first
                            // argument after every Unicode control or format character is removed,
                            // e.g. a trailing carriage return.
                            String aux = str[6].replaceAll("\\p{C}", "");
                            dhcpEntry = new DHCPEntry(aux, str[1].toUpperCase(), str[0], str[3]);
                        }
                        Log.d("DHCP", dhcpEntry.toString());
                        // Duplicate detection uses getMac, so the first row for a MAC wins and
                        // later rows for it are ignored.
                        if (!macs.contains(dhcpEntry.getMac())) {
                            mapDevices.add(dhcpEntry);
                            macs.add(dhcpEntry.getMac());
                        }
                    }
                }
                return mapDevices;
            }

        }
        return mapDevices;
    }

    /**
     * Fills a BaseWifiEnabled from lines starting with the given interface prefix followed by "
     * ssid", " password", " bssid", " status" or "0_status". Each value is what is left after
     * removing that key and trimming; a later matching line overwrites an earlier one.
     */
    public static BaseWifiEnabled mapWifiConfiguration(String result, String wifiPrefix) {

        BaseWifiEnabled wifiConfiguration = new BaseWifiEnabled();
        Scanner sc = new Scanner(result);

        while (sc.hasNextLine()) {

            String line = sc.nextLine();
            if (line.startsWith(">") || line.equals("exit") || ("").equals(line)
                    || line.startsWith("Bye bye")) {
                continue;
            }

            if (line.startsWith(wifiPrefix + " ssid")) {
                wifiConfiguration.setWifiSsid(line.replace(wifiPrefix + " ssid", "").trim());
            }

            if (line.startsWith(wifiPrefix + " password")) {
                wifiConfiguration.setWifiPassword(line.replace(wifiPrefix + " password", "").trim());
            }
            if (line.startsWith(wifiPrefix + " bssid")) {
                wifiConfiguration.setBssid(MapDevice.trimMac(line.replace(wifiPrefix + " bssid", "").trim()));
            }

            if (line.startsWith(wifiPrefix + " status")) {
                // Enabled is true whenever the line contains "on" anywhere, not only in the value;
                // both the " status" and "0_status" forms set it.
                wifiConfiguration.setEnabled(line.contains("on"));
            }
            if (line.startsWith(wifiPrefix + "0_status")) {
                wifiConfiguration.setEnabled(line.contains("on"));
            }
        }
        return wifiConfiguration;

    }

    /**
     * Every line that survives the header and prompt filter is taken as one MAC and normalized
     * with MapDevice.trimMac; the Set drops duplicates, and an empty transcript gives an empty
     * set.
     */
    public static Set<String> mapBlockedMacs(String result) {

        Set<String> blockedMacs = new HashSet<>();
        Scanner sc = new Scanner(result);

        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            if (line.startsWith(">") || line.equals("exit") || ("").equals(line)
                    || line.startsWith("Bye bye") || line.startsWith("mac_blacklist") || line.startsWith("blocked_mac_list") || line.equals("show blacklist")
                    || line.contains(" entry")) {
                continue;
            } else {
                String blackListedMac = MapDevice.trimMac(line);
                blockedMacs.add(blackListedMac);
            }
        }
        return blockedMacs;
    }


    /**
     * Always reads the fixed interface "wifi1" and writes guest SSID, password and on-state into
     * the given object; fields with no matching line keep their previous values.
     */
    public static void mapWifiGuest(String result, BaseWifi wifiGuest) {
        Scanner sc = new Scanner(result);
        String guestPrefix = "wifi1";
        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            if (line.startsWith(">") || line.equals("exit") || ("").equals(line) || line.startsWith("Bye bye")) {
                continue;
            }
            if (!line.startsWith(guestPrefix)) {
                continue;
            }
            if (line.startsWith(guestPrefix + " ssid")) {
                wifiGuest.setWifiGuestSsid(line.replace(guestPrefix + " ssid", "").trim());
            }
            if (line.startsWith(guestPrefix + " password")) {
                wifiGuest.setWifiGuestPassword(line.replace(guestPrefix + " password", "").trim());
            }
            if (line.startsWith(guestPrefix + " status")) {
                wifiGuest.setWifiGuestOn(line.contains("on"));
            }
        }
    }

    /**
     * Returns the first channel found under either "wifi channel" or "wifi_plus channel"; the
     * underscore keeps the two prefixes from matching each other's lines. A non-numeric value
     * throws NumberFormatException, and no matching line throws RuntimeException.
     */
    public static int mapChannelNumber(String result) {
        Scanner sc = new Scanner(result);
        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            if (line.startsWith("wifi channel")) {
                return Integer.valueOf(line.replace("wifi channel ", "").trim());
            }
            if (line.startsWith("wifi_plus channel")) {
                return Integer.valueOf(line.replace("wifi_plus channel ", "").trim());
            }
        }
        throw new RuntimeException("Channel not found");
    }

    /**
     * The first "SIP client register" line decides: true only if it contains "up"; no such line
     * gives false.
     */
    public static boolean isTelephoneOn(String result) {
        Scanner sc = new Scanner(result);
        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            if (line.startsWith("SIP client register")) {
                return line.contains("up");
            }
        }
        return false;
    }

    /**
     * Only a "received_optical" line that splits on single whitespace into exactly four fields is
     * evaluated; a line containing "-inf" returns DISCONNECTED first, and if no line qualifies the
     * result is GREAT.
     */
    public static FiberStatus isFiberOn(String result, RouterIntegration uxIntegration) {
        Scanner sc = new Scanner(result);
        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            String[] str = line.split("\\s");
            if (line.startsWith("received_optical")) {
                if (line.contains("-inf")) {
                    return FiberStatus.DISCONNECTED;
                }
                if (str.length == 4) {
                    String fiberPower = str[2].trim();
                    double dBm;
                    // The power text is cut to five characters before parsing, e.g. "-17.53"
                    // becomes "-17.5" and parses to -17.5.
                    if (fiberPower.length() >= 5) {
                        dBm = Double.parseDouble(fiberPower.substring(0, 5));
                    } else {
                        dBm = Double.valueOf(fiberPower.trim());
                    }
                    uxIntegration.setLastReadedFiberPow(dBm);
                    // The cast truncates toward zero: -17.5 becomes -17 and -27.9 becomes -27,
                    // which then passes the -28 bound below.
                    int roundedDbM = (int) dBm;
                    Log.d("Int dBm", roundedDbM + "");

                    // These flavors accept only readings strictly between -28 and -8, e.g. -17 is
                    // GREAT and -8 is PROBLEM.
                    if (Flavor.isColombia() || Flavor.isBrasil()) {
                        if (roundedDbM < -8 && roundedDbM > -28) {
                            return FiberStatus.GREAT;
                        } else {
                            return FiberStatus.PROBLEM;
                        }
                    } else {
                        // Other flavors: below -39 is DISCONNECTED, -26 through -1 is GREAT,
                        // anything else is PROBLEM, e.g. -30 gives PROBLEM and 0 (from -0.5) gives
                        // PROBLEM.
                        if (roundedDbM < -39) return FiberStatus.DISCONNECTED;
                        if (roundedDbM <= -1 && !(roundedDbM < -26)) {
                            return FiberStatus.GREAT;
                        } else {
                            return FiberStatus.PROBLEM;
                        }
                    }

                }
            }

        }
        return FiberStatus.GREAT;
    }

    /**
     * Returns the raw third field of the last four-field "received_optical" line, or "-inf" if
     * there is none.
     */
    public static String getReadableFiberPower(String result) {
        Scanner sc = new Scanner(result);
        String power = "-inf";
        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            String[] str = line.split("\\s");
            if (line.startsWith("received_optical")) {
                if (str.length == 4) {
                    power = str[2].trim();

                }
            }

        }
        return power;
    }

    /**
     * Index 0 to 3 stand for eth1 to eth4; a port counts as connected when the line after its
     * header contains the network prefix. The line read replaces the current one, so if it is
     * itself the next port's header it is handled in the same pass.
     */
    public static boolean[] isCableOn(String result, RouterIntegration uxIntegration) {

        String networkPrefix = uxIntegration.getNetworkStringPrefix();

        boolean[] connectedDevices = new boolean[4];
        Scanner sc = new Scanner(result);
        while (sc.hasNextLine()) {
            String line = sc.nextLine();

            if (line.contains("eth1_device information")) {
                line = sc.nextLine();
                connectedDevices[0] = line.contains(networkPrefix); //Eth1
            }

            if (line.contains("eth2_device information")) {
                line = sc.nextLine();
                connectedDevices[1] = line.contains(networkPrefix); //Eth2
            }

            if (line.contains("eth3_device information")) {
                line = sc.nextLine();
                connectedDevices[2] = line.contains(networkPrefix); //Eth3
            }

            if (line.contains("eth4_device information")) {
                if (sc.hasNextLine()) {
                    line = sc.nextLine();
                    connectedDevices[3] = line.contains(networkPrefix); //Eth4
                }
            }

        }
        return connectedDevices;
    }

    public static boolean isVoiceProvisioned(String result) {
        Scanner sc = new Scanner(result);
        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            if (line.contains("IPVoz")) {
                return !line.contains("6.6.6.6");
            }
            if (line.contains("voip status")) {
                return line.contains("up");
            }

        }
        return false;
    }

    public static boolean isTvProvisioned(String result) {
        Scanner sc = new Scanner(result);
        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            if (line.contains("IPVideo")) {
                return !line.contains("7.7.7.7");
            }
            if (line.contains("iptv_service status")) {
                return line.contains("up");
            }
        }
        return false;
    }

    public static String getPhoneNumber(String result) {
        Scanner sc = new Scanner(result);
        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            if (line.contains("registered phone number")) {
                String phoneNumber = line.replace("registered phone number", "").trim();
                // Values shorter than nine characters are ignored and scanning goes on, so the
                // first long enough number wins; none gives "UNDEFINED".
                if (phoneNumber.length() >= 9) {
                    return phoneNumber;
                }
            }
        }
        return "UNDEFINED";
    }

    public static String getPublicIpAddress(String result) {
        Scanner sc = new Scanner(result);
        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            if (line.contains("public_IP")) {
                String ip = line.replace("public_IP", "").trim();
                if (ip.length() > 7 && (ip.length() - ip.replaceAll("\\.", "").length()) == 3) {
                    return ip;
                }
            }
        }
        return "UNDEFINED";
    }

    public static String mapFirmwareVersion(String result) {
        Scanner scanner = new Scanner(result);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("\"firmware\": \"")) {
                // Strips the key, all quotes and all commas, so a JSON-style line `"firmware":
                // "2.1.0",` yields 2.1.0.
                return line.replace("\"firmware\": \"", "").replace("\"", "").replace(",", "").trim();
            }
        }
        return "NOT FOUND";
    }

    /**
     * BaseWifi with an extra enabled flag, filled by mapWifiConfiguration from the status lines
     * and false when none is found.
     */
    public static class BaseWifiEnabled extends BaseWifi {
        private boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
