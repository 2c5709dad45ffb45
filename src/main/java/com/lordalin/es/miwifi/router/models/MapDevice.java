/*
 * Models one device seen on the router's network and moves it between three forms: the in-memory
 * object, a Parcel for Android component boundaries, and a JSON string. Instances come from
 * MapDeviceBuilder (which fromJson uses), the Parcel constructor, or the no-argument constructor
 * plus setters. The public constructor, the Parcel constructor and setMac all pass the mac through
 * trimMac, so a non-null mac set by them is uppercase with only letters, digits and colons.
 * writeToParcel and the Parcel constructor must keep the same field order. Identity is the mac:
 * equals and hashCode both use it, and equals falls back to ip on newer Android releases when this
 * mac is null.
 */
package com.lordalin.es.miwifi.router.models;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.lordalin.es.miwifi.router.implementation.RouterWebAccess;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;
import com.lordalin.es.miwifi.router.models.types.DeviceType;

import org.json.JSONException;
import org.json.JSONObject;

public class MapDevice implements Parcelable {

	/**
	 * Android looks up this static field by name to rebuild instances from a Parcel; newArray only
	 * allocates the array, leaving every slot null.
	 */
	public static final Creator<MapDevice> CREATOR = new Creator<MapDevice>() {
		@Override
		public MapDevice createFromParcel(final Parcel in) {
			return new MapDevice(in);
		}

		@Override
		public MapDevice[] newArray(final int size) {
			return new MapDevice[size];
		}
	};

	private boolean isNew = false;
	private boolean isBlocked = false;
	private boolean isOnline = false;
	/**
	 * Starts at -1; only the Parcel constructor and setBasePortId change it.
	 */
	private int basePortId = -1;
	private boolean isThisDevice = false;
	private String mac;
	private String hostname;
	private String assignedName;
	private String ip;
	private String expirationTime;
	private String photo;
	private boolean associated;
	private boolean authorized;
	private String ssid;
	private String ifc;
	private DeviceType deviceType;
	private ConnectionType connectionType;
	private long lastSeenTimeStamp;
	/**
	 * Not written to the Parcel or to JSON, so any instance rebuilt from either has a null router
	 * until setRouter is called.
	 */
	private transient RouterWebAccess router;
	private boolean isBasePort;
	private int rssi;


	/**
	 * Builds a new instance of MapDevice. The MAC is automatically sanitised to uppercase, keeping only letters, digits and colons.
	 *
	 * @param mac            the device mac address.
	 * @param hostname       the device hostname.
	 * @param assignedName   the user assigned name.
	 * @param ip             the device ip address.
	 * @param expirationTime the lease time before the device disconnects.
	 * @param associated     if the device is associated with the router.
	 * @param authorized     if the device is authorised.
	 * @param ssid           the ssid of the base router the device is connected.
	 * @param ifc            network interface.
	 * @param deviceType     the device type.
	 * @param connectionType the device connection type.
	 * @param isNew          if the device is the new to the user.
	 * @param isBlocked      if the device is blocked.
	 * @param photo          the device photo.
	 */
	public MapDevice(final String mac,
					 final String hostname,
					 final String assignedName,
					 final String ip,
					 final String expirationTime,
					 final boolean associated,
					 final boolean authorized,
					 final String ssid,
					 final String ifc,
					 final DeviceType deviceType,
					 final ConnectionType connectionType,
					 final boolean isNew,
					 final boolean isBlocked,
					 final String photo,
					 final long lastSeenTimeTS,
					 final boolean isOnline,
					 final boolean isBasePort,
					 final boolean isThisDevice,
					 final int rssi) {

		// basePortId is not a parameter here, so it keeps its -1 default.
		this.mac = trimMac(mac);
		this.hostname = hostname;
		this.assignedName = assignedName;
		this.ip = ip;
		this.expirationTime = expirationTime;
		this.associated = associated;
		this.authorized = authorized;
		this.ssid = ssid;
		this.ifc = ifc;
		this.deviceType = deviceType;
		this.connectionType = connectionType;
		this.isBlocked = isBlocked;
		this.isNew = isNew;
		this.photo = photo;
		this.lastSeenTimeStamp = lastSeenTimeTS;
		this.isOnline = isOnline;
		this.isBasePort = isBasePort;
		this.isThisDevice = isThisDevice;
		this.rssi = rssi;

	}

