/*
 * Drives the N23 variant of the Brazilian Askey HGU web interface over HttpClientOldImpl, keeping
 * a session cookie in requestHeader. login first replays the cookie saved through uxIntegration,
 * fetches the router root for a fresh Set-Cookie, saves it back, posts the credentials and judges
 * success by fetching dhcpinfo.html. The status checks each fetch webClient/index.html into the
 * shared stringResponse and look for fixed JavaScript variable strings; on error they log and
 * return a default instead of throwing. setNormalWifiGuestPassword switches the interface, reads a
 * session key from the security page, then posts the new key.
 */
package com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.brasil;

import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.HttpClientOldImpl;
import com.lordalin.es.miwifi.router.clients.Response;
import com.lordalin.es.miwifi.router.exceptions.ConnectionAbortException;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedPasswordErrorException;
import com.lordalin.es.miwifi.router.implementation.anotations.LoginRequired;
import com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.AskeyHguWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.AskeyHguWebParser;
import com.lordalin.es.miwifi.router.implementation.routers.parsers.HguWebParser;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;

public class AskeyHguBrasilN23WebAccess extends AskeyHguWebAccess {

    /**
     * This field is static, so the last session cookie is shared by every instance in the process;
     * login overwrites it and also saves it through uxIntegration.
     */
    private static String newCookie;

    /**
     * Fixed account name sent with every login post; only the password comes from the caller.
     */
    private static final String USER_NAME = "support";
    private static final String LOGIN_CHECK_URL = "padrao";

    private static final String DIAGNOSTIC_URL = "webClient/index.html";
    private static final String LOGIN_URL = "te_acceso_router.cgi";

    /**
     * The query selects SSID index 1, matching wlSsidIdx=1 in the form that
     * setNormalWifiGuestPassword posts.
     */
    private static String WIFI_GUEST_SECURITY_CONFIGURATION = "wlsecrefresh.wl?wlSsidIdx=1";
    private static String NORMAL_WIFI_CONFIGURE = "wlcfg.wl";

    /**
     * Requested before the security page is read, so the page and the post refer to interface 0.
     */
    private static String WIFI_SWITCH_NORMAL = "wlswitchinterface0.wl";
    private static String WIFI_SWITCH_5G = "wlswitchinterface1.wl";


    public AskeyHguBrasilN23WebAccess(String hguWebAddress, String loginPassword, RouterIntegration uxIntegration) {
        // Passes HttpClientOldImpl explicitly, unlike AskeyHguBrasilWebAccess, which uses the
        // parent's three-argument constructor.
        super(hguWebAddress, loginPassword, new HttpClientOldImpl(), uxIntegration);
    }

