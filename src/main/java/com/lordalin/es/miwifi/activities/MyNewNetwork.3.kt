package com.lordalin.es.miwifi.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.databinding.ActivityMyNewNetworkBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.preferences.RouterDates
import com.lordalin.es.miwifi.util.AnalyticsConstants
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel.WhatToChange
import org.joda.time.DateTime

class MyNewNetwork : WifiRequiredAppCompatActivity() {

    private lateinit var whatToChange: WhatToChange
    private lateinit var binding: ActivityMyNewNetworkBinding
    /**
     * Must be set before setDatesAndNavigate reaches a branch that reads it, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var changedValue: String

    override fun onDestroy() {
        super.onDestroy()
        // Dismiss the wait dialog here so it isn't left showing once the activity is gone.
        dismissWaitDialog()
    }

    private fun fillData() {

        val guestPassword = getViewModel().profile.normalWifi.wifiGuestPassword
        val wifiPlusPassword = getViewModel().profile.wifi5G.wifiPassword
        val wifiPassword = getViewModel().profile.normalWifi.wifiPassword

        // With the listener cleared, switch changes made while filling can't trigger
        // switchStatusChanged.
        binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch.setOnCheckedChangeListener(null)

        showOffLineModeUI()

        setPasswordStrengthImage(guestPassword, binding.myNewNetworkContent.networkWifiGuest.wifiGuestPwStrength, AnalyticsConstants.WifiType.GuestWiFi)
        setPasswordStrengthImage(wifiPassword, binding.myNewNetworkContent.networkWifi.wifiPwStrength, AnalyticsConstants.WifiType.Wifi)
        setPasswordStrengthImage(wifiPlusPassword, binding.myNewNetworkContent.networkWifiPlus.wifiPlusPwStrength, AnalyticsConstants.WifiType.WiFiPlus)

    }

    /**
     * Launches the share for the given request once the started screen returns OK
     *
     * @param requestCode request of the started screen
     * @param resultCode  result of the started screen
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than OK, such as a cancel, skips sharing.
        if (resultCode == Activity.RESULT_OK) {
            launchShare(requestCode)
        }
    }

    /**
     * User changes the Wifi Guest state
     *
     * @param v The changes Wifi Guest Switch check box
     */
    private fun switchStatusChanged(v: View) {

        //Firsts update what to change
        whatToChange = WhatToChange.ENABLE_WIFI_GUEST


        // Sends the inverse of the profile's current guest flag, not the switch's checked state,
        // so the request follows the profile even if the two disagree.
        getViewModel().afterSsidPwdChanged(whatToChange, (!getViewModel().profile.normalWifi.isWifiGuestOn).toString())

        showWaitForItDialog()
    }

