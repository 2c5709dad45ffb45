package com.lordalin.es.miwifi.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Looper
import android.provider.MediaStore
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lordalin.es.miwifi.AppRouterIntegration
import com.lordalin.es.miwifi.Home
import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.logic.Devices
import com.lordalin.es.miwifi.preferences.PreferencesStorage
import com.lordalin.es.miwifi.router.models.MapDevice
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import routerstandin.RouterStandIn
import routerstandin.RouterState

@RunWith(RobolectricTestRunner::class)
class DeviceScreensTest {

    /**
     * An instance field, so JUnit's fresh instance per test gives each test its own TV; the ssid
     * set in fingDetailsShowTheDevicesData goes no further.
     */
    private val tv = MapDeviceBuilder.newBuilder().setMac("00:11:22:33:44:55").setHostname("tele")
        .setIp("192.0.2.20").setDeviceType(DeviceType.SMART_TV).setConnectionType(ConnectionType.WIFI)
        .setIsOnline(true).setLastSeenTs(1L).createMapDevice()

    /**
     * Null unless routerAndMap ran, which is why tearDown uses a safe call.
     */
    private var standIn: RouterStandIn? = null
    /**
     * Assigned only in routerAndMap; a test that touches map without calling it fails on the
     * lateinit.
     */
    private lateinit var map: ConnectedMapMainLanding

    @Before
    fun setUp() {
        // Granted before any activity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        MyWifiApplication.changeCurrentProfile(Home.profile())
        Home.connect("Casa")
        // The rename, photo and details tests find this device here; their changes are stored for
        // the current profile.
        Devices.getInstance().setAllDevices(arrayListOf(tv))
    }

    @After
    fun tearDown() {
        standIn?.stop()
    }

    /** The router stand-in, reached as the launcher reaches it, and the map read from it. */
    private fun routerAndMap(): RouterState {
        // Starts from the home state. The test later changes its password, blocked list and
        // devices through the returned state.
        standIn = RouterStandIn.start(RouterState.home())
        AppRouterIntegration.buildRouterAccess(MyWifiApplication.getCurrentProfile()!!)
        // Emptied so that the wait below ends only after the map has read devices from the router.
        // Devices persisted beforehand keep their stored types.
        Devices.getInstance().setAllDevices(arrayListOf())
        map = Robolectric.buildActivity(ConnectedMapMainLanding::class.java).setup().get()
        // waitFor gives up quietly after its rounds, so a router that never answers shows up as a
        // later assertion failure.
        waitFor { Devices.getInstance().getAllDevices().isNotEmpty() }
        return standIn!!.state
    }

