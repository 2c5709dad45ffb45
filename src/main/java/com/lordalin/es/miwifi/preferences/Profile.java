/*
 * Holds one router profile in memory and converts it to and from the JSON object that
 * PreferencesStorage keeps under the profile's id. toJson writes every field and each base port.
 * fromJson rebuilds a profile with its stored id through the private constructor, so a new id is
 * made only when a profile is first created. Both Wi-Fi bands go through wifiToJson and
 * wifiFromJson, which pad and restore what BaseWifi's own JSON leaves out. Getters hand out the
 * live objects, so changes to them show in the next toJson.
 */
package com.lordalin.es.miwifi.preferences;

import com.lordalin.es.miwifi.router.models.BasePort;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * One paired router as the app keeps it: how to log in, its Wi-Fi settings and its base ports.
 * Java, so that Kotlin callers can read the online base ports both as getOnlineBasePortList() and
 * as onlineBasePortList.
 */
public class Profile {

    /**
     * Never changes after construction; it is the key under which PreferencesStorage stores this
     * profile and its devices.
     */
    private final String id;
    private RouterManufacturer routerManufacturer;
    private String routerPassword;
    private BaseWifi normalWifi = new BaseWifi();
    private BaseWifi wifi5G = new BaseWifi();
    /** The BSSID the phone was connected to when the profile was last refreshed. */
    private String connectedBssid = "";
    private List<BasePort> basePortList = new ArrayList<>();
    private boolean modeWithoutHgu;
    /**
     * PreferencesStorage picks the profile with the largest value as the last updated one; a
     * profile read without this key gets 0 and loses to any dated one.
     */
    private long lastUpdateEpochTime;
    private boolean guestPasswordGenerated;
    private boolean guestNameGenerated;

    public Profile(RouterManufacturer routerManufacturer, String routerPassword) {
        this(UUID.randomUUID().toString(), routerManufacturer, routerPassword);
    }

    /**
     * Used by fromJson to keep the stored id; the public constructor calls it with a fresh random
     * UUID.
     */
    private Profile(String id, RouterManufacturer routerManufacturer, String routerPassword) {
        this.id = id;
        this.routerManufacturer = routerManufacturer;
        this.routerPassword = routerPassword;
    }

    public String getId() {
        return id;
    }

    public RouterManufacturer getRouterManufacturer() {
        return routerManufacturer;
    }

    public void setRouterManufacturer(RouterManufacturer routerManufacturer) {
        this.routerManufacturer = routerManufacturer;
    }

    public String getRouterPassword() {
        return routerPassword;
    }

    public void setRouterPassword(String routerPassword) {
        this.routerPassword = routerPassword;
    }

    public BaseWifi getNormalWifi() {
        return normalWifi;
    }

    public void setNormalWifi(BaseWifi normalWifi) {
        this.normalWifi = normalWifi;
    }

    public BaseWifi getWifi5G() {
        return wifi5G;
    }

    public void setWifi5G(BaseWifi wifi5G) {
        this.wifi5G = wifi5G;
    }

    public String getConnectedBssid() {
        return connectedBssid;
    }

    public void setConnectedBssid(String connectedBssid) {
        this.connectedBssid = connectedBssid;
    }

    /**
     * Returns the field itself, so whatever a caller adds or removes is written by the next
     * toJson.
     */
    public List<BasePort> getBasePortList() {
        return basePortList;
    }

    /**
     * Builds a new list on each call from the ports whose isOnline is true; changing that list
     * does not change basePortList.
     */
    public List<BasePort> getOnlineBasePortList() {
        List<BasePort> online = new ArrayList<>();
        for (BasePort basePort : basePortList) {
            if (basePort.isOnline()) {
                online.add(basePort);
            }
        }
        return online;
    }

    /**
     * True when at least one base port is online.
     */
    public boolean isAnyAmpliConnected() {
        return !getOnlineBasePortList().isEmpty();
    }

    /** True when the operator's router is absent and the base ports serve the network. */
    public boolean isModeWithoutHgu() {
        return modeWithoutHgu;
    }

    public void setModeWithoutHgu(boolean modeWithoutHgu) {
        this.modeWithoutHgu = modeWithoutHgu;
    }

    public long getLastUpdateEpochTime() {
        return lastUpdateEpochTime;
    }

    public void setLastUpdateEpochTime(long lastUpdateEpochTime) {
        this.lastUpdateEpochTime = lastUpdateEpochTime;
    }

    public boolean isGuestPasswordGenerated() {
        return guestPasswordGenerated;
    }

    public void setGuestPasswordGenerated(boolean guestPasswordGenerated) {
        this.guestPasswordGenerated = guestPasswordGenerated;
    }

    /** Whether the guest network's name was built by the app (main name plus the guest suffix). */
    public boolean isGuestNameGenerated() {
        return guestNameGenerated;
    }

    public void setGuestNameGenerated(boolean guestNameGenerated) {
        this.guestNameGenerated = guestNameGenerated;
    }