    @Override
    public void login() throws LoginFailedException, LoginFailedPasswordErrorException {
        try {
            // The stored cookie is attached before logout so that any earlier session is
            // presented; logout in this class only logs, so no request is sent in this block.
            String storedCookie = uxIntegration.getRouterCookie();
            Log.d("COOKIE-profileGet", storedCookie == null ? "NULL" : "SET");
            if (!TextUtils.isEmpty(storedCookie)) {
                requestHeader.put("Cookie", storedCookie);
            }

            logout();
        } catch (Exception e) {
            // Errors here are logged and ignored, so login goes on to open a new session.
            Log.e(LOG_TAG, "Bad bad exception", e);
        }

        // Drops the old cookie and every other header, so the root request below starts without
        // them.
        requestHeader.clear();

        try {
            // Keeps only the name=value part of Set-Cookie; for example 'SESSION=abc; Path=/'
            // becomes 'SESSION=abc'. If this fetch fails, the exception is only printed and
            // newCookie keeps its earlier value.
            newCookie = sendGet(routerUrl).header("Set-Cookie").split(";")[0];
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The header used for later requests and the copy saved through uxIntegration hold the
        // same value, which the next login reads back at its start.
        requestHeader.put("Cookie", newCookie);
        uxIntegration.storeRouterCookie(newCookie);

        try {
            // The password is URL-encoded as UTF-8 so that characters like & or = cannot split the
            // form. The post result is not checked; success is judged from dhcpinfo.html instead.
            sendPost(
                    routerUrl + LOGIN_URL, "loginUsername=" + USER_NAME + "&loginPassword=" + URLEncoder.encode(loginPassword, "UTF-8")
            );
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        Response dhcpResponse;
        try {
            dhcpResponse = sendGet(routerUrl + "dhcpinfo.html");
        } catch (Exception e) {
            // Any failure to reach dhcpinfo.html is reported as a failed login, not as a
            // wrong password.
            throw new LoginFailedException(e);
        }

        String response = null;
        try {
            response = dhcpResponse.body();
        } catch (Exception e) {
            e.printStackTrace();
            throw new LoginFailedException(e);
        }

        Log.d("AskeyLogin", response);
        // A page-reload script in the response means the router did not accept the session, and
        // this is reported as a wrong password.
        if (response.contains("window.top.location.reload();")) {
            throw new LoginFailedPasswordErrorException();
        }
    }

    @Override
    public void logout() {
        Log.d(LOG_TAG, "Logout does nothing");
    }

    @Override
    public @LoginRequired
    void setNormalWifiGuestPassword(String newPassword) throws LoginExpiredException, ConnectionAbortException {

        // The steps must run in this order: the switch selects the interface, and the security
        // page supplies the sessionKey that the post needs.
        try {
            // Switch to the normal interface first
            sendGet(routerUrl + WIFI_SWITCH_NORMAL);
            // Get the information about the security part
            String wifiSecurityPage = sendGet(routerUrl + WIFI_GUEST_SECURITY_CONFIGURATION).body();
            // A page without the 'Wireless -- Security' title is treated as an expired login
            // before any post is sent.
            checkResponseThrowsException(wifiSecurityPage, "Wireless -- Security");
            String sessionKey = HguWebParser.mapSessionKeyFromAdvancedWebSecurity(wifiSecurityPage);

            // Besides the encoded key, the form fixes WPA2-PSK (psk2) with AES and WEP disabled,
            // so every call rewrites these settings too.
            String postData = "wlSsidIdx=1&sessionKey=" + sessionKey + "&wlSyncNvram=1&wlWpaPsk=" + URLEncoder.encode(newPassword, "UTF-8") + "&wlAuthMode=psk2"
                    + "&wlAuth=0&wlWpaGtkRekey=0&wlWep=disabled&wlWpa=aes&wlKeyBit=0&wlPreauth=0";
            Response postResponse = sendPost(routerUrl + NORMAL_WIFI_CONFIGURE, postData);

            // Any status other than 200 becomes a RuntimeException, which the generic catch below
            // turns into LoginExpiredException.
            if (postResponse.code() != 200) {
                throw new RuntimeException("Response code: " + postResponse.code());
            }

            Log.d(LOG_TAG, "Sleep 8s");
            // After a successful post, the calling thread waits 8 seconds before the method
            // returns.
            Thread.sleep(8000);

        } catch (SocketException | SocketTimeoutException e) {
            // Socket errors and timeouts map to ConnectionAbortException; every other failure,
            // including a bad status or an unexpected page, maps to LoginExpiredException.
            Log.e(LOG_TAG, "setNormalWifiGuestPassword", e);
            throw new ConnectionAbortException(e);

        } catch (Exception e) {
            Log.e(LOG_TAG, "setNormalWifiGuestPassword", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public FiberStatus isFiberOn() {
        try {
            // Writes the inherited stringResponse field, so the page fetched by the last check
            // stays readable after the call.
            stringResponse = sendGet(routerUrl + DIAGNOSTIC_URL).body();
            Log.d(LOG_TAG, stringResponse);

            // There are only two outcomes: the text var gponUp='0'; gives DISCONNECTED, and any
            // other page gives GREAT.
            return stringResponse.contains("var gponUp='0';") ? FiberStatus.DISCONNECTED : FiberStatus.GREAT;
        } catch (Exception e) {
            Log.e(LOG_TAG, "Fiber exception", e);
            FirebaseCrashlytics.getInstance().recordException(e);

            // A failed fetch also reports GREAT, so an error is not shown as a fiber outage.
            return FiberStatus.GREAT;
        }
    }

    @Override
    public boolean isTVProvisioned() throws LoginExpiredException {
        try {
            stringResponse = sendGet(routerUrl + DIAGNOSTIC_URL).body();
            // Only the exact text with Unconfigured and a semicolon means not provisioned; an
            // empty vodst counts as provisioned here.
            return !stringResponse.contains("var vodst = 'Unconfigured';");
        } catch (Exception e) {
            Log.e(LOG_TAG, "Tv exception", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception innerException) {
                // Saving the exception can throw too
            }

            return false;
        }
    }

    @Override
    public boolean isTvOn() {
        try {
            stringResponse = sendGet(routerUrl + DIAGNOSTIC_URL).body();
            // Only the Connecting state means off; any other vodst value, including Unconfigured,
            // returns true.
            return !stringResponse.contains("var vodst = 'Connecting';");
        } catch (Exception e) {
            Log.e(LOG_TAG, "Tv exception", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception innerException) {
                // Saving the exception can throw too
            }

            return false;
        }
    }

    @Override
    public boolean isVoiceProvisioned() throws LoginExpiredException {
        try {
            stringResponse = sendGet(routerUrl + DIAGNOSTIC_URL).body();
            // Checked without the trailing semicolon, so the match holds whatever follows the
            // closing quote.
            return !stringResponse.contains("var telst = 'Unconfigured'");
        } catch (Exception e) {
            Log.e(LOG_TAG, "Phone exception", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception innerException) {
                // Saving the exception can throw too
            }

            return false;
        }
    }

    @Override
    public boolean isTelephoneOn() throws LoginExpiredException {
        try {
            stringResponse = sendGet(routerUrl + DIAGNOSTIC_URL).body();
            // True only when the page holds this exact tmpss text with ss0_0 set to "Up"; any
            // difference in spacing or quotes gives false.
            return stringResponse.contains("var tmpss = ' ss0_0 = \"Up\"");
        } catch (Exception e) {
            Log.e(LOG_TAG, "Phone exception", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception innerException) {
                // Saving the exception can throw too
            }

            return false;
        }
    }

    /**
     * Checks that a page contains an expected marker. On a mismatch it logs both strings, sends
     * the page to Crashlytics, passes it to brasilBaseWifiInfoResponse with false, then throws
     * LoginExpiredException.
     */
    private void checkResponseThrowsException(String response, String expectedString) throws LoginExpiredException {
        if (!response.contains(expectedString)) {
            Log.w("ResponseExpected", expectedString);
            Log.w("ResponseReceived", response);
            try {
                FirebaseCrashlytics.getInstance().log(response);
            } catch (Exception e) {
                // Ignore, but don't crash the app just because crashlytics...
            }
            AskeyHguWebParser.brasilBaseWifiInfoResponse(response, false, uxIntegration);
            throw new LoginExpiredException("Bad response received");
        }
    }

    @Override
    public String getBrasilWanMac() {
        // This variant returns the fixed text UNDEFINED, the same value AskeyHguBrasilWebAccess
        // returns when its lookup fails.
        return "UNDEFINED";
    }
}
