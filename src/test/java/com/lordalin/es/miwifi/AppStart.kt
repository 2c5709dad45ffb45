package com.lordalin.es.miwifi

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.lordalin.es.miwifi.activities.ConnectedMapMainLanding
import com.lordalin.es.miwifi.activities.PairingRouter
import com.lordalin.es.miwifi.activities.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import routerstandin.RouterStandIn
import routerstandin.RouterState

/** The app's screens as the user goes through them; shared by the start tests. */
object Screens {
    /**
     * The launcher activity of the manifest, started as Android starts it; the user accepts its
     * explanation of the location permission and grants (or refuses) the system's request.
     */
    fun launch(grantLocation: Boolean = true): Activity {
        val app = RuntimeEnvironment.getApplication()
        val splash = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        print("launcher, the permission asked", splash, ShadowDialog.getLatestDialog().window!!.decorView)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAccept).performClick()
        val request = shadowOf(splash).lastRequestedPermission
        shadowOf(splash).nextStartedActivity // the system's request, answered here
        val answer = if (grantLocation) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        if (grantLocation) shadowOf(app).grantPermissions(*request.requestedPermissions)
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { answer })
        return splash
    }

    /** The controller of each started screen, to pause or resume it. */
    val controllers = HashMap<Activity, ActivityController<*>>()

    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        return controller.get().also { controllers[it] = controller }
    }

    /** Runs the main thread until the screen starts another one, and starts it. */
    fun next(from: Activity): Activity {
        var intent: Intent? = null
        waitUntil { intent = shadowOf(from).nextStartedActivity; intent != null }
        return start(intent!!)
    }

    /** Runs the main thread (while the router work runs on its own) until [done]. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The texts a view shows, one "id: text" a line; a closed drawer shows nothing. */
    fun shows(view: View): String = when {
        view.visibility != View.VISIBLE -> ""
        view is EditText -> line(view, view.text.ifEmpty { view.hint ?: "" })
        view is TextView -> line(view, view.text)
        view is ViewGroup -> (0 until view.childCount).map { view.getChildAt(it) }
            .filter { view !is DrawerLayout || (it.layoutParams as DrawerLayout.LayoutParams).gravity == 0 || view.isDrawerOpen(it) }
            .joinToString("") { shows(it) }
        else -> ""
    }

    private fun line(view: View, text: CharSequence) =
        if (text.isEmpty()) "" else "  ${if (view.id == View.NO_ID) "" else view.resources.getResourceEntryName(view.id) + ": "}$text\n"

    fun print(step: String, activity: Activity, on: View = activity.window.decorView) = println("== $step: ${activity.javaClass.simpleName}\n" + shows(on))
}

/**
 * Starts the app here: the router stand-in, then the launcher activity of the manifest with the
 * phone on the router's Wi-Fi, printing each screen (`mvn -B -q test -Dtest=AppStart`).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "es")
class AppStart {
    private lateinit var router: RouterStandIn

    @Before
    fun setUp() {
        router = RouterStandIn.start(RouterState.home())
        Home.connect(router.state.wifi.ssid, router.state.wifi.bssid)
    }

    @After
    fun tearDown() = router.stop()

    @Test
    fun pairingWithTheRouterPasswordOpensTheMapWithItsDevices() {
        val splash = Screens.launch()
        assertEquals(SplashActivity::class.java, splash.javaClass)

        val pairing = Screens.next(splash)
        assertEquals(PairingRouter::class.java, pairing.javaClass)
        pairing.findViewById<EditText>(R.id.editTextPairing).setText(router.state.password)
        Screens.print("pairing, password typed", pairing)
        pairing.findViewById<View>(R.id.btnPairingDone).performClick()

        val map = Screens.next(pairing)
        assertEquals(ConnectedMapMainLanding::class.java, map.javaClass)
        Screens.waitUntil { Screens.text(map, R.id.tvMapState) == map.getString(R.string.map_state_online) }
        Screens.print("map", map)
        // the router's devices, none typed yet: all in "other"
        assertEquals(router.state.devices.size.toString(), Screens.text(map, R.id.otherCount))
        assertEquals("0", Screens.text(map, R.id.phoneCount))
        val profile = MyWifiApplication.getCurrentProfile()!!
        assertEquals(router.state.wifiPlus.ssid, profile.wifi5G.wifiSsid)
        assertEquals(profile.id, com.lordalin.es.miwifi.preferences.PreferencesStorage.getLastUpdatedProfile()!!.id)
    }
}
