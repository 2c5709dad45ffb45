/*
 * Logs in to the Econet HGU web interface used by the Argentina and Brasil flavors, over plain
 * HTTP on port 8000 for Argentina and 80 otherwise. login first fetches a flavor-specific page to
 * get a session cookie, then posts the masked credentials to an XML login endpoint. logout and
 * checkIsCliFw reuse that cookie from a static field. checkIsCliFw logs in, reads the second 5 GHz
 * BSSID and keeps it in this class's own static field, which hides the parent's field, so
 * getSecond5gBssid is overridden to read it.
 */
package com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu;

import android.util.Log;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.Response;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedPasswordErrorException;
import com.lordalin.es.miwifi.router.implementation.routers.parsers.HguWebParser;

import java.net.URLEncoder;

public class AskeyHguEconetArgentinaBrasilWebAccess extends AskeyHguEconetWebAccess {

    private static String LOG_TAG = "AskeyEconetAr";
    /**
     * Shared by all instances of this class; each login overwrites it, and logout sends whichever
     * value was stored last.
     */
    private static String newCookie;
    private static String COOKIES_URL = Flavor.isArgentina() ? "avansado.asp" : "me_configuracao_avancada.asp";
    private static String LOGOUT_URL = "logout.asp";
    private static String LOGIN_URL = "cgi-bin/cbCheckLogin.xml";
    public static String second5gBssid;

    public AskeyHguEconetArgentinaBrasilWebAccess(String routerIP, String loginPassword,
                            RouterIntegration routerIntegration) {
        super(routerIP, loginPassword, Flavor.isArgentina() ? 8000 : 80, false,
                routerIntegration);

    }

    @Override
    public void login() throws LoginFailedException, LoginFailedPasswordErrorException {
        try {
            String response;
            Response response1;
            String loginPass;
            requestHeader.clear();
            response1 = sendGet(routerUrl + COOKIES_URL);
            // Keeps only the name=value part before the first ';' of Set-Cookie, so attributes
            // such as Path are not sent back.
            newCookie = response1.header("Set-Cookie").split(";")[0];
            requestHeader.put("Cookie", newCookie);
            uxIntegration.storeRouterCookie(newCookie);
            // Unlike the parent, every flavor here masks the password before it is URL-encoded.
            loginPass = messPassword(loginPassword);
            response1 = sendPost(routerUrl + LOGIN_URL, "rqUsername=" + getEconetUser() + "&rqPasswd="+ URLEncoder.encode(loginPass, "UTF-8"));
            response = response1.body();
            Log.d(LOG_TAG, response);
            // A body containing <Result>1</Result> means the credentials were rejected; any other
            // body counts as a successful login.
            if (response.contains("<Result>1</Result>")) {
                throw new LoginFailedPasswordErrorException();
            }
        } catch (LoginFailedPasswordErrorException lpee) {
            Log.e(LOG_TAG, "Password error");
            throw lpee;
        } catch (Exception e) {
            Log.e(LOG_TAG, "Login", e);
            throw new LoginFailedException(e);
        }
    }

    @Override
    public void logout() {
        try {
            requestHeader.put("Cookie", newCookie);
            sendGet(routerUrl + LOGOUT_URL);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error during logout", e);
        }
    }

    @Override
    public boolean checkIsCliFw() throws LoginFailedException, LoginFailedPasswordErrorException {
        login();
        try {
            Response response;
            String response21;
            response = sendPost(routerUrl + SECOND_BSSID_URL, "dpm_cfg_wifi_acc_pt_0i=3");
            response21 = response.body();

            Log.d(LOG_TAG, response21);
            Log.d("IsItCLI", "YES!!");
            second5gBssid = HguWebParser.mapEconetSecond5gBssid(response21).toUpperCase();
            Log.d("EconetSecond5GBSSID", second5gBssid);
            return true;
        } catch (Exception e) {
            Log.e(LOG_TAG, "checkIsCliFw", e);
            throw new LoginFailedException(e);
        }
    }

    @Override
    public String getSecond5gBssid() {
        return second5gBssid;
    }
}
