package com.lordalin.es.miwifi.util

/** How good a device's Wi-Fi signal is. */
enum class RssiQuality { OPTIMAL_QUALITY, MEDIUM_QUALITY, BAD_QUALITY }
