// Stand-in for the network-recognition SDK's NetworkInfo (outside code no registry serves), written
// from its callers (fing/api/NetworkSerializer, service/FingService.kt): the devices of a network by MAC.
package com.overlook.android.fing.engine.model.net;

import java.util.Locale;
import java.util.Map;

public class NetworkInfo {
    private final Map<String, String> devices;

    public NetworkInfo(Map<String, String> devices) {
        this.devices = devices;
    }

    public Map<String, String> getDevices() {
        return devices;
    }

    public String getDevice(String mac) {
        return devices.get(mac.toUpperCase(Locale.ROOT));
    }
}
