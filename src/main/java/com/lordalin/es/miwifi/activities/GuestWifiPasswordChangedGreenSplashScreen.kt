package com.lordalin.es.miwifi.activities

import com.lordalin.es.miwifi.R

/**
 * The guest network's "password changed" screen: RESULT_OK when the user wants to share it.
 */
class GuestWifiPasswordChangedGreenSplashScreen : WifiPasswordChangedGreenSplashScreen() {
    override val headerText = R.string.guest_password_changed_header
}
