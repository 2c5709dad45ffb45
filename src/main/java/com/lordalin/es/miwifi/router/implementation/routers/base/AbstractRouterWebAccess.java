package com.lordalin.es.miwifi.router.implementation.routers.base;

import android.util.Log;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.HttpClient;
import com.lordalin.es.miwifi.router.clients.HttpClientImpl;
import com.lordalin.es.miwifi.router.clients.Response;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.implementation.RouterWebAccess;
import com.lordalin.es.miwifi.router.models.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * Base for routers reached over their web interface. It holds the base URL, the password, one
 * header map shared by every request, and the text of the last request, which saveRequest records.
 */
public abstract class AbstractRouterWebAccess implements RouterWebAccess {

    /**
     * Uses the runtime class, so each subclass logs under its own simple name, not this base
     * class.
     */
    public final String LOG_TAG = this.getClass().getSimpleName();
    protected String routerUrl = null;
    protected String loginPassword;
    /**
     * Keeps gatewayIP exactly as passed in, which may already include a port. routerUrl is built
     * separately.
     */
    protected String ipMaybePort = null;
    public RouterIntegration uxIntegration;
    /**
     * Every sendGet and sendPost passes this same map. Headers put here apply to all later
     * requests from this instance until they are removed.
     */
    protected final Map<String, String> requestHeader = new HashMap<>();

    protected HttpClient httpClient;

    /**
     * The last request, response and exception, as captured by the subclass. saveRequest reads
     * them and does not clear them.
     */
    protected String stringRequest = null;
    protected String stringResponse = null;
    protected Exception exception = null;

    public static final String COOKIES_HEADER = "Set-Cookie";
    public static final String LOCATION_HEADER = "Location";

    /**
     * Constructor
     *
     * @param gatewayIP   ip maybe port of the gateway
     * @param password    password to access the gateway web
     * @param port        integer holding the port
     * @param isSSLrouter when router is on https
     * @param httpClient  Httpclient used to talk to the router
     * @param instance    router integration instance
     */
    public AbstractRouterWebAccess(final String gatewayIP, final String password, final Integer port, final boolean isSSLrouter,
                                   final HttpClient httpClient, RouterIntegration instance) {
        Log.i(LOG_TAG, "instance created");
        this.routerUrl = (isSSLrouter ? "https://" : "http://") + gatewayIP
                + (gatewayIP.lastIndexOf(':') > gatewayIP.lastIndexOf(']') ? "" : ":" + port) + "/";
        this.loginPassword = password;
        this.ipMaybePort = gatewayIP;
        this.uxIntegration = instance;
        this.httpClient = httpClient;
    }

    /**
     * Constructor deafaulting un port 80 and non SSL
     *
     * @param gatewayIP  ip maybe port of the gateway
     * @param password   password to access the gateway web
     * @param instance   router integration instance
     */
    public AbstractRouterWebAccess(final String gatewayIP, final String password, RouterIntegration instance) {
        // Port 80 is boxed to Integer. The call then goes through the constructor that creates a
        // new HttpClientImpl.
        this(gatewayIP, password, 80, false, instance);
    }

    /**
     * Constructor using the default http client
     *
     * @param gatewayIP  ip maybe port of the gateway
     * @param password   password to access the gateway web
     * @param port       integer holding the port
     * @param isSSLrouter when router is on https
     * @param instance   router integration instance
     */
    public AbstractRouterWebAccess(final String gatewayIP, final String password, final Integer port, final boolean isSSLrouter, RouterIntegration instance) {
        // Each instance gets its own HttpClientImpl; none is shared between instances.
        this(gatewayIP, password, port, isSSLrouter, new HttpClientImpl(), instance);
    }

    @Override
    public String getRouterUrl() {
        return routerUrl;
    }

    /**
     * This methid is in charge of do the post and to store the request info
     *
     * @param RouterPetitionUri uri to requests
     * @param postBody          the body of the petition
     * @return the response of the router
     * @throws Exception could be timeout or any exception coming from http client
     */
    protected Response sendPost(final String RouterPetitionUri, final String postBody) throws Exception {
        // Stored before sending, so if the send throws, stringRequest still describes the failed
        // attempt.
        stringRequest = RouterPetitionUri + "\n" + postBody; // for debug
        return this.httpClient.sendPost(RouterPetitionUri, postBody, requestHeader);
    }

    /**
     * Same as above but with a caller-chosen client. The shared requestHeader and the debug record
     * still apply.
     */
    protected Response sendPost(final String RouterPetitionUri, final String postBody, HttpClient httpClient) throws Exception {
        stringRequest = RouterPetitionUri + "\n" + postBody; // for debug
        return httpClient.sendPost(RouterPetitionUri, postBody, requestHeader);
    }