    /** The screen the [from] screen started, built from the intent it started it with. */
    private fun <T : android.app.Activity> next(from: android.app.Activity, type: Class<T>): T {
        // nextStartedActivity removes the intent from the queue, so each call takes the next
        // screen started.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        // Built from the started intent itself, so its extras reach the new screen.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun names(list: RecyclerView): List<String> {
        // Without a measure and a layout the RecyclerView creates no rows under Robolectric. The
        // 1000×5000 area holds every row these lists have; only laid-out children are read.
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvDeviceName).text.toString() }
    }

    private fun waitFor(done: () -> Boolean) {
        // At most 500 rounds of idling the main looper and sleeping 10 ms, which lets work posted
        // from other threads arrive. It returns without failing when time runs out.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /**
     * The device goes to the screen in the intent extra under DeviceDetails.DEVICE_KEY, as a list
     * row would send it.
     */
    private fun details(device: MapDevice) = Robolectric.buildActivity(DeviceDetails::class.java,
        Intent(RuntimeEnvironment.getApplication(), DeviceDetails::class.java).putExtra(DeviceDetails.DEVICE_KEY, device)
    ).setup().get()

    private fun rename(activity: DeviceDetails, name: String) {
        // The tap on the name block opens the dialog that getLatestDialog returns next.
        activity.findViewById<android.view.View>(R.id.deviceNameBlock).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val field = dialog.findViewById<EditText>(R.id.editTextDeviceName)
        field.setText(name)
        field.onEditorAction(EditorInfo.IME_ACTION_DONE) // the keyboard's Done: no key event
        dialog.findViewById<Button>(R.id.btnAccept).performClick()
        // Idles the main thread so the accepted name is applied and stored before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun renamingADeviceKeepsTheNewNameAndRefusesOneCharacter() {
        val activity = details(tv)
        val shown = activity.findViewById<TextView>(R.id.tvDeviceNameContent)
        assertEquals("tele", shown.text.toString())

        rename(activity, "Tele del salón")
        assertEquals("Tele del salón", shown.text.toString())
        // single() also checks that exactly one device, the TV, is stored for the profile.
        assertEquals("Tele del salón", PreferencesStorage.getStoredDevicesForCurrentProfile().single().hostname)

        rename(activity, "x")
        // A one-character name leaves the warning as the latest dialog; its text is invalid_name.
        val warning = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.invalid_name), warning.findViewById<TextView>(R.id.tvDialogText).text.toString())
        assertEquals("Tele del salón", shown.text.toString())
        assertEquals("Tele del salón", Devices.getInstance().getDeviceByMac(tv.mac).hostname)
    }

    @Test
    fun aCancelledPhotoLeavesTheDeviceWithoutOne() {
        // Registers an activity for ACTION_IMAGE_CAPTURE in the shadow package manager so the
        // capture intent has somewhere to resolve.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camara"; name = "Camara" } })
        val activity = details(tv)
        // the host grants the camera; the camera app is then cancelled
        activity.onRequestPermissionsResult(1, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The intent started for a result after the camera grant; receiveResult sends
        // RESULT_CANCELED back for it with no data.
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_CANCELED, null)
        // The device is stored, but with a null or empty photo.
        assertTrue(PreferencesStorage.getStoredDevicesForCurrentProfile().single().photo.isNullOrEmpty())
    }

    @Test
    fun fingDetailsShowTheDevicesData() {
        // The assertion at 595 expects this SSID in the field with the manufacturer id.
        tv.ssid = "Casa"
        val activity = Robolectric.buildActivity(FingDeviceDetails::class.java,
            Intent(RuntimeEnvironment.getApplication(), FingDeviceDetails::class.java).putExtra(FingDeviceDetails.DEVICE_KEY, tv)
        ).setup().get()
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        assertEquals("tele", text(R.id.tvDeviceNameContent))
        // The type shows as the smart_tv string of the app's resources.
        assertEquals(activity.getString(R.string.smart_tv), text(R.id.tvDeviceTypeContent))
        assertEquals("192.0.2.20", text(R.id.tvDeviceIPContent))
        assertEquals("00:11:22:33:44:55", text(R.id.tvDeviceMACContent))
        assertEquals("Casa", text(R.id.tvDeviceManufacturerContent))
    }

    @Test
    fun aCategoryListShowsTheStandInsDevicesOfThatCategory() {
        // the phone was typed before: the map keeps the stored type of a device it reads again
        Devices.getInstance().setAllDevices(arrayListOf(MapDeviceBuilder.newBuilder().setMac("10:00:00:00:00:02")
            .setHostname("movil").setDeviceType(DeviceType.SMARTPHONE).createMapDevice()))
        // Stored before routerAndMap clears Devices, so the stored type is there when the map
        // reads the router's 10:00:00:00:00:02 again.
        PreferencesStorage.persistStoredDevicesForCurrentProfile()
        routerAndMap()

        map.findViewById<android.view.View>(R.id.btn_map_phone).performClick()
        // The phone list holds only the stored phone, now named by the router.
        assertEquals(listOf("movil"), names(next(map, DeviceListByType::class.java).findViewById(R.id.deviceListRecyclerViewByConnected)))
        map.findViewById<android.view.View>(R.id.btn_map_other).performClick()
        // the base port's stations have no name
        assertEquals(listOf("", "", "portatil", "tablet"),
            names(next(map, DeviceListByType::class.java).findViewById(R.id.deviceListRecyclerViewByConnected)).sorted())
        map.findViewById<android.view.View>(R.id.btn_map_videogames).performClick()
        val games = next(map, DeviceListByType::class.java)
        assertEquals(games.getString(R.string.type_videogames), games.findViewById<TextView>(R.id.toolbar_title).text.toString())
        // Quantity 0 picks the plural form and the second 0 fills in the count: the videogames
        // list is empty.
        assertEquals(games.resources.getQuantityString(R.plurals.connected_devices_type_videogames_plural_uncolored, 0, 0),
            games.findViewById<TextView>(R.id.toolbarText).text.toString())
    }

    /** From the list of OTHER devices: taps the row of [name], presses the lock button and confirms. */
    private fun toggleLockFromList(name: String, blocked: Boolean): DeviceDetails {
        // Opens the list of the other category from the map and reads the blocked or the connected
        // list.
        map.findViewById<android.view.View>(R.id.btn_map_other).performClick()
        val list = next(map, DeviceListByType::class.java)
        val rows = list.findViewById<RecyclerView>(if (blocked) R.id.deviceListRecyclerViewByBlocked else R.id.deviceListRecyclerViewByConnected)
        // name must be in that list: indexOf gives -1 otherwise, getChildAt(-1) returns null and
        // the click throws.
        rows.getChildAt(names(rows).indexOf(name)).performClick()
        val details = next(list, DeviceDetails::class.java)
        // Opening details finishes the list, and the details screen records that it came from one.
        assertTrue(list.isFinishing)
        assertTrue(details.fromList)
        details.findViewById<android.view.View>(R.id.btnChangeDeviceLockState).performClick()
        // Accepts the confirmation dialog that the lock button opens.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnAccept).performClick()
        // Waits for either end: the details screen finishing or a next screen queued. peek leaves
        // the intent queued for the caller to read.
        waitFor { details.isFinishing || shadowOf(details).peekNextStartedActivity() != null }
        return details
    }

    @Test
    fun blockingMovesTheDeviceToTheBlockedListOnTheRouterAndInTheAppAndUnblockingBack() {
        val router = routerAndMap()
        var details = toggleLockFromList("portatil", blocked = false)
        // Compared in lowercase because the case the router stores MACs in is not fixed here.
        assertEquals(listOf("10:00:00:00:00:01"), router.blocked.map { it.lowercase() })
        assertTrue(Devices.getInstance().getDeviceByMac("10:00:00:00:00:01").isBlocked)
        // A successful block starts the locked splash screen; unblocking at 647 starts the
        // unlocked one.
        assertEquals(DeviceLockedGreenSplashScreen::class.java.name, shadowOf(details).nextStartedActivity.component!!.className)
        map.findViewById<android.view.View>(R.id.btn_map_other).performClick()
        assertEquals(listOf("portatil"), names(next(map, DeviceListByType::class.java).findViewById(R.id.deviceListRecyclerViewByBlocked)))

        details = toggleLockFromList("portatil", blocked = true)
        assertTrue(router.blocked.isEmpty())
        assertFalse(Devices.getInstance().getDeviceByMac("10:00:00:00:00:01").isBlocked)
        assertEquals(DeviceUnlockedGreenSplashScreen::class.java.name, shadowOf(details).nextStartedActivity.component!!.className)

        // the router's password changed since pairing, a new session: the error screen, and the loading dialog closed
        router.password = "otra"
        // Rebuilding router access starts a new session, which now fails.
        AppRouterIntegration.buildRouterAccess(MyWifiApplication.getCurrentProfile()!!)
        map.findViewById<android.view.View>(R.id.btn_map_other).performClick()
        val list = next(map, DeviceListByType::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.deviceListRecyclerViewByConnected)
        rows.getChildAt(names(rows).indexOf("tablet")).performClick()
        details = next(list, DeviceDetails::class.java)
        details.findViewById<android.view.View>(R.id.btnChangeDeviceLockState).performClick()
        // Captured right after the lock press, before waiting, so its state can be checked once
        // the error screen starts.
        val loading = ShadowDialog.getLatestDialog()
        waitFor { shadowOf(details).peekNextStartedActivity() != null }
        assertEquals(PinkGenericErrorScreen::class.java.name, shadowOf(details).nextStartedActivity.component!!.className)
        assertFalse(loading.isShowing)
        // Tablet is …:03; a failed block leaves it unblocked in the app.
        assertFalse(Devices.getInstance().getDeviceByMac("10:00:00:00:00:03").isBlocked)
    }

    @Test
    fun theRoutersBlockedDevicesStayBlockedAfterARefreshListedOrNot() {
        val router = routerAndMap()
        toggleLockFromList("portatil", blocked = false)
        waitFor { router.blocked.isNotEmpty() }
        synchronized(router) {
            // The blocked laptop leaves the router's device list but stays on its blocked list.
            router.devices.removeIf { it.name == "portatil" } // off the network, blocked
            // The phone is blocked on the router directly, without the app, and stays in the
            // device list.
            router.blocked.add("10:00:00:00:00:02") // blocked outside the app, still listed
        }
        map.findViewById<android.view.View>(R.id.refresh_button).performClick()
        // Waits for the online state, the sign that the refresh has finished.
        waitFor { map.findViewById<TextView>(R.id.tvMapState).text == map.getString(R.string.map_state_online) }

        map.findViewById<android.view.View>(R.id.btn_map_other).performClick()
        // Both show as blocked after the refresh: the laptop, no longer listed, and the phone,
        // blocked elsewhere.
        assertEquals(listOf("movil", "portatil"),
            names(next(map, DeviceListByType::class.java).findViewById(R.id.deviceListRecyclerViewByBlocked)).sorted())
        toggleLockFromList("portatil", blocked = true)
        waitFor { router.blocked.size == 1 }
        // Unblocking the laptop leaves only the phone's MAC on the router.
        assertEquals(listOf("10:00:00:00:00:02"), router.blocked.map { it.lowercase() })
    }
}
