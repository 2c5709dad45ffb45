/*
 * Reads and edits the 2.4 GHz guest network on MitraStar VDSL routers running the newer Colombia
 * firmware. The wireless settings come from two pages, the main SSID page and the guest edit page,
 * which the parsers merge into one BaseWifi. The router has no 5 GHz radio data here, so
 * placeholder values fill that slot. Changing the guest SSID posts the full guest form, carrying
 * the current guest password from uxIntegration. Network-level errors become
 * ConnectionAbortException, and every other failure becomes LoginExpiredException.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl;

import android.util.Log;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.Response;
import com.lordalin.es.miwifi.router.exceptions.ConnectionAbortException;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.implementation.anotations.NoLoginRequired;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;

import javax.net.ssl.SSLException;

/**
 * Mitrastar VDSL new model web access with new Colombia Fw.
 */
public class MitraStarVdslNewColombiaV2WebAccess extends MitraStarVdslNewWebAccess
{
    private static String WIFI_GUEST_CHANGE_URL = "cgi-bin/wlan_moreAP.cgi";
    private static String WIFI_STUFF_URL = "cgi-bin/wlan_general.cgi";
    /**
     * EditSSIDIdx=1 selects the same guest slot that setNormalWifiGuestSsid writes with
     * CurSSIDIdx=1.
     */
    private static String WIFI_GUEST_URL = "cgi-bin/wlan_moreap_edit.cgi?EditSSIDIdx=1";

    public MitraStarVdslNewColombiaV2WebAccess(String ip, String password, RouterIntegration uxIntegration)
    {
        super(ip, password, uxIntegration);
    }

    @NoLoginRequired
    public void setRouterAccessPassword(String password)
    {
        // Only replaces the stored password, which the next login uses; no request is sent, hence
        // the annotation.
        this.loginPassword = password;
    }

    @Override
    public BothBaseWifi getBothBaseWifiConfiguration() throws LoginExpiredException
    {
        BothBaseWifi bothBaseWifi = new BothBaseWifi();
        try
        {
            // SSID_INDEX=0 selects the main 2.4 GHz network page.
            String requestMainPage = sendGet(routerUrl + WIFI_STUFF_URL + "?SSID_INDEX=0").body();
            BaseWifi baseWifi24 = MitraStarVdslNewWebParser.mapWifiInfoColombiaV2(requestMainPage);
            // There is a second request for getting guest SSID and Password
            String requestGuest = sendGet(routerUrl + WIFI_GUEST_URL).body();
            // The class is named explicitly, so this calls the parent parser's fillGuestInfo and
            // not the same-named method declared in MitraStarVdslNewWebParser.
            MitraStarVdslWebParser.fillGuestInfo(baseWifi24, requestGuest);
            bothBaseWifi.setBaseWifi(baseWifi24);

            // This does not exists, it is filled just to avoid null pointers
            BaseWifi baseWifi5g = new BaseWifi();
            // Fixed placeholder values so that callers reading the 5 GHz fields never get null.
            baseWifi5g.setWifiGuestPassword("PASSWORD-GUEST5G");
            baseWifi5g.setWifiGuestSsid("SSID-GUEST5G");
            baseWifi5g.setBssid("FF:FF:FF:FF:FF:FF");
            baseWifi5g.setWifiSsid("**SSID**");
            baseWifi5g.setWifiPassword("PASSWORD");
            bothBaseWifi.setBaseWifi5G(baseWifi5g);
        }
        catch (Exception e)
        {
            // Any failure, including a parse error, is reported as an expired login.
            Log.e(LOG_TAG, "Error", e);
            throw new LoginExpiredException(e);
        }

        return bothBaseWifi;
    }

    @Override
    public void setNormalWifiGuestSsid(String ssid) throws LoginExpiredException, ConnectionAbortException
    {
        try
        {
            // Form encoding turns spaces into '+', e.g. "My Guest" becomes "My+Guest".
            String urlEncodedSsid = URLEncoder.encode(ssid, "UTF-8");
            // The guest password is sent again with each SSID change, taken from uxIntegration and
            // encoded the same way; the other fields are fixed values for guest slot 1 with
            // WPA2-PSK and AES.
            String urlParameters = "IsDelSSID=0&saveflag=1&APOn=1&SSID="
                    + urlEncodedSsid
                    + "&HideSSID=0&WEP_Key1=&AuthMode=WPA2PSK&PreSharedKey="
                    + URLEncoder.encode(uxIntegration.getNormalWifiGuestPassword(), "UTF-8")
                    + "&DefWEPKey=1&EncrypTypeMode=AES&CurSecurityMode=3&AutoWepKey=0&CurSSIDIdx=1&BssidNum=4"
                    + "&WPA2_Pre_Authentication=0&WLANCfgRadiusServerAddr=0.0.0.0&WLANCfgRadiusServerPort=1812&WLANCfgRadiusServerKey="
                    + "&WLANCfgAuthenTimeout=1800&IsolateTrafficInSSIDFlag=0&IsolateTrafficBetweenSSIDFlag=0&IsolateTrafficBetweenSSIDAndLanFlag=0&"
                    + "Group_Key_Update_Timer=1800";
            Response response = sendPost(routerUrl + WIFI_GUEST_CHANGE_URL, urlParameters);
            if (response.code() != 200)
            {
                // This exception is caught by the generic catch below and wrapped in a second
                // LoginExpiredException.
                throw new LoginExpiredException("Wrong response code: " + response.code());
            }
        }
        catch (SocketException | SocketTimeoutException | SSLException e)
        {
            Log.d(LOG_TAG, "setNormalWifiGuestSSID", e);
            throw new ConnectionAbortException(e);
        }
        catch (Exception e)
        {
            Log.e(LOG_TAG, "Error", e);
            throw new LoginExpiredException(e);
        }
    }
}
