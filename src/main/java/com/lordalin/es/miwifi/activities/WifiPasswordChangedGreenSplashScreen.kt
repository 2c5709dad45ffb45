package com.lordalin.es.miwifi.activities

import android.app.Activity
import android.os.Bundle
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.databinding.ContentGreenSplashScreenBinding

/**
 * Tells the user the Wi-Fi password was changed and offers to share it: sharing returns RESULT_OK to
 * the caller (which then opens the share options), "no thanks" returns RESULT_CANCELED.
 */
open class WifiPasswordChangedGreenSplashScreen : BaseActivity() {

    /** The header shown; the guest screen names the guest network. */
    protected open val headerText = R.string.password_changed_header

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ContentGreenSplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvConfirmHeader.setText(headerText)
        binding.tvConfirmDesc.setText(R.string.password_changed_share)
        binding.btnCambioDispCompartirOK.setText(R.string.button_share)
        binding.btnCambioDispCompartirOK.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
        binding.btnNoThanks.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }
}
