/*
 * Static helpers that pull values from the HTML of MitraStar VDSL routers on the newer firmware,
 * extending the older parser. Each helper scans the page line by line with a Scanner and stops at
 * the first useful match. Some use Jsoup on single lines and one uses regular expressions on the
 * whole page. The results are a login sid, the 5 GHz channel, the connected state of the four LAN
 * ports and the guest WiFi fields, which are written into a BaseWifi passed in.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl;

import android.util.Log;

import com.lordalin.es.miwifi.router.models.BaseWifi;

import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Mitrastar VDSL new model web parser.
 */
public class MitraStarVdslNewWebParser extends MitraStarVdslWebParser
{
    /**
     * Takes the first line containing "var sid = '", then strips that prefix, quotes and
     * semicolons and trims it; e.g. "  var sid = 'a1b2';" gives "a1b2". Returns null when no such
     * line exists.
     */
    public static String mapSidFromLoginNewFw(String html)
    {
        String sid = null;
        Scanner sc = new Scanner(html);
        while (sc.hasNextLine())
        {
            String line = sc.nextLine();
            if (line.contains("var sid = '"))
            {
                sid = line.replace("var sid = '", "");
                sid = sid.replace("'", "");
                sid = sid.replace(";", "");
                sid = sid.trim();
                break;
            }
        }
        return sid;
    }

    /**
     * Two layouts are tried in page order: a line with the Operating_Channel id, or the first line
     * with text following a Channel label. Returns 0 when nothing matches; non-numeric text makes parseInt
     * throw NumberFormatException.
     */
    public static int mapChannelFromWifi5GChile(String html)
    {
        /*
            CHILE V2
            <td class="table_title"><span id="Operating_Channel_Label" name="Operating_Channel_Label">Operating Channel</span></td>
            <td class="right_table">
                <span id="Operating_Channel">64</span>
             CHILE
            <p class="label">
                <span>Channel</span>
            </p>
            <p class="status" onclick="Wlan5GTool.showTooltip('Channel','0')">
                <span>0</span>
            </p>
        */

        Scanner sc = new Scanner(html);
        while (sc.hasNextLine())
        {
            String line = sc.nextLine();
            if (line.contains("id=\"Operating_Channel\""))
            {
                // Jsoup parses one line, so the channel number must sit on the same line as the
                // Operating_Channel id.
                Document htmlDocument = Jsoup.parse(line);
                // Tries the right_table cell text first and falls back to the span with that id;
                // if both are empty, scanning continues.
                String bodyNumber = htmlDocument.getElementsByClass("right_table").text();
                if (bodyNumber.isEmpty())
                {
                    bodyNumber = htmlDocument.select("#Operating_Channel").text();
                }
                if (!bodyNumber.isEmpty())
                {
                    return Integer.parseInt(bodyNumber);
                }
            }
            else if (line.contains("<span>Channel</span>"))
            {
                String bodyNumber = "";
                // Skips lines whose text is empty; in the Chile layout, "</p>" and the "<p
                // class=status...>" line give "", then "<span>0</span>" gives "0", so the result
                // is 0.
                while (bodyNumber.isEmpty() && sc.hasNextLine())
                {
                    bodyNumber = Jsoup.parse(sc.nextLine()).text();
                }
                if (!bodyNumber.isEmpty())
                {
                    return Integer.parseInt(bodyNumber);
                }
            }
        }
        Log.e("MapWifiCHannel", "Wifi channel could not be parsed from HTML");
        return 0;
    }

    public static boolean[] mapCableResultFromDiagnosticNewFw(String html)
    {
        // Exactly four LAN ports are expected; results[i] is true unless the line after the i-th
        // LAN cell contains "Disconnected".
        boolean results[] = new boolean[4];
        int counter = 0;
        Scanner sc = new Scanner(html);
        while (sc.hasNextLine())
        {
            String line = sc.nextLine();
            if (line.contains("<td class=\"table_font\">LAN"))
            {
                //That is a success
                results[counter] = !sc.nextLine().contains("Disconnected");
                counter = counter + 1;
            }
            // Stopping at four keeps counter from indexing past the end of the array.
            if (counter == 4)
            {
                break;
            }
        }
        if (counter == 4)
        {
            return results;
        }
        // Fewer than four LAN rows means the page is not the expected one.
        throw new RuntimeException("Problem parsing cable info");
    }

    public static void fillGuestInfo(BaseWifi wifi24, String html)
    {
        // Captures the non-space text inside decodeURIComponent("...") without decoding it, so
        // "My%20Net" is stored as it stands. A field is left unchanged when its pattern is not
        // found.
        Pattern ssidPattern = Pattern.compile("document.getElementById[(]\"SSID\"[)].value\\s*=\\s*decodeURIComponent[(]\"(\\S*)\"[)]");
        Matcher ssidMatcher = ssidPattern.matcher(html);
        if (ssidMatcher.find()) wifi24.setWifiGuestSsid(ssidMatcher.group(1).trim());

        Pattern wpapskPattern = Pattern.compile("document.getElementById[(]\"WPAPSK_Key\"[)].value\\s*=\\s*decodeURIComponent[(]\"(\\S*)\"[)]");
        Matcher wpapskMatcher = wpapskPattern.matcher(html);
        if (wpapskMatcher.find()) wifi24.setWifiGuestPassword(wpapskMatcher.group(1).trim());

        //ya que el texto tendrá <input type="hidden" id="enbl" name="enbl" ... var enbl = '1' --> REGEX: var\s*enbl\s*=\s*'(\d+)'
        Pattern enabledPattern = Pattern.compile("var\\s*enbl\\s*=\\s*'(\\d+)'");
        Matcher enabledMatcher = enabledPattern.matcher(html);
        // Only a value of "1" turns the guest network on; "0" or "10" give false.
        if (enabledMatcher.find()) wifi24.setWifiGuestOn("1".equalsIgnoreCase(enabledMatcher.group(1).trim()));
    }
}
