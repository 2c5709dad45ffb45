/*
 * A mutable holder for one Wi-Fi network's identity and credentials, with a guest network and a
 * band-steering BSSID. toJson and fromJson turn it into an org.json object and back, though
 * bandSteeringBssid is skipped both ways.
 */
package com.lordalin.es.miwifi.router.models;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseWifi {
    private String bssid;
    private String wifiSsid;
    private String wifiPassword;
    private boolean wifiGuestOn;

    private String wifiGuestSsid;
    private String wifiGuestPassword;

    private String bandSteeringBssid;


    public String getWifiSsid() {
        return wifiSsid;
    }

    public void setWifiSsid(String wifiSsid) {
        this.wifiSsid = wifiSsid;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }

    public void setWifiPassword(String wifiPassword) {
        this.wifiPassword = wifiPassword;
    }

    public boolean isWifiGuestOn() {
        return wifiGuestOn;
    }

    public void setWifiGuestOn(boolean wifiGuestOn) {
        this.wifiGuestOn = wifiGuestOn;
    }

    public String getWifiGuestSsid() {
        return wifiGuestSsid;
    }

    public void setWifiGuestSsid(String wifiGuestSsid) {
        this.wifiGuestSsid = wifiGuestSsid;
    }

    public String getWifiGuestPassword() {
        return wifiGuestPassword;
    }

    public void setWifiGuestPassword(String wifiGuestPassword) {
        this.wifiGuestPassword = wifiGuestPassword;
    }


    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        // The stored value is always uppercase. A null argument makes toUpperCase throw
        // NullPointerException.
        this.bssid = bssid.toUpperCase();
    }

    public String getBandSteeringBssid() {
        return bandSteeringBssid;
    }

    public void setBandSteeringBssid(String bandSteeringBssid) {
        this.bandSteeringBssid = bandSteeringBssid;
    }

    @Override
    public String toString() {
        return "BaseWifi{" +
                "bssid='" + bssid + '\'' +
                ", wifiSsid='" + wifiSsid + '\'' +
                ", wifiPassword='" + wifiPassword + '\'' +
                ", wifiGuestOn=" + wifiGuestOn +
                ", wifiGuestSsid='" + wifiGuestSsid + '\'' +
                ", wifiGuestPassword='" + wifiGuestPassword + '\'' +
                '}';
    }
    public JSONObject toJson(){
        JSONObject temp = new JSONObject();
        try {
            // org.json removes a key when it is given a null value, so each null field is left out
            // of the object. fromJson later fails on a missing bssid, wifiSsid or wifiPassword.
            temp.put("bssid",bssid)
                    .put("wifiSsid",wifiSsid)
                    .put("wifiPassword",wifiPassword)
                    .put("wifiGuestOn",wifiGuestOn)
                    .put("wifiGuestSsid",wifiGuestSsid)
                    .put("wifiGuestPassword",wifiGuestPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return  temp;
    }

    public static BaseWifi fromJson (JSONObject jsonObject){
        BaseWifi temp = new BaseWifi();
        try {
            // Fields are set in this order, and a JSONException stops the sequence, so the
            // returned object keeps only the fields read before the missing or ill-typed one. A
            // missing bssid leaves every field at its default.
            temp.setBssid(jsonObject.getString("bssid"));
            temp.setWifiSsid(jsonObject.getString("wifiSsid"));
            temp.setWifiPassword(jsonObject.getString("wifiPassword"));
            temp.setWifiGuestOn(jsonObject.getBoolean("wifiGuestOn"));
            // optString gives an empty string for an absent key, so the guest fields never fail
            // the parse.
            temp.setWifiGuestSsid(jsonObject.optString("wifiGuestSsid"));
            temp.setWifiGuestPassword(jsonObject.optString("wifiGuestPassword"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return temp;
    }
}
