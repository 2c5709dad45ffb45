/*
 * Checks the tools screens: the failure diagnosis, channel optimisation, router restart and the
 * stored speed test results with their information pages. setUp grants location, makes the Home
 * profile current, joins the quoted SSID "Casa", marks the active network as validated, starts a
 * RouterStandIn and builds router access to it. Screens that call the router are awaited with
 * idleUntil, which idles the main looper and sleeps until its condition holds or 20 seconds pass.
 * A test changes the RouterState or the Wi-Fi scan results first to steer what the screens see.
 */
package com.lordalin.es.miwifi.activities

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import android.Manifest
import com.lordalin.es.miwifi.AppRouterIntegration
import com.lordalin.es.miwifi.Home
import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.preferences.PreferencesStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import routerstandin.RouterStandIn
import routerstandin.RouterState

@RunWith(RobolectricTestRunner::class)
class ToolsTest {

    private lateinit var standIn: RouterStandIn

    @Before
    fun setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        MyWifiApplication.changeCurrentProfile(Home.profile())
        // The SSID is given in double quotes, the form in which Android reports an SSID.
        Home.connect("\"Casa\"")
        // Android has checked that the Wi-Fi reaches the internet
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // Only the validated capability is added, which is the way Android marks a network that
        // reaches the internet.
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
        standIn = RouterStandIn.start(RouterState.home())
        // Router access is built after the RouterStandIn has started.
        AppRouterIntegration.buildRouterAccess(Home.profile())
    }

    @After
    fun tearDown() = standIn.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done], while the screen's router calls run on the IO threads. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(50)
        }
        assertTrue(done())
    }

    /**
     * Each call opens a new FailureDiagnosis, so a second call repeats the whole diagnosis against
     * the current RouterState.
     */
    private fun diagnose(): View {
        val root = Robolectric.buildActivity(FailureDiagnosis::class.java).setup().get().window.decorView
        val running = root.context.getString(R.string.diagnosis_running)
        // Waits until the header leaves the diagnosis_running text, which is when the diagnosis
        // has reached a result.
        idleUntil { text(root, R.id.tvHeaderBaseStatus) != running }
        return root
    }

    @Test
    fun diagnosisShowsTheLineUpAndWithTheInternetDownTheFailure() {
        val root = diagnose()
        assertEquals(root.context.getString(R.string.diagnosis_line_ok), text(root, R.id.tvHeaderBaseStatus))
        // The expected count of 3 is formatted into the diagnosis_available_ports string, and the
        // shown text must match it exactly.
        assertEquals(root.context.getString(R.string.diagnosis_available_ports, 3), text(root, R.id.availablePorts))

        // With the internet down on the router, a fresh diagnosis must report a line failure and
        // offer to repeat it.
        standIn.state.internetUp = false
        val failed = diagnose()
        assertEquals(failed.context.getString(R.string.diagnosis_line_failure), text(failed, R.id.tvHeaderBaseStatus))
        assertNotNull(failed.findViewById(R.id.btnRepeatDiagnosis))
    }

    @Test
    fun optimisationMovesTheWifiOffACrowdedChannel() {
        val wm = RuntimeEnvironment.getApplication().getSystemService(WifiManager::class.java)
        // Three neighbours on the router's channel 6, one on channel 1: channel 11 is free
        shadowOf(wm).setScanResults(listOf(2437, 2437, 2437, 2412).mapIndexed { i, frequency ->
            ScanResult().apply { BSSID = "00:00:00:00:00:0$i"; this.frequency = frequency }
        })
        val splash = Robolectric.buildActivity(OptimizationSplashScreen::class.java).setup().get()
        idleUntil { splash.isFinishing }
        val diagnosis = shadowOf(splash).nextStartedActivity
        assertEquals(FailureDiagnosis::class.java.name, diagnosis.component!!.className)
        assertTrue(diagnosis.getBooleanExtra(FailureDiagnosis.CHANNEL_CHANGED, false))
        // The router's Wi-Fi must end up on channel 11, which the diagnosis reports through its
        // CHANNEL_CHANGED extra.
        assertEquals(11, standIn.state.wifi.channel)
    }

    @Test
    fun restartRouterReachesTheRouter() {
        val tools = Robolectric.buildActivity(MyToolsBrazil::class.java).setup().get()
        idle()
        (tools.findViewById<View>(R.id.tv_tools_restart_title).parent as View).performClick()
        // Exactly one reboot must be counted on the router.
        idleUntil { standIn.state.reboots == 1 }
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun storedResultsOnBothTabsAndAnInformationPagePerTopic() {
        // Results are stored before the screen opens, so both tabs show them without any test
        // being run.
        mapOf("Jitter" to "3", "Ping" to "12", "SpeedDown" to "95.2", "SpeedUp" to "40.1", "RSSI" to "-58")
            .forEach { (key, value) -> PreferencesStorage.setPerformanceTestResult(key, value) }
        Home.connect("Casa")
        val results = Robolectric.buildActivity(PerformanceResults::class.java).setup().get()
        idle()
        val root = results.window.decorView
        assertEquals("95.2", text(root, R.id.tv_download_value))
        assertEquals("40.1", text(root, R.id.tv_upload_value))
        assertEquals(results.getString(R.string.performance_coverage_optimal), text(root, R.id.tv_coverage_value))

        // The second page of the ViewPager2 holds RSSI, jitter, ping and the Wi-Fi details.
        root.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        idle()
        // Stored raw values are shown with their units added, for example "-58" becomes "-58 dBm"
        // and "3" becomes "3 ms".
        assertEquals("-58 dBm", text(root, R.id.tv_rssi_value))
        assertEquals("3 ms", text(root, R.id.tv_jitter_value))
        assertEquals("12 ms", text(root, R.id.tv_ping_value))
        assertEquals("Casa", text(root, R.id.tv_wifi_name))
        assertEquals("5 GHz", text(root, R.id.tv_band_value))
        assertEquals("36", text(root, R.id.tv_channel_value))
        root.findViewById<View>(R.id.rssi_info_button).performClick()
        val opened = shadowOf(results).nextStartedActivity
        assertEquals(PerformanceInformationScreen::class.java.name, opened.component!!.className)
        // The info button passes its topic to PerformanceInformationScreen in HEADER_EXTRA.
        assertEquals("RSSI", opened.getStringExtra("HEADER_EXTRA"))

        // Each topic key maps to the title its page must show.
        val titles = mapOf("WiFiType" to R.string.wifi_band_information_title, "SpeedDown" to R.string.wifi_speed_title,
            "ChannelFaq" to R.string.wifi_channel, "RSSI" to R.string.detail_rssi_title, "Ping" to R.string.detail_ping_title,
            "Jitter" to R.string.detail_jitter_title, "Coverage" to R.string.wifi_signal_title)
        for ((topic, title) in titles) {
            val page = Robolectric.buildActivity(PerformanceInformationScreen::class.java,
                Intent(results, PerformanceInformationScreen::class.java).putExtra("HEADER_EXTRA", topic)).setup().get()
            idle()
            assertEquals(page.getString(title), text(page.window.decorView, R.id.information_title))
            if (topic == "WiFiType") {
                // Only the WiFiType page is checked for the two entries in its band list.
                assertEquals(2, page.findViewById<RecyclerView>(R.id.wifi_plus_band_info_rv).adapter!!.itemCount)
            }
        }
    }
}
