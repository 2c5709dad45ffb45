package com.lordalin.es.miwifi.activities

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.databinding.DataBindingUtil
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.databinding.GuestPasswordWarningDialogBinding
import com.lordalin.es.miwifi.databinding.MyWifiGuestWifiNameDialogBinding
import com.lordalin.es.miwifi.databinding.MyWifiGuestWifiPasswordDialogBinding
import com.lordalin.es.miwifi.databinding.MyWifiWifiPlusNameDialogBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.util.AnalyticsConstants
import com.lordalin.es.miwifi.util.Logtrust
import com.lordalin.es.miwifi.util.PasswordUtil
import com.lordalin.es.miwifi.util.Wifi
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel

class MyNewNetwork : WifiRequiredAppCompatActivity() {

    private lateinit var wifiGuestNameDialogBinding: MyWifiGuestWifiNameDialogBinding
    private lateinit var wifiGuestPasswordDialogBinding: MyWifiGuestWifiPasswordDialogBinding
    private lateinit var wifiPlusNameDialogBinding: MyWifiWifiPlusNameDialogBinding
    /**
     * whatToChange and changedValue always hold the last requested change and must be set before
     * afterSsidPwdChanged is called.
     */
    private lateinit var whatToChange: MyNewNetworkViewModel.WhatToChange
    private lateinit var changedValue: String

    // Wifi plus
    private fun changeWifiPlusNameDialog() {
        // The binding is inflated again each time the dialog opens. changeWifiPlusNameLogic reads
        // it, so this must run first or the lateinit access throws.
        wifiPlusNameDialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.my_wifi_wifi_plus_name_dialog,
            null,
            false
        )
        getChangeWifiNameDialog().setContentView(wifiPlusNameDialogBinding.root)
        wifiPlusNameDialogBinding.viewModel = viewModel
        wifiPlusNameDialogBinding.lifecycleOwner = this

