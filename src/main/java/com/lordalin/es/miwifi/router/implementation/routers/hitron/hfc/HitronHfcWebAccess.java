/*
 * Drives the web admin of a Hitron HFC cable router over HTTPS: login() posts the password,
 * rearranging a 12-character one first, and keeps the returned Set-Cookie value, and the other
 * methods GET admin pages and pass the HTML to HitronHfcWebParser or POST URL-encoded forms to
 * goform endpoints. Two fields carry state between calls: guestEnabled, which is refreshed from
 * the guest page and resent in the SSID-slot service list, and firmwareVersion, which
 * getFirmwareVersion() must fill before setNormalWifiPassword() picks a form layout. In the Wi-Fi
 * setters, socket, timeout and SSL errors become ConnectionAbortException and other failures
 * become LoginExpiredException. The 5G setters and several status queries throw
 * UnsupportedOperationException or return fixed values without contacting the router.
 */
package com.lordalin.es.miwifi.router.implementation.routers.hitron.hfc;

import android.util.Log;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.HttpClientOldImpl;
import com.lordalin.es.miwifi.router.exceptions.ConnectionAbortException;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedPasswordErrorException;
import com.lordalin.es.miwifi.router.exceptions.TooManyFailsException;
import com.lordalin.es.miwifi.router.implementation.routers.base.AbstractRouterWebAccess;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.WirelessStation;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLException;

public class HitronHfcWebAccess extends AbstractRouterWebAccess {
	
	/**
	 * Paths are appended to routerUrl; the admin/ pages are read with GET and the goform/ entries
	 * receive form POSTs.
	 */
	private static final String LOGIN_URL = "goform/login",
			WIRELESS_BASIC = "admin/wireless.asp",
			WIRELESS_SECURITY = "admin/wireless_e.asp",
			WIFI_GUEST_EVERYTHING = "admin/wireless_e_g.asp",
			VOICE = "admin/mta-status.asp",
			SYSTEM_INFO = "admin/cable-Systeminfo.asp",
			DEVICES_LIST = "admin/feat-lan-ip.asp",
			MAC_FILTER_LIST = "admin/feat-firewall-macfilter.asp",
			RESTART_ROUTER = "goform/Cable",
			WIRELESS_MODIFY = "goform/Wls",
			MAC_FILTER_MODIFY = "goform/LanAccess";
	
	/**
	 * Fixed user name sent as the user field of every login form.
	 */
	private static final String LOGIN_USER = "user";
	private boolean guestEnabled;
	/**
	 * Set only by getFirmwareVersion; setNormalWifiPassword calls contains on it, so a call before
	 * getFirmwareVersion fails and ends as LoginExpiredException.
	 */
	private String firmwareVersion;

	/**
	 * Connects on port 443 with a new HttpClientOldImpl for each instance.
	 */
	public HitronHfcWebAccess(String ip, String password, RouterIntegration uxIntegration) {
		super(ip, password, 443, true, new HttpClientOldImpl(), uxIntegration);
	}

	@Override
	public void login() throws LoginFailedException, LoginFailedPasswordErrorException, TooManyFailsException {
		try {
			String password = loginPassword;
			// A 12-character password not starting with # is rearranged into 15 characters, for
			// example abcdefghijkl becomes #cdabgh@efklij*, which is pairs 2, 1 and 4, then @,
			// pairs 3, 6 and 5, then *.
			if (!loginPassword.startsWith("#") && loginPassword.length() == 12) {
				password = "#" + password.substring(2, 4)
						+ password.substring(0, 2)
						+ password.substring(6, 8) + "@"
						+ password.substring(4, 6)
						+ password.substring(10, 12)
						+ password.substring(8, 10) + "*";
			} else {
				// Any password that was not rearranged must already be 15 characters long, whether
				// or not it starts with #; other lengths are rejected before any request is sent.
				if (loginPassword.length() != 15)
				throw new LoginFailedPasswordErrorException();
			}
			// The password is URL-encoded as UTF-8 so characters such as #, @ and * reach the form
			// intact.
			String body = "user=" + LOGIN_USER + "&pws="
					+ URLEncoder.encode(password, "UTF-8");
			String cookie = sendPost(routerUrl + LOGIN_URL, body).header("Set-Cookie");
			// LoginProtect is checked before LoginAlert, so a response carrying both is reported
			// as too many failures.
			if (cookie.contains("LoginProtect")) {
				throw new TooManyFailsException();
			} else {
				if (cookie.contains("LoginAlert")) {
					throw new LoginFailedPasswordErrorException();
				} else {
					// The whole Set-Cookie value is kept as the Cookie request header in the
					// inherited requestHeader map.
					this.requestHeader.put("Cookie", cookie);
				}
			}
		} catch (TooManyFailsException e) {
			Log.e("HFCHitronLogin", "Router blocked", e);
			throw e;
		} catch (LoginFailedPasswordErrorException e) {
			Log.e("HFCHitronLogin", "Wrong password", e);
			throw e;
		} catch (Exception e) {
			// The two specific login exceptions are rethrown unchanged, while any other failure,
			// including a response with no usable cookie, is wrapped in LoginFailedException.
			Log.e("HFCHitronLogin", "ERROR", e);
			throw new LoginFailedException(e);
		}
	}

