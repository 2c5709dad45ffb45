package com.lordalin.es.miwifi.activities

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.databinding.MyWifiGuestWifiNameDialogBinding
import com.lordalin.es.miwifi.databinding.MyWifiWifiNameDialogBinding
import com.lordalin.es.miwifi.databinding.MyWifiWifiPasswordDialogBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer
import com.lordalin.es.miwifi.util.AnalyticsConstants
import com.lordalin.es.miwifi.util.Logtrust
import com.lordalin.es.miwifi.util.PasswordUtil
import com.lordalin.es.miwifi.util.Wifi
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel

/**
 * Screen for changing the main Wi-Fi name and password and the guest Wi-Fi name, each through its
 * own dialog. Each dialog builds a fresh binding whenever it is opened.
 */
class MyNewNetwork : WifiRequiredAppCompatActivity() {

    private lateinit var wifiNameDialogBinding: MyWifiWifiNameDialogBinding
    private lateinit var wifiPasswordDialogBinding: MyWifiWifiPasswordDialogBinding
    private lateinit var wifiGuestNameDialogBinding: MyWifiGuestWifiNameDialogBinding

    private lateinit var changedValue: String
    private lateinit var whatToChange: MyNewNetworkViewModel.WhatToChange

    private fun changeWifiNameDialog() {
        // A new binding is inflated on every open and replaces the field. changeWifiNameLogic
        // reads this field, so it throws if called before this method has run once.
        wifiNameDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.my_wifi_wifi_name_dialog, null, false)
        getChangeWifiNameDialog().setContentView(wifiNameDialogBinding.root)

        wifiNameDialogBinding.viewModel = getViewModel()

        wifiNameDialogBinding.lifecycleOwner = this
        val editText = wifiNameDialogBinding.editTextName
        editText.setOnEditorActionListener { _, actionId, event ->
            // When user press 'Enter' key on keyboard or 'DONE' key, dismiss keyboard
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(editText.windowToken, 0)
                // Returning true consumes the Enter or Done action, so only the keyboard is
                // hidden. Other actions return false and keep their default handling.
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }

