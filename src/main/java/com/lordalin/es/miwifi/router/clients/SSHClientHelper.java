/*
 * Static helpers that SSH2ClientImpl uses to read a command's reply from the shell and classify
 * it. readUntil picks one of three readers. A line-based reader serves specific pairs of country
 * flavor and router class name. A space-token reader serves hosts whose last address octet is 1,
 * and a second line-based reader serves all other hosts. Each reader drops echo or prompt markers
 * and stops at a later prompt. The check methods match failure phrases regardless of case, and
 * getSeconds pulls the wait time out of a lock message.
 */
package com.lordalin.es.miwifi.router.clients;

import android.util.Log;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterAccess;

import java.io.BufferedReader;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class SSHClientHelper {
    private static final String LOG_TAG = "SSHClient";

    /**
     * Upper-cases the response so matching ignores case; a null response throws
     * NullPointerException.
     */
    static boolean checkCallFailed(String response) {
        boolean callFailed = response.toUpperCase().contains("TIMED OUT")
                || response.toUpperCase().contains("CALL FAILED");

        if (callFailed) {
            Log.w(LOG_TAG, String.format("Command response: %s", response));
        }

        return callFailed;
    }

    static boolean checkLockFailure(String response) {
        boolean lockFailed = response.toUpperCase().contains("LOCK IS HELD")
                || response.toUpperCase().contains("LOCK FAILURE");

        if (lockFailed) {
            Log.w(LOG_TAG, String.format("Command response: %s", response));
        }

        return lockFailed;
    }

    /**
     * Receives a response despite the parameter name. For "held for 5 seconds" it returns 5. With
     * no match, or with digits too large for an int, it falls back to 10. The pattern is
     * case-sensitive, so "For 5 Seconds" also gives 10.
     */
    static int getSeconds(String request) {
        try {
            Pattern digit = Pattern.compile("for\\s*(\\d+)\\s*seconds");
            Matcher digitsMatcher = digit.matcher(request);
            if (digitsMatcher.find()) {
                String digitInString = digitsMatcher.group(1).trim();
                return Integer.valueOf(digitInString);
            }
        } catch (Exception e) {
            // Nothing to do
        }
        return 10;
    }

    static String readUntil(String connectionHostName, BufferedReader consoleOutput, String request) {
        // These flavor and router class pairs are checked before the address test, so they always
        // use the line reader built for them.
        if ((Flavor.isBrasil() && RouterAccess.getInstance().getRouterClassName().equals("HguMitraStarFakeVdslCliAccess")) ||
                (Flavor.isColombia() && RouterAccess.getInstance().getRouterClassName().equals("MitraStarVdslHguColombiaCliAccess")) ||
                (Flavor.isColombia() && RouterAccess.getInstance().getRouterClassName().equals("MitraStarVdslNewCliAccess")) || //new cli
                (Flavor.isChile() && RouterAccess.getInstance().getRouterClassName().equals("MitraStarVdslHguEconetCliAccess")) ||
                (Flavor.isArgentina() && RouterAccess.getInstance().getRouterClassName().equals("MitraStarVdslHguEconetCliAccess"))) {
            return readUntilBrasilFakeVdsl(consoleOutput, request);
        }
        if (isRouter(connectionHostName)) {
            return readUntilRouter(consoleOutput);
        } else {
            return readUntilPort(consoleOutput, request);
        }
    }

    private static boolean isRouter(String ip) {
        return ip.split("\\.")[3].equals("1");
    }

    /**
     * Reads space-separated tokens until the second ">" prompt is found.
     */
    private static String readUntilRouter(final BufferedReader bufferedReader) {
        StringBuilder stringBuilder = new StringBuilder();
        Scanner scanner = new Scanner(bufferedReader);
        scanner.useDelimiter(" ");

        boolean flag = false;
        int tries = 0;
        while (scanner.hasNext()) {
            String line = scanner.next();
            if (!line.equals(">")) {
                // Replace carriage returns by new lines
                stringBuilder.append(line.replace("\r\n", "\n").replace("\r", "\n"));
                stringBuilder.append(" ");
            } else {
                // The first ">" token only sets flag, with tries becoming 1; the second one
                // breaks. The result is every token except prompts, up to the second prompt.
                if (flag || ++tries > 1) {
                    break;
                }
                flag = true;
            }
        }
        Log.d(LOG_TAG, String.format("Command response: %s", stringBuilder.toString()));
        return stringBuilder.toString();
    }

    private static String readUntilPort(final BufferedReader bufferedReader, String request) {
        StringBuilder stringBuilder = new StringBuilder();
        Scanner scanner = new Scanner(bufferedReader);
        boolean flag = false;
        int tries = 0;

        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            Log.d(LOG_TAG, line);
            // Lines holding a prompt or the echoed command are markers and are never kept; the
            // first marker is skipped and the second ends reading, the same count readUntilRouter
            // uses.
            if (!line.contains(">") && !line.contains(request)) {
                stringBuilder.append(line);
                stringBuilder.append("\n");
            } else {
                if (flag || ++tries > 1) {
                    break;
                }
                flag = true;
            }
        }
        Log.d(LOG_TAG, String.format("Command response: %s", stringBuilder.toString()));
        return stringBuilder.toString();
    }

    /**
     * Skips leading lines that contain the request or a prompt and sets flag once past them; the
     * next prompt line without the request ends reading. For mac_blocked requests, a prompt line
     * right after the echo is kept in the output and ends reading at once.
     */
    private static String readUntilBrasilFakeVdsl(final BufferedReader bufferedReader, String request) {

        StringBuilder stringBuilder = new StringBuilder();
        Scanner scanner = new Scanner(bufferedReader);
        boolean finish = false;
        String line = "";
        boolean flag = false;
        while (!finish && scanner.hasNextLine()) {
            // Logs the line from the previous pass, so the first pass logs an empty string.
            Log.d(LOG_TAG, line);
            line = scanner.nextLine();
            if (line.contains(">") && flag) {
                break;
            }
            while (line.contains(request) || line.contains(">")) {
                Log.d(LOG_TAG, "LOOP: " + line);
                // Also returns what was collected when input runs out while still on marker lines.
                if ((flag && !line.contains(request)) || !scanner.hasNextLine()) {
                    return stringBuilder.toString();
                }
                line = scanner.nextLine();
                if (request.contains("mac_blocked") && line.contains(">")) {
                    Log.d(LOG_TAG, "BREAK!! \nNext line: " + line);
                    stringBuilder.append(line);
                    stringBuilder.append("\n");
                    finish = true;
                    flag = true;
                    break;
                }
                flag = true;
            }
            stringBuilder.append(line);
            stringBuilder.append("\n");
        }
        return stringBuilder.toString();
    }
}
