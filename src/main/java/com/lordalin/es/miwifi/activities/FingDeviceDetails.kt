/*
 * Shows the details of one network device received in the launching intent, and lets the user
 * rename it, change its type and attach a photo from the camera or a document picker. onCreate
 * fills the labels and the type icon from the MapDevice parcel. Each edit writes to the matching
 * entry in Devices.getInstance(), found by MAC, and then calls
 * PreferencesStorage.persistStoredDevicesForCurrentProfile to save it. For photos, the popup menu
 * checks permissions and either launches the camera or picker, or asks for permissions;
 * onRequestPermissionsResult retries the action once they are granted, onActivityResult receives
 * the picture and setPic stores its URI and loads it with Glide. pictureImageUri and
 * photoBeforeCapture are saved in onSaveInstanceState and restored in onCreate, so a capture
 * result can still be handled after the activity is recreated.
 */
package com.lordalin.es.miwifi.activities

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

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
import com.lordalin.es.miwifi.databinding.ActivityFingDeviceDetailsBinding
import com.lordalin.es.miwifi.logic.Devices
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.preferences.PreferencesStorage
import com.lordalin.es.miwifi.router.models.MapDevice
import com.lordalin.es.miwifi.router.models.types.ConnectionType
import com.lordalin.es.miwifi.router.models.types.DeviceType
import com.lordalin.es.miwifi.service.NetworkServicesAccess
import com.lordalin.es.miwifi.util.DialogUtils
import com.lordalin.es.miwifi.util.Logtrust
import com.lordalin.es.miwifi.util.PermissionsUtil

import customViews.RadioButtonMovistarRegular
import customViews.TextViewMovistarRegular

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

@Suppress("LocalVariableName", "PrivatePropertyName")
class FingDeviceDetails() : WifiRequiredAppCompatActivity() {

    /**
     * Activity-result codes and permission-request codes are separate numbering spaces:
     * REQUEST_IMAGE_CAPTURE and REQUEST_CAMERA_PERMISSION are both 1 without clashing, because
     * they arrive in onActivityResult and onRequestPermissionsResult respectively.
     */
    companion object {
        private const val LOG_TAG = "FingDeviceDetails"
        /**
         * Intent extra key under which the caller must put the MapDevice parcel; onCreate
         * force-unwraps it, so starting the activity without this extra throws.
         */
        @JvmField
        var DEVICE_KEY = "DEVICE"
        const val REQUEST_IMAGE_CAPTURE = 1
        const val REQUEST_GALLERY_IMAGE = 2
        private const val REQUEST_CAMERA_PERMISSION = 1
        private const val REQUEST_STORAGE_PERMISSION_FOR_CAMERA = 2
        private const val REQUEST_STORAGE_PERMISSION_FOR_GALLERY = 3
        private const val REQUEST_CAMERA_AND_STORAGE_PERMISSION = 4
    }

    private lateinit var binding: ActivityFingDeviceDetailsBinding
    /**
     * Only the single camera-permission branch of onRequestPermissionsResult assigns these two,
     * just before passing them to the analytics event.
     */
    private var permissionResult: String? = null
    private var permissionType: String? = null

    /**
     * The copy parceled in the intent. Edits are written to the Devices singleton entry with the
     * same MAC, not to this object, so its hostname and photo keep their launch values while the
     * screen is open.
     */
    lateinit var device: MapDevice
    lateinit var deviceType: DeviceType

    /**
     * FileProvider URI handed to the camera app as its output target; onActivityResult reads the
     * captured photo from here, not from the returned intent.
     */
    private var pictureImageUri: Uri? = null
    /**
     * The device's photo value before createImageFile overwrote it; onActivityResult writes it
     * back when the capture does not end with RESULT_OK.
     */
    private var photoBeforeCapture: String? = null

