/*
 * Tests the app's core logic on the JVM under Robolectric, around a sample home network that Home
 * builds. Home makes the profile and fakes the phone's Wi-Fi connection by setting the WifiManager
 * shadow's connection and DHCP info. CoreTest makes a fresh Home profile current before each test.
 * Each test then drives shared singletons (the Devices instance, PreferencesStorage and the
 * current profile in MyWifiApplication) and checks device filtering, stored user names, SSID and
 * password rules, the profile store, and what the app derives from the faked connection.
 */
package com.lordalin.es.miwifi

import android.content.Context
import android.net.DhcpInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import com.lordalin.es.miwifi.logic.Devices
import com.lordalin.es.miwifi.preferences.PreferencesStorage
import com.lordalin.es.miwifi.preferences.Profile
import com.lordalin.es.miwifi.router.models.BasePort
import com.lordalin.es.miwifi.router.models.BaseWifi
import com.lordalin.es.miwifi.router.models.MapDeviceBuilder
import com.lordalin.es.miwifi.router.models.types.ConnectionType
import com.lordalin.es.miwifi.router.models.types.DeviceType
import com.lordalin.es.miwifi.router.models.types.DeviceType.GenericDeviceType
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer
import com.lordalin.es.miwifi.service.NetworkServicesAccess
import com.lordalin.es.miwifi.service.NetworkServicesAccess.WifiConnectedTo
import com.lordalin.es.miwifi.util.PasswordUtil
import com.lordalin.es.miwifi.util.Wifi
import com.lordalin.es.miwifi.viewmodels.DeviceListByTypeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo

/** A home network as the phone sees it; shared by the core's tests. */
object Home {
    /**
     * this.bssid is needed because the parameter of the same name shadows the BaseWifi property
     * inside apply.
     */
    fun wifi(ssid: String, password: String, bssid: String) =
        BaseWifi().apply { wifiSsid = ssid; wifiPassword = password; this.bssid = bssid }

    /**
     * Both router bands share the SSID "Casa" and differ only in BSSID (…:01 for 2.4 GHz, …:02 for
     * 5 GHz). routerAddressAndWifiFromTheHost relies on this to tell the bands apart.
     */
    fun profile() = Profile(RouterManufacturer.VDSL_MITRASTAR, "routerPw").apply {
        normalWifi = wifi("Casa", "password24", "AA:BB:CC:00:00:01")
        wifi5G = wifi("Casa", "password5g", "AA:BB:CC:00:00:02")
        // The single base port is online, so profileStoredAndReadBackWithItsBasePorts expects
        // exactly one entry in onlineBasePortList and isAnyAmpliConnected to be true.
        basePortList.add(BasePort().apply {
            id = 1; ip = "127.0.0.2"; password = "bpPw"; routerManufacturer = RouterManufacturer.AMPLI_MITRASTAR_V2
            isOnline = true; normalWifi = wifi("Casa_BP", "bpwifi24", "AA:BB:CC:00:00:03"); wifiPlus = wifi("Casa_BP5", "bpwifi5g", "")
        })
    }

    /** The phone on [ssid] at [bssid], 5180 MHz, gateway 127.0.0.1 from DHCP. */
    fun connect(ssid: String?, bssid: String = "aa:bb:cc:00:00:02") {
        // Uses the Wi-Fi service of the application context; the following lines set its shadow.
        val wm = MyWifiApplication.getAppContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
        // A blank WifiInfo; with a null ssid it stays unset, and routerAddressAndWifiFromTheHost
        // then expects getCurrentWifiInformation to return null.
        val info: WifiInfo = ShadowWifiInfo.newInstance()
        if (ssid != null) {
            // The default BSSID is lowercase while the profile stores it uppercase; the test still
            // expects it to be recognised as the 5 GHz band.
            shadowOf(info).setSSID(ssid); shadowOf(info).setBSSID(bssid)
            // 5180 MHz is channel 36 in the usual 5 GHz numbering, the value
            // routerAddressAndWifiFromTheHost expects from channelFromAndroidApi.
            shadowOf(info).setNetworkId(1); shadowOf(info).setFrequency(5180)
        }
        shadowOf(wm).setConnectionInfo(info)
        // Set on every call, including a null ssid, so the gateway stays readable even when no
        // network is given.
        shadowOf(wm).setDhcpInfo(DhcpInfo().apply { gateway = 0x0100007f })
    }
}

/**
 * Runs under Robolectric so WifiManager, shared preferences and the other Android classes work in
 * a plain JVM test.
 */
