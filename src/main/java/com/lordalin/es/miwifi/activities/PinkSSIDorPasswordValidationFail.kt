package com.lordalin.es.miwifi.activities

import android.os.Bundle
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.databinding.ContentPinkSplashScreenBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager

/**
 * Tells the user the typed network name or password is not valid; OK goes back to the dialog.
 */
class PinkSSIDorPasswordValidationFail : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ContentPinkSplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsManager.sendScreenViewEvent("personalizarError", javaClass.simpleName)
        binding.tvErrorHeader.setText(R.string.ssid_password_invalid_header)
        binding.tvErrorDesc.setText(R.string.ssid_password_invalid_desc)
        binding.btnOK.setOnClickListener { finish() }
    }
}
