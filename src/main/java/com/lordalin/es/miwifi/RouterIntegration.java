package com.lordalin.es.miwifi;

import com.lordalin.es.miwifi.router.models.BasePort;
import com.lordalin.es.miwifi.router.models.Request;

import java.util.List;
import java.util.Map;

/**
 * What the router layer asks of the app: the phone's network, the stored profile and its storage.
 */
public interface RouterIntegration {
    boolean checkInternetStatus();

    boolean checkTvStatus();

    /** MAC -> IP of the devices answering on the network. */
    Map<String, String> discoverOnlineDevices();

    List<BasePort> getBasePortList();

    List<BasePort> getOnlineBasePortList();

    int getChannelFromAndroidApi();

    String getCurrentGatewayIp();

    String getCurrentGatewayMac();

    String getGuestAcronym();

    /** The network's address prefix, for example "192.168.1.". */
    String getNetworkStringPrefix();

    String getNormalWifiSsid();

    String getNormalWifiPassword();

    String getNormalWifiGuestSsid();

    String getNormalWifiGuestPassword();

    String getWifiPlusSsid();

    String getWifiPlusPassword();

    String getWifiPlusBssid();

    Map<Request.RequestType, Request> getRequests();

    String getRouterCookie();

    void storeRouterCookie(String cookie);

    boolean isMachineAlive(String ip);

    boolean isModeWithoutHgu();

    void persistCurrentProfile();

    void sendAutoLoginEvent(String ip);

    void setLastReadedFiberPow(double fiberPower);
}