@RunWith(RobolectricTestRunner::class)
class CoreTest {

    private lateinit var profile: Profile

    @Before
    fun setUp() {
        // A new profile for every test, so one test's changes to Wi-Fi fields, timestamps or base
        // ports do not reach the next.
        profile = Home.profile()
        // Made current first because the Devices and PreferencesStorage calls below work on the
        // current profile.
        MyWifiApplication.changeCurrentProfile(profile)
    }

    /**
     * Takes MACs in lowercase; the assertions read them back in uppercase. lastSeenTs is a fixed
     * 1.
     */
    private fun device(mac: String, type: DeviceType?, conn: ConnectionType, online: Boolean = true, blocked: Boolean = false) =
        MapDeviceBuilder.newBuilder().setMac(mac).setDeviceType(type).setConnectionType(conn)
            .setIsOnline(online).setIsBlocked(blocked).setLastSeenTs(1L).createMapDevice()

    @Test
    fun devicesFilteredByCategoryStateAndConnection() {
        // Three computer-type devices: 01 (online, Ethernet), 02 (offline, amplifier Wi-Fi) and 03
        // (blocked). 04 and 05 are a phone and a tablet, outside that category.
        Devices.getInstance().setAllDevices(arrayListOf(
            device("aa:00:00:00:00:01", DeviceType.LAPTOP, ConnectionType.ETHERNET),
            device("aa:00:00:00:00:02", DeviceType.DESKTOP, ConnectionType.AMPLIFIER_WIFI, online = false),
            device("aa:00:00:00:00:03", DeviceType.NAS, ConnectionType.WIFI, blocked = true),
            device("aa:00:00:00:00:04", DeviceType.SMARTPHONE, ConnectionType.WIFI),
            device("aa:00:00:00:00:05", DeviceType.TABLET, ConnectionType.WIFI_PLUS)))

        // connectedDevices holds both 01 and the offline 02, and only blocked devices go to
        // blockedDevices, so in this view model offline does not mean left out.
        val viewModel = DeviceListByTypeViewModel(profile, false, GenericDeviceType.COMPUTER)
        // sorted by connection type: ETHERNET before AMPLIFIER_WIFI
        assertEquals(listOf("AA:00:00:00:00:01", "AA:00:00:00:00:02"), viewModel.connectedDevices.value!!.map { it.mac })
        assertEquals(listOf("AA:00:00:00:00:03"), viewModel.blockedDevices.value!!.map { it.mac })
        val devices = Devices.getInstance()
        // With these flags only one of the three computer devices passes.
        assertEquals(1, devices.filterDevices(null, GenericDeviceType.COMPUTER, true, true, true, false).size)
        // These flags, narrowed to computers, leave only the offline 02.
        assertEquals(listOf("AA:00:00:00:00:02"),
            devices.filterDevices(null, null, false, true, false, false).filter { it.deviceType.genericDeviceType == GenericDeviceType.COMPUTER }.map { it.mac })
        // Of the two WIFI devices, 03 is blocked and 04 is online, so a count of 1 shows blocked
        // devices are not counted; the tablet counts under WIFI_PLUS instead.
        assertEquals(1, devices.getConnectedDevicesCount(ConnectionType.WIFI))
        assertEquals(1, devices.getConnectedDevicesCount(ConnectionType.ETHERNET))
        assertEquals("1", Devices.getBlockedDeviceTags(devices.getDeviceByMac("AA:00:00:00:00:03"))["BLOCKED_DEVICES"])
    }

    @Test
    fun userNamesAndTypesOutliveARefreshFromTheRouter() {
        Devices.getInstance().setAllDevices(arrayListOf(device("aa:00:00:00:00:01", DeviceType.LAPTOP, ConnectionType.WIFI)))
        // The name is set after setAllDevices and before the persist call, which stores the device
        // list as it is at that moment.
        Devices.getInstance().getDeviceByMac("aa:00:00:00:00:01").hostname = "Portátil de Ana"
        PreferencesStorage.persistStoredDevicesForCurrentProfile()

        // The same device comes back in uppercase with no type and a new connection. The name and
        // type come from the stored copy; the connection type comes from the new data.
        Devices.getInstance().setAllDevices(arrayListOf(device("AA:00:00:00:00:01", null, ConnectionType.ETHERNET)))
        val device = Devices.getInstance().getDeviceByMac("AA:00:00:00:00:01")
        assertEquals("Portátil de Ana", device.hostname)
        assertEquals(DeviceType.LAPTOP, device.deviceType)
        assertEquals(ConnectionType.ETHERNET, device.connectionType)
    }

