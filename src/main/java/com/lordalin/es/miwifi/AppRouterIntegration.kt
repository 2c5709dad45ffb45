package com.lordalin.es.miwifi

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.preferences.PreferencesStorage
import com.lordalin.es.miwifi.preferences.Profile
import com.lordalin.es.miwifi.router.models.BasePort
import com.lordalin.es.miwifi.router.models.MapDevice
import com.lordalin.es.miwifi.router.models.Request
import com.lordalin.es.miwifi.service.NetworkServicesAccess
import java.io.File

/**
 * What the router layer asks of the app, for the router of [profile]: its settings and storage,
 * and the phone's network. Build the router's access with [buildRouterAccess].
 */
class AppRouterIntegration(private val profile: Profile) : RouterIntegration {

    private val requests = HashMap<Request.RequestType, Request>()
    private var routerCookie: String? = null
    /** The last optical power the router reported, in dBm. */
    var lastFiberPower = Double.NaN
        private set

    private fun internetValidated(): Boolean {
        val cm = MyWifiApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.getNetworkCapabilities(cm.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
    }

    /** True when Android has checked that the Wi-Fi reaches the internet. */
    override fun checkInternetStatus() = internetValidated()

    /** The TV service comes over the same line: the phone can only see that the line is up. */
    override fun checkTvStatus() = internetValidated()

    /** MAC -> IP of the machines the phone has talked to on the network (its ARP table). */
    override fun discoverOnlineDevices(): Map<String, String> {
        val arp = File("/proc/net/arp").takeIf { it.canRead() }?.readLines()?.drop(1) ?: return emptyMap()
        return arp.map { it.trim().split(Regex("\\s+")) }
            .filter { it.size >= 4 && it[2] == "0x2" }
            .associate { MapDevice.trimMac(it[3]) to it[0] }
    }

    override fun getBasePortList(): List<BasePort> = profile.basePortList

    override fun getOnlineBasePortList(): List<BasePort> = profile.onlineBasePortList

    /** The channel of the Wi-Fi the phone is on, from its frequency; 0 when not on a Wi-Fi. */
    override fun getChannelFromAndroidApi(): Int {
        val frequency = NetworkServicesAccess.getCurrentWifiInformation()?.connectionInfo?.frequency ?: return 0
        return channelOf(frequency)
    }

    override fun getCurrentGatewayIp(): String = NetworkServicesAccess.getCurrentGatewayIp()

    /** The router's MAC as the phone sees it: the BSSID of the Wi-Fi it is on. */
    override fun getCurrentGatewayMac(): String? =
        NetworkServicesAccess.getCurrentWifiInformation()?.connectionInfo?.bssid?.let { MapDevice.trimMac(it) }

    override fun getGuestAcronym(): String = MyWifiApplication.getAppContext().getString(R.string.guest_acronym)

    /** The gateway's first three numbers and a dot, e.g. "192.168.1." for 192.168.1.1. */
    override fun getNetworkStringPrefix(): String = getCurrentGatewayIp().substringBeforeLast('.') + "."

    override fun getNormalWifiSsid(): String? = profile.normalWifi.wifiSsid

    override fun getNormalWifiPassword(): String? = profile.normalWifi.wifiPassword

    override fun getNormalWifiGuestSsid(): String? = profile.normalWifi.wifiGuestSsid

    override fun getNormalWifiGuestPassword(): String? = profile.normalWifi.wifiGuestPassword

    override fun getWifiPlusSsid(): String? = profile.wifi5G.wifiSsid

    override fun getWifiPlusPassword(): String? = profile.wifi5G.wifiPassword

    override fun getWifiPlusBssid(): String? = profile.wifi5G.bssid

    override fun getRequests(): MutableMap<Request.RequestType, Request> = requests

    override fun getRouterCookie(): String? = routerCookie

    override fun storeRouterCookie(cookie: String?) {
        routerCookie = cookie
    }

    override fun isMachineAlive(ip: String): Boolean = NetworkServicesAccess.isMachineAlive(ip)

    override fun isModeWithoutHgu() = profile.isModeWithoutHgu

    override fun persistCurrentProfile() = PreferencesStorage.persistProfile(profile)

    override fun sendAutoLoginEvent(ip: String?) {
        Log.d(LOG_TAG, "Auto login on $ip")
        AnalyticsManager.sendEvent("AutoLogin")
    }

    override fun setLastReadedFiberPow(fiberPower: Double) {
        lastFiberPower = fiberPower
    }

    companion object {
        private const val LOG_TAG = "AppRouterIntegration"

        /** The Wi-Fi channel of a frequency in MHz (2.4, 5 or 6 GHz band); 0 for none of them. */
        @JvmStatic
        fun channelOf(frequency: Int): Int = when (frequency) {
            2484 -> 14
            in 2412..2472 -> (frequency - 2407) / 5
            in 5000..5895 -> (frequency - 5000) / 5
            in 5955..7115 -> (frequency - 5950) / 5
            else -> 0
        }

        /**
         * The app's one way to reach the router of [profile]: at the Wi-Fi's gateway, with the
         * profile's model and password. Logs in on the first call that needs it.
         */
        @JvmStatic
        fun buildRouterAccess(profile: Profile): RouterAccess = RouterAccess(
            profile.routerManufacturer, NetworkServicesAccess.getCurrentGatewayIp(),
            profile.routerPassword, AppRouterIntegration(profile)
        )
    }
}
