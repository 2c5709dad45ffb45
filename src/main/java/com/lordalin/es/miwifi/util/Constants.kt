package com.lordalin.es.miwifi.util

object Constants {

    /** The system property the build sets [OFFLINE_MODE_ACTIVATE] with (true when unset). */
    const val OFFLINE_MODE_PROPERTY = "miwifi.offline"

    /**
     * With Wi-Fi off or away from home the app shows the stored network (offline mode) instead of
     * sending the user to the Wi-Fi-disabled screen.
     */
    val OFFLINE_MODE_ACTIVATE: Boolean
        get() = System.getProperty(OFFLINE_MODE_PROPERTY, "true").toBoolean()
}
