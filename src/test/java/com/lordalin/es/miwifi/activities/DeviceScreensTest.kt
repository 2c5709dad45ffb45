package com.lordalin.es.miwifi.activities

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.lordalin.es.miwifi.Home
import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.logic.Devices
import com.lordalin.es.miwifi.preferences.PreferencesStorage
import com.lordalin.es.miwifi.router.models.MapDevice
import com.lordalin.es.miwifi.router.models.MapDeviceBuilder
import com.lordalin.es.miwifi.router.models.types.ConnectionType
import com.lordalin.es.miwifi.router.models.types.DeviceType
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DeviceScreensTest {

    private val tv = MapDeviceBuilder.newBuilder().setMac("00:11:22:33:44:55").setHostname("tele")
        .setIp("192.0.2.20").setDeviceType(DeviceType.SMART_TV).setConnectionType(ConnectionType.WIFI)
        .setIsOnline(true).setLastSeenTs(1L).createMapDevice()

    @Before
    fun setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        MyWifiApplication.changeCurrentProfile(Home.profile())
        Home.connect("Casa")
        Devices.getInstance().setAllDevices(arrayListOf(tv))
    }

    private fun details(device: MapDevice) = Robolectric.buildActivity(DeviceDetails::class.java,
        Intent(RuntimeEnvironment.getApplication(), DeviceDetails::class.java).putExtra(DeviceDetails.DEVICE_KEY, device)
    ).setup().get()

    private fun rename(activity: DeviceDetails, name: String) {
        activity.findViewById<android.view.View>(R.id.deviceNameBlock).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val field = dialog.findViewById<EditText>(R.id.editTextDeviceName)
        field.setText(name)
        field.onEditorAction(EditorInfo.IME_ACTION_DONE) // the keyboard's Done: no key event
        dialog.findViewById<Button>(R.id.btnAccept).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun renamingADeviceKeepsTheNewNameAndRefusesOneCharacter() {
        val activity = details(tv)
        val shown = activity.findViewById<TextView>(R.id.tvDeviceNameContent)
        assertEquals("tele", shown.text.toString())

        rename(activity, "Tele del salón")
        assertEquals("Tele del salón", shown.text.toString())
        assertEquals("Tele del salón", PreferencesStorage.getStoredDevicesForCurrentProfile().single().hostname)

        rename(activity, "x")
        val warning = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.invalid_name), warning.findViewById<TextView>(R.id.tvDialogText).text.toString())
        assertEquals("Tele del salón", shown.text.toString())
        assertEquals("Tele del salón", Devices.getInstance().getDeviceByMac(tv.mac).hostname)
    }

    @Test
    fun fingDetailsShowTheDevicesData() {
        tv.ssid = "Casa"
        val activity = Robolectric.buildActivity(FingDeviceDetails::class.java,
            Intent(RuntimeEnvironment.getApplication(), FingDeviceDetails::class.java).putExtra(FingDeviceDetails.DEVICE_KEY, tv)
        ).setup().get()
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        assertEquals("tele", text(R.id.tvDeviceNameContent))
        assertEquals(activity.getString(R.string.smart_tv), text(R.id.tvDeviceTypeContent))
        assertEquals("192.0.2.20", text(R.id.tvDeviceIPContent))
        assertEquals("00:11:22:33:44:55", text(R.id.tvDeviceMACContent))
        assertEquals("Casa", text(R.id.tvDeviceManufacturerContent))
    }
}
