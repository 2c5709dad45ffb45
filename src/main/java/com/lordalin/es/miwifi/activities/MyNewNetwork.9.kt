package com.lordalin.es.miwifi.activities

import android.view.View
import android.widget.RelativeLayout
import com.lordalin.es.miwifi.databinding.ActivityMyNewNetworkBinding

class MyNewNetwork : WifiRequiredAppCompatActivity() {

    companion object {
        private const val LOG_TAG = "MyNewNetworkActivity"
    }

    enum class ChangeResult {
        OK, // Completed
        OUT_FROM_SMART_WIFI, // Needs to reconnect, User was out of the smart-wifi area
        TIMEOUT_RECONNECT, // Needs to reconnect, Timeout while waiting to apply changes
        ROUTER_ERROR, // Needs to reconnect, Router returned exception
        MANUAL_RECONNECTION_NEEDED, // Needs to reconnect, Router needs to be restarted to check if there were changes
        USER_CANCELED
    }

    //region variables

    private lateinit var binding: ActivityMyNewNetworkBinding

    //endregion

    //region Functions

    // checkWifiAndProfile, isConnectedToCurrentProfile, checkAllPermissions, gpsStatusCheck,
    // buildAlertMessageNoGps, the offline flag and the startActivity that passes it on are
    // WifiRequiredAppCompatActivity's.

    private fun showOffLineModeUI() {
        if (!offlineMode) {
            /* Allow user interaction on the guest wifi Switch */
            binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch.setEnabled(true)
            binding.myNewNetworkContent.networkWifi.ivEditNameGray.visibility = View.VISIBLE
            binding.myNewNetworkContent.networkWifi.ivEditPassGray.visibility = View.VISIBLE
            binding.myNewNetworkContent.networkWifiPlus.ivEditPlusNameGray.visibility = View.VISIBLE
            binding.myNewNetworkContent.networkWifiPlus.ivEditPlusPassGray.visibility =
                View.VISIBLE
            binding.myNewNetworkContent.networkWifiGuest.ivEditGuestNameGray.visibility =
                View.VISIBLE
            binding.myNewNetworkContent.networkWifiGuest.ivEditGuestPassGray.visibility =
                View.VISIBLE
            // Runs on every non-offline call, replacing any previous listener on the switch.
            binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch.setOnCheckedChangeListener { _, _ ->
                switchStatusChanged(binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch)
            }

        } else {

            /* Don't allow user interaction on the guest wifi Switch */
            binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch.setEnabled(false)

            binding.myNewNetworkContent.networkWifi.ivEditNameGray.visibility = View.INVISIBLE
            binding.myNewNetworkContent.networkWifi.ivEditPassGray.visibility = View.INVISIBLE
            binding.myNewNetworkContent.networkWifiPlus.ivEditPlusNameGray.visibility =
                View.INVISIBLE
            binding.myNewNetworkContent.networkWifiPlus.ivEditPlusPassGray.visibility =
                View.INVISIBLE
            binding.myNewNetworkContent.networkWifiGuest.ivEditGuestNameGray.visibility =
                View.INVISIBLE
            binding.myNewNetworkContent.networkWifiGuest.ivEditGuestPassGray.visibility =
                View.INVISIBLE

            /* Move wifi text to the center vertically */
            val layoutParams =
                binding.myNewNetworkContent.networkWifi.tvWifi.layoutParams as RelativeLayout.LayoutParams
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
            val layoutParamsRelativeLayout =
                binding.myNewNetworkContent.networkWifi.rlHidePwBtn.layoutParams as RelativeLayout.LayoutParams
            layoutParamsRelativeLayout.addRule(RelativeLayout.ALIGN_PARENT_END)
            layoutParamsRelativeLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            binding.myNewNetworkContent.networkWifi.rlHidePwBtn.layoutParams =
                layoutParamsRelativeLayout

            // Hide the Wifi Plus section when its 5GHz SSID is a placeholder or empty
            if (getViewModel().profile.wifi5G.wifiSsid == "**SSID**" ||
                getViewModel().profile.wifi5G.wifiSsid.isEmpty() ||
                getViewModel().profile.wifi5G.wifiSsid == "**NOSHEIT**") {
                binding.myNewNetworkContent.networkWifiPlus.myNewNetworkWifiPlus.visibility =
                    View.GONE
            } else {
                // The Wifi Plus rows reuse the same LayoutParams instances as the Wifi rows, so
                // later rule changes on one affect both.
                binding.myNewNetworkContent.networkWifiPlus.rlWifiPlusInfo.layoutParams =
                    layoutParams
                binding.myNewNetworkContent.networkWifiPlus.rlHidePwPlusBtn.layoutParams =
                    layoutParamsRelativeLayout
            }

            binding.myNewNetworkContent.networkWifiGuest.rlHidePwGuestBtn.layoutParams =
                layoutParamsRelativeLayout


        }
    }

    //endregion
}
