package com.lordalin.es.miwifi.activities

import android.os.Bundle
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.databinding.ActivityPinkSplashScreenBinding
import com.lordalin.es.miwifi.databinding.ContentPinkSplashScreenBinding

/**
 * Error screen on the pink splash layout: a header, a description and OK. The other pink screens
 * change the texts and what OK does.
 */
open class PinkGenericErrorScreen : BaseActivity() {

    protected lateinit var content: ContentPinkSplashScreenBinding

    protected open val headerText: String
        get() = getString(R.string.generic_error_header)
    protected open val descText: String
        get() = getString(R.string.generic_error_desc)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPinkSplashScreenBinding.inflate(layoutInflater)
        content = ContentPinkSplashScreenBinding.inflate(layoutInflater, binding.root, true)
        setContentView(binding.root)
        content.tvErrorHeader.text = headerText
        content.tvErrorDesc.text = descText
        content.btnOK.setOnClickListener { onOkClicked() }
    }

    protected open fun onOkClicked() {
        finish()
    }
}