        val etNetworkName = wifiPlusNameDialogBinding.editTextName
        // keyEvent is null for IME actions, hence the safe call. Returning true consumes Enter or
        // Done, so the keyboard only closes and nothing is submitted.
        etNetworkName.setOnEditorActionListener { textView, i, keyEvent ->
            if (keyEvent?.keyCode == KeyEvent.KEYCODE_ENTER || i == EditorInfo.IME_ACTION_DONE) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(etNetworkName.windowToken, 0)
                true
            } else false
        }

        val btnAccept = wifiPlusNameDialogBinding.btnAccept
        etNetworkName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Accept is enabled only while the field holds at least one character.
                btnAccept.isEnabled = !s.isNullOrEmpty()
            }
        })

        getChangeWifiNameDialog().show()
    }

    private fun changeWifiPlusNameLogic() {
        // Both click events are sent on every confirm, even when the name is unchanged or invalid.
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "OK")
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ChangeWifiPlusName")

        val wifiSsid = viewModel.profile.wifi5G.wifiSsid
        // changedValue is set before validation, so after a rejected name it still holds the
        // invalid text.
        changedValue = wifiPlusNameDialogBinding.editTextName.text.toString()
        // An unchanged name sends nothing and only closes the dialog.
        if (wifiSsid != changedValue) {
            if (!Wifi.isValidSsid(changedValue)) {
                AnalyticsManager.sendErrorEvent("personalizarError", "MyNetwork")
                val showSSIDorPWErrorActivity =
                    Intent(this, PinkSSIDorPasswordValidationFail::class.java)
                showSSIDorPWErrorActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(showSSIDorPWErrorActivity)
                // Returning here skips the dismiss below, so the dialog stays open behind the
                // error screen.
                return
            }

            Logtrust.log(Logtrust.Action.SSID_5_CHANGE, null)
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "FinModificarNombreWifiPlus")
            whatToChange = MyNewNetworkViewModel.WhatToChange.CHANGE_WIFI_PLUS_SSID
            viewModel.afterSsidPwdChanged(whatToChange, changedValue)
            showWaitForItDialog()
        }
        // Reached when the name is unchanged or after the change was requested, never after a
        // failed validation.
        getChangeWifiNameDialog().dismiss()
    }

    // Guest name
    private fun changeWifiGuestNameLogic() {
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "OK")
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ChangeGuestWifiName")

        // An unchanged guest name sends nothing and only closes the dialog.
        if (viewModel.profile.normalWifi.wifiGuestSsid != wifiGuestNameDialogBinding.editTextName.text.toString()) {
            if (!Wifi.isValidSsid(wifiGuestNameDialogBinding.editTextName.text.toString())) {
                AnalyticsManager.sendErrorEvent("personalizarError", "MyNetwork")
                val showSSIDorPWErrorActivity =
                    Intent(this, PinkSSIDorPasswordValidationFail::class.java)
                showSSIDorPWErrorActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(showSSIDorPWErrorActivity)
                return
            }

            Logtrust.log(Logtrust.Action.MODIFY_SSID_GUEST, null)
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "FinModificarNombreWifiInvitados")
            whatToChange = MyNewNetworkViewModel.WhatToChange.CHANGE_WIFI_GUEST_SSID
            // Unlike the Wi-Fi plus flow, changedValue is only set once the name has passed
            // validation.
            changedValue = wifiGuestNameDialogBinding.editTextName.text.toString()
            viewModel.afterSsidPwdChanged(whatToChange, changedValue)
            showWaitForItDialog()
        }
        getChangeGuestWifiNameDialog().dismiss()
    }

    // Guest password
    private fun changeWifiGuestPasswordLogic() {
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "OK")
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ChangeGuestWifiPwd")

        // A password equal to the current guest password matches neither branch, so the dialog
        // simply closes.
        val guestPassword = viewModel.profile.normalWifi.wifiGuestPassword
        val etPassword = wifiGuestPasswordDialogBinding.editText

        // A guest password equal to the main Wi-Fi password, and different from the current guest
        // one, is not applied here. The typed value is kept in changedValue, the edit dialog
        // closes and the warning dialog opens instead.
        if (viewModel.profile.normalWifi.wifiPassword == etPassword.text.toString()
            && guestPassword != etPassword.text.toString()
        ) {
            changedValue = etPassword.text.toString()
            getChangeGuestWifiPasswordDialog().dismiss()
            showGuestWifiPasswordDialog()
        } else if (guestPassword != etPassword.text.toString()) {
            // The strength event is sent before validation, so rejected passwords are reported
            // too.
            sendPasswordEvent("Change", AnalyticsConstants.WifiType.GuestWiFi, PasswordUtil.getStrength(etPassword.text.toString()))

            if (!Wifi.isValidPassword(etPassword.text.toString())) {
                AnalyticsManager.sendErrorEvent("personalizarError", "MyNetwork")
                val showSSIDorPWErrorActivity =
                    Intent(this@MyNewNetwork, PinkSSIDorPasswordValidationFail::class.java)
                showSSIDorPWErrorActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(showSSIDorPWErrorActivity)
                return
            }

            Logtrust.log(Logtrust.Action.MODIFY_PASSWORD_GUEST, null)
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "FinModificarContraseñaWifiInvitados")
            whatToChange = MyNewNetworkViewModel.WhatToChange.CHANGE_WIFI_GUEST_PASSWORD
            changedValue = etPassword.text.toString()
            viewModel.afterSsidPwdChanged(whatToChange, changedValue)
            showWaitForItDialog()
        }
        getChangeGuestWifiPasswordDialog().dismiss()
    }

    private fun changeWifiGuestNameDialog() {
        // Inflated again on each open. changeWifiGuestNameLogic reads this binding, so this must
        // run first.
        wifiGuestNameDialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.my_wifi_guest_wifi_name_dialog,
            null,
            false
        )
        getChangeGuestWifiNameDialog().setContentView(wifiGuestNameDialogBinding.root)
        wifiGuestNameDialogBinding.viewModel = viewModel
        wifiGuestNameDialogBinding.lifecycleOwner = this

        val etNetworkName = wifiGuestNameDialogBinding.editTextName
        etNetworkName.setOnEditorActionListener { textView, i, keyEvent ->
            if (keyEvent?.keyCode == KeyEvent.KEYCODE_ENTER || i == EditorInfo.IME_ACTION_DONE) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(etNetworkName.windowToken, 0)
                true
            } else false
        }

        getChangeGuestWifiNameDialog().show()
    }

    private fun changeWifiGuestPasswordDialog() {
        // Inflated again on each open. changeWifiGuestPasswordLogic reads this binding, so this
        // must run first.
        wifiGuestPasswordDialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.my_wifi_guest_wifi_password_dialog,
            null,
            false
        )
        getChangeGuestWifiPasswordDialog().setContentView(wifiGuestPasswordDialogBinding.root)
        wifiGuestPasswordDialogBinding.viewModel = viewModel
        wifiGuestPasswordDialogBinding.lifecycleOwner = this

        val etPassword = wifiGuestPasswordDialogBinding.editText
        etPassword.setOnEditorActionListener { textView, i, keyEvent ->
            if (keyEvent?.keyCode == KeyEvent.KEYCODE_ENTER || i == EditorInfo.IME_ACTION_DONE) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(etPassword.windowToken, 0)
                true
            } else false
        }

        val ivGuestPasswordStrength = wifiGuestPasswordDialogBinding.ivGuestPasswordStrength
        val tvGuestPasswordStrength = wifiGuestPasswordDialogBinding.tvGuestPasswordStrength

        // Shows the strength of the stored guest password before anything is typed.
        setPasswordDialogImage(viewModel.profile.normalWifi.wifiGuestPassword, tvGuestPasswordStrength, ivGuestPasswordStrength)

        // findViewById may return null, so the button is used with a safe call below.
        val btnAccept = getChangeGuestWifiPasswordDialog().findViewById<Button>(R.id.btnAccept)
        etPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Refresh the strength indicator while the password is typed
                setPasswordDialogImage(s.toString(), tvGuestPasswordStrength, ivGuestPasswordStrength)
                btnAccept?.isEnabled = !s.isNullOrEmpty()
            }
        })

        getChangeGuestWifiPasswordDialog().show()
    }

    /**
     * changedValue already holds the typed password when this dialog opens. Nothing is sent to the
     * view model here.
     */
    private fun showGuestWifiPasswordDialog() {
        val guestPasswordWarningDialogBinding = DataBindingUtil.inflate<GuestPasswordWarningDialogBinding>(
            LayoutInflater.from(this),
            R.layout.guest_password_warning_dialog,
            null,
            false
        )
        getGuestPasswordWarningDialog().setContentView(guestPasswordWarningDialogBinding.root)
        guestPasswordWarningDialogBinding.viewModel = viewModel
        guestPasswordWarningDialogBinding.lifecycleOwner = this

        getGuestPasswordWarningDialog().show()
    }
}
