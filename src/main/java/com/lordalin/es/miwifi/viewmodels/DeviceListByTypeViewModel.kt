/*
 * Shows the devices of one generic category split into connected and blocked lists, published
 * through LiveData. The connected list is a snapshot taken once at construction and sorted in
 * getConnectedBlockedDevices. The init block calls that method so both lists have values before
 * any observer attaches.
 */
package com.lordalin.es.miwifi.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lordalin.es.miwifi.logic.Devices
import com.lordalin.es.miwifi.preferences.Profile
import com.lordalin.es.miwifi.router.models.MapDevice
import com.lordalin.es.miwifi.router.models.types.DeviceType
import com.lordalin.es.miwifi.util.LastRefreshTimeUtil

class DeviceListByTypeViewModel(
    val profile: Profile,
    val offline: Boolean,
    private val category: DeviceType.GenericDeviceType
) : BasicViewModel() {

    /**
     * Copied into a new ArrayList so the in-place sort below works on this view model's own list.
     */
    private val allConnectedDevices: ArrayList<MapDevice> = ArrayList(Devices.getInstance().filterDevices(null, category, false, true, true, false))

    private val _connectedDevices = MutableLiveData<ArrayList<MapDevice>>()
    val connectedDevices: LiveData<ArrayList<MapDevice>> = _connectedDevices

    private val _blockedDevices = MutableLiveData<ArrayList<MapDevice>>()
    val blockedDevices: LiveData<ArrayList<MapDevice>> = _blockedDevices

    val lastRefreshTime = LastRefreshTimeUtil.getLastRefreshStringOfflineMode(profile.lastUpdateEpochTime).toString()

    /**
     * Must stay below the property declarations, since it reads them and Kotlin runs initialisers
     * in source order.
     */
    init {
        getConnectedBlockedDevices()
    }

    fun getConnectedBlockedDevices() {
        // Sort by connection type, then by device type
        allConnectedDevices.sortWith { o1: MapDevice, o2: MapDevice ->
            val connectionType = o1.connectionType.compareTo(o2.connectionType)
            if (connectionType == 0) {
                o1.deviceType.compareTo(o2.deviceType)
            } else {
                connectionType
            }
        }
        _connectedDevices.value = allConnectedDevices
        // Queried again on every call, unlike the connected snapshot, and not sorted.
        _blockedDevices.value = Devices.getInstance().filterDevices(null, category, false, false, false, true) as ArrayList<MapDevice>
    }
}
