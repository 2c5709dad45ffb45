package com.lordalin.es.miwifi.service

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.router.exceptions.TooManyFailsException
import com.lordalin.es.miwifi.router.models.MapDevice
import java.net.InetAddress

/**
 * The phone's Wi-Fi and network, through Android's WifiManager and ConnectivityManager: where the
 * phone is connected, the router's address (the Wi-Fi's gateway) and the waits and reconnections
 * around a change of the Wi-Fi's name or password.
 */
object NetworkServicesAccess {

    private const val POLL_MS = 500L

    enum class WifiConnectedTo(val isAtHome: Boolean) {
        HGU_WIFI(true), HGU_WIFI_PLUS(true), BASE_PORT_WIFI(true), NONE(false)
    }

    private val context: Context get() = MyWifiApplication.getAppContext()
    private val wifiManager: WifiManager
        get() = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /** The SSID the phone is connected to, without quotes; null when not connected. */
    @JvmStatic
    fun connectedSsid(): String? = wifiManager.connectionInfo
        ?.takeIf { wifiManager.isWifiEnabled && it.networkId != -1 && it.ssid != WifiManager.UNKNOWN_SSID }
        ?.ssid?.removeSurrounding("\"")

    private fun ipToString(ip: Int) = "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}.${ip shr 24 and 0xff}"

