package com.lordalin.es.miwifi.activities

import android.content.Intent
import android.os.Bundle

import com.lordalin.es.miwifi.AppRouterIntegration
import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.databinding.ActivitySplashActivityBinding
import com.lordalin.es.miwifi.preferences.PreferencesStorage
import com.lordalin.es.miwifi.service.NetworkServicesAccess

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The launcher: with no stored profile of this router it opens PairingRouter, else it builds the
 * profile's RouterAccess and opens the map.
 */
class SplashActivity : BaseActivity() {

    private lateinit var binding: ActivitySplashActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        MainScope().launch {
            val ssid = NetworkServicesAccess.connectedSsid()
            val profile = PreferencesStorage.getProfileForSsid(ssid)
            if (profile == null) {
                startActivity(Intent(this@SplashActivity, PairingRouter::class.java))
            } else {
                MyWifiApplication.changeCurrentProfile(profile)
                withContext(Dispatchers.IO) { AppRouterIntegration.buildRouterAccess(profile) }
                startActivity(Intent(this@SplashActivity, ConnectedMapMainLanding::class.java))
            }
            finish()
        }
    }
}
