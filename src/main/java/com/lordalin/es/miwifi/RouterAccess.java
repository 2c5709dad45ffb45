/*
 * Wraps the router's web interface behind a dynamic proxy of RouterWebAccess, so that every call
 * goes through a RouterWebAccessInvocationHandler built from the manufacturer, IP and password.
 * Most methods forward one call to that proxy, log any failure and send it to Crashlytics, then
 * either rethrow it as RouterException or return a fixed fallback value. refreshMapDevices builds
 * the device list from the main router and then adds the wireless stations reported by each
 * reachable base port; each base port gets its own RouterAccess through the five-argument
 * constructor. The four-argument constructor stores its RouterIntegration in a static field that
 * every instance reads, so it must run before any method here that uses that integration.
 */
package com.lordalin.es.miwifi;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lordalin.es.miwifi.router.exceptions.ConnectionAbortException;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedPasswordErrorException;
import com.lordalin.es.miwifi.router.exceptions.RouterException;
import com.lordalin.es.miwifi.router.exceptions.TooManyFailsException;
import com.lordalin.es.miwifi.router.implementation.RouterWebAccess;
import com.lordalin.es.miwifi.router.implementation.RouterWebAccessInvocationHandler;
import com.lordalin.es.miwifi.router.models.BasePort;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.MapDeviceBuilder;
import com.lordalin.es.miwifi.router.models.WirelessStation;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RouterAccess {

    private static final String LOG_TAG = "RouterAccess";

    /**
     * Set only by the four-argument constructor, so the most recently built main instance wins. It
     * stays null until one has been built.
     */
    private static RouterAccess defaultRouterAccess;
    /**
     * Shared by every instance, including base-port instances, because the five-argument
     * constructor receives an integration but does not store it. Each four-argument construction
     * replaces it.
     */
    private static RouterIntegration uxIntegration;

    /**
     * Dynamic proxy: each method called on it is dispatched to routerHandler.invoke with the
     * Method and its arguments.
     */
    private RouterWebAccess router;

    /**
     * Assigned only by the four-argument constructor, so base-port instances keep null here.
     */
    private String routerIp;

    private RouterWebAccessInvocationHandler routerHandler;

    /**
     * Main-router constructor: it builds the proxy and then publishes both the shared integration
     * and this instance as the default.
     */
    public RouterAccess(RouterManufacturer manufacturer, String routerIp, String routerPassword, RouterIntegration ux) throws LoginFailedException, LoginFailedPasswordErrorException, TooManyFailsException {

        this.routerHandler = new RouterWebAccessInvocationHandler(manufacturer, routerIp, routerPassword, ux);
        // Uses the class loader of RouterAccess and implements only the RouterWebAccess interface,
        // so the cast to that interface always holds.
        router = (RouterWebAccess) Proxy.newProxyInstance(RouterAccess.class.getClassLoader(), new Class[]{RouterWebAccess.class}, routerHandler);
        this.routerIp = routerIp;
        RouterAccess.uxIntegration = ux;
        defaultRouterAccess = this;
    }

    /**
     * Base-port constructor, used by refreshMapDevices. It leaves routerIp, the static integration
     * and the default instance untouched.
     */
    public RouterAccess(RouterManufacturer manufacturer, String routerIp, String routerPassword, BasePort basePort, RouterIntegration ux) {
        this.routerHandler = new RouterWebAccessInvocationHandler(manufacturer, routerIp, routerPassword, basePort, ux);
        router = (RouterWebAccess) Proxy.newProxyInstance(RouterAccess.class.getClassLoader(), new Class[]{RouterWebAccess.class}, routerHandler);
    }

    /**
     * Returns null if no four-argument constructor has run yet.
     */
    public static RouterAccess getInstance() {
        return defaultRouterAccess;
    }

    /**
     * Hands out the proxy itself, so callers' calls still pass through the handler.
     */
    public RouterWebAccess getInnerAccess() {
        return router;
    }

    public String getRouterIp() {
        return routerIp;
    }

    public String getRouterUrl() {
        return router.getRouterUrl();
    }

    /**
     * Asked of the handler object directly, not through the proxy, so this call does not go
     * through invoke.
     */
    public RouterWebAccess getRouterClass() {
        return routerHandler.getRouterClass();
    }

    public String getRouterClassName() {
        return routerHandler.getRouterClassName();
    }

    /**
     * Two phases. First it tries to log in, and any failure there is only logged. Then it collects
     * devices keyed by MAC: the router's own map comes first, followed by the 2.4 GHz and then the
     * 5 GHz stations of each live base port. A later entry with the same key replaces an earlier
     * one.
     */
    public List<MapDevice> refreshMapDevices() throws RouterException {
        try {
            // CLI routers skip the web login step. sendAutoLoginEvent runs only if login did not
            // throw.
            if (!router.isCliRouter())
                router.login();

            uxIntegration.sendAutoLoginEvent(getRouterIp());
        } catch (Exception e) {
            Log.e(LOG_TAG, "Exception login", e);
        }
        try {

            Map<String, MapDevice> mapDevices = new HashMap<>();

            // Regular devices are keyed by getMac() as returned, not by trimMac. An amplifier
            // station therefore merges with one of them only when the two MAC forms are equal.
            List<MapDevice> regularDevices = router.getNetworkDevicesFromMap();
            for (MapDevice mapDevice : regularDevices) {
                mapDevices.put(mapDevice.getMac(), mapDevice);
                mapDevice.setRouter(router);
                // A device's assigned name starts as its hostname.
                mapDevice.setAssignedName(mapDevice.getHostname());
            }

            for (BasePort basePort : uxIntegration.getBasePortList()) {

                // Reachability is checked first, so an unreachable base port is never logged into.
                boolean alive = uxIntegration.isMachineAlive(basePort.getIp());

                if (alive) {

                    // The access object is created lazily once and kept on the base port, so later
                    // refreshes reuse it and its login state.
                    if (basePort.getAccess() == null) {
                        basePort.setAccess(new RouterAccess(basePort.getRouterManufacturer(), basePort.getIp(),
                                basePort.getPassword(), basePort, uxIntegration));
                    }

                    // doLogin catches everything and returns false on failure. The port is then
                    // marked offline and skipped, and the refresh goes on with the next port.
                    if (!basePort.getAccess().doLogin()) {

                        basePort.setOnline(false);

                        // Every outcome writes the same key, so Crashlytics keeps only the last
                        // base port's status.
                        FirebaseCrashlytics.getInstance().setCustomKey("BPLogin", "New instance, no login: " + basePort.toString());

                    } else {

                        // alive is true on this branch, so this marks the port online.
                        basePort.setOnline(alive);

                        if (basePort.isOnline()) {

                            List<WirelessStation> ampliWifiList = basePort.getAccess().getInnerAccess().getAuthenticatedWirelessStations();
                            Set<String> ampliWifiMacs = new HashSet<>();

                            for (WirelessStation station : ampliWifiList) {

                                // The trimmed MAC serves as both the map key and the device MAC,
                                // and it is what gets recorded in the port's station set.
                                String mac = MapDevice.trimMac(station.getMac());

                                ampliWifiMacs.add(mac);

                                MapDevice device = MapDeviceBuilder.newBuilder().createMapDevice();
                                device.setIp(station.getIp());
                                device.setMac(mac);
                                // Only the hostname is carried over from an existing entry; the
                                // entry itself is replaced at the put below. For example, if the
                                // router lists a MAC with hostname "laptop" and the amplifier
                                // reports the same MAC, the result is a new online AMPLIFIER_WIFI
                                // device named "laptop" that is tied to the base port.
                                MapDevice d = mapDevices.get(mac);
                                if (d != null) {
                                    device.setHostname(d.getHostname());
                                    device.setAssignedName(d.getHostname());
                                } else {
                                    // Stations unknown to the main router get empty names rather
                                    // than null.
                                    device.setHostname("");
                                    device.setAssignedName("");
                                }
                                device.setOnline(true);
                                device.setConnectionType(ConnectionType.AMPLIFIER_WIFI);
                                device.setBasePortId(basePort.getId());
                                device.setRouter(basePort.getAccess().getInnerAccess());

                                mapDevices.put(mac, device);
                            }

                            // The set is rebuilt on every refresh, so it replaces the port's
                            // previous 2.4 GHz station set.
                            basePort.setAmpliWifiDevices(ampliWifiMacs);

                            // A station present in both lists ends up as AMPLIFIER_WIFI_PLUS
                            // because it is put later. Its hostname is then copied from the 2.4
                            // GHz entry, which may already be "".
                            ampliWifiList = basePort.getAccess().getInnerAccess().getAuthenticatedWirelessStations5G();
                            ampliWifiMacs = new HashSet<>();

                            for (WirelessStation station : ampliWifiList) {

                                String mac = MapDevice.trimMac(station.getMac());

                                ampliWifiMacs.add(mac);

                                MapDevice device = MapDeviceBuilder.newBuilder().createMapDevice();
                                device.setIp(station.getIp());
                                device.setMac(mac);
                                MapDevice d = mapDevices.get(mac);
                                if (d != null) {
                                    device.setHostname(d.getHostname());
                                    device.setAssignedName(d.getHostname());
                                } else {
                                    device.setHostname("");
                                    device.setAssignedName("");
                                }
                                device.setOnline(true);
                                device.setConnectionType(ConnectionType.AMPLIFIER_WIFI_PLUS);
                                device.setBasePortId(basePort.getId());
                                device.setRouter(basePort.getAccess().getInnerAccess());

                                mapDevices.put(mac, device);
                            }

                            basePort.setAmpliWifiPlusDevices(ampliWifiMacs);
                        }
                    }
                } else {
                    // Unreachable ports keep their access object and only lose their online flag.
                    basePort.setOnline(false);

                    FirebaseCrashlytics.getInstance().setCustomKey("BPLogin", "BP offline: " + basePort.toString());
                }
            }

            Log.d("DevicesAllDevices", "Router Access devices: \n" + mapDevices.values());

            // The order follows HashMap iteration, which carries no meaning.
            return new ArrayList<>(mapDevices.values());
        } catch (Exception e) {
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception exx) {
                ;
            }
            Log.e(LOG_TAG, "Exception", e);
            throw new RouterException(e);
        }
    }

    /**
     * Returns true only when both login and sendAutoLoginEvent complete. On base-port instances
     * the event receives a null IP, because routerIp is never set for them.
     */
    public boolean doLogin() {
        try {
            router.login();
            uxIntegration.sendAutoLoginEvent(getRouterIp());

            FirebaseCrashlytics.getInstance().log("Login OK");

            return true;
        } catch (Exception e) {
            Log.e("LOGIN", "ERROR", e);
            try {
                FirebaseCrashlytics.getInstance().log("Login ERROR: " + e.getMessage());
            } catch (Exception ex) {
                ;
            }
            return false;
        }
    }

    /**
     * No catch here, so any failure from the proxy reaches the caller unwrapped.
     */
    public void doLogout() {
        router.logout();
    }

    public BothBaseWifi getBothBaseWifiConfiguration() throws RouterException {
        try {
            return router.getBothBaseWifiConfiguration();
        } catch (Exception e) {
            Log.e(LOG_TAG, "getBothBaseWifiConfiguration", e);
            // Skips Crashlytics when a wrong password or too many fails appears anywhere in the
            // cause chain. Every failure is still thrown as RouterException.
            if (!checkStackException(LoginFailedPasswordErrorException.class, e) && !checkStackException(TooManyFailsException.class, e)) {
                try {
                    FirebaseCrashlytics.getInstance().recordException(e);
                } catch (Exception ex) {
                    ;
                }
            }
            throw new RouterException(e);
        }
    }

    /**
     * ConnectionAbortException is rethrown as is so that callers can tell it apart from other
     * failures, which are wrapped in RouterException.
     */
    public void setNormalWifiGuestSsid(String newGuestSsid) throws RouterException, ConnectionAbortException {
        Log.d(LOG_TAG, "New guest SSID " + newGuestSsid);
        try {
            router.setNormalWifiGuestSsid(newGuestSsid);
        } catch (ConnectionAbortException e) {
            Log.e(LOG_TAG, "Connection abort", e);
            throw e;
        } catch (Exception e) {
            Log.e(LOG_TAG, "setNormalWifiGuestSsid", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ex) {
                ;
            }
            throw new RouterException(e);
        }
    }

    /**
     * Has no separate ConnectionAbortException catch, so that exception arrives wrapped in
     * RouterException, unlike in the sibling setters.
     */
    public void setWifiGuestSecurityNotOpen(String security) throws RouterException, ConnectionAbortException {
        try {
            router.setWifiGuestSecurityNotOpen(security);
        } catch (Exception e) {
            Log.e(LOG_TAG, "setWifiGuestSecurityNotOpen", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ex) {
                ;
            }
            throw new RouterException(e);
        }
    }

    public void setNormalWifiGuestPassword(String newGuestPassword) throws RouterException, ConnectionAbortException {
        // Trims before the try, so "  abc123 " is sent as "abc123". A null argument throws
        // NullPointerException, which is not wrapped.
        newGuestPassword = newGuestPassword.trim();
        // Logs only that a change happened, never the password value.
        Log.d(LOG_TAG, "New guest Password");
        try {
            router.setNormalWifiGuestPassword(newGuestPassword);
        } catch (ConnectionAbortException e) {
            Log.e(LOG_TAG, "Connection abort", e);
            throw e;
        } catch (Exception e) {
            Log.e(LOG_TAG, "setNormalWifiGuestPassword", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ex) {
                ;
            }
            throw new RouterException(e);
        }
    }

    public void setNormalWifiPassword(String newWifiPassword) throws RouterException, ConnectionAbortException {
        // Trimmed as for the guest password, and a null argument again fails before the try block.
        newWifiPassword = newWifiPassword.trim();
        Log.d(LOG_TAG, "New password");
        try {
            router.setNormalWifiPassword(newWifiPassword);
        } catch (ConnectionAbortException e) {
            Log.e(LOG_TAG, "Connection abort", e);
            throw e;
        } catch (Exception e) {
            Log.e(LOG_TAG, "setNormalWifiPassword", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ex) {
                ;
            }
            throw new RouterException(e);
        }


    }

    public void setNormalWifiSsid(String newSsid) throws RouterException, ConnectionAbortException {
        // The SSID is sent untrimmed, unlike the passwords.
        Log.d(LOG_TAG, "New ssid " + newSsid);
        try {
            router.setNormalWifiSsid(newSsid);
        } catch (ConnectionAbortException e) {
            Log.e(LOG_TAG, "Connection abort", e);
            throw e;
        } catch (Exception e) {
            Log.e(LOG_TAG, "setNormalWifiSsid", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ex) {
                ;
            }
            throw new RouterException(e);
        }
    }

    /**
     * The ssid is passed along with the enable flag to the router call unchanged.
     */
    public void setNormalWifiGuestEnabled(boolean enable, String ssid) throws RouterException, ConnectionAbortException {
        try {
            router.setNormalWifiGuestEnabled(enable, ssid);
        } catch (ConnectionAbortException e) {
            Log.e(LOG_TAG, "Connection abort", e);
            throw e;
        } catch (Exception e) {
            Log.e(LOG_TAG, "setNormalWifiGuestEnabled", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ex) {
                ;
            }
            throw new RouterException(e);
        }
    }

    public void set5GWifiPassword(String newWifiPassword) throws RouterException, ConnectionAbortException {
        // The value is trimmed here, then passed to the proxy method set5GWifiPasword.
        newWifiPassword = newWifiPassword.trim();
        Log.d(LOG_TAG, "New password");
        try {
            router.set5GWifiPasword(newWifiPassword);
        } catch (ConnectionAbortException e) {
            Log.e(LOG_TAG, "Connection abort", e);
            throw e;
        } catch (Exception e) {
            Log.e(LOG_TAG, "set5GWifiPassword", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ex) {
                ;
            }
            throw new RouterException(e);
        }

    }

    public void set5GWifiSsid(String newSsid) throws RouterException, ConnectionAbortException {
        // As with the 2.4 GHz setter, the SSID is not trimmed and an abort is passed through
        // unwrapped.
        Log.d(LOG_TAG, "New ssid " + newSsid);
        try {
            router.set5GWifiSsid(newSsid);
        } catch (ConnectionAbortException e) {
            Log.e(LOG_TAG, "Connection abort", e);
            throw e;
        } catch (Exception e) {
            Log.e(LOG_TAG, "set5GWifiSsid", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ex) {
                ;
            }
            throw new RouterException(e);
        }
    }

    /**
     * Reports false on any failure.
     */
    public boolean isInternetOn() {
        try {
            return router.isInternetOn();
        } catch (Exception e) {
            Log.e(LOG_TAG, "isInternetOn", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ex) {
                ;
            }
            return false;
        }
    }

    /**
     * Unlike isInternetOn, a failure here reports true.
     */
    public boolean isTvOn() {
        try {
            return router.isTvOn();
        } catch (Exception e) {
            Log.e(LOG_TAG, "isTvOn", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ex) {
                ;
            }
            return true;
        }
    }

    /**
     * A failure here also reports true.
     */
    public boolean isTelephoneOn() {
        try {
            return router.isTelephoneOn();
        } catch (Exception e) {
            Log.e(LOG_TAG, "isTelephoneOn", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ex) {
                ;
            }
            return true;
        }
    }

    public int getWifiChannel() {
        try {
            int ch = router.getNormalWifiChannel();
            // A channel of 0 from the router falls back to the Android API. For example, the
            // router answers 0 and the device reports 6, so 6 is returned. The same fallback is
            // used when the call throws.
            if (ch == 0) {
                return uxIntegration.getChannelFromAndroidApi();
            } else {
                return ch;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "getWifiChannel", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ex) {
                ;
            }
            return uxIntegration.getChannelFromAndroidApi();
        }
    }

    /**
     * No Android fallback here: failure returns 0.
     */
    public int getWifiChannel5G() {
        try {
            return router.getWifiPlusChannel();
        } catch (Exception e) {
            Log.e(LOG_TAG, "getWifiChannel5G", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ex) {
                ;
            }
            return 0;
        }
    }

    public FiberStatus isFiberOn() {
        try {
            return router.isFiberOn();
        } catch (Exception e) {
            Log.e(LOG_TAG, "isFiberOn", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ex) {
                ;
            }
            // Failure is reported as DISCONNECTED rather than thrown.
            return FiberStatus.DISCONNECTED;
        }
    }

    public boolean[] isCableOn() {
        try {
            return router.isCableOn();
        } catch (Exception e) {
            Log.e(LOG_TAG, "isCableOn", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ex) {
                ;
            }
            // On failure returns four entries, all false.
            return new boolean[4];
        }
    }

    public boolean blockDeviceByMac(String mac) throws RouterException {
        try {
            // Without HGU, the block is applied on every online base port and true is returned
            // whatever each port returned. The first port that throws stops the loop, so later
            // ports are left unchanged and RouterException is thrown.
            if (uxIntegration.isModeWithoutHgu()) {
                for (BasePort basePort : uxIntegration.getOnlineBasePortList()) {
                    basePort.getAccess().getInnerAccess().blockDeviceByMac(mac);
                }
                return true;
            } else {
                // With an HGU only the main router is asked, and its own result is returned.
                return router.blockDeviceByMac(mac);
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "blockDeviceByMac", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ex) {
                ;
            }
            throw new RouterException(e);
        }
    }

    public boolean unblockDeviceByMac(String mac) throws RouterException {
        try {
            // Same per-port rule as blockDeviceByMac: the loop stops at the first port that
            // throws.
            if (uxIntegration.isModeWithoutHgu()) {
                for (BasePort basePort : uxIntegration.getOnlineBasePortList()) {
                    basePort.getAccess().getInnerAccess().unblockDeviceByMac(mac);
                }
                return true;
            } else {
                return router.unblockDeviceByMac(mac);
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "unblockDeviceByMac", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ex) {
                ;
            }
            throw new RouterException(e);
        }
    }

    public String getFirmwareVersion() {
        try {
            return router.getFirmwareVersion();
        } catch (Exception e) {
            Log.e(LOG_TAG, "getFirmwareVersion", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ex) {
                ;
            }
            // Failure yields an empty string.
            return "";
        }
    }

    /**
     * Calls restartRouter on the proxy. Any failure is recorded and wrapped in RouterException.
     */
    public void rebootRooter() throws RouterException {
        try {
            router.restartRouter();
        } catch (Exception e) {
            Log.e(LOG_TAG, "rebootRooter", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ex) {
                ;
            }
            throw new RouterException(e);
        }
    }

    public Set<String> getBlockedDevices() {
        // A set, so a MAC blocked on several base ports appears once.
        Set<String> set = new HashSet<>();
        try {
            if (uxIntegration.isModeWithoutHgu()) {
                for (BasePort basePort : uxIntegration.getOnlineBasePortList()) {
                    set.addAll(basePort.getAccess().getInnerAccess().getBlockedMacs());
                }
            } else {
                set.addAll(router.getBlockedMacs());
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "getBlockedDevices", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ex) {
                ;
            }
        }
        return set;
    }

    public boolean isVoiceProvisioned() {
        try {
            return router.isVoiceProvisioned();
        } catch (Exception e) {
            Log.e(LOG_TAG, "isVoiceProvisioned", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ex) {
                ;
            }
            // Failure counts as not provisioned.
            return false;
        }
    }

    public boolean isTVProvisioned() {
        try {
            return router.isTVProvisioned();
        } catch (Exception e) {
            Log.e(LOG_TAG, "isTVProvisioned", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ex) {
                ;
            }
            // Failure counts as not provisioned.
            return false;
        }
    }

    /**
     * The channel is passed through unchecked, and failures are wrapped in RouterException.
     */
    public void changeWifiChannel(int channel) throws RouterException {
        try {
            router.changeWifiChannel(channel);
        } catch (Exception e) {
            Log.e(LOG_TAG, "changeWifiChannel", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ex) {
                ;
            }
            throw new RouterException(e);
        }
    }

    /**
     * Not wrapped: exceptions from the proxy reach the caller directly.
     */
    public String getModel() {
        return router.getModel();
    }

    /**
     * Also unwrapped, like getModel.
     */
    public boolean hasWifiPlus() {
        return router.hasWifiPlus();
    }

    // Walks the cause chain looking for an exception of the given type.
    private boolean checkStackException(Class klass, Throwable ex) {
        // Recursive. For an exception wrapping X, which in turn wraps TooManyFailsException, it
        // returns true at the second cause and stops when a cause is null.
        return (klass.isInstance(ex)) || ((ex.getCause() != null) && checkStackException(klass, ex.getCause()));
    }

    public String registeredPhoneNumber() {
        String pn;
        try {
            pn = router.registeredPhoneNumber();
        } catch (Exception e) {
            Log.e(LOG_TAG, "getPhoneNumber", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ex) {
                ;
            }
            // "UNDEFINED" stands in for the number when the call fails, so the method never
            // throws.
            pn = "UNDEFINED";
        }

        return pn;
    }

    public String publicIpAddress() {
        String pip;
        try {
            pip = router.publicIpAddress();
        } catch (Exception e) {
            Log.e(LOG_TAG, "getPublicIpAddress", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ex) {
                ;
            }
            // The same "UNDEFINED" fallback is used for the public IP.
            pip = "UNDEFINED";
        }

        return pip;
    }

    public void openSshSession() throws RouterException {
        try {
            router.openSshSession();
        } catch (Exception e) {
            // Neither logs the exception nor reports it to Crashlytics; the cause survives only
            // inside the RouterException.
            Log.e(LOG_TAG, "Open SSH session");
            throw new RouterException(e);
        }
    }

    public void closeSshSession() throws RouterException {
        try {
            router.closeSshSession();
        } catch (Exception e) {
            // Handled as in openSshSession.
            Log.e(LOG_TAG, "Close SSH session");
            throw new RouterException(e);
        }
    }

    /**
     * Forwarded to the proxy unwrapped.
     */
    public String getBrasilWanMac() {
        return router.getBrasilWanMac();
    }

    /**
     * Declares LoginExpiredException so that the caller decides how to handle an expired login.
     */
    public String getReadableFiberPower() throws LoginExpiredException {
        return router.getReadableFiberPower();
    }
}
