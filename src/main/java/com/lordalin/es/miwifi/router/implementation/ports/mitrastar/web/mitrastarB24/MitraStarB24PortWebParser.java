/*
 * Pulls values out of router HTML pages using line scans for script variables and Jsoup lookups
 * for input fields. mapSid supplies the sid used in the login hash. The two band mappers return a
 * BaseWifi with only SSID and password set, and they pass the password through decodeUriComponent.
 */
package com.lordalin.es.miwifi.router.implementation.ports.mitrastar.web.mitrastarB24;

import com.lordalin.es.miwifi.router.models.BaseWifi;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Scanner;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class MitraStarB24PortWebParser {


    /**
     * Takes the first line containing var sid=, removes the var sid=' prefix and the '; suffix,
     * then trims it, so an indented var sid='x'; gives x. Returns null when no line matches.
     */
    public static String mapSid(String data) {
        Scanner scanner = new Scanner(data);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("var sid=")) {
                return line.replace("var sid='", "").replace("';", "").trim();
            }
        }
        return null;
    }


    public static BaseWifi map5gWifiConfigurationB24(String data) {
        Scanner scanner = new Scanner(data);
        String pass = null;
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            // Every matching line overwrites pass, so the last one wins; pass stays null if no
            // line matches.
            if (line.contains("var wpaPskKey")) {
                pass = decodeUriComponent(line.trim().replace("var wpaPskKey = ", "").replace("decodeURIComponent(\"", "").replace("\");", ""));
            }
        }

        Document doc = Jsoup.parse(data);
        // getElementById returns null when no element has the id ssidname, and attr then throws
        // NullPointerException.
        String ssid = doc.getElementById("ssidname").attr("value");

        BaseWifi baseWifi = new BaseWifi();
        baseWifi.setWifiPassword(pass);
        baseWifi.setWifiSsid(ssid);
        return baseWifi;
    }


    public static BaseWifi mapNormalWifiConfigurationB24(String data) {
        Scanner scanner = new Scanner(data);
        String pass = null;
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            // Only this marker line triggers a read. The key must be on the very next line, which
            // is consumed here and so is never tested as a marker itself. If the marker is the
            // last line, nextLine throws NoSuchElementException.
            if (line.contains("var enc = \"WPA\";")) {

                String secondline = scanner.nextLine();
                if(secondline.contains("var key = decodeURIComponent")){
                    pass = decodeUriComponent(secondline.trim().replace("var key = decodeURIComponent(\"", "").replace("\");", ""));
                }



            }

        }

        Document doc = Jsoup.parse(data);
        String ssid = doc.getElementById("wifi24_ssidname").attr("value");

        BaseWifi baseWifi = new BaseWifi();
        baseWifi.setWifiPassword(pass);
        baseWifi.setWifiSsid(ssid);
        return baseWifi;
    }

    private static String decodeUriComponent(String value) {
        try {
            // URLDecoder turns + into a space, unlike JavaScript's decodeURIComponent, so literal
            // pluses are escaped first: a+b%21 becomes a%2Bb%21 and decodes to a+b!. A malformed
            // escape returns the input unchanged.
            return URLDecoder.decode(value.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }

}
