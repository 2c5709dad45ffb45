/*
 * Logs in to the MitraStar DSL-2401HN2-E1C VDSL router through its web pages, reusing the VDSL web
 * access parent for everything except the model name, the log tag, the lack of WiFi Plus and the
 * login. login() takes the session cookie from the root page and keeps it in requestHeader for
 * later requests. It builds a Base64 credential from the sid, user and password, posts the login
 * form and, on HTTP 200, switches the interface to English. On failure it checks the login page to
 * tell a locked router from a wrong password.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl;

import android.util.Log;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.Response;
import com.lordalin.es.miwifi.router.crypt.Base64Util;
import com.lordalin.es.miwifi.router.crypt.Cipher;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedPasswordErrorException;
import com.lordalin.es.miwifi.router.exceptions.TooManyFailsException;

/**
 * Mitrastar DSL-2401HN2-E1C VDSL Access.
 */

public class MitraStarVdslE1CWebAccess extends MitraStarVdslWebAccess
{
    private static final String MODEL = "MitraStar DSL-2401HN2-E1C";

    /**
     * Relative page paths; each is appended to routerUrl, so routerUrl must end with a slash.
     */
    private static String LOGIN_SID_URL = "cgi-bin/login.html";
    private static String LOGIN_URL = "cgi-bin/index.asp";
    private static String CHANGE_LANGUAGE_URL = "cgi-bin/main.html?FirstPage_Language=English&Languagechange=1&connectionstatus_flag=0&viewmodechange=0";

    public MitraStarVdslE1CWebAccess(String routerUrl, String loginPassword, RouterIntegration uxIntegration)
    {
        super(routerUrl, loginPassword, uxIntegration);
    }

    @Override
    public String getModel()
    {
        return MODEL;
    }

    @Override
    protected String getLogTag()
    {
        // LOG_TAG is not declared here, so this returns the field inherited from the parent class.
        return LOG_TAG;
    }

    @Override
    public boolean hasWifiPlus()
    {
        return false;
    }

    /**
     * Steps run in a fixed order: root page for the cookie, sid-based credentials, form post, then
     * language switch. Other exceptions are logged and reported as a LoginFailedException.
     */
    @Override
    public void login() throws LoginFailedException, TooManyFailsException, LoginFailedPasswordErrorException
    {
        try
        {
            // Clears headers left from an earlier session so that a stale Cookie header is not
            // sent with the first request.
            requestHeader.clear();
            Response response = sendGet(routerUrl);
            //ASEGURAR QUE LA GALLETA SE PONE EN LA COMUNICACION
            String cookie = response.header("Set-Cookie");
            if (cookie != null)
            {
                // Keeps only the name=value pair before the first ';' and drops attributes, e.g.
                // "SID=abc; path=/" becomes "SID=abc".
                cookie = cookie.split(";")[0];
                requestHeader.put("Cookie", cookie);
            }

            String credentialsBase64 = null;
            // This helper also checks the router lock state before any credentials are sent.
            String sid = getSidForChileFwIfExistsAndCheckRouterLockStatus();
            if (sid != null)
            {
                // The password itself is never sent; only the MD5 of "sid:password" goes into the
                // credential.
                String hashAuth = Cipher.md5Hash(sid + ":" + loginPassword);
                String authString = loginUser + ":" + hashAuth;
                String authStringBase64 = Base64Util.encode(authString);
                // Removes the last character of the Base64 text, whatever it is, before it is used
                // as the raw query string.
                credentialsBase64 = authStringBase64.substring(0, authStringBase64.length() - 1);
            }

            final String loginUrl = routerUrl + LOGIN_URL + "?" + credentialsBase64;
            // The form body is fixed and carries an empty password; authentication rides on the
            // query string built above.
            String urlParameters = "Loginuser=user&LoginPassword=&Prestige_Login=inicio+de+sesi%C3%B3n+%28entrar%29&last_username0=Support&last_username1=user&status0=1&status1=1";
            response = sendPost(loginUrl, urlParameters);
            if (response.code() == 200)
            {
                response = sendGet(routerUrl + CHANGE_LANGUAGE_URL);
            }
            else
            {
                // A failed post alone cannot tell a lock from a bad password, so the login page is
                // fetched and checked for the 300-second countdown script.
                Response res = sendGet(routerUrl + LOGIN_SID_URL);
                String html = res.body();
                if (html.contains("var Time2 = 300"))
                {
                    Log.w("Login", "Router is blocked");
                    throw new TooManyFailsException();
                }
                Log.w("Login", "login failed with " + response.code());
                throw new LoginFailedPasswordErrorException();
            }
        }
        catch (TooManyFailsException e)
        {
            Log.e(getLogTag(), "Router locked", e);
            throw e;
        }
        catch (LoginFailedPasswordErrorException e)
        {
            Log.e(getLogTag(), "Wrong password", e);
            throw e;
        }
        catch (Exception e)
        {
            Log.e(getLogTag(), "Exception login", e);
            throw new LoginFailedException(e);
        }
    }
}