    /** Polls [done] until it holds or [timeoutMs] passes. */
    private fun waitFor(timeoutMs: Long, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(POLL_MS)
        }
        return true
    }

    @JvmStatic
    fun isWifiEnabled(): Boolean = wifiManager.isWifiEnabled

    /** The WifiManager while the phone is on a Wi-Fi, else null. */
    @JvmStatic
    fun getCurrentWifiInformation(): WifiManager? = if (connectedSsid() != null) wifiManager else null

    @JvmStatic
    fun getCurrentWifiConfiguration(wm: WifiManager): WifiConfiguration? =
        wm.configuredNetworks?.firstOrNull { it.networkId == wm.connectionInfo?.networkId }

    @JvmStatic
    fun isWifiConnected(ctx: Context): Boolean {
        val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.isConnected == true
    }

    /** True when the phone's default network is a Wi-Fi. */
    @JvmStatic
    fun hasWifiNetworkCapabilities(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.getNetworkCapabilities(cm.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
    }

    /** Which of the current profile's networks the phone is on, by SSID (BSSID when both bands share it). */
    @JvmStatic
    fun getConnectedTo(): WifiConnectedTo {
        val profile = MyWifiApplication.getCurrentProfile() ?: return WifiConnectedTo.NONE
        val ssid = connectedSsid() ?: return WifiConnectedTo.NONE
        val onNormal = ssid.equals(profile.normalWifi.wifiSsid, true)
        return when {
            ssid.equals(profile.wifi5G.wifiSsid, true) && (!onNormal ||
                wifiManager.connectionInfo.bssid.equals(profile.wifi5G.bssid, true)) -> WifiConnectedTo.HGU_WIFI_PLUS
            onNormal -> WifiConnectedTo.HGU_WIFI
            profile.basePortList.any {
                ssid.equals(it.normalWifi?.wifiSsid, true) || ssid.equals(it.wifiPlus?.wifiSsid, true)
            } -> WifiConnectedTo.BASE_PORT_WIFI
            else -> WifiConnectedTo.NONE
        }
    }

    /** The router's address: the gateway the Wi-Fi's DHCP gave the phone. */
    @JvmStatic
    fun getCurrentGatewayIp(): String = ipToString(wifiManager.dhcpInfo.gateway)

    @JvmStatic
    fun getThisDeviceMac(): String = MapDevice.trimMac(wifiManager.connectionInfo.macAddress)

    @JvmStatic
    fun isThisDevice(mac: String?, ip: String?): Boolean =
        MapDevice.trimMac(mac) == getThisDeviceMac() || ip == ipToString(wifiManager.connectionInfo.ipAddress)

    /** A random (private) MAC has the locally administered bit of its first byte set. */
    @JvmStatic
    fun guessRandomMac(mac: String?): Boolean =
        mac != null && mac.length >= 2 && (mac.substring(0, 2).toIntOrNull(16) ?: 0) and 0x02 != 0

    @JvmStatic
    fun isMachineAlive(ip: String): Boolean =
        try { InetAddress.getByName(ip).isReachable(1000) } catch (e: Exception) { false }

    /** Pings the gateway in the background for a while, so that the phone sees it come back. */
    @JvmStatic
    fun backgroundPingGateway() {
        val gateway = getCurrentGatewayIp()
        Thread { repeat(20) { if (!isMachineAlive(gateway)) Thread.sleep(POLL_MS) } }.start()
    }

    @Throws(WifiNotFoundException::class)
    @JvmStatic
    fun waitUntilConnectedAnywhere() {
        if (!waitFor(30000) { connectedSsid() != null }) throw WifiNotFoundException(WifiConnectedTo.NONE)
    }

    /** True when the phone left its Wi-Fi within 15 s. */
    @JvmStatic
    fun waitConnectionLost(): Boolean = waitFor(15000) { connectedSsid() == null }

    @Throws(WifiNotFoundException::class)
    @JvmStatic
    fun waitNetworkVisible(wm: WifiManager, ssid: String) {
        val visible = waitFor(30000) {
            ssid.equals(connectedSsid(), true) ||
                run { wm.startScan(); wm.scanResults.any { it.SSID.removeSurrounding("\"") == ssid } }
        }
        if (!visible) throw WifiNotFoundException(getConnectedTo())
    }

    @Throws(WifiNotFoundException::class)
    @JvmStatic
    fun ensureConnected(ssid: String) = ensureConnected(ssid, 30000)

    @Throws(WifiNotFoundException::class)
    @JvmStatic
    fun ensureConnected(ssid: String, timeoutMs: Int) {
        if (ssid.equals(connectedSsid(), true)) return
        tryReconect(context, ssid)
        if (!waitFor(timeoutMs.toLong()) { ssid.equals(connectedSsid(), true) }) {
            throw WifiNotFoundException(getConnectedTo())
        }
    }

    @Throws(WifiNotFoundException::class)
    @JvmStatic
    fun ensureConnected(ctx: Context?, ssid: String, password: String) {
        if (ssid.equals(connectedSsid(), true)) return
        connectToSsid(ssid, password)
        ensureConnected(ssid)
    }

    /** Asks the phone to join [ssid]: its saved network before Android 10. */
    @JvmStatic
    fun tryReconect(ctx: Context, ssid: String) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            savedNetworkId(ssid)?.let { wifiManager.enableNetwork(it, true) }
        }
        wifiManager.reconnect()
    }

    @Suppress("DEPRECATION")
    private fun savedNetworkId(ssid: String): Int? =
        wifiManager.configuredNetworks?.firstOrNull { it.SSID == "\"$ssid\"" }?.networkId

    private fun wpaConfiguration(ssid: String, password: String) = WifiConfiguration().apply {
        SSID = "\"$ssid\""
        preSharedKey = "\"$password\""
    }

    private fun suggestion(ssid: String, password: String) =
        WifiNetworkSuggestion.Builder().setSsid(ssid).setWpa2Passphrase(password).build()

    /**
     * Saves the renamed network. True when the app can't save networks (Android 10 on), so the
     * phone must be brought back through a suggestion or by the user.
     */
    @Throws(WifiNotFoundException::class)
    @JvmStatic
    fun changeCurrentSSID(ssid: String, password: String): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return true
        return wifiManager.addNetwork(wpaConfiguration(ssid, password)) == -1
    }

    @Throws(WifiNotFoundException::class)
    @JvmStatic
    fun connectToSsid(ssid: String, password: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val status = wifiManager.addNetworkSuggestions(listOf(suggestion(ssid, password)))
            if (status != WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS &&
                status != WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_ADD_DUPLICATE) {
                throw WifiNotFoundException(getConnectedTo())
            }
            return
        }
        val id = savedNetworkId(ssid) ?: wifiManager.addNetwork(wpaConfiguration(ssid, password))
        if (id == -1 || !wifiManager.enableNetwork(id, true)) throw WifiNotFoundException(getConnectedTo())
        wifiManager.reconnect()
    }

    /** Puts the new password in the saved network (before Android 10); false when it can't. */
    @JvmStatic
    fun changeCurrentPassword(wm: WifiManager, cfg: WifiConfiguration?, pwd: String): Boolean {
        if (cfg == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return false
        cfg.preSharedKey = "\"$pwd\""
        val id = wm.updateNetwork(cfg)
        return id != -1 && wm.enableNetwork(id, true)
    }

    /** Replaces the app's suggestion for [ssid] by one with [password]; true when it is in place. */
    @JvmStatic
    fun removeNetworkSuggestion(ssid: String, password: String): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            wifiManager.removeNetworkSuggestions(wifiManager.networkSuggestions.filter { it.ssid == ssid })
        } else {
            // Android 10 can't list the app's suggestions: an equal one (same SSID, any passphrase)
            // removes the old
            wifiManager.removeNetworkSuggestions(listOf(suggestion(ssid, password)))
        }
        return wifiManager.addNetworkSuggestions(listOf(suggestion(ssid, password))) ==
            WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS
    }

    /**
     * Waits until the router answers on [ssid]: WifiNotFoundException when the phone is on another
     * network, TooManyFailsException when the gateway stays silent for [timeoutMs].
     */
    @Throws(WifiNotFoundException::class, TooManyFailsException::class)
    @JvmStatic
    fun waitGatewayAlive(ctx: Context, ssid: String, timeoutMs: Int) {
        val alive = waitFor(timeoutMs.toLong()) {
            if (!ssid.equals(connectedSsid(), true)) throw WifiNotFoundException(getConnectedTo())
            isMachineAlive(getCurrentGatewayIp())
        }
        if (!alive) throw TooManyFailsException()
    }
}
