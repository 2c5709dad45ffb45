// Stand-in for the SSH command line of a MitraStar V2 base port (repeater): the commands that
// AbstractPortCliAccess sends, answered in the layout CliParser reads.
package routerstandin;

import org.apache.sshd.server.Environment;
import org.apache.sshd.server.ExitCallback;
import org.apache.sshd.server.channel.ChannelSession;
import org.apache.sshd.server.command.Command;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** One interactive shell: echoes each line, answers it, then prompts with "> ". */
class BasePortCli implements Command, Runnable {

    private final RouterState.BasePort port;
    private InputStream in;
    private OutputStream out;
    private ExitCallback exit;

    BasePortCli(RouterState.BasePort port) {
        this.port = port;
    }

    @Override
    public void run() {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            write("> ");
            String line;
            while ((line = reader.readLine()) != null && !line.trim().equals("exit")) {
                String reply;
                synchronized (port) {
                    reply = answer(line.trim());
                }
                write(line + "\n" + reply + "> ");
            }
        } catch (Exception ignored) {
            // the client went away
        }
        exit.onExit(0);
    }

    private String answer(String command) {
        if (command.isEmpty()) return "";
        String[] words = command.split(" ", 4);
        String value = words.length > 3 ? words[3] : "";
        if (port.unanswered.contains(words[0] + " " + (words.length > 1 ? words[1] : ""))) return "";
        switch (words[0] + " " + (words.length > 1 ? words[1] : "")) {
            case "show port_mode":
                return "port_mode " + (port.wired ? "ap" : "repeater") + "\n";
            case "show roaming_role":
                return "roaming_role master\n";
            case "show wifi":
                return wifi("wifi", port.wifi);
            case "show wifi_plus":
                return wifi("wifi_plus", port.wifiPlus);
            case "show map_info":
                return "wifi station_info\n" + stations("WIFI") + "wifi_plus station_info\n" + stations("WIFI_PLUS");
            case "show blacklist":
                return "mac_blacklist " + (port.blacklistOn ? "on" : "off") + "\n" + String.join("\n", port.blocked)
                        + (port.blocked.isEmpty() ? "" : "\n");
            case "set wifi":
                return set(port.wifi, words[2], value);
            case "set wifi_plus":
                return set(port.wifiPlus, words[2], value);
            case "set wifi1":
                if (words[2].equals("ssid")) port.guestSsid = value;
                else if (words[2].equals("password")) port.guestPassword = value;
                else if (words[2].equals("status")) port.guestOn = value.equals("on");
                return "OK\n";
            case "set mac_blacklist":
                port.blacklistOn = words[2].equals("on");
                return "OK\n";
            case "add mac_blocked":
                if (!port.blocked.contains(words[2].toLowerCase())) port.blocked.add(words[2].toLowerCase());
                return "OK\n";
            case "remove mac_blocked":
                port.blocked.remove(words[2].toLowerCase());
                return "OK\n";
            default:
                return "unknown command\n";
        }
    }

    private String set(RouterState.Wifi wifi, String field, String value) {
        switch (field) {
            case "ssid": wifi.ssid = value; break;
            case "password": wifi.password = value; break;
            case "channel": wifi.channel = Integer.parseInt(value); break;
            default: break; // save, channel_mode: nothing pending here
        }
        return "OK\n";
    }

    private static String wifi(String prefix, RouterState.Wifi wifi) {
        return prefix + " ssid " + wifi.ssid + "\n" + prefix + " password " + wifi.password + "\n" + prefix + " bssid "
                + wifi.bssid + "\n" + prefix + "0_status on\n" + prefix + " channel " + wifi.channel + "\n";
    }

    private String stations(String band) {
        StringBuilder rows = new StringBuilder();
        for (RouterState.Device d : port.stations) {
            if (d.band.equals(band)) rows.append(d.ip).append(' ').append(d.mac).append('\n');
        }
        return rows.toString();
    }

    private void write(String s) throws Exception {
        out.write(s.getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    @Override
    public void setInputStream(InputStream in) {
        this.in = in;
    }

    @Override
    public void setOutputStream(OutputStream out) {
        this.out = out;
    }

    @Override
    public void setErrorStream(OutputStream err) {
    }

    @Override
    public void setExitCallback(ExitCallback exit) {
        this.exit = exit;
    }

    @Override
    public void start(ChannelSession channel, Environment env) {
        new Thread(this, "base-port-cli").start();
    }

    @Override
    public void destroy(ChannelSession channel) {
    }
}
