/*
 * Pulls values out of the router's Spanish-labelled web pages: MAC, firmware, SSIDs, Wi-Fi
 * passwords, channel, guest-network state, diagnostic results, parental-control MAC rows, and the
 * value of the input element on the line that points at a given submit.htm target. Most methods
 * scan the page text line by line with a Scanner, find a label line, and take the value from a
 * fixed number of lines after it, removing markup by fixed substring cuts. Table-shaped data is
 * read through Jsoup selectors instead. The methods are stateless and independent, and the
 * label-scanning ones throw RuntimeException when their label is absent.
 */
package com.lordalin.es.miwifi.router.implementation.routers.askey.vdsl;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class AskeyVdslWebParser {

	/**
	 * Builds one list of cell texts per tr, in page order; td elements that have any class
	 * attribute are skipped. getElementsByTag searches all descendants, so the cells of a nested
	 * table also count in the outer row, and rows whose cells are all skipped or missing are left
	 * out.
	 */
	public static List<List<String>> mapTableRows(String webContent) {

		List<List<String>> result = new ArrayList<>();

		Document doc = Jsoup.parse(webContent);

		Elements trElements = doc.getElementsByTag("tr");
        for (Element trElement : trElements) {
			List<String> tempList = new ArrayList<>();
			Elements tdElements = trElement.getElementsByTag("td");
            for (Element tdElement : tdElements) {
				if (tdElement.hasAttr("class")) {
                    continue;
                }
                // Java trim does not strip U+00A0, so the replace removes the non-breaking spaces
                // that trim leaves behind.
                tempList.add(tdElement.text().trim().replace("\u00A0", ""));
			}
			if (tempList.size() != 0) {
                result.add(tempList);
            }
        }

		return result;
	}

	/**
	 * The MAC is on the second line after the "Dirección MAC" label, and every "</td>" on that
	 * line is removed. If fewer than two lines follow the label, Scanner throws
	 * NoSuchElementException.
	 */
	public static String mapMacFromStatus(String webContent) {

		Scanner scanner = new Scanner(webContent);

		while (scanner.hasNextLine()) {
			if (scanner.nextLine().contains("Dirección MAC")) {
				String[] temp = {
						scanner.nextLine(), scanner.nextLine()
				};
				temp[1] = temp[1].replace("</td>", "");
				return temp[1];
			}
		}
		throw new RuntimeException("MAC not found");
	}

	/**
	 * The SSID is on the third line after the label; the last two characters and then the first
	 * one are cut, so a line like "casa"; becomes casa.
	 */
	public static String mapSsidFromWifiBasic(String webContent) {

		Scanner scanner = new Scanner(webContent);

		while (scanner.hasNextLine()) {
			if (scanner.nextLine().contains("Identificador de la Red")) {
				String[] temp = {
						scanner.nextLine(), scanner.nextLine(), scanner.nextLine()
				};
				temp[2] = temp[2].substring(0, temp[2].length() - 2);
				temp[2] = temp[2].substring(1);

				return temp[2];
			}
		}
		throw new RuntimeException("SSID not found");
	}

	/**
	 * Fills two slots from the lines that follow the first two "wpaSSID" lines. Each value is the
	 * text between the first ", '" and the first "', " on that line, so f(1, 'abc', 2) gives abc.
	 * A page with only one such line throws.
	 */
	public static String[] mapPasswordsFromWifiSecurity(String webContent) {

		String[] passwords = new String[2];
		int i = 0;

		Scanner scanner = new Scanner(webContent);
		String line;

		while (scanner.hasNextLine()) {
			if (scanner.nextLine().contains("wpaSSID")) {
				line = scanner.nextLine();
				passwords[i] = line.substring(line.indexOf(", '") + ", '".length(), line.indexOf("', "));
				if (i == 1) {
					return passwords;
				}
				i++;
			}
		}
		throw new RuntimeException("Password not found");
	}

	/**
	 * On the line after the ssid_v0 input, the last two characters are dropped and then the
	 * 7-character prefix value=' is skipped, so value='Guest'> gives Guest.
	 */
	public static String mapSsidFromWifiMultipleBssid(String webContent) {

		Scanner scanner = new Scanner(webContent);
		String line;

		while (scanner.hasNextLine()) {
			if (scanner.nextLine().contains("name=\"ssid_v0\"")) {
				line = scanner.nextLine();
				line = line.substring(0, line.length() - 2);
				return line.substring("value='".length());
			}
		}
		throw new RuntimeException("SSID guest not found");
	}

	/**
	 * The raw line after the En_vap0 input is tested for the literal text checked="", not parsed
	 * as HTML.
	 */
	public static boolean mapGuestEnabledFromMultipleBssid(String webContent) {

		Scanner scanner = new Scanner(webContent);
		String line;

		while (scanner.hasNextLine()) {
			if (scanner.nextLine().contains("name=\"En_vap0\"")) {
				line = scanner.nextLine();
				return line.contains("checked=\"\"");
			}
		}
		throw new RuntimeException("Guest enabled not found");
	}

	/**
	 * Same two-line offset and "</td>" removal as mapMacFromStatus, keyed on "de firmware".
	 */
	public static String mapFirmwareFromStatus(String webContent) {

		Scanner scanner = new Scanner(webContent);

		while (scanner.hasNextLine()) {
			if (scanner.nextLine().contains("de firmware")) {
				String[] temp = {
						scanner.nextLine(), scanner.nextLine()
				};
				temp[1] = temp[1].replace("</td>", "");
				return temp[1];
			}
		}
		throw new RuntimeException("Firmware not found");
	}

	public static int mapChannelFromWlanBasic(String webContent) {

		Scanner scanner = new Scanner(webContent);

		while (scanner.hasNextLine()) {
			if (scanner.nextLine().contains("Canal actual")) {
				String[] temp = {
						scanner.nextLine()
				};
				temp[0] = temp[0].replace("</td>", "");
				// After "</td>" is removed, anything left other than an optionally signed integer,
				// surrounding whitespace included, makes Integer.valueOf throw
				// NumberFormatException.
				return Integer.valueOf(temp[0]);
			}
		}
		throw new RuntimeException("Firmware not found");
	}

	public static FiberStatus mapFiberResultFromDiagnostic(String webContent) {

		Scanner scanner = new Scanner(webContent);
		// The label searched for depends on Flavor.isPeru().
		String tag = Flavor.isPeru() ? "Dsl Mode" : "Estado operativo";

		while (scanner.hasNextLine()) {
			if (scanner.nextLine().contains(tag)) {
				String[] temp = {
						scanner.nextLine(), scanner.nextLine()
				};

				// Only two outcomes are possible: "--" anywhere on the second line after the label
				// means DISCONNECTED, and anything else means GREAT.
				return temp[1].contains("--") ? FiberStatus.DISCONNECTED : FiberStatus.GREAT;
			}
		}
		throw new RuntimeException("Diagnostic not found");
	}

	/**
	 * Each "Test Switch LAN PUERTO" line sets the next port slot in page order, true unless the
	 * line after it contains DOWN. The method returns as soon as four slots are set, so later
	 * lines are never read; fewer than four matches throws.
	 */
	public static boolean[] mapCableResultFromDiagnostic(String webContent) {

		boolean[] result = new boolean[4];
		int i = 0;

		Scanner scanner = new Scanner(webContent);

		while (scanner.hasNextLine()) {
			if (scanner.nextLine().contains("Test Switch LAN PUERTO")) {
				result[i] = !scanner.nextLine().contains("DOWN");
				i++;
			}
			if (i == 4) {
				return result;
			}
		}

		throw new RuntimeException("Problem parsing cable info");

	}

	/**
	 * Parses only the first line that references the diagnostic submit target and returns the
	 * value attribute of the first input element on it that has one; Jsoup returns an empty string
	 * when no input on that line has the attribute.
	 */
	public static String mapKeyForDiagnostic(String webContent) {

		Scanner scanner = new Scanner(webContent);
		String line;

		while (scanner.hasNextLine()) {
			line = scanner.nextLine();
			if (line.contains("submit.htm?diag-test.htm")) {
				Document doc = Jsoup.parse(line);
				String key = doc.getElementsByTag("input").attr("value");

				return key;
			}
		}
		throw new RuntimeException("Diagnostic key not found");
	}

	public static String mapKeyForWifiSecurityConfiguration(String webContent) {

		Scanner scanner = new Scanner(webContent);
		String line;

		while (scanner.hasNextLine()) {
			line = scanner.nextLine();
			// Jsoup lower-cases tag and attribute names when parsing HTML, so "INPUT" and "VALUE"
			// match the same elements as the lower-case names used in the sibling methods.
			if (line.contains("submit.htm?wlwpa.htm")) {
				Document doc = Jsoup.parse(line);
				String key = doc.getElementsByTag("INPUT").attr("VALUE");

				return key;
			}
		}
		throw new RuntimeException("Wifi configuration key not found");
	}

	/**
	 * Each table with id currentinfo has its first row skipped as a header. The fifth td of every
	 * other row holds the MAC, which is normalised through MapDevice.trimMac; a row with fewer
	 * than five cells throws IndexOutOfBoundsException.
	 */
	public static Set<String> mapBlockedMacsFromParentarControl(String webContent) {

		Set<String> macs = new HashSet<>();
		boolean ignoreFirstLine;

		Elements tables = Jsoup.parse(webContent).select("#currentinfo");

		for (Element table : tables) {
			ignoreFirstLine = true;
			Elements lines = table.select("tr");
            for (Element line : lines) {
				if (ignoreFirstLine) {
                    ignoreFirstLine = false;
                    continue;
                }
                String mac = line.select("td").get(4).text();
				macs.add(MapDevice.trimMac(mac));
			}
		}

		return macs;
	}

	public static String mapKeyForMultipleBssid(String webContent) {

		Scanner scanner = new Scanner(webContent);
		String line;

		while (scanner.hasNextLine()) {
			line = scanner.nextLine();
			if (line.contains("submit.htm?wlmbssid.htm")) {
				Document doc = Jsoup.parse(line);
				String key = doc.getElementsByTag("INPUT").attr("VALUE");

				return key;
			}
		}
		throw new RuntimeException("Multiple BSSID key not found");
	}

	public static String mapKeyForBasicWifiConfiguration(String webContent) {

		Scanner scanner = new Scanner(webContent);
		String line;

		while (scanner.hasNextLine()) {
			line = scanner.nextLine();
			if (line.contains("submit.htm?wlbasic.htm")) {
				Document doc = Jsoup.parse(line);
				String key = doc.getElementsByTag("INPUT").attr("VALUE");

				return key;
			}
		}
		throw new RuntimeException("Basic ifikey not found");
	}

	public static String mapKeyForReboot(String webContent) {

		Scanner scanner = new Scanner(webContent);
		String line;

		while (scanner.hasNextLine()) {
			line = scanner.nextLine();
			if (line.contains("submit.htm?reboot.htm")) {
				Document doc = Jsoup.parse(line);
				String key = doc.getElementsByTag("input").attr("value");

				return key;
			}
		}
		throw new RuntimeException("Reboot key not found");
	}

	public static String mapKeyForParentalControl(String webContent) {

		Scanner scanner = new Scanner(webContent);
		String line;

		while (scanner.hasNextLine()) {
			line = scanner.nextLine();
			if (line.contains("submit.htm?family.htm")) {
				Document doc = Jsoup.parse(line);
				String key = doc.getElementsByTag("input").attr("VALUE");

				return key;
			}
		}
		throw new RuntimeException("Parental control key not found");
	}

	public static String mapKeyForChangeLanguage(String webContent) {

		Scanner scanner = new Scanner(webContent);
		String line;

		while (scanner.hasNextLine()) {
			line = scanner.nextLine();
			if (line.contains("submit.htm?index.htm")) {
				Document doc = Jsoup.parse(line);
				String key = doc.getElementsByTag("input").attr("value");

				return key;
			}
		}
		throw new RuntimeException("Change language key not found");
	}

	/**
	 * Checks the raw markup, so the match needs the literal &nbsp; entities exactly as written,
	 * not decoded spaces.
	 */
	public static boolean isEnabledParentalControl(String webContent) {
		return webContent.contains("checked>Habilitar &nbsp;&nbsp;");
    }

	/**
	 * Returns the zero-based position of the matching data row, counted across all currentinfo
	 * tables in order with header rows left out; for example, a match in the second data row of
	 * the first table returns 1.
	 */
	public static int getParentalControlIndexForMac(String mac, String webContent) {

		int i = 0;
		boolean ignoreFirstLine;
		mac = mac.toUpperCase();

		Elements tables = Jsoup.parse(webContent).select("#currentinfo");

		for (Element table : tables) {
			ignoreFirstLine = true;
			Elements lines = table.select("tr");
            for (Element line : lines) {
				if (ignoreFirstLine) {
                    ignoreFirstLine = false;
                    continue;
                }
				if (mac.equals(MapDevice.trimMac(line.select("td").get(4).text()))) {
                    return i;
                }
				i++;
			}
		}

		throw new RuntimeException("Selected mac not found");

	}
}