    /**
     * Both capture fields are saved so a result that arrives after the activity is recreated still
     * finds the output URI and the photo to restore.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("pictureImageUri", pictureImageUri)
        outState.putString("photoBeforeCapture", photoBeforeCapture)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            pictureImageUri = savedInstanceState.getParcelable("pictureImageUri")
            photoBeforeCapture = savedInstanceState.getString("photoBeforeCapture")
        }
        binding = ActivityFingDeviceDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Throws if the DEVICE_KEY extra is missing.
        device = intent.getParcelableExtra<MapDevice>(DEVICE_KEY)!!
        val notAvailable = getString(R.string.device_not_available)

        // On Android 10 and later, a device with no usable MAC (null or the "NO_MAC" marker) is
        // treated as blocked. This hides the small icon and turns off the photo, name and type
        // edits, all of which locate the stored device by MAC.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && (device.mac == null || device.mac == "NO_MAC")) {
            device.isBlocked = true
        }

        if (device.isBlocked) {
            // INVISIBLE rather than GONE, so the icon keeps its space in the layout.
            binding.imgLittleMockFAB.visibility = View.INVISIBLE
        }

        AnalyticsManager.sendScreenViewEvent("SW4UDeviceDetails", javaClass.simpleName)

        if (Flavor.isBrasil()) {
            binding.backButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_action_back_purple))
        }

        deviceType = device.deviceType
        evalDeviceGenericType(deviceType)

        binding.deviceNameBlock.tvDeviceNameContent.text = if (device.hostname == device.ip) notAvailable else device.hostname
        // The IP is compared case-insensitively with the current gateway. A match is always
        // labelled as the router, whatever its stored DeviceType.
        val type = if (device.ip.equals(NetworkServicesAccess.getCurrentGatewayIp(), true)) {
            getString(R.string.fing_mode_router_name)
        } else {
            deviceTypeReadable(deviceType)
        }
        binding.deviceTypeBlock.tvDeviceTypeContent.text = type

        // This content view shows the device's ssid, falling back to the not-available text when
        // it is null.
        binding.tvDeviceManufacturerContent.text = if (device.ssid != null) device.ssid else notAvailable
        binding.tvDeviceIPContent.text = device.ip
        binding.tvDeviceMACContent.text = if (device.mac != null
            && device.mac != "NO_MAC"
        ) device.mac else notAvailable

        if (Flavor.isBrasil()) {
            binding.toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.imgMockFAB.background = ContextCompat.getDrawable(this.applicationContext, R.drawable.fab_simulation_oval_friendlyred)
        }

        // Picture stuff
        val hasPhoto = device.photo != null && device.photo.isNotEmpty()

        // A stored photo is displayed only while READ_EXTERNAL_STORAGE is granted. Otherwise the
        // photo circle is hidden and the type icon stays. setPic is called with false here, so it
        // only displays the image and saves nothing. If it throws, the failure is only logged, but
        // the type icon is hidden anyway.
        if (hasPhoto && PermissionsUtil.isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            try {
                setPic(Uri.parse(device.photo), false)
            } catch (e: Exception) {
                Log.e(LOG_TAG, "No image to set")
            }
            binding.imgMockFAB.visibility = View.GONE
        } else {
            binding.imgCirclePhoto.visibility = View.GONE
        }

        // Blocked devices get no click listener, so their photo cannot be changed from this
        // screen.
        if (!device.isBlocked) {
            binding.rlCircles.setOnClickListener { view ->
                val popup = PopupMenu(this, view)
                val inflater = popup.menuInflater
                inflater.inflate(R.menu.menu_popup_device_photo, popup.menu)
                popup.setOnMenuItemClickListener {
                    AnalyticsManager.sendSimpleClickEvent(
                        "SW4UDeviceDetails", "SW4UInicioCambiarFoto"
                    )
                    when (it.itemId) {
                        R.id.camera -> {
                            // The camera path needs both CAMERA and WRITE_EXTERNAL_STORAGE.
                            // Depending on which are missing, it asks for both (with READ as
                            // well), only the camera, or only storage, each under its own request
                            // code.
                            val isCameraGranted = PermissionsUtil.isPermissionGranted(this, Manifest.permission.CAMERA)
                            val isStorageGranted = PermissionsUtil.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)

                            if (isCameraGranted && isStorageGranted) {
                                takeImageFromCamera()
                            } else if (!isCameraGranted && !isStorageGranted) {
                                // Permissions are requested in the order CAMERA, WRITE, READ.
                                // onRequestPermissionsResult reads grantResults by the same
                                // positions.
                                DialogUtils.showPermissionDialog(
                                    this,
                                    REQUEST_CAMERA_AND_STORAGE_PERMISSION,
                                    getString(R.string.permission_camera_and_storage_name),
                                    getString(R.string.permission_camera_and_storage_why),
                                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                            } else if (!isCameraGranted) {
                                DialogUtils.showPermissionDialog(this, REQUEST_CAMERA_PERMISSION,
                                    getString(R.string.permission_camera_name),
                                    getString(R.string.permission_camera_photo_why), Manifest.permission.CAMERA)
                            } else {
                                // Storage is requested as WRITE then READ; the storage branches of
                                // onRequestPermissionsResult expect exactly these two results, at
                                // indexes 0 and 1.
                                DialogUtils.showPermissionDialog(this, REQUEST_STORAGE_PERMISSION_FOR_CAMERA,
                                    getString(R.string.permission_storage_name),
                                    getString(R.string.permission_storage_why), Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                            }
                        }

                        R.id.gallery -> {
                            // Opening the picker is gated only on WRITE_EXTERNAL_STORAGE. If it is
                            // denied, WRITE and READ are requested under
                            // REQUEST_STORAGE_PERMISSION_FOR_GALLERY.
                            if (PermissionsUtil.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                loadImageFromGallery()
                            } else {
                                DialogUtils.showPermissionDialog(this, REQUEST_STORAGE_PERMISSION_FOR_GALLERY,
                                    getString(R.string.permission_storage_name),
                                    getString(R.string.permission_storage_why), Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                            }
                        }
                    }
                    // Returning true marks the menu click as handled for either item.
                    true
                }
                popup.show()
            }
        }
    }

    /**
     * Maps a type to its localized label. SMART_PLUG and VIRTUAL_ASSISTANT get their own label
     * only in the Chile flavor and read as "other" elsewhere. Null and any constant not listed
     * fall back to the not-available text.
     */
    private fun deviceTypeReadable(device: DeviceType?): String =
        when (device) {
            DeviceType.LAPTOP           -> resources.getString(R.string.laptop)
            DeviceType.DESKTOP          -> resources.getString(R.string.desktop)
            DeviceType.PHONE            -> resources.getString(R.string.phone)
            DeviceType.TABLET           -> resources.getString(R.string.tablet)
            DeviceType.CONSOLE          -> resources.getString(R.string.console)
            DeviceType.PRINTER          -> resources.getString(R.string.printer)
            DeviceType.CAMERA           -> resources.getString(R.string.camera)
            DeviceType.HEADSET          -> resources.getString(R.string.headset)
            DeviceType.DECODER          -> resources.getString(R.string.decoder)
            DeviceType.GAMING_DEVICE    -> resources.getString(R.string.gaming_device)
            DeviceType.NAS              -> resources.getString(R.string.nas)
            DeviceType.APPLE_TV         -> resources.getString(R.string.apple_tv)
            DeviceType.SMART_TV         -> resources.getString(R.string.smart_tv)
            DeviceType.CHROMECAST       -> resources.getString(R.string.chromecast)
            DeviceType.SMARTWATCH       -> resources.getString(R.string.smartwatch)
            DeviceType.SMARTPHONE       -> resources.getString(R.string.smartphone)
            DeviceType.SMART_PLUG       -> if (Flavor.isChile()) resources.getString(R.string.smart_plug) else resources.getString(R.string.other)
            DeviceType.LIGHTS           -> resources.getString(R.string.lights)
            DeviceType.SPEAKER          -> resources.getString(R.string.speaker)
            DeviceType.VIRTUAL_ASSISTANT -> if (Flavor.isChile()) resources.getString(R.string.virtual_assistant) else resources.getString(R.string.other)
            DeviceType.REFRIGERATOR     -> resources.getString(R.string.refrigerator)
            DeviceType.WASHING_MACHINE  -> resources.getString(R.string.washing_machine)
            DeviceType.ALARM            -> resources.getString(R.string.alarm)
            DeviceType.THERMOSTAT       -> resources.getString(R.string.thermostat)
            DeviceType.SECURITY_CAMERA  -> resources.getString(R.string.security_camera)
            DeviceType.BLIND            -> resources.getString(R.string.blind)
            else                        -> resources.getString(R.string.device_not_available)
        }

