/*
 * Logs into the Brazilian Askey HGU web interface and reads service status from it. login fetches
 * the about page before authenticating, posts the credentials, takes the session cookie from the
 * post's response, and confirms the session through the padrao page; the saved about page is then
 * passed to HguWebParser together with the login result. Each status check fetches
 * webClient/index.html into stringResponse, resets the inherited exception field and sets it on
 * failure, and calls saveRequest with its own request type in finally, so every attempt is
 * recorded.
 */
package com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.brasil;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.Response;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedPasswordErrorException;
import com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.AskeyHguWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.parsers.HguWebParser;
import com.lordalin.es.miwifi.router.models.Request;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.net.URLEncoder;

public class AskeyHguBrasilWebAccess extends AskeyHguWebAccess {

    /**
     * Static holder for the about page read at the start of login, kept so the catch branch can
     * still report it after a wrong password.
     */
    private static String sResponse;

    private static final String USER_NAME = "support";
    private static final String LOGIN_CHECK_URL = "padrao";

    private static final String DIAGNOSTIC_URL = "webClient/index.html";
    private static final String LOGIN_URL = "webClient/login.cgi";


    public AskeyHguBrasilWebAccess(String hguWebAddress, String loginPassword, RouterIntegration uxIntegration) {
        super(hguWebAddress, loginPassword, uxIntegration);
    }

    @Override
    public void login() throws LoginFailedException, LoginFailedPasswordErrorException {
        try {
            // Fetched before the header is cleared, so this request still carries whatever cookie
            // the previous session left.
            sResponse = sendGet(routerUrl + "webClient/about-power-box.html").body();

            // Clearing removes the old cookie, so the padrao request and the login post start
            // without it.
            requestHeader.clear();
            // The body is discarded; the page is only requested before the post.
            sendGet(routerUrl + LOGIN_CHECK_URL);

            Response userPostResponse = sendPost(
                    routerUrl + LOGIN_URL, "loginUsername=" + USER_NAME + "&loginPassword=" + URLEncoder.encode(loginPassword, "UTF-8")
            );

            Log.d(LOG_TAG, "Login response: " + userPostResponse.toString());

            Log.d(LOG_TAG, "Login string response: " + userPostResponse.body());

            String cookie = userPostResponse.header("Set-Cookie");
            // Only the part before the first ';' is kept as the cookie, for example 'id=xyz;
            // path=/' gives 'id=xyz'.
            String cookieSubstring = cookie.split(";")[0];

            // Used for the next request
            requestHeader.put("Cookie", cookieSubstring);

            String loginCheckResponse = sendGet(routerUrl + LOGIN_CHECK_URL).body();
            Log.d(LOG_TAG, "Login check response: " + loginCheckResponse);
            // If the check page still names login.html as the current page, the session was not
            // accepted and the password is treated as wrong.
            if (loginCheckResponse.contains("var curWebPage = 'login.html';"))
                throw new LoginFailedPasswordErrorException();

            // Reached only after the check passes, so true here marks a successful login.
            getHguBrasilInfo(sResponse, true);

        } catch (LoginFailedPasswordErrorException e) {
            try {
                // Reports the about page with false before rethrowing; an error while reporting is
                // printed and does not replace the password error.
                getHguBrasilInfo(sResponse, false);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            throw e;
        } catch (Exception e) {
            Log.e(LOG_TAG, "Exception", e);
            // Any other failure, whether network or parsing, is wrapped as LoginFailedException.
            throw new LoginFailedException(e);
        }
    }

    @Override
    public void logout() {
        Log.d(LOG_TAG, "Logout does nothing");
        // For this HGU logout doesn't exist
    }

    @Override
    public FiberStatus isFiberOn() {
        // Reset first so that the recorded request carries only this call's error, or none.
        exception = null;
        try {
            stringResponse = sendGet(routerUrl + DIAGNOSTIC_URL).body();
            Log.d(LOG_TAG, stringResponse);

            //var gponUp='0';
            return stringResponse.contains("var gponUp='0';") ? FiberStatus.DISCONNECTED : FiberStatus.GREAT;
        } catch (Exception e) {
            exception = e;
            Log.e(LOG_TAG, "Fiber exception", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception innerException) {
                // Saving the exception can throw too
            }

            return FiberStatus.GREAT;
        } finally {
            // Runs after both the normal and the error return, so IS_FIBER_ON is saved for every
            // attempt.
            saveRequest(Request.RequestType.IS_FIBER_ON);
        }
    }

    @Override
    public boolean isTvOn() {
        exception = null;
        try {
            // TV counts as on unless vodst is Connecting, Unconfigured or empty; any other value
            // gives true.
            stringResponse = sendGet(routerUrl + DIAGNOSTIC_URL).body();
            //var vodst = Unconfigured
            return !stringResponse.contains("var vodst = 'Connecting'") &&
                    !stringResponse.contains("var vodst = 'Unconfigured'") &&
                    !stringResponse.contains("var vodst = ''");

        } catch (Exception e) {
            exception = e;
            Log.e(LOG_TAG, "Tv exception", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception innerException) {
                // Saving the exception can throw too
            }

            return false;
        } finally {
            saveRequest(Request.RequestType.IS_TV_ON);
        }
    }

    /**
     * Check if the var vodst = Unconfigured;
     */
    @Override
    public boolean isTVProvisioned() throws LoginExpiredException {
        exception = null;
        try {
            // Stricter than the N23 variant: an empty vodst also means not provisioned.
            stringResponse = sendGet(routerUrl + DIAGNOSTIC_URL).body();
            //var vodst = Unconfigured
            return !stringResponse.contains("var vodst = 'Unconfigured';") && !stringResponse.contains("var vodst = '';");

        } catch (Exception e) {
            Log.e(LOG_TAG, "Tv exception", e);
            exception = e;
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception innerException) {
                // Saving the exception can throw too
            }

            return false;
        } finally {
            saveRequest(Request.RequestType.IS_TV_PROVISIONED);
        }
    }

