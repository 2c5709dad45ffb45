/*
 * Turns the HTML and script text of a router's web pages into app models and plain values, using
 * static methods with no shared state beyond the log tag. Most methods walk the response line by
 * line with a Scanner and look for a marker string. They then either read the line that follows it
 * or parse that single line with jsoup; a few parse the whole page with jsoup or with regular
 * expressions. Many branch on the current Flavor because the markup differs per flavor. A missing
 * marker or unlisted flavor usually ends in a RuntimeException, though some methods return null,
 * false, 0 or an empty result instead.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl;

import android.net.Uri;
import android.util.Log;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.MapDeviceBuilder;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Stateless holder of parsers. Each method takes the raw response text and builds its result from
 * scratch, so calls can be made in any order and repeated.
 */
public class MitraStarVdslWebParser {
    /**
     * Tag for the Log calls in the parental control lookup.
     */
    private static final String TAG = "MitraStarVdslWebParser";

    /**
     * Returns the trimmed line that follows the first line containing the marker span id, or null
     * when no line has it. If the marker is on the last line, scanner.nextLine() throws
     * NoSuchElementException rather than returning null.
     */
    public static String mapFirmwareVersion(String sResponse) {
        Scanner scanner = new Scanner(sResponse);
        while (scanner.hasNextLine()) {
            final String line = scanner.nextLine();
            if (line.contains("id='MLG_FirmwareVersion_ConnectionStatus'")) {
                String version = scanner.nextLine().trim();
                return version;
            }
        }
        return null;
    }

    /**
     * Same next-line scheme as mapFirmwareVersion, keyed on the visible label text. The first
     * occurrence wins, so an earlier line mentioning the label, such as a heading, would make the
     * line after it the result.
     */
    public static String mapFirmwareVersionNewFirmware(String sResponse) {
        Scanner scanner = new Scanner(sResponse);
        while (scanner.hasNextLine()) {
            final String line = scanner.nextLine();
            if (line.contains("Firmware Version")) {
                String version = scanner.nextLine().trim();
                return version;
            }
        }
        return null;
    }

    /**
     * Same next-line scheme, keyed on the span that opens the model name. The model text is
     * expected on its own line after that opening tag.
     */
    public static String mapModel(String sResponse) {
        Scanner scanner = new Scanner(sResponse);
        while (scanner.hasNextLine()) {
            final String line = scanner.nextLine();
            if (line.contains("<span id='ModelName_ConnectionStatus'>")) {
                String version = scanner.nextLine().trim();
                return version;
            }
        }
        return null;
    }

    /**
     * Builds one online MapDevice per line that holds an i_device span. Lines without it are
     * skipped, so a page with none gives an empty list.
     */
    public static Collection<? extends MapDevice> mapNetworkMap(String sMapResponse) {
        List<MapDevice> lReturn = new ArrayList<>();
        Scanner scanner = new Scanner(sMapResponse);
        String line;
        while (scanner.hasNextLine()) {
            line = scanner.nextLine();
            if (line.contains("<span class=\"i_device\">")) {
                org.jsoup.nodes.Document doc = Jsoup.parse(line);
                Elements elem = doc.getElementsByTag("a");
                String text = elem.attr("onclick").replace("nodeClicked('", "");
                // For the example text, "&IP=" starts at index 3, so the IP starts at 7. The
                // hostname is text.substring(0, 3) = pc1, and the IP runs up to the index of
                // "&MAC=".
                final int ipStartPosition = text.indexOf("&IP=") + "&IP=".length();
                // Despite the name, macLength is the index where "&MAC=" begins, which ends the IP
                // substring. The MAC then runs from just after that token up to "&LinkLocal=". The
                // three tokens must appear in this order, or substring throws.
                int macLength = text.indexOf("&MAC=");
                int macStartPosition = macLength + "&MAC=".length();
                int macLimit = text.indexOf("&LinkLocal=");
                // Connection type is taken from the whole line, not the onclick text, because the
                // i_wifi class sits on the surrounding markup. Anything else counts as Ethernet.
                final ConnectionType connectionType = line.contains("i_wifi") ? ConnectionType.WIFI : ConnectionType.ETHERNET;
                lReturn.add(MapDeviceBuilder.newBuilder()
                                            .setIsOnline(true)
                                            .setHostname(text.substring(0, ipStartPosition - "&IP=".length()))
                                            .setIp(text.substring(ipStartPosition, macLength))
                                            .setMac(text.substring(macStartPosition, macLimit))
                                            .setConnectionType(connectionType)
                                            .createMapDevice());
            }
        }

        return lReturn;
    }

