/*
 * Holds one wireless client as reported by the router: mac, association and authorisation flags,
 * ssid and interface, plus an ip and rssi that can be filled in later. The mac goes through
 * MapDevice.trimMac, so it has the same form as MapDevice.getMac.
 */
package com.lordalin.es.miwifi.router.models;

import android.text.TextUtils;

public class WirelessStation {
	private final String mac;
	private final boolean associated;
	private final boolean authorized;
	private final String ssid;
	private final String ifc;
	/**
	 * Null after the five-argument constructor until setIp is called.
	 */
	private String ip;
	/**
	 * Boxed, and null until setRssi is called.
	 */
	private Integer rssi;

	public WirelessStation(final String mac,
						   final boolean associated,
						   final boolean authorized,
						   final String ssid,
						   final String ifc) {
		this.mac = MapDevice.trimMac(mac);
		this.associated = associated;
		this.authorized = authorized;
		this.ssid = ssid;
		this.ifc = ifc;
	}

	public WirelessStation(final String mac,
						   final boolean associated,
						   final boolean authorized,
						   final String ssid,
						   final String ifc,
						   final String ip) {
		this(mac, associated, authorized, ssid, ifc);
		// A null or empty ip becomes "", so this constructor never leaves ip null.
		this.ip = TextUtils.isEmpty(ip) ? "" : ip;
	}

	public String getMac() {
		return mac;
	}

	public boolean isAssociated() {
		return associated;
	}

	public boolean isAuthorized() {
		return authorized;
	}

	public String getSsid() {
		return ssid;
	}

	public String getIfc() {
		return ifc;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(final String ip) {
		this.ip = ip;
	}

	public Integer getRssi() {
		return rssi;
	}

	public void setRssi(final Integer rssi) {
		this.rssi = rssi;
	}

	@Override
	public String toString() {
		return "WirelessStation{" + "mac='" + mac + '\'' + ", associated=" + associated + ", authorized=" + authorized + ", ssid='" + ssid + '\'' + ", ifc='" + ifc + '\'' + ", ip='" + ip + '\'' + '}';
	}
}
