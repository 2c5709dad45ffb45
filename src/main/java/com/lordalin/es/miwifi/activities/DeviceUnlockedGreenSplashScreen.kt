package com.lordalin.es.miwifi.activities

import com.lordalin.es.miwifi.R

/**
 * Result screen after DeviceDetails has unblocked a device on the router.
 */
class DeviceUnlockedGreenSplashScreen : DeviceLockedGreenSplashScreen() {
    override val headerRes: Int = R.string.device_unlocked_header
    override val descRes: Int = R.string.device_unlocked_desc
}
