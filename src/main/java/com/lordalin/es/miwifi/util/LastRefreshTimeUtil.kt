package com.lordalin.es.miwifi.util

import android.text.format.DateUtils

object LastRefreshTimeUtil {

    /** When the stored data was read from the router, relative to now (e.g. "hace 5 minutos"). */
    @JvmStatic
    fun getLastRefreshStringOfflineMode(epochMillis: Long): CharSequence =
        DateUtils.getRelativeTimeSpanString(epochMillis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
}
