package com.lordalin.es.miwifi.activities

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.RouterAccess
import com.lordalin.es.miwifi.databinding.ActivityMyNewNetworkBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.preferences.PreferencesStorage
import com.lordalin.es.miwifi.router.models.BothBaseWifi
import com.lordalin.es.miwifi.service.NetworkServicesAccess
import com.lordalin.es.miwifi.util.AnalyticsConstants
import com.lordalin.es.miwifi.util.PasswordUtil
import customViews.TextViewMovistarBold
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Screen showing the profile's normal and 5G Wi-Fi names and passwords. After a manual Wi-Fi
 * reconnect, it reloads them from the router.
 */
class MyNewNetwork : WifiRequiredAppCompatActivity() {

    private lateinit var binding: ActivityMyNewNetworkBinding
    private var isFromChange = false

    private var comingFromManualWifiReconnect = false

    private var isConnectedTo24Wifi = false
    private var isConnectedToWifiPlus = false
    private var connectedToSecond5g = false

    /**
     * Reads both bands from the router off the main thread. Returns false on any exception; both
     * profile fields are set before the profile is persisted.
     */
    private suspend fun comingFromManualReconnectTask(): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                var bothBaseWifiConfiguration: BothBaseWifi =
                    RouterAccess.getInstance().bothBaseWifiConfiguration
                if (bothBaseWifiConfiguration.baseWifi.wifiPassword != null) {
                    getViewModel().getProfile().wifi = bothBaseWifiConfiguration.baseWifi
                    getViewModel().getProfile().wifi5G = bothBaseWifiConfiguration.baseWifi5G
                    PreferencesStorage.persistCurrentProfile()
                } else {
                    // Without a password the configuration is read a second time
                    bothBaseWifiConfiguration = RouterAccess.getInstance().bothBaseWifiConfiguration
                    getViewModel().getProfile().wifi = bothBaseWifiConfiguration.baseWifi
                    getViewModel().getProfile().wifi5G = bothBaseWifiConfiguration.baseWifi5G
                    PreferencesStorage.persistCurrentProfile()
                }
                true
            } catch (e: java.lang.Exception) {
                Log.e("MyNewNetworkActivity", "Error reloading wifi configuration", e)
                false
            }
        }
    }

    private fun processComingFromManualWifiReconnect() {
        // The flag is cleared before any work, so one manual reconnect triggers at most one
        // reload, even if this is reached again while the reload runs.
        if (!comingFromManualWifiReconnect) return
        else comingFromManualWifiReconnect = false
        if (!checkWifiAndProfile()) {
            return
        } else {
            MainScope().launch {
                var loadingWaitForItLoadingIt: Dialog?
                loadingWaitForItLoadingIt =
                    Dialog(this@MyNewNetwork, R.style.customDialogFullScreen)
                loadingWaitForItLoadingIt.setContentView(R.layout.loading_dialog)
                loadingWaitForItLoadingIt.show()

                val textTips: TextView = loadingWaitForItLoadingIt.findViewById(R.id.loadingtips)
                textTips.text = getString(R.string.reloading_wifi_tip)
                textTips.visibility = View.VISIBLE

                // Suspends on the main thread while the loading dialog stays visible; the router
                // read itself runs on the IO dispatcher.
                val isRouterConfigReloaded = comingFromManualReconnectTask()

                if (isRouterConfigReloaded) {
                    fillData()
                    binding.myNewNetworkContent.networkWifi.tvWifiNameTitle.text =
                        getViewModel().getProfile().getNormalWifi().getWifiSsid()
                    binding.myNewNetworkContent.networkWifi.tvWifiPassTitle.text =
                        getViewModel().getProfile().getNormalWifi().getWifiPassword()
                    binding.myNewNetworkContent.networkWifiPlus.tvWifiPlusTitle.text =
                        getViewModel().getProfile().getWifi5G().getWifiSsid()
                    binding.myNewNetworkContent.networkWifiPlus.tvWifiPlusPassTitle.text =
                        getViewModel().getProfile().getWifi5G().getWifiPassword()

                    // The dialog is cancelled on both outcomes; on failure the error screen is
                    // opened after it.
                    loadingWaitForItLoadingIt.cancel()
                } else {
                    loadingWaitForItLoadingIt.cancel()
                    startActivity(Intent(this@MyNewNetwork, PinkGenericErrorScreen::class.java))
                }

            }
        }

    }

    private fun setPasswordStrengthImage(
        password: String,
        strengthImage: ImageView?,
        wifiType: AnalyticsConstants.WifiType
    ) {
        when (PasswordUtil.getStrength(password)) {
            PasswordUtil.Strength.Weak -> {
                // strengthImage must not be null, or this throws.
                strengthImage!!.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.strength_low,
                        null
                    )
                )
                // Each strength also sends an analytics event, named as built in
                // sendPasswordEvent.
                sendPasswordEvent("", wifiType, PasswordUtil.Strength.Weak)
            }
            PasswordUtil.Strength.Good -> {
                strengthImage!!.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.strength_med,
                        null
                    )
                )
                sendPasswordEvent("", wifiType, PasswordUtil.Strength.Good)
            }
            PasswordUtil.Strength.Strong -> {
                strengthImage!!.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.strength_high,
                        null
                    )
                )
                sendPasswordEvent("", wifiType, PasswordUtil.Strength.Strong)
            }
        }
    }

    /**
     * Sets the strength label, its colour and the icon for a dialog. Unlike
     * setPasswordStrengthImage, it sends no analytics event.
     */
    fun setPasswordDialogImage(
        password: String,
        strengthText: TextViewMovistarBold,
        dialogImage: ImageView
    ) {
        when (PasswordUtil.getStrength(password)) {
            PasswordUtil.Strength.Weak -> {
                strengthText.text = resources.getString(R.string.password_strength_low)
                strengthText.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.strength_low,
                        null
                    )
                )
                dialogImage.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.strength_low,
                        null
                    )
                )
            }
            PasswordUtil.Strength.Good -> {
                strengthText.text = resources.getString(R.string.password_strength_med)
                strengthText.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.greenText,
                        null
                    )
                )
                dialogImage.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.strength_med,
                        null
                    )
                )
            }
            PasswordUtil.Strength.Strong -> {
                strengthText.text = resources.getString(R.string.password_strength_high)
                strengthText.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.strength_high,
                        null
                    )
                )
                dialogImage.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.strength_high,
                        null
                    )
                )
            }
        }
    }

    /**
     * Any other connection result leaves both flags unchanged.
     */
    private fun setIsConnectedToWhatWifi() {
        when (NetworkServicesAccess.getConnectedTo()) {
            NetworkServicesAccess.WifiConnectedTo.HGU_WIFI -> {
                isConnectedTo24Wifi = true
                isConnectedToWifiPlus = false
            }
            NetworkServicesAccess.WifiConnectedTo.HGU_WIFI_PLUS -> {
                isConnectedTo24Wifi = false
                isConnectedToWifiPlus = true
            }
        }
    }

    private fun setIsNewCliFw() {
        Log.d("MyNewNetworkActivity", "Checking CLI FW")
        val wifiManager = NetworkServicesAccess.getCurrentWifiInformation()
        val bandSteeringBssid = getViewModel().getProfile().normalWifi.bandSteeringBssid

        if (wifiManager != null) {
            // With no band-steering BSSID in the profile, this check is skipped.
            if (bandSteeringBssid != null) {
                Log.d("MyNewNetworkActivity", "It is CLI")
                // Both sides must be uppercase to match: the connected BSSID is uppercased here,
                // but the stored band-steering BSSID is compared as it is.
                if (wifiManager.connectionInfo.bssid.uppercase() == bandSteeringBssid) {
                    Log.d("MyNewNetworkActivity", "It is connected to second 5G BSSID")
                    // Only ever set to true here; it is never reset to false in this method.
                    connectedToSecond5g = true
                }
            }
        }
    }

    private fun sendPasswordEvent(
        eventName: String,
        wifiType: AnalyticsConstants.WifiType,
        passwordStrength: PasswordUtil.Strength
    ) {
        // Builds the event name as prefix, wifi type, then strength. For example, "" with Wifi and
        // Weak gives "WiFiPwdWeak", and "" with WiFiPlus and Strong gives "WiFiPlusPwdStrong". Any
        // other wifi type adds no type part, so only "Weak", "Good" or "Strong" is appended.
        var passwordName = eventName

        when (wifiType) {
            AnalyticsConstants.WifiType.Wifi -> {
                passwordName += "WiFiPwd"
            }
            AnalyticsConstants.WifiType.WiFiPlus -> {
                passwordName += "WiFiPlusPwd"
            }
            AnalyticsConstants.WifiType.GuestWiFi -> {
                passwordName += "GuestWiFiPwd"
            }
            else -> {
            }
        }
        when (passwordStrength) {
            PasswordUtil.Strength.Weak -> {
                passwordName += "Weak"
            }
            PasswordUtil.Strength.Good -> {
                passwordName += "Good"
            }
            PasswordUtil.Strength.Strong -> {
                passwordName += "Strong"
            }
        }

        AnalyticsManager.sendEvent(passwordName)
    }


    private fun checkConnectedWifi() {
        MainScope().launch {
            val isConnectedTo = ensureConnectedWifi()
            // Reset whatever the outcome of the connection check.
            isFromChange = false

            if (isConnectedTo) {
                Log.d("MyNewNetworkActivity", "EnsureConnectedWifi OK")
                setIsConnectedToWhatWifi()
                setIsNewCliFw()

                // Runs the router reload only after the connection check succeeds and the
                // connection flags are set.
                if (comingFromManualWifiReconnect) {
                    processComingFromManualWifiReconnect()
                }

            } else {
                Log.d("MyNewNetworkActivity", "EnsureConnectedWifi ERROR")
                // A failed connection check is retried by running the resume path again.
                onResume()
            }
        }
    }

    private suspend fun ensureConnectedWifi(): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                ensureConnected(applicationContext)
            } catch (e: Exception) {
                // On failure this returns before the dismiss below, so the wait dialog stays up;
                // it is dismissed only after a successful connection.
                return@withContext false
            }

            if (waitForItDialog.isShowing) {
                waitForItDialog.dismiss()
            }
            true
        }
    }
    override fun startActivity(intent: Intent) {
        // NO_ANIMATION is added only on API level 11 (Honeycomb) and below. Newer versions start
        // the activity with its default transition.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB)
            intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NO_ANIMATION
        super.startActivity(intent)
    }
}
