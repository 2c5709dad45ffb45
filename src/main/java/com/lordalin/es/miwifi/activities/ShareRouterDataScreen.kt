/*
 * Shows the Wi-Fi, Wi-Fi Plus and guest network credentials of the profile from
 * PreferencesStorage.getLastUpdatedProfile in a read-only layout, and lets the user reveal or
 * share them. onCreate binds the layout to a MyNewNetworkViewModel built from that profile, hides
 * the blocks this screen doesn't use, lists the base ports, subscribes to the view model's events,
 * and then calls fillData to write the passwords and strength icons. Taps reach the activity as
 * view model events: info events open WiFiTypesExplanationScreen, toggle events flip a per-network
 * visibility flag, and share events call launchShare. launchShare picks the SSID and password by
 * request code, then either sends them as plain text or, outside the Argentina flavor, asks in a
 * dialog whether to send text or open GenerateQrScreen.
 */
package com.lordalin.es.miwifi.activities

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.adapters.ShareRouterDataRecyclerViewBasePortAdapter
import com.lordalin.es.miwifi.databinding.ActivityMyNewNetworkBinding
import com.lordalin.es.miwifi.databinding.ShareCredentialsDialogBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.preferences.PreferencesStorage
import com.lordalin.es.miwifi.preferences.Profile
import com.lordalin.es.miwifi.util.PasswordUtil
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel
import com.lordalin.es.miwifi.viewmodels.factory.MyNewNetworkViewModelFactory

class ShareRouterDataScreen : BaseActivity() {

    /**
     * Loaded once, on first access. The !! throws if storage returns null, so a stored profile
     * must exist before this screen starts. The view model and fillData both read this same
     * instance.
     */
    private val currentProfile: Profile by lazy {
        PreferencesStorage.getLastUpdatedProfile()!!
    }

    /**
     * Built lazily through the factory, so the view model receives currentProfile and the
     * application. It is first touched when onCreate assigns it to the binding, which also
     * triggers the profile load. ViewModelProvider hands back the same instance for this activity
     * across configuration changes.
     */
    private val viewModel: MyNewNetworkViewModel by lazy {
        ViewModelProvider(this,
            MyNewNetworkViewModelFactory(currentProfile, application))
            .get(MyNewNetworkViewModel::class.java)
    }

    private lateinit var binding: ActivityMyNewNetworkBinding
    /**
     * Each flag records whether that network's password is shown in clear. They start false, so
     * the first toggle reveals the password.
     */
    private var isWifiPwVisible = false
    private var isWifiPlusPwVisible = false
    private var isWifiGuestPwVisible = false
    /**
     * Reassigned on every launchShare call, so it always holds the most recently inflated dialog
     * layout.
     */
    private lateinit var shareCredentialsDialogBinding: ShareCredentialsDialogBinding

    /**
     * A single dialog is reused. launchShare replaces its content each time, and
     * dismissShareInfoEvent closes it.
     */
    private val shareOptionsDialog: Dialog by lazy {
        Dialog(this, R.style.customDialogStyle)
    }

