/*
 * Handles login, logout and firmware lookup for the Peru web access. login reads a session id from
 * the login page, Base64-encodes the fixed user name, an "@", the password and the sid, posts it,
 * and keeps the returned cookie for later requests. Failure is judged by the cookie, an error-page
 * marker and the status code, in that order. logout is a GET of the same login page, with errors
 * only logged. getFirmwareVersion parses the status page and yields null on any failure.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.hgu.econet;

import android.text.TextUtils;
import android.util.Log;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.Response;
import com.lordalin.es.miwifi.router.crypt.Base64Util;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedPasswordErrorException;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.MitraStarVdslNewWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.MitraStarVdslNewWebParser;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.MitraStarVdslWebParser;

public class MitrastarVdslHguEconetPeruWebAccess extends MitraStarVdslNewWebAccess {

    private static final String model = "Mitrastar GPT-2741GNAC";
    /**
     * Static, so each constructor call rewrites the value shared by all instances.
     */
    private static String loginUser;
    private static final String LOG_TAG = "MitraEconetPeru";
    private static final String LOGIN_URL = "cgi-bin/logIn_mhs.cgi";
    private static String DEVICE_INFO_SUMMARY = "cgi-bin/statusview.cgi";

    public MitrastarVdslHguEconetPeruWebAccess(final String routerUrl, final String loginPassword, final RouterIntegration uxIntegration) {
        super(routerUrl, loginPassword, uxIntegration);
        loginUser = "1234";
    }

    @Override
    public void login() throws LoginFailedException, LoginFailedPasswordErrorException {
        requestHeader.clear();
        try {
            final Response loginGet = this.sendGet(routerUrl + LOGIN_URL);
            final String sid = MitraStarVdslWebParser.mapSidFromLoginPeru(loginGet.body());

            final String authString = loginUser + "@" + loginPassword + sid;
            // Any line breaks the encoder emits are removed so the token stays a single form
            // value.
            final String auth = Base64Util.encode(authString).replace("\n", "");

            final Response loginPost2 = this.sendPost(routerUrl + LOGIN_URL, "sessionKey=&submitValue=1&fake_syspasswd=&syspasswd_1=&syspasswd=" + auth + "&leaveBlur=0&Submit=Entrar");
            final String cookie = loginPost2.header("Set-Cookie");
            // TextUtils.isEmpty treats both null and "" as a missing cookie, which counts as a
            // wrong password.
            if (TextUtils.isEmpty(cookie)) {
                throw new LoginFailedPasswordErrorException();
            }
            // Keeps the cookie up to the first ';'. A cookie without ';' is kept whole.
            requestHeader.put("Cookie", cookie.split(";")[0]);

            // The error-page marker is checked before the status code, so a 200 reply that
            // redirects to the error page still counts as a wrong password. Any code other than
            // 200 without the marker becomes a plain LoginFailedException.
            final String body = loginPost2.body();
            if (body.contains("content=\"0;URL=logIn_mhs_pw_error.cgi\"")) {
                throw new LoginFailedPasswordErrorException();
            } else if (loginPost2.code() == 200) {
                return;
            } else {
                throw new LoginFailedException("Login conditions didn't match");
            }
        } catch (final LoginFailedPasswordErrorException e) {
            throw e;
        } catch (final LoginFailedException e) {
            throw e;
        } catch (final Exception e) {
            Log.e(LOG_TAG, "Exception", e);
            throw new LoginFailedException(e);
        }
    }

    /**
     * Errors are logged and never thrown, so logout cannot fail for the caller.
     */
    @Override
    public void logout() {
        try {
            this.sendGet(routerUrl + LOGIN_URL);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Exception logout", e);
        }
    }

    @Override
    public String getFirmwareVersion() throws LoginExpiredException {
        String version = null;
        try {
            final String firmwareResponse = this.sendGet(routerUrl + DEVICE_INFO_SUMMARY).body();
            version = MitraStarVdslNewWebParser.mapFirmwareVersion(firmwareResponse);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return version;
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
