/*
 * Shows a confirmation screen with a header, a description and a single OK button that closes it;
 * subclasses change the texts by overriding the two resource properties.
 */
package com.lordalin.es.miwifi.activities

import android.os.Bundle
import android.view.View
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.databinding.ContentGreenSplashScreenBinding

/**
 * Result screen after DeviceDetails has blocked a device on the router. OK closes it.
 */
open class DeviceLockedGreenSplashScreen : BaseActivity() {

    /**
     * Read only in onCreate, after construction, so a subclass override is what gets shown.
     */
    protected open val headerRes: Int = R.string.device_locked_header
    protected open val descRes: Int = R.string.device_locked_desc

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ContentGreenSplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvConfirmHeader.setText(headerRes)
        binding.tvConfirmDesc.setText(descRes)
        // The shared layout's second button is hidden, so OK is the only way out.
        binding.btnNoThanks.visibility = View.GONE
        binding.btnCambioDispCompartirOK.setText(R.string.btn_ok)
        binding.btnCambioDispCompartirOK.setOnClickListener { finish() }
    }
}
