package com.lordalin.es.miwifi.activities

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.databinding.MyWifiWifiPlusPasswordDialogBinding
import com.lordalin.es.miwifi.databinding.ShareCredentialsDialogBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.util.AnalyticsConstants
import com.lordalin.es.miwifi.util.Logtrust
import com.lordalin.es.miwifi.util.PasswordUtil
import com.lordalin.es.miwifi.util.Wifi
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel

class MyNewNetwork : WifiRequiredAppCompatActivity() {
    private lateinit var shareCredentialsDialogBinding: ShareCredentialsDialogBinding
    private lateinit var wifiPlusPasswordDialogBinding: MyWifiWifiPlusPasswordDialogBinding
    /**
     * Set only by changeWifiPlusPasswordLogic. Being lateinit, reading it or changedValue before a
     * change has been submitted throws.
     */
    private lateinit var whatToChange: MyNewNetworkViewModel.WhatToChange
    private lateinit var changedValue: String

    private fun changeWifiPlusPasswordDialog() {
        // A fresh binding is inflated on every call, so listeners and the watcher attach to a new
        // EditText and never pile up on an old one.
        wifiPlusPasswordDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.my_wifi_wifi_plus_password_dialog, null, false)
        changeWifiPasswordDialog.setContentView(wifiPlusPasswordDialogBinding.root)
        wifiPlusPasswordDialogBinding.viewModel = viewModel
        wifiPlusPasswordDialogBinding.lifecycleOwner = this
        val et = wifiPlusPasswordDialogBinding.editTextPassword
        // For IME actions the key event is null, hence the safe call. Returning true consumes
        // Enter or Done after the keyboard is hidden.
        et.setOnEditorActionListener { _, actionId, event ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(et.windowToken, 0)
                true
            } else false
        }
        val ivPasswordStrength = wifiPlusPasswordDialogBinding.ivPasswordStrength
        val tvPasswordStrength = wifiPlusPasswordDialogBinding.tvPasswordStrength
        // The strength indicator starts from the stored Wi-Fi Plus password. The watcher below
        // then updates it and the accept button as the user types.
        setPasswordDialogImage(viewModel.profile.wifi5G.wifiPassword, tvPasswordStrength, ivPasswordStrength)
        val btnAccept = wifiPlusPasswordDialogBinding.btnAccept
        et.addTextChangedListener(PasswordTextWatcher(btnAccept, this, tvPasswordStrength, ivPasswordStrength))
        changeWifiPasswordDialog.show()
    }

    private fun changeWifiPlusPasswordLogic() {
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "OK")
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ChangeWifiPlusPwd")
        // Only a password that differs from the current Wi-Fi Plus one is applied. An unchanged
        // value just closes the dialog, with no change event or request sent.
        if (viewModel.profile.wifi5G.wifiPassword != wifiPlusPasswordDialogBinding.editTextPassword.text.toString()) {
            sendPasswordEvent("Change", AnalyticsConstants.WifiType.WiFiPlus, PasswordUtil.getStrength(wifiPlusPasswordDialogBinding.editTextPassword.text.toString()))
            // An invalid password opens the failure screen and returns before the dismiss below,
            // so the password dialog stays open behind it.
            if (!Wifi.isValidPassword(wifiPlusPasswordDialogBinding.editTextPassword.text.toString())) {
                AnalyticsManager.sendErrorEvent("personalizarError", "MyNetwork")
                val intent = Intent(this, PinkSSIDorPasswordValidationFail::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                return
            }
            Logtrust.log(Logtrust.Action.PASSWORD_5_CHANGE, null)
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "FinModificarContrase\u00f1aWifiPlus")
            whatToChange = MyNewNetworkViewModel.WhatToChange.CHANGE_WIFI_PLUS_PASSWORD
            changedValue = wifiPlusPasswordDialogBinding.editTextPassword.text.toString()
            viewModel.afterSsidPwdChanged(whatToChange, changedValue)
            showWaitForItDialog()
        }
        changeWifiPasswordDialog.dismiss()
    }

    private fun launchShare(type: Int) {
        shareCredentialsDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.share_credentials_dialog, null, false)
        shareOptionsDialog.setContentView(shareCredentialsDialogBinding.root)
        shareCredentialsDialogBinding.viewModel = viewModel
        shareCredentialsDialogBinding.lifecycleOwner = this
        val btnOK = shareCredentialsDialogBinding.btnOK
        val ssid: String
        val password: String
        // Type 1 shares the guest network of the normal Wi-Fi, 2 the Wi-Fi Plus main network, and
        // any other value the normal main network.
        when (type) {
            1 -> {
                ssid = viewModel.profile.normalWifi.wifiGuestSsid
                password = viewModel.profile.normalWifi.wifiGuestPassword
            }
            2 -> {
                ssid = viewModel.profile.wifi5G.wifiSsid
                password = viewModel.profile.wifi5G.wifiPassword
            }
            else -> {
                ssid = viewModel.profile.normalWifi.wifiSsid
                password = viewModel.profile.normalWifi.wifiPassword
            }
        }
        // In the Argentina flavor the credentials go straight to the system share chooser, and the
        // options dialog is never shown.
        if (Flavor.isArgentina()) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            when (type) {
                1 -> {
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShareGuestWiFiPwdNative")
                    shareIntent.putExtra(Intent.EXTRA_TEXT, String.format(getString(R.string.share_pass_desc), ssid, password))
                    val intent = Intent.createChooser(shareIntent, resources.getString(R.string.share_guest_wifi_via))
                    startActivity(intent)
                }
                2 -> {
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShareWiFiPlusPwdNative")
                    shareIntent.putExtra(Intent.EXTRA_TEXT, String.format(getString(R.string.share_pass_desc), ssid, password))
                    val wifiplus = Intent.createChooser(shareIntent, resources.getString(R.string.share_wifi_via))
                    startActivity(wifiplus)
                }
                else -> {
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShareWiFiPwdNative")
                    shareIntent.putExtra(Intent.EXTRA_TEXT, String.format(getString(R.string.share_pass_desc), ssid, password))
                    val wifiBasic = Intent.createChooser(shareIntent, resources.getString(R.string.share_wifi_via))
                    startActivity(wifiBasic)
                }
            }
        } else {
            // The OK button becomes clickable and turns green only after a share option is picked.
            shareCredentialsDialogBinding.rgShareOptions.setOnCheckedChangeListener { radioGroup, i ->
                btnOK.isClickable = true
                btnOK.setTextColor(ResourcesCompat.getColor(resources, R.color.pine_green, null))
            }
            val ssidShared = ssid
            val passwordShared = password
            btnOK.setOnClickListener { view -> launchShare(type, ssidShared, passwordShared, view) }
            shareOptionsDialog.show()
        }
    }
}
