package com.lordalin.es.miwifi.activities

import com.lordalin.es.miwifi.R

/**
 * Shown when the typed network name or password is not valid; OK goes back to the dialog.
 */
class PinkSSIDorPasswordValidationFail : PinkGenericErrorScreen() {
    override val headerText: String
        get() = getString(R.string.ssid_password_invalid_header)
    override val descText: String
        get() = getString(R.string.ssid_password_invalid_desc)
}
