// Stand-in for the analytics service (outside code no registry serves): each event goes to the Android log.
package com.lordalin.es.miwifi.managers

import android.util.Log

/**
 * The app's analytics: screen views, clicks, pop-ups, errors and user properties. The analytics
 * service is not part of this build, so each event is recorded to the log.
 */
object AnalyticsManager {

    private const val LOG_TAG = "Analytics"

    private fun record(kind: String, vararg values: Any?) =
        Log.i(LOG_TAG, kind + values.joinToString(", ", " [", "]"))

    @JvmStatic
    fun sendScreenViewEvent(screen: String?, className: String) = record("screen_view", screen, className)

    @JvmStatic
    fun sendEvent(name: String) = record("event", name)

    @JvmStatic
    fun sendSimpleClickEvent(screen: String?, label: String) = record("click", screen, label)

    @JvmStatic
    fun sendPopUpEvent(screen: String, popup: String) = record("popup", screen, popup)

    @JvmStatic
    fun sendErrorEvent(errorName: String, screen: String) = record("error", errorName, screen)

    @JvmStatic
    fun sendPermissionEvent(screen: String, permission: String?, result: String?) =
        record("permission", screen, permission, result)

    @JvmStatic
    fun setProperty(name: String, value: String) = record("property", name, value)

    @JvmStatic
    fun sendPerformanceConversionEvent(event: String, values: Map<String, String>) =
        record("conversion", event, values)
}
