/*
 * Checks how WifiRequiredAppCompatActivity reacts to the state of the phone each time it opens: at
 * home with a profile it stays online, away from home or with Wi-Fi off it goes offline, and
 * without location permission or a profile it goes back to SplashActivity. setUp grants location,
 * makes the Home profile current and joins "Casa", and each test changes one of these before
 * calling resume. The last test sets the offline mode system property to "false" and puts it back
 * to "true" in finally, so later tests still run with "true".
 */
package com.lordalin.es.miwifi.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.view.View
import android.widget.TextView
import com.lordalin.es.miwifi.Home
import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.preferences.PreferencesStorage
import com.lordalin.es.miwifi.service.NetworkServicesAccess
import com.lordalin.es.miwifi.util.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WifiRequiredCheckTest {

    @Before
    fun setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        MyWifiApplication.changeCurrentProfile(Home.profile())
        Home.connect("Casa")
    }

    private fun wifiOff() {
        val wm = MyWifiApplication.getAppContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Turning Wi-Fi off through WifiManager is marked deprecated, so the warning is suppressed
        // here.
        @Suppress("DEPRECATION")
        wm.isWifiEnabled = false
    }

    /**
     * Each call builds a new activity and takes it through setup, so every call repeats the check
     * on the phone's current state.
     */
    private fun resume() = Robolectric.buildActivity(WifiRequiredAppCompatActivity::class.java).setup().get()

    @Test
    fun atHomeWithAProfileTheScreenStaysOnline() {
        val activity = resume()
        assertFalse(activity.offlineMode)
        assertNull(shadowOf(activity).nextStartedActivity)
        // a home network named with one character
        MyWifiApplication.changeCurrentProfile(Home.profile().apply { normalWifi.wifiSsid = "C" })
        Home.connect("C")
        val oneCharacter = resume()
        assertFalse(oneCharacter.offlineMode)
        assertNull(shadowOf(oneCharacter).nextStartedActivity)
    }

    @Test
    fun withoutLocationPermissionBackToSplash() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = resume()
        assertTrue(activity.isFinishing)
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun withoutProfileBackToSplashInAFreshTask() {
        MyWifiApplication.changeCurrentProfile(null)
        // Clearing the current profile is enough to send the screen back to SplashActivity.
        val started = shadowOf(resume()).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, started.component!!.className)
        // The flags must be exactly CLEAR_TASK and NEW_TASK together, which starts the splash in a
        // new task with the old one cleared.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, started.flags)
        // The default passed here is true, so this assertion only passes if the extra is present
        // and set to false.
        assertFalse(started.getBooleanExtra(WifiRequiredAppCompatActivity.ARG_OFFLINE_MODE, true))
    }

    @Test
    fun awayFromHomeOrWithWifiOffTheScreenGoesOffline() {
        // Any network other than the profile's, such as "Vecino", puts the screen in offline mode.
        Home.connect("Vecino")
        assertTrue(resume().offlineMode)
        Home.connect("Casa")
        wifiOff()
        assertFalse(NetworkServicesAccess.isWifiEnabled())
        val activity = resume()
        assertTrue(activity.offlineMode)
        // With offline mode on, Wi-Fi being off starts no other screen.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun withOfflineModeOffWifiOffShowsTheWifiDisabledScreenAndTheChoiceOfRoutersTheStoredNetwork() {
        // With the property at "false", Wi-Fi being off leads to PinkWifiDisabledSplashScreen
        // instead of offline mode.
        System.setProperty(Constants.OFFLINE_MODE_PROPERTY, "false")
        try {
            PreferencesStorage.persistProfile(Home.profile())
            wifiOff()
            val disabled = shadowOf(resume()).nextStartedActivity
            assertEquals(PinkWifiDisabledSplashScreen::class.java.name, disabled.component!!.className)
            // The default here is false, so the extra must be present and true, which needs the
            // profile persisted above.
            assertTrue(disabled.getBooleanExtra("HAS_SAVED_PROFILE", false))

            val choice = Robolectric.buildActivity(MultipleRouterPairingScreen::class.java).setup().get()
            choice.findViewById<View>(R.id.btnMyNetwork).performClick()
            // The share screen is built from the intent the choice screen started, so it opens on
            // whatever that intent carries.
            val share = Robolectric.buildActivity(ShareRouterDataScreen::class.java, shadowOf(choice).nextStartedActivity).setup().get()
            assertEquals("Casa", share.findViewById<TextView>(R.id.tvWifiNameTitle).text.toString())
            assertEquals("password24", share.findViewById<TextView>(R.id.tvWifiPassTitle).text.toString())
        } finally {
            System.setProperty(Constants.OFFLINE_MODE_PROPERTY, "true")
        }
    }
}