    /**
     * Reads the main SSID, password and BSSID from the line-per-input layout. The input names to
     * look for depend on the flavor.
     */
    public static BaseWifi mapWifiInfo(String sMapResponse) {
        BaseWifi baseWifi = new BaseWifi();
        Scanner scanner = new Scanner(sMapResponse);
        final String mainSsidTag;
        final String mainPasswordTag;
        // Chile and Colombia pages name the current values Original*, while Argentina, Peru and
        // Brasil use Old*. Any other flavor throws before the page is read.
        switch (Flavor.currentFlavor()) {
            case CHILE:
                mainSsidTag = "NAME=\"OriginalESSID\"";
                mainPasswordTag = "NAME=\"OriginalWLANCfgPSK\"";
                break;
            case COLOMBIA:
                mainSsidTag = "NAME=\"OriginalESSID\"";
                mainPasswordTag = "NAME=\"OriginalWLANCfgPSK\"";
                break;
            case ARGENTINA:
                mainSsidTag = "NAME=\"OldESSID\"";
                mainPasswordTag = "NAME=\"OldWLANCfgPSK\"";
                break;
            case PERU:
                mainSsidTag = "NAME=\"OldESSID\"";
                mainPasswordTag = "NAME=\"OldWLANCfgPSK\"";
                break;
            case BRASIL:
                mainSsidTag = "NAME=\"OldESSID\"";
                mainPasswordTag = "NAME=\"OldWLANCfgPSK\"";
                break;
            default:
                throw new RuntimeException("Flavour not defined");
        }
        // Each matching line overwrites the previous value, so the last occurrence on the page
        // wins. Fields whose marker never appears stay at whatever BaseWifi's constructor leaves.
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();

            // The branches are exclusive in this order. A line holding both the SSID tag and a
            // BSSID label is only used for the SSID.
            if (line.contains(mainSsidTag)) {
                Document doc = Jsoup.parse(line);
                Elements elem = doc.getElementsByTag("INPUT");
                baseWifi.setWifiSsid(elem.attr("value"));
            } else if (line.contains(mainPasswordTag)) {
                Document doc = Jsoup.parse(line);
                Elements elem = doc.getElementsByTag("INPUT");
                baseWifi.setWifiPassword(elem.attr("value"));
            } else if (line.contains("BSSID:") || (line.contains("BSSID :"))) {
                Document doc = Jsoup.parse(line);
                baseWifi.setBssid(doc.getElementsByClass("right_table").text());
            }
        }
        return baseWifi;
    }

    /**
     * Variant of mapWifiInfo that ignores the flavor and accepts either naming scheme, Original*
     * or Old*, on any page. It fills the same fields in the same last-match-wins way.
     */
    public static BaseWifi mapWifiInfoColombiaV2(String sMapResponse) {
        BaseWifi baseWifi = new BaseWifi();
        Scanner scanner = new Scanner(sMapResponse);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("NAME=\"OriginalESSID\"") || line.contains("NAME=\"OldESSID\"")) {
                Document doc = Jsoup.parse(line);
                Elements elem = doc.getElementsByTag("INPUT");
                baseWifi.setWifiSsid(elem.attr("value"));
            } else if (line.contains("NAME=\"OriginalWLANCfgPSK\"") || line.contains("NAME=\"OldWLANCfgPSK\"")) {
                Document doc = Jsoup.parse(line);
                Elements elem = doc.getElementsByTag("INPUT");
                baseWifi.setWifiPassword(elem.attr("value"));
            } else if (line.contains("BSSID:") || (line.contains("BSSID :"))) {
                Document doc = Jsoup.parse(line);
                baseWifi.setBssid(doc.getElementsByClass("right_table").text());
            }
        }
        return baseWifi;
    }

    /**
     * Parses the Wi-Fi Plus page, where SSID and key are text inputs named SSID and PreSharedKey.
     * Peru pages are matched loosely and all other flavors by an exact attribute sequence.
     */
    public static BaseWifi mapWifiPlusInfo(String sMapResponse) {
        BaseWifi baseWifi = new BaseWifi();
        Scanner scanner = new Scanner(sMapResponse);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            // Flavor.isPeru() is re-evaluated on every line although its result cannot change
            // mid-scan. Only the matching style differs between the two branches.
            if(Flavor.isPeru()){
                // For Peru the three fragments may appear in any order and with other attributes
                // between them. For example, <input name="SSID" class="x" type="text" value="net">
                // matches here, but not the exact string used in the else branch.
                if (line.contains("input") && line.contains("type=\"text\"") && line.contains("name=\"SSID\"")) {
                    Document doc = Jsoup.parse(line);
                    Elements elem = doc.getElementsByTag("input");
                    baseWifi.setWifiSsid(elem.attr("value"));
                }
                else if (line.contains("input") && line.contains("type=\"text\"") && line.contains("name=\"PreSharedKey\"")) {
                    Document doc = Jsoup.parse(line);
                    Elements elem = doc.getElementsByTag("input");
                    baseWifi.setWifiPassword(elem.attr("value"));
                } else if (line.contains("BSSID:") || (line.contains("BSSID :"))) {
                    Document doc = Jsoup.parse(line);
                    baseWifi.setBssid(doc.getElementsByClass("right_table").text());
                }

            }else {
                // Outside Peru the type attribute must come directly before the name attribute,
                // separated by one space, exactly as written.
                if (line.contains("input type=\"text\" name=\"SSID\"")) {
                    Document doc = Jsoup.parse(line);
                    Elements elem = doc.getElementsByTag("input");
                    baseWifi.setWifiSsid(elem.attr("value"));
                } else if (line.contains("input type=\"text\" name=\"PreSharedKey\"")) {
                    Document doc = Jsoup.parse(line);
                    Elements elem = doc.getElementsByTag("input");
                    baseWifi.setWifiPassword(elem.attr("value"));
                } else if (line.contains("BSSID:") || (line.contains("BSSID :"))) {
                    Document doc = Jsoup.parse(line);
                    baseWifi.setBssid(doc.getElementsByClass("right_table").text());
                }
            }
        }
        return baseWifi;
    }

    /**
     * Adds guest network fields to an existing BaseWifi, leaving its main network fields
     * untouched. Its pages are expected to be of the line-per-input kind.
     */
    public static void fillGuestInfo(BaseWifi baseWifi, String sMapResponse) {
        Scanner scanner = new Scanner(sMapResponse);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();

            // The guest switch is on when the APOn line contains "checked" anywhere. An attribute
            // or value elsewhere on that line containing the word would also count.
            if (line.contains("name=\"APOn\"")) {
                baseWifi.setWifiGuestOn(line.contains("checked"));
            } else if (line.contains("NAME=\"OldSSID\"")) {
                Document doc = Jsoup.parse(line);
                Elements elem = doc.getElementsByTag("INPUT");
                baseWifi.setWifiGuestSsid(elem.attr("value"));
            } else if (line.contains("NAME=\"OldWPAKey\"")) {
                Document doc = Jsoup.parse(line);
                Elements elem = doc.getElementsByTag("INPUT");
                baseWifi.setWifiGuestPassword(elem.attr("value"));
            }
        }
    }

    /**
     * Returns the 2.4 GHz channel, or 0 when the marker is found but its value is empty. It throws
     * when no marker line exists at all.
     */
    public static int mapChannelFromWifi(String sMapResponse) {
        Scanner scanner = new Scanner(sMapResponse);
        // Brasil pages show the channel as list text after an Operating Channel label, while other
        // flavors carry it in an OldChannel input value.
        if (Flavor.isBrasil()) {
            while (scanner.hasNextLine()) {
                String line = scanner.nextLine();
                if (line.contains("Operating Channel:</span>")) {
                    Document doc = Jsoup.parse(line);
                    String channelStr = doc.getElementsByClass("right_table").text();
                    if (channelStr.isEmpty()) {
                        // When the label and value are split across lines, the single-line parse
                        // yields nothing. The whole page is then re-parsed by
                        // mapChannelFromWifiV2. This fallback only runs after the label line has
                        // been found.
                        channelStr = mapChannelFromWifiV2(sMapResponse);
                    }
                    if (channelStr.isEmpty()) {
                        Log.e("MapWifiCHannel", "Wifi channel could not be parsed from HTML");
                        return 0;
                    }
                    // Integer.valueOf throws NumberFormatException for text that is not a plain
                    // integer, for example "6 (Auto)". Only the empty case is turned into 0.
                    return Integer.valueOf(channelStr);

                }
            }
        } else {
            while (scanner.hasNextLine()) {
                String line = scanner.nextLine();
                if (line.contains("\"OldChannel\"")) {
                    Document doc = Jsoup.parse(line);
                    Elements elem = doc.getElementsByTag("INPUT");
                    String channelStr = elem.attr("value");
                    if (channelStr.isEmpty()) {
                        Log.e("MapWifiCHannel", "Wifi channel could not be parsed from HTML");
                        return 0;
                    }
                    return Integer.valueOf(channelStr);
                }
            }
        }
        throw new RuntimeException("Channel not found");
    }

    /**
     * Finds the first ul element that holds an element with id Operating_Channel and exactly one
     * right_table element, and returns that element's text. The size check keeps lists holding
     * several value cells from being read as one joined string. Returns "" when no list qualifies,
     * which the caller treats as unparsable.
     */
    private static String mapChannelFromWifiV2(String sMapResponse) {
        Element elem = null;
        org.jsoup.nodes.Document doc = Jsoup.parse(sMapResponse);
        Elements lClass = doc.select("ul");
        for (Element htmlElement : lClass) {
            Element tempEl = htmlElement.getElementById("Operating_Channel");
            if ((tempEl != null) && (htmlElement.getElementsByClass("right_table").size() == 1)) {
                elem = htmlElement;
                break;
            }
        }
        if (elem != null) {
            String channelStr = elem.getElementsByClass("right_table").text();
            return channelStr;
        }
        return "";
    }

    /**
     * Reads settings that the page script sets through decodeURIComponent calls, rather than from
     * input tags. Each field is matched independently over the whole response, and a field whose
     * pattern does not match is left unset.
     */
    public static BaseWifi mapWifiInfoNewColombiaFirmware(String sMapResponse) {
        BaseWifi baseWifi = new BaseWifi();
        String regularExpressionPattern = "document.general.SSID.value\\s*=\\s*decodeURIComponent[(]\"(\\S*)\"[)]";
        Pattern pattern = Pattern.compile(regularExpressionPattern);
        Matcher regularExpressionMatcher = pattern.matcher(sMapResponse);

        // The captured group is the argument text passed to decodeURIComponent in the page script.
        // It is URI-decoded before it is stored. Because of \S*, a value containing
        // whitespace does not match and the field is left unset.
        if (regularExpressionMatcher.find()) {
            baseWifi.setWifiSsid(Uri.decode(regularExpressionMatcher.group(1).trim()));
        }
        regularExpressionPattern = "document.general.PreSharedKey.value\\s*=\\s*decodeURIComponent[(]\"(\\S*)\"[)]";
        pattern = Pattern.compile(regularExpressionPattern);
        regularExpressionMatcher = pattern.matcher(sMapResponse);

        // Same extraction for the key. Uri.decode turns percent escapes back into characters; for
        // example, my%20key becomes "my key".
        if (regularExpressionMatcher.find()) {
            baseWifi.setWifiPassword(Uri.decode(regularExpressionMatcher.group(1).trim()));
        }

        // The BSSID must be a left_table item labelled BSSID followed by a right_table item.
        // Whitespace, including line breaks, is allowed between the tags, so this works where the
        // line-based parsers would not. The captured value cannot contain whitespace.
        regularExpressionPattern = "<li\\s*class=\\s*\"left_table\"\\s*>BSSID\\s*:\\s*</li>\\s*<li\\s*class=\\s*\"right_table\">(\\S*)</li>";
        pattern = Pattern.compile(regularExpressionPattern);
        regularExpressionMatcher = pattern.matcher(sMapResponse);

        if (regularExpressionMatcher.find()) {
            baseWifi.setBssid(regularExpressionMatcher.group(1).trim());
        }

        return baseWifi;
    }

    /**
     * Newer firmware variant of mapWifiInfo with the same flavor-to-tag table and the same default
     * throw. On Peru pages the tag is matched case-insensitively, and only the spaced "BSSID :"
     * label is recognised in either branch.
     */
    public static BaseWifi mapWifiInfoNewFirmware(String sMapResponse) {
        BaseWifi baseWifi = new BaseWifi();
        Scanner scanner = new Scanner(sMapResponse);
        final String mainSsidTag;
        final String mainPasswordTag;
        switch (Flavor.currentFlavor()) {
            case CHILE:
                mainSsidTag = "NAME=\"OriginalESSID\"";
                mainPasswordTag = "NAME=\"OriginalWLANCfgPSK\"";
                break;
            case COLOMBIA:
                mainSsidTag = "NAME=\"OriginalESSID\"";
                mainPasswordTag = "NAME=\"OriginalWLANCfgPSK\"";
                break;
            case ARGENTINA:
                mainSsidTag = "NAME=\"OldESSID\"";
                mainPasswordTag = "NAME=\"OldWLANCfgPSK\"";
                break;
            case PERU:
                mainSsidTag = "NAME=\"OldESSID\"";
                mainPasswordTag = "NAME=\"OldWLANCfgPSK\"";
                break;
            case BRASIL:
                mainSsidTag = "NAME=\"OldESSID\"";
                mainPasswordTag = "NAME=\"OldWLANCfgPSK\"";
                break;
            default:
                throw new RuntimeException("Flavour not defined");
        }
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if(Flavor.isPeru()){
                // Pattern.quote makes the tag a literal, so only letter case is relaxed. For
                // example, name="OldESSID" matches the upper-case NAME="OldESSID" tag. Both
                // patterns are rebuilt on every line.
                Pattern pattern = Pattern.compile(Pattern.quote(mainSsidTag), Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(line);
                Pattern pattern1 = Pattern.compile(Pattern.quote(mainPasswordTag), Pattern.CASE_INSENSITIVE);
                Matcher matcher1 = pattern1.matcher(line);
                // The SSID test runs first, and the password test is consulted only when it fails.
                // Both matchers are created up front but only used in that order.
                if (matcher.find()) {
                    // The two inner branches differ only in the tag name passed to
                    // getElementsByTag, chosen by whether the line contains lower-case "input".
                    if (line.contains("input")) {
                        Document doc = Jsoup.parse(line);
                        Elements elem = doc.getElementsByTag("input");
                        baseWifi.setWifiSsid(elem.attr("value"));
                    } else {
                        Document doc = Jsoup.parse(line);
                        Elements elem = doc.getElementsByTag("INPUT");
                        baseWifi.setWifiSsid(elem.attr("value"));
                    }
                }else if (matcher1.find()) {
                    if (line.contains("input")) {
                        Document doc = Jsoup.parse(line);
                        Elements elem = doc.getElementsByTag("input");
                        baseWifi.setWifiPassword(elem.attr("value"));
                    } else {
                        Document doc = Jsoup.parse(line);
                        Elements elem = doc.getElementsByTag("INPUT");
                        baseWifi.setWifiPassword(elem.attr("value"));
                    }
                } else if (line.contains("BSSID :")) {
                    Document doc = Jsoup.parse(line);
                    baseWifi.setBssid(doc.getElementsByClass("right_table").text());
                }
            }else {
                if (line.contains(mainSsidTag)) {
                    Document doc = Jsoup.parse(line);
                    Elements elem = doc.getElementsByTag("INPUT");
                    baseWifi.setWifiSsid(elem.attr("value"));
                } else if (line.contains(mainPasswordTag)) {
                    Document doc = Jsoup.parse(line);
                    Elements elem = doc.getElementsByTag("INPUT");
                    baseWifi.setWifiPassword(elem.attr("value"));
                } else if (line.contains("BSSID :")) {
                    Document doc = Jsoup.parse(line);
                    baseWifi.setBssid(doc.getElementsByClass("right_table").text());
                }
            }
        }
        return baseWifi;
    }

    /**
     * Returns the 5 GHz channel as the trimmed integer on the line after the Operating_Channel
     * element's id. It throws RuntimeException when the id is absent and NumberFormatException
     * when the next line is not a bare number.
     */
    public static int mapChannelFromWifi5G(String sMapResponse) {
        Scanner scanner = new Scanner(sMapResponse);
        while (scanner.hasNextLine()) {
            final String line = scanner.nextLine();
            if (line.contains("id=\"Operating_Channel\"")) {
                return Integer.valueOf(scanner.nextLine().trim());

            }
        }
        throw new RuntimeException("Channel not found");
    }

    /**
     * Newer firmware counterpart of mapChannelFromWifi5G. It is keyed on the single-quoted 5G
     * channel span id and follows the same next-line and exception rules.
     */
    public static int mapChannelFromWifi5GnewFw(String sMapResponse) {
        Scanner scanner = new Scanner(sMapResponse);
        while (scanner.hasNextLine()) {
            final String line = scanner.nextLine();
            if (line.contains("id='MLG_Channel_5G_Wireless'")) {
                return Integer.valueOf(scanner.nextLine().trim());

            }
        }
        throw new RuntimeException("Channel not found");
    }

    /**
     * Returns the value assigned to gblsecondKey in the page script. For example, var
     * gblsecondKey="k9x"; becomes k9x.
     */
    public static String mapSecondKey(String sMapResponse) {
        Scanner scanner = new Scanner(sMapResponse);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("gblsecondKey")) {
                // All semicolons and double quotes are removed, not only the enclosing ones. The
                // first line that merely mentions gblsecondKey is used even if it is not the
                // assignment.
                return line.replace("var gblsecondKey=", "").replace(";", "").replace("\"", "").trim();
            }
        }
        throw new RuntimeException("Second key not found");
    }

    /**
     * Returns link states for four LAN ports, as index 0 to 3. The method returns as soon as four
     * port entries have been read, and throws if the page ends first or the flavor is not listed.
     */
    public static boolean[] mapCableResultFromDiagnostic(String sResponse) {
        // All four entries start as false and are only overwritten by matched entries.
        boolean[] statuses = new boolean[4];
        Scanner scanner = new Scanner(sResponse);
        int i = 0;
        switch (Flavor.currentFlavor()) {
            case CHILE:
                while (scanner.hasNextLine()) {
                    String line = scanner.nextLine();
                    // Chile pages list ports in order, each a LAN cell followed by a status line.
                    // Port i is up unless that line says Disconnected. A fifth LAN cell is never
                    // reached because the method returns at four.
                    if (line.contains("<td class=\"table_font\">LAN")) {
                        statuses[i] = !scanner.nextLine().contains("Disconnected");
                        i++;
                    }
                    if (i == 4) {
                        return statuses;
                    }
                }
                break;

            case COLOMBIA:
                while (scanner.hasNextLine()) {
                    String line = scanner.nextLine();
                    // For these flavors each label maps to a fixed index, and a port counts as up
                    // only if the next line contains "Up". The counter i counts matches rather
                    // than distinct ports, so a label seen twice counts twice and four matches end
                    // the scan even if one port was never seen.
                    if (line.contains("LAN1")) {
                        // Each nextLine() here consumes the status line, so that line is not
                        // itself checked for a label. If one line held two labels, two following
                        // lines would be consumed.
                        statuses[0] = scanner.nextLine().contains("Up");
                        i++;
                    }
                    if (line.contains("LAN2")) {
                        statuses[1] = scanner.nextLine().contains("Up");
                        i++;
                    }
                    if (line.contains("LAN3")) {
                        statuses[2] = scanner.nextLine().contains("Up");
                        i++;
                    }
                    if (line.contains("LAN4")) {
                        statuses[3] = scanner.nextLine().contains("Up");
                        i++;
                    }
                    if (i == 4) {
                        return statuses;
                    }
                }
                break;

            case ARGENTINA:
                while (scanner.hasNextLine()) {
                    String line = scanner.nextLine();
                    if (line.contains("LAN1")) {
                        statuses[0] = scanner.nextLine().contains("Up");
                        i++;
                    }
                    if (line.contains("LAN2")) {
                        statuses[1] = scanner.nextLine().contains("Up");
                        i++;
                    }
                    if (line.contains("LAN3")) {
                        statuses[2] = scanner.nextLine().contains("Up");
                        i++;
                    }
                    if (line.contains("LAN4")) {
                        statuses[3] = scanner.nextLine().contains("Up");
                        i++;
                    }
                    if (i == 4) {
                        return statuses;
                    }
                }
                break;

            case PERU:
                while (scanner.hasNextLine()) {
                    final String line = scanner.nextLine();
                    if (line.contains("LAN1")) {
                        statuses[0] = scanner.nextLine().contains("Up");
                        i++;
                    }
                    if (line.contains("LAN2")) {
                        statuses[1] = scanner.nextLine().contains("Up");
                        i++;
                    }
                    if (line.contains("LAN3")) {
                        statuses[2] = scanner.nextLine().contains("Up");
                        i++;
                    }
                    if (line.contains("LAN4")) {
                        statuses[3] = scanner.nextLine().contains("Up");
                        i++;
                    }
                    if (i == 4) {
                        return statuses;
                    }
                }
                break;

            case BRASIL:
                while (scanner.hasNextLine()) {
                    String line = scanner.nextLine();
                    // Brasil uses the same positional Disconnected check as Chile.
                    if (line.contains("<td class=\"table_font\">LAN")) {
                        statuses[i] = !scanner.nextLine().contains("Disconnected");
                        i++;
                    }
                    if (i == 4) {
                        return statuses;
                    }
                }
                break;
        }
        throw new RuntimeException("Problem parsing cable info");
    }

    /**
     * Brasil HPNA variant that ignores the flavor and uses the fixed-index "Up" scheme from the
     * Colombia, Argentina and Peru cases, with the same counting and throwing rules.
     */
    public static boolean[] mapCableResultFromDiagnosticBrasilHPNA(String sResponse) {
        boolean[] statuses = new boolean[4];
        Scanner scanner = new Scanner(sResponse);
        int i = 0;
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("LAN1")) {
                statuses[0] = scanner.nextLine().contains("Up");
                i++;
            }
            if (line.contains("LAN2")) {
                statuses[1] = scanner.nextLine().contains("Up");
                i++;
            }
            if (line.contains("LAN3")) {
                statuses[2] = scanner.nextLine().contains("Up");
                i++;
            }
            if (line.contains("LAN4")) {
                statuses[3] = scanner.nextLine().contains("Up");
                i++;
            }
            if (i == 4) {
                return statuses;
            }
        }
        throw new RuntimeException("Problem parsing cable info");
    }

    /**
     * Maps the diagnostic page to DISCONNECTED or GREAT only. No other FiberStatus value is
     * produced here.
     */
    public static FiberStatus mapFiberStatusFromDiagnostic(String sResponse) {
        switch (Flavor.currentFlavor()) {
            case CHILE:
                // Chile pages are checked as a whole. The empty disconnected span means
                // disconnected, and any page without it, even an unrelated one, reports GREAT.
                if (sResponse.contains("<span id='MLG_Disconnected_DSL'></span>")) {
                    return FiberStatus.DISCONNECTED;
                } else {
                    return FiberStatus.GREAT;
                }

            case COLOMBIA: {
                Scanner scanner = new Scanner(sResponse);
                while (scanner.hasNextLine()) {
                    String line = scanner.nextLine();
                    // Colombia shows the DSL mode on the next line, and N/A there means no link.
                    if (line.contains("span id='MLG_DSL_Mode'")) {
                        final boolean fiberStatusError = scanner.nextLine().contains("N/A");
                        return fiberStatusError ? FiberStatus.DISCONNECTED : FiberStatus.GREAT;
                    }
                }
                break;
            }

            case ARGENTINA: {
                Scanner scanner = new Scanner(sResponse);
                while (scanner.hasNextLine()) {
                    String line = scanner.nextLine();
                    // Argentina and Peru show the WAN state on the line after the ADSL WAN span,
                    // and "Down" there means disconnected.
                    if (line.contains("span id='MLG_ADSL_WAN'")) {
                        final boolean fiberStatusError = scanner.nextLine().contains("Down");
                        return fiberStatusError ? FiberStatus.DISCONNECTED : FiberStatus.GREAT;
                    }
                }
                break;
            }

            case PERU: {
                Scanner scanner = new Scanner(sResponse);
                while (scanner.hasNextLine()) {
                    String line = scanner.nextLine();
                    if (line.contains("span id='MLG_ADSL_WAN'")) {
                        final boolean fiberStatusError = scanner.nextLine().contains("Down");
                        return fiberStatusError ? FiberStatus.DISCONNECTED : FiberStatus.GREAT;
                    }
                }
                break;
            }

            case BRASIL: {
                Scanner scanner = new Scanner(sResponse);
                while (scanner.hasNextLine()) {
                    String line = scanner.nextLine();
                    // Brasil checks three layouts on each line in this order: HomePNA or Ethernet
                    // WAN, ADSL WAN, then a bold Link label. The first line matching any of them
                    // decides the result from the line after it.
                    if((line.contains("HomePNA"))||(line.contains("ETHER WAN"))){
                        final boolean fiberStatusError = scanner.nextLine().contains("Down");
                        return fiberStatusError ? FiberStatus.DISCONNECTED : FiberStatus.GREAT;
                    }else if (line.contains("span id='MLG_ADSL_WAN")) {
                        final boolean fiberStatusError = scanner.nextLine().contains("MLG_Disconnected_DSL");
                        return fiberStatusError ? FiberStatus.DISCONNECTED : FiberStatus.GREAT;
                    } else if (line.contains("<strong>Link:</strong>")) {
                        final boolean fiberStatusError = scanner.nextLine().contains("Down");
                        return fiberStatusError ? FiberStatus.DISCONNECTED : FiberStatus.GREAT;
                    }
                }
                break;
            }
        }
        throw new RuntimeException("Error parsing fiber status");
    }

    /**
     * Collects the MACs of blocked devices from every table on the page. The first row of each
     * table is treated as a header, and the fourth cell of each other row holds the MAC.
     */
    public static Set<String> mapBlockedDevices(String sMapResponse) {
        Set<String> devices = new HashSet<>();
        Document doc = Jsoup.parse(sMapResponse);
        Elements elems = doc.getElementsByTag("table");
        for (org.jsoup.nodes.Element elem : elems) {
            Elements elements = elem.select("tr");
            // The flag is reset per table, so each table loses exactly its first row. A row with
            // fewer than four cells makes get(3) throw IndexOutOfBoundsException.
            boolean firstItem = true;
            for (Element table_row : elements) {
                if (firstItem) {
                    firstItem = false;
                } else {
                    Elements e = table_row.select("td");
                    String mac = e.get(3).text();
                    // MACs pass through MapDevice.trimMac before going into the set, so entries
                    // that normalise to the same text are stored once.
                    devices.add(MapDevice.trimMac(mac));
                }
            }
        }
        return devices;
    }

    /**
     * Finds the row for the given MAC in the same table layout as mapBlockedDevices and returns
     * the number passed to deleteClick in its eighth cell. For example, a cell holding
     * deleteClick(3) gives 3. It throws when no row matches.
     */
    public static int getParentalControlIndexForMac(final String mac, String sResponse) {
        Log.d(TAG, "getParentalControlIndexForMac mac=" + mac + " string=" + sResponse);
        // Only the caller's MAC is upper-cased, while the cell text goes through trimMac. A match
        // therefore needs trimMac's output to be identical to the caller's upper-cased form.
        final String macToFind = mac.toUpperCase();
        Document doc = Jsoup.parse(sResponse);
        Elements elems = doc.getElementsByTag("table");
        for (org.jsoup.nodes.Element elem : elems) {
            Elements elements = elem.select("tr");
            boolean firstItem = true;
            for (Element table_row : elements) {
                if (firstItem) {
                    firstItem = false;
                } else {
                    Elements e = table_row.select("td");
                    String macCandidate = e.get(3).text();
                    if (macToFind.equals(MapDevice.trimMac(macCandidate))) {
                        // The raw HTML of the cell is read instead of its text because the index
                        // is inside an onclick attribute, which text() drops.
                        String position = e.get(7).html();
                        // 12 is the length of "deleteClick(". All digits after it are read, and
                        // it fails with NumberFormatException when there are none.
                        final int startPosition = position.indexOf("deleteClick(") + 12;
                        int endPosition = startPosition;
                        while (endPosition < position.length() && Character.isDigit(position.charAt(endPosition))) {
                            endPosition++;
                        }
                        final int selectedPosition = Integer.valueOf(position.substring(startPosition, endPosition));
                        Log.d(TAG, "blocked mac position is " + selectedPosition);
                        return selectedPosition;
                    }
                }
            }
        }
        Log.e(TAG, "No position found");
        throw new RuntimeException("Selected mac not found");
    }

    /**
     * Decides whether the voice line is provisioned. Peru and Colombia test a fixed string
     * anywhere in the response, while other flavors read the Phone Number table's status row and
     * return false when that header is missing.
     */
    public static boolean mapVoiceProvisionedFromStatus(String sResponse) {
        if (Flavor.isPeru()) {
            return !sResponse.contains("@telefonica.com.pDisabled");
        } else if (Flavor.isColombia()) {
            return !sResponse.contains("Inactive");
        } else {
            Scanner scanner = new Scanner(sResponse);
            while (scanner.hasNextLine()) {
                String line = scanner.nextLine();
                if (line.contains("class=\"table_font2\">Phone Number</td>")) {
                    // The status is expected exactly four lines below the Phone Number header
                    // cell. The three lines in between are discarded, and a page that ends sooner
                    // makes nextLine() throw.
                    scanner.nextLine();
                    scanner.nextLine();
                    scanner.nextLine();
                    String status = scanner.nextLine();
                    // Both "Not Registered" and "Disabled" count as off, and any other text,
                    // including an empty line, counts as on.
                    return !status.contains("Not Registered") && !status.contains("Disabled");
                }
            }
            return false;
        }

    }

    /**
     * Same structure as mapVoiceProvisionedFromStatus. Only the Peru check differs: a Disabled
     * table cell anywhere on the page means the telephone is off.
     */
    public static boolean mapTelephoneOnFromStatus(String sResponse) {
        if (Flavor.isPeru()) {
            return !sResponse.contains("<td class=\"table_font\">Disabled</td>");
        } else if (Flavor.isColombia()) {
            return !sResponse.contains("Inactive");
        } else {
            Scanner scanner = new Scanner(sResponse);
            while (scanner.hasNextLine()) {
                String line = scanner.nextLine();
                if (line.contains("class=\"table_font2\">Phone Number</td>")) {
                    scanner.nextLine();
                    scanner.nextLine();
                    scanner.nextLine();
                    String status = scanner.nextLine();
                    return !status.contains("Not Registered") && !status.contains("Disabled");
                }
            }
            return false;
        }
    }

    /**
     * Counts rows by splitting on the exact row opening tag, which has two spaces before valign.
     * For example, text before the first tag, three tags, and text after the last split into 4
     * pieces and give 4 - 2 = 2. The two subtracted pieces are the text before the first tag and
     * one further row.
     */
    public static int getNumberOfBlocked(String sResponse) {
        return sResponse.split("<tr align=\"center\"  valign=\"top\">").length - 2;
    }

    /**
     * Picks MAC cells out of the flat list of all td elements. With an empty set the wanted index
     * is 1 + 1 * 4 = 5, then 9 after one MAC is added, then 13, and so on every four cells. If a
     * cell repeats a MAC already in the set, the size does not grow, the wanted index stays behind
     * i, and no further cells are taken.
     */
    public static Set<String> map5gDevices(String sDevices5g) {
        Set<String> set5Gdevices = new HashSet<>();
        org.jsoup.nodes.Document doc = Jsoup.parse(sDevices5g);
        Elements elems = doc.getElementsByTag("td");
        int i = 0;
        for (Element macElement : elems) {
            if ((i != 1) && (i - 1 - ((set5Gdevices.size() + 1) * 4) == 0)) {// Each mac element is another 4 position further.
                set5Gdevices.add(MapDevice.trimMac(macElement.text()));
            }
            i++;
        }
        return set5Gdevices;
    }

    /**
     * Returns the session id from a script line such as var sid = "ab12"; which becomes ab12. It
     * returns null if no line has that exact spacing.
     */
    public static String mapSidFromLogin(String sResponse) {
        Scanner scanner = new Scanner(sResponse);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("var sid = \"")) {
                return line.replace("var sid = \"", "").replace("\"", "").replace(";", "").trim();
            }
        }
        return null;
    }
    /**
     * Returns the argument text that follows passwd+" in the script's encode call for the password
     * field, with the closing "); removed. The marker test is shorter than the removed prefix, so
     * a line written differently is returned with only the trailing characters stripped.
     */
    public static String mapSidFromLoginPeru(String sResponse) {
        Scanner scanner = new Scanner(sResponse);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("document.getElementById(\"syspasswd\").value = encode(\"1234\", ")) {
                return line.replace("document.getElementById(\"syspasswd\").value = encode(\"1234\", passwd+\"", "").replace("\");", "").trim();
            }
        }
        return null;
    }
    /**
     * Supports two status layouts: a status span whose next line holds a not-registered span, and
     * a bold Telephone label whose next line holds plain text. The first of either found decides
     * the result. If neither appears it throws RuntimeException rather than returning false.
     */
    public static boolean mapTelephoneOnFromSophia(String sResponse) {
        Scanner scanner = new Scanner(sResponse);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("<span id='MLG_STATUS_VOIPTELEPHONE'>")) {
                final boolean telefoniaEncendida = !scanner.nextLine().contains("<span id='MLG_STATUS_NOTREGISTERED'></span>");
                return telefoniaEncendida;
            } else if (line.contains("<strong><span>Telephone</span>:</strong>")) {
                String status = scanner.nextLine();
                return !status.contains("Not Registered") && !status.contains("Disabled");
            }
        }
        throw new RuntimeException("Telephone status could not be found");
    }
}
