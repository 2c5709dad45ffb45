package com.lordalin.es.miwifi.preferences

import android.content.Context
import android.content.SharedPreferences
import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.logic.Devices
import com.lordalin.es.miwifi.router.models.MapDevice
import org.json.JSONArray
import org.json.JSONObject

/**
 * What the app keeps between runs, in its SharedPreferences: the profiles (JSON by id), the
 * devices of each profile, and a few flags.
 */
object PreferencesStorage {

    private const val PROFILES = "profiles"
    private const val DEVICES = "devices_"

    internal val preferences: SharedPreferences
        get() = MyWifiApplication.getAppContext().getSharedPreferences("miwifi", Context.MODE_PRIVATE)

    private fun profiles() = JSONObject(preferences.getString(PROFILES, "{}")!!)

    private fun storedProfiles(): Sequence<Profile> {
        val profiles = profiles()
        return profiles.keys().asSequence().map { Profile.fromJson(profiles.getJSONObject(it)) }
    }

    @JvmStatic
    fun getNumberOfProfiles(): Int = profiles().length()

    /** The stored profile refreshed last, or null when none is stored. */
    @JvmStatic
    fun getLastUpdatedProfile(): Profile? = storedProfiles().maxByOrNull { it.lastUpdateEpochTime }

    /** The stored profile of the router whose 2.4 GHz or Wi-Fi Plus network is [ssid], or null. */
    @JvmStatic
    fun getProfileForSsid(ssid: String?): Profile? = storedProfiles()
        .firstOrNull { ssid != null && (ssid.equals(it.normalWifi.wifiSsid, true) || ssid.equals(it.wifi5G.wifiSsid, true)) }

    @JvmStatic
    fun persistCurrentProfile() {
        MyWifiApplication.getCurrentProfile()?.let { persistProfile(it) }
    }

    @JvmStatic
    fun persistProfile(profile: Profile) {
        val profiles = profiles().put(profile.id, profile.toJson())
        preferences.edit().putString(PROFILES, profiles.toString()).apply()
    }

    @JvmStatic
    fun getStoredDevicesForCurrentProfile(): List<MapDevice> {
        val profile = MyWifiApplication.getCurrentProfile() ?: return emptyList()
        val devices = JSONArray(preferences.getString(DEVICES + profile.id, "[]"))
        return (0 until devices.length()).map { MapDevice.fromJson(devices.getString(it)) }
    }

    /** Stores the device list of the current network (Devices) under the current profile. */
    @JvmStatic
    fun persistStoredDevicesForCurrentProfile() {
        val profile = MyWifiApplication.getCurrentProfile() ?: return
        val devices = JSONArray(Devices.getInstance().getAllDevices().map { it.toJson() })
        preferences.edit().putString(DEVICES + profile.id, devices.toString()).apply()
    }

    @JvmStatic
    fun getIsFirstDeviceBlocking(): Boolean = preferences.getBoolean("firstDeviceBlocking", true)

    @JvmStatic
    fun setIsFirstDeviceBlocking(first: Boolean) =
        preferences.edit().putBoolean("firstDeviceBlocking", first).apply()

    @JvmStatic
    fun getIsFirstDeviceUnblocking(): Boolean = preferences.getBoolean("firstDeviceUnblocking", true)

    @JvmStatic
    fun setIsFirstDeviceUnblocking(first: Boolean) =
        preferences.edit().putBoolean("firstDeviceUnblocking", first).apply()

    @JvmStatic
    fun setComingFromBpTutorial(coming: Boolean) =
        preferences.edit().putBoolean("comingFromBpTutorial", coming).apply()

    /** key: Jitter, Ping, SpeedDown, SpeedUp or RSSI. */
    @JvmStatic
    fun setPerformanceTestResult(key: String, value: String) =
        preferences.edit().putString("performance_$key", value).apply()

    /** The result stored under key, "NaN" (as the test screen marks a missing value) before any test. */
    @JvmStatic
    fun getPerformanceTestResult(key: String): String =
        preferences.getString("performance_$key", "NaN")!!
}