    /**
     * Set in fillData. shareParams holds the guest share button's params. eyeParams is reused for
     * each network's eye button in turn.
     */
    var shareParams: RelativeLayout.LayoutParams? = null
    var eyeParams: RelativeLayout.LayoutParams? = null
    /**
     * Taken from tvWifi in onCreate with CENTER_VERTICAL added. fillData then assigns this same
     * object to tvWifi and to rlWifiPlusInfo.
     */
    lateinit var layoutParams: RelativeLayout.LayoutParams

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lifecycle owner lets the layout observe the view model's LiveData.
        binding = ActivityMyNewNetworkBinding.inflate(layoutInflater)
            .apply {
                lifecycleOwner = this@ShareRouterDataScreen
                viewModel = this@ShareRouterDataScreen.viewModel
            }
        setContentView(binding.root)
        MyWifiApplication.changeCurrentProfile(currentProfile)
        with(binding) {
            toolbarTitle.setText(R.string.my_networks)
            // Hidden by default. fillData makes it visible only when a usable 5G SSID exists.
            myNewNetworkContent.networkWifiPlus.myNewNetworkWifiPlus.visibility = View.GONE
            // The cast requires tvWifi's parent to be a RelativeLayout, otherwise it throws
            // ClassCastException.
            layoutParams = myNewNetworkContent.networkWifi.tvWifi.layoutParams as RelativeLayout.LayoutParams
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
            myNewNetworkContent.myNewNetworkHeader.text = resources.getString(R.string.share_data_networks_header)
            // Ethernet and feature port views are hidden, so only the base port list remains.
            myNewNetworkContent.networkEthernet.ethernetBlock.visibility = View.GONE
            myNewNetworkContent.rvNewBasePortFeatureView.visibility = View.GONE
        }
        with(binding.myNewNetworkContent.rvNewBasePortView) {
            layoutManager = LinearLayoutManager(this@ShareRouterDataScreen)
            // With nested scrolling off, the list scrolls together with the content around it
            // instead of on its own.
            isNestedScrollingEnabled = false

            val basePortList = currentProfile.basePortList
            // When the profile has no base ports, no adapter is set and the list stays empty.
            if (basePortList.isNotEmpty()) {
                // Shared data is shown offline, so every base port is listed as online
                currentProfile.basePortList.forEach { it.isOnline = true }
                Log.d(LOG_TAG, currentProfile.onlineBasePortList.toString())
                // The online list is read after the flags were set just above, and is passed in
                // together with the profile.
                adapter = ShareRouterDataRecyclerViewBasePortAdapter(
                    this@ShareRouterDataScreen,
                    currentProfile.onlineBasePortList,
                    currentProfile
                )
            }
        }

        // All three info events open the same explanation screen. Only the CALLER_ACTIVITY extra
        // differs ("WiFiFaq", "WiFiPlusFaq", "GuestWiFiFaq"), which tells that screen where the
        // tap came from.
        viewModel.openWifiInfoEvent.observe(this, {
            val intent = Intent(this, WiFiTypesExplanationScreen::class.java)
            intent.putExtra("CALLER_ACTIVITY", "WiFiFaq")
            startActivity(intent)
        })

        viewModel.openWifiPlusInfoEvent.observe(this, {
            val intent = Intent(this, WiFiTypesExplanationScreen::class.java)
            intent.putExtra("CALLER_ACTIVITY", "WiFiPlusFaq")
            startActivity(intent)
        })

        viewModel.openWifiGuestInfoEvent.observe(this, {
            val intent = Intent(this, WiFiTypesExplanationScreen::class.java)
            intent.putExtra("CALLER_ACTIVITY", "GuestWiFiFaq")
            startActivity(intent)
        })