    @Override
    public boolean isTelephoneOn() throws LoginExpiredException {
        exception = null;
        try {
            stringResponse = sendGet(routerUrl + DIAGNOSTIC_URL).body();
            // Same test as the N23 variant: true only when the tmpss text shows ss0_0 as "Up".
            return stringResponse.contains("var tmpss = ' ss0_0 = \"Up\"");

        } catch (Exception e) {
            exception = e;
            Log.e(LOG_TAG, "Phone exception", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception innerException) {
                // Saving the exception can throw too
            }

            return false;
        } finally {
            saveRequest(Request.RequestType.IS_TELEPHONE_ON);
        }
    }

    /**
     * Check if the var telst = 'Unconfigured';
     */
    @Override
    public boolean isVoiceProvisioned() throws LoginExpiredException {
        exception = null;
        try {
            // Not provisioned when telst is Unconfigured or empty; both strings are checked
            // without a trailing semicolon.
            stringResponse = sendGet(routerUrl + DIAGNOSTIC_URL).body();
            //var telst = Unconfigured
            return !stringResponse.contains("var telst = 'Unconfigured'") && !stringResponse.contains("var telst = ''");

        } catch (Exception e) {
            Log.e(LOG_TAG, "Phone exception", e);
            exception = e;
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception innerException) {
                // Saving the exception can throw too
            }

            return false;
        } finally {
            saveRequest(Request.RequestType.IS_TELEPHONE_PROVISIONED);
        }
    }

    /**
     * The third argument is always false; loginSucceed tells the parser whether login passed.
     */
    private void getHguBrasilInfo(String informationResponse, boolean loginSucceed) throws Exception {
        HguWebParser.mapHguInfoForFabric(informationResponse, loginSucceed, false, uxIntegration);
    }

    @Override
    public String getBrasilWanMac() {
        try {
            // Fetches the about page again instead of reusing sResponse; any failure, including a
            // parse error, returns UNDEFINED.
            String stringResponse = sendGet(routerUrl + "webClient/about-power-box.html").body();
            return HguWebParser.mapBrasilWanMac(stringResponse);
        } catch (Exception e) {
            e.printStackTrace();
            return "UNDEFINED";
        }
    }
}
