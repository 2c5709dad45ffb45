package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.fibre.hgu;

import com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.AskeyHguWebParser;
import com.lordalin.es.miwifi.router.implementation.routers.parsers.HguWebParser;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.MapDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;

/**
 * Scrapers for the MitraStar HGU web pages. The wireless pages share the layout read by
 * AskeyHguWebParser; the B19 firmware (Chile) logs in with a digest of the sid its root page gives.
 */
public class MitraStarHguWebParser {

    private static final Pattern MAC = Pattern.compile("([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}");

    /** The session id of the root page's script (sid = '...'); null if none. */
    public static String mapSid(String html) {
        Matcher m = Pattern.compile("\\bsid\\s*=\\s*['\"]([^'\"]+)['\"]").matcher(html);
        return m.find() ? m.group(1) : null;
    }

    /** The root page of the digest-login (B19) firmware carries a sid. */
    public static boolean isMD5Chile(String html) {
        return mapSid(html) != null;
    }

    /** The station MACs of the Wi-Fi Plus station list, one per table row. */
    public static Iterable<String> mapTableRows5G(String html) {
        List<String> macs = new ArrayList<>();
        for (List<String> row : HguWebParser.mapTableRows(html)) {
            for (String cell : row) {
                if (MAC.matcher(cell).matches()) {
                    macs.add(MapDevice.trimMac(cell));
                    break;
                }
            }
        }
        return macs;
    }

    public static BaseWifi mapMitrastarWifiBasicConfiguration(String html) {
        return AskeyHguWebParser.mapWifiBasicConfiguration(html);
    }

    public static String mapMitrastarWifiSecurityPassword(String html) {
        return AskeyHguWebParser.mapWifiSecurityPassword(html);
    }

    /** The 5 GHz page holds the name, BSSID and key of the band on one page. */
    public static BaseWifi mapMitrastarWifi5GBasicSecurityConfiguration(String html) {
        BaseWifi wifi = AskeyHguWebParser.mapWifiBasicConfiguration(html);
        wifi.setWifiPassword(AskeyHguWebParser.mapWifiSecurityPassword(html));
        return wifi;
    }

    public static String mapSessionKeyArgentina(String html) {
        return HguWebParser.mapSessionKeyFromAdvancedWebSecurity(html);
    }

    /** The line giving the received optical power, as "label: value" without the unit. */
    public static String mapMitrastarOntDBM(String html) {
        Scanner scanner = new Scanner(html);
        while (scanner.hasNextLine()) {
            String line = Jsoup.parse(scanner.nextLine()).text();
            String lower = line.toLowerCase();
            if (line.contains("dBm") && line.contains(":")
                    && (lower.contains("rx") || lower.contains("recib") || lower.contains("receiv"))) {
                return line.replace("dBm", "").trim();
            }
        }
        throw new RuntimeException("Optical power not found");
    }

    public static String mapMitrastarSessionKeyForDeviceBlock(String html) {
        return mapSessionKeyB19(html);
    }

    public static String mapMitrastarSessionKeyForDeviceUnblock(String html) {
        return mapSessionKeyB19(html);
    }

    public static String mapMitrastarSessionKeyFromAdvancedWebB19(String html) {
        return mapSessionKeyB19(html);
    }

    /** B19 pages set the key in their script, with or without spaces and quotes. */
    private static String mapSessionKeyB19(String html) {
        Matcher m = Pattern.compile("sessionKey\\s*=\\s*['\"]?(\\w+)").matcher(html);
        if (m.find()) {
            return m.group(1);
        }
        throw new RuntimeException("Session key not found");
    }

    /** The MACs of the access-time rules table (B19 names each rule after the MAC without colons). */
    public static Collection<String> mapBlockedDevicesMD5(String html) {
        Set<String> macs = new LinkedHashSet<>();
        Matcher m = MAC.matcher(Jsoup.parse(html).text());
        while (m.find()) {
            macs.add(MapDevice.trimMac(m.group()));
        }
        return macs;
    }
}
