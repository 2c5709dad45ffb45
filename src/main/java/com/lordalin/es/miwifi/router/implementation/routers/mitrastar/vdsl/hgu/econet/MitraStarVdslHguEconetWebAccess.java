/*
 * Handles web login and firmware probing, choosing port, user name and login handshake by the
 * build's country flavor. login clears the request headers, runs one of two challenge-response
 * handshakes built on an MD5 hash of the password and a session id read from a page, and stores
 * the session cookie in requestHeader for later requests. It then judges success by status code
 * and body markers that differ per flavor. checkIsCliFw logs in, reads a 5 GHz extra-AP edit page,
 * and on a match records the second 5 GHz BSSID in a static field that the CLI access class also
 * writes.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.hgu.econet;

import android.util.Log;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.Response;
import com.lordalin.es.miwifi.router.crypt.Base64Util;
import com.lordalin.es.miwifi.router.crypt.Cipher;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedPasswordErrorException;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.MitraStarVdslNewWebParser;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.MitraStarVdslWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.MitraStarVdslWebParser;
import com.lordalin.es.miwifi.router.implementation.routers.parsers.HguWebParser;

public class MitraStarVdslHguEconetWebAccess extends MitraStarVdslWebAccess {

    private static final String model = "Mitrastar GPT-2741GNAC";
    private static final String LOG_TAG = "MitraEconet";
    private static final String LOGIN_URL = "cgi-bin/mhs/html/index_mhs.asp";
    private static final String LOGIN_URL_CL = "cgi-bin/logIn_mhs.cgi";
    /**
     * Static and public, so the last write wins across all instances: either checkIsCliFw or the
     * CLI access class's createWebAccess.
     */
    public static String second5gBssid;

    public MitraStarVdslHguEconetWebAccess(final String routerUrl, final String loginPassword, final RouterIntegration uxIntegration) {
        // Colombia builds use port 8000 and all others use 80.
        super(routerUrl, loginPassword, Flavor.isColombia() ? 8000 : 80, Flavor.isColombia(), uxIntegration);
        // Flavors other than Colombia, Argentina and Chile keep whatever loginUser the superclass
        // set.
        if (Flavor.isColombia() || Flavor.isArgentina()) {
            loginUser = "admin";
        } else if (Flavor.isChile()) {
            loginUser = "user";
        }
    }

    @Override
    public void login() throws LoginFailedException, LoginFailedPasswordErrorException {
        // Clearing first means no cookie from an earlier session is sent with the handshake
        // requests.
        requestHeader.clear();
        try {

            final Response loginPost1;
            // For other flavors, an empty POST to the index page yields a session cookie. Only the
            // name=value part before the first ';' is kept and sent on later requests.
            if (!Flavor.isChile() && !Flavor.isArgentina()) {
                loginPost1 = this.sendPost(routerUrl + LOGIN_URL, "");
                requestHeader.put("Cookie", loginPost1.header("Set-Cookie").split(";")[0]);
            }

            final Response loginPost2;
            if (Flavor.isChile() || Flavor.isArgentina()) {
                // Chile and Argentina hash password then sid, md5("password:sid"), and send the
                // hash as the syspasswd form field. A reply without Set-Cookie counts as a wrong
                // password.
                final String sid = MitraStarVdslNewWebParser.mapSidFromLoginNewFw(
                        this.sendGet(routerUrl + LOGIN_URL_CL).body());
                final String token = Cipher.md5Hash(loginPassword + ":" + sid);

                final String body = "sessionKey=&submitValue=1&syspasswd_1=&syspasswd=" + token + "&leaveBlur=0&Submit=Comprobar";
                loginPost2 = this.sendPost(routerUrl + LOGIN_URL_CL, body);

                if (loginPost2.header("Set-Cookie") == null) {
                    throw new LoginFailedPasswordErrorException();
                }

                requestHeader.put("Cookie", loginPost2.header("Set-Cookie").split(";")[0]);
            } else {
                // Other flavors hash sid then password, the reverse order, prefix the user name,
                // and pass the Base64 text as the query string of the POST.
                final String sid = MitraStarVdslWebParser.mapSidFromLogin(this.sendGet(routerUrl).body());
                final String authString = loginUser + ":" + Cipher.md5Hash(sid + ":" + loginPassword);
                final String auth = Base64Util.encode(authString);
                loginPost2 = this.sendPost(routerUrl + LOGIN_URL + "?" + auth,
                        "fake_username=&fake_pass=&pass=&button=Entrar");
            }

            // A 302 reply means a wrong password for every flavor.
            if (loginPost2.code() == 302) {
                throw new LoginFailedPasswordErrorException();
            }

            // For flavors other than Chile and Argentina, success requires status 200 and a body
            // containing the jumpUrl script line.
            if (!Flavor.isChile() && !Flavor.isArgentina() && !(loginPost2.code() == 200
                    && loginPost2.body().contains("jumpUrl = \"/cgi-bin/mhs/mhs.html\";"))) {
                throw new LoginFailedPasswordErrorException();
            }

            // Chile needs status 200 and a refresh to mhs.cgi, and fails if the body redirects to
            // the password-error page.
            if (Flavor.isChile() && (loginPost2.code() != 200 || !loginPost2.body().contains("content=\"0;URL=mhs.cgi\"")
                    || loginPost2.body().contains("URL=logIn_mhs_pw_error.cgi"))) {
                throw new LoginFailedPasswordErrorException();
            }

            // Argentina fails only on the password-error redirect. Any other status not already
            // rejected as 302 is accepted.
            if (Flavor.isArgentina() && loginPost2.body().contains("URL=logIn_mhs_pw_error.cgi")) {
                throw new LoginFailedPasswordErrorException();
            }
        } catch (final LoginFailedPasswordErrorException e) {
            throw e;
        } catch (final Exception e) {
            Log.e(LOG_TAG, "Exception", e);
            throw new LoginFailedException(e);
        }
    }

    /**
     * Login failures propagate from the first call. Returns true only when the page for SSID index
     * 1 shows WlEnable checked, and in that case stores the parsed BSSID upper-cased. When the box
     * is unchecked it returns false and leaves the stored value as it was. Request or parse errors
     * become LoginFailedException.
     */
    public boolean checkIsCliFw() throws LoginFailedException, LoginFailedPasswordErrorException {
        this.login();
        try {
            final String body = this.sendGet(routerUrl + "cgi-bin/wlan5_moreap_edit.cgi?EditSSIDIdx=1").body();
            if (body.contains("<input type=\"checkbox\" name=\"WlEnable\" checked>")) {
                Log.d("IsItCLI", "YES!!");
                MitraStarVdslHguEconetWebAccess.second5gBssid = HguWebParser.mapHpnaBrasilSecond5gBssid(body).toUpperCase();
                Log.d("MitrastarSecond5GBSSID", second5gBssid);
                return true;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "checkIsCliFw", e);
            throw new LoginFailedException(e);
        }
        return false;
    }

    public String getSecond5gBssid() {
        return MitraStarVdslHguEconetWebAccess.second5gBssid;
    }

    @Override
    public String getModel() {
        return model;
    }

    @Override
    public boolean hasWifiPlus() {
        return true;
    }
}
