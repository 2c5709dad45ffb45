/*
 * Declares router operations: login and logout, reading status, fiber, wifi and device data, and
 * changing SSIDs, passwords, channels and guest networks. It also covers MAC blocking and
 * restarting the router. Apart from getModel, the @NoLoginRequired methods are the only ones that
 * declare no checked exception. @Ssh marks five methods, among them openSshSession and
 * closeSshSession.
 */
package com.lordalin.es.miwifi.router.implementation;

import com.lordalin.es.miwifi.router.exceptions.ConnectionAbortException;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedPasswordErrorException;
import com.lordalin.es.miwifi.router.exceptions.TooManyFailsException;
import com.lordalin.es.miwifi.router.implementation.anotations.NoLoginRequired;
import com.lordalin.es.miwifi.router.implementation.anotations.Ssh;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.WirelessStation;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.util.List;
import java.util.Set;

public interface RouterWebAccess {

    /**
     * This is the only method that declares login-specific failures; most other methods that reach
     * the router declare LoginExpiredException instead.
     */
    void login() throws LoginFailedException, LoginFailedPasswordErrorException, TooManyFailsException;

    List<WirelessStation> getAuthenticatedWirelessStations() throws LoginExpiredException;

    String getFirmwareVersion() throws LoginExpiredException;

    String getReadableFiberPower() throws LoginExpiredException;

    FiberStatus isFiberOn() throws LoginExpiredException;

    /**
     * These SSID and password setters, like the normal guest setters, changeWifiChannel and
     * restartRouter, also declare ConnectionAbortException. The 5G guest setters and
     * setWifiGuestSecurityNotOpen declare only LoginExpiredException.
     */
    void set5GWifiSsid(String ssid) throws LoginExpiredException, ConnectionAbortException;

    void set5GWifiPasword(String password) throws LoginExpiredException, ConnectionAbortException;

    BothBaseWifi getBothBaseWifiConfiguration() throws LoginExpiredException;

    void setNormalWifiSsid(String ssid) throws LoginExpiredException, ConnectionAbortException;

    void setNormalWifiPassword(String password) throws LoginExpiredException, ConnectionAbortException;

    void setNormalWifiGuestSsid(String ssid) throws LoginExpiredException, ConnectionAbortException;

    void setNormalWifiGuestPassword(String password) throws LoginExpiredException, ConnectionAbortException;

    @Ssh
    void setWifiGuestSecurityNotOpen(String password) throws LoginExpiredException;

    void setNormalWifiGuestEnabled(boolean enabled, String ssid) throws LoginExpiredException, ConnectionAbortException;

    void set5GWifiGuestSsid(String ssid) throws LoginExpiredException;

    void set5GWifiGuestPassword(String password) throws LoginExpiredException;

    void set5GWifiGuestEnabled(boolean enabled, String ssid) throws LoginExpiredException;

    List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException;

    void changeWifiChannel(int newChannel) throws LoginExpiredException, ConnectionAbortException;

    @Ssh
    void openSshSession() throws Exception;

    @Ssh
    void closeSshSession() throws Exception;

    @Ssh
    String registeredPhoneNumber() throws LoginExpiredException;

    @Ssh
    String publicIpAddress() throws LoginExpiredException;

    String getModel();

    int getNormalWifiChannel() throws LoginExpiredException;

    boolean isInternetOn() throws LoginExpiredException;

    boolean isTelephoneOn() throws LoginExpiredException;

    boolean isTvOn() throws LoginExpiredException;

    boolean isVoiceProvisioned() throws LoginExpiredException;

    boolean isTVProvisioned() throws LoginExpiredException;

    @NoLoginRequired
    void logout();

    void restartRouter() throws LoginExpiredException, ConnectionAbortException;

    @NoLoginRequired
    String getRouterUrl();

    @NoLoginRequired
    boolean isCliRouter();

    @NoLoginRequired
    boolean canBlockMac();

    /**
     * Block and unblock report their outcome as a boolean, and getBlockedMacs returns a Set, so
     * each MAC appears in it only once.
     */
    boolean blockDeviceByMac(String macAddress) throws LoginExpiredException;

    boolean unblockDeviceByMac(String macAddress) throws LoginExpiredException;

    Set<String> getBlockedMacs() throws LoginExpiredException;

    List<WirelessStation> getAuthenticatedWirelessStations5G() throws LoginExpiredException;

    int getWifiPlusChannel() throws LoginExpiredException;

    @NoLoginRequired
    String getBrasilWanMac();

    @NoLoginRequired
    boolean hasWifiPlus();

    boolean[] isCableOn() throws LoginExpiredException;

    @NoLoginRequired
    boolean canManageWifiGuest();
}
