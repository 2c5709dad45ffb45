package com.lordalin.es.miwifi.service

/** The phone did not reach the expected Wi-Fi in time; [connectedTo] is where it is instead. */
class WifiNotFoundException(val connectedTo: NetworkServicesAccess.WifiConnectedTo) :
    Exception("Wifi not found, connected to $connectedTo")
