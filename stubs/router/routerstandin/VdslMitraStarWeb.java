// Stand-in for the web UI of a VDSL MitraStar home router (DSL-2401HNA-T1CC, Chile): the pages and
// forms under /cgi-bin/ that MitraStarVdslWebAccess and UnknownRouterWebAccess read and post.
package routerstandin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class VdslMitraStarWeb implements HttpHandler {

    /** A browser session: its login salt, whether it logged in, and the keys its forms must carry. */
    private static class Session {
        String sid = token(), key = token(), secondKey = token();
        boolean logged;
    }

    private final RouterState state;
    private final Map<String, Session> sessions = new HashMap<>();
    private int status;
    private String setCookie;

    VdslMitraStarWeb(RouterState state) {
        this.state = state;
    }

    /** Every session must log in again, as after the router's session timeout. */
    synchronized void expireSessions() {
        sessions.clear();
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        status = 200;
        setCookie = null;
        String page;
        synchronized (state) {
            page = answer(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), exchange.getRequestURI().getRawQuery(),
                    form(exchange.getRequestHeaders().getFirst("Content-Type"), body), session(exchange.getRequestHeaders().getFirst("Cookie")));
        }
        byte[] bytes = page.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
        if (setCookie != null) exchange.getResponseHeaders().add("Set-Cookie", setCookie);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String answer(String method, String path, String query, Map<String, String> form, Session session) {
        boolean post = method.equals("POST");
        if (path.equals("/")) {
            session = new Session();
            String id = token();
            sessions.put(id, session);
            setCookie = "SESSIONID=" + id + "; path=/";
            return "<html><head><script>\nvar jumpUrl = \"/cgi-bin/login.html\";\nlocation.href = jumpUrl;\n</script></head></html>\n";
        }
        if (session == null) session = new Session();
        if (path.equals("/cgi-bin/login.html")) {
            session.sid = token();
            return "<html><head><script>\nvar sid = \"" + session.sid + "\";\n</script></head><body>"
                    + "<form method=\"post\" action=\"index.asp\"><input type=\"password\" name=\"LoginPassword\"></form></body></html>\n";
        }
        if (path.equals("/cgi-bin/index.asp") && post) {
            String expected = Base64.getEncoder().encodeToString(
                    (state.user + ":" + md5(session.sid + ":" + state.password)).getBytes(StandardCharsets.UTF_8));
            session.logged = expected.equals(query);
            if (!session.logged) {
                status = 401;
                return "<html><body>Login failed</body></html>";
            }
            state.logins++;
            return "<html><body><script>location.href='/cgi-bin/main.html';</script></body></html>";
        }
        if (path.equals("/cgi-bin/Logout.asp")) {
            session.logged = false;
            return "<html></html>";
        }
        if (!session.logged) {
            return answer("GET", "/cgi-bin/login.html", null, form, session);
        }
        switch (path) {
            case "/cgi-bin/main.html":
            case "/cgi-bin/pages/network/wireless5G/StaionInfo.html":
                return "<html><body></body></html>";
            case "/cgi-bin/sessionkey.cgi":
                return "<html><body><input type=\"hidden\" name=\"sessionKey\" value=\"" + session.key + "\"></body></html>";
            case "/cgi-bin/secondkey.cgi":
                return "<script>\nvar gblsecondKey=\"" + session.secondKey + "\";\n</script>\n";
            case "/cgi-bin/connection_icon_list.cgi":
                return networkMap();
            case "/cgi-bin/pages/network/wireless5G/StaionInfo_list.cgi":
                return stations5G();
            case "/cgi-bin/statusview.cgi":
                return status();
            case "/cgi-bin/pages/network/wireless/general.html":
                if (post && session.key.equals(form.get("sessionKey"))) {
                    if (form.containsKey("SSID")) state.wifi.ssid = form.get("SSID");
                    if (form.containsKey("PreSharedKey")) state.wifi.password = form.get("PreSharedKey");
                    if (form.containsKey("Channel")) state.wifi.channel = Integer.parseInt(form.get("Channel"));
                }
                return wifi();
            case "/cgi-bin/pages/network/wireless5G/general.html":
                if (post && session.key.equals(form.get("sessionKey"))) {
                    if (form.containsKey("SSID")) state.wifiPlus.ssid = form.get("SSID");
                    if (form.containsKey("PreSharedKey")) state.wifiPlus.password = form.get("PreSharedKey");
                }
                return wifiPlus();
            case "/cgi-bin/pages/network/wireless/wlan_moreap_edit.html":
                return guest();
            case "/cgi-bin/pages/network/wireless/moreAP.html":
                if (session.secondKey.equals(form.get("secondKey")) && "1".equals(form.get("CurSSIDIdx"))) {
                    state.guestOn = "1".equals(form.get("APOn"));
                    state.guestSsid = form.get("SSID");
                    state.guestPassword = form.get("PreSharedKey");
                }
                return guest();
            case "/cgi-bin/pages/security/parentalcontrol/pcplist.cgi":
                return blockRules();
            case "/cgi-bin/pages/security/parentalcontrol/ParentalControl.html":
                if (session.secondKey.equals(form.get("secondKey")) && form.containsKey("userselect")) {
                    String mac = form.get("userselect").toUpperCase();
                    if (!state.blocked.contains(mac)) state.blocked.add(mac);
                } else if (session.key.equals(form.get("sessionKey")) && "1".equals(form.get("delFlag"))) {
                    int rule = Integer.parseInt(form.get("delnum"));
                    if (rule < state.blocked.size()) state.blocked.remove(rule);
                }
                return blockRules();
            case "/cgi-bin/pages/maintenance/reboot/reboot.html":
                if (post && session.key.equals(form.get("sessionKey"))) {
                    // In this stub, a reboot only increments the counter and drops every session,
                    // so the next request must log in again. Unlike a router that actually
                    // restarts, the server keeps answering at once, and the Wi-Fi, devices and
                    // link state stay as they were.
                    state.reboots++;
                    sessions.clear();
                }
                return "<html><body>Reiniciando...</body></html>";
            default:
                status = 404;
                return "<html><body>Not Found</body></html>";
        }
    }

    private String networkMap() {
        StringBuilder page = new StringBuilder("<ul>\n");
        for (RouterState.Device d : state.devices) {
            String icon = d.band.equals("ETHERNET") ? "i_ethernet" : "i_wifi";
            page.append("<li class=\"").append(icon).append("\"><span class=\"i_device\"><a onclick=\"nodeClicked('")
                    .append(html(d.name)).append("&amp;IP=").append(d.ip).append("&amp;MAC=").append(d.mac)
                    .append("&amp;LinkLocal=')\">").append(html(d.name)).append("</a></span></li>\n");
        }
        return page.append("</ul>\n").toString();
    }

    /** One title cell and four header cells, then four cells per station with its MAC first. */
    private String stations5G() {
        StringBuilder page = new StringBuilder("<table>\n<tr><td>Station Info</td></tr>\n"
                + "<tr><td>MAC</td><td>RSSI</td><td>Rate</td><td>Time</td></tr>\n");
        for (RouterState.Device d : state.devices) {
            if (d.band.equals("WIFI_PLUS")) {
                // In this stub, every 5 GHz station gets the same fixed RSSI, rate and connected
                // time, whereas a working router reports the values it measures for each station.
                page.append("<tr><td>").append(d.mac).append("</td><td>-50</td><td>866</td><td>00:10:00</td></tr>\n");
            }
        }
        return page.append("</table>\n").toString();
    }

    private String status() {
        StringBuilder page = new StringBuilder("<html><body>\n<span id='ModelName_ConnectionStatus'>\nDSL-2401HNA-T1CC\n</span>\n"
                + "<span id='MLG_FirmwareVersion_ConnectionStatus'></span>\nSTANDIN_1.00(AAAA.0)b1\n")
                .append(state.internetUp ? "<span id='MLG_Connected_DSL'></span>\n" : "<span id='MLG_Disconnected_DSL'></span>\n")
                .append("<table>\n");
        for (int i = 0; i < 4; i++) {
            page.append("<tr><td class=\"table_font\">LAN").append(i + 1).append("</td>\n<td class=\"table_font\">")
                    .append(state.lanPorts[i] ? "Up" : "Disconnected").append("</td></tr>\n");
        }
        // In this stub, the phone number is a fixed value, and registration comes only from
        // state.phoneRegistered, whereas a router shows the line's own number and its live
        // registration.
        return page.append("<tr><td class=\"table_font2\">Phone Number</td>\n<td class=\"table_font2\">Status</td></tr>\n<tr>\n<td>123456789</td>\n<td>")
                .append(state.phoneRegistered ? "Registered" : "Not Registered").append("</td></tr>\n</table>\n</body></html>\n").toString();
    }

    private String wifi() {
        return "<form name=\"general\">\n<INPUT TYPE=\"hidden\" NAME=\"OriginalESSID\" VALUE=\"" + html(state.wifi.ssid) + "\">\n"
                + "<INPUT TYPE=\"hidden\" NAME=\"OriginalWLANCfgPSK\" VALUE=\"" + html(state.wifi.password) + "\">\n"
                + "<INPUT TYPE=\"hidden\" NAME=\"OldChannel\" VALUE=\"" + state.wifi.channel + "\">\n"
                + "<ul><li class=\"left_table\">BSSID:</li><li class=\"right_table\">" + state.wifi.bssid + "</li></ul>\n</form>\n";
    }

    private String wifiPlus() {
        return "<form name=\"general\">\n<input type=\"text\" name=\"SSID\" value=\"" + html(state.wifiPlus.ssid) + "\">\n"
                + "<input type=\"text\" name=\"PreSharedKey\" value=\"" + html(state.wifiPlus.password) + "\">\n"
                + "<ul><li class=\"left_table\">BSSID:</li><li class=\"right_table\">" + state.wifiPlus.bssid + "</li></ul>\n"
                + "<ul><li class=\"left_table\" id=\"Operating_Channel\">Operating Channel:</li><li class=\"right_table\">\n"
                + state.wifiPlus.channel + "\n</li></ul>\n</form>\n";
    }

    private String guest() {
        return "<form>\n<input type=\"checkbox\" name=\"APOn\" value=\"1\"" + (state.guestOn ? " checked" : "") + ">\n"
                + "<INPUT TYPE=\"text\" NAME=\"OldSSID\" VALUE=\"" + html(state.guestSsid) + "\">\n"
                + "<INPUT TYPE=\"text\" NAME=\"OldWPAKey\" VALUE=\"" + html(state.guestPassword) + "\">\n</form>\n";
    }

    /** A header row and one row per rule (MAC in the 4th cell, delete link in the 8th). */
    private String blockRules() {
        String row = "<tr align=\"center\"  valign=\"top\">";
        StringBuilder page = new StringBuilder("<table>\n" + row + "<td>#</td><td>Name</td><td>State</td><td>MAC</td>"
                + "<td>Days</td><td>Time</td><td>Service</td><td>Delete</td></tr>\n");
        for (int i = 0; i < state.blocked.size(); i++) {
            String mac = state.blocked.get(i);
            page.append(row).append("<td>").append(i + 1).append("</td><td>MIWIFI_").append(mac).append("</td><td>Enable</td><td>")
                    .append(mac).append("</td><td>Everyday</td><td>00:00-23:59</td><td>TCP/UDP</td><td>")
                    .append("<a href=\"javascript:deleteClick(").append(i).append(")\">X</a></td></tr>\n");
        }
        return page.append("</table>\n").toString();
    }

    private Session session(String cookie) {
        Matcher id = Pattern.compile("SESSIONID=(\\w+)").matcher(cookie == null ? "" : cookie);
        return id.find() ? sessions.get(id.group(1)) : null;
    }

    /** The fields of a urlencoded or multipart/form-data form, as a web form posts them. */
    private static Map<String, String> form(String type, String body) {
        Map<String, String> form = new HashMap<>();
        if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            for (String part : body.split(Pattern.quote(boundary))) {
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                int value = part.indexOf("\r\n\r\n");
                if (name.find() && value >= 0) form.put(name.group(1), part.substring(value + 4, part.lastIndexOf("\r\n")));
            }
        } else if (!body.isEmpty()) {
            for (String field : body.split("&")) {
                String[] kv = field.split("=", 2);
                form.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return form;
    }

    private static String html(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String token() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
