/*
 * Shows one router device, received as a MapDevice intent extra, and lets the user rename it,
 * change its type, attach a photo and block or unblock it. onCreate fills the views from that
 * extra and from the inherited offlineMode flag. Every later edit is written to the entry that
 * Devices.getInstance() returns for the device's MAC, then saved with
 * PreferencesStorage.persistStoredDevicesForCurrentProfile. Photos follow one chain: the popup
 * menu checks permissions, DialogUtils asks for any that are missing, onRequestPermissionsResult
 * resumes the same choice, the camera or document picker returns to onActivityResult, and setPic
 * stores and draws the URI. Blocking runs in ChangeBlockingStatusAsynkTask, which calls
 * RouterAccess off the main thread, updates the stored device and usually ends this screen with a
 * splash activity.
 */
package com.lordalin.es.miwifi.activities

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.RouterAccess
import com.lordalin.es.miwifi.databinding.ActivityDeviceDetailsBinding
import com.lordalin.es.miwifi.logic.Devices
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.preferences.PreferencesStorage
import com.lordalin.es.miwifi.router.exceptions.RouterException
import com.lordalin.es.miwifi.router.models.MapDevice
import com.lordalin.es.miwifi.router.models.types.ConnectionType
import com.lordalin.es.miwifi.router.models.types.DeviceType
import com.lordalin.es.miwifi.router.models.types.DeviceType.GenericDeviceType
import com.lordalin.es.miwifi.service.FingService
import com.lordalin.es.miwifi.service.NetworkServicesAccess
import com.lordalin.es.miwifi.service.WifiNotFoundException
import com.lordalin.es.miwifi.util.DeviceUtils
import com.lordalin.es.miwifi.util.DialogUtils
import com.lordalin.es.miwifi.util.Logtrust
import com.lordalin.es.miwifi.util.PermissionsUtil
import com.lordalin.es.miwifi.util.RssiQuality
import customViews.TextViewMovistarRegular
import customViews.RadioButtonMovistarRegular
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Takes its input only from the intent extras named in the companion object. Callers must put a
 * MapDevice under DEVICE_KEY; RSSI and IS_FROM_LIST are optional and default to 0 and false.
 */
class DeviceDetails : WifiRequiredAppCompatActivity() {

    /**
     * Set once in onCreate from the intent. Edits made on this screen are written through
     * Devices.getInstance().getDeviceByMac rather than through this reference.
     */
    lateinit var device: MapDevice
    /**
     * True when the caller came from a per-category list; onBackPressed then reopens
     * DeviceListByType before finishing.
     */
    var fromList: Boolean = false
    /**
     * Always this activity; kept as a field so the popup listener in onCreate can pass an
     * AppCompatActivity as its context.
     */
    lateinit var sActivity: AppCompatActivity
    /**
     * Signal level from the RSSI extra. A value of 0 means none was sent, and the signal block
     * then stays hidden.
     */
    var rssi: Int = 0
    /**
     * Category used only to choose the list to return to. It is computed once in onCreate and is
     * not recomputed when the type dialog changes deviceType.
     */
    lateinit var genericDeviceType: DeviceType.GenericDeviceType
    /**
     * Together with permissionResult, holds the labels sent to analytics after the camera-only
     * permission request; the other request codes pass literals directly.
     */
    private var permissionType: String? = null
    private var permissionResult: String? = null
    /**
     * Type shown on screen. It starts from the device and is replaced when the type dialog is
     * accepted, which also refreshes the FAB icon.
     */
    lateinit var deviceType: DeviceType
    /**
     * Lock state read once in onCreate. It selects the layout branch, turns the name and type
     * dialogs into no-ops, and tells ChangeBlockingStatusAsynkTask whether to block or unblock.
     */
    var isLocked: Boolean = false

    private lateinit var binding: ActivityDeviceDetailsBinding

    companion object {
        /**
         * Activity-result codes for startActivityForResult. They share numbers with the permission
         * codes below without clashing, because permission results arrive in the separate
         * onRequestPermissionsResult callback.
         */
        const val REQUEST_IMAGE_CAPTURE = 1
        const val REQUEST_GALLERY_IMAGE = 2

        /**
         * Extra keys a caller must use when starting this screen.
         */
        const val DEVICE_KEY = "DEVICE"
        const val IS_FROM_LIST = "FROM_LIST"
        const val RSSI = "RSSI"
        private const val LOG_TAG = "DeviceDetails"
        /**
         * Permission request codes passed to DialogUtils.showPermissionDialog and matched in
         * onRequestPermissionsResult. Each photo path has its own code, so the result handler
         * knows whether to resume the camera or the gallery and how many results to check.
         */
        private const val REQUEST_CAMERA_PERMISSION = 1
        private const val REQUEST_STORAGE_PERMISSION_FOR_CAMERA = 2
        private const val REQUEST_STORAGE_PERMISSION_FOR_GALLERY = 3
        private const val REQUEST_CAMERA_AND_STORAGE_PERMISSION = 4
    }

    /**
     * Content URI handed to the camera as EXTRA_OUTPUT. It is saved in the instance state because
     * this process can be killed while the camera app runs, and onActivityResult still needs it to
     * show the capture.
     */
    private var pictureImageUri: Uri? = null
    /**
     * Photo value stored before createImageFile overwrote it, so that a cancelled capture can put
     * it back; it is also kept across recreation.
     */
    private var previousPhoto: String? = null

