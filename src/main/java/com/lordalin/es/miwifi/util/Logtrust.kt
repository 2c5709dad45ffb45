// Stand-in for the audit-trail analytics service (outside code no registry serves): each action goes to the Android log.
package com.lordalin.es.miwifi.util

import android.util.Log

/**
 * The app's audit trail of user actions, with optional tags. The trail's service is not part of
 * this build, so each action is recorded to the log.
 */
object Logtrust {

    enum class Action {
        BASE_PORT_BANNER, BLOCK_DEVICE, UNBLOCK_DEVICE, CLICK_GREEN_BALL, DISABLE_GUEST,
        ENABLE_WIFI_GUEST, KEEP_ME_UPDATED, LOGTRUST_DEBUG_WIFIGUEST_SECURE, MODIFY_DEVICE_IMAGE,
        MODIFY_DEVICE_NAME, MODIFY_PASSWORD_GUEST, MODIFY_SSID_GUEST, PASSWORD_24_CHANGE,
        PASSWORD_5_CHANGE, PERFORMANCE_TEST_RESULTS, SHARE_24_WIFI, SHARE_5_WIFI, SHARE_GUEST,
        SSID_24_CHANGE, SSID_5_CHANGE
    }

    @JvmStatic
    fun log(action: Action, tags: Map<String, String>?) {
        Log.i("Logtrust", "${action.name} ${tags.orEmpty()}")
    }
}
