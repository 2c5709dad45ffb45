/*
 * Pulls single values and device lists out of router page text by scanning it line by line with a
 * Scanner and matching a marker substring. Most getters stop at the first matching line, strip the
 * key prefix and the text from the last quote onward, and throw a RuntimeException when no line
 * matches. The guest password getter instead keeps the last match. Device data is one
 * pipe-separated string of comma fields, turned into MapDevice objects keyed by MAC. No state is
 * shared, since each method builds its own Scanner over the string it is given.
 */
package com.lordalin.es.miwifi.router.implementation.routers.hitron.hfc;

import android.util.Log;

import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.MapDeviceBuilder;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class HitronHfcWebParser {

    public static String mapWifiBssidFromSystemInfo(String systemInfoHttp) {
        Scanner sc = new Scanner(systemInfoHttp);
        String line;
        while (sc.hasNextLine()) {
            line = sc.nextLine();
            if (line.contains("wlsmacaddress")) {
                // Removes the key prefix and the trailing quote-comma, so a line
                // `"wlsmacaddress":"00.11.22.33.44.55",` leaves `00.11.22.33.44.55` before trimMac
                // is applied.
                line = line.replace("\"wlsmacaddress\":\"", "").replace("\",", "");
                return MapDevice.trimMac(line).trim();
            }
        }
        throw new RuntimeException("WifiBssidNotFound");
    }

    public static String mapWifiSsid(String wifiSecurityHttp) {
        Scanner sc = new Scanner(wifiSecurityHttp);
        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            if (line.contains("\"ssid\":")) {
                // The SSID value is two lines below the "ssid" key
                line = sc.nextLine();
                line = sc.nextLine();
                // Index 1 skips the leading quote and the end index drops everything from the last
                // quote, so `"home",` gives `home`; if fewer lines follow than are skipped,
                // nextLine throws NoSuchElementException.
                return line.substring(1, line.lastIndexOf("\""));
            }
        }
        throw new RuntimeException("WifiSsidNotFound");
    }

    public static String mapGuestWifiSsid(String wifiSecurityHttp) {
        Scanner sc = new Scanner(wifiSecurityHttp);
        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            if (line.contains("\"ssid\":")) {
                // The guest SSID value is nine lines below the "ssid" key
                line = sc.nextLine();
                line = sc.nextLine();
                line = sc.nextLine();
                line = sc.nextLine();
                line = sc.nextLine();
                line = sc.nextLine();
                line = sc.nextLine();
                line = sc.nextLine();
                line = sc.nextLine();
                // Same quote stripping as the main SSID; the nine skips throw
                // NoSuchElementException if the text ends first.
                return line.substring(1, line.lastIndexOf("\""));
            }
        }
        throw new RuntimeException("GuestWifiSsidNotFound");
    }




    public static String mapWifiPassword(String wifiSecurityHttp) {
        Scanner sc = new Scanner(wifiSecurityHttp);
        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            if (line.contains("wpaPhrase")) {
                // Cuts at the last quote and then drops the prefix, so `"wpaPhrase":"abc",`
                // becomes `"wpaPhrase":"abc` and then `abc`; only the first matching line is used.
                return line.substring(0, line.lastIndexOf("\"")).replace("\"wpaPhrase\":\"", "");
            }
        }
        throw new RuntimeException("WifiPassword not found");
    }

    public static String mapGuestWifiPassword(String wifiSecurityHttp) {
        Scanner sc = new Scanner(wifiSecurityHttp);
        String phrase = null;
        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            // The guest network is the last slot, so its passphrase is the last one listed
            if (line.contains("wpaPhrase")) {
                // Each match overwrites the previous one, so with two passphrase lines the second
                // is returned.
                phrase = line.substring(0, line.lastIndexOf("\"")).replace("\"wpaPhrase\":\"", "");
            }
        }
        // Null here means no line contained the key at all.
        if (phrase != null) {
            return phrase;
        }
        throw new RuntimeException("GuestWifiPassword not found");
    }


    public static boolean mapGuestWifiEnabled(String wifiSecurityHttp) {
        Scanner sc = new Scanner(wifiSecurityHttp);
        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            // Scanning stops at whichever exact string appears first; true only for the one ending
            // in 1, and false both for the one ending in 0 and when neither appears.
            if (line.contains("var SSIDServiceInfoData=\"1|0|0|0|0|0|0|1|\"")) {
                return true;
            }
            if (line.contains("var SSIDServiceInfoData=\"1|0|0|0|0|0|0|0|\"")) {
                break;
            }
        }
        return false;
    }





    public static Map<String, MapDevice> mapDeviceList(String devicesHttp) {
        Scanner sc = new Scanner(devicesHttp);
        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            if (line.contains("var CpeInfoBase")) {
                line = line.substring(0, line.lastIndexOf("\""));
                // The prefix must match exactly, spaces included, or it stays in the string and
                // corrupts the first host's IP field.
                line = line.replace("var CpeInfoBase = \"", "");
                return mapDevicesListFromCpeInfoBase(line);
            }
        }
        throw new RuntimeException("Devices not found");
    }

    private static Map<String, MapDevice> mapDevicesListFromCpeInfoBase(String sDevices) {
        Map<String, MapDevice> devices = new HashMap<>();
        // Entries that do not split into exactly seven comma fields are logged and skipped rather
        // than failing the whole list.
        String[] hosts = sDevices.split("\\|");
        for (String host : hosts) {
            String[] fields = host.split(",");
            if (fields.length != 7) {
                Log.e("Device", "Skip: " + host);
                continue;
            }

            // ip,hostname,mac,?,type,active|inactive,?
            MapDevice device = MapDeviceBuilder.newBuilder().setIp(fields[0]).setHostname(fields[1]).setMac(fields[2].replace(".", ":"))
                    .setConnectionType("wlan".equals(fields[4]) ? ConnectionType.WIFI : ConnectionType.ETHERNET)
                    .createMapDevice();
            // Only the exact value "active" marks a device online; any other value leaves the
            // builder's default.
            if ("active".equals(fields[5])) {
                device.setOnline(true);
            }
            // Keyed by the colon form of the MAC, so a repeated MAC keeps only its last entry.
            devices.put(device.getMac(), device);
        }
        return devices;
    }


    public static boolean mapVoiceProvisioned(String html) {
        // Ignores its argument and always reports no voice service.
        return false;
    }

    public static String mapFirmwareFromSystemInfo(String systemInfoHttp) {
        String firm;
        Scanner sc = new Scanner(systemInfoHttp);
        while (sc.hasNextLine()) {
            String line = sc.nextLine();

            if (line.contains("CmSoftwareVersion")) {
                firm = line.substring(0, line.lastIndexOf("\""));
                firm = firm.replace("\"CmSoftwareVersion\":\"", "");
                return firm;
            }
        }
        throw new RuntimeException("Firmware not found");
    }


    public static boolean isMacFilterListEnabled(String getResponse) {
        // An empty string marks that no accessType line was found; the loop keeps only the first
        // such line.
        String accessTypeLine = "";
        Scanner sc = new Scanner(getResponse);
        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            if (line.contains("accessType")) {
                accessTypeLine = line;
                break;
            }
        }
        if (!accessTypeLine.isEmpty()) {
            accessTypeLine = accessTypeLine.substring(0, accessTypeLine.lastIndexOf("\""));
            accessTypeLine = accessTypeLine.replace("\"accessType\":\"", "");
            // True only when the value is exactly "2"; any other value means the filter list is
            // off.
            return "2".equals(accessTypeLine);
        }
        throw new RuntimeException("Filter List Enabled not found");
    }

    public static List<String> mapBlockedDevices(String listResponse) {
        List<String> hosts = new ArrayList<>();
        Scanner sc = new Scanner(listResponse);

        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            // Every pcBase line is processed, not just the first, and all their entries go into
            // one list.
            if (line.contains("\"pcBase\":")) {
                line = line.substring(0, line.lastIndexOf("\""));
                line = line.replace("\"pcBase\":\"", "");
                String[] lines = line.split("\\|");
                for (String entry : lines) {

                    String[] fields = entry.split(",");
                    // Adds the third field and then the second, so the list alternates them; entry
                    // `a,pc,00.11` gives `00.11` then `pc`.
                    if (fields.length == 3) {
                        hosts.add(fields[2]);
                        hosts.add(fields[1]);
                    }
                }

            }
        }

        return hosts;
    }


    public static List<String> mapBlockedDevicesMacs(String listResponse) {
        List<String> hosts = new ArrayList<String>();
        Scanner sc = new Scanner(listResponse);

        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            if (line.contains("\"pcBase\":")) {
                line = line.substring(0, line.lastIndexOf("\""));
                line = line.replace("\"pcBase\":\"", "");
                String[] lines = line.split("\\|");
                for (String entry : lines) {
                    String[] fields = entry.split(",");
                    if (fields.length == 3)
                        hosts.add(fields[2].replace(".", ":").toUpperCase());
                }
            }
        }

        return hosts;

    }


    public static int mapWifiChannel(String channelResponse) {
        Scanner sc = new Scanner(channelResponse);

        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            if (line.contains("\"Channel\"")) {
                line = line.substring(0, line.lastIndexOf("\""));
                // `"Channel":"6",` trims to `"Channel":"6` and then `6`; a non-numeric value
                // throws NumberFormatException.
                return Integer.valueOf(line.replace("\"Channel\":\"", ""));
            }
        }

        throw new RuntimeException("Channel not found");
    }
}