    /**
     * This is in charge of posting a map of parameters
     *
     * @param routerPetitionUri url to post to
     * @param parameters        params to send
     * @return the response of the request
     * @throws Exception could be timeout or any exception coming from http client
     */
    protected Response sendPost(final String routerPetitionUri, final Map<String, String> parameters) throws Exception {

        // Debug text is the URI line, then one "key/value" line per entry in the map's iteration
        // order. Example: {"a":"1"} gives "uri\na/1\n". Only the map itself is sent.
        StringBuilder sb = new StringBuilder();
        sb.append(routerPetitionUri);
        sb.append("\n");
        for (Map.Entry<String, String> entrys : parameters.entrySet()) {
            sb.append(entrys.getKey());
            sb.append("/");
            sb.append(entrys.getValue());
            sb.append("\n");
        }
        this.stringRequest = sb.toString(); // for debug

        return this.httpClient.sendPost(routerPetitionUri, parameters, requestHeader);
    }


    /***
     * This is a simple wrapper of a method wich is responsible to GET by other methods
     *
     * @param routerPetitionUri url
     * @return plain response (if any)
     * @throws Exception could be timeout or any exception coming from http client
     */
    public Response sendGet(final String routerPetitionUri) throws Exception {
        this.stringRequest = routerPetitionUri;
        // Redirects are not followed by this overload.
        return this.httpClient.sendGet(routerPetitionUri, requestHeader, false);
    }


    /**
     * This is a simple wrapper of a method wich is responsible by other methods
     *
     * @param routerPetitionUri url to accessk
     * @param timeoutInSeconds  timeout
     * @return units information with response
     * @throws Exception could be timeout or any exception coming from http client
     */
    protected Response sendGet(final String routerPetitionUri, final int timeoutInSeconds) throws Exception {
        this.stringRequest = routerPetitionUri;  // for debug
        return this.httpClient.sendGet(routerPetitionUri, requestHeader, timeoutInSeconds, false);
    }


    /**
     * This is a simple wrapper of a method wich is responsible to GET by other methods wuth the redirect check
     *
     * @param routerPetitionUri     url
     * @param needRedirectFollowing True if need to follow redirect
     * @return units information with response
     * @throws Exception could be timeout or any exception coming from http client
     */
    protected Response sendGet(final String routerPetitionUri, boolean needRedirectFollowing) throws Exception {
        this.stringRequest = routerPetitionUri; // for debug
        return this.httpClient.sendGet(routerPetitionUri, requestHeader, needRedirectFollowing);
    }


    /**
     * This is a simple wrapper of a method wich is responsible to GET by other methods
     *
     * @param routerPetitionUri     the url to request
     * @param timeoutInSeconds      specific timeout
     * @param needRedirectFollowing True if need to follow redirect
     * @return units information with response
     * @throws Exception could be timeout or any exception coming from http client
     */
    protected Response sendGet(final String routerPetitionUri, final int timeoutInSeconds, boolean needRedirectFollowing) throws Exception {
        this.stringRequest = routerPetitionUri; // for debug
        return this.httpClient.sendGet(routerPetitionUri, requestHeader, timeoutInSeconds, needRedirectFollowing);
    }


    /**
     * This is the method wich is responsable of saving the info of request
     *
     * @param type tyupe of request
     */
    protected void saveRequest(Request.RequestType type) {
        // Requests are keyed by type, so saving the same type again replaces the earlier entry.
        Request request = new Request(type, stringRequest, stringResponse, exception);
        uxIntegration.getRequests().put(request.getType(), request);
    }


    /***
     *
     * This is the method which is in charge of concatenating the request and response
     *
     * @param postData  VALOR PASADO
     * @param response RESPUESTA DEL ROUTER
     * @return the request and response framed for the log
     */
    protected String concatenateRequest(String postData, String response) {
        // Plain string concatenation, so a null postData or response appears as "null".
        String strResponse = "";

        strResponse += "**************************************************************" + "\n";
        strResponse += "Request:" + "\n";
        strResponse += postData + "\n";
        strResponse += "Response:" + "\n";
        strResponse += response + "\n";
        strResponse += "**************************************************************" + "\n";

        return strResponse;
    }


    /**
     * Defaults below report full capability; NoRouterWebAccess answers false for both of these.
     */
    @Override
    public boolean canBlockMac() {
        return true;
    }

    @Override
    public boolean canManageWifiGuest() {
        return true;
    }

    @Override
    public boolean isCliRouter() {
        return false;
    }

    /**
     * Web-based access has no SSH session, so opening and closing do nothing here.
     */
    @Override
    public void openSshSession() throws Exception {

    }

    @Override
    public void closeSshSession() throws Exception {

    }

    @Override
    public void setWifiGuestSecurityNotOpen(String newValue) throws LoginExpiredException {

    }

    /**
     * Null means no fiber power reading is available.
     */
    @Override
    public String getReadableFiberPower() throws LoginExpiredException {
        return null;
    }

    @Override
    public String registeredPhoneNumber() throws LoginExpiredException {
        // Same "UNDEFINED" marker that NoRouterWebAccess returns.
        return "UNDEFINED";
    }

    @Override
    public boolean hasWifiPlus() {
        return true;
    }

}
