package com.lordalin.es.miwifi.adapters

import com.lordalin.es.miwifi.models.Tip

/**
 * The click of a tip row: hands the tip's key to [clickListener].
 */
class TipClickListener(val clickListener: (tipDescription: String) -> Unit) {
    fun onClick(tip: Tip) = clickListener(tip.description)
}
