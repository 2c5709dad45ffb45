package com.lordalin.es.miwifi.util

import com.lordalin.es.miwifi.router.models.MapDevice
import com.lordalin.es.miwifi.service.NetworkServicesAccess

object DeviceUtils {

    /** Base ports and the router itself carry the network: blocking one would cut it. */
    @JvmStatic
    fun isThisDeviceNotBlockable(device: MapDevice): Boolean =
        device.isBasePort || device.ip == NetworkServicesAccess.getCurrentGatewayIp()
}
