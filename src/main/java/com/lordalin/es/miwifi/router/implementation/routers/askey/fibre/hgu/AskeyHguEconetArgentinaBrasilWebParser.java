/*
 * Extracts the software version from a Portuguese status page by scanning its HTML line by line.
 */
package com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu;

import java.util.Scanner;

class AskeyHguEconetArgentinaBrasilWebParser {

    static String mapBrasilAskeyEconetFirmware(String response) {
        Scanner scanner = new Scanner(response);
        String version = "UNDEFINED";
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("<td class=\"firstChild\"><strong>Versão do Software:</strong>")) {
                line = line.replace("<td class=\"firstChild\"><strong>Versão do Software:</strong></td><td>", "");
                line = line.replace("</td>", "");
                // A later matching line overrides an earlier one, and with no match the result
                // stays UNDEFINED; a line ending <td>1.2.3</td> yields 1.2.3.
                version = line.trim();
            }
        }
        return version;
    }
}
