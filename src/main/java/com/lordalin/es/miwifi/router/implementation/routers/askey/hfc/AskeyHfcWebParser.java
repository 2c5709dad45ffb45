/*
 * Reads router status and settings out of the HTML pages of the router's web interface, each
 * passed in as the whole page text. Most methods walk the text line by line with a Scanner, look
 * for a chain of marker substrings in order, and read the value from the line right after the last
 * marker, often by parsing that one line with Jsoup and keeping only its text. The client-list and
 * MAC-filter methods instead select elements by CSS class and cut MACs, hostnames or quoted values
 * out of each element's markup, using ordinalIndexOf to find quote, colon and bracket positions.
 * The methods keep no state and do not depend on each other's call order; when a marker chain is
 * missing, all but mapInternetStatus throw RuntimeException.
 */
package com.lordalin.es.miwifi.router.implementation.routers.askey.hfc;

import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.MapDeviceBuilder;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class AskeyHfcWebParser {

	/**
	 * The value is on the line after the first "left" line that follows a "Firmware Version" line;
	 * that line is parsed as an HTML fragment so tags are dropped and only text is returned. If
	 * the inner search uses up the text, the outer loop ends too and the exception is thrown.
	 */
	public static String mapFirmwareVersion(String webContent) {

		Scanner scanner = new Scanner(webContent);
		while (scanner.hasNextLine()) {
            if (scanner.nextLine().contains("Firmware Version")) {
				while (scanner.hasNextLine()) {
                    if (scanner.nextLine().contains("left")) {
                        return Jsoup.parse(scanner.nextLine()).text().trim();
                    }
                }
			}
		}
		throw new RuntimeException("Unable to parse Firmware version");
	}

	/**
	 * Same marker walk as mapFirmwareVersion, keyed on "Model Name".
	 */
	public static String mapModelName(String webContent) {

		Scanner scanner = new Scanner(webContent);
		while (scanner.hasNextLine()) {
            if (scanner.nextLine().contains("Model Name")) {
				while (scanner.hasNextLine()) {
                    if (scanner.nextLine().contains("left")) {
                        return Jsoup.parse(scanner.nextLine()).text().trim();
                    }
                }
			}
		}
		throw new RuntimeException("Unable to parse Model name");
	}

	/**
	 * Three markers must appear in this order: "WiFi", then "SSID", then "left". Each search
	 * resumes where the previous one stopped, so an "SSID" line before the first "WiFi" line is
	 * ignored.
	 */
	public static String mapWifiSsid(String webContent) {
		Scanner scanner = new Scanner(webContent);
		while (scanner.hasNextLine()) {
            if (scanner.nextLine().contains("WiFi")) {
				while (scanner.hasNextLine()) {
                    if (scanner.nextLine().contains("SSID")) {
						while (scanner.hasNextLine()) {
                            if (scanner.nextLine().contains("left")) {
                                return Jsoup.parse(scanner.nextLine()).text().trim();
                            }
                        }
					}
                }
			}
		}
		throw new RuntimeException("Unable to parse Wifi SSID");
	}

	/**
	 * Returns the text between the third and fourth double quotes of the first "var wpaPassword"
	 * line; for a line such as var wpaPassword = ["x", "pw"]; the quotes at positions 3 and 4
	 * enclose pw, so pw is returned.
	 */
	public static String mapWifiPassword(String webContent) {
		Scanner scanner = new Scanner(webContent);
		while (scanner.hasNextLine()) {
			String nextLine = scanner.nextLine();
            if (nextLine.contains("var wpaPassword")) {
                return nextLine.substring(ordinalIndexOf(nextLine, "\"", 3) + 1,
                        ordinalIndexOf(nextLine, "\"", 4));
            }
		}
		throw new RuntimeException("Unable to parse Wifi Password");
	}

	/**
	 * Same cut as mapWifiPassword: the text between the third and fourth double quotes of the
	 * first "var wpaPassword" line.
	 */
	public static String mapGuestWifiPassword(String webContent) {
		Scanner scanner = new Scanner(webContent);
		while (scanner.hasNextLine()) {
			String nextLine = scanner.nextLine();
            if (nextLine.contains("var wpaPassword")) {
                return nextLine.substring(ordinalIndexOf(nextLine, "\"", 3) + 1,
                        ordinalIndexOf(nextLine, "\"", 4));
            }
		}
		throw new RuntimeException("Unable to parse WifiGuest Password");
	}

	/**
	 * All whitespace is removed from the "AskWifiGuestSsid" line first, so the fixed offsets apply
	 * whatever the indentation. The SSID runs from 8 characters past the fourth double quote to 3
	 * characters before the end; a line shorter than these offsets makes substring throw
	 * StringIndexOutOfBoundsException.
	 */
	public static String mapGuestWifiSsid(String webContent) {
		Scanner scanner = new Scanner(webContent);
		while (scanner.hasNextLine()) {
			String nextLine = scanner.nextLine();
            if (nextLine.contains("AskWifiGuestSsid")) {
                String s = nextLine.replaceAll("\\s", "");
                return s.substring(ordinalIndexOf(s, "\"", 4) + 8,
                        s.length() - 3);
            }
		}
		throw new RuntimeException("Unable to parse WifiGuest SSID");
	}

	/**
	 * Returns the index of the ordinal-th occurrence (counting from 1), or -1 when there are
	 * fewer. Example: for a"b"c"d" and ordinal 3, the quotes are found at 1, 3, then 5, so 5 is
	 * returned. Because of the pre-decrement, ordinal 1, 0 or a negative value all return the
	 * first occurrence.
	 */
	public static int ordinalIndexOf(String outerString, String innerString, int ordinal) {
		int index = outerString.indexOf(innerString);
        while (--ordinal > 0 && index != -1) {
            // Each search starts one past the previous hit, so overlapping matches of a
            // multi-character innerString are all counted.
            index = outerString.indexOf(innerString, index + 1);
        }
        return index;
    }

	/**
	 * Marker chain "wifiOnOff", "Channel", "right"; here the value follows a "right" line, not a
	 * "left" one, and it is returned as text, not as a number.
	 */
	public static String mapWifiChannel(String webContent) {
		Scanner scanner = new Scanner(webContent);
		while (scanner.hasNextLine()) {
            if (scanner.nextLine().contains("wifiOnOff")) {
				while (scanner.hasNextLine()) {
                    if (scanner.nextLine().contains("Channel")) {
						while (scanner.hasNextLine()) {
                            if (scanner.nextLine().contains("right")) {
                                return Jsoup.parse(scanner.nextLine()).text().trim();
                            }
                        }
					}
                }
			}
		}
		throw new RuntimeException("Unable to parse Wifi Channel");
	}

	public static boolean mapInternetStatus(String webContent) {

		Scanner scanner = new Scanner(webContent);
		while (scanner.hasNextLine()) {
            if (scanner.nextLine().contains("Internet")) {
				while (scanner.hasNextLine()) {
                    if (scanner.nextLine().contains("IP Address")) {
						while (scanner.hasNextLine()) {
                            if (scanner.nextLine().contains("left")) {
                                return !scanner.nextLine().contains("0.0.0.0");
                            }
                        }
					}
                }
			}
		}
		return false;
	}

	/**
	 * The phone counts as on when no single element has all four classes overviewLink, phoneOff,
	 * row and fontArial; the compound selector needs every class on the same element.
	 */
	public static boolean mapTelephoneStatus(String webContent) {
		Document doc = Jsoup.parse(webContent);
		Elements phone = doc.select(".overviewLink.phoneOff.row.fontArial");
        return phone.isEmpty();
    }

	/**
	 * Only the first line that mentions "LAN Port" is used. Its img elements are numbered in
	 * order, and slot i is set when the i-th image's src equals exactly "online.png". More than
	 * four images on that line would index past the array and throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static boolean[] mapLanPortInUse(String webContent) {

		Scanner scanner = new Scanner(webContent);
		boolean[] result = { false, false, false, false };
		while (scanner.hasNextLine()) {
			String nextLine = scanner.nextLine();
            if (nextLine.contains("LAN Port")) {
                Document doc = Jsoup.parse(nextLine);
                Elements elements = doc.getElementsByTag("img");
				int i = 0;
                for (Element element : elements) {
                    if (element.attr("src").equals("online.png")) {
                        result[i] = true;
                    }
                    i++;
                }
				// Ports 3 and 4 are always reported as not in use
                result[2] = false;
                result[3] = false;
                return result;
            }
		}
		throw new RuntimeException("Unable to parse Lan Ports status");
	}

	/**
	 * After "SSID" and then "MAC Address", two lines are skipped unread, and the BSSID is the text
	 * of the third line below "MAC Address".
	 */
	public static String mapWifiBssid(String webContent) {
		Scanner scanner = new Scanner(webContent);
		while (scanner.hasNextLine()) {
            if (scanner.nextLine().contains("SSID")) {
				while (scanner.hasNextLine()) {
                    if (scanner.nextLine().contains("MAC Address")) {
                        scanner.nextLine();
                        scanner.nextLine();
                        return Jsoup.parse(scanner.nextLine()).text().trim();
                    }
                }
			}
		}
		throw new RuntimeException("Unable to parse Wifi BSSID");
	}

	/**
	 * After the "WiFi Guest Network" line, the first line with either button class decides the
	 * result; lines with neither are skipped.
	 */
	public static boolean mapGuestWifiEnabled(String webContent) {
		Scanner scanner = new Scanner(webContent);
		while (scanner.hasNextLine()) {
            if (scanner.nextLine().contains("WiFi Guest Network")) {
				while (scanner.hasNextLine()) {
                    String nextLine = scanner.nextLine();
					if (nextLine.contains("button button-on")) {
                        return true;
                    } else if (nextLine.contains("button button-off")) {
                        return false;
                    }
                }
			}
		}
		throw new RuntimeException("Unable to parse Guest Wifi Status");
	}

	/**
	 * The line after the "WiFi", "Status", "left" chain gives true when it contains "On" anywhere,
	 * as a case-sensitive substring.
	 */
	public static boolean mapWifiOnStatus(String webContent) {
		Scanner scanner = new Scanner(webContent);
		while (scanner.hasNextLine()) {
            if (scanner.nextLine().contains("WiFi")) {
				while (scanner.hasNextLine()) {
                    if (scanner.nextLine().contains("Status")) {
						while (scanner.hasNextLine()) {
                            if (scanner.nextLine().contains("left")) {
                                if (scanner.nextLine().contains("On")) {
									return true;
								} else {
									return false;
								}
							}
                        }
					}
                }
			}
		}
		throw new RuntimeException("Unable to parse Wifi Status");
	}

	/**
	 * Every line of each ".table.access-control" element is scanned, as reserialised by Jsoup
	 * rather than as it appeared in the page. A line holding a hidInputBorder input named ruleName
	 * adds the text between its third and fourth double quotes; the Set drops duplicates.
	 */
	public static Set<String> mapMacFilteredDevices(String webContent) {
		Set<String> result = new HashSet<>();
		Document doc = Jsoup.parse(webContent);
		Elements table = doc.select(".table.access-control");
        for (Element tableElement : table) {
			Scanner scanner = new Scanner(tableElement.toString());
			while (scanner.hasNextLine()) {
				String nextLine = scanner.nextLine();
                if (nextLine.contains("class=\"hidInputBorder\" name=\"ruleName")) {
                    String mac = nextLine.substring(ordinalIndexOf(nextLine, "\"", 3) + 1,
                            ordinalIndexOf(nextLine, "\"", 4));
                    result.add(mac);
                }
			}
		}
		return result;
	}

	/**
	 * Each device found here is marked online and WIFI. Its MAC runs from two characters before
	 * the first colon of the element's markup to two characters after the fifth colon, which is 17
	 * characters for aa:bb:cc:dd:ee:ff, and is then uppercased; this requires that no colon
	 * appears in the markup before the MAC. The hostname is the text between the first '>' (end of
	 * the opening tag) and the second '<' (start of the next tag).
	 */
	public static List<MapDevice> mapWifiDhcpClientList(String webContent) {
		List<MapDevice> result = new ArrayList<>();
		Document doc = Jsoup.parse(webContent);
		Elements elements = doc.select(".rowMACAddress.reception.fontArial.overviewLink");
        for (Element element : elements) {
            MapDevice device = MapDeviceBuilder.newBuilder().createMapDevice();
            device.setOnline(true);
            device.setConnectionType(ConnectionType.WIFI);
            String mac = element.toString().substring(ordinalIndexOf(element.toString(), ":", 1) - 2,
                    ordinalIndexOf(element.toString(), ":", 5) + 3);
            mac = mac.toUpperCase();
            device.setMac(mac);
            if (element.toString()
                    .substring(ordinalIndexOf(element.toString(), ">", 1) + 1,
                            ordinalIndexOf(element.toString(), "<", 2))
                    .trim().isEmpty()) {
                // Blank or whitespace-only names get the fixed placeholder "Desconocido".
                device.setHostname("Desconocido");
            } else {
                // This Wi-Fi hostname is stored with any surrounding spaces removed.
                device.setHostname(element.toString()
                        .substring(ordinalIndexOf(element.toString(), ">", 1) + 1,
                                ordinalIndexOf(element.toString(), "<", 2))
                        .trim());
            }
            result.add(device);
        }
		return result;
	}

	/**
	 * Same MAC and hostname cuts as mapWifiDhcpClientList, for elements with the rowMACAddress,
	 * laptop and fontArial classes, with each device marked ETHERNET.
	 */
	public static List<MapDevice> mapEthernetDhcpClientList(String webContent) {
		List<MapDevice> result = new ArrayList<>();
		Document doc = Jsoup.parse(webContent);
		Elements elements = doc.select(".rowMACAddress.laptop.fontArial");
		for (Element element : elements) {
            MapDevice device = MapDeviceBuilder.newBuilder().createMapDevice();
            device.setOnline(true);
            device.setConnectionType(ConnectionType.ETHERNET);
            String mac = element.toString().substring(ordinalIndexOf(element.toString(), ":", 1) - 2,
                    ordinalIndexOf(element.toString(), ":", 5) + 3);
            mac = mac.toUpperCase();
            device.setMac(mac);
            if (element.toString()
                    .substring(ordinalIndexOf(element.toString(), ">", 1) + 1,
                            ordinalIndexOf(element.toString(), "<", 2))
                    .trim().isEmpty()) {
                device.setHostname("Desconocido");
            } else {
                device.setHostname(element.toString()
                        .substring(ordinalIndexOf(element.toString(), ">", 1) + 1,
                                ordinalIndexOf(element.toString(), "<", 2))
                        .trim());
            }
            result.add(device);
        }
		return result;
	}

}
