/*
 * Records the outcome of one router operation: its RequestType, the text sent, the text received
 * and, on failure, the exception. All instance fields are final, and success is judged only by
 * whether an exception was kept.
 */
package com.lordalin.es.miwifi.router.models;

public class Request {

	public static String PING_REQUEST = "Request through pings";
	private final RequestType type;
	private final String request;
	private final String response;
	private final Exception exception;


	/**
	 * Always produces a successful Request, because the exception is fixed to null.
	 */
	public Request(final RequestType type, final String request, final String response) {
		this.type = type;
		this.request = request;
		this.response = response;
		this.exception = null;
	}

	public Request(final RequestType type, final String request, final String response, final Exception exception) {
		this.type = type;
		this.request = request;
		this.response = response;
		this.exception = exception;
	}

	/**
	 * True whenever the exception is null, including a four-argument construction that passes
	 * null.
	 */
	public boolean isSuccess() {
		return exception == null;
	}

	public Exception getException() {
		return exception;
	}

	public String getRequest() {
		return request;
	}

	public String getResponse() {
		return response;
	}

	public RequestType getType() {
		return type;
	}

	/**
	 * Names the router operation a Request belongs to.
	 */
	public enum RequestType {
		LOGIN,
		LOGUT,
		RESTART_ROUTER,
		FIRMWARE_VERSION,
		GET_MODEL,
		SET_NORMAL_WIFI_SSID,
		SET_NORMAL_WIFI_PASSWORD,
		GET_NETWORK_DEVICES_FROM_MAP,
		GET_AUTHENTICATED_WIRELESS_STATIONS,
		GET_BOTH_BASE_WIFI_CONFIGURATION,
		IS_INTERNET_ON,
		IS_FIBER_ON,
		IS_CABLE_ON,
		IS_TV_ON,
		IS_TV_PROVISIONED,
		IS_TELEPHONE_ON,
		IS_TELEPHONE_PROVISIONED,
		GET_NORMAL_WIFI_CHANNEL,
		CHANGE_WIFI_CHANNEL,
		BLOCK_DEVICE_BY_MAC,
		UNBLOCK_DEVICE_BY_MAC,
		GET_BLOCKED_MACS,
		SET_NORMAL_WIFI_GUEST_ENABLED,
		SET_NORMAL_WIFI_GUEST_SSID,
		SET_NORMAL_WIFI_GUEST_PASSWORD,
		SET_5G_WIFI_SSID,
		SET_5F_WIFI_PASSWORD,
		GET_WIFI_PLUS_CHANNEL,
		GET_AUTHENTICATED_WIRELESS_STATIONS_5G,
		SET_5G_WIFI_GUEST_ENABLED,
		SET_5G_WIFI_GUEST_SSID,
		SET_5G_WIFI_GUEST_PASSWORD,
		REGISTERED_PHONE_NUMBER
	}
}
