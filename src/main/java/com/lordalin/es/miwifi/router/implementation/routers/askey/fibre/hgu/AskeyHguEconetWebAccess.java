/*
 * Gives web access to Econet-based Askey HGU routers. login opens a session with a cookie taken
 * from the root page, posts the per-flavor user name and password, then confirms success by
 * requesting te_wifi.asp. The cookie is kept in a static field so logout can send it again.
 * checkIsCliFw logs in before reading the second 5 GHz BSSID into a static field that
 * getSecond5gBssid returns.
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

public class AskeyHguEconetWebAccess extends AskeyHguWebAccess {

	private static String LOG_TAG = "AskeyEconet";
	private static String LOGIN_URL = "cgi-bin/te_acceso_router.cgi";
	private static String LOGOUT_URL = "logout.asp";
	private static String PASSWORD_CHECK_URL = "te_wifi.asp";
	public static String second5gBssid;
	protected static String SECOND_BSSID_URL = "cgi-bin/cbGetWifiAccPt.xml";
	private static String newCookie;

	public AskeyHguEconetWebAccess(String routerIP, String loginPassword,
			RouterIntegration routerIntegration) {
		super(routerIP, loginPassword, routerIntegration);
	}

	public AskeyHguEconetWebAccess(String routerIP, String loginPassword,
			int routerPort, boolean useHttps, RouterIntegration routerIntegration) {
		super(routerIP, loginPassword, routerPort, useHttps, routerIntegration);
	}

	/**
	 * Chooses the user name by app flavor, with 1234 for any flavor not listed; the value goes
	 * into the form body unencoded, so it must already be in form-encoded shape.
	 */
	String getEconetUser() {
		switch (Flavor.currentFlavor()) {
			case BRASIL:
				return "ljoopmk";
			case PERU:
				return "admin";
			case CHILE:
				return "jlzm";
			case ARGENTINA:
			case COLOMBIA:
				return "%7E%7Brvq";
			default:
				return "1234";
		}
	}

	@Override
	public void login() throws LoginFailedException, LoginFailedPasswordErrorException {
		try {
			requestHeader.clear();
			Response response = sendGet(routerUrl);
			newCookie = response.header("Set-Cookie").split(";")[0];
			requestHeader.put("Cookie", newCookie);
			uxIntegration.storeRouterCookie(newCookie);
			// Spain and Peru send the password unchanged; every other flavor sends it masked by
			// messPassword.
			String loginPass = (Flavor.isSpain() || Flavor.isPeru()) ? loginPassword : messPassword(loginPassword);
			sendPost(routerUrl + LOGIN_URL,
					"curWebPage=%2Fte_wifi.asp&loginUsername=" + getEconetUser() +
							"&loginPassword=" + URLEncoder.encode(loginPass, "UTF-8"));

			response = sendGet(routerUrl + PASSWORD_CHECK_URL);

			// The login POST's own response is not checked; only a 200 from the protected page
			// counts as success, and any other status is treated as a wrong password.
			if (response.code() != 200) {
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

	// XORs each character of the password with 0x1f
	protected String messPassword(String password) {
		String returnedPassword = "";
		for (int i = 0; i < password.length(); i++) {
			// For example '0' (0x30) becomes '/' (0x2f); applying the mask twice restores the
			// original, and an empty password gives an empty string.
			returnedPassword += Character.toString((char) (password.charAt(i) ^ (byte)0x1f));
		}
		return returnedPassword;
	}

	@Override
	public boolean checkIsCliFw() throws LoginFailedException, LoginFailedPasswordErrorException {
		login();
		try {
			Response response;
			String response21;
			response = sendPost(routerUrl + SECOND_BSSID_URL, "dpm_cfg_wifi_acc_pt_0i=3") ;
		    response21 = response.body();
		    Log.d("IsItCLI","YES!!");
			// login runs first so the cookie it puts in requestHeader is present for this POST;
			// any failure is rethrown as LoginFailedException, so a normal return is always true.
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