    /**
     * Picks the drawable and rotation of imgMockFAB, first by the type's generic group and then by
     * the specific type. The settings icon is always drawn turned 90 degrees, while the other
     * icons are reset to 0. A null type changes nothing and leaves the layout's default icon.
     */
    private fun evalDeviceGenericType(device: DeviceType?) {
        if (device != null) {
            when (device.genericDeviceType) {
                DeviceType.GenericDeviceType.COMPUTER -> {
                    when (device) {
                        DeviceType.NAS -> {
                            binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(this.applicationContext, R.drawable.ic_action_settings_white))
                            binding.imgMockFAB.rotation = 90f
                        }
                        DeviceType.LAPTOP -> {
                            binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(this.applicationContext, R.drawable.computer))
                            binding.imgMockFAB.rotation = 0f
                        }
                        else -> {
                            binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(this.applicationContext, R.drawable.pc))
                            binding.imgMockFAB.rotation = 0f
                        }
                    }
                }
                DeviceType.GenericDeviceType.PHONE -> {
                    when (device) {
                        DeviceType.TABLET -> {
                            binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(this.applicationContext, R.drawable.tablet))
                            binding.imgMockFAB.rotation = 0f
                        }
                        DeviceType.SMARTWATCH -> {
                            binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(this.applicationContext, R.drawable.ic_action_settings_white))
                            binding.imgMockFAB.rotation = 90f
                        }
                        else -> {
                            binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(this.applicationContext, R.drawable.phone))
                            binding.imgMockFAB.rotation = 0f
                        }
                    }
                }
                DeviceType.GenericDeviceType.DOMOTIC -> {
                    binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(this.applicationContext, R.drawable.domotics))
                    binding.imgMockFAB.rotation = 0f
                }
                DeviceType.GenericDeviceType.VIDEOGAMES -> {
                    binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(this.applicationContext, R.drawable.videogames))
                    binding.imgMockFAB.rotation = 0f
                }
                DeviceType.GenericDeviceType.TV -> {
                    binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(this.applicationContext, R.drawable.tv))
                    binding.imgMockFAB.rotation = 0f
                }
                else -> {
                    // Remaining types are told apart by their position in DeviceType
                    when (device.ordinal) {
                        // These numbers depend on the declaration order of DeviceType constants;
                        // inserting, removing or reordering constants there changes which icon
                        // each type receives here.
                        12 -> {
                            binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(this.applicationContext, R.drawable.speaker))
                            binding.imgMockFAB.rotation = 0f
                        }
                        17, 18, 20, 21, 22, 23, 24 -> {
                            binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(this.applicationContext, R.drawable.domotics))
                            binding.imgMockFAB.rotation = 0f
                        }
                        14 -> {
                            binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(this.applicationContext, R.drawable.printer))
                            binding.imgMockFAB.rotation = 0f
                        }
                        15 -> {
                            binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(this.applicationContext, R.drawable.phone))
                            binding.imgMockFAB.rotation = 0f
                        }
                        else -> {
                            // Any ordinal not listed above falls back to the rotated settings
                            // icon.
                            binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(this.applicationContext, R.drawable.ic_action_settings_white))
                            binding.imgMockFAB.rotation = 90f
                        }
                    }
                }
            }
        }
    }

    /**
     * v is unused. The dialog builds one radio button per DeviceType constant, starting at the
     * first, and gives each button an id equal to the constant's ordinal, so Accept can map the
     * checked id straight back with values()[id].
     */
    fun changeDeviceTypeDialog(v: View) {
        if (!device.isBlocked) {
            val ctx = this
            val dialog = Dialog(ctx, R.style.customDialogStyle)
            dialog.setContentView(R.layout.device_details_device_type_dialog)

            AnalyticsManager.sendSimpleClickEvent(
                "SW4UDeviceDetails", "SW4UInicioCambiarTipo"
            )

            // Chile offers more device types than the other flavors
            var rd = arrayOfNulls<RadioButton>(DeviceType.values().size - 3)
            // The list always covers a prefix of DeviceType. For example, with 30 constants the
            // other flavors show ordinals 0 to 26 (30 - 3 = 27 buttons), and Chile shows 0 to 28
            // (29 buttons).
            if (Flavor.isChile()) {
                rd = arrayOfNulls(DeviceType.values().size - 1)
            }

            // Stays 0 when the current type is not among the listed constants, so the first button
            // is preselected.
            var selectedCounter = 0

            val rgp = dialog.findViewById<RadioGroup>(R.id.radioGroup)

            for (counter in rd.indices) {
                    rd[counter] = RadioButtonMovistarRegular(ctx)
                    if (deviceType == DeviceType.values()[counter]) {
                        selectedCounter = counter
                    }
                    if (rd[counter] != null) {
                        rd[counter]?.setTextColor(ContextCompat.getColor(applicationContext, R.color.greyText))
                    }
                    rgp.addView(rd[counter])
                    rd[counter]?.text = deviceTypeReadable(DeviceType.values()[counter])
                    // The view id is set to the list position, which equals the enum ordinal.
                    // rgp.check and checkedRadioButtonId both work with these ids.
                    rd[counter]?.id = counter
            }

            // One button is checked before the dialog shows, so checkedRadioButtonId is one of the
            // listed ordinals when Accept reads it.
            rgp.check(selectedCounter)

            val cancelBtn = dialog.findViewById<Button>(R.id.btnCancel)
            cancelBtn.setOnClickListener { dialog.dismiss() }

            val acceptBtn = dialog.findViewById<Button>(R.id.btnAccept)
            acceptBtn.setOnClickListener {
                AnalyticsManager.sendEvent("SW4CambiarTipo")
                deviceType = DeviceType.values()[rgp.checkedRadioButtonId]
                // The stored entry is updated by MAC, its connection type is set to WIFI alongside
                // the new type, and the whole profile's device list is persisted after both
                // writes.
                Devices.getInstance().getDeviceByMac(device.mac).deviceType = deviceType
                Devices.getInstance().getDeviceByMac(device.mac).connectionType = ConnectionType.WIFI
                PreferencesStorage.persistStoredDevicesForCurrentProfile()

                // Base-port devices keep their current icon; their type label below is still
                // updated.
                if (!device.isBasePort) {
                    evalDeviceGenericType(deviceType)
                }
                binding.deviceTypeBlock.tvDeviceTypeContent.text = deviceTypeReadable(
                    DeviceType.values()[rgp.checkedRadioButtonId]
                )
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * v is unused. The field is prefilled from the label, which may hold the not-available text
     * instead of a name.
     */
    fun changeDeviceNameDialog(v: View) {
        if (!device.isBlocked) {
            AnalyticsManager.sendSimpleClickEvent("SW4UDeviceDetails", "SW4UInicioModificarNombre")
            val dialog = Dialog(this, R.style.customDialogStyle)
            dialog.setContentView(R.layout.device_details_device_name_dialog)
            val etName = dialog.findViewById<EditText>(R.id.editTextDeviceName)
            etName.setText(binding.deviceNameBlock.tvDeviceNameContent.text.toString())
            etName.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
                    // Enter or Done only hides the keyboard and consumes the event; saving happens
                    // only through the Accept button.
                    if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                        //Hide the keyboard
                        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(etName.windowToken, 0)
                        return true
                    }
                    return false
                }
            })

            // Captured when the dialog opens, so Accept can skip saving when the text is
            // unchanged.
            val oldName = binding.deviceNameBlock.tvDeviceNameContent.text.toString()
            val cancelBtn = dialog.findViewById<Button>(R.id.btnCancel)
            cancelBtn.setOnClickListener { dialog.dismiss() }
            val acceptBtn = dialog.findViewById<Button>(R.id.btnAccept)
            acceptBtn.setOnClickListener {
                // Text made only of characters up to the space code point counts as empty: "   "
                // closes this dialog and opens the invalid-name dialog. Any other changed text is
                // saved exactly as typed, without trimming, so " TV " keeps its spaces.
                if (etName.text.toString().trim { it <= ' ' }.isEmpty()) {
                    dialog.dismiss()
                    showInvalidDeviceNameDialog()
                } else if (oldName != etName.text.toString() && etName.text.isNotEmpty()) {
                    Devices.getInstance().getDeviceByMac(device.mac).hostname = etName.text.toString()
                    Devices.getInstance().getDeviceByMac(device.mac).connectionType = ConnectionType.WIFI
                    PreferencesStorage.persistStoredDevicesForCurrentProfile()
                    Logtrust.log(Logtrust.Action.MODIFY_DEVICE_NAME, null)
                    AnalyticsManager.sendEvent("SW4ModificarNombre")
                    binding.deviceNameBlock.tvDeviceNameContent.text = etName.text.toString()
                }
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * Reuses the security warning layout, replacing its button caption and message; Accept only
     * dismisses the dialog.
     */
    private fun showInvalidDeviceNameDialog() {
        val dialog = Dialog(this, R.style.customDialogStyle)
        dialog.setContentView(R.layout.security_warning_dialog)

        val acceptBtn = dialog.findViewById(R.id.btnAccept) as Button
        acceptBtn.setText(R.string.btn_ok)

        val textView = dialog.findViewById(R.id.tvDialogText) as TextViewMovistarRegular
        textView.setText(R.string.invalid_name)

        acceptBtn.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * ACTION_OPEN_DOCUMENT lets onActivityResult take a persistable read grant on the returned
     * URI, so the stored photo can be reopened in later sessions.
     */
    private fun loadImageFromGallery() {
        val intent = Intent()

        intent.type = "image/*"
        intent.action = Intent.ACTION_OPEN_DOCUMENT
        startActivityForResult(intent, REQUEST_GALLERY_IMAGE)
    }

    /**
     * Creates an empty .jpg in the app's external pictures directory. The name is the timestamp
     * prefix plus a random part added by createTempFile, e.g. "20240101_120000_123456.jpg". If
     * getExternalFilesDir returns null, createTempFile uses the default temporary-file directory
     * instead.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "${timeStamp}_"
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        ).apply {
            // The path is stored on the device and persisted as soon as the file exists, before
            // the camera app has returned. The previous photo is kept so a cancelled capture can
            // restore it.
            photoBeforeCapture = Devices.getInstance().getDeviceByMac(device.mac).photo
            Devices.getInstance().getDeviceByMac(device.mac).photo = absolutePath
            PreferencesStorage.persistStoredDevicesForCurrentProfile()
            Log.d(LOG_TAG, "Photo path: $this")
        }
    }

    /**
     * Does nothing when no activity can handle the capture intent. If creating the file throws,
     * the error is logged and recorded in Crashlytics, and the camera is not launched.
     */
    private fun takeImageFromCamera() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            // Ensure that there's a camera activity to handle the intent
            takePictureIntent.resolveActivity(applicationContext.packageManager)?.also {
                // Create the File where the photo should go
                val photoFile: File? = try {
                    createImageFile()
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                    Log.e(LOG_TAG, "Error taking img from camera", ex)
                    FirebaseCrashlytics.getInstance().recordException(ex)
                    null
                }
                // Continue only if the File was successfully created
                photoFile?.also {
                    // The authority string must match a FileProvider declared in the app's
                    // manifest; getUriForFile throws IllegalArgumentException otherwise.
                    val photoURI: Uri = FileProvider.getUriForFile(
                        this,
                        "com.movistar.cl.base.fileprovider",
                        it
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    pictureImageUri = photoURI
                    // By this point createImageFile has already stored the new path as the device
                    // photo; onActivityResult either replaces it with the URI or restores the
                    // previous value.
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On success, setPic saves the FileProvider URI string as the photo, replacing the
        // absolute path that createImageFile stored.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            setPic(pictureImageUri, true)
        } else if (requestCode == REQUEST_IMAGE_CAPTURE) {
            Devices.getInstance().getAllDevices().firstOrNull { it.mac == device.mac }?.let {
                it.photo = photoBeforeCapture
                PreferencesStorage.persistStoredDevicesForCurrentProfile()
            }
        } else if (requestCode == REQUEST_GALLERY_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            val imageUri = data.data

            val context = MyWifiApplication.getAppContext()
            val resolver = context.contentResolver
            val takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            // Keeps read access to the picked document after the activity ends; data.data is
            // force-unwrapped, so a result intent without a URI throws here.
            resolver.takePersistableUriPermission(imageUri!!, takeFlags)
            setPic(imageUri, true)
        }
    }

    /**
     * Switches the view from the type icon to the photo circle. With processImage true, it also
     * logs the change and saves the URI string as the device photo before loading it.
     */
    private fun setPic(imageUri: Uri?, processImage: Boolean) {
        binding.imgMockFAB.visibility = View.GONE
        binding.imgCirclePhoto.visibility = View.VISIBLE

        if (processImage) {
            Logtrust.log(Logtrust.Action.MODIFY_DEVICE_IMAGE, null)
            Devices.getInstance().getDeviceByMac(device.mac).photo = imageUri.toString()
            PreferencesStorage.persistStoredDevicesForCurrentProfile()
        }

        // The image is decoded as RGB_565 and downsampled to fit inside 350x350 while keeping its
        // aspect ratio; for example, a 4000x3000 photo comes out at about 350x262.
        val requestOptions = RequestOptions()
            .format(DecodeFormat.PREFER_RGB_565)
            .override(350, 350)
            .fitCenter()

        Glide
            .with(this)
            .asBitmap()
            .load(imageUri.toString())
            .apply(requestOptions)
            .into(object : CustomTarget<Bitmap>() {
                // The decoded bitmap is set directly on the circle view.
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    binding.imgCirclePhoto.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // NO OP
                }
            })
    }

    /**
     * Each request code re-runs the action that asked for permission once everything is granted.
     * On denial, it opens PinkPermissionSplashScreen with an explanation and the permission's
     * name. An empty grantResults array is only logged.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (grantResults.isNotEmpty()) {
            if (requestCode == REQUEST_CAMERA_PERMISSION) {
                // The single-permission camera request has only one result to check.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionType = "Camara"
                    permissionResult = "Concedido"
                    takeImageFromCamera()
                } else {
                    permissionType = "Camara"
                    permissionResult = "Denegado"
                    AnalyticsManager.sendErrorEvent("permisoError", "SW4UDeviceDetails")
                    startActivity(Intent(this, PinkPermissionSplashScreen::class.java).apply {
                        putExtra(PinkPermissionSplashScreen.PERMISSION_EXPLAIN , getString(R.string.permission_camera_photo_not_granted))
                        putExtra(PinkPermissionSplashScreen.PERMISSION, getString(R.string.permission_camera_name))
                    })
                }
                // Both branches above assign permissionType and permissionResult before this call.
                sendPermissionEventToAnalytics(permissionType!!, permissionResult!!)

            } else if (requestCode == REQUEST_STORAGE_PERMISSION_FOR_CAMERA) {
                // Storage requests ask for WRITE then READ, so both results must be present and
                // granted.
                if (grantResults.size < 2) {
                    Log.e("PERMISSION", "Something weird about permissions")
                    return
                }
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    sendPermissionEventToAnalytics("Memoria", "Concedido")
                    takeImageFromCamera()
                } else {
                    sendPermissionEventToAnalytics("Memoria", "Denegado")

                    AnalyticsManager.sendErrorEvent("permisoError", "SW4UDeviceDetails")
                    startActivity(Intent(this, PinkPermissionSplashScreen::class.java).apply {
                        putExtra(PinkPermissionSplashScreen.PERMISSION_EXPLAIN , getString(R.string.permission_storage_not_granted))
                        putExtra(PinkPermissionSplashScreen.PERMISSION, getString(R.string.permission_storage_name))
                    })
                }
            } else if (requestCode == REQUEST_CAMERA_AND_STORAGE_PERMISSION) {
                // Results follow the request order CAMERA, WRITE, READ.
                if (grantResults.size < 2) {
                    Log.e("PERMISSION", "Something weird about permissions")
                    return
                }
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[2] == PackageManager.PERMISSION_GRANTED
                ) {
                    sendPermissionEventToAnalytics("Memoria", "Concedido")
                    sendPermissionEventToAnalytics("Camara", "Concedido")
                    takeImageFromCamera()
                } else {
                    AnalyticsManager.sendErrorEvent("permisoError", "SW4UDeviceDetails")
                    sendPermissionEventToAnalytics("Memoria", "Denegado")
                    sendPermissionEventToAnalytics("Camara", "Denegado")

                    // Finds the first denied permission; returning to the loop label stops
                    // forEachIndexed at that index. For example, camera granted and WRITE denied
                    // sets permission to WRITE_EXTERNAL_STORAGE, which selects the storage
                    // explanation. If nothing was denied, no extras are added but the screen still
                    // opens.
                    val goToSettingsIntent = android.content.Intent(this, PinkPermissionSplashScreen::class.java)
                    var permission = ""
                    run loop@{
                        grantResults.forEachIndexed { index, result ->
                            if (result == PackageManager.PERMISSION_DENIED) {
                                permission = permissions[index]
                                return@loop
                            }
                        }
                    }
                    when (permission) {
                        Manifest.permission.CAMERA -> {
                            goToSettingsIntent.putExtra(PinkPermissionSplashScreen.PERMISSION_EXPLAIN , getString(R.string.permission_camera_photo_not_granted))
                            goToSettingsIntent.putExtra(PinkPermissionSplashScreen.PERMISSION, getString(R.string.permission_camera_name))
                        }
                        Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                            goToSettingsIntent.putExtra(PinkPermissionSplashScreen.PERMISSION_EXPLAIN, getString(R.string.permission_storage_not_granted))
                            goToSettingsIntent.putExtra(PinkPermissionSplashScreen.PERMISSION, getString(R.string.permission_storage_name))
                        }
                        Manifest.permission.READ_EXTERNAL_STORAGE -> {
                            goToSettingsIntent.putExtra(PinkPermissionSplashScreen.PERMISSION_EXPLAIN, getString(R.string.permission_storage_not_granted))
                            goToSettingsIntent.putExtra(PinkPermissionSplashScreen.PERMISSION, getString(R.string.permission_storage_name))
                        }
                    }

                    startActivity(goToSettingsIntent)
                }
            } else if (requestCode == REQUEST_STORAGE_PERMISSION_FOR_GALLERY) {
                // Gallery storage results are read in the same WRITE, READ order as the camera
                // storage request.
                if (grantResults.size < 2) {
                    Log.e("PERMISSION", "Something weird about permissions")
                    return
                }
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    sendPermissionEventToAnalytics("Memoria", "Concedido")
                    loadImageFromGallery()
                } else {
                    sendPermissionEventToAnalytics("Memoria", "Denegado")

                    AnalyticsManager.sendErrorEvent("permisoError", "SW4UDeviceDetails")
                    startActivity(Intent(this, PinkPermissionSplashScreen::class.java).apply {
                        putExtra(PinkPermissionSplashScreen.PERMISSION_EXPLAIN , getString(R.string.permission_storage_not_granted))
                        putExtra(PinkPermissionSplashScreen.PERMISSION, getString(R.string.permission_storage_name))
                    })
                }
            }
        } else {
            Log.e("PERMISSION", "LENGTH 0!!")
        }
    }

    /**
     * Logs the back click, then leaves through the normal back handling.
     */
    fun goBack(view: View) {
        AnalyticsManager.sendSimpleClickEvent("SW4UDeviceDetails", "Back")
        onBackPressed()
    }

    /**
     * Every permission event from this activity is reported under the same screen name.
     */
    private fun sendPermissionEventToAnalytics(permission: String, result: String) {
        AnalyticsManager.sendPermissionEvent("SW4UDeviceDetails", permission, result)
    }
}