	@Override
	public
	void logout() {
		Log.d("Logout", "Does nothing");
		// Do nothing
	}

	@Override
	public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
		try {
			// Requests and parses a list of connected devices
			String url = routerUrl + DEVICES_LIST;
			// The parser returns a map, so only its values become the result list, in the map's
			// iteration order.
			Map<String, MapDevice> devices = HitronHfcWebParser.mapDeviceList(sendGet(url).body());			
			return new ArrayList<MapDevice>(devices.values());
		} catch (Exception e) {
			Log.e("MapDevices", "Error", e);
			throw new LoginExpiredException(e);
		}
	}

	/**
	 * No stations are ever returned for either band; the router is not queried.
	 */
	@Override
	public List<WirelessStation> getAuthenticatedWirelessStations() throws LoginExpiredException {
		return new ArrayList<WirelessStation>();
	}

	@Override
	public List<WirelessStation> getAuthenticatedWirelessStations5G() throws LoginExpiredException {
		return new ArrayList<WirelessStation>();
	}

	@Override
	public BothBaseWifi getBothBaseWifiConfiguration() throws LoginExpiredException {
		// Fills the 2.4 GHz entry from four pages read in order: BSSID from system info, SSID from
		// the basic page, password from the security page, and the guest fields from the guest
		// page.
		BaseWifi baseWifi = new BaseWifi();
		try{
			String pageUrl = routerUrl + SYSTEM_INFO;
			String html = sendGet(pageUrl).body();
			String bssid =  HitronHfcWebParser.mapWifiBssidFromSystemInfo(html);
			baseWifi.setBssid(bssid);
			
			
			pageUrl = routerUrl + WIRELESS_BASIC;
			html = sendGet(pageUrl).body();
			String ssid =  HitronHfcWebParser.mapWifiSsid(html);
			baseWifi.setWifiSsid(ssid);
			
			
			pageUrl = routerUrl + WIRELESS_SECURITY;
			html = sendGet(pageUrl).body();
			String password =  HitronHfcWebParser.mapWifiPassword(html);
			baseWifi.setWifiPassword(password);
			
			
			pageUrl = routerUrl + WIFI_GUEST_EVERYTHING;
			html = sendGet(pageUrl).body();
			String guestSsid =  HitronHfcWebParser.mapGuestWifiSsid(html);
			String guestPassword =  HitronHfcWebParser.mapGuestWifiPassword(html);
			boolean guestEnabled =  HitronHfcWebParser.mapGuestWifiEnabled(html);
			// The enabled flag is cached even when the guest SSID is missing, so later form
			// builders resend what the router reported.
			this.guestEnabled = guestEnabled;
			
			// A null guest SSID marks the guest network as off and sets its SSID and password to
			// unavailable; the cached flag is not changed by this branch.
			if(guestSsid != null){
				baseWifi.setWifiGuestOn(guestEnabled);
				baseWifi.setWifiGuestPassword(guestPassword);
				baseWifi.setWifiGuestSsid(guestSsid);
			}
			else{
				baseWifi.setWifiGuestOn(false);
				baseWifi.setWifiGuestPassword("unavailable");
				baseWifi.setWifiGuestSsid("unavailable");
			}
		}
		catch(Exception e){
			Log.e(LOG_TAG, "Error", e);
			throw new LoginExpiredException(e);
		}
		BothBaseWifi builtConfiguration = new BothBaseWifi();
		
		// The 5G entry is built from fixed strings and never from the router, and a failure above
		// throws before this point, so no partial result is returned.
		BaseWifi a5GWifi = new BaseWifi();
		a5GWifi.setWifiGuestPassword("*");
		a5GWifi.setWifiGuestSsid("**NOGUESTSHEIT**");
		a5GWifi.setBssid("FF:FF:FF:FF:FF:FF");
		a5GWifi.setWifiSsid("**NOSHEIT**");
		a5GWifi.setWifiPassword("CHANGEME");
		
		builtConfiguration.setBaseWifi5G(a5GWifi);
		
		builtConfiguration.setBaseWifi(baseWifi);
		
		return builtConfiguration;
	}
	
	@Override
	public void setNormalWifiGuestEnabled(boolean enabled, String ssid)
			throws LoginExpiredException, ConnectionAbortException {
		try {
			String pageUrl = routerUrl + WIRELESS_MODIFY;
			
			String mainSsid = uxIntegration.getNormalWifiSsid();
			
			// The form lists eight SSID slots: slot 1 is the main SSID, slots 2 to 7 are fixed
			// names HT_AP1 to HT_AP6, and slot 8 is the guest SSID; ssid_service ends in 1 or 0
			// for the guest slot, for example 1%2C0%2C0%2C0%2C0%2C0%2C0%2C1 when enabling.
			String body = "dir=admin%2F&file=wireless_e_g&ssid1="+URLEncoder.encode(mainSsid, "UTF-8")
					+"&ssid2=HT_AP1&ssid3=HT_AP2&ssid4=HT_AP3&ssid5=HT_AP4&ssid6=HT_AP5&ssid7=HT_AP6&ssid8="
					+URLEncoder.encode(ssid, "UTF-8")
					+"&ssid_hidden=0%2C0%2C0%2C0%2C0%2C0%2C0%2C0&ssid_service=1%2C0%2C0%2C0%2C0%2C0%2C0%2C"
					+(enabled?1:0)
					+"&ssid_WMMMode=1%2C1%2C1%2C1%2C1%2C1%2C1%2C1&SSID1="+URLEncoder.encode(mainSsid, "UTF-8")
					+"&SSIDWMMMode1=0&SSID2=HT_AP1&SSIDWMMMode2=0&SSID3=HT_AP2"
					+"&SSIDWMMMode3=0&SSID4=HT_AP3&SSIDWMMMode4=0&SSID5=HT_AP4"
					+"&SSIDWMMMode5=0&SSID6=HT_AP5&SSIDWMMMode6=0&SSID7=HT_AP6"
					+"&SSIDWMMMode7=0&SSID8="+URLEncoder.encode(ssid, "UTF-8")+"&SSIDService8=on&SSIDWMMMode8=0";
			
			sendPost(pageUrl, body);
			// Updated only after sendPost returns, so a failed post leaves the cached flag
			// unchanged.
			guestEnabled = enabled;
		} catch (SocketException | SocketTimeoutException
				| SSLException e) {			
			// Network-level failures are kept apart from other errors so callers can tell a
			// dropped connection from an expired session.
			Log.e(LOG_TAG, "setNormalWifiGuestEnabled", e);
			throw new ConnectionAbortException(e);
		}
		catch (Exception e) {
			Log.e(LOG_TAG, "setNormalWifiGuestEnabled", e);
			throw new LoginExpiredException(e);
		}
	}
	
	@Override
	public void setNormalWifiGuestSsid(String newValue)
			throws LoginExpiredException, ConnectionAbortException {
		try {
			String pageUrl = routerUrl + WIRELESS_MODIFY;
			
			String mainSsid = uxIntegration.getNormalWifiSsid();
			
			// This is the same form as setNormalWifiGuestEnabled, but the guest service flag comes
			// from guestEnabled, read from the router, so renaming the guest network keeps its
			// current state.
			guestEnabled = HitronHfcWebParser.mapGuestWifiEnabled(sendGet(routerUrl + WIFI_GUEST_EVERYTHING).body());
			// The new name is written to both ssid8 and SSID8, and the main SSID is taken from
			// uxIntegration.
			String body = "dir=admin%2F&file=wireless_e_g&ssid1="+URLEncoder.encode(mainSsid, "UTF-8")
					+"&ssid2=HT_AP1&ssid3=HT_AP2&ssid4=HT_AP3&ssid5=HT_AP4&ssid6=HT_AP5&ssid7=HT_AP6&ssid8="
					+URLEncoder.encode(newValue, "UTF-8")
					+"&ssid_hidden=0%2C0%2C0%2C0%2C0%2C0%2C0%2C0&ssid_service=1%2C0%2C0%2C0%2C0%2C0%2C0%2C"
					+(guestEnabled?1:0)
					+"&ssid_WMMMode=1%2C1%2C1%2C1%2C1%2C1%2C1%2C1&SSID1="+URLEncoder.encode(mainSsid, "UTF-8")
					+"&SSIDWMMMode1=0&SSID2=HT_AP1&SSIDWMMMode2=0&SSID3=HT_AP2"
					+"&SSIDWMMMode3=0&SSID4=HT_AP3&SSIDWMMMode4=0&SSID5=HT_AP4"
					+"&SSIDWMMMode5=0&SSID6=HT_AP5&SSIDWMMMode6=0&SSID7=HT_AP6"
					+"&SSIDWMMMode7=0&SSID8="+URLEncoder.encode(newValue, "UTF-8")+"&SSIDService8=on&SSIDWMMMode8=0";
			
			sendPost(pageUrl, body);		
		} catch (SocketException | SocketTimeoutException
				| SSLException e) {
			Log.e(LOG_TAG, "setNormalWifiGuestSsid", e);
			throw new ConnectionAbortException(e);
		}
		catch (Exception e) {
			Log.e(LOG_TAG, "setNormalWifiGuestSsid", e);
			throw new LoginExpiredException(e);
		}
	}
	
	@Override
	public void setNormalWifiGuestPassword(String newValue)
			throws LoginExpiredException, ConnectionAbortException {
		try {
			String pageUrl = routerUrl + WIRELESS_MODIFY;

			// The key fields are always sent as fixed zero strings; ssid_list is 7 here, while the
			// main-network password form sends 0.
			String body = "dir=admin%2F&file=wireless_e_g"
					+"&key1=0000000000&key2=0000000000&key3=0000000000&key4=0000000000"
					+"&k128_1=00000000000000000000000000&k128_2=00000000000000000000000000"
					+"&k128_3=00000000000000000000000000&k128_4=00000000000000000000000000"
					+"&wpsstatus=&ssid_list=7&Encrypt_type=2&WPAMode=6&Ciphertype=3"
					+"&GroupKeyUdIvl=3600&PresharedKey="+URLEncoder.encode(newValue, "UTF-8");
			
			sendPost(pageUrl, body);
			
			
			// Waits two seconds after the post; an interrupt during the wait is caught by the
			// generic handler and reported as LoginExpiredException.
			Thread.sleep(2000);
		} catch (SocketException | SocketTimeoutException
				| SSLException e) {
			Log.e(LOG_TAG, "setNormalWifiGuestPassword", e);
			throw new ConnectionAbortException(e);
		}
		catch (Exception e) {
			Log.e(LOG_TAG, "setNormalWifiGuestPassword", e);
			throw new LoginExpiredException(e);
		}
	}

	@Override
	public void setNormalWifiPassword(String newValue) throws LoginExpiredException, ConnectionAbortException {
		try {
			String pageUrl = routerUrl + WIRELESS_MODIFY;
			String body;
			
			if(firmwareVersion.contains("3.1.2.55")){
				// This firmware branch also resends the main SSID and the guest slot's service
				// flag. The flag comes from guestEnabled, which stays false until
				// the guest page has been read.
				String ssidValue = uxIntegration.getNormalWifiSsid();
				body = "dir=admin%2F&file=wireless_e"
						+"&key1=0000000000&key2=0000000000&key3=0000000000&key4=0000000000"
						+"&k128_1=00000000000000000000000000&k128_2=00000000000000000000000000"
						+"&k128_3=00000000000000000000000000&k128_4=00000000000000000000000000"
						+"&wpsstatus=&ssid_list=0&Encrypt_type=2&WPAMode=4&Ciphertype=4"
						+"&GroupKeyUdIvl=3600&PresharedKey="+URLEncoder.encode(newValue, "UTF-8")
						+"&ssid1="+URLEncoder.encode(ssidValue, "UTF-8")
						+"&ssid_service=1%2C0%2C0%2C0%2C0%2C0%2C0%2C"+(guestEnabled?1:0);				
			}
			else if(firmwareVersion.contains("3.1.2.53")){
				// Same as the branch above but without ssid1 and ssid_service, so the guest flag
				// is not sent.
				body = "dir=admin%2F&file=wireless_e"
						+"&key1=0000000000&key2=0000000000&key3=0000000000&key4=0000000000"
						+"&k128_1=00000000000000000000000000&k128_2=00000000000000000000000000"
						+"&k128_3=00000000000000000000000000&k128_4=00000000000000000000000000"
						+"&wpsstatus=&ssid_list=0&Encrypt_type=2&WPAMode=4&Ciphertype=4"
						+"&GroupKeyUdIvl=3600&PresharedKey="+URLEncoder.encode(newValue, "UTF-8");				
			}
			else{
				// Any other firmware gets the form without the Ciphertype field.
				body = "dir=admin%2F&file=wireless_e"
						+"&key1=0000000000&key2=0000000000&key3=0000000000&key4=0000000000"
						+"&k128_1=00000000000000000000000000&k128_2=00000000000000000000000000"
						+"&k128_3=00000000000000000000000000&k128_4=00000000000000000000000000"
						+"&wpsstatus=&ssid_list=0&Encrypt_type=2&WPAMode=4"
						+"&GroupKeyUdIvl=3600&PresharedKey="+URLEncoder.encode(newValue, "UTF-8");				
			}
			sendPost(pageUrl, body);
			
			Thread.sleep(2000);
		} catch (SocketException | SocketTimeoutException
				| SSLException e) {
			Log.e(LOG_TAG, "setNormalWifiPassword" , e);
			throw new ConnectionAbortException(e);
		}
		catch (Exception e) {
			Log.e(LOG_TAG, "setNormalWifiPassword", e);
			throw new LoginExpiredException(e);
		}
	}

	@Override
	public void setNormalWifiSsid(String newValue) throws LoginExpiredException, ConnectionAbortException {
		try {
			String pageUrl = routerUrl + WIRELESS_MODIFY;
			
			// The current password is sent along with the new SSID
			String password = uxIntegration.getNormalWifiPassword();
			
			// Here ssid_service ends in the guest slot's flag, read from the router.
			guestEnabled = HitronHfcWebParser.mapGuestWifiEnabled(sendGet(routerUrl + WIFI_GUEST_EVERYTHING).body());
			// Unlike the password forms, this one omits GroupKeyUdIvl and sends the password taken
			// from uxIntegration so it stays as it is.
			String body = "dir=admin%2F&file=wireless_e"
					//DONT CHANGE THOSE
					+"&key1=0000000000&key2=0000000000&key3=0000000000&key4=0000000000"
					+"&k128_1=00000000000000000000000000&k128_2=00000000000000000000000000"
					+"&k128_3=00000000000000000000000000&k128_4=00000000000000000000000000"
					+"&wpsstatus=&ssid_list=0&Encrypt_type=2&WPAMode=4&Ciphertype=4"
					//DONT CHANGE THOSE
					+"&PresharedKey="+URLEncoder.encode(password, "UTF-8")
					+"&ssid1="+URLEncoder.encode(newValue, "UTF-8")
					+"&ssid_service=1%2C0%2C0%2C0%2C0%2C0%2C0%2C"+(guestEnabled?1:0);
			
			sendPost(pageUrl, body);
			Thread.sleep(2000);
		} catch (SocketException | SocketTimeoutException
				| SSLException e) {
			Log.e(LOG_TAG, "setNormalWifiSsid" , e);
			throw new ConnectionAbortException(e);
		}
		catch (Exception e) {
			Log.e(LOG_TAG, "setNormalWifiSsid", e);
			throw new LoginExpiredException(e);
		}
	}

	@Override
	public void set5GWifiGuestEnabled(boolean enabled, String ssid)
			throws LoginExpiredException {
		// Every 5G setter throws the unchecked UnsupportedOperationException and never touches the
		// router.
		throw new UnsupportedOperationException();
	}

	@Override
	public void set5GWifiGuestSsid(String newValue)
			throws LoginExpiredException {
		throw new UnsupportedOperationException();
	}

	@Override
	public void set5GWifiGuestPassword(String newValue)
			throws LoginExpiredException {
		throw new UnsupportedOperationException();
	}

	@Override
	public void set5GWifiPasword(String newValue) throws LoginExpiredException {
		throw new UnsupportedOperationException();
	}

	@Override
	public void set5GWifiSsid(String newValue) throws LoginExpiredException {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isInternetOn() throws LoginExpiredException {
		// Answered by uxIntegration, not by the router.
		return uxIntegration.checkInternetStatus();
	}

	@Override
	public int getNormalWifiChannel() throws LoginExpiredException {
		// The parser's channel is returned as is; any failure, including a parse error, becomes
		// LoginExpiredException without being logged.
		try{
			String html = sendGet(routerUrl + WIRELESS_BASIC).body();
			return HitronHfcWebParser.mapWifiChannel(html);
		}
		catch(Exception e){
			throw new LoginExpiredException(e);
		}
	}

	@Override
	public int getWifiPlusChannel() throws LoginExpiredException {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean[] isCableOn() throws LoginExpiredException {
		// Always four entries, all false.
		return new boolean[4];
	}

	@Override
	public FiberStatus isFiberOn() throws LoginExpiredException {
		// Constant status, returned without any request.
		return FiberStatus.GREAT;
	}

	@Override
	public boolean isTvOn() throws LoginExpiredException {
		return false;
	}

	@Override
	public boolean isTelephoneOn() throws LoginExpiredException {
		return false;
	}

	@Override
	public boolean blockDeviceByMac(String mac)
			throws LoginExpiredException {
		try{
			// The page is kept in the inherited stringResponse field and parsed again below for
			// the current entries.
			stringResponse = sendGet(routerUrl+MAC_FILTER_LIST).body();
			
			//Checks as well if the mac filter is enabled.
			if(!HitronHfcWebParser.isMacFilterListEnabled(stringResponse)){
				// When the parser reports the list as not enabled, the access_type=2 form is
				// posted first; the entries are still read from the page fetched before that post.
				sendPost(routerUrl+MAC_FILTER_MODIFY,
						"file=feat-firewall-macfilter&dir=admin%2F&access_type=2&Apply=");
			}
			
			// The list holds pairs of values, and the new device is appended as a pair of the MAC
			// and the entry count before it was added: [A, x] gives count 2 and becomes [A, x,
			// mac, 2].
			List<String> blockedMACList = HitronHfcWebParser.mapBlockedDevices(stringResponse);
			
			// The current entry count is stored next to the new MAC
			String macCount = Integer.toString(blockedMACList.size());					
			
			blockedMACList.add(mac);
			blockedMACList.add(macCount);
			
			sendBlockedMacs(blockedMACList);
			return true;
			
		} catch ( Exception e){
			throw new LoginExpiredException(e);
		}
	}

	/**
	 * This function concatenates a list of pairs of MACs and names, and sends them 
	 * in the correspondent HTTP form to their fw.
	 */
	private void sendBlockedMacs(List<String> blockedMACList) throws Exception {
		// Pair i occupies positions 2i and 2i+1, and the loop only emits it while 2i+1 is at most
		// the list size.
		String body;
		// The list is always posted in full, so the page's entries are replaced by this body
		// rather than added to.
		body = "file=feat-firewall-macfilter&dir=admin%2F&access_type=&trustmode=2&mac=1";
		
		//this loop concatenates the list of devices on the full body
		for(int i=0; i < blockedMACList.size(); i++){

			// For a list [m, c, n, d], i = 0 adds mac0 = c,m and i = 1 adds mac1 = d,n (the value
			// at 2i+1, a comma, then the value at 2i); later values of i fail the index test and
			// add nothing.
			int maci = i*2;			
			int nami = maci+1;
			
			if((nami <= blockedMACList.size()) && (blockedMACList.size() != 0)){
				String thisMac = blockedMACList.get(nami);
				String thisIp = blockedMACList.get(maci);
				
				// Pair values are URL-encoded, so the comma goes out as %2C; an empty list posts
				// only the fixed fields.
				body += "&mac"+i+"="+URLEncoder.encode(thisMac+","+thisIp, "UTF-8");
				Log.d("BlockedMacs", body);
			}
		}
		//Send the concat body
		sendPost(routerUrl+MAC_FILTER_MODIFY, body);					
	}

	@Override
	public boolean unblockDeviceByMac(String mac) throws LoginExpiredException {
		try{

			// The MAC must have at least 12 characters after removing colons; AA:BB:CC:DD:EE:FF
			// becomes AABBCCDDEEFF and then AA.BB.CC.DD.EE.FF, and a shorter value throws and ends
			// as LoginExpiredException.
			String target = mac.replace(":", "");
			String replacedUnblockMac = target.substring(0,2)+"."+target.substring(2,4)
					+"."+target.substring(4,6)+"."+target.substring(6,8)
					+"."+target.substring(8,10)+"."+target.substring(10,12);

			String html = sendGet(routerUrl+MAC_FILTER_LIST).body();
			List<String> eachMac = HitronHfcWebParser.mapBlockedDevices(html);
			Iterator<String> it = eachMac.iterator();
			
			while (it.hasNext()) {
				// Both sides are upper-cased, so matching ignores letter case.
				String actualString = it.next().toUpperCase();

				// Removes the matching MAC together with the entry that follows it
				if(replacedUnblockMac.toUpperCase().equals(actualString)) {
					// Removes the match and then the next element of its pair, keeping the list in
					// pairs for sendBlockedMacs.
					it.remove();
					it.next();
					it.remove();
				}
			}
			// The remaining list is resent in full, even when no entry matched.
			sendBlockedMacs(eachMac);
			return true;
		} catch (Exception e){
			throw new LoginExpiredException(e);
		}
	}

	@Override
	public String getFirmwareVersion() throws LoginExpiredException {
		try {
			String html = sendGet(routerUrl + SYSTEM_INFO).body();			
			String firmware = HitronHfcWebParser.mapFirmwareFromSystemInfo(html);
			// Cached here because setNormalWifiPassword chooses its form from this value.
			firmwareVersion = firmware;
		    
			return firmwareVersion;
		} catch (Exception e) {
			Log.e("Router","Firmware" ,e);
			throw new LoginExpiredException(e);
		}
	}

	@Override
	public void restartRouter() throws LoginExpiredException {
		try{
			// Posting the Reboot save action is the whole request; a failure becomes
			// LoginExpiredException.
			String body = "dir=admin%2F&save=Reboot";
			String url = routerUrl + RESTART_ROUTER;
			sendPost(url, body);
		}
		catch(Exception e){
			throw new LoginExpiredException(e);
		}
	}

	public void changeNormalWifiSsidPasswordAtOnce(String newSsid, String newPassword)
			throws LoginExpiredException {
		// Neither combined SSID-and-password change is implemented, and both always throw.
		throw new UnsupportedOperationException();		
	}

	public void change5GWifiSsidPasswordAtOnce(String newSsid, String newPassword)
			throws LoginExpiredException {
		throw new UnsupportedOperationException();		
	}

	@Override
	public Set<String> getBlockedMacs() throws LoginExpiredException {
		try{
			String html = sendGet(routerUrl+MAC_FILTER_LIST).body();
			List<String> blockedDevices = HitronHfcWebParser.mapBlockedDevicesMacs(html);
			// The set removes duplicate MACs reported by the parser.
			return new HashSet<String>(blockedDevices);			
		}
		catch(Exception e){
			throw new LoginExpiredException(e);
		}
	}

	@Override
	public String publicIpAddress() throws LoginExpiredException {
		// No public IP is read from this router.
		return null;
	}

	@Override
	public boolean isVoiceProvisioned() throws LoginExpiredException {
		try{
			// Provisioning is read from the voice status page by the parser.
			String html = sendGet(routerUrl+VOICE).body();
			return HitronHfcWebParser.mapVoiceProvisioned(html);
		}
		catch(Exception e){
			throw new LoginExpiredException(e);
		}
	}

	@Override
	public boolean isTVProvisioned() throws LoginExpiredException {
		return false;
	}

	@Override
	public void changeWifiChannel(int channel) throws LoginExpiredException {
		try{
			String pageUrl = routerUrl + WIRELESS_MODIFY;			
			// The channel is appended to the form as given, without a range check.
			String body = "dir=admin%2F&file=wireless&w_channel="+channel;
			
			sendPost(pageUrl, body);
		}
		catch(Exception e){
			throw new LoginExpiredException(e);
		}
	}

	@Override
	public boolean hasWifiPlus() {
		return false;
	}

	@Override
	public String getModel() {
		// Fixed model name, returned without querying the router.
		return "HFC Hitron CGNV21";
	}

	@Override
	public String getBrasilWanMac() {
		// Always null.
		return null;
	}
}
