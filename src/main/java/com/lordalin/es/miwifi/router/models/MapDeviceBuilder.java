/*
 * Collects MapDevice fields through chained setters and passes them all to the MapDevice
 * constructor in createMapDevice. Each setter stores its value and returns the same builder, so
 * calls can be chained in any order. Unset strings and enums stay null, except ip, which starts as
 * "". Instances come only from newBuilder.
 */
package com.lordalin.es.miwifi.router.models;

import com.lordalin.es.miwifi.router.models.types.ConnectionType;
import com.lordalin.es.miwifi.router.models.types.DeviceType;

public class MapDeviceBuilder {
	private String mac;
	private String hostname;
	private String assignedName;
	/**
	 * Defaults to "" so a device built without setIp gets an empty rather than null ip, the same
	 * value fromJson uses for a missing key.
	 */
	private String ip = "";
	private String expirationTime;
	private String photo;
	private boolean associated;
	private boolean authorized;
	private String ssid;
	private String ifc;
	private DeviceType deviceType;
	private ConnectionType connectionType;
	private boolean isNew = false;
	private boolean isBlocked = false;
	private boolean isOnline = false;
	private long lastSeenTs;
	private boolean isBasePort = false;
	/**
	 * No setter here changes isThisDevice or rssi, so every built device gets false and 0; set
	 * them afterwards on the MapDevice with setIsThisDevice and setRssi.
	 */
	private boolean isThisDevice = false;
	private int rssi = 0;

	private MapDeviceBuilder() {
	}

	public static MapDeviceBuilder newBuilder() {
		return new MapDeviceBuilder();
	}

	/**
	 * Stored as given; the MapDevice constructor applies trimMac when the device is created.
	 */
	public MapDeviceBuilder setMac(final String mac) {
		this.mac = mac;
		return this;
	}

	public MapDeviceBuilder setHostname(final String hostname) {
		this.hostname = hostname;
		return this;
	}

	public MapDeviceBuilder setAssignedName(final String assignedName) {
		this.assignedName = assignedName;
		return this;
	}

	public MapDeviceBuilder setIp(final String ip) {
		this.ip = ip;
		return this;
	}

	public MapDeviceBuilder setExpirationTime(final String expirationTime) {
		this.expirationTime = expirationTime;
		return this;
	}

	public MapDeviceBuilder setAssociated(final boolean associated) {
		this.associated = associated;
		return this;
	}

	public MapDeviceBuilder setAuthorized(final boolean authorized) {
		this.authorized = authorized;
		return this;
	}

	public MapDeviceBuilder setSsid(final String ssid) {
		this.ssid = ssid;
		return this;
	}

	public MapDeviceBuilder setIfc(final String ifc) {
		this.ifc = ifc;
		return this;
	}

	public MapDeviceBuilder setDeviceType(final DeviceType deviceType) {
		this.deviceType = deviceType;
		return this;
	}

	public MapDeviceBuilder setConnectionType(final ConnectionType connectionType) {
		this.connectionType = connectionType;
		return this;
	}

	public MapDeviceBuilder setIsBlocked(final boolean isBlocked) {
		this.isBlocked = isBlocked;
		return this;
	}

	public MapDeviceBuilder setIsNew(final boolean isNew) {
		this.isNew = isNew;
		return this;
	}

	public MapDeviceBuilder setPhoto(final String photo) {
		this.photo = photo;
		return this;
	}

	public MapDeviceBuilder setLastSeenTs(final long lastSeenTs) {
		this.lastSeenTs = lastSeenTs;
		return this;
	}

	public MapDeviceBuilder setIsOnline(final boolean isOnline) {
		this.isOnline = isOnline;
		return this;
	}

	public MapDeviceBuilder setIsBasePort(final boolean isBasePort) {
		this.isBasePort = isBasePort;
		return this;
	}

	/**
	 * Each call builds a new MapDevice from the current values, so one builder can produce several
	 * devices, and later ones reflect any setters called in between.
	 */
	public MapDevice createMapDevice() {
		return new MapDevice(mac, hostname, assignedName, ip, expirationTime, associated, authorized, ssid, ifc, deviceType, connectionType, isNew, isBlocked, photo, lastSeenTs, isOnline, isBasePort, isThisDevice, rssi);
	}


}
