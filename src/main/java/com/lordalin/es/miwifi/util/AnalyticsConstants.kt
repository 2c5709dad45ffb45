package com.lordalin.es.miwifi.util

object AnalyticsConstants {

    /** Which network an analytics event is about. */
    enum class WifiType { Wifi, WiFiPlus, GuestWiFi }
}