        val btnAccept = wifiNameDialogBinding.btnAccept
        // The watcher is attached to the newly inflated EditText, so reopening the dialog does not
        // stack watchers on the same field.
        val textWatcher = ChangeWifiNameTextWatcher(btnAccept)
        editText.addTextChangedListener(textWatcher)
        getChangeWifiNameDialog().show()
    }

    private fun changeWifiNameLogic() {
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "OK")
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ChangeWifiName")
        var ssid = getViewModel().profile.normalWifi.wifiSsid
        val newSsid = wifiNameDialogBinding.editTextName.text.toString()

        // If the name is unchanged, the code skips validation, the change analytics and the wait
        // dialog, and only dismisses the dialog.
        if (ssid != newSsid) {
            // An invalid SSID opens the failure screen and returns before dismiss(), so the name
            // dialog stays open with the typed text.
            if(!Wifi.isValidSsid(wifiNameDialogBinding.editTextName.text.toString())){
                AnalyticsManager.sendErrorEvent("personalizarError", "MyNetwork")
                val intent = Intent(this, PinkSSIDorPasswordValidationFail::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                return
            }
            Logtrust.log(Logtrust.Action.SSID_24_CHANGE, null)
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "FinModificarNombreWifi")
            // whatToChange and changedValue are lateinit. They stay uninitialized until a valid,
            // changed value has been submitted.
            whatToChange = MyNewNetworkViewModel.WhatToChange.CHANGE_WIFI_SSID
            changedValue = wifiNameDialogBinding.editTextName.text.toString()
            getViewModel().afterSsidPwdChanged(whatToChange, changedValue)
            // The wait dialog is shown after the view model has been handed the change. The name
            // dialog is then dismissed below.
            showWaitForItDialog()
        }
        getChangeWifiNameDialog().dismiss()

    }

    private fun changeWifiPasswordDialog(){

        wifiPasswordDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.my_wifi_wifi_password_dialog, null, false)
        getChangeWifiPasswordDialog().setContentView(wifiPasswordDialogBinding.root)

        wifiPasswordDialogBinding.viewModel = getViewModel()

        wifiPasswordDialogBinding.lifecycleOwner = this
        val editText = wifiPasswordDialogBinding.editTextPassword
        // This manufacturer gets a different password tip, and the second tip line is hidden.
        if(getViewModel().profile.routerManufacturer == RouterManufacturer.VDSL_MITRASTAR_CO_V2){
            wifiPasswordDialogBinding.tvWifiPasswordDialogText.setText(R.string.wifi_password_tip_co_v2)
            wifiPasswordDialogBinding.tvWifiPasswordDialogText02.visibility = View.GONE
        }
        editText.setOnEditorActionListener { _, actionId, event ->
            // When user press 'Enter' key on keyboard or 'DONE' key, dismiss keyboard
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(editText.windowToken, 0)
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }

        val ivPasswordStrength = wifiPasswordDialogBinding.ivPasswordStrength
        val tvPasswordStrength = wifiPasswordDialogBinding.tvPasswordStrength

        // Set password strength image
        val password = getViewModel().profile.normalWifi.wifiPassword
        // The strength indicator first reflects the stored password, before the watcher starts
        // tracking what is typed.
        setPasswordDialogImage(password, tvPasswordStrength, ivPasswordStrength)

        val btnAccept = wifiPasswordDialogBinding.btnAccept
        val textWatcher = ChangeWifiPasswordTextWatcher(btnAccept, this, tvPasswordStrength, ivPasswordStrength)
        editText.addTextChangedListener(textWatcher)
        getChangeWifiPasswordDialog().show()

    }

    private fun changeWifiPasswordLogic() {
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "OK")
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ChangeWifiPwd")
        var password = getViewModel().profile.normalWifi.wifiPassword
        val newPassword = wifiPasswordDialogBinding.editTextPassword.text.toString()

        if (password != newPassword) {

            // The strength event is sent before validation, so it is also recorded for passwords
            // that then fail Wifi.isValidPassword.
            sendPasswordEvent(
                "Change",
                AnalyticsConstants.WifiType.Wifi,
                PasswordUtil.getStrength(wifiPasswordDialogBinding.editTextPassword.text.toString())
            )
            // An invalid password opens the failure screen and returns early. The password dialog
            // is not dismissed, and no change reaches the view model.
            if(!Wifi.isValidPassword(wifiPasswordDialogBinding.editTextPassword.text.toString())) {
                AnalyticsManager.sendErrorEvent("personalizarError", "MyNetwork")
                val intent = Intent(this, PinkSSIDorPasswordValidationFail::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                return
            }
            Logtrust.log(Logtrust.Action.PASSWORD_24_CHANGE, null)
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "FinModificarContraseñaWifi")
            whatToChange = MyNewNetworkViewModel.WhatToChange.CHANGE_WIFI_PASSWORD
            changedValue = wifiPasswordDialogBinding.editTextPassword.text.toString()
            getViewModel().afterSsidPwdChanged(whatToChange, changedValue)
            showWaitForItDialog()
        }
        getChangeWifiPasswordDialog().dismiss()

    }

    /**
     * This follows the same pattern as the main name dialog, but binds the guest layout and uses
     * its own watcher.
     */
    private fun changeWifiGuestNameDialog() {
        wifiGuestNameDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.my_wifi_guest_wifi_name_dialog, null, false)
        getChangeGuestWifiNameDialog().setContentView(wifiGuestNameDialogBinding.root)

        wifiGuestNameDialogBinding.viewModel = getViewModel()

        wifiGuestNameDialogBinding.lifecycleOwner = this
        val editText = wifiGuestNameDialogBinding.editTextName
        editText.setOnEditorActionListener { _, actionId, event ->
            // When user press 'Enter' key on keyboard or 'DONE' key, dismiss keyboard
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(editText.windowToken, 0)
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }

        val btnAccept = wifiGuestNameDialogBinding.btnAccept
        val textWatcher = ChangeWifiGuestNameTextWatcher(btnAccept)
        editText.addTextChangedListener(textWatcher)
        getChangeGuestWifiNameDialog().show()
    }

}
