package com.lordalin.es.miwifi.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lordalin.es.miwifi.databinding.ActivityPinkWifiDisabledScreenBinding

/**
 * Shown when the phone's Wi-Fi is off: back to the start once it is on, or, with a stored profile
 * (HAS_SAVED_PROFILE), to the stored router data.
 */
class PinkWifiDisabledSplashScreen : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPinkWifiDisabledScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (!intent.getBooleanExtra("HAS_SAVED_PROFILE", false)) {
            binding.btnShareData.visibility = View.GONE
            binding.tvShareDesc.visibility = View.GONE
        }
        binding.btnOpenSplash.setOnClickListener {
            startActivity(Intent(this, SplashActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
            finish()
        }
        binding.btnShareData.setOnClickListener {
            startActivity(Intent(this, ShareRouterDataScreen::class.java))
        }
    }
}