    /**
     * The keys written here must match the ones read back at the start of onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("pictureImageUri", pictureImageUri)
        outState.putString("previousPhoto", previousPhoto)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before anything else, so that a result delivered after recreation still finds
        // the capture URI and the previous photo.
        if (savedInstanceState != null) {
            pictureImageUri = savedInstanceState.getParcelable("pictureImageUri")
            previousPhoto = savedInstanceState.getString("previousPhoto")
        }
        // view binding
        binding = ActivityDeviceDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The extra is required; if it is missing, the !! throws and the screen cannot open.
        device = (intent.getParcelableExtra(DEVICE_KEY) as MapDevice?)!!

        rssi = intent.getIntExtra(RSSI, 0)

        fromList = intent.getBooleanExtra(IS_FROM_LIST, false)

        sActivity = this

        AnalyticsManager.sendScreenViewEvent("DetalleDispositivo", javaClass.simpleName)

        // Clearing the transformation method drops the button's default all-caps rendering, so the
        // lock and unlock text appears exactly as written in the string resources.
        binding.btnChangeDeviceLockState.transformationMethod = null

        // Devices that the utility reports as not blockable get neither the lock section nor the
        // lock button.
        if (DeviceUtils.isThisDeviceNotBlockable(device)) {
            binding.deviceDetailsLock.visibility = View.GONE
            binding.rlLockTipAndButton.visibility = View.GONE
        }
        // isPhotoSet only records that a value is stored. Whether the photo can be drawn depends
        // on the storage permission check further down.
        isLocked = device.isBlocked()
        val isPhotoSet = !device.getPhoto().isNullOrEmpty()

        binding.deviceDetailsBlock.tvDeviceMACContent.text = device.getMac()
        deviceType = device.getDeviceType()
        genericDeviceType = getGenericDeviceType(deviceType)

        // Falls back to the upper-case MAC when there is no hostname; if both are null, the !!
        // throws.
        binding.deviceNameBlock.tvDeviceNameContent.text =
            device.getHostname() ?: device.getMac()!!.uppercase(Locale.ROOT)

        // Unlocked branch: the IP is shown, the button becomes a red lock action and a connection
        // label is set. The locked branch below hides the IP and signal and mutes the other
        // blocks.
        if (!isLocked) {
            binding.deviceDetailsBlock.tvDeviceIPContent.text = device.getIp()
            binding.btnChangeDeviceLockState.text = getString(R.string.lock_device)
            binding.btnChangeDeviceLockState.background = ContextCompat.getDrawable(
                applicationContext,
                R.drawable.rounded_rectangular_button_friendly_red_bg
            )

            if (device.isOnline()) {
                // The Chile flavour writes the connection text into deviceConnectionBlock and uses
                // its own strings for the two Wi-Fi types; the other flavour writes into
                // deviceConnectionVia. Both amplifier types share the repeater label, and UNKNOWN
                // or any unmatched type reads as unknown.
                if (Flavor.isChile()) {
                    when (device.getConnectionType()) {
                        ConnectionType.WIFI ->
                            binding.deviceConnectionBlock.tvDeviceConnectionContent.text = resources.getString(R.string.connection_24)
                        ConnectionType.WIFI_PLUS ->
                            binding.deviceConnectionBlock.tvDeviceConnectionContent.text = resources.getString(R.string.connection_5)
                        ConnectionType.ETHERNET ->
                            binding.deviceConnectionBlock.tvDeviceConnectionContent.text = resources.getString(R.string.connected_via, resources.getString(R.string.content_description_ethernet))
                        ConnectionType.AMPLIFIER_WIFI, ConnectionType.AMPLIFIER_WIFI_PLUS ->
                            binding.deviceConnectionBlock.tvDeviceConnectionContent.text = resources.getString(R.string.connected_via, resources.getString(R.string.content_description_repeater))
                        ConnectionType.UNKNOWN ->
                            binding.deviceConnectionBlock.tvDeviceConnectionContent.text = resources.getString(R.string.connected_via, resources.getString(R.string.content_description_unknown))
                        else ->
                            binding.deviceConnectionBlock.tvDeviceConnectionContent.text = resources.getString(R.string.connected_via, resources.getString(R.string.content_description_unknown))
                    }
                } else {
                    when (device.getConnectionType()) {
                        ConnectionType.WIFI ->
                            binding.deviceConnectionVia.text = resources.getString(R.string.connected_via, resources.getString(R.string.content_description_wifi))
                        ConnectionType.WIFI_PLUS ->
                            binding.deviceConnectionVia.text = resources.getString(R.string.connected_via, resources.getString(R.string.content_description_wifi_plus))
                        ConnectionType.ETHERNET ->
                            binding.deviceConnectionVia.text = resources.getString(R.string.connected_via, resources.getString(R.string.content_description_ethernet))
                        ConnectionType.AMPLIFIER_WIFI, ConnectionType.AMPLIFIER_WIFI_PLUS ->
                            binding.deviceConnectionVia.text = resources.getString(R.string.connected_via, resources.getString(R.string.content_description_repeater))
                        ConnectionType.UNKNOWN ->
                            binding.deviceConnectionVia.text = resources.getString(R.string.connected_via, resources.getString(R.string.content_description_unknown))
                        else ->
                            binding.deviceConnectionVia.text = resources.getString(R.string.connected_via, resources.getString(R.string.content_description_unknown))
                    }
                }
            } else {
                // This branch writes deviceConnectionVia in both flavours.
                binding.deviceConnectionVia.text = resources.getString(R.string.not_connected)
            }
        } else {
            // Locked devices get a red FAB background and a red locked label in whichever
            // connection view the flavour uses, and the button turns into a green unlock action.
            binding.imgMockFAB.background = ContextCompat.getDrawable(
                applicationContext,
                R.drawable.fab_simulation_oval_friendlyred
            )
            if (Flavor.isChile()) {
                binding.deviceConnectionBlock.tvDeviceConnectionContent.setText(R.string.locked)
                binding.deviceConnectionBlock.tvDeviceConnectionContent.setTextColor(
                    ContextCompat.getColor(
                        applicationContext, R.color.friendly_red
                    )
                )
            } else {
                binding.deviceConnectionVia.setText(R.string.locked)
                binding.deviceConnectionVia.setTextColor(
                    ContextCompat.getColor(
                        applicationContext, R.color.friendly_red
                    )
                )
            }
            binding.btnChangeDeviceLockState.text = getString(R.string.unlock_device)
            binding.btnChangeDeviceLockState.background = ContextCompat.getDrawable(
                applicationContext,
                R.drawable.rounded_rectangular_button_green_bg
            )
            // The IP, Wi-Fi reception, lock section and tip are hidden because they describe a
            // connected, lockable device.
            binding.deviceDetailsBlock.rlDeviceIP.visibility = View.GONE
            binding.deviceDetailsBlock.rlDeviceWifiReception.visibility = View.GONE
            binding.deviceDetailsLock.visibility = View.GONE
            binding.lockUnlockTip.visibility = View.GONE

            // The titles and values of type, name and MAC are drawn in muted colours to mark the
            // device as locked.
            binding.deviceTypeBlock.tvDeviceTypeTitle.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.even_lighter_gray
                )
            )
            binding.deviceTypeBlock.tvDeviceTypeContent.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.darker_whitey
                )
            )

            binding.deviceNameBlock.tvDeviceNameTitle.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.even_lighter_gray
                )
            )
            binding.deviceNameBlock.tvDeviceNameContent.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.darker_whitey
                )
            )
            binding.deviceDetailsBlock.tvDeviceMACContent.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.darker_whitey
                )
            )
            binding.deviceDetailsBlock.tvDeviceMACTitle.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.even_lighter_gray
                )
            )
        }
        // A stored photo is drawn only when READ_EXTERNAL_STORAGE is granted. Otherwise the circle
        // photo is hidden and the type icon on the mock FAB stays visible.
        if (isPhotoSet) {
            if (PermissionsUtil.isPermissionGranted(
                    this@DeviceDetails,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                // processImage is false here, so the stored value is not rewritten and no
                // modification is logged; an exception is only logged and the screen carries on.
                try {
                    setPic(Uri.parse(device.getPhoto()), false)
                } catch (e: Exception) {
                    Log.e(LOG_TAG, "No image to set")
                }
                binding.imgMockFAB.visibility = View.GONE
            } else {
                binding.imgCirclePhoto.visibility = View.GONE
            }
        } else {
            binding.imgCirclePhoto.visibility = View.GONE
        }
        // Set Image on FAB
        if (!device.isBasePort) {
            // Base ports always use the repeater icon; every other device gets an icon chosen from
            // its type.
            evalDeviceGenericType(deviceType)
        } else {
            binding.imgMockFAB.setImageDrawable(
                ContextCompat.getDrawable(
                    applicationContext,
                    R.drawable.ic_action_repeater_blue
                )
            )
        }

        binding.deviceTypeBlock.tvDeviceTypeContent.text = deviceTypeReadable(deviceType)

        // Tapping the photo circles opens a camera or gallery menu. Each choice goes straight to
        // its picker when the permissions are granted; otherwise it opens a permission dialog
        // whose request code lets onRequestPermissionsResult continue the same choice.
        binding.rlCircles.setOnClickListener { view1: View? ->
            val popup = PopupMenu(
                sActivity,
                view1!!
            )
            val inflater = popup.menuInflater
            inflater.inflate(R.menu.menu_popup_device_photo, popup.menu)
            // The analytics click is sent for any item, before the permission checks.
            popup.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item: MenuItem ->
                AnalyticsManager.sendSimpleClickEvent("DetalleDispositivo", "InicioCambiarFoto")
                when (item.itemId) {
                    R.id.camera -> {
                        // this is the camera option
                        val cameraGranted = PermissionsUtil.isPermissionGranted(
                            this,
                            Manifest.permission.CAMERA
                        )
                        // The camera path also needs WRITE_EXTERNAL_STORAGE. Which of the three
                        // dialogs below opens depends on which of the two permissions is missing.
                        val storageGranted = PermissionsUtil.isPermissionGranted(
                            this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        if (cameraGranted && storageGranted) {
                            takeImageFromCamera()
                        } else if (!cameraGranted && !storageGranted) {
                            // Both are missing: one request covers the camera plus both storage
                            // permissions.
                            DialogUtils.showPermissionDialog(
                                this,
                                REQUEST_CAMERA_AND_STORAGE_PERMISSION,
                                getString(R.string.permission_camera_and_storage_name),
                                getString(R.string.permission_camera_and_storage_why),
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        } else if (!cameraGranted) {
                            // Only the camera permission is missing, since storage is already
                            // granted.
                            DialogUtils.showPermissionDialog(
                                this,
                                REQUEST_CAMERA_PERMISSION,
                                getString(R.string.permission_camera_name),
                                getString(R.string.permission_camera_photo_why),
                                Manifest.permission.CAMERA
                            )
                        } else {
                            // Only storage is missing: write and read are asked for together,
                            // which gives two results for REQUEST_STORAGE_PERMISSION_FOR_CAMERA.
                            DialogUtils.showPermissionDialog(
                                this,
                                REQUEST_STORAGE_PERMISSION_FOR_CAMERA,
                                getString(R.string.permission_storage_name),
                                getString(R.string.permission_storage_why),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        }
                    }
                    // The gallery path checks only WRITE_EXTERNAL_STORAGE but requests write and
                    // read together.
                    R.id.gallery -> {
                        // this is the gallery option
                        if (PermissionsUtil.isPermissionGranted(
                                this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        ) {
                            loadImageFromGallery()
                        } else {
                            DialogUtils.showPermissionDialog(
                                this,
                                REQUEST_STORAGE_PERMISSION_FOR_GALLERY,
                                getString(R.string.permission_storage_name),
                                getString(R.string.permission_storage_why),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        }
                    }
                }
                // Returning true marks the click as handled, including for item ids not matched
                // above.
                true
            })
            popup.show()
        }
        // Any failure in the lookup is only logged. The info view may be absent from the layout,
        // hence the findViewById with a safe call.
        try {
            val fingInfoForDevice = FingService.getInstance().getFingInfoForDevice(
                device.getMac()
            )
            if (fingInfoForDevice != null) {
                val tvFingInfo = findViewById<TextView>(R.id.tvFingInfo)
                tvFingInfo?.text = fingInfoForDevice.toString()
            }
        } catch (e: Exception) {
            Log.e("FingException", "Error", e)
        }
        // offlineMode comes from WifiRequiredAppCompatActivity. When offline, the FAB and lock
        // button are greyed and the connection text is hidden, and changeDeviceLockState then only
        // reports analytics.
        if (offlineMode) {
            setBackgroundTintList(binding.imgMockFAB, R.color.lightest_gray0)
            binding.imgMockFAB.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.light_gray
                ), PorterDuff.Mode.MULTIPLY
            )
            binding.btnChangeDeviceLockState.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.lightest_gray0
                )
            )
            if (Flavor.isChile()) {
                binding.deviceConnectionBlock.deviceDetailsDeviceContentBlock.visibility = View.GONE
            } else {
                binding.deviceConnectionVia.visibility = View.GONE
            }
        } else if (!NetworkServicesAccess.isThisDevice(
                device.getMac(),
                device.getIp()
            )
            && NetworkServicesAccess.guessRandomMac(device.getMac())
        ) {
            // When online, for a device that is not this phone and whose MAC NetworkServicesAccess
            // guesses to be random, the random-MAC note is shown and any matching earlier entry
            // opens a dialog.
            binding.randomMacInfo.visibility = View.VISIBLE
            // filterDevices with these flags is treated here as the blocked list; the same call
            // feeds the BLOCKED_DEVICE analytics property in the task below.
            val blockedDevices =
                ArrayList(Devices.getInstance().filterDevices(null, null, false, false, false, true))
            for (blockedDevice in blockedDevices) {
                Log.d("BlockedDevice", blockedDevice.toString())
                Log.d("ThisDevice", device.toString())
                // A match needs an equal, non-null assigned name. Each match opens its own dialog,
                // so two matching entries give two dialogs.
                if (blockedDevice.getAssignedName() != null && blockedDevice.getAssignedName() == device.getAssignedName()) {
                    showRandomMacDialog(blockedDevice.getMac())
                }
            }
        }
        // Hidden by default; it is shown below only in the Chile flavour, while online, with a
        // non-zero rssi.
        binding.deviceRssiBlock.deviceDetailsDeviceRssiBlock.visibility = View.GONE

        if (Flavor.isChile() && !offlineMode) {
            if (rssi != 0) {
                // Example: an rssi of -72 gives MEDIUM_QUALITY, the medium arc and label, and
                // number text built from "-72".
                val quality = getQualityRSSI(rssi)
                binding.deviceRssiBlock.deviceDetailsDeviceRssiBlock.visibility = View.VISIBLE
                binding.deviceRssiBlock.connectionQuality.text =
                    getStringFromQualityRSSI(quality)
                // Only BAD_QUALITY shows the advice view; the optimal and medium branches leave it
                // at its layout visibility.
                when (quality) {
                    RssiQuality.OPTIMAL_QUALITY -> {
                        binding.deviceRssiBlock.connectionArc.setImageResource(R.drawable.ic_high_rssi)
                    }
                    RssiQuality.MEDIUM_QUALITY -> {
                        binding.deviceRssiBlock.connectionArc.setImageResource(R.drawable.ic_medium_rssi)
                    }
                    RssiQuality.BAD_QUALITY -> {
                        binding.deviceRssiBlock.connectionArc.setImageResource(R.drawable.ic_bad_rssi)
                        binding.deviceRssiBlock.deviceRssiAdvice.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.deviceRssiBlock.deviceRssiAdvice.visibility = View.GONE
                    }
                }
                binding.deviceRssiBlock.connectionNumber.visibility = View.VISIBLE
                binding.deviceRssiBlock.connectionNumber.text = getString(R.string.device_RSSI_number, rssi.toString())
            }
        }
    }

    /**
     * Continues the photo flow after a permission request. For the camera-only code one result is
     * read, and the storage codes expect at least two. On any denial the user is sent to
     * PinkPermissionSplashScreen with text naming the refused permission.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array, which the platform can deliver when a request is interrupted, is
        // only logged.
        if (grantResults.isNotEmpty()) {
            when (requestCode) {
                REQUEST_CAMERA_PERMISSION -> {
                    if (grantResults[0] == PERMISSION_GRANTED) {
                        // permissionType and permissionResult are set on both branches before the
                        // analytics call below, so its !! never fails.
                        permissionType = "Camara"
                        permissionResult = "Concedido"
                        takeImageFromCamera()
                    } else {
                        permissionType = "Camara"
                        permissionResult = "Denegado"
                        AnalyticsManager.sendErrorEvent("permisoError", "DetalleDispositivo")
                        // The denial screen receives the explanation and the permission name as
                        // extras; this activity stays open underneath it.
                        val intent = Intent(this, PinkPermissionSplashScreen::class.java)
                        intent.putExtra(
                            PinkPermissionSplashScreen.PERMISSION_EXPLAIN,
                            getString(R.string.permission_camera_photo_not_granted)
                        )
                        intent.putExtra(
                            PinkPermissionSplashScreen.PERMISSION,
                            getString(R.string.permission_camera_name)
                        )
                        startActivity(intent)
                    }
                    sendPermissionEventToAnalytics(permissionType!!, permissionResult!!)
                }
                // Storage for the camera: the first two results must both be granted before the
                // camera starts; any other outcome leads to the storage denial screen.
                REQUEST_STORAGE_PERMISSION_FOR_CAMERA -> if (grantResults.size < 2) {
                    Log.e("PERMISSION", "Something weird about permissions")
                } else if (grantResults[0] == PERMISSION_GRANTED && grantResults[1] == PERMISSION_GRANTED) {
                    sendPermissionEventToAnalytics("Memoria", "Concedido")
                    takeImageFromCamera()
                } else {
                    sendPermissionEventToAnalytics("Memoria", "Denegado")
                    AnalyticsManager.sendErrorEvent("permisoError", "DetalleDispositivo")
                    val intent = Intent(this, PinkPermissionSplashScreen::class.java)
                    intent.putExtra(
                        PinkPermissionSplashScreen.PERMISSION_EXPLAIN,
                        getString(R.string.permission_storage_not_granted)
                    )
                    intent.putExtra(
                        PinkPermissionSplashScreen.PERMISSION,
                        getString(R.string.permission_storage_name)
                    )
                    startActivity(intent)
                }
                // Same check as the camera variant, but a grant resumes loadImageFromGallery
                // instead.
                REQUEST_STORAGE_PERMISSION_FOR_GALLERY -> if (grantResults.size < 2) {
                    Log.e("PERMISSION", "Something weird about permissions")
                } else if (grantResults[0] == PERMISSION_GRANTED && grantResults[1] == PERMISSION_GRANTED) {
                    sendPermissionEventToAnalytics("Memoria", "Concedido")
                    loadImageFromGallery()
                } else {
                    sendPermissionEventToAnalytics("Memoria", "Denegado")
                    AnalyticsManager.sendErrorEvent("permisoError", "DetalleDispositivo")
                    val intent = Intent(this, PinkPermissionSplashScreen::class.java)
                    intent.putExtra(
                        PinkPermissionSplashScreen.PERMISSION_EXPLAIN,
                        getString(R.string.permission_storage_not_granted)
                    )
                    intent.putExtra(
                        PinkPermissionSplashScreen.PERMISSION,
                        getString(R.string.permission_storage_name)
                    )
                    startActivity(intent)
                }
                // Combined request: the first three results must all be granted for the camera to
                // start.
                REQUEST_CAMERA_AND_STORAGE_PERMISSION -> if (grantResults.size < 2) {
                    Log.e("PERMISSION", "Something weird about permissions")
                } else if (grantResults[0] == PERMISSION_GRANTED && grantResults[1] == PERMISSION_GRANTED && grantResults[2] == PERMISSION_GRANTED) {
                    sendPermissionEventToAnalytics("Memoria", "Concedido")
                    sendPermissionEventToAnalytics("Camara", "Concedido")
                    takeImageFromCamera()
                } else {
                    // On denial, both permission types are reported to analytics as denied, even
                    // when only one was refused.
                    AnalyticsManager.sendErrorEvent("permisoError", "DetalleDispositivo")
                    sendPermissionEventToAnalytics("Memoria", "Denegado")
                    sendPermissionEventToAnalytics("Camara", "Denegado")
                    val intent = Intent(this, PinkPermissionSplashScreen::class.java)
                    // The first denied entry picks the splash text, because permissions[i] names
                    // the permission behind grantResults[i]. If no denied entry is found, the
                    // splash opens with no extras.
                    var denegado = ""
                    for (i in grantResults.indices) {
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            denegado = permissions[i]
                            break
                        }
                    }
                    // Both storage permissions map to the same storage text.
                    when (denegado) {
                        Manifest.permission.READ_EXTERNAL_STORAGE -> {
                            intent.putExtra(
                                PinkPermissionSplashScreen.PERMISSION_EXPLAIN,
                                getString(R.string.permission_storage_not_granted)
                            )
                            intent.putExtra(
                                PinkPermissionSplashScreen.PERMISSION,
                                getString(R.string.permission_storage_name)
                            )
                        }
                        Manifest.permission.CAMERA -> {
                            intent.putExtra(
                                PinkPermissionSplashScreen.PERMISSION_EXPLAIN,
                                getString(R.string.permission_camera_photo_not_granted)
                            )
                            intent.putExtra(
                                PinkPermissionSplashScreen.PERMISSION,
                                getString(R.string.permission_camera_name)
                            )
                        }
                        Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                            intent.putExtra(
                                PinkPermissionSplashScreen.PERMISSION_EXPLAIN,
                                getString(R.string.permission_storage_not_granted)
                            )
                            intent.putExtra(
                                PinkPermissionSplashScreen.PERMISSION,
                                getString(R.string.permission_storage_name)
                            )
                        }
                    }
                    startActivity(intent)
                }
            }
        } else {
            // Only logged: no picker starts and no splash is shown.
            Log.e("PERMISSION", "LENGTH 0!!")
        }
    }

    // IMAGES UTILS #################################
    private fun loadImageFromGallery() {
        // ACTION_OPEN_DOCUMENT returns a URI that can be given persistable read access.
        // onActivityResult takes that grant, so the stored photo stays readable after a restart.
        var intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_OPEN_DOCUMENT
        startActivityForResult(intent, REQUEST_GALLERY_IMAGE)
    }


    /**
     * Creates the capture target in the app's external Pictures directory and, before the camera
     * even opens, stores its path as the device photo and persists it.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat( "yyyyMMdd_HHmmss" ).format( Date() )
        // The prefix is a timestamp plus an underscore. createTempFile adds its own unique part
        // and the .jpg suffix, so two captures in the same second still get different files.
        val imageFileName = timeStamp + "_"
        // App-specific external storage. If it is unavailable, getExternalFilesDir returns null
        // and createTempFile falls back to the default temporary directory.
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        val image = File.createTempFile(imageFileName /* prefix */, ".jpg" /* suffix */, storageDir /* directory */ )

        // Store the file path as the device photo
        val dao = Devices.getInstance()
        // The file path is stored and persisted before the camera starts. After a successful
        // capture, setPic replaces it with the content URI string; a cancelled capture restores
        // the previous photo.
        previousPhoto = dao.getDeviceByMac(device.getMac()).photo
        // previousPhoto is read before this write, so it holds the value the user last saw.
        dao.getDeviceByMac(device.getMac()).photo = image.absolutePath
        PreferencesStorage.persistStoredDevicesForCurrentProfile()
        Log.d(LOG_TAG, "Photo path: $image")
        return image
    }

    /**
     * Runs only when some app can handle ACTION_IMAGE_CAPTURE; otherwise the tap does nothing and
     * the stored photo is left untouched.
     */
    private fun takeImageFromCamera() {
        val takeImageIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (takeImageIntent.resolveActivity(packageManager) != null) {
            // Create the File where the photo should go
            var imageFile: File? = null
            // If creating the file fails, the error is logged and reported to Crashlytics, and the
            // camera is not launched.
            try {
                imageFile = createImageFile()
            } catch (ex: IOException) {
                // Error occurred while creating the File
                Log.e(LOG_TAG, "Error taking img from camera", ex)
                FirebaseCrashlytics.getInstance().recordException(ex)
            }

            // Continue only if the File was successfully created
            if (imageFile != null) {
                // The camera app cannot write to this app's private file path, so the file is
                // shared as a content URI through the FileProvider authority declared for the app.
                val photoURI : Uri = FileProvider.getUriForFile(
                    this,
                    "com.movistar.cl.base.fileprovider",
                    imageFile
                )
                takeImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                // Kept in a field because a capture with EXTRA_OUTPUT does not reliably return the
                // URI in its result intent.
                pictureImageUri = photoURI
                startActivityForResult(takeImageIntent, REQUEST_IMAGE_CAPTURE)
            }
        }
    }
    //################################################

    // RESULT FROM CAMERA OR GALLERY #################
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Dispatches on the request code. A successful capture draws and stores the capture URI, a
        // cancelled capture restores the previous photo, and a successful gallery pick keeps a
        // read grant and draws the chosen image. A cancelled gallery pick changes nothing.
        super.onActivityResult(requestCode, resultCode, data)
        if ((requestCode == REQUEST_IMAGE_CAPTURE) && (resultCode == RESULT_OK)) {
            setPic(pictureImageUri, true)
        } else if (requestCode == REQUEST_IMAGE_CAPTURE) {
            // Capture cancelled: restore the photo stored before the camera started (after a
            // process death the device list is empty: nothing to restore)
            Devices.getInstance().getAllDevices().firstOrNull { it.mac == device.getMac() }?.let {
                // previousPhoto is null when the device had no photo before, which clears the
                // photo again.
                it.photo = previousPhoto
                PreferencesStorage.persistStoredDevicesForCurrentProfile()
            }
        } else if (requestCode == REQUEST_GALLERY_IMAGE && resultCode == RESULT_OK) {
            if (data != null) {
                val galleryImageUri = data.data
                // Without this grant, the document URI would stop being readable once the app
                // process ends.
                val contentResolver = MyWifiApplication.getAppContext().contentResolver
                val takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                // A RESULT_OK gallery result is expected to carry a URI; if it does not, the !!
                // throws.
                contentResolver.takePersistableUriPermission(galleryImageUri!!, takeFlags)
                // Stored as the URI string, the same form that onCreate later parses with
                // Uri.parse.
                setPic(galleryImageUri, true)
            }
        }
    }
    //######################

    // SET IMAGE
    private fun setPic(imageUri: Uri?, processImage: Boolean) {
        // Swaps the type icon for the round photo, stores the URI if asked, and loads the image
        // asynchronously. processImage is true only for a newly chosen image, so the display at
        // startup neither rewrites storage nor logs a modification.
        binding.imgMockFAB.visibility = View.GONE
        binding.imgCirclePhoto.visibility = View.VISIBLE
        if (processImage) {
            Logtrust.log(Logtrust.Action.MODIFY_DEVICE_IMAGE, null)
            val dao = Devices.getInstance()
            // The URI string replaces whatever was stored, including the file path written by
            // createImageFile.
            dao.getDeviceByMac(device.getMac()).photo = imageUri.toString()
            PreferencesStorage.persistStoredDevicesForCurrentProfile()
        }
        // RGB_565 uses two bytes per pixel instead of four, and the 350 by 350 bound with
        // fitCenter keeps the decoded bitmap small for the circular view.
        val requestOptions = RequestOptions()
            .format(DecodeFormat.PREFER_RGB_565)
            .override(350, 350)
            .fitCenter()
        // Glide.with(this) ties the request to this activity's lifecycle; the custom target only
        // sets the bitmap once it arrives.
        Glide.with(this).asBitmap().load(imageUri.toString())
            .apply(requestOptions).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    binding.imgCirclePhoto.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Define the behaviour for device' BLOCK/UNBLOCK action.
     * If user is about to unblock this device and it is the first one they'll unblock, it shows
     * a security dialog.
     * If it is the first time user is blocking a device, it also shows the dialog.
     *
     * Otherwise, just proceed to the blocking/unblocking process.
     *
     */
    fun changeDeviceLockState(v: View?) {
        // Offline, only analytics are sent: there is no router call and no dialog.
        if (offlineMode) {
            AnalyticsManager.sendSimpleClickEvent("DetalleDispositivo", "OfflineBloqueoDevice")
            AnalyticsManager.sendEvent("BloqueoDevice")
        } else {
            // Do not allow blocking the device this app runs on
            if (NetworkServicesAccess.isThisDevice(device.getMac(), device.getIp())) {
                // The phone running the app cannot be blocked. A dedicated screen explains this,
                // and the method returns before any task is created.
                startActivity(Intent(this, PinkCantBlockThisDevice::class.java))
                // Send reporting error event for Analytics
                AnalyticsManager.sendErrorEvent("blockDeviceError", "DetalleDispositivo")
                return
            }
            if (isLocked) {
                AnalyticsManager.sendSimpleClickEvent("DetalleDispositivo", "DesbloquearDevice")
                AnalyticsManager.sendPopUpEvent("DetalleDispositivo", "DesbloqueoDevice")
            } else {
                AnalyticsManager.sendSimpleClickEvent("DetalleDispositivo", "BloqueoDevice")
                AnalyticsManager.sendPopUpEvent("DetalleDispositivo", "BloqueoDevice")
            }
            // The confirmation dialog appears only while the matching first-time flag is still
            // true. Example: a locked device with the first-unblock flag false starts the task at
            // once. The task clears the flag in doInBackground before calling the router, so even
            // a failed attempt ends the first-time dialog.
            if ((isLocked && !PreferencesStorage.getIsFirstDeviceUnblocking() ||
                        (!isLocked && !PreferencesStorage.getIsFirstDeviceBlocking()))
            ) {
                // singleBlock is true, so on success this screen shows a splash and finishes.
                ChangeBlockingStatusAsynkTask(isLocked, device.getMac(), true).execute()
            } else {
                // Cancel only dismisses the dialog; Accept starts the same task as the direct
                // path.
                val lockAlertDialog = Dialog(this, R.style.customDialogStyle)
                lockAlertDialog.setContentView(R.layout.connected_map_main_landing_lock_dialog)
                val lockAlertAcceptBtn = lockAlertDialog.findViewById(R.id.btnAccept) as Button
                val lockAlertCancelBtn = lockAlertDialog.findViewById(R.id.btnCancel) as Button
                lockAlertCancelBtn.setOnClickListener { v1: View? ->
                    AnalyticsManager.sendSimpleClickEvent("DetalleDispositivo", "Back")
                    lockAlertDialog.dismiss()
                }
                lockAlertAcceptBtn.setOnClickListener { v12: View? ->
                    ChangeBlockingStatusAsynkTask(isLocked, device.getMac(), true).execute()
                    lockAlertDialog.dismiss()
                }
                lockAlertDialog.show()
            }
        }
    }

    fun changeDeviceNameDialog(v: View?) {
        // Locked devices cannot be renamed, so the call does nothing.
        if (!isLocked) {
            AnalyticsManager.sendSimpleClickEvent("DetalleDispositivo", "InicioModificarNombre")
            val nameChangeDialog = Dialog(this, R.style.customDialogStyle)
            nameChangeDialog.setContentView(R.layout.device_details_device_name_dialog)
            val nameChangeAcceptBtn = nameChangeDialog.findViewById(R.id.btnAccept) as Button
            val nameChangeCancelBtn = nameChangeDialog.findViewById(R.id.btnCancel) as Button
            val etDeviceName = nameChangeDialog.findViewById(R.id.editTextDeviceName) as EditText
            // The field starts with the displayed name, which may be the upper-case MAC fallback.
            etDeviceName.setText(binding.deviceNameBlock.tvDeviceNameContent.text.toString())

            // Hide keyboard on done action
            etDeviceName.setOnEditorActionListener(TextView.OnEditorActionListener { view: TextView, actionId: Int, event: KeyEvent? ->
                if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(etDeviceName.windowToken, 0)
                    return@OnEditorActionListener true
                }
                false
            })
            // Captured when the dialog opens, so Accept can tell whether anything changed.
            val originalDeviceName: String = binding.deviceNameBlock.tvDeviceNameContent.text.toString()
            nameChangeCancelBtn.setOnClickListener { view: View? -> nameChangeDialog.dismiss() }
            nameChangeAcceptBtn.setOnClickListener { view: View? ->
                val nameChars = etDeviceName.text.toString()
                // Rejects names that are blank after trimming spaces and control characters, or
                // shorter than two characters. Example: "a" is rejected, while " a" has length 2
                // and non-blank content, so it is accepted and stored untrimmed.
                if (nameChars.trim { it <= ' ' }.isEmpty() || etDeviceName.text.toString().length < 2) {
                    nameChangeDialog.dismiss()
                    showInvalidDeviceNameDialog()
                } else {
                    // Unchanged text skips the store write, the logging, the analytics and the
                    // persistence.
                    if (originalDeviceName != etDeviceName.text.toString()) {
                        // The new name replaces the hostname in the Devices store; the text view
                        // is updated only after persisting.
                        Devices.getInstance().getDeviceByMac(device.getMac()).hostname =
                            etDeviceName.text.toString()
                        Logtrust.log(Logtrust.Action.MODIFY_DEVICE_NAME, null)
                        // Send Analytics Event only if some changes have been made to the device name
                        AnalyticsManager.sendSimpleClickEvent("DetalleDispositivo", "FinModificarNombre")
                        PreferencesStorage.persistStoredDevicesForCurrentProfile()
                        binding.deviceNameBlock.tvDeviceNameContent.text =
                            etDeviceName.text.toString()
                    }
                }
                // Runs on both branches; the invalid-name path has already dismissed this dialog
                // before opening the error dialog.
                nameChangeDialog.dismiss()
            }
            nameChangeDialog.show()
        }
    }

    /**
     * Reuses the security warning layout, with its text and button label replaced.
     */
    private fun showInvalidDeviceNameDialog() {
        val errorDialog = Dialog(this, R.style.customDialogStyle)
        errorDialog.setContentView(R.layout.security_warning_dialog)
        val okButton = errorDialog.findViewById(R.id.btnAccept) as Button
        okButton.setText(R.string.btn_ok)
        val dialogText = errorDialog.findViewById(R.id.tvDialogText) as TextViewMovistarRegular
        dialogText.setText(R.string.invalid_name)
        okButton.setOnClickListener { view: View? -> errorDialog.dismiss() }
        errorDialog.show()
    }

    // DeviceTypePicker implementation
    fun changeDeviceTypeDialog(v: View?) {
        // Builds one radio button per offered type at runtime; the call is ignored for locked
        // devices.
        if (!isLocked) {
            val changeDeviceTypeDialog = Dialog(this, R.style.customDialogStyle)
            changeDeviceTypeDialog.setContentView(R.layout.device_details_device_type_dialog)
            // Send Analytics Event
            AnalyticsManager.sendSimpleClickEvent("DetalleDispositivo", "InicioCambiarTipo")
            // The list covers the leading constants of DeviceType: all but the last one in the
            // Chile flavour, and all but the last three otherwise. The constants left out of the
            // picker must therefore stay at the end of the enum.
            val deviceTypes: Array<RadioButton?>
            if (Flavor.isChile()) {
                deviceTypes = arrayOfNulls(DeviceType.values().size - 1)
            } else {
                deviceTypes = arrayOfNulls(DeviceType.values().size - 3)
            }
            // If the current type is one of the excluded constants, nothing matches and the first
            // type is preselected.
            var defaultDeviceTypePosition = 0
            val radioGroup = changeDeviceTypeDialog.findViewById(R.id.radioGroup) as RadioGroup
            for (i in deviceTypes.indices) {
                deviceTypes[i] = RadioButtonMovistarRegular(this)
                if (deviceType == DeviceType.values()[i]) {
                    defaultDeviceTypePosition = i
                }
                deviceTypes[i]!!.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.greyText
                    )
                )
                radioGroup.addView(deviceTypes[i])
                deviceTypes[i]!!.text =
                    deviceTypeReadable(
                        DeviceType.values()[i]
                    )
                // Each button's id is its constant's ordinal, which is how the Accept handler maps
                // checkedRadioButtonId back into DeviceType.values().
                deviceTypes[i]!!.id = i
            }
            // check() guarantees a selection, so checkedRadioButtonId is a valid index when Accept
            // is pressed.
            radioGroup.check(defaultDeviceTypePosition)
            val changeDeviceTypeCancelBtn =
                changeDeviceTypeDialog.findViewById(R.id.btnCancel) as Button
            changeDeviceTypeCancelBtn.setOnClickListener { view: View? -> changeDeviceTypeDialog.dismiss() }
            val changeDeviceTypeAcceptBtn =
                changeDeviceTypeDialog.findViewById(R.id.btnAccept) as Button
            changeDeviceTypeAcceptBtn.setOnClickListener { view: View? ->
                deviceType = DeviceType.values()[radioGroup.checkedRadioButtonId]
                // Assign a value to the device
                val dao = Devices.getInstance()
                // Stored by MAC and persisted. The FAB icon is refreshed only for devices that are
                // not base ports, since base ports keep the repeater icon.
                dao.getDeviceByMac(device.getMac()).deviceType = deviceType
                PreferencesStorage.persistStoredDevicesForCurrentProfile()
                // Change device image
                if (!device.isBasePort) {
                    evalDeviceGenericType(deviceType)
                }
                // The label reads the same selected constant that was stored above.
                binding.deviceTypeBlock.tvDeviceTypeContent.text = deviceTypeReadable(
                    DeviceType.values()[radioGroup.checkedRadioButtonId]
                )
                changeDeviceTypeDialog.dismiss()
            }
            changeDeviceTypeDialog.show()
        }
    }

    /**
     * Offers to lift the block on an earlier entry that has the same assigned name, given its MAC,
     * while also switching this device's state. The message text differs for locked and unlocked
     * devices.
     */
    private fun showRandomMacDialog(mac: String) {
        val randomMacDialog = Dialog(this, R.style.customDialogStyle)
        randomMacDialog.setContentView(R.layout.device_details_random_mac_dialog)
        val tvRandomMacText = randomMacDialog.findViewById(R.id.tvRandomMacDialogText) as TextViewMovistarRegular
        if (isLocked) {
            tvRandomMacText.text = resources.getString(R.string.random_mac_blocked_dialog, mac)
        } else {
            tvRandomMacText.text = resources.getString(R.string.random_mac_connected_dialog, mac)
        }
        val randomMacBtnUnBlock = randomMacDialog.findViewById(R.id.btnRefreshBlock) as Button
        // Both buttons run the same two tasks. The first unblocks the old MAC (isLocked true,
        // singleBlock false, so it only shows and dismisses a loading dialog); the second toggles
        // this device with singleBlock true.
        randomMacBtnUnBlock.setOnClickListener { view: View? ->
            ChangeBlockingStatusAsynkTask(true, mac, false).execute()
            // AsyncTask.execute uses a serial executor, so the old MAC is unblocked before this
            // device's request starts; the second task's splash and finish then end the screen.
            ChangeBlockingStatusAsynkTask(isLocked, device.getMac(), true).execute()
            randomMacDialog.dismiss()
        }
        val randomMacBtnBlock = randomMacDialog.findViewById(R.id.btnBlockNew) as Button
        randomMacBtnBlock.setOnClickListener { view: View? ->
            ChangeBlockingStatusAsynkTask(true, mac, false).execute()
            ChangeBlockingStatusAsynkTask(isLocked, device.getMac(), true).execute()
            randomMacDialog.dismiss()
        }
        val randomMacBtnCancel = randomMacDialog.findViewById(R.id.btnDoNothing) as Button
        // Cancel leaves both devices as they are.
        randomMacBtnCancel.setOnClickListener { view: View? -> randomMacDialog.dismiss() }
        randomMacDialog.show()
    }

    /**
     * Click handler: records the tap, then follows the same path as the system back key.
     */
    fun goBack(view: View?) {
        AnalyticsManager.sendSimpleClickEvent("DetalleDispositivo", "Back")
        onBackPressed()
    }

    override fun onBackPressed() {
        // When the screen was opened from a list, DeviceListByType is reopened for the saved
        // category before finishing. Otherwise finishing alone returns to whatever started this
        // screen.
        if (fromList) {
            val intent = Intent(this, DeviceListByType::class.java)
            // getGenericDeviceType only yields these five values, so the extra is always one of
            // their names, with OTHER as the catch-all.
            if (genericDeviceType == DeviceType.GenericDeviceType.COMPUTER) {
                intent.putExtra("category", DeviceType.GenericDeviceType.COMPUTER.name)
            } else if (genericDeviceType == DeviceType.GenericDeviceType.PHONE) {
                intent.putExtra("category", DeviceType.GenericDeviceType.PHONE.name)
            } else if (genericDeviceType == DeviceType.GenericDeviceType.VIDEOGAMES) {
                intent.putExtra("category", DeviceType.GenericDeviceType.VIDEOGAMES.name)
            } else if (genericDeviceType == DeviceType.GenericDeviceType.TV) {
                intent.putExtra("category", DeviceType.GenericDeviceType.TV.name)
            } else {
                intent.putExtra("category", DeviceType.GenericDeviceType.OTHER.name)
            }
            startActivity(intent)
        }
        finish()
    }

    // Return Human Readable Device Type for users
    private fun deviceTypeReadable(device: DeviceType?): String {
        // Maps each type to a label resource. SMART_PLUG and VIRTUAL_ASSISTANT get their own
        // labels only in the Chile flavour and read as other elsewhere; null and unlisted
        // constants also read as other.
        return when (device) {
            DeviceType.ALARM -> resources.getString(R.string.alarm)
            DeviceType.APPLE_TV -> resources.getString(R.string.apple_tv)
            DeviceType.BLIND -> resources.getString(R.string.blind)
            DeviceType.CAMERA -> resources.getString(R.string.camera)
            DeviceType.CHROMECAST -> resources.getString(R.string.chromecast)
            DeviceType.CONSOLE -> resources.getString(R.string.console)
            DeviceType.DECODER -> resources.getString(R.string.decoder)
            DeviceType.DESKTOP -> resources.getString(R.string.desktop)
            DeviceType.GAMING_DEVICE -> resources.getString(R.string.gaming_device)
            DeviceType.HEADSET -> resources.getString(R.string.headset)
            DeviceType.LAPTOP -> resources.getString(R.string.laptop)
            DeviceType.LIGHTS -> resources.getString(R.string.lights)
            DeviceType.NAS -> resources.getString(R.string.nas)
            DeviceType.PHONE -> resources.getString(R.string.phone)
            DeviceType.PRINTER -> resources.getString(R.string.printer)
            DeviceType.REFRIGERATOR -> resources.getString(R.string.refrigerator)
            DeviceType.SECURITY_CAMERA -> resources.getString(R.string.security_camera)
            DeviceType.SMART_TV -> resources.getString(R.string.smart_tv)
            DeviceType.SMARTPHONE -> resources.getString(R.string.smartphone)
            DeviceType.SMARTWATCH -> resources.getString(R.string.smartwatch)
            DeviceType.SPEAKER -> resources.getString(R.string.speaker)
            DeviceType.TABLET -> resources.getString(R.string.tablet)
            DeviceType.THERMOSTAT -> resources.getString(R.string.thermostat)
            DeviceType.WASHING_MACHINE -> resources.getString(R.string.washing_machine)
            DeviceType.SMART_PLUG ->
                if (Flavor.isChile()) {
                    resources.getString(R.string.smart_plug)
                } else {
                    resources.getString(R.string.other)
                }
            DeviceType.VIRTUAL_ASSISTANT ->
                if (Flavor.isChile()) {
                    resources.getString(R.string.virtual_assistant)
                } else {
                    resources.getString(R.string.other)
                }
            else -> resources.getString(R.string.other)
        }
    }

    // Change FABImage depending on DeviceType taking the GenericDeviceType
    private fun evalDeviceGenericType(device: DeviceType) {
        // Picks the FAB icon from the type's own genericDeviceType. Every branch sets the rotation
        // explicitly because the same view is reused when the type dialog changes the type, and a
        // previous 90-degree rotation would otherwise remain.
        when (device.genericDeviceType) {
            DeviceType.GenericDeviceType.COMPUTER -> {
                when (device) {
                    DeviceType.LAPTOP -> {
                        binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.computer))
                        binding.imgMockFAB.rotation = 0f
                    }

                    // NAS uses the settings icon turned 90 degrees, the same look as the fallback
                    // below.
                    DeviceType.NAS -> {
                        binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.ic_action_settings_white))
                        binding.imgMockFAB.rotation = 90f
                    }

                    else -> {
                        binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.pc))
                        binding.imgMockFAB.rotation = 0f
                    }
                }
            }
            // All DOMOTIC types share one icon.
            DeviceType.GenericDeviceType.DOMOTIC -> {
                binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.domotics))
                binding.imgMockFAB.rotation = 0f
            }
            DeviceType.GenericDeviceType.PHONE -> {
                when (device) {
                    // Within the phone group, smartwatch uses the rotated settings icon and tablet
                    // its own icon; the others get the phone icon.
                    DeviceType.SMARTWATCH -> {
                        binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.ic_action_settings_white))
                        binding.imgMockFAB.rotation = 90f
                    }

                    DeviceType.TABLET -> {
                        binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.tablet))
                        binding.imgMockFAB.rotation = 0f
                    }

                    else -> {
                        binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.phone))
                        binding.imgMockFAB.rotation = 0f
                    }
                }
            }
            DeviceType.GenericDeviceType.VIDEOGAMES -> {
                binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.videogames))
                binding.imgMockFAB.rotation = 0f
            }
            DeviceType.GenericDeviceType.TV -> {
                binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.tv))
                binding.imgMockFAB.rotation = 0f
            }
            else -> {
                // Chosen by the position of the type in the DeviceType declaration
                when (device.ordinal) {
                    // These cases depend on the declaration order of DeviceType, so inserting or
                    // moving a constant changes which icon a type receives.
                    14 -> {
                        binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.printer))
                        binding.imgMockFAB.rotation = 0f
                    }

                    17, 18, 20, 21, 22, 23, 24, 25, 26 -> {
                        binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.domotics))
                        binding.imgMockFAB.rotation = 0f
                    }

                    12 -> {
                        binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.speaker))
                        binding.imgMockFAB.rotation = 0f
                    }

                    15 -> {
                        binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.phone))
                        binding.imgMockFAB.rotation = 0f
                    }

                    else -> {
                        // Fallback for any other type: the settings icon, rotated.
                        binding.imgMockFAB.setImageDrawable(
                            ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.ic_action_settings_white
                            )
                        )
                        binding.imgMockFAB.rotation = 90f
                    }
                }
            }
        }
    }

    // ASYNC TASKS ####################################################################################################

    /**
     * This AsyncTask handles blocking and unblocking while a loading dialog is shown to the user.
     */
    private inner class ChangeBlockingStatusAsynkTask(
        var isLocked: Boolean,
        var mac: String,
        var singleBlock: Boolean
    ) : AsyncTask<Void, Void, Void>() {

        /**
         * Created in init, on the thread that constructs the task; every caller here constructs it
         * from click handlers on the main thread. The mac argument can belong to a device other
         * than this screen's, as the random-MAC dialog shows.
         */
        private val loadingDialog: Dialog
        /**
         * Set when the router fails to block/unblock the device.
         */
        private var routerException = false

        init {
            loadingDialog = Dialog(this@DeviceDetails, R.style.customDialogFullScreen)
            loadingDialog.setContentView(R.layout.loading_dialog)
        }

        /**
         * Shows the full-screen loading dialog before the background work starts; only
         * onPostExecute dismisses it.
         */
        override fun onPreExecute() {
            // dialog show
            if (!loadingDialog.isShowing) {
                loadingDialog.show()
            }
        }

        /**
         * Runs off the main thread. The isLocked argument is the state before the change: true
         * means unblock, false means block. Flags, logging and analytics happen before the router
         * call. Only a RouterException is caught; it sets routerException and returns before the
         * local store is touched.
         */
        override fun doInBackground(vararg aVoid: Void?): Void? {
            if (this.isLocked) {
                // The first-time flag is cleared before the router call, so a failed attempt still
                // counts.
                PreferencesStorage.setIsFirstDeviceUnblocking(false)
                Logtrust.log(Logtrust.Action.UNBLOCK_DEVICE, Devices.getBlockedDeviceTags(device))
                AnalyticsManager.sendSimpleClickEvent("DetalleDispositivo", "OkDesbloqueoDevice")
                // The property is the list size at this moment, read before the device's own state
                // is updated below.
                AnalyticsManager.setProperty("BLOCKED_DEVICE", Devices.getInstance().filterDevices(null, null, false, false, false, true).size.toString())
                try {
                    RouterAccess.getInstance().unblockDeviceByMac(mac)
                } catch (e: RouterException) {
                    routerException = true
                    return null
                }
                // No exception occurred
            } else {
                PreferencesStorage.setIsFirstDeviceBlocking(false)
                Logtrust.log(Logtrust.Action.BLOCK_DEVICE, Devices.getBlockedDeviceTags(device))
                AnalyticsManager.sendSimpleClickEvent("DetalleDispositivo", "OkBloqueoDevice")
                AnalyticsManager.setProperty("BLOCKED_DEVICE", Devices.getInstance().filterDevices(null, null, false, false, false, true).size.toString())
                try {
                    RouterAccess.getInstance().blockDeviceByMac(mac)
                } catch (e: RouterException) {
                    routerException = true
                    return null
                }
                // No exception occurred
            }
            // Set blocked property to inverse of isLocked
            Devices.getInstance().getDeviceByMac(mac).isBlocked = !isLocked
            // When blocked, the device is marked offline
            if (!isLocked) {
                // Example: blocking (isLocked false) stores isBlocked true and isOnline false,
                // while unblocking stores isBlocked false and leaves isOnline as it was.
                Devices.getInstance().getDeviceByMac(mac).isOnline = false
            }
            // Persisted before the wait below, so the stored state does not depend on that wait
            // succeeding.
            PreferencesStorage.persistStoredDevicesForCurrentProfile()
            // Applies to routers whose inner access reports isCliRouter, and only while the phone
            // is connected to the profile's normal network; then the task waits for a reconnection
            // before the splash. Both !! assume that an inner access and a current profile exist.
            if (RouterAccess.getInstance().getInnerAccess()!!.isCliRouter()) {
                // Wait until reconnection is made, only if the connected BSSID is still the one of the
                // current profile's normal wifi
                if (MyWifiApplication.getCurrentProfile()!!.connectedBssid.equals(
                        MyWifiApplication.getCurrentProfile()!!.normalWifi.bssid,
                        ignoreCase = true
                    )
                ) {
                    try {
                        Log.d("CLI_BLOCKING", "Sleep for 15 sec")
                        // A fixed 15-second pause on the background thread comes before
                        // waitUntilConnectedAnywhere, and the loading dialog stays up the whole
                        // time.
                        Thread.sleep(15000)
                        NetworkServicesAccess.waitUntilConnectedAnywhere()
                    } catch (e: InterruptedException) {
                        // An interruption or a WifiNotFoundException only prints the trace; the
                        // task still completes normally.
                        e.printStackTrace()
                    } catch (e: WifiNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }
            return null
        }

        /**
         * Back on the main thread. singleBlock tasks report the outcome to the user, while the
         * helper task from the random-MAC dialog only closes its loading dialog, even on failure.
         */
        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            if (singleBlock) {
                // On failure the activity stays open behind the generic error screen, with
                // isLocked and the views unchanged.
                if (routerException) {
                    AnalyticsManager.sendErrorEvent("genericError", "DetalleDispositivo")
                    loadingDialog.dismiss()
                    // It there was an exception, start Generic Error Screen
                    startActivity(Intent(this@DeviceDetails, PinkGenericErrorScreen::class.java))
                } else {
                    // The splash reflects the change made: a task that started from a locked state
                    // unlocked the device, hence the unlocked splash.
                    val splashForBlockingAction: Intent = if (isLocked) {
                        Intent(this@DeviceDetails, DeviceUnlockedGreenSplashScreen::class.java)
                    } else {
                        Intent(this@DeviceDetails, DeviceLockedGreenSplashScreen::class.java)
                    }
                    if (loadingDialog.isShowing || loadingDialog != null) {
                        loadingDialog.dismiss()
                    }
                    startActivity(splashForBlockingAction)
                    // Finishing means the next visit rebuilds the screen from the updated store.
                    finish()
                }
            } else {
                if (loadingDialog.isShowing || loadingDialog != null) {
                    loadingDialog.dismiss()
                }
            }
        }
    }

    /**
     * Send Asked permission and Result from User Interaction to Analytics
     */
    private fun sendPermissionEventToAnalytics(permission: String?, result: String?) {
        // Every permission event is tagged with this screen's name.
        AnalyticsManager.sendPermissionEvent("DetalleDispositivo", permission, result)
    }

    /**
     * Resolves the colour resource and applies it as a single-state tint to the view's background.
     */
    private fun setBackgroundTintList(mImageView: ImageView, color: Int) {
        val mColorStateList =
            ColorStateList.valueOf(ContextCompat.getColor(applicationContext, color))
        mImageView.backgroundTintList = mColorStateList
    }

    // Return the general categories naming
    fun getGenericDeviceType(deviceType: DeviceType): GenericDeviceType {
        // Matches on the constant's name, independently of DeviceType.genericDeviceType, which
        // evalDeviceGenericType uses instead. Example: TABLET gives PHONE, and an unlisted type
        // such as PRINTER gives OTHER.
        return when (deviceType.name) {
            "LAPTOP" -> GenericDeviceType.COMPUTER
            "DECODER" -> GenericDeviceType.TV
            "DESKTOP" -> GenericDeviceType.COMPUTER
            "TABLET" -> GenericDeviceType.PHONE
            "GAMING_DEVICE" -> GenericDeviceType.VIDEOGAMES
            "SMARTPHONE" -> GenericDeviceType.PHONE
            "SMARTWATCH" -> GenericDeviceType.PHONE
            "CHROMECAST" -> GenericDeviceType.TV
            "NAS" -> GenericDeviceType.COMPUTER
            "SMART_TV" -> GenericDeviceType.TV
            "CONSOLE" -> GenericDeviceType.VIDEOGAMES
            "APPLE_TV" -> GenericDeviceType.TV
            else -> GenericDeviceType.OTHER
        }
    }
    // RSSI util methods / ###########################################################
    private fun getQualityRSSI(rssi: Int): RssiQuality {
        // -60 and above is optimal, with -60 itself included; -90 to just below -60 is medium;
        // below -90 is bad. Example: -60 gives OPTIMAL_QUALITY, -90 gives MEDIUM_QUALITY and -91
        // gives BAD_QUALITY.
        if (rssi >= -60) {
            return RssiQuality.OPTIMAL_QUALITY
        } else if (-90 <= rssi && rssi <= -60) {
            return RssiQuality.MEDIUM_QUALITY
        } else if (rssi < -90) {
            return RssiQuality.BAD_QUALITY
        }
        return RssiQuality.BAD_QUALITY
    }

    private fun getStringFromQualityRSSI(quality: RssiQuality): String {
        // Any quality other than optimal or medium gets the bad label.
        return if (quality == RssiQuality.OPTIMAL_QUALITY) {
            getString(R.string.RSSI_optimal)
        } else if (quality == RssiQuality.MEDIUM_QUALITY) {
            getString(R.string.RSSI_medium)
        } else {
            //Bad quality
            getString(R.string.RSSI_bad)
        }
    }
    // ###########################################################################
}
