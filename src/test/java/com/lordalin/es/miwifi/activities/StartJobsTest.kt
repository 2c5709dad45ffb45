/*
 * Checks the start of the app: the launcher and pairing screen, the map, the tools screen and
 * offline mode, each against a RouterStandIn started in setUp with the phone joined to its main
 * Wi-Fi. Screens opens activities and moves from one to the next, and Screens.waitUntil waits for
 * results that do not appear at once. A test chooses the path through what it stores first: no
 * profile leads to pairing, a profile for this router leads to the map, a profile for another
 * network leads to the choice of routers. Asserted counts come from the RouterState, so they
 * follow whatever home() contains.
 */
package com.lordalin.es.miwifi.activities

import android.Manifest
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import com.lordalin.es.miwifi.Home
import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.Screens
import com.lordalin.es.miwifi.activities.webview.TermsAndConditionsPairingWebView
import com.lordalin.es.miwifi.logic.Devices
import com.lordalin.es.miwifi.preferences.PreferencesStorage
import com.lordalin.es.miwifi.router.models.MapDeviceBuilder
import com.lordalin.es.miwifi.router.models.types.ConnectionType
import com.lordalin.es.miwifi.router.models.types.DeviceType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import routerstandin.RouterStandIn
import routerstandin.RouterState

