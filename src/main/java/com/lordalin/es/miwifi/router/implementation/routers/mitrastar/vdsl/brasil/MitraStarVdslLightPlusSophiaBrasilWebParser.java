/*
 * Static scrapers that turn the router's page bodies into strings, numbers and model objects. Most
 * methods walk the body line by line with a Scanner and react to marker text. JavaScript variables
 * are taken by stripping the declaration prefix and the closing quote and semicolon, and HTML
 * fragments are run through Jsoup to get their plain text. The SID, firmware and channel lookups
 * throw RuntimeException when their marker never appears, while the list and Wi-Fi mappers return
 * whatever they found.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.brasil;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.DHCPEntry;
import com.lordalin.es.miwifi.router.models.WirelessStation;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Mapper and parsers of the HTML webpage to domain objects
 */
public class MitraStarVdslLightPlusSophiaBrasilWebParser {


    /**
     * Returns at the first matching line; for the line `var sid = "1a2b";` the two replacements
     * and the trim leave "1a2b".
     */
    public static String mapSidFromLogin(String body) {
        Scanner s = new Scanner(body);
        while (s.hasNextLine()) {
            String line = s.nextLine();
            if (line.contains("var sid = ")) {
                return line.replace("var sid = \"", "").replace("\";", "").trim();
            }
        }
        throw new RuntimeException("Sid not found");
    }

    public static BaseWifi mapWifiConfiguration(String body, RouterIntegration uxIntegration) {
        BaseWifi b = new BaseWifi();
        // Guest fields are fixed to a disabled state. The BSSID starts as the current gateway MAC
        // and is overwritten only if the MAC address row is found.
        b.setWifiGuestPassword("DISABLED");
        b.setWifiGuestSsid("DISABLED");
        b.setWifiGuestOn(false);
        b.setBssid(uxIntegration.getCurrentGatewayMac());
        Scanner s = new Scanner(body);
        while (s.hasNextLine()) {
            String line = s.nextLine();
            if (line.contains("var ssid = ")) {
                b.setWifiSsid(line.replace("var ssid = \"", "").replace("\";", "").trim());
            } else if (line.contains("var key = ")) {
                // Only the first key declaration is kept; later lines that match are skipped.
                if (b.getWifiPassword() != null) {
                    continue;
                }
                b.setWifiPassword(line.replace("var key = \"", "").replace("\";", "").trim());
            } else if (line.contains("<td><span id='MLG_GVTSettings_WL_Advanced_MacAddress'></span></td>")) {
                // The MAC value sits on the line after the label cell; Jsoup text() strips the
                // surrounding tags.
                String nextLine = s.nextLine();
                Document parsedNextLine = Jsoup.parse(nextLine);
                String bssidContent = parsedNextLine.text();
                b.setBssid(bssidContent.trim());
            }
        }
        return b;
    }



    /**
     * Same scan as mapWifiConfiguration, but it matches the 5 GHz variable names and the 5 GHz MAC
     * label.
     */
    public static BaseWifi mapWifiPlusConfiguration(String body, RouterIntegration uxIntegration) {
        BaseWifi b = new BaseWifi();
        b.setWifiGuestPassword("DISABLED");
        b.setWifiGuestSsid("DISABLED");
        b.setWifiGuestOn(false);
        b.setBssid(uxIntegration.getCurrentGatewayMac());
        Scanner s = new Scanner(body);
        while (s.hasNextLine()) {
            String line = s.nextLine();
            if (line.contains("var ssid_5g = ")) {
                b.setWifiSsid(line.replace("var ssid_5g = \"", "").replace("\";", "").trim());
            } else if (line.contains("var key_5g = ")) {
                if (b.getWifiPassword() != null) {
                    continue;
                }
                b.setWifiPassword(line.replace("var key_5g = \"", "").replace("\";", "").trim());
            } else if (line.contains("<td><span id='MLG_GVTSettings_5G_Advanced_MacAddress'></span></td>")) {
                String nextLine = s.nextLine();
                Document parsedNextLine = Jsoup.parse(nextLine);
                String bssidContent = parsedNextLine.text();
                b.setBssid(bssidContent.trim());
            }
        }
        return b;
    }


    public static List<DHCPEntry> mapDhcpList(String body) {
        List<DHCPEntry> result = new ArrayList<>();
        // The body holds bare table rows; wrapping them in a table element keeps Jsoup's HTML
        // parsing from dropping the tr and td elements.
        body = "<table>" + body + "</table>";
        Document parsed = Jsoup.parse(body);
        Element divWithData = parsed.body();

        Elements trs = divWithData.getElementsByTag("tr");

        for (Element rawTr : trs) {
            Elements tds = rawTr.getElementsByTag("td");
            // The first four cells go to the DHCPEntry constructor in column order; a row with
            // fewer than four cells throws IndexOutOfBoundsException.
            DHCPEntry entry = new DHCPEntry(tds.get(0).text(), tds.get(1).text(), tds.get(2).text(), tds.get(3).text());
            result.add(entry);
        }
        return result;
    }

    /**
     * Records arrive as "Hostname:", "MAC:" and "IP:" lines. A station is added at each IP line,
     * using the most recently seen MAC, which is still null if no MAC line came before it.
     */
    public static List<WirelessStation> mapWirelessStations(String body) {
        List<WirelessStation> result = new ArrayList<>();
        Scanner s = new Scanner(body);
        String mac = null;
        while (s.hasNextLine()) {
            String line = s.nextLine();
            if (line.startsWith("Hostname:")) {
                String hostname = line.replace("Hostname:", "").trim();
            } else if (line.startsWith("MAC:")) {
                mac = line.replace("MAC:", "").trim();
            } else if (line.startsWith("IP:")) {
                String ip = line.replace("IP:", "").trim();
                // Every parsed station is created with both boolean flags set to true and empty
                // strings in the two text fields.
                WirelessStation station = new WirelessStation(mac, true, true, "", "", ip);
                result.add(station);
            }
        }
        return result;
    }

    public static String mapFirmware(String body) {
        Scanner s = new Scanner(body);
        while (s.hasNextLine()) {
            String line = s.nextLine();
            // The whole matching line is parsed, so its text() is the version with the span tags
            // removed.
            if (line.contains("span id='MLG_SW_Version")) {
                Document doc = Jsoup.parse(line);
                String text = doc.text();
                return text;
            }
        }
        throw new RuntimeException("Firmware Not Found");
    }

    public static int mapWifiChannel(String body) {
        Scanner s = new Scanner(body);
        while (s.hasNextLine()) {
            String line = s.nextLine();
            if (line.contains("id='MLG_STATUS_CHANNEL'")) {
                // The value is two lines below the marker: one line is skipped, and the trimmed
                // line after it must be a bare integer, or Integer.valueOf throws
                // NumberFormatException.
                s.nextLine();
                String nextLine = s.nextLine();
                String text = nextLine.trim();
                return Integer.valueOf(text);
            }
        }
        throw new RuntimeException("Wifi channel not found");
    }

}
