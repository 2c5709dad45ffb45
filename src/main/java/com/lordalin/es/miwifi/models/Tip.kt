package com.lordalin.es.miwifi.models

import androidx.annotation.StringRes

/**
 * One row of the Wi-Fi help lists: [description] is the tip's key ("1" to "11"), which picks the
 * tip on WiFiTipScreen; [title] is the text the row shows.
 */
data class Tip(val description: String, @StringRes val title: Int)