@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    private lateinit var router: RouterStandIn

    @Before
    fun setUp() {
        router = RouterStandIn.start(RouterState.home())
        // The phone is connected with the SSID and BSSID of the router's own main Wi-Fi, so the
        // stored profiles below can be compared with it.
        Home.connect(router.state.wifi.ssid, router.state.wifi.bssid)
    }

    @After
    fun tearDown() = router.stop()

    @Test
    fun wrongPasswordShowsTheDialogAndStoresNothing_termsOpenTheirPage() {
        // The pairing screen is the one Screens.next reaches after the launch.
        val pairing = Screens.launch().let { Screens.next(it) }
        // Putting "not" in front of the real password makes sure the entry can never match.
        pairing.findViewById<EditText>(R.id.editTextPairing).setText("not" + router.state.password)
        pairing.findViewById<View>(R.id.btnPairingDone).performClick()
        Screens.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(Screens.shows(ShadowDialog.getLatestDialog().window!!.decorView).contains(pairing.getString(R.string.pairing_wrong_password_title)))
        // A wrong password must store no profile and open no further screen.
        assertEquals(0, PreferencesStorage.getNumberOfProfiles())
        assertEquals(null, shadowOf(pairing).nextStartedActivity)

        pairing.findViewById<View>(R.id.terms).performClick()
        val terms = Screens.next(pairing)
        assertEquals(TermsAndConditionsPairingWebView::class.java, terms.javaClass)
        // the page is loaded by the main thread
        Screens.waitUntil { shadowOf(terms.findViewById<WebView>(R.id.webview)).lastLoadedUrl != null }
        // The loaded page is whatever URL the intent's ABOUT_URL extra carries, so the assertion
        // holds for any URL.
        assertEquals(terms.intent.getStringExtra("ABOUT_URL"), shadowOf(terms.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun theLauncherAsksForLocation_grantedMyToolsOpensFromTheDrawer_refusedThePermissionScreenShows() {
        // Launching with location granted and pairing with the router's real password leads on to
        // the map.
        val pairing = Screens.next(Screens.launch(grantLocation = true))
        pairing.findViewById<EditText>(R.id.editTextPairing).setText(router.state.password)
        pairing.findViewById<View>(R.id.btnPairingDone).performClick()
        val map = Screens.next(pairing)
        map.findViewById<View>(R.id.menuButtonTop).performClick()
        map.findViewById<View>(R.id.menuMyTools).performClick()
        val tools = Screens.next(map)
        assertEquals(MyToolsBrazil::class.java, tools.javaClass)
        // The tools screen must stay open and start nothing further.
        assertFalse(tools.isFinishing)
        assertEquals(null, shadowOf(tools).nextStartedActivity)

        // The permission is denied before the second launch, so this launch runs without location
        // and should end on PinkPermissionSplashScreen.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val refused = Screens.next(Screens.launch(grantLocation = false))
        assertEquals(PinkPermissionSplashScreen::class.java, refused.javaClass)
        assertTrue(Screens.shows(refused.window.decorView).contains(refused.getString(R.string.permission_location_not_granted)))
    }

    @Test
    fun withAStoredProfileTheLauncherOpensTheMapOfRouterAndBasePort() {
        // Storing a profile for this router lets the launcher skip pairing.
        PreferencesStorage.persistProfile(Home.profile())
        val map = Screens.next(Screens.launch())
        assertEquals(ConnectedMapMainLanding::class.java, map.javaClass)
        Screens.waitUntil { Screens.text(map, R.id.tvMapState) == map.getString(R.string.map_state_online) }
        // The expected count adds the router's devices to the base port's stations.
        val all = router.state.devices.size + router.state.basePort.stations.size
        assertEquals(all.toString(), Screens.text(map, R.id.otherCount))
        assertEquals("1", Screens.text(map, R.id.repeaterCount))

        // after a change of the Wi-Fi's name or password the map reads the router again
        router.state.devices.add(RouterState.Device("tv", "127.0.0.13", "10:00:00:00:00:04", "ETHERNET"))
        // Without the flag, a pause and resume would not make the map read the router again, and
        // the new device would never appear.
        ConnectedMapMainLanding.recentlyChangedSSIDorPass = true
        Screens.controllers[map]!!.pause().resume()
        // The count must rise by exactly one, for the single device added above.
        Screens.waitUntil { Screens.text(map, R.id.otherCount) == (all + 1).toString() }
    }

    @Test
    fun aStoredProfileOfAnotherRouterLeadsToTheChoiceOfRouters() {
        // The stored profile names a network "Oficina", which does not match the router the phone
        // is on, so the launcher leads to MultipleRouterPairingScreen.
        PreferencesStorage.persistProfile(Home.profile().apply { normalWifi.wifiSsid = "Oficina"; wifi5G.wifiSsid = "Oficina" })
        val pairing = Screens.next(Screens.launch())
        assertEquals(MultipleRouterPairingScreen::class.java, Screens.next(pairing).javaClass)
    }

    @Test
    fun offlineModeShowsTheStoredDevicesWithoutCallingTheRouter() {
        MyWifiApplication.changeCurrentProfile(Home.profile())
        PreferencesStorage.persistCurrentProfile()
        // One online smartphone is stored for the profile and the list in memory is then emptied,
        // so the count of 1 on the map can only come from storage.
        Devices.getInstance().setAllDevices(arrayListOf(
            MapDeviceBuilder.newBuilder().setMac("aa:00:00:00:00:01").setDeviceType(DeviceType.SMARTPHONE)
                .setConnectionType(ConnectionType.WIFI).setIsOnline(true).createMapDevice()))
        PreferencesStorage.persistStoredDevicesForCurrentProfile()
        Devices.getInstance().setAllDevices(arrayListOf())

        val map = Screens.start(Intent(RuntimeEnvironment.getApplication(), ConnectedMapMainLanding::class.java)
            .putExtra("arg_offline_mode", true))
        assertEquals(map.getString(R.string.map_state_offline), Screens.text(map, R.id.tvMapState))
        assertEquals("1", Screens.text(map, R.id.phoneCount))
        assertEquals(View.GONE, map.findViewById<View>(R.id.refresh_button).visibility)
        // the menu in the drawer leaves out what needs the router
        Screens.waitUntil { map.findViewById<View>(R.id.menuMyTools).visibility == View.GONE }
        // and its categories too
        map.findViewById<View>(R.id.btn_map_phone).performClick()
        assertTrue((Screens.next(map) as DeviceListByType).offlineMode)
        // No login was counted on the router, which shows the offline map never called it.
        assertEquals(0, router.state.logins)
    }
}
