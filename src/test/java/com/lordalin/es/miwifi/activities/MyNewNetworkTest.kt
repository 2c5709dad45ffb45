/*
 * Drives the MyNewNetwork screen and its neighbouring screens under Robolectric against a
 * RouterStandIn started afresh for each test, and checks that every edit lands both in the
 * RouterState and in the profile PreferencesStorage hands back. setUp makes the Home profile
 * current, joins the phone to Casa_BP, marks the active network as Wi-Fi, then copies the router's
 * Wi-Fi settings into the profile and persists it, so each screen opens on data that already
 * matches the router. An edit goes through change, which taps a row and fills its dialog, and then
 * through idleUntil, which pumps the main looper until router and storage agree. Each change is
 * awaited before the next one starts.
 */
package com.lordalin.es.miwifi.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.lordalin.es.miwifi.AppRouterIntegration
import com.lordalin.es.miwifi.Home
import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.preferences.PreferencesStorage
import com.lordalin.es.miwifi.preferences.Profile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo
import routerstandin.RouterStandIn
import routerstandin.RouterState

/** My networks through the screen, against the router stand-in; the phone is on the base port's Wi-Fi. */
@RunWith(RobolectricTestRunner::class)
class MyNewNetworkTest {

    /**
     * Started in setUp and stopped in tearDown, so no test sees another's router changes.
     */
    private lateinit var standIn: RouterStandIn
    /**
     * Read straight from the RouterStandIn, so the assertions see what the screen wrote to the
     * router.
     */
    private lateinit var router: RouterState
    private lateinit var profile: Profile

    @Before
    fun setUp() {
        // Location is granted before any screen opens; WifiRequiredCheckTest shows that without it
        // the screen finishes and goes back to SplashActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        standIn = RouterStandIn.start(RouterState.home())
        router = standIn.state
        profile = Home.profile()
        MyWifiApplication.changeCurrentProfile(profile)
        Home.connect("Casa_BP", "aa:bb:cc:00:00:03")
        // Marking the active network as Wi-Fi is part of the state every screen in these tests
        // opens on.
        val cm = MyWifiApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        // the profile as pairing stores it: the Wi-Fi settings read from the router
        val wifi = AppRouterIntegration.buildRouterAccess(profile).bothBaseWifiConfiguration
        // Without these two copies the stored profile's Wi-Fi blocks would not hold the router's
        // current names and passwords, and the later comparisons with stored() would start from
        // other values.
        profile.normalWifi = wifi.baseWifi
        profile.wifi5G = wifi.baseWifi5G
        // The profile is persisted here because stored() reads the last updated profile from
        // storage, not the object in memory.
        PreferencesStorage.persistCurrentProfile()
    }

    @After
    fun tearDown() = standIn.stop()

    private fun open() = Robolectric.buildActivity(MyNewNetwork::class.java).setup().get()

    /** Runs the main looper until [done] holds and the change's wait dialog has closed. */
    private fun idleUntil(condition: () -> Boolean) {
        // A null latest dialog counts as closed, because null?.isShowing is null and null != true
        // holds.
        val done = { condition() && ShadowDialog.getLatestDialog()?.isShowing != true }
        // After a 20 second deadline the loop stops and the assertion below fails the test, so a
        // change that never arrives cannot hang the run.
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            // The sleep hands time to work outside the main thread before the looper runs again.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(done())
    }

    /** Taps [row] of the screen, types [value] in the dialog it opens and accepts. */
    private fun change(screen: MyNewNetwork, row: Int, field: Int, value: String) {
        screen.findViewById<View>(row).performClick()
        // The looper is idled so the dialog opened by the click exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(field).setText(value)
        // The accept click only starts the change; callers wait for its result with idleUntil.
        dialog.findViewById<Button>(R.id.btnAccept).performClick()
    }

    /**
     * Reads the last updated profile from storage each time it is called, so every idleUntil check
     * polls fresh data; !! fails the test if nothing has been stored.
     */
    private fun stored() = PreferencesStorage.getLastUpdatedProfile()!!

