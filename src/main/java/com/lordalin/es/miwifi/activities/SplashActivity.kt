/*
 * Starts the app by asking for each permission in WifiRequiredAppCompatActivity.permissionList
 * that is not yet granted, then picking the next screen. onCreate goes straight to openNext when
 * none is missing; otherwise it opens the permission dialog. onRequestPermissionsResult then
 * either continues to openNext or hands over to PinkPermissionSplashScreen. openNext runs in a
 * MainScope cancelled in onDestroy and finishes the splash on both of its paths.
 */
package com.lordalin.es.miwifi.activities

import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Bundle

import com.lordalin.es.miwifi.AppRouterIntegration
import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.databinding.ActivitySplashActivityBinding
import com.lordalin.es.miwifi.preferences.PreferencesStorage
import com.lordalin.es.miwifi.service.NetworkServicesAccess
import com.lordalin.es.miwifi.util.DialogUtils
import com.lordalin.es.miwifi.util.PermissionsUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The launcher: first asks for the permissions the Wi-Fi checks need (WifiRequiredAppCompatActivity
 * sends the user back here while one is missing); then, with no stored profile of this router it
 * opens PairingRouter, else it builds the profile's RouterAccess and opens the map.
 */
class SplashActivity : BaseActivity() {

    private lateinit var binding: ActivitySplashActivityBinding

    private val scope = MainScope()

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * Request code matched in onRequestPermissionsResult; results carrying any other code are
         * ignored.
         */
        private const val REQUEST_LOCATION_PERMISSION = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Example: with ACCESS_FINE_LOCATION granted the list is empty, and the next screen opens
        // without any dialog.
        val missing = WifiRequiredAppCompatActivity.permissionList.filter { !PermissionsUtil.isPermissionGranted(this, it) }
        if (missing.isEmpty()) {
            openNext()
        } else {
            DialogUtils.showPermissionDialog(
                this,
                REQUEST_LOCATION_PERMISSION,
                getString(R.string.permission_location_name),
                getString(R.string.permission_location_why),
                *missing.toTypedArray()
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_LOCATION_PERMISSION) return
        // An empty grantResults, which Android delivers when the request is interrupted, counts as
        // a denial, as does any single refusal.
        if (grantResults.isNotEmpty() && grantResults.all { it == PERMISSION_GRANTED }) {
            openNext()
        } else {
            val intent = Intent(this, PinkPermissionSplashScreen::class.java)
            intent.putExtra(PinkPermissionSplashScreen.PERMISSION_EXPLAIN, getString(R.string.permission_location_not_granted))
            intent.putExtra(PinkPermissionSplashScreen.PERMISSION, getString(R.string.permission_location_name))
            startActivity(intent)
            finish()
        }
    }

    /** Pairing, or the map of the stored profile of this Wi-Fi. */
    private fun openNext() {
        scope.launch {
            val ssid = NetworkServicesAccess.connectedSsid()
            // No stored profile for the connected network's name leads to pairing.
            val profile = PreferencesStorage.getProfileForSsid(ssid)
            if (profile == null) {
                startActivity(Intent(this@SplashActivity, PairingRouter::class.java))
            } else {
                MyWifiApplication.changeCurrentProfile(profile)
                // Runs on the IO dispatcher, and its return value is not kept here; the map opens
                // only once it completes.
                withContext(Dispatchers.IO) { AppRouterIntegration.buildRouterAccess(profile) }
                startActivity(Intent(this@SplashActivity, ConnectedMapMainLanding::class.java))
            }
            // Called after both branches, so the splash leaves the back stack whichever screen
            // opens.
            finish()
        }
    }
}
