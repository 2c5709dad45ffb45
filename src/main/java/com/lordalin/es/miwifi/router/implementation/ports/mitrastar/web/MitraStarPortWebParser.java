/*
 * Turns HTML and script text from the port's pages into model objects for MitraStarPortWebAccess.
 * Station tables are read through Jsoup by class name. Passwords are taken line by line from
 * JavaScript variable assignments, with a URI-decoding path for the Colombia and Peru flavors.
 * SSIDs come from input value attributes, and each band's enabled state is read from a line at a
 * fixed offset after a function header in the system-info page. All methods are static and share
 * no state.
 */
package com.lordalin.es.miwifi.router.implementation.ports.mitrastar.web;

import android.net.Uri;
import android.util.Log;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.WirelessStation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Scanner;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class MitraStarPortWebParser {

    public static Collection<? extends WirelessStation> mapNetworkDevices(String body, String clazz) {
        List<WirelessStation> list = new ArrayList<>();
        Document doc = Jsoup.parse(body);
        // Takes the first element with the given class; if none exists, get(0) throws
        // IndexOutOfBoundsException. Row 0 is skipped as the header.
        Elements macs = doc.getElementsByClass(clazz).get(0).getElementsByTag("tr");
        for (int i = 1; i < macs.size(); i++) {
            // Rows with an empty second cell are logged and dropped. The others become a station
            // with the first cell's text as the first argument and the second cell's text as the
            // last.
            if (macs.get(i).getElementsByTag("td").get(1).text().equals("")) {
                Log.d("AmpliMapHelper", macs.get(i).getElementsByTag("td").get(0).text() + " IP = NULL");
            } else {
                list.add(new WirelessStation(macs.get(i).getElementsByTag("td").get(0).text(), true, true, null, null, macs.get(i).getElementsByTag("td").get(1).text()));
            }
        }
        return list;
    }

    public static BaseWifi[] mapBothWifiConfiguration(String body) {
        Scanner scanner = new Scanner(body);
        String password = null, password24 = null;
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            // The "var " prefix keeps this test from matching the wifi24 variable, whose name also
            // contains securitypassWPA2. If a variable appears twice, the later line wins.
            if (line.contains("var securitypassWPA2")) {
                password = line.trim().replace("var securitypassWPA2=", "").replace("\"", "").replace(";", "");
                // For Colombia and Peru the value may be wrapped in decodeURIComponent. For
                // example, var securitypassWPA2=decodeURIComponent("a%20b"); is stripped to a%20b
                // and decoded to "a b".
                if ((Flavor.isColombia()||Flavor.isPeru()) && line.contains("var securitypassWPA2=decodeURIComponent(")) {
                    password = Uri.decode(line.trim().replace("var securitypassWPA2=decodeURIComponent(", "").replace("\"", "").replace(");", ""));
                }
            } else if (line.contains("var wifi24_securitypassWPA2")) {
                password24 = line.trim().replace("var wifi24_securitypassWPA2=", "").replace("\"", "").replace(";", "");
                if ((Flavor.isColombia()||Flavor.isPeru()) && line.contains("var wifi24_securitypassWPA2=decodeURIComponent(")) {
                    password24 = Uri.decode(line.trim().replace("var wifi24_securitypassWPA2=decodeURIComponent(", "").replace("\"", "").replace(");", ""));
                }
            }
        }
        Document doc = Jsoup.parse(body);
        // getElementById returns null for a missing id, so a page without these inputs fails here
        // with a NullPointerException.
        String ssidWifi5G = doc.getElementById("ssidname").attr("value");
        String ssidWifi24 = doc.getElementById("wifi24_ssidname").attr("value");
        BaseWifi baseWifi24 = new BaseWifi();
        baseWifi24.setWifiPassword(password24);
        baseWifi24.setWifiSsid(ssidWifi24);

        BaseWifi baseWifi5G = new BaseWifi();
        baseWifi5G.setWifiPassword(password);
        baseWifi5G.setWifiSsid(ssidWifi5G);

        // The order is fixed: the normal band is at 0 and the 5G band at 1, and the caller relies
        // on this.
        return new BaseWifi[]{baseWifi24, baseWifi5G};
    }

    public static BaseWifi mapOnly24WifiConfiguration(String body) {
        Scanner scanner = new Scanner(body);
        String password = null;
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("var securitypassWPA2")) {
                // This page writes the assignment with spaces around "=", unlike the both-bands
                // page, so the prefixes differ. The decoded form keeps scanning, so its last match
                // wins.
                if ((Flavor.isColombia()||Flavor.isPeru()) && line.contains("var securitypassWPA2 = decodeURIComponent(")) {
                    password = Uri.decode(line.trim().replace("var securitypassWPA2 = decodeURIComponent(\"", "").replace("\"", "").replace(");", ""));
                } else if (!Flavor.isColombia()){
                    password = line.trim().replace("var securitypassWPA2 = ", "").replace("\"", "").replace(";", "");
                    break;
                }
            }
        }

        Document doc = Jsoup.parse(body);
        String ssidWifi24 = doc.getElementById("ssidname").attr("value");
        BaseWifi baseWifi24 = new BaseWifi();
        baseWifi24.setWifiPassword(password);
        baseWifi24.setWifiSsid(ssidWifi24);

        return baseWifi24;
    }

    public static boolean mapSysInfoNormalWifiEnabled(String body) {
        Scanner scanner = new Scanner(body);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            // The flag is expected on the second line after the function header. If the body ends
            // before that, nextLine throws NoSuchElementException.
            if (line.contains("function showWLAN()")) {
                line = scanner.nextLine();
                line = scanner.nextLine();
                return line.contains("var enbl = '1';");
            }
        }
        // Reached only when the header is absent.
        throw new RuntimeException("NormalWifiEnabled not found");
    }

    public static boolean mapSysInfoWifiPlusEnabled(String body) {
        Scanner scanner = new Scanner(body);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            // Same offset rule as the normal band, applied to the 5G function header.
            if (line.contains("function show5GWLAN()")) {
                line = scanner.nextLine();
                line = scanner.nextLine();
                return line.contains("var enbl = '1';");
            }
        }
        throw new RuntimeException("NormalWifiEnabled not found");
    }

}
