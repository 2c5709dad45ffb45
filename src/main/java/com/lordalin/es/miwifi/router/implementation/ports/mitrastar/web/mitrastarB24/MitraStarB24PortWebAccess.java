/*
 * Drives a port's web pages over HTTP. login fetches a session id from index.cgi, posts a hash of
 * the password salted with it, and keeps the returned cookie in the shared request headers. The
 * redirect target it gets back decides whether the port is marked as wired by ethernet.
 * getBothBaseWifiConfiguration branches on that flag, so login must run first: in the wired case
 * it reads the 5 GHz and 2.4 GHz pages, otherwise only the 2.4 GHz page. The two change methods
 * post form data to those same pages, and the private helpers derive each band's BSSID from the
 * MAC the router sees.
 */
package com.lordalin.es.miwifi.router.implementation.ports.mitrastar.web.mitrastarB24;

import android.util.Log;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.Response;
import com.lordalin.es.miwifi.router.crypt.Cipher;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.implementation.ports.mitrastar.web.MitraStarPortWebAccess;
import com.lordalin.es.miwifi.router.implementation.ports.mitrastar.web.MitraStarPortWebParser;
import com.lordalin.es.miwifi.router.models.BasePort;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.MapDevice;

import java.math.BigInteger;
import java.net.URLEncoder;

public class MitraStarB24PortWebAccess extends MitraStarPortWebAccess {






    /**
     * Page names are appended straight to routerUrl, so routerUrl must end where a page name can
     * follow directly.
     */
    private static final String LOGIN_URL = "index.cgi";
    private static final String ONLY_WIFI_24_CONFIGURATION = "wifi24g.cgi";
    private static final String ONLY_WIFI_5G_CONFIGURATION = "wifi5g.cgi";
    private static final String SYSINFO = "sysinfo.cgi";


    private static final String WIFI_NORMAL = "advanced.cgi?editar=1&intf_id=1";

    private static final String WIFI_PLUS = "wifi5g_adv.cgi?editar=1&intf_id=1";


    /**
     * Same object handed to the superclass. login writes its ethernet flag, and the configuration
     * read branches on that flag and then writes the two enabled flags.
     */
    private final BasePort basePort;


    public MitraStarB24PortWebAccess(String routerUrl, String loginPassword, BasePort basePort, RouterIntegration uxIntegration) {
        super(routerUrl, loginPassword, basePort, uxIntegration);
        this.basePort = basePort;
    }

    @Override
    public void login() throws LoginFailedException {
        try {
            // Clearing all headers first drops any Cookie set by an earlier login, so the GET
            // below starts a new session.
            requestHeader.clear();
            //Obtain an initial WebSession (Obtain the SID)
            Response loginIndex = this.sendGet(routerUrl + LOGIN_URL);
            String stringResponse = loginIndex.body();
            // mapSid returns null when the page has no sid line; the hashed text then ends in
            // ":null".
            String sid = MitraStarB24PortWebParser.mapSid(stringResponse);
            //send the password
            String password = Cipher.md5Hash(loginPassword + ":" + sid);
            String loginContent = "login_password=" + password + "&submitValue=1";
            requestHeader.put("Content-Type", "application/x-www-form-urlencoded");
            Response loginPost = sendPost(routerUrl + LOGIN_URL, loginContent);
            // Content-Type is removed right after the POST so later GETs through the same header
            // map do not carry it.
            requestHeader.remove("Content-Type");
            String data = loginPost.body();
            // A 200 answer is treated as a wrong password; the code goes on only for other codes,
            // where it expects Set-Cookie and Location headers. The exception thrown here is
            // caught below and wrapped again.
            if (loginPost.code() == 200) {
                android.util.Log.e("Login", "PasswordError");
                throw new LoginFailedException("Password Error");
            }
            String cookie = loginPost.header("Set-Cookie");
            // Only the first ;-separated part, the name=value pair, is kept, which drops
            // attributes such as Path. A missing header leaves cookie null, and the split then
            // throws, ending in LoginFailedException.
            String[] cookies = cookie.split(";");
            requestHeader.put("Cookie", cookies[0]);
            String wifiLocation = loginPost.header("Location");
            Log.d("LOCATION", wifiLocation);
            // The redirect target picks the mode: wifi5g.cgi marks the port as connected by
            // ethernet, wifi5g_sta.cgi as not connected, and any other value, a missing header
            // included, fails the login.
            if (ONLY_WIFI_5G_CONFIGURATION.equals(wifiLocation)) {
                basePort.setEthernetConnected(true);
            } else if ("wifi5g_sta.cgi".equals(wifiLocation)) {
                basePort.setEthernetConnected(false);
            } else {
                throw new RuntimeException("Location not detected");
            }
            // The profile is persisted only after the mode is known, so a failed login never
            // reaches this call.
            uxIntegration.persistCurrentProfile();
        } catch (Exception e) {
            android.util.Log.e("Mitrastar", "Login", e);
            // Every failure, the password error above included, reaches callers as
            // LoginFailedException.
            throw new LoginFailedException(e);
        }
    }