        // The flag picks the branch. Example: on the first tap after launch the flag is false, so
        // analytics gets OfflineShowWiFiPwd, HideReturnsTransformationMethod shows the text
        // unmasked, the eye-off icon appears and the flag becomes true. The second tap masks the
        // text with PasswordTransformationMethod and restores the eye icon. The revealed text is
        // the ellipsized form that fillData wrote.
        viewModel.toggleWifiPwdEvent.observe(this, {
            if (!isWifiPwVisible) {
                AnalyticsManager.sendSimpleClickEvent("OfflineMyNetwork",
                    "OfflineShowWiFiPwd")
                binding.myNewNetworkContent.networkWifi.tvWifiPassTitle.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.myNewNetworkContent.networkWifi.hidePwBtn.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_eye_off, null)
                isWifiPwVisible = true
            } else {
                AnalyticsManager.sendSimpleClickEvent("OfflineMyNetwork",
                    "OfflineHideWiFiPwd")
                binding.myNewNetworkContent.networkWifi.tvWifiPassTitle.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding.myNewNetworkContent.networkWifi.hidePwBtn.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_eye, null)
                isWifiPwVisible = false
            }
        })

        // Same show/hide cycle as the main network, with its own flag, views and analytics labels.
        viewModel.toggleWifiPlusPwdEvent.observe(this, {
            if (!isWifiPlusPwVisible) {
                AnalyticsManager.sendSimpleClickEvent("OfflineMyNetwork",
                    "OfflineShowWiFiPlusPwd")
                binding.myNewNetworkContent.networkWifiPlus.tvWifiPlusPassTitle.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.myNewNetworkContent.networkWifiPlus.hidePwPlusBtn.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_eye_off, null)
                isWifiPlusPwVisible = true
            } else {
                AnalyticsManager.sendSimpleClickEvent("OfflineMyNetwork",
                    "OfflineHideWiFiPlusPwd")
                binding.myNewNetworkContent.networkWifiPlus.tvWifiPlusPassTitle.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding.myNewNetworkContent.networkWifiPlus.hidePwPlusBtn.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_eye, null)
                isWifiPlusPwVisible = false
            }
        })

        // Same show/hide cycle for the guest network, tracked by isWifiGuestPwVisible.
        viewModel.toggleWifiGuestPwdEvent.observe(this, {
            if (!isWifiGuestPwVisible) {
                AnalyticsManager.sendSimpleClickEvent("OfflineMyNetwork",
                    "OfflineShowGuestWiFiPwd")
                binding.myNewNetworkContent.networkWifiGuest.tvWifiGuestPassTitle.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.myNewNetworkContent.networkWifiGuest.hidePwGuestBtn.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_eye_off, null)
                isWifiGuestPwVisible = true
            } else {
                AnalyticsManager.sendSimpleClickEvent("OfflineMyNetwork",
                    "OfflineHideGuestWiFiPwd")
                binding.myNewNetworkContent.networkWifiGuest.tvWifiGuestPassTitle.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding.myNewNetworkContent.networkWifiGuest.hidePwGuestBtn.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_eye, null)
                isWifiGuestPwVisible = false
            }
        })

        // The three share events map to request codes 0, 2 and 1, which launchShare uses to choose
        // the network.
        viewModel.openShareWifiInfoEvent.observe(this, {
            launchShare(WIFI_REQUEST_CODE)
        })

        viewModel.openShareWifiPlusInfoEvent.observe(this, {
            launchShare(WIFI_PLUS_REQUEST_CODE)
        })

        viewModel.openShareWifiGuestInfoEvent.observe(this, {
            launchShare(GUEST_REQUEST_CODE)
        })

        // Closes the shared options dialog when the dialog's bound view model signals dismissal.
        viewModel.dismissShareInfoEvent.observe(this, {
            shareOptionsDialog.dismiss()
        })

        // Logs the Back click, then calls onBackPressed, which here only finishes the activity.
        viewModel.goBackEvent.observe(this, {
            AnalyticsManager.sendSimpleClickEvent("OfflineMyNetwork", "Back")
            onBackPressed()
        })

        fillData()
    }

    /**
     * Must run after onCreate has set binding and layoutParams. Each label receives the ellipsized
     * password, while the strength icon is computed from the full password.
     */
    private fun fillData() {
        val wifiPin = viewModel.profile.normalWifi.wifiPassword
        val wifiGuestPin = viewModel.profile.normalWifi.wifiGuestPassword
        val wifiPlusPin = viewModel.profile.wifi5G.wifiPassword

        binding.myNewNetworkContent.networkWifiGuest.tvWifiGuestPassTitle.text = PasswordUtil.ellipsizePassword(wifiGuestPin)
        setPasswordStrengthImage(
            wifiGuestPin,
            binding.myNewNetworkContent.networkWifiGuest.wifiGuestPwStrength
        )
        // Reassigning the stored params applies the CENTER_VERTICAL rule that onCreate added.
        binding.myNewNetworkContent.networkWifi.tvWifi.layoutParams = layoutParams
        binding.myNewNetworkContent.networkWifi.tvWifiPassTitle.text = PasswordUtil.ellipsizePassword(wifiPin)
        setPasswordStrengthImage(
            wifiPin,
            binding.myNewNetworkContent.networkWifi.wifiPwStrength
        )

        // Aligns the eye button to its parent's end edge. The cast again needs a RelativeLayout
        // parent.
        eyeParams = binding.myNewNetworkContent.networkWifi.rlHidePwBtn.layoutParams as RelativeLayout.LayoutParams
        eyeParams!!.addRule(RelativeLayout.ALIGN_PARENT_END)
        binding.myNewNetworkContent.networkWifi.rlHidePwBtn.layoutParams = eyeParams

        // The Wi-Fi Plus block appears only when the 5G SSID is non-empty and differs from both
        // literal markers. For example, an SSID of "" or "**SSID**" leaves the block GONE, as
        // onCreate set it.
        if (currentProfile.wifi5G.wifiSsid.isNotEmpty()
            && currentProfile.wifi5G.wifiSsid != "**NOSHEIT**"
            && currentProfile.wifi5G.wifiSsid != "**SSID**"
        ) {
            binding.myNewNetworkContent.networkWifiPlus.myNewNetworkWifiPlus.visibility = View.VISIBLE
            // Shares the same params object as tvWifi, so this view also carries CENTER_VERTICAL.
            binding.myNewNetworkContent.networkWifiPlus.rlWifiPlusInfo.layoutParams = layoutParams
            binding.myNewNetworkContent.networkWifiPlus.tvWifiPlusPassTitle.text = PasswordUtil.ellipsizePassword(wifiPlusPin)
            setPasswordStrengthImage(
                wifiPlusPin,
                binding.myNewNetworkContent.networkWifiPlus.wifiPlusPwStrength
            )
            eyeParams = binding.myNewNetworkContent.networkWifiPlus.rlHidePwPlusBtn.layoutParams as RelativeLayout.LayoutParams
            eyeParams!!.addRule(RelativeLayout.ALIGN_PARENT_END)
            binding.myNewNetworkContent.networkWifiPlus.rlHidePwPlusBtn.layoutParams = eyeParams
        }

        // Edit icons are made INVISIBLE rather than GONE, so they keep their space and the rows
        // don't shift.
        binding.myNewNetworkContent.networkWifi.ivEditNameGray.visibility = View.INVISIBLE
        binding.myNewNetworkContent.networkWifi.ivEditPassGray.visibility = View.INVISIBLE
        binding.myNewNetworkContent.networkWifiPlus.ivEditPlusNameGray.visibility = View.INVISIBLE
        binding.myNewNetworkContent.networkWifiPlus.ivEditPlusPassGray.visibility = View.INVISIBLE

        binding.myNewNetworkContent.networkWifiGuest.ivEditGuestNameGray.visibility = View.INVISIBLE
        binding.myNewNetworkContent.networkWifiGuest.ivEditGuestPassGray.visibility = View.INVISIBLE

        // When the guest network is on, its switch is hidden and made unclickable, the share
        // button moves to the end, and the name and password rows are shown. When it is off, the
        // whole guest block is removed.
        if (currentProfile.normalWifi.isWifiGuestOn) {
            shareParams = binding.myNewNetworkContent.networkWifiGuest.ibWifiGuestTitle.layoutParams as RelativeLayout.LayoutParams
            shareParams!!.addRule(RelativeLayout.ALIGN_PARENT_END)
            binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch.isClickable = false
            binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch.visibility = View.INVISIBLE
            binding.myNewNetworkContent.networkWifiGuest.ibWifiGuestTitle.layoutParams = shareParams
            binding.myNewNetworkContent.networkWifiGuest.guestWifiView.visibility = View.VISIBLE
            binding.myNewNetworkContent.networkWifiGuest.ibWifiGuestTitle.visibility = View.VISIBLE
            binding.myNewNetworkContent.networkWifiGuest.rlGuestWifiName.visibility = View.VISIBLE
            binding.myNewNetworkContent.networkWifiGuest.rlGuestWifiPwd.visibility = View.VISIBLE
            eyeParams = binding.myNewNetworkContent.networkWifiGuest.rlHidePwGuestBtn.layoutParams as RelativeLayout.LayoutParams
            eyeParams!!.addRule(RelativeLayout.ALIGN_PARENT_END)
            binding.myNewNetworkContent.networkWifiGuest.rlHidePwGuestBtn.layoutParams = eyeParams
        } else {
            binding.myNewNetworkContent.networkWifiGuest.rlWifiGuest.visibility = View.GONE
        }
    }

    /**
     * Ends the activity with finish() and doesn't call super. goBackEvent also routes here.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * A fresh dialog layout is inflated and set on the reused dialog on every call. The view model
     * is bound to it so its buttons can raise events such as dismissShareInfoEvent. In the
     * Argentina branch this content is set but the dialog is never shown.
     */
    private fun launchShare(requestCode: Int) {
        shareCredentialsDialogBinding =
            DataBindingUtil.inflate(LayoutInflater.from(this@ShareRouterDataScreen),
                R.layout.share_credentials_dialog, null, false)
        shareOptionsDialog.setContentView(shareCredentialsDialogBinding.root)


        shareCredentialsDialogBinding.apply {
            viewModel = this@ShareRouterDataScreen.viewModel
            lifecycleOwner = this@ShareRouterDataScreen
        }

        val wifiSSID: String
        val wifiPwd: String
        val btnOK = shareCredentialsDialogBinding.btnOK
        // Code 1 selects guest and code 2 selects the 5G network. Any other code, including
        // WIFI_REQUEST_CODE (0), falls to the main network.
        when (requestCode) {
            GUEST_REQUEST_CODE -> {
                wifiSSID = viewModel.profile.normalWifi.wifiGuestSsid
                wifiPwd = viewModel.profile.normalWifi.wifiGuestPassword
            }

            WIFI_PLUS_REQUEST_CODE -> {
                wifiSSID = viewModel.profile.wifi5G.wifiSsid
                wifiPwd = viewModel.profile.wifi5G.wifiPassword
            }

            else -> {
                wifiSSID = viewModel.profile.normalWifi.wifiSsid
                wifiPwd = viewModel.profile.normalWifi.wifiPassword
            }
        }

        // Argentina shares the credentials directly; other flavors offer text or QR in a dialog
        if (Flavor.isArgentina()) {
            // All three cases format share_pass_desc with the SSID and password in that order.
            // Only the chooser title varies: share_guest_wifi_via for code 1, share_wifi_via
            // otherwise.
            val intentToShare = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
            }
            when (requestCode) {
                GUEST_REQUEST_CODE -> {
                    val formattedString =
                        String.format(getString(R.string.share_pass_desc), wifiSSID, wifiPwd)
                    intentToShare.putExtra(Intent.EXTRA_TEXT, formattedString)
                    startActivity(Intent.createChooser(intentToShare,
                        resources.getString(R.string.share_guest_wifi_via)))
                }

                WIFI_PLUS_REQUEST_CODE -> {
                    val formattedString =
                        String.format(getString(R.string.share_pass_desc), wifiSSID, wifiPwd)
                    intentToShare.putExtra(Intent.EXTRA_TEXT, formattedString)
                    startActivity(Intent.createChooser(intentToShare,
                        resources.getString(R.string.share_wifi_via)))
                }

                else -> {
                    val formattedString =
                        String.format(getString(R.string.share_pass_desc), wifiSSID, wifiPwd)
                    intentToShare.putExtra(Intent.EXTRA_TEXT, formattedString)
                    startActivity(Intent.createChooser(intentToShare,
                        resources.getString(R.string.share_wifi_via)))
                }
            }
        } else {
            // Choosing either option marks OK clickable and colors it pine green.
            shareCredentialsDialogBinding.rgShareOptions.setOnCheckedChangeListener { _, _ ->
                btnOK.isClickable = true
                btnOK.setTextColor(ResourcesCompat.getColor(resources, R.color.pine_green, null))
            }

            btnOK.setOnClickListener {
                // "Send credentials" opens a text chooser built the same way as in the Argentina
                // branch. "Generate QR" opens GenerateQrScreen instead.
                if (shareCredentialsDialogBinding.rbSendCredentials.isChecked) {
                    val intentToShare = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "text/plain"
                    }
                    when (requestCode) {
                        GUEST_REQUEST_CODE -> {
                            val formattedString =
                                String.format(getString(R.string.share_pass_desc), wifiSSID, wifiPwd)
                            intentToShare.putExtra(Intent.EXTRA_TEXT, formattedString)
                            startActivity(Intent.createChooser(intentToShare,
                                resources.getString(R.string.share_guest_wifi_via)))
                        }

                        WIFI_PLUS_REQUEST_CODE -> {
                            val formattedString =
                                String.format(getString(R.string.share_pass_desc), wifiSSID, wifiPwd)
                            intentToShare.putExtra(Intent.EXTRA_TEXT, formattedString)
                            startActivity(Intent.createChooser(intentToShare,
                                resources.getString(R.string.share_wifi_via)))
                        }

                        else -> {
                            val formattedString =
                                String.format(getString(R.string.share_pass_desc), wifiSSID, wifiPwd)
                            intentToShare.putExtra(Intent.EXTRA_TEXT, formattedString)
                            startActivity(Intent.createChooser(intentToShare,
                                resources.getString(R.string.share_wifi_via)))
                        }
                    }
                } else if (shareCredentialsDialogBinding.rbGenerateQr.isChecked) {
                    // The caller tag follows the request code. Example: code 2 yields
                    // "ShareWiFiPlusPwdQr" and code 0 yields "ShareWiFiPwdQr".
                    val callerActivity: String = when (requestCode) {
                        GUEST_REQUEST_CODE -> {
                            ShareGuestWiFiPwdQr
                        }

                        WIFI_PLUS_REQUEST_CODE -> {
                            ShareWiFiPlusPwdQr
                        }

                        else -> {
                            ShareWiFiPwdQr
                        }
                    }

                    // GenerateQrScreen receives the raw SSID and password under the "SSID" and
                    // "PASSWORD" keys, not the ellipsized display text.
                    val callerActivityIntent = Intent(this, GenerateQrScreen::class.java).apply {
                        putExtra("SSID", wifiSSID)
                        putExtra(
                            "PASSWORD",
                            wifiPwd
                        )
                        putExtra("CALLER_ACTIVITY", callerActivity)
                    }
                    startActivity(callerActivityIntent)
                }
                // Runs after either option, and also when neither radio button is checked, in
                // which case the tap only closes the dialog.
                shareOptionsDialog.dismiss()
            }

            // Reached only in the non-Argentina branch, after the listeners are attached.
            shareOptionsDialog.show()
        }
    }

    /**
     * Weak, Good and Strong map to the low, medium and high drawables. Any other result leaves the
     * image unchanged. The !! throws only if a null view arrives and the strength is one of those
     * three. Every caller here passes a binding view.
     */
    private fun setPasswordStrengthImage(password: String, strengthImage: ImageView?) {
        when (PasswordUtil.getStrength(password)) {
            PasswordUtil.Strength.Weak -> strengthImage!!.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.strength_low
                )
            )
            PasswordUtil.Strength.Good -> strengthImage!!.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.strength_med
                )
            )
            PasswordUtil.Strength.Strong -> strengthImage!!.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.strength_high
                )
            )
            else -> {
            }
        }

    }

    /**
     * The request codes only choose a network inside this activity and are never sent with an
     * intent. The three QR strings are sent as the CALLER_ACTIVITY extra to GenerateQrScreen.
     */
    companion object {

        private const val LOG_TAG = "ShareRouterData"
        private const val WIFI_REQUEST_CODE = 0
        private const val GUEST_REQUEST_CODE = 1
        private const val WIFI_PLUS_REQUEST_CODE = 2
        private const val ShareWiFiPwdQr = "ShareWiFiPwdQr"
        private const val ShareWiFiPlusPwdQr = "ShareWiFiPlusPwdQr"
        private const val ShareGuestWiFiPwdQr = "ShareGuestWiFiPwdQr"

    }
}