	/**
	 * Reads values in exactly the order writeToParcel writes them; a Parcel carries no field
	 * names, so adding or moving a value on one side only shifts every later read. A null mac
	 * stays null through trimMac.
	 */
	protected MapDevice(final Parcel in) {
		mac = trimMac(in.readString());
		hostname = in.readString();
		assignedName = in.readString();
		ip = in.readString();
		expirationTime = in.readString();
		ssid = in.readString();
		ifc = in.readString();
		// Enum.valueOf throws if the stored name matches no constant, for example after a constant
		// is renamed between writing and reading.
		deviceType = Enum.valueOf(DeviceType.class, in.readString());
		connectionType = Enum.valueOf(ConnectionType.class, in.readString());
		photo = in.readString();
		lastSeenTimeStamp = in.readLong();
		basePortId = in.readInt();
		// Seven slots to match the array written in writeToParcel, whose length must agree; index
		// 0 is associated through index 6 isThisDevice.
		final boolean[] mapDeviceBooleanStatus = new boolean[7];
		in.readBooleanArray(mapDeviceBooleanStatus);
		associated = mapDeviceBooleanStatus[0];
		authorized = mapDeviceBooleanStatus[1];
		isNew = mapDeviceBooleanStatus[2];
		isBlocked = mapDeviceBooleanStatus[3];
		isOnline = mapDeviceBooleanStatus[4];
		isBasePort = mapDeviceBooleanStatus[5];
		isThisDevice = mapDeviceBooleanStatus[6];
		// rssi is written after the boolean array, so it is read last.
		rssi = in.readInt();
	}

	/**
	 * Leaves mac null, and hashCode uses mac, so call setMac before putting an instance in
	 * a hash-based collection.
	 */
	public MapDevice() {

	}

	public String getMac() {
		return mac;
	}

	/**
	 * Sets the device's mac in a sanitised form: uppercase, keeping only letters, digits and colons.
	 *
	 * @param mac the mac to be sanitised.
	 */
	public void setMac(final String mac) {
		this.mac = trimMac(mac);
	}

	/**
	 * Gets the device photo.
	 */
	public String getPhoto() {
		return photo;
	}

	public String getHostname() {
		return hostname;
	}

	public void setHostname(final String hostname) {
		this.hostname = hostname;
	}

	public String getAssignedName() {
		return assignedName;
	}

	/**
	 * Null, empty and single-character names are replaced by "NoName"; for example "A" is stored
	 * as "NoName" while "TV" is kept. The log line prints the argument, not the stored value.
	 */
	public void setAssignedName(final String assignedName) {
		if (assignedName != null && assignedName.length() > 1) {
			this.assignedName = assignedName;
		} else {
			this.assignedName = "NoName";
		}
		Log.d("MapDeviceAssign", "AssignName: " + assignedName);

	}

	public String getIp() {
		return ip;
	}

	public void setIp(final String ip) {
		this.ip = ip;
	}

	public String getSsid() {
		return ssid;
	}

	public void setSsid(final String ssid) {
		this.ssid = ssid;
	}

	public DeviceType getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(final DeviceType deviceType) {
		this.deviceType = deviceType;
	}

	public ConnectionType getConnectionType() {
		return connectionType;
	}

	public boolean isNew() {
		return isNew;
	}

	public void setConnectionType(final ConnectionType connectionType) {
		this.connectionType = connectionType;
	}

	public void setIsNew(final boolean isNew) {
		this.isNew = isNew;
	}

	public boolean isBlocked() {
		return isBlocked;
	}

	public void setPhoto(final String photo) {
		this.photo = photo;
	}

	/**
	 * Writes the same field as setIsNew.
	 */
	public void setNew(final boolean aNew) {
		isNew = aNew;
	}

	public void setBlocked(final boolean blocked) {
		isBlocked = blocked;
	}

	public long getLastSeenTimeStamp() {
		return lastSeenTimeStamp;
	}

	public void setLastSeenTimeStamp(final long lastSeenTimeStamp) {
		this.lastSeenTimeStamp = lastSeenTimeStamp;
	}

	public boolean isOnline() {
		return isOnline;
	}

	public void setOnline(final boolean online) {
		isOnline = online;
	}

	public int getBasePortId() {
		return basePortId;
	}

	public void setBasePortId(final int basePortId) {
		this.basePortId = basePortId;
	}

	public boolean isBasePort() {
		return isBasePort;
	}

	public void setBasePort(final boolean basePort) {
		isBasePort = basePort;
	}

	public int getRssi() {
		return rssi;
	}

	public void setRssi(final int rssi) {
		this.rssi = rssi;
	}

	public boolean isThisDevice() {
		return isThisDevice;
	}

	public void setIsThisDevice(final boolean isThisDevice) {
		this.isThisDevice = isThisDevice;
	}

