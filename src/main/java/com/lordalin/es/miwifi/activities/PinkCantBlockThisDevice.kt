package com.lordalin.es.miwifi.activities

import com.lordalin.es.miwifi.R

/**
 * Shown when the user tries to block the phone the app runs on.
 */
class PinkCantBlockThisDevice : PinkGenericErrorScreen() {
    override val headerText: String
        get() = getString(R.string.cant_block_this_device_header)
    override val descText: String
        get() = getString(R.string.cant_block_this_device_desc)
}
