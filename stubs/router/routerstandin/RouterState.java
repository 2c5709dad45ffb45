// Stand-in for the state held by a home router (VDSL MitraStar, web UI) and one of its base ports
// (MitraStar V2, SSH CLI): what the app reads and changes through RouterAccess.
package routerstandin;

import java.util.ArrayList;
import java.util.List;

public class RouterState {

    /** One Wi-Fi network. */
    public static class Wifi {
        public String ssid, password, bssid;
        public int channel;

        Wifi(String ssid, String password, String bssid, int channel) {
            this.ssid = ssid;
            this.password = password;
            this.bssid = bssid;
            this.channel = channel;
        }
    }

    /** A device on the network: band is ETHERNET, WIFI or WIFI_PLUS. */
    public static class Device {
        public final String name, ip, mac, band;

        public Device(String name, String ip, String mac, String band) {
            this.name = name;
            this.ip = ip;
            this.mac = mac;
            this.band = band;
        }
    }

    /** A base port (repeater) and the stations joined to it. */
    public static class BasePort {
        public String user = "1234", password = "bpPw";
        public boolean wired = true;
        public final Wifi wifi = new Wifi("Casa_BP", "bpwifi24", "AA:BB:CC:00:00:03", 11);
        public final Wifi wifiPlus = new Wifi("Casa_BP5", "bpwifi5g", "AA:BB:CC:00:00:04", 44);
        public boolean guestOn;
        public String guestSsid = "Casa_BP_Invitados", guestPassword = "bpinvitados";
        public boolean blacklistOn;
        public final List<String> blocked = new ArrayList<>();
        public final List<Device> stations = new ArrayList<>();
        /** Commands that this port's firmware answers with nothing, such as "show wifi". */
        public final List<String> unanswered = new ArrayList<>();
    }

    public String user = "user", password = "routerPw";
    public final Wifi wifi = new Wifi("Casa", "password24", "AA:BB:CC:00:00:01", 6);
    public final Wifi wifiPlus = new Wifi("Casa", "password5g", "AA:BB:CC:00:00:02", 36);
    public boolean guestOn;
    public String guestSsid = "Casa_Invitados", guestPassword = "invitados1";
    public final List<Device> devices = new ArrayList<>();
    /** Blocked MACs, in the order of the router's parental-control rules. */
    public final List<String> blocked = new ArrayList<>();
    public boolean internetUp = true, phoneRegistered = true;
    public final boolean[] lanPorts = {true, false, false, false};
    public int logins, reboots;
    public final BasePort basePort = new BasePort();

    /** A home with a laptop on cable, a phone on 2.4 GHz, a tablet on Wi-Fi Plus and two stations on the base port. */
    public static RouterState home() {
        RouterState state = new RouterState();
        state.devices.add(new Device("portatil", "127.0.0.10", "10:00:00:00:00:01", "ETHERNET"));
        state.devices.add(new Device("movil", "127.0.0.11", "10:00:00:00:00:02", "WIFI"));
        state.devices.add(new Device("tablet", "127.0.0.12", "10:00:00:00:00:03", "WIFI_PLUS"));
        state.basePort.stations.add(new Device("", "127.0.0.20", "20:00:00:00:00:01", "WIFI"));
        state.basePort.stations.add(new Device("", "127.0.0.21", "20:00:00:00:00:02", "WIFI_PLUS"));
        return state;
    }
}
