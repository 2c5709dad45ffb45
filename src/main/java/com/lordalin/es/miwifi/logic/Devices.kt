package com.lordalin.es.miwifi.logic

import com.lordalin.es.miwifi.preferences.PreferencesStorage
import com.lordalin.es.miwifi.router.models.BasePort
import com.lordalin.es.miwifi.router.models.MapDevice
import com.lordalin.es.miwifi.router.models.types.ConnectionType
import com.lordalin.es.miwifi.router.models.types.DeviceType

/**
 * The devices of the current network: the last list read from the router, or the stored one in
 * offline mode.
 */
class Devices private constructor() {

    /** True while the list is the stored one rather than read from the router. */
    var offlineMode = false

    private var allDevices: List<MapDevice> = ArrayList()

    fun getAllDevices(): List<MapDevice> = allDevices

    /**
     * Takes a new list. The name, type and photo the user gave a device are kept from the stored
     * device with the same MAC; a device without a type or connection gets UNKNOWN. Given the MACs
     * the router blocks, a device is blocked when its MAC is among them, and a stored device that
     * the router blocks but no longer lists (it is off the network) stays in the list, blocked.
     */
    fun setAllDevices(devices: ArrayList<MapDevice>, blockedMacs: Set<String>? = null) {
        val stored = PreferencesStorage.getStoredDevicesForCurrentProfile().associateBy { it.mac }
        if (blockedMacs != null) {
            val blocked = blockedMacs.mapTo(HashSet()) { MapDevice.trimMac(it) }
            val listed = devices.mapTo(HashSet()) { it.mac }
            for (device in stored.values.filter { it.mac in blocked && it.mac !in listed }) {
                device.isOnline = false
                devices.add(device)
            }
            for (device in devices) device.isBlocked = device.mac in blocked
        }
        for (device in devices) {
            stored[device.mac]?.takeIf { it !== device }?.let {
                device.hostname = it.hostname ?: device.hostname
                device.photo = it.photo ?: device.photo
                device.deviceType = it.deviceType
            }
            if (device.deviceType == null) device.deviceType = DeviceType.UNKNOWN
            if (device.connectionType == null) device.connectionType = ConnectionType.UNKNOWN
        }
        allDevices = devices
    }

    /**
     * The devices you want: those behind [basePort] (null: any), of [genericType] (null: any).
     * [onlyOnline] leaves out devices not seen now; among devices that are not blocked,
     * [wireless] takes those on Wi-Fi (the router's or a base port's) and [wired] the others;
     * [blocked] takes the blocked ones.
     */
    fun filterDevices(
        basePort: BasePort?,
        genericType: DeviceType.GenericDeviceType?,
        onlyOnline: Boolean,
        wireless: Boolean,
        wired: Boolean,
        blocked: Boolean
    ): List<MapDevice> = allDevices.filterTo(ArrayList()) {
        (basePort == null || it.basePortId == basePort.id) &&
            (genericType == null || it.deviceType.genericDeviceType == genericType) &&
            (!onlyOnline || it.isOnline) &&
            if (it.isBlocked) blocked else if (isWireless(it)) wireless else wired
    }

    /** The throw when [mac] is not in the list is the caller's error. */
    fun getDeviceByMac(mac: String?): MapDevice =
        allDevices.first { it.mac == MapDevice.trimMac(mac) }

    /** Devices online now, not blocked, on [type]. */
    fun getConnectedDevicesCount(type: ConnectionType): Int =
        allDevices.count { it.isOnline && !it.isBlocked && it.connectionType == type }

    private fun isWireless(device: MapDevice) = device.connectionType in WIRELESS

    companion object {
        private val WIRELESS = setOf(
            ConnectionType.WIFI, ConnectionType.WIFI_PLUS,
            ConnectionType.AMPLIFIER_WIFI, ConnectionType.AMPLIFIER_WIFI_PLUS
        )
        private val instance = Devices()

        @JvmStatic
        fun getInstance() = instance

        /** The analytics tags of a block or unblock of [device]. */
        @JvmStatic
        fun getBlockedDeviceTags(device: MapDevice): Map<String, String> = mapOf(
            "MAC" to device.mac,
            "DEVICE_TYPE" to device.deviceType.name,
            "CONNECTION_TYPE" to device.connectionType.name,
            "BLOCKED_DEVICES" to instance.filterDevices(null, null, false, false, false, true).size.toString()
        )
    }
}
