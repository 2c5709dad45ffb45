package com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.implementation.routers.parsers.HguWebParser;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Scrapers for the HGU web pages (wireless basic and security pages, fibre installation page,
 * LAN diagnosis, voice status, device info). The form fields read are the ones the setters post.
 */
public class AskeyHguWebParser {

    private static final Pattern MAC = Pattern.compile("([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}");

    public static List<List<String>> mapTableRows(String html) {
        return HguWebParser.mapTableRows(html);
    }

    /** Reports the model, firmware and LAN MAC found on the page to crash reporting. */
    public static void brasilBaseWifiInfoResponse(String html, boolean loginOk, RouterIntegration uxIntegration) {
        HguWebParser.mapHguInfoForFabric(html, loginOk, false, uxIntegration);
    }

    /**
     * The wireless basic page of one band: its SSID (wlSsid), its BSSID (the first MAC after the
     * "BSSID" label) and the guest interface wl0v1 (wlSsid_wl0v1, checkbox wlEnbl_wl0v1).
     */
    public static BaseWifi mapWifiBasicConfiguration(String html) {
        Document doc = Jsoup.parse(html);
        BaseWifi wifi = new BaseWifi();
        wifi.setWifiSsid(doc.select("input[name=wlSsid]").attr("value"));
        wifi.setWifiGuestSsid(doc.select("input[name=wlSsid_wl0v1]").attr("value"));
        wifi.setWifiGuestOn(doc.select("input[name=wlEnbl_wl0v1]").hasAttr("checked"));
        int label = html.indexOf("BSSID");
        Matcher mac = MAC.matcher(html);
        if (label >= 0 && mac.find(label)) {
            wifi.setBssid(MapDevice.trimMac(mac.group()));
        }
        return wifi;
    }

    /** The WPA key of the security page: the wlWpaPsk field, or a script variable of that name. */
    public static String mapWifiSecurityPassword(String html) {
        Element input = Jsoup.parse(html).selectFirst("input[name=wlWpaPsk]");
        if (input != null) {
            return input.attr("value");
        }
        Matcher var = Pattern.compile("wlWpaPsk\\s*=\\s*['\"]([^'\"]*)['\"]").matcher(html);
        return var.find() ? var.group(1) : null;
    }

    /**
     * Classifies the received optical power as the MitraStar HGU does: none, 0, above -1 or below
     * -39 dBm is DISCONNECTED, below -30 is PROBLEM, else GREAT. The reading is stored first.
     */
    public static FiberStatus mapFiberStatus(String html, RouterIntegration uxIntegration) {
        String power = mapFiberPower(html);
        if (power == null) {
            return FiberStatus.DISCONNECTED;
        }
        double dBm = Double.parseDouble(power);
        uxIntegration.setLastReadedFiberPow(dBm);
        if (dBm == 0 || dBm > -1 || dBm < -39) return FiberStatus.DISCONNECTED;
        if (dBm < -30) return FiberStatus.PROBLEM;
        return FiberStatus.GREAT;
    }

    /** The received power in dBm, from the first line giving an Rx or received value; null if none. */
    public static String mapFiberPower(String html) {
        Pattern value = Pattern.compile("(-?\\d+(\\.\\d+)?)\\s*dBm");
        Scanner scanner = new Scanner(html);
        while (scanner.hasNextLine()) {
            String line = Jsoup.parse(scanner.nextLine()).text();
            String lower = line.toLowerCase();
            Matcher m = value.matcher(line);
            if ((lower.contains("rx") || lower.contains("recib") || lower.contains("receiv")) && m.find()) {
                return m.group(1);
            }
        }
        return null;
    }

    /** The LAN diagnosis: HPNA models name their ports eth0..eth3, the others LAN1..LAN4. */
    public static boolean[] mapConnectedEthernet(String html, boolean hpna) {
        return hpna ? mapAskeyHpnaConnectedEthernet(html) : mapMitrastarConnectedEthernet(html);
    }

    public static boolean[] mapAskeyHpnaConnectedEthernet(String html) {
        return mapPorts(html, "eth", 0);
    }

    public static boolean[] mapMitrastarConnectedEthernet(String html) {
        return mapPorts(html, "LAN", 1);
    }

    /** A port is in use when the table row that names it says "Up". */
    private static boolean[] mapPorts(String html, String prefix, int first) {
        boolean[] ports = new boolean[4];
        Pattern name = Pattern.compile(prefix + "\\s*(\\d)");
        for (Element row : Jsoup.parse(html).select("tr")) {
            Matcher m = name.matcher(row.text());
            if (m.find()) {
                int port = Integer.parseInt(m.group(1)) - first;
                if (port >= 0 && port < 4) {
                    ports[port] = row.text().contains("Up");
                }
            }
        }
        return ports;
    }

    /** The SIP line is up when the page's status variable or text says it is registered. */
    public static boolean mapTelephoneStatus(String html) {
        Scanner scanner = new Scanner(html);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("var telst =")) {
                return line.contains("'Up'") || line.contains("'Registered'");
            }
        }
        String text = Jsoup.parse(html).text();
        return text.contains("Registered") && !text.contains("Not Registered") && !text.contains("Unregistered");
    }

    /** The cell after the "Model" label cell (or the MLG_Model span) of the device info page. */
    public static String mapModel(String html) {
        for (Element cell : Jsoup.parse(html).select("td")) {
            if (cell.html().contains("MLG_Model") || cell.text().startsWith("Model")) {
                Element value = cell.nextElementSibling();
                if (value != null) {
                    return value.text().trim();
                }
            }
        }
        throw new RuntimeException("Model not found");
    }
}
