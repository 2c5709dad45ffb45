package com.lordalin.es.miwifi.activities

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.preferences.PreferencesStorage
import com.lordalin.es.miwifi.preferences.Profile
import com.lordalin.es.miwifi.service.NetworkServicesAccess
import com.lordalin.es.miwifi.util.Constants
import com.lordalin.es.miwifi.util.PermissionsUtil

/**
 * A screen that needs the home Wi-Fi and a profile: each resume checks the permissions, the
 * location service, the Wi-Fi and the profile, and sends to the splash screen (or the
 * Wi-Fi-disabled one) when they are missing, or switches to offline mode.
 */
open class WifiRequiredAppCompatActivity : BaseActivity() {

    companion object {
        private const val LOG_TAG = "WifiRequiredActivity"
        const val ARG_OFFLINE_MODE = "arg_offline_mode"

        /** The runtime permissions the app can't work without (the Wi-Fi's name needs location). */
        @JvmField
        val permissionList = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Read from the starting intent, then set to true only in checkWifiAndProfile and never
     * cleared in this class.
     */
    var offlineMode: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        offlineMode = intent.getBooleanExtra(ARG_OFFLINE_MODE, false)
    }

    override fun onResume() {
        super.onResume()
        checkOnResume()
    }

    /** The checks each resume runs; false when a permission is missing and the screen finishes. */
    protected open fun checkOnResume(): Boolean {
        if (!checkAllPermissions()) {
            finish()
            // Returning here keeps the remaining checks from running while the activity is
            // finishing.
            return false
        }
        gpsStatusCheck()
        checkWifiAndProfile()
        return true
    }

    protected fun showGreyStatusBar() {
        window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.even_lighter_gray2)
    }

    fun checkWifiAndProfile(): Boolean {
        val isWifiEnabled = NetworkServicesAccess.isWifiEnabled()
        if (!isWifiEnabled) {

            if (!Constants.OFFLINE_MODE_ACTIVATE) {
                // Back to the splash screen showing the disabled-wifi image
                val mIntent = Intent(this, PinkWifiDisabledSplashScreen::class.java)
                // True when at least one profile is saved.
                if (PreferencesStorage.getNumberOfProfiles() >= 1) {
                    mIntent.putExtra("HAS_SAVED_PROFILE", true)
                } else {
                    mIntent.putExtra("HAS_SAVED_PROFILE", false)
                }
                startActivity(mIntent)
                return false
            } else {
                // No Wifi - Offline mode.
                offlineMode = true
                showGreyStatusBar()
            }

        } else {
            val currentProfile = MyWifiApplication.getCurrentProfile()
            /* Check if there's a Wifi SSID */
            val currentWifi = NetworkServicesAccess.getCurrentWifiInformation()
            var ssid = ""
            if (currentWifi != null) {
                ssid =
                    currentWifi.connectionInfo.ssid   //Return SSID surrounded by double quotes, if SSID is valid UTF-8 sequence; or, if SSID is a array of non-printable bytes of SSID is not valid UTF-8, return a string formatted as a hexadecimal string with no delimiters.
                Log.d("Profile", "Current SSID = $ssid")
            }
            // The null profile check is ORed in so that it redirects whether or not offline mode
            // is enabled, which lets the branches below treat currentProfile as non-null. Missing
            // Wifi info redirects only when offline mode is off.
            if (((!Constants.OFFLINE_MODE_ACTIVATE) && (currentWifi == null || currentWifi.connectionInfo == null)) || currentProfile == null) {
                Log.d(LOG_TAG, "Could not get current wifi or profile. Back to splash")
                val mIntentSplash = Intent(MyWifiApplication.getAppContext(),
                    SplashActivity::class.java).apply {
                    // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with
                    // FLAG_ACTIVITY_NEW_TASK; together they make the splash screen the root of a
                    // fresh task.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                            Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(mIntentSplash)
                return false

            } else if (Constants.OFFLINE_MODE_ACTIVATE &&
                (currentWifi == null || currentWifi.connectionInfo == null || !isConnectedToCurrentProfile(
                    currentProfile,
                    ssid
                ))
            ) {
                //Offline mode.
                offlineMode = true
                showGreyStatusBar()
            } else if (!isConnectedToCurrentProfile(currentProfile, ssid)) {
                Log.d(LOG_TAG, "Profile mismatch. Back to splash")
                val mIntentSplash = Intent(MyWifiApplication.getAppContext(),
                    SplashActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                            Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(mIntentSplash)
                return false
            }
        }

        return true
    }

    /**
     * Drops the double quotes around the SSID when they are present, e.g. "\"Home\"" (6 chars)
     * becomes "Home"; an unquoted SSID is compared as given. The empty SSID set when no Wifi info
     * is available returns false.
     */
    private fun isConnectedToCurrentProfile(
        currentProfile: Profile,
        ssid: String
    ): Boolean {
        /* Sometimes, SSID is returned surrounded by double quotes.
        This logic removes it. */
        val cleanSSID = if (ssid.length >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) ssid.substring(1, ssid.length - 1) else ssid
        if (cleanSSID.isNotEmpty() && currentProfile.normalWifi.wifiSsid != null) {
            /* Check if the SSID is correct :     Current profile.   Base Wifi in the current profile */
            return if (cleanSSID.equals(currentProfile.normalWifi.wifiSsid, ignoreCase = true) ||
                cleanSSID.equals(currentProfile.wifi5G.wifiSsid, ignoreCase = true)
            ) {
                true
            } else {
                // Checked only after the profile's own 2.4 GHz and 5 GHz names fail; each paired
                // base contributes its normal and Wifi Plus names, all compared ignoring case.
                for (basePort in currentProfile.basePortList) {
                    if (cleanSSID.equals(
                            basePort.normalWifi.wifiSsid,
                            ignoreCase = true
                        ) ||
                        cleanSSID.equals(basePort.wifiPlus.wifiSsid, ignoreCase = true)
                    ) {
                        return true
                    }
                }
                false
            }

        }
        return false
    }

    /**
     * Stops at the first missing permission. Without CLEAR_TASK, this activity remains below the
     * splash screen.
     */
    private fun checkAllPermissions(): Boolean {
        val permissions = WifiRequiredAppCompatActivity.permissionList
        for (permission in permissions) {
            if (!PermissionsUtil.isPermissionGranted(this, permission)) {
                Log.i("NotPermission", permission)
                val mIntentSplash = Intent(this, SplashActivity::class.java)
                mIntentSplash.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(mIntentSplash)
                return false
            }
        }
        return true
    }

    fun gpsStatusCheck() {
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Prompts only when both the network and GPS location providers are off; either one alone
        // is enough to skip the dialog.
        if (!manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && !manager.isProviderEnabled(
                LocationManager.GPS_PROVIDER
            )
        ) {
            buildAlertMessageNoGps()
        }
    }

    private fun buildAlertMessageNoGps() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.permission_gps_request))
            .setCancelable(false)
            .setPositiveButton(
                getString(R.string.permission_gps_action),
                DialogInterface.OnClickListener { dialog, _ ->
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                })
        val alert = builder.create()
        alert.show()
    }

    /**
     * Every intent launched from this activity carries the offline flag as it is at launch time,
     * including the splash redirects and the location settings screen.
     */
    override fun startActivity(intent: Intent) {
        intent.putExtra(ARG_OFFLINE_MODE, offlineMode)
        super.startActivity(intent)
    }
}