    private fun setDatesAndNavigate(whatToChange: WhatToChange) {
        when (whatToChange) {
            // Changing the main SSID always turns the guest switch off and hides the whole guest
            // section.
            WhatToChange.CHANGE_WIFI_SSID -> {
                // Each change type stores its timestamp under its own prefix, in epoch
                // milliseconds taken now.
                RouterDates.persistDiagnosisDateForCurrentProfile("SSID:", DateTime().millis)
                // This branch takes the name from the profile, while the other SSID and password
                // branches display changedValue.
                binding.myNewNetworkContent.networkWifi.tvWifiNameTitle.text = getViewModel().profile.normalWifi.wifiSsid
                // Detach the listener before unchecking so this programmatic change doesn't run
                // switchStatusChanged, which would send a guest toggle request and show the wait
                // dialog.
                binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch.setOnCheckedChangeListener(null)
                binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch.isChecked = false
                // Reattach afterwards so later taps by the user still reach switchStatusChanged.
                binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch.setOnCheckedChangeListener { _, _ -> switchStatusChanged(binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch) }
                binding.myNewNetworkContent.networkWifiGuest.guestWifiView.visibility = View.GONE
                binding.myNewNetworkContent.networkWifiGuest.ibWifiGuestTitle.visibility = View.GONE
                binding.myNewNetworkContent.networkWifiGuest.rlGuestWifiName.visibility = View.GONE
                binding.myNewNetworkContent.networkWifiGuest.rlGuestWifiPwd.visibility = View.GONE
            }
            WhatToChange.CHANGE_WIFI_PLUS_SSID -> {
                RouterDates.persistDiagnosisDateForCurrentProfile("PLUS_SSID:", DateTime().millis)
                binding.myNewNetworkContent.networkWifiPlus.tvWifiPlusTitle.text = changedValue
            }
            WhatToChange.CHANGE_WIFI_PASSWORD -> {
                RouterDates.persistDiagnosisDateForCurrentProfile("PWD:", DateTime().millis)
                setPasswordStrengthImage(changedValue, binding.myNewNetworkContent.networkWifi.wifiPwStrength, AnalyticsConstants.WifiType.Wifi)
                binding.myNewNetworkContent.networkWifi.tvWifiPassTitle.text = changedValue
                // Request codes 0, 1 and 2 come back through onActivityResult and select what
                // launchShare runs.
                startActivityForResult(Intent(this, WifiPasswordChangedGreenSplashScreen::class.java), 0)
            }
            WhatToChange.CHANGE_WIFI_PLUS_PASSWORD -> {
                RouterDates.persistDiagnosisDateForCurrentProfile("PLUS_PWD:", DateTime().millis)
                setPasswordStrengthImage(changedValue, binding.myNewNetworkContent.networkWifiPlus.wifiPlusPwStrength, AnalyticsConstants.WifiType.WiFiPlus)
                binding.myNewNetworkContent.networkWifiPlus.tvWifiPlusPassTitle.text = changedValue
                startActivityForResult(Intent(this, WifiPasswordChangedGreenSplashScreen::class.java), 2)
            }
            // This branch goes by the switch's checked state rather than the profile.
            WhatToChange.ENABLE_WIFI_GUEST -> if (binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch.isChecked) {
                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "CreateGuestWiFi")
                AnalyticsManager.setProperty("GUEST_WIFI", "ACTIVE")
                binding.myNewNetworkContent.networkWifiGuest.tvWifiGuestTitle.text = getViewModel().profile.normalWifi.wifiGuestSsid
                // On the Chile flavor the title is rounded only on top while the section is open,
                // and fully rounded while it is hidden.
                if (Flavor.isChile()) {
                    binding.myNewNetworkContent.networkWifiGuest.wifiGuestTitle.background = ResourcesCompat.getDrawable(resources, R.drawable.rounded_rectangular_blue_only_top, null)
                }
                binding.myNewNetworkContent.networkWifiGuest.guestWifiView.visibility = View.VISIBLE
                binding.myNewNetworkContent.networkWifiGuest.ibWifiGuestTitle.visibility = View.VISIBLE
                binding.myNewNetworkContent.networkWifiGuest.rlGuestWifiName.visibility = View.VISIBLE
                binding.myNewNetworkContent.networkWifiGuest.rlGuestWifiPwd.visibility = View.VISIBLE
            } else {
                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "DesactivateGuestWiFi")
                AnalyticsManager.setProperty("GUEST_WIFI", "DESACTIVATED")
                if (Flavor.isChile()) {
                    binding.myNewNetworkContent.networkWifiGuest.wifiGuestTitle.background = ResourcesCompat.getDrawable(resources, R.drawable.rounded_rectangular_blue_background, null)
                }
                binding.myNewNetworkContent.networkWifiGuest.guestWifiView.visibility = View.GONE
                binding.myNewNetworkContent.networkWifiGuest.ibWifiGuestTitle.visibility = View.GONE
                binding.myNewNetworkContent.networkWifiGuest.rlGuestWifiName.visibility = View.GONE
                binding.myNewNetworkContent.networkWifiGuest.rlGuestWifiPwd.visibility = View.GONE
            }
            WhatToChange.CHANGE_WIFI_GUEST_SSID -> {
                RouterDates.persistDiagnosisDateForCurrentProfile("GUEST_SSID:", DateTime().millis)
                binding.myNewNetworkContent.networkWifiGuest.tvWifiGuestTitle.text = changedValue
            }
            WhatToChange.CHANGE_WIFI_GUEST_PASSWORD -> {
                RouterDates.persistDiagnosisDateForCurrentProfile("GUEST_PWD:", DateTime().millis)
                setPasswordStrengthImage(changedValue, binding.myNewNetworkContent.networkWifiGuest.wifiGuestPwStrength, AnalyticsConstants.WifiType.GuestWiFi)
                binding.myNewNetworkContent.networkWifiGuest.tvWifiGuestPassTitle.text = changedValue
                startActivityForResult(Intent(this, GuestWifiPasswordChangedGreenSplashScreen::class.java), 1)
            }
            else -> {
            }
        }
    }

}