    public JSONObject toJson() throws JSONException {
        JSONArray ports = new JSONArray();
        for (BasePort basePort : basePortList) {
            ports.put(new JSONObject().put("id", basePort.getId()).put("ip", basePort.getIp())
                    .put("password", basePort.getPassword())
                    .put("routerManufacturer", basePort.getRouterManufacturer().name())
                    .put("online", basePort.isOnline()).put("ethernetConnected", basePort.isEthernetConnected())
                    .put("macSeenByRouter", basePort.getMacSeenByRouter())
                    .put("normalWifiEnabled", basePort.isNormalWifiEnabled())
                    .put("wifiPlusEnabled", basePort.isWifiPlusEnabled())
                    .put("normalWifi", wifiToJson(basePort.getNormalWifi()))
                    .put("wifiPlus", wifiToJson(basePort.getWifiPlus())));
        }
        // routerManufacturer, and each port's manufacturer, must be non-null or name() throws. A
        // null password or Wi-Fi is dropped, since org.json's put with a null value removes the
        // key.
        return new JSONObject().put("id", id).put("routerManufacturer", routerManufacturer.name())
                .put("routerPassword", routerPassword).put("normalWifi", wifiToJson(normalWifi))
                .put("wifi5G", wifiToJson(wifi5G)).put("connectedBssid", connectedBssid)
                .put("basePortList", ports).put("modeWithoutHgu", modeWithoutHgu)
                .put("lastUpdateEpochTime", lastUpdateEpochTime)
                .put("guestPasswordGenerated", guestPasswordGenerated)
                .put("guestNameGenerated", guestNameGenerated);
    }

    public static Profile fromJson(JSONObject json) throws JSONException {
        // id and routerManufacturer are required: a missing key throws JSONException, and an
        // unknown manufacturer name throws IllegalArgumentException from valueOf. A missing
        // password reads back as an empty string.
        Profile profile = new Profile(json.getString("id"),
                RouterManufacturer.valueOf(json.getString("routerManufacturer")), json.optString("routerPassword"));
        profile.normalWifi = wifiFromJson(json.optJSONObject("normalWifi"));
        profile.wifi5G = wifiFromJson(json.optJSONObject("wifi5G"));
        // The optional fields fall back to "", false or 0 when absent.
        profile.connectedBssid = json.optString("connectedBssid");
        profile.modeWithoutHgu = json.optBoolean("modeWithoutHgu");
        profile.lastUpdateEpochTime = json.optLong("lastUpdateEpochTime");
        profile.guestPasswordGenerated = json.optBoolean("guestPasswordGenerated");
        profile.guestNameGenerated = json.optBoolean("guestNameGenerated");
        // basePortList is required, though an empty array is accepted; within each port, only id
        // and routerManufacturer are required.
        JSONArray ports = json.getJSONArray("basePortList");
        for (int i = 0; i < ports.length(); i++) {
            JSONObject port = ports.getJSONObject(i);
            BasePort basePort = new BasePort();
            basePort.setId(port.getInt("id"));
            basePort.setIp(port.optString("ip"));
            basePort.setPassword(port.optString("password"));
            basePort.setRouterManufacturer(RouterManufacturer.valueOf(port.getString("routerManufacturer")));
            basePort.setOnline(port.optBoolean("online"));
            basePort.setEthernetConnected(port.optBoolean("ethernetConnected"));
            basePort.setMacSeenByRouter(port.optString("macSeenByRouter"));
            basePort.setNormalWifiEnabled(port.optBoolean("normalWifiEnabled"));
            basePort.setWifiPlusEnabled(port.optBoolean("wifiPlusEnabled"));
            // A port without a stored Wi-Fi gets an empty BaseWifi rather than null.
            basePort.setNormalWifi(wifiFromJson(port.optJSONObject("normalWifi")));
            basePort.setWifiPlus(wifiFromJson(port.optJSONObject("wifiPlus")));
            profile.basePortList.add(basePort);
        }
        return profile;
    }

    /**
     * BaseWifi.fromJson stops at the first missing one of bssid, SSID and password, and toJson
     * leaves out null ones: those are written empty. The band-steering BSSID is not in its JSON.
     */
    private static JSONObject wifiToJson(BaseWifi wifi) throws JSONException {
        // A null Wi-Fi is returned as null, so toJson's put drops its key and wifiFromJson later
        // gives back an empty BaseWifi.
        if (wifi == null) {
            return null;
        }
        JSONObject json = wifi.toJson();
        // Example: a network with a null password is written with wifiPassword set to "", so it
        // reads back as an empty string instead of stopping BaseWifi.fromJson.
        for (String key : new String[]{"bssid", "wifiSsid", "wifiPassword"}) {
            if (!json.has(key)) {
                json.put(key, "");
            }
        }
        // putOpt writes nothing when the band-steering BSSID is null.
        return json.putOpt("bandSteeringBssid", wifi.getBandSteeringBssid());
    }

    private static BaseWifi wifiFromJson(JSONObject json) {
        if (json == null) {
            return new BaseWifi();
        }
        BaseWifi wifi = BaseWifi.fromJson(json);
        // Checking has() keeps an absent BSSID as null; optString alone would turn it into an
        // empty string.
        wifi.setBandSteeringBssid(json.has("bandSteeringBssid") ? json.optString("bandSteeringBssid") : null);
        return wifi;
    }
}
