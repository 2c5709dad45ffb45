package com.lordalin.es.miwifi.router;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lordalin.es.miwifi.AppRouterIntegration;
import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.RouterAccess;
import com.lordalin.es.miwifi.preferences.Profile;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedPasswordErrorException;
import com.lordalin.es.miwifi.router.exceptions.RouterException;
import com.lordalin.es.miwifi.router.implementation.routers.UnknownRouterWebAccess;
import com.lordalin.es.miwifi.router.models.BasePort;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import routerstandin.RouterStandIn;
import routerstandin.RouterState;

/**
 * The router layer's jobs for the VDSL MitraStar web family (flavour CHILE) and a MitraStar V2 base
 * port, through RouterAccess as the app builds it, against the router stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VdslMitraStarRouterTest {

    private RouterStandIn standIn;
    private RouterState state;
    private Profile profile;
    /**
     * The access for the main router, built in setUp from the profile the same way the app builds
     * it.
     */
    private RouterAccess router;

    @Before
    public void setUp() throws Exception {
        // Each test starts from a fresh home state, so blocked devices, reboots and login counts
        // don't carry over between tests.
        standIn = RouterStandIn.start(RouterState.home());
        state = standIn.state;
        // This is the main router's password. The base port gets its own password below, so the
        // two logins are distinct.
        profile = new Profile(RouterManufacturer.VDSL_MITRASTAR, "routerPw");
        BasePort port = new BasePort();
        port.setIp("127.0.0.2");
        port.setPassword("bpPw");
        port.setRouterManufacturer(RouterManufacturer.AMPLI_MITRASTAR_V2);
        profile.getBasePortList().add(port);
        // the phone's Wi-Fi gateway, as DHCP gives it: 127.0.0.1
        WifiManager wifi = (WifiManager) MyWifiApplication.getAppContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo keeps the first octet in the lowest byte, so 0x0100007f reads as 127.0.0.1.
        dhcp.gateway = 0x0100007f;
        Shadows.shadowOf(wifi).setDhcpInfo(dhcp);
        // The access reaches the router at the gateway set above. The unreachable-router test
        // changes the gateway before building to point it elsewhere.
        router = AppRouterIntegration.buildRouterAccess(profile);
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, whether it passed or failed.
        standIn.stop();
    }

    /** Reads the Wi-Fi settings into the profile, as pairing does. */
    private BothBaseWifi readWifi() throws Exception {
        // Both bands are stored in the profile, as pairing stores them, so any setter that works
        // from the profile's Wi-Fi sees the values just read.
        BothBaseWifi wifi = router.getBothBaseWifiConfiguration();
        profile.setNormalWifi(wifi.getBaseWifi());
        profile.setWifi5G(wifi.getBaseWifi5G());
        return wifi;
    }

    @Test
    public void identifiesTheModel() throws Exception {
        UnknownRouterWebAccess probe = new UnknownRouterWebAccess("127.0.0.1", "", new AppRouterIntegration(profile));
        assertEquals(RouterManufacturer.VDSL_MITRASTAR, probe.guessManufacturer());
    }

    @Test
    public void identifiesTheBasePortModel() throws Exception {
        // The same kind of probe, but at the base port's address, where the MitraStar V2 model is
        // expected.
        UnknownRouterWebAccess probe = new UnknownRouterWebAccess("127.0.0.2", "", new AppRouterIntegration(profile));
        assertEquals(RouterManufacturer.AMPLI_MITRASTAR_V2, probe.guessManufacturerBasePort());
    }

    @Test
    public void readsAndChangesTheWifi() throws Exception {
        BothBaseWifi wifi = readWifi();
        assertEquals("Casa", wifi.getBaseWifi().getWifiSsid());
        assertEquals("password24", wifi.getBaseWifi().getWifiPassword());
        assertEquals("AA:BB:CC:00:00:01", wifi.getBaseWifi().getBssid());
        router.setNormalWifiSsid("Casa Nueva");
        // The new password contains a plus sign, a space and an ñ, all of which must survive the
        // trip and read back unchanged.
        router.setNormalWifiPassword("clave+nueva ñ");
        assertEquals("Casa Nueva", state.wifi.ssid);
        assertEquals("clave+nueva ñ", readWifi().getBaseWifi().getWifiPassword());
    }

    @Test
    public void readsAndChangesTheWifiPlus() throws Exception {
        assertEquals("password5g", readWifi().getBaseWifi5G().getWifiPassword());
        // The home state has a 5 GHz (Wi-Fi Plus) band.
        assertTrue(router.hasWifiPlus());
        router.set5GWifiSsid("Casa Plus ñ");
        router.set5GWifiPassword("clave+5g");
        BothBaseWifi wifi = readWifi();
        assertEquals("Casa Plus ñ", wifi.getBaseWifi5G().getWifiSsid());
        assertEquals("clave+5g", wifi.getBaseWifi5G().getWifiPassword());
    }

    @Test
    public void switchesAndChangesTheGuestWifi() throws Exception {
        assertFalse(readWifi().getBaseWifi().isWifiGuestOn());
        // Enabling the guest network also names it. readWifi then refreshes the profile before the
        // guest password is set.
        router.setNormalWifiGuestEnabled(true, "Invitados");
        readWifi();
        router.setNormalWifiGuestPassword("clave invitados");
        BothBaseWifi wifi = readWifi();
        assertTrue(wifi.getBaseWifi().isWifiGuestOn());
        assertEquals("Invitados", wifi.getBaseWifi().getWifiGuestSsid());
        assertEquals("clave invitados", wifi.getBaseWifi().getWifiGuestPassword());
        // Disabling is checked directly on the state's guestOn flag.
        router.setNormalWifiGuestEnabled(false, "Invitados");
        assertFalse(state.guestOn);
    }

    @Test
    public void readsAndChangesTheChannel() throws Exception {
        // The home state starts on channel 6 for 2.4 GHz and 36 for 5 GHz.
        assertEquals(6, router.getWifiChannel());
        assertEquals(36, router.getWifiChannel5G());
        // Only the 2.4 GHz channel is changed and read back.
        router.changeWifiChannel(11);
        assertEquals(11, router.getWifiChannel());
    }

    @Test
    public void blocksAndUnblocksADevice() throws Exception {
        router.blockDeviceByMac("10:00:00:00:00:02");
        router.blockDeviceByMac("10:00:00:00:00:03");
        assertEquals(2, router.getBlockedDevices().size());
        router.unblockDeviceByMac("10:00:00:00:00:02");
        // Unblocking 02 leaves exactly 03, so the rule removed is the one for that MAC, not simply
        // the last one added.
        assertEquals(Collections.singleton("10:00:00:00:00:03"), router.getBlockedDevices());
    }

    @Test
    public void unblocksTheRightDeviceFromTheEleventhRuleOn() throws Exception {
        // i runs from 10 to 20, giving eleven rules, the last for 10:00:00:00:00:20. Removing it
        // must leave ten rules and keep …:11, so the eleventh rule, the first with a two-digit
        // position, is the one found.
        for (int i = 10; i <= 20; i++) router.blockDeviceByMac("10:00:00:00:00:" + i);
        router.unblockDeviceByMac("10:00:00:00:00:20");
        assertEquals(10, router.getBlockedDevices().size());
        assertTrue(router.getBlockedDevices().contains("10:00:00:00:00:11"));
        assertFalse(router.getBlockedDevices().contains("10:00:00:00:00:20"));
    }

    @Test
    public void aRouterThatDoesNotAnswerFailsLoginAndBlocking() {
        WifiManager wifi = (WifiManager) MyWifiApplication.getAppContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0300007f;
        Shadows.shadowOf(wifi).setDhcpInfo(dhcp);
        RouterAccess unreachable = AppRouterIntegration.buildRouterAccess(profile);
        // doLogin reports the failure as false, while the block call must throw RouterException.
        assertFalse(unreachable.doLogin());
        try {
            unreachable.blockDeviceByMac("10:00:00:00:00:02");
            fail();
        } catch (RouterException expected) {
        }
    }

    @Test
    public void diagnosesTheLine() {
        // In the home state the line is GREAT, only the first of the four cable ports is up, and
        // the phone is on and provisioned.
        assertEquals(FiberStatus.GREAT, router.isFiberOn());
        assertArrayEquals(new boolean[]{true, false, false, false}, router.isCableOn());
        assertTrue(router.isTelephoneOn());
        assertTrue(router.isVoiceProvisioned());
        assertEquals("STANDIN_1.00(AAAA.0)b1", router.getFirmwareVersion());
        // After the state changes, the next calls report the outage and the unregistered phone, so
        // these readings come from the router on each call.
        state.internetUp = false;
        state.phoneRegistered = false;
        assertEquals(FiberStatus.DISCONNECTED, router.isFiberOn());
        assertFalse(router.isTelephoneOn());
    }

    @Test
    public void rebootsTheRouter() throws Exception {
        router.rebootRooter();
        assertEquals(1, state.reboots);
    }

    @Test
    public void joinsTheBasePortStationsToTheMap() throws Exception {
        Map<String, ConnectionType> types = new HashMap<>();
        // Collects each MAC with its connection type. The 20:… MACs are the base port's stations,
        // so the map merges the base port's clients with the router's own.
        for (MapDevice device : router.refreshMapDevices()) types.put(device.getMac(), device.getConnectionType());
        assertEquals(ConnectionType.ETHERNET, types.get("10:00:00:00:00:01"));
        assertEquals(ConnectionType.WIFI, types.get("10:00:00:00:00:02"));
        assertEquals(ConnectionType.WIFI_PLUS, types.get("10:00:00:00:00:03"));
        assertEquals(ConnectionType.AMPLIFIER_WIFI, types.get("20:00:00:00:00:01"));
        assertEquals(ConnectionType.AMPLIFIER_WIFI_PLUS, types.get("20:00:00:00:00:02"));
        // Building the map also marks the base port as connected by Ethernet in the profile.
        assertTrue(profile.getBasePortList().get(0).isEthernetConnected());
    }

    @Test
    public void readsChangesAndBlocksOnTheBasePort() throws Exception {
        BasePort port = profile.getBasePortList().get(0);
        // The port is marked online and given its own RouterAccess, with the base port's password,
        // before use.
        port.setOnline(true);
        port.setAccess(new RouterAccess(port.getRouterManufacturer(), port.getIp(), port.getPassword(), port, new AppRouterIntegration(profile)));
        BothBaseWifi wifi = port.getAccess().getBothBaseWifiConfiguration();
        assertEquals("Casa_BP", wifi.getBaseWifi().getWifiSsid());
        assertEquals("bpwifi5g", wifi.getBaseWifi5G().getWifiPassword());
        port.getAccess().setNormalWifiSsid("Casa BP Nueva");
        port.getAccess().set5GWifiPassword("clave bp 5g");
        assertEquals("Casa BP Nueva", state.basePort.wifi.ssid);
        assertEquals("clave bp 5g", state.basePort.wifiPlus.password);

        // With HGU-less mode on, blocking and unblocking through the main access is checked on a
        // station of the base port.
        profile.setModeWithoutHgu(true);
        router.blockDeviceByMac("20:00:00:00:00:01");
        assertEquals(Collections.singleton("20:00:00:00:00:01"), router.getBlockedDevices());
        router.unblockDeviceByMac("20:00:00:00:00:01");
        assertTrue(router.getBlockedDevices().isEmpty());
    }

    @Test
    public void aBasePortThatGivesNoAnswerEndsReadsAndChangesAsFailures() throws Exception {
        BasePort port = profile.getBasePortList().get(0);
        RouterAccess portAccess = new RouterAccess(port.getRouterManufacturer(), port.getIp(), port.getPassword(), port, new AppRouterIntegration(profile));
        // Reads run on a worker thread with a 60-second limit, so a read that never returns fails
        // the test instead of hanging it.
        ExecutorService thread = Executors.newSingleThreadExecutor();
        // Commands listed in unanswered get no reply. An unanswered roaming-role query still lets
        // the read succeed, but an unanswered "show wifi" must end it with a RouterException.
        state.basePort.unanswered.add("show roaming_role");
        assertEquals("Casa_BP", thread.submit(portAccess::getBothBaseWifiConfiguration).get(60, TimeUnit.SECONDS).getBaseWifi().getWifiSsid());
        state.basePort.unanswered.add("show wifi");
        try {
            thread.submit(portAccess::getBothBaseWifiConfiguration).get(60, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException e) {
            // ExecutionException wraps what the read threw. A TimeoutException from get would
            // escape this catch and fail the test.
            assertTrue(e.getCause() instanceof RouterException);
        }
        RouterAccess gone = new RouterAccess(port.getRouterManufacturer(), "127.0.0.3", port.getPassword(), port, new AppRouterIntegration(profile));
        try {
            gone.setNormalWifiPassword("clave nueva");
            fail();
        } catch (RouterException expected) {
        }
    }

    @Test
    public void wrongPasswordIsReportedAsSuch() {
        // The wrong password is set before the access is built, so doLogin gives false.
        profile.setRouterPassword("mala");
        RouterAccess wrong = AppRouterIntegration.buildRouterAccess(profile);
        assertFalse(wrong.doLogin());
        try {
            wrong.getBothBaseWifiConfiguration();
            fail();
        } catch (RouterException e) {
            // The password error may sit several causes deep, so the chain is walked until it is
            // found or runs out.
            Throwable cause = e;
            while (cause != null && !(cause instanceof LoginFailedPasswordErrorException)) cause = cause.getCause();
            assertTrue(cause instanceof LoginFailedPasswordErrorException);
        }
    }

    @Test
    public void anExpiredLoginIsRenewedOnce() throws Exception {
        readWifi();
        // The second read must log in again and succeed, which makes two logins in total.
        standIn.expireSessions();
        assertEquals("Casa", readWifi().getBaseWifi().getWifiSsid());
        assertEquals(2, state.logins);
    }

    @Test
    public void unsupportedOperationsFallBack() throws Exception {
        BasePort port = profile.getBasePortList().get(0);
        RouterAccess portAccess = new RouterAccess(port.getRouterManufacturer(), port.getIp(), port.getPassword(), port, new AppRouterIntegration(profile));
        // A base-port access answers these main-router queries with fallback values: DISCONNECTED,
        // an empty firmware string and UNDEFINED for the phone number. A reboot, by contrast,
        // throws.
        assertEquals(FiberStatus.DISCONNECTED, portAccess.isFiberOn());
        assertEquals("", portAccess.getFirmwareVersion());
        assertEquals("UNDEFINED", portAccess.registeredPhoneNumber());
        try {
            portAccess.rebootRooter();
            fail();
        } catch (RouterException expected) {
            assertEquals(0, state.reboots);
        }
    }
}