    @Test
    fun namesPasswordsAndGuestChangeOnTheRouterAndInTheStoredProfile() {
        val screen = open()
        change(screen, R.id.rlWifiName, R.id.editTextName, "CasaNueva")
        idleUntil { router.wifi.ssid == "CasaNueva" && stored().normalWifi.wifiSsid == "CasaNueva" }
        change(screen, R.id.rlWifiPwd, R.id.editTextPassword, "nueva24clave")
        idleUntil { router.wifi.password == "nueva24clave" && stored().normalWifi.wifiPassword == "nueva24clave" }
        // A password change also opens WifiPasswordChangedGreenSplashScreen.
        assertEquals(WifiPasswordChangedGreenSplashScreen::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        change(screen, R.id.rlWifiPlusName, R.id.editTextName, "CasaPlus")
        idleUntil { router.wifiPlus.ssid == "CasaPlus" && stored().wifi5G.wifiSsid == "CasaPlus" }
        change(screen, R.id.rlWifiPlusPwd, R.id.editTextPassword, "nueva5gclave")
        idleUntil { router.wifiPlus.password == "nueva5gclave" && stored().wifi5G.wifiPassword == "nueva5gclave" }

        // the first enable names the guest network after the main one
        screen.findViewById<SwitchCompat>(R.id.guestWifiSwitch).performClick()
        // The expected guest name is derived from the main network's new name: "CasaNueva"
        // followed by the guest_acronym string.
        val guestName = "CasaNueva" + screen.getString(R.string.guest_acronym)
        idleUntil { router.guestOn && router.guestSsid == guestName && stored().normalWifi.isWifiGuestOn }
        assertEquals(guestName, stored().normalWifi.wifiGuestSsid)
        change(screen, R.id.rlGuestWifiName, R.id.editTextName, "Visitas")
        idleUntil { router.guestSsid == "Visitas" && stored().normalWifi.wifiGuestSsid == "Visitas" }
        change(screen, R.id.rlGuestWifiPwd, R.id.editText, "visitas123")
        idleUntil { router.guestPassword == "visitas123" && stored().normalWifi.wifiGuestPassword == "visitas123" }
        // A second tap on the same switch turns the guest network off again, on the router and in
        // storage.
        screen.findViewById<SwitchCompat>(R.id.guestWifiSwitch).performClick()
        idleUntil { !router.guestOn && !stored().normalWifi.isWifiGuestOn }
    }

    @Test
    fun aPhoneThatReportsNoBssidOpensTheScreenAndChangesTheName() {
        // The stored band-steering BSSID differs from the one setUp connected with, and the
        // connection info set below holds only an SSID and a network id, so the screen gets no
        // BSSID to match.
        profile.normalWifi.bandSteeringBssid = "AA:BB:CC:00:00:09"
        val wm = MyWifiApplication.getAppContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wm).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("Casa_BP"); shadowOf(it).setNetworkId(1) })
        val screen = open()
        change(screen, R.id.rlWifiName, R.id.editTextName, "CasaNueva")
        idleUntil { router.wifi.ssid == "CasaNueva" && stored().normalWifi.wifiSsid == "CasaNueva" }
    }

    @Test
    fun anInvalidNameOpensTheValidationScreenAndChangesNothing() {
        val screen = open()
        // A name of three spaces is expected to be rejected before anything is sent.
        change(screen, R.id.rlWifiName, R.id.editTextName, "   ")
        assertEquals(PinkSSIDorPasswordValidationFail::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // The sleep and idle give any change that had been sent time to land, so the unchanged
        // values below prove nothing was written.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Casa", router.wifi.ssid)
        assertEquals("Casa", stored().normalWifi.wifiSsid)
    }

    @Test
    fun sharingSendsATextWithNameAndPassword() {
        val screen = open()
        screen.findViewById<View>(R.id.ivWifiTitle).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RadioButton>(R.id.rbSendCredentials).isChecked = true
        dialog.findViewById<Button>(R.id.btnOK).performClick()
        val sent = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        // The shared text joins the network name and password from the stored profile into one
        // Spanish sentence.
        assertEquals("Red WiFi: Casa Contraseña: password24", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun shareRouterDataShowsTheStoredProfileReadOnly() {
        MyWifiApplication.changeCurrentProfile(null)
        val screen = Robolectric.buildActivity(ShareRouterDataScreen::class.java).setup().get()
        assertEquals("Casa", screen.findViewById<TextView>(R.id.tvWifiNameTitle).text.toString())
        assertEquals(profile.id, MyWifiApplication.getCurrentProfile()!!.id)
        // The screen is read-only: both edit icons are invisible, and tapping the name row opens
        // no dialog.
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.ivEditNameGray).visibility)
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.ivEditPassGray).visibility)
        screen.findViewById<View>(R.id.rlWifiName).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowDialog.getLatestDialog())
    }

    /** The texts that [view] shows on screen. */
    private fun shownTexts(view: View): List<String> = when {
        // A view that is not shown is skipped with all its children, so text in hidden parts never
        // counts.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        // Groups are walked depth first, so texts come back in child order.
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theWifiTypesScreenExplainsWifiPlusAndClosesByItsArrow() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WiFiTypesExplanationScreen::class.java)
            .putExtra("CALLER_ACTIVITY", "WiFiPlusFaq")
        val screen = Robolectric.buildActivity(WiFiTypesExplanationScreen::class.java, intent).setup().get()
        val wifiPlus = shownTexts(screen.findViewById(R.id.rlWifiPlusContent))
        assertTrue(wifiPlus.contains(screen.getString(R.string.wifi_explanation_wifi_plus_header)))
        assertTrue(wifiPlus.contains(screen.getString(R.string.wifi_explanation_wifi_plus_text)))
        screen.findViewById<View>(R.id.backButton).performClick()
        assertTrue(screen.isFinishing)
    }
}