    @Test
    fun ssidAndPasswordRulesAndStrength() {
        assertTrue(Wifi.isValidSsid("Casa de Ana"))
        assertFalse(Wifi.isValidSsid("  "))
        // Each "ñ" is two bytes in UTF-8, so 17 of them make 34 bytes, over the 32-byte SSID limit
        // of 802.11.
        assertFalse(Wifi.isValidSsid("ñ".repeat(17))) // 34 bytes
        // WPA passphrase rules: 8 to 63 ASCII characters, so 8 passes and 7 fails.
        assertTrue(Wifi.isValidPassword("12345678"))
        assertFalse(Wifi.isValidPassword("1234567"))
        // Rejected for the non-ASCII "ñ", although its length is allowed.
        assertFalse(Wifi.isValidPassword("contraseña1"))
        // 64 characters pass only as hexadecimal digits; 64 "x" fail at 401.
        assertTrue(Wifi.isValidPassword("0123456789abcdef".repeat(4)))
        assertFalse(Wifi.isValidPassword("x".repeat(64)))
        // Worked cases: 12 lowercase letters are Weak, 8 letters and digits are Good, and 12
        // mixed-case letters and digits are Strong.
        assertEquals(PasswordUtil.Strength.Weak, PasswordUtil.getStrength("abcdefghijkl"))
        assertEquals(PasswordUtil.Strength.Good, PasswordUtil.getStrength("abcd1234"))
        assertEquals(PasswordUtil.Strength.Strong, PasswordUtil.getStrength("Abcd1234efgh"))
        // Checks one random sample of 12 characters, not every possible output.
        assertTrue(Wifi.isValidPassword(Wifi.randomString(12)))
    }

    @Test
    fun profileStoredAndReadBackWithItsBasePorts() {
        // A later timestamp (2000) than the second profile's (1000), so getLastUpdatedProfile must
        // pick this one.
        profile.lastUpdateEpochTime = 2000L
        profile.normalWifi.bandSteeringBssid = "AA:BB:CC:00:00:09"
        PreferencesStorage.persistCurrentProfile()
        PreferencesStorage.persistProfile(Profile(RouterManufacturer.HGU_ASKEY, "old").apply { lastUpdateEpochTime = 1000L })

        // Two profiles stored means the second persist did not overwrite the first.
        assertEquals(2, PreferencesStorage.getNumberOfProfiles())
        val read = PreferencesStorage.getLastUpdatedProfile()!!
        assertEquals(profile.id, read.id)
        assertEquals(RouterManufacturer.VDSL_MITRASTAR, read.routerManufacturer)
        assertEquals("password5g", read.wifi5G.wifiPassword)
        assertEquals("AA:BB:CC:00:00:09", read.normalWifi.bandSteeringBssid)
        // single() fails unless exactly one online base port survives the round trip.
        val port = read.onlineBasePortList.single()
        assertEquals(listOf("127.0.0.2", "Casa_BP", "bpwifi5g"), listOf(port.ip, port.normalWifi.wifiSsid, port.wifiPlus.wifiPassword))
        assertEquals(RouterManufacturer.AMPLI_MITRASTAR_V2, port.routerManufacturer)
        assertTrue(read.isAnyAmpliConnected)
    }

    @Test
    fun routerAddressAndWifiFromTheHost() {
        // Uses the default BSSID, the 5 GHz one.
        Home.connect("Casa")
        val integration = AppRouterIntegration(profile)
        assertEquals("127.0.0.1", integration.currentGatewayIp)
        // The prefix is the first three octets of the gateway with the trailing dot.
        assertEquals("127.0.0.", integration.networkStringPrefix)
        assertEquals(36, integration.channelFromAndroidApi)
        // both bands share the SSID: the BSSID tells Wi-Fi Plus
        assertEquals(WifiConnectedTo.HGU_WIFI_PLUS, NetworkServicesAccess.getConnectedTo())
        Home.connect("Casa", "aa:bb:cc:00:00:01")
        assertEquals(WifiConnectedTo.HGU_WIFI, NetworkServicesAccess.getConnectedTo())
        // The base port's own SSID also counts as at home.
        Home.connect("Casa_BP")
        assertTrue(NetworkServicesAccess.getConnectedTo().isAtHome)
        // An SSID the profile does not know gives NONE.
        Home.connect("Vecino")
        assertEquals(WifiConnectedTo.NONE, NetworkServicesAccess.getConnectedTo())
        Home.connect(null)
        assertEquals(null, NetworkServicesAccess.getCurrentWifiInformation())
    }
}
