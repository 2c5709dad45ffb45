package com.lordalin.es.miwifi.util

object Constants {

    /**
     * With Wi-Fi off or away from home the app shows the stored network (offline mode) instead of
     * sending the user to the Wi-Fi-disabled screen.
     */
    const val OFFLINE_MODE_ACTIVATE = true
}