    @Override
    public BothBaseWifi getBothBaseWifiConfiguration() throws LoginExpiredException {
        BothBaseWifi bothBaseWifi = new BothBaseWifi();
        try {
            // sysinfo.cgi is read first in both branches; its body later supplies the enabled
            // flags.
            Response sysinfoResponse = this.sendGet(routerUrl + SYSINFO);
            String sysinfoStringResponse = sysinfoResponse.body();
            if (basePort.isEthernetConnected()) {
                Response wifiPlusConfigurationResponse = this.sendGet(routerUrl + ONLY_WIFI_5G_CONFIGURATION);
                String wifiPlusStringResponse = wifiPlusConfigurationResponse.body();

                // Each page answer can carry a new Set-Cookie, and its first part replaces the
                // Cookie header before the next request. A missing header throws and ends in
                // LoginExpiredException.
                String cookieWifi5g = wifiPlusConfigurationResponse.header("Set-Cookie");
                String[] cookies5g = cookieWifi5g.split(";");
                requestHeader.put("Cookie", cookies5g[0]);

                BaseWifi bw5g = MitraStarB24PortWebParser.map5gWifiConfigurationB24(wifiPlusStringResponse);
                //BSSID PLUS = BSSID RouterMaster + 1
                bw5g.setBssid(this.getWifiPlusMacFromRouterSeenMac(basePort.getMacSeenByRouter()));
                // The guest fields are set to the literal NONE; nothing in this method reads guest
                // data.
                bw5g.setWifiGuestSsid("NONE");
                bw5g.setWifiGuestPassword("NONE");
                bothBaseWifi.setBaseWifi5G(bw5g);

                Response wifiNormalConfigurationResponse = this.sendGet(routerUrl + ONLY_WIFI_24_CONFIGURATION);
                String wifiNormalStringResponse = wifiNormalConfigurationResponse.body();


                String cookieWifi24g = wifiNormalConfigurationResponse.header("Set-Cookie");
                String[] cookies24g = cookieWifi24g.split(";");
                requestHeader.put("Cookie", cookies24g[0]);


                BaseWifi bw = MitraStarB24PortWebParser.mapNormalWifiConfigurationB24(wifiNormalStringResponse);
                //BSSID NORMAL = BSSID RouterMaster + 2
                bw.setBssid(this.getWifiMacFromRouterSeenMac(basePort.getMacSeenByRouter()));
                bw.setWifiGuestSsid("NONE");
                bw.setWifiGuestPassword("NONE");
                bothBaseWifi.setBaseWifi(bw);

                // Both enabled flags come from the sysinfo page, not from the band pages.
                basePort.setNormalWifiEnabled(MitraStarPortWebParser.mapSysInfoNormalWifiEnabled(sysinfoStringResponse));
                basePort.setWifiPlusEnabled(MitraStarPortWebParser.mapSysInfoWifiPlusEnabled(sysinfoStringResponse));


            } else {


                // Without the ethernet link only the 2.4 GHz page is read. This first GET is not
                // counted, and the loop below can add up to 40 more; a null body would throw at
                // equals and end as LoginExpiredException.
                Response resp = this.sendGet(routerUrl + ONLY_WIFI_24_CONFIGURATION);
                String wifiNormalStringResponse = resp.body();
                String temp = wifiNormalStringResponse;
                int count = 0;
                // retry while the router answers with an empty page, logging in again after 20 tries
                while(temp.equals("") && count<40) {
                    wifiNormalStringResponse = this.sendGet(routerUrl + ONLY_WIFI_24_CONFIGURATION).body();
                    temp = wifiNormalStringResponse;
                    count++;

                    // From the 20th empty answer on, login runs before every further try, not only
                    // once. The 40th empty answer throws, and the outer catch reports it as an
                    // expired login.
                    if(count>=20) {

                        android.util.Log.d("AmpliB24", "Login to prevent NULL response");
                        login();
                    }
                    android.util.Log.d("AmpliB24", "2,4Ghz response is NULL: " + count);

                    if(count==40 && temp.equals(""))
                        throw new Exception();
                }

                // The parser throws when the SSID element is missing, and that also ends in
                // LoginExpiredException.
                BaseWifi bw = MitraStarB24PortWebParser.mapNormalWifiConfigurationB24(wifiNormalStringResponse);
                //BSSID NORMAL = BSSID RouterMaster + 2
                bw.setBssid(this.getWifiMacFromRouterSeenMac(basePort.getMacSeenByRouter()));
                bw.setWifiGuestSsid("NONE");
                bw.setWifiGuestPassword("NONE");


                basePort.setNormalWifiEnabled(MitraStarPortWebParser.mapSysInfoNormalWifiEnabled(sysinfoStringResponse));

                //Always deactivated on WiFi Normal.
                basePort.setWifiPlusEnabled(false);


                // Both fields hold the same object, so a change made through the 5G entry also
                // shows on the normal one.
                bothBaseWifi.setBaseWifi(bw);
                bothBaseWifi.setBaseWifi5G(bw);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new LoginExpiredException(e);
        }
        return bothBaseWifi;
    }




    @Override
    public void changeNormalWifiSsidPasswordAtOnce(final String newSsid, final String newPassword) {
        try {
            // Both values are URL-encoded as UTF-8 so characters such as & or = cannot break the
            // form. Every other field is fixed, so each call also sets the network visible and
            // enabled with WPA2PSK, AES and WPS on.
            String postData = "ssidName=" + URLEncoder.encode(newSsid, "UTF-8") + "&wifiVisible=1&wifiEnable=1&wifichannel=0&securityMode=WPA2PSK&EncrypType=AES&WEPKey=&WPA2Key=" + URLEncoder.encode(newPassword, "UTF-8") + "&wpsEnable=1&action=submit24";
            requestHeader.put("Content-Type", "application/x-www-form-urlencoded");
            // Failures are logged, followed by a 5 s pause and thrown. The response is not
            // checked.
            try {
                Response response = this.sendPost(routerUrl + ONLY_WIFI_24_CONFIGURATION, postData);
            } finally {
                // Removing the header in finally keeps a failed POST from leaving Content-Type set
                // for later requests.
                requestHeader.remove("Content-Type");
            }
        } catch (Exception e) {
            android.util.Log.e("Ampli", "ChangePassword", e);
            try {
                Thread.sleep(5000);
            } catch (Exception ignored) {
            }
            throw new RuntimeException(e);
        }
    }


    @Override
    public void change5GWifiSsidPasswordAtOnce(String newSsid, String newPassword) {
        try {
            // Same form as the 2.4 GHz change, but posted to the 5 GHz page, without the WPS field
            // and with action=submit.
            String postData = "ssidName=" + URLEncoder.encode(newSsid, "UTF-8") + "&wifiVisible=1&wifiEnable=1&wifichannel=0&securityMode=WPA2PSK&EncrypType=AES&WPA2Key=" + URLEncoder.encode(newPassword, "UTF-8") + "&action=submit&WEPKey=";
            requestHeader.put("Content-Type", "application/x-www-form-urlencoded");
            try {
                // Success is not checked. Only an exception marks failure; it is logged, followed
                // by a 5 s pause and rethrown as RuntimeException.
                Response wifiPlusResponse = this.sendPost(routerUrl + ONLY_WIFI_5G_CONFIGURATION, postData);
                String wifiPlusStringResponse = wifiPlusResponse.body();
            } finally {
                requestHeader.remove("Content-Type");
            }
        } catch (Exception e) {
            android.util.Log.e("Ampli", "ChangePassword", e);
            try {
                Thread.sleep(5000);
            } catch (Exception ignored) {
            }
            throw new RuntimeException(e);
        }

    }


    /**
     * Builds the 2.4 GHz BSSID as the seen MAC plus 2, treated as one 48-bit number. Colons are
     * stripped first, so the rest must be hex digits, and BigInteger prints lowercase. Example:
     * 00:11:22:33:44:FE becomes 0x1122334500, printed as ten digits, padded to 001122334500, then
     * split into 00:11:22:33:45:00 before trimMac.
     */
    private String getWifiMacFromRouterSeenMac(String routerSeenMac) {
        String wmMac = routerSeenMac.replace(":", "");
        BigInteger wifiMacOfAmplibox = new BigInteger(wmMac, 16).add(BigInteger.ONE).add(BigInteger.ONE);
        String wifiMacString = wifiMacOfAmplibox.toString(16);
        // keep leading zeros so the MAC has 12 hex digits
        while (wifiMacString.length() < 12) {
            wifiMacString = "0" + wifiMacString;
        }

        return MapDevice.trimMac(
                wifiMacString.substring(0, 2) + ":"
                        + wifiMacString.substring(2, 4) + ":"
                        + wifiMacString.substring(4, 6) + ":"
                        + wifiMacString.substring(6, 8) + ":"
                        + wifiMacString.substring(8, 10) + ":"
                        + wifiMacString.substring(10, 12));
    }


    /**
     * Same steps with plus 1, for the 5 GHz BSSID: 00:11:22:33:44:FF gives 00:11:22:33:45:00.
     */
    private String getWifiPlusMacFromRouterSeenMac(String routerSeenMac) {
        String wmMac = routerSeenMac.replace(":", "");
        BigInteger wifiPlusMacOfAmplibox = new BigInteger(wmMac, 16).add(BigInteger.ONE);
        String wifiPlusMacString = wifiPlusMacOfAmplibox.toString(16);
        // keep leading zeros so the MAC has 12 hex digits
        while (wifiPlusMacString.length() < 12) {
            wifiPlusMacString = "0" + wifiPlusMacString;
        }

        return MapDevice.trimMac(
                wifiPlusMacString.substring(0, 2) + ":"
                        + wifiPlusMacString.substring(2, 4) + ":"
                        + wifiPlusMacString.substring(4, 6) + ":"
                        + wifiPlusMacString.substring(6, 8) + ":"
                        + wifiPlusMacString.substring(8, 10) + ":"
                        + wifiPlusMacString.substring(10, 12));
    }

}
