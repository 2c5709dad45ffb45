package com.lordalin.es.miwifi.router.implementation.routers.askey.hfc;

import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.MapDeviceBuilder;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;

import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * Scrapers for the newer HFC models: the pages they share with the older ones are read by
 * AskeyHfcWebParser; these read the 5 GHz ("5G") fields and the Wi-Fi client list.
 */
public class AskeyHfcNewWebParser extends AskeyHfcWebParser {

	private static final Pattern MAC = Pattern.compile("([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}");
	private static final Pattern IP = Pattern.compile("\\d{1,3}(\\.\\d{1,3}){3}");

	/** Same walk as mapWifiSsid, opened by the first "5G" line. */
	public static String mapWifiSsid5g(String webContent) {
		Scanner scanner = new Scanner(webContent);
		while (scanner.hasNextLine()) {
			if (scanner.nextLine().contains("5G")) {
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
		throw new RuntimeException("Unable to parse Wifi 5G SSID");
	}

	/** mapWifiBssid on the part of the page from the first "5G" on. */
	public static String mapWifiBssid5g(String webContent) {
		int section = webContent.indexOf("5G");
		if (section < 0) {
			throw new RuntimeException("Unable to parse Wifi 5G BSSID");
		}
		return mapWifiBssid(webContent.substring(section));
	}

	/** The second quoted item of `var wpa5GPassword = new Array(...)`, as for 2.4 GHz. */
	public static String mapWifiPassword5g(String webContent) {
		Scanner scanner = new Scanner(webContent);
		while (scanner.hasNextLine()) {
			String nextLine = scanner.nextLine();
			if (nextLine.contains("var wpa5GPassword")) {
				return nextLine.substring(ordinalIndexOf(nextLine, "\"", 3) + 1, ordinalIndexOf(nextLine, "\"", 4));
			}
		}
		throw new RuntimeException("Unable to parse Wifi 5G Password");
	}

	/** As mapWifiChannel, opened by the 5 GHz on/off switch (wifi5GOnOff). */
	public static String mapWifiChannel5G(String webContent) {
		Scanner scanner = new Scanner(webContent);
		while (scanner.hasNextLine()) {
			if (scanner.nextLine().contains("wifi5GOnOff")) {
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
		throw new RuntimeException("Unable to parse Wifi 5G Channel");
	}

	/** As mapLanPortInUse, but these models report all four ports. */
	public static boolean[] mapLanPortInUseHFCPlus(String webContent) {
		Scanner scanner = new Scanner(webContent);
		boolean[] result = { false, false, false, false };
		while (scanner.hasNextLine()) {
			String nextLine = scanner.nextLine();
			if (nextLine.contains("LAN Port")) {
				int i = 0;
				for (Element element : Jsoup.parse(nextLine).getElementsByTag("img")) {
					if (i < 4) {
						result[i] = element.attr("src").equals("online.png");
					}
					i++;
				}
				return result;
			}
		}
		throw new RuntimeException("Unable to parse Lan Ports status");
	}

	/** The 2.4 GHz client table of WifiClients.asp, keyed by MAC. */
	public static Map<String, MapDevice> mapWifiDeviceList(String webContent) {
		return mapClients(webContent, false);
	}

	/** The 5 GHz client table of WifiClients.asp, keyed by MAC. */
	public static Map<String, MapDevice> map5gWifiDeviceList(String webContent) {
		return mapClients(webContent, true);
	}

	/** The parental-control profiles are read as on the older models. */
	public static Set<String> mapBlockedMacsList(String webContent) {
		return mapMacFilteredDevices(webContent);
	}

	/**
	 * Each table is a band: a table whose text mentions "5G" holds 5 GHz clients. A row with a MAC
	 * is a client; its first cell is the host name, its IP the cell that looks like one.
	 */
	private static Map<String, MapDevice> mapClients(String webContent, boolean band5g) {
		Map<String, MapDevice> result = new HashMap<>();
		for (Element table : Jsoup.parse(webContent).select("table")) {
			if (table.select("table table").size() > 0 || table.text().contains("5G") != band5g) {
				continue;
			}
			for (Element row : table.select("tr")) {
				Matcher mac = MAC.matcher(row.text());
				if (!mac.find()) {
					continue;
				}
				Matcher ip = IP.matcher(row.text());
				String hostname = row.select("td").first().text().trim();
				MapDevice device = MapDeviceBuilder.newBuilder()
						.setMac(MapDevice.trimMac(mac.group()))
						.setHostname(hostname.isEmpty() || MAC.matcher(hostname).matches() ? "Desconocido" : hostname)
						.setIp(ip.find() ? ip.group() : "")
						.setIsOnline(true)
						.setConnectionType(band5g ? ConnectionType.WIFI_PLUS : ConnectionType.WIFI)
						.createMapDevice();
				result.put(device.getMac(), device);
			}
		}
		return result;
	}
}
