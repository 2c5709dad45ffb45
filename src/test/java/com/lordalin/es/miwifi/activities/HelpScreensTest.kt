/*
 * Tests the help, tip, about, security and tutorial screens under Robolectric. The flavor system
 * property decides the terms address and the security layout: some tests set it, and each test's
 * initial value is restored after it. setUp grants location, makes the Home profile current and
 * fakes the phone on "Casa". next removes the intent a screen started from the shadow's queue, so
 * the next screen can be built from it or its target checked.
 */
package com.lordalin.es.miwifi.activities

import android.Manifest
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lordalin.es.miwifi.Home
import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.activities.webview.CustomWebView
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HelpScreensTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Read when the test instance is built, so it holds the value from before the test.
     */
    private val flavor = System.getProperty("miwifi.flavor")

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        MyWifiApplication.changeCurrentProfile(Home.profile())
        // In quotes, as WifiInfo reports UTF-8 SSIDs.
        Home.connect("\"Casa\"")
    }

    @After
    fun restoreFlavor() {
        System.setProperty("miwifi.flavor", flavor)
    }

    private fun next(activity: android.app.Activity): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun eachTipOpensWithItsTitleAndContentList() {
        // In row order: the eight Wi-Fi tips, then the three router tips, the order in which the
        // two lists are flattened below.
        val titles = listOf(R.string.wifi_interference_cause_tip1_title, R.string.wifi_router_best_place_tip2_title,
            R.string.wifi_interference_tip3_title, R.string.wifi_devices_tip4_title, R.string.wifi_repeater_tip5_title,
            R.string.wifi_many_devices_tip6_title, R.string.wifi_differences_tip7_title, R.string.wifi_optimization_tip8_title,
            R.string.router_care_wire_tip1_title, R.string.router_care_tip2_title, R.string.router_plug_wire_tip3_title)
        // First content items only for the tips with content (indices 0, 1, 2, 3 and 8), the same
        // indices where sizes is above 0.
        val firstItems = mapOf(0 to R.string.wifi_interference_cause_tip1_content1, 1 to R.string.wifi_router_best_place_tip2_content1,
            2 to R.string.wifi_interference_tip3_content1, 3 to R.string.wifi_devices_tip4_content1, 8 to R.string.router_care_wire_tip1_content1)
        // Expected number of content items per tip. A 0 skips the content checks, and with them
        // the non-null assertion on firstItems.
        val sizes = listOf(6, 3, 8, 3, 0, 0, 0, 0, 3, 0, 0)
        // visible() attaches the screen so the tip lists lay out and
        // findViewHolderForAdapterPosition returns rows.
        val help = Robolectric.buildActivity(WiFiHelp::class.java).setup().visible().get()
        val rows = listOf(R.id.rv_wifi_tips, R.id.rv_router_tips).flatMap { id ->
            val rv = help.findViewById<RecyclerView>(id)
            (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
        }
        // 8 Wi-Fi tips plus 3 router tips.
        assertEquals(11, rows.size)
        rows.forEachIndexed { i, row ->
            row.performClick()
            // Each row click queues one intent, taken here before the next row is clicked.
            val tip = Robolectric.buildActivity(WiFiTipScreen::class.java, next(help)).setup().get()
            assertEquals(app.getString(titles[i]), tip.findViewById<TextView>(R.id.tvTipTitle).text.toString())
            val content = tip.findViewById<RecyclerView>(R.id.rv_tip_content)
            assertEquals(sizes[i], content.adapter!!.itemCount)
            if (sizes[i] > 0) {
                assertEquals(View.VISIBLE, content.visibility)
                // Laid out so that position 0 has a view holder to read.
                content.measure(0, 0); content.layout(0, 0, 1000, 4000)
                val first = content.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.results_text)
                assertEquals(app.getString(firstItems[i]!!), first.text.toString())
            }
        }
    }

    @Test
    fun dislikeShowsSpanishThanksAndTip8OpensTheDiagnosis() {
        val tip = Robolectric.buildActivity(WiFiTipScreen::class.java,
            Intent(app, WiFiTipScreen::class.java).putExtra("HEADER_EXTRA", "8")).setup().get()
        tip.findViewById<View>(R.id.imgDislike).performClick()
        assertEquals(app.getString(R.string.negative_feedback_message), ShadowToast.getTextOfLatestToast())
        tip.findViewById<View>(R.id.doDiagnosis).performClick()
        assertEquals(FailureDiagnosis::class.java.name, next(tip).component!!.className)
    }

    @Test
    fun aboutOpensTheTermsWebViewWithTheFlavoursAddress() {
        // Set before the screen is built; restoreFlavor puts the old value back.
        System.setProperty("miwifi.flavor", "PERU")
        val about = Robolectric.buildActivity(AboutMyApp::class.java).setup().get()
        about.findViewById<View>(R.id.tvTermsConditions).performClick()
        val intent = next(about)
        assertEquals(CustomWebView::class.java.name, intent.component!!.className)
        val web = Robolectric.buildActivity(CustomWebView::class.java, intent).setup().get()
        assertEquals(app.getString(R.string.terms_conditions), web.findViewById<TextView>(R.id.toolbar_title).text.toString())
        // The Peru flavor's terms address with a source parameter appended.
        assertEquals("http://www.operator-pe.example/proteccion-datos?utm_source=AppSW",
            shadowOf(web.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun securityShowsTheStateForTheRoutersMaker() {
        System.setProperty("miwifi.flavor", "SPAIN")
        // Spain with this router maker: the protection block is hidden and the not-OK Wi-Fi title
        // is shown.
        MyWifiApplication.changeCurrentProfile(Home.profile().apply { routerManufacturer = RouterManufacturer.HGU_ASKEY })
        var security = Robolectric.buildActivity(MySecurity::class.java).setup().get()
        assertEquals(View.GONE, security.findViewById<View>(R.id.protectionBlock).visibility)
        assertEquals(View.VISIBLE, security.findViewById<View>(R.id.btnKeepMeUpdated).visibility)
        assertEquals(app.getString(R.string.security_wifi_title_nok),
            security.findViewById<TextView>(R.id.tvSecuritySpaced).text.toString())
        // Chile swaps them: the security status is hidden and the protection block is shown.
        System.setProperty("miwifi.flavor", "CHILE")
        security = Robolectric.buildActivity(MySecurity::class.java).setup().get()
        assertEquals(View.GONE, security.findViewById<View>(R.id.security_status).visibility)
        assertEquals(View.VISIBLE, security.findViewById<View>(R.id.protectionBlock).visibility)
    }

    @Test
    fun tutorialsWalkedToTheirEndOpenTheMap() {
        val tutorial = Robolectric.buildActivity(NewBasePortOnboarding::class.java).setup().get()
        tutorial.findViewById<View>(R.id.btnTutorialGetStarted).performClick()
        val confirmed = tutorial.findViewById<View>(R.id.btnConfirmed)
        // Twelve rounds at most. Clicks happen only while the button is visible, so the rounds
        // after the last step do nothing.
        repeat(12) { if (confirmed.visibility == View.VISIBLE) confirmed.performClick() }
        tutorial.findViewById<View>(R.id.btnFinished).performClick()
        assertEquals(ConnectedMapMainLanding::class.java.name, next(tutorial).component!!.className)

        // The repeater path of the Brasil tutorial: its last step sends Rep7 once.
        ShadowLog.clear()
        val brasil = Robolectric.buildActivity(OnboardingBasePort::class.java).setup().get()
        brasil.findViewById<View>(R.id.btnTutorialGetStarted).performClick()
        brasil.findViewById<View>(R.id.btnRepeater).performClick()
        val step = brasil.findViewById<View>(R.id.btnConfirmed)
        repeat(12) { if (step.visibility == View.VISIBLE) step.performClick() }
        brasil.findViewById<View>(R.id.btnFinished).performClick()
        assertEquals(ConnectedMapMainLanding::class.java.name, next(brasil).component!!.className)
        // Exactly one Analytics log line with this event, counted since the clear at 809.
        assertEquals(1, ShadowLog.getLogsForTag("Analytics").count { it.msg.contains("TutorialInstallAmplifierRep7") })
    }
}