	/**
	 * Devices are the same when their macs are equal. On Android releases after P, a null mac on
	 * this instance switches the comparison to ip; on earlier releases the mac is always compared.
	 * Two null-mac devices with equal ip both hash to 0, so equal objects still share a hash.
	 */
	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		// getClass rather than instanceof means an instance of a subclass never equals a plain
		// MapDevice.
		if (o == null || getClass() != o.getClass()) return false;
		final MapDevice mapDevice = (MapDevice) o;

		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.P) {
			if (mac == null) {
				Log.d("Android_Q", "MAC was null. Check IP equals");
				return ip.equals(mapDevice.getIp());
			} else {
				return mac.equals(mapDevice.mac);
			}
		} else {
			return mac.equals(mapDevice.mac);
		}
	}

	@Override
	public int hashCode() {
		return mac != null ? mac.hashCode() : 0;
	}

	@Override
	public String toString() {
		return "MapDevice{" + "mac='" + mac + '\'' + ", hostname='" + hostname + '\'' + ", assignedName='" + assignedName + '\'' + ", ip='" + ip + '\'' + ", expirationTime='" + expirationTime + '\'' + ", photo='" + photo + '\'' + ", associated=" + associated + ", authorized=" + authorized + ", ssid='" + ssid + '\'' + ", ifc='" + ifc + '\'' + ", deviceType=" + deviceType + ", connectionType=" + connectionType + ", isNew=" + isNew + ", isBlocked=" + isBlocked + ", isOnline=" + isOnline + ", lastSeenTimeStamp=" + lastSeenTimeStamp + ", basePortId=" + basePortId + ", router=" + router + ", isBasePort=" + isBasePort + '}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The order here defines the Parcel layout that the protected constructor reads back. The
	 * enums are written by name, so the layout does not depend on their ordinal positions.
	 */
	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeString(mac);
		dest.writeString(hostname);
		dest.writeString(assignedName);
		dest.writeString(ip);
		dest.writeString(expirationTime);
		dest.writeString(ssid);
		dest.writeString(ifc);
		dest.writeString(deviceType.name());
		dest.writeString(connectionType.name());
		dest.writeString(photo);
		dest.writeLong(lastSeenTimeStamp);
		dest.writeInt(basePortId);
		// Packs the seven flags into one array; the index order must match the unpacking in the
		// Parcel constructor.
		dest.writeBooleanArray(new boolean[]{
				associated,
				authorized,
				isNew,
				isBlocked,
				isOnline,
				isBasePort,
				isThisDevice,
		});
		dest.writeInt(rssi);
	}

	/**
	 * Removes every character other than ASCII letters, digits and colons, then uppercases; for
	 * example "aa-bb:cc" becomes "AABB:CC". Null is returned as null. A second call leaves the
	 * result unchanged, so values that are already trimmed pass through as they are.
	 */
	public static String trimMac(final String mac) {
		return (mac != null) ? mac.replaceAll("[^A-Za-z0-9:]", "").toUpperCase() : mac;
	}

	public RouterWebAccess getRouter() {
		return router;
	}

	public void setRouter(final RouterWebAccess router) {
		this.router = router;
	}

	/**
	 * Parses the form written by toJson. mac, deviceType, connectionType, lastSeenTimeStamp and
	 * every flag except isBasePort are required, and a missing one throws; the other strings
	 * default to "" and isBasePort to false. Malformed JSON and unknown enum names are also
	 * rethrown wrapped in a RuntimeException. rssi and isThisDevice come out as the builder
	 * defaults, 0 and false.
	 */
	public static MapDevice fromJson(final String json) {
		try {
			final JSONObject jsonObject = new JSONObject(json);
			final String mac = trimMac(jsonObject.getString("mac"));
			final String hostname = jsonObject.optString("hostname");
			final String assignedName = jsonObject.optString("assignedName");
			final String ip = jsonObject.optString("ip", "");
			final String expirationTime = jsonObject.optString("expirationTime");
			final String photo = jsonObject.optString("photo");
			final boolean associated = jsonObject.getBoolean("associated");
			final boolean authorized = jsonObject.getBoolean("authorized");
			final String ssid = jsonObject.optString("ssid");
			final String ifc = jsonObject.optString("ifc");
			final String deviceType = jsonObject.getString("deviceType");
			final String connectionType = jsonObject.getString("connectionType");
			final boolean isNew = jsonObject.getBoolean("isNew");
			final boolean isBlocked = jsonObject.getBoolean("isBlocked");
			final boolean isOnline = jsonObject.getBoolean("isOnline");
			final boolean isBasePort = jsonObject.optBoolean("isBasePort");
			final long lastSeenTimeStamp = jsonObject.getLong("lastSeenTimeStamp");

			return MapDeviceBuilder.newBuilder().setMac(mac).setHostname(hostname).setAssignedName(assignedName).setIp(ip).setExpirationTime(expirationTime).setPhoto(photo).setAssociated(associated).setAuthorized(authorized).setSsid(ssid).setIfc(ifc).setDeviceType(DeviceType.valueOf(deviceType)).setConnectionType(ConnectionType.valueOf(connectionType)).setIsNew(isNew).setIsBlocked(isBlocked).setLastSeenTs(lastSeenTimeStamp).setIsOnline(isOnline).setIsBasePort(isBasePort).createMapDevice();
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
	}

	public String toJson() {
		try {
			// JSONObject drops keys whose value is null, so a null mac produces output that
			// fromJson rejects. rssi, isThisDevice and basePortId are not written.
			return new JSONObject().put("mac", mac).put("hostname", hostname).put("assignedName", assignedName).put("ip", ip).put("expirationTime", expirationTime).put("photo", photo).put("associated", associated).put("authorized", authorized).put("ssid", ssid).put("ifc", ifc).put("deviceType", deviceType.name()).put("connectionType", connectionType.name()).put("isNew", isNew).put("isBlocked", isBlocked).put("isOnline", isOnline).put("isBasePort", isBasePort).put("lastSeenTimeStamp", lastSeenTimeStamp).toString();
		} catch (final JSONException e) {
			throw new RuntimeException(e);
		}
	}
}
