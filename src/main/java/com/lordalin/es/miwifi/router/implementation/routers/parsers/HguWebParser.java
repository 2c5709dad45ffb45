/*
 * Pulls values out of router web pages handed in as raw HTML or script text, with each static
 * method taking one response string. Most methods read the text line by line with a Scanner, find
 * a marker, and strip the known markup around it. The others parse the page with Jsoup and read
 * tags, attributes or cell text. A method that looks for a single value returns a fixed fallback
 * when it finds nothing, such as null, 0, an empty string or "UNDEFINED". mapHguInfoForFabric
 * returns nothing: it fills three static fields that persist across calls and reports them as
 * Crashlytics custom keys.
 */
package com.lordalin.es.miwifi.router.implementation.routers.parsers;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.models.MapDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HguWebParser {


    // Example input: <input (checkbox check_box_single)"key="<mac>" onclick="ToogleSingleDeviceBlock(this);" name="MTO_Check_Single_<mac>" value="<mac>" enabled="true" data-old-checked="false">
    public static Collection<? extends String> mapBlockedDevices(String sResponse) {
        // Every input tag that has a name attribute adds one entry, in document order, normalized
        // by MapDevice.trimMac; duplicates are kept, and a page with no such inputs gives an empty
        // list.
        Document doc = Jsoup.parse(sResponse);
        List<String> mac = new ArrayList<>();
        Elements elements = doc.getElementsByTag("input");
        for (Element el : elements) {
            if (el.hasAttr("name")) {
                // Jsoup returns an empty string for a missing attribute, so a named input without
                // a value still adds an entry.
                String data = el.attr("value");
                mac.add(MapDevice.trimMac(data));
            }
        }
        return mac;

    }


    // [id="wlMaxAssoc_wl1v1"]
    // <td>40</td>
    // The value sits on the line after the marker; the last match wins.
    public static String mapSecond5gBssid(String response) {
        Scanner scanner = new Scanner(response);
        String bssid5g = null;
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("wlMaxAssoc_wl1v1") || line.contains("wlMaxAssoc_wifi1")) {
                // The marker line is never used itself; if the marker is on the final line, this
                // call finds no next line and Scanner throws NoSuchElementException.
                line = scanner.nextLine();
                line = line.replace("<td>", "");
                // The ending with its trailing space is stripped first, then any plain closing
                // cell tag.
                line = line.replace("</td></tr> ", "");
                line = line.replace("</td>", "");
                bssid5g = line;
            }
        }
        return bssid5g;
    }

    public static String mapEconetSecond5gBssid(String response) {
        Document doc = Jsoup.parse(response);
        for (Element el : doc.getElementsByTag("bssid")) {
            // String.valueOf gives the element's printed outer HTML, not its text, so the two
            // replacements below must match that printed layout exactly.
            String data = String.valueOf(el);
            Log.d("Parser", data);

            data = data.replace("<bssid>\n ", "");
            data = data.replace("\n</bssid>", "");
            // Only the first bssid tag is used, because the loop returns on its first pass; with
            // no such tag the result is an empty string.
            return data.toUpperCase();
        }
        return "";
    }

    public static String mapHpnaBrasilSecond5gBssid(String response) {
        // The last matching line wins; for the label markup followed by "aa:bb:cc:dd:ee:ff</li>",
        // the result is "aa:bb:cc:dd:ee:ff", with case kept as is.
        String out = "UNDEFINED";
        Scanner scanner = new Scanner(response);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("<li class=\"left_table\">BSSID:</li><li class=\"right_table\">")) {
                out = line.replace("<li class=\"left_table\">BSSID:</li><li class=\"right_table\">", "");
                out = out.replace("</li>","");
                out = out.trim();
            }
        }
        return out;
    }


    //El siguiente código recoge el texto de las tablas en formato html
    public static List<List<String>> mapTableRows(String html) {
        // Each tr gives one row list of its cell texts, in document order.
        List<List<String>> rows = new ArrayList<>();
        Document doc = Jsoup.parse(html);
        Elements trList = doc.getElementsByTag("tr");
        for (Element element : trList) {
            // This search covers all td descendants, so cells of a table nested inside the row are
            // collected too.
            Elements cols = element.getElementsByTag("td");
            List<String> rawDataList = new ArrayList<>();
            for (Element el : cols) {
                // Cells carrying any class attribute are left out; for example, a row with a
                // classed label cell and a plain cell "eth0" yields ["eth0"].
                if (el.hasAttr("class")) {
                    continue;
                }
                String data = el.text();
                data = data.trim();
                data = data.replace("\u00a0", "");
                rawDataList.add(data);
            }
            // Rows whose cells were all skipped, or that have no td at all, are dropped, so each
            // returned row has at least one entry.
            if (rawDataList.size() != 0) rows.add(rawDataList);
        }
        return rows;

    }


    // Collects the quoted '&sessionKey=' values of the page, in order of appearance.
    public static String[] mapSessionKeyFromAdvancedWeb(String html) {
        // Fixed room for 20 keys: slots past the last match stay null, and a 21st match writes
        // past the end and throws ArrayIndexOutOfBoundsException.
        String[] keys = new String[20];
        String temp;
        int pos = 0;
        Scanner scanner = new Scanner(html);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("'&sessionKey=")) {
                // The first single quote on the line opens the value, and the closing quote is
                // looked for from two characters later; for "k = '&sessionKey=12345';" the
                // substring is "&sessionKey=12345" and the key stored is "12345".
                int start_pos = line.indexOf("\'");
                int end_pos = line.indexOf("\'", start_pos + 2);
                temp = line.substring(start_pos + 1, end_pos);
                temp = temp.replace("&sessionKey=", "");
                keys[pos] = temp;
                pos++;
            }

        }
        return keys;
    }

    public static String mapSessionKeyFromAdvancedWebSecurity(String html) {
        String temp;
        Scanner scanner = new Scanner(html);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            // Only the first line holding the marker is used; "var sessionKey='987654';" yields
            // "987654" after quotes and semicolons are removed and the result is trimmed. Null
            // means no line matched.
            if (line.contains("var sessionKey=")) {
                temp = line.replace("var sessionKey=", "");
                temp = temp.replace("'", "");
                temp = temp.replace(";", "");
                temp = temp.trim();
                return temp;
            }
        }
        return null;
    }

    public static int mapChannelNumber(String html) {
        String temp;
        Scanner scanner = new Scanner(html);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("var wlCurrentChannel = ")) {
                temp = line.replace("var wlCurrentChannel = ", "");
                temp = temp.replace("'", "");
                temp = temp.replace(";", "");
                temp = temp.trim();
                // The line "var wlCurrentChannel = '36';" yields 36. Text that is not an integer
                // makes Integer.valueOf throw NumberFormatException, and 0 is returned only when
                // no line matches.
                return Integer.valueOf(temp);
            }
        }
        return 0;
    }

    // <td class="firstChild"><strong>Software Version:</strong></td>
    // <td class="lastChild">D2039A-E000151302</td>
    public static String mapFirmwareVersion(String html) {
        Scanner scanner = new Scanner(html);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("Software Version")) {
                // The value sits on the line after the label, so that line is parsed as HTML and
                // only its text is kept; a label on the final line makes this call throw
                // NoSuchElementException.
                line = scanner.nextLine();
                Document doc = Jsoup.parse(line);
                return doc.text().trim();
            }
        }
        return null;
    }

    // <td class="firstChild"><strong><span id='MLG_Model'></span></strong></td><td>HG552e2</td>
    //<td class="firstChild"><strong><span id='MLG_WAN_MAC_Address'></span></strong></td><td><mac></td>
    //<td class="firstChild"><strong><span id='MLG_LAN_MAC_Address'></span></strong></td><td> <mac></td>
    //<td class="firstChild"><strong><span id='MLG_SW_Version'></span></strong></td><td>D2395A-Econet0001112436</td>
    // Variables de salida:
    private static String model = "NOT-FOUND";
    /**
     * model, bssid and fwVersion are static and are never reset, so a value from an earlier
     * response stays in place when a later response lacks it.
     */
    private static String bssid = "NOT-FOUND";
    private static String fwVersion = "NOT-FOUND";
    public static void mapHguInfoForFabric(String sResponse, boolean login_ok , boolean sid_not_found , RouterIntegration uxIntegration) {
        Scanner scanner = new Scanner(sResponse);
        // The reported address is the network prefix with "1" appended.
        String ip = uxIntegration.getNetworkStringPrefix()+"1";
        String gpon = "NOT_FOUND";
        int lines = 0;

        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            lines++;

            // Markup that uses span id markers puts the label and value on one line, so stripping
            // the fixed prefix and "</td>" leaves only the value.
            if (line.contains("id='MLG_Model'")) {
                model = line.replace("<td class=\"firstChild\"><strong><span id='MLG_Model'></span></strong></td><td>", "");
                model = model.replace("</td>", "");
                model = model.trim();
            }
            if (line.contains("id='MLG_SW_Version'")) {
                fwVersion = line.replace("<td class=\"firstChild\"><strong><span id='MLG_SW_Version'></span></strong></td><td>", "");
                fwVersion = fwVersion.replace("</td>", "");
                fwVersion = fwVersion.trim();
            }
            if (line.contains("id='MLG_LAN_MAC_Address'")) {
                bssid = line.replace("<td class=\"firstChild\"><strong><span id='MLG_LAN_MAC_Address'></span></strong></td><td>", "");
                bssid = bssid.replace("</td>", "");
                bssid = bssid.trim();
            }

            //<td class="firstChild"><strong>Modelo:</strong></td>
            //<td class="lastChild">EchoLife HG8245H5</td>
            if (line.contains("<strong>Modelo:</strong>")) {
                model = line.replace("<td class=\"firstChild\"><strong>Modelo:</strong></td><td>", "");
                model = model.replace("</td>", "");
                model = model.trim();
                // If nothing was stripped, the value is on the next line, which is consumed and
                // parsed for its text; the later checks then run on that consumed line instead of
                // the label line.
                if (model.endsWith("<strong>Modelo:</strong>") && scanner.hasNextLine()) {
                    line = scanner.nextLine();
                    lines++;
                    model = Jsoup.parse(line).text().trim();
                }
            }
            //<td class="firstChild"><strong>Vers\u00e3o do Software:</strong></td>
            if (line.contains("<strong>Vers\u00e3o do Software:</strong>")) {
                // The literal-character form of this label is matched here; the HTML-reference
                // form is matched further down.
                fwVersion = line.replace("<td class=\"firstChild\"><strong>Vers\u00e3o do Software:</strong></td><td>", "");
                fwVersion = fwVersion.replace("</td>", "");
                fwVersion = fwVersion.trim();
            }
            //<strong>Endere\u00E7o MAC da LAN:</strong>
            if (line.contains("<strong>Endere\u00E7o MAC da LAN:</strong>")) {
                bssid = line.replace("<td class=\"firstChild\"><strong>Endere\u00E7o MAC da LAN:</strong></td><td>", "");
                bssid = bssid.replace("</td>", "");
                bssid = bssid.trim();
            }

            // <td class="firstChild"><strong>Vers&#227;o do Software:</strong></td>
            if (line.contains("<strong>Vers&#227;o do Software:</strong>")) {
                fwVersion = line.replace("<td class=\"firstChild\"><strong>Vers&#227;o do Software:</strong></td><td>", "");
                fwVersion = fwVersion.replace("</td>", "");
                fwVersion = fwVersion.trim();
            }
            //<strong>Endere&#231;o MAC da LAN:</strong>
            if (line.contains("<strong>Endere&#231;o MAC da LAN:</strong>")) {
                bssid = line.replace("<td class=\"firstChild\"><strong>Endere&#231;o MAC da LAN:</strong></td><td>", "");
                bssid = bssid.replace("</td>", "");
                bssid = bssid.trim();
            }

            // <td class="firstChild"><strong>N&#250;mero de S&#233;rie GPON:</strong></td>
            if (line.contains("<strong>N&#250;mero de S&#233;rie GPON:</strong>")) {
                gpon = line.replace("<td class=\"firstChild\"><strong>N&#250;mero de S&#233;rie GPON:</strong></td><td>", "");
                gpon = gpon.replace("</td>", "");
                gpon = gpon.trim();
            }
        }
        // login_ok wins over the flags that follow, and only the last branch reports Gpon, while
        // it leaves out Lines. Any exception thrown while setting keys is swallowed, so this
        // method never fails because of reporting.
        try {
            if (login_ok) {
                FirebaseCrashlytics.getInstance().setCustomKey("myVivoBox", "Login_OK");
                FirebaseCrashlytics.getInstance().setCustomKey("Model", model);
                FirebaseCrashlytics.getInstance().setCustomKey("Ip", ip);
                FirebaseCrashlytics.getInstance().setCustomKey("ModelLog", fwVersion);
                FirebaseCrashlytics.getInstance().setCustomKey("Bssid", bssid);
                FirebaseCrashlytics.getInstance().setCustomKey("Lines", lines);

            } else if (!sid_not_found) {
                FirebaseCrashlytics.getInstance().setCustomKey("myVivoBox", "Login_NOK");
                FirebaseCrashlytics.getInstance().setCustomKey("Model", model);
                FirebaseCrashlytics.getInstance().setCustomKey("Ip", ip);
                FirebaseCrashlytics.getInstance().setCustomKey("ModelLog", fwVersion);
                FirebaseCrashlytics.getInstance().setCustomKey("Bssid", bssid);
                FirebaseCrashlytics.getInstance().setCustomKey("Lines", lines);


            } else {
                FirebaseCrashlytics.getInstance().setCustomKey("myVivoBox", "varSid_notFound");
                FirebaseCrashlytics.getInstance().setCustomKey("Model", model);
                FirebaseCrashlytics.getInstance().setCustomKey("Ip", ip);
                FirebaseCrashlytics.getInstance().setCustomKey("ModelLog", fwVersion);
                FirebaseCrashlytics.getInstance().setCustomKey("Bssid", bssid);
                FirebaseCrashlytics.getInstance().setCustomKey("Gpon", gpon);
            }
        } catch (Exception ignored) {

        }
    }

    public static String mapBrasilWanMac(String response) {
        Scanner scanner = new Scanner(response);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            // The first line matching any of the three WAN MAC label forms is returned, uppercased
            // after its markup is removed; "UNDEFINED" means none matched.
            if (line.contains("<strong>Endere\u00e7o MAC da WAN:</strong>")) {
                line = line.replace("<td class=\"firstChild\"><strong>Endere\u00e7o MAC da WAN:</strong></td><td>", "");
                line = line.replace("</td>", "");
                line = line.trim();
                line = line.toUpperCase();
                return line;
            }
            if (line.contains("<strong>Endere&#231;o MAC da WAN:</strong>")) {
                line = line.replace("<td class=\"firstChild\"><strong>Endere&#231;o MAC da WAN:</strong></td><td>", "");
                line = line.replace("</td>", "");
                line = line.trim();
                line = line.toUpperCase();
                return line;
            }
            // <td class="firstChild"><strong><span id='MLG_WAN_MAC_Address'></span></strong></td><td><mac></td>
            if (line.contains("<strong><span id='MLG_WAN_MAC_Address'></span></strong>")) {
                line = line.replace("<td class=\"firstChild\"><strong><span id='MLG_WAN_MAC_Address'></span></strong></td><td>", "");
                line = line.replace("</td>", "");
                line = line.trim();
                line = line.toUpperCase();
                return line;
            }
        }
        return "UNDEFINED";
    }
}
