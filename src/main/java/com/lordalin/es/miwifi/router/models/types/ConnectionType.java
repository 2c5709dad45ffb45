package com.lordalin.es.miwifi.router.models.types;

/** How a device reaches the network: the router's Wi-Fi, its Wi-Fi Plus (5 GHz), a cable or a base port. */
public enum ConnectionType {
    WIFI,
    WIFI_PLUS,
    ETHERNET,
    UNKNOWN,
    AMPLIFIER_WIFI,
    AMPLIFIER_WIFI_PLUS
}
