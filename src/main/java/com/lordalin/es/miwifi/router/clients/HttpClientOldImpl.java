/*
 * Implements the same HttpClient contract on the older com.squareup.okhttp API, where the client
 * is mutable and configured through setters instead of a builder. One client is created in the
 * constructor with 20-second timeouts, no redirects and relaxed hostname and certificate checks,
 * and every request runs on it. The GET path changes that shared client's timeouts and redirect
 * flag for the call and sets them back in a finally block. Replies are reduced to a Response with
 * the code, body text and the Set-Cookie and Location headers, while sendPostApix and
 * sendGetWithAuth send nothing and return null.
 */
package com.lordalin.es.miwifi.router.clients;

import android.util.Log;

import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okio.Buffer;

public class HttpClientOldImpl implements HttpClient {
    private static final String LOG_TAG = "AbstractWebAccess";
    private static final MediaType FORM_URL_ENCODED = MediaType.parse("application/x-www-form-urlencoded");
    private OkHttpClient httpClient;

    public HttpClientOldImpl() {
        httpClient = new OkHttpClient();
        httpClient.setConnectTimeout(20, TimeUnit.SECONDS);
        httpClient.setReadTimeout(20, TimeUnit.SECONDS);
        httpClient.setFollowRedirects(false);
        // If SSL setup fails, relaxCertificateChecks returns null and that null becomes the
        // client.
        httpClient = relaxCertificateChecks(httpClient);
    }

    @Override
    public Response sendPost(String url, String content, Map<String, String> requestHeader) throws Exception {
        Response returnRepsonse;
        Log.d("URL", url);
        Log.d("CONTENT", content);

        // The content string is sent unchanged, so the caller must pass text that is already
        // form-encoded.
        RequestBody formBody = RequestBody.create(FORM_URL_ENCODED, content);

        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .headers(Headers.of(requestHeader))
                .build();
        Log.d(LOG_TAG, request.toString());

        // Body text, code and the two headers are copied out before finally closes the body; if
        // execute throws, response stays null and the exception propagates with nothing to close.
        com.squareup.okhttp.Response response = null;
        try {
            response = httpClient.newCall(request).execute();
            Log.d(LOG_TAG, response.toString());
            String body = response.body().string();
            int code = response.code();
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Set-Cookie", response.header("Set-Cookie"));
            headers.put("Location", response.header("Location"));
            returnRepsonse = new Response(code, body, headers);

        } finally {
            if (response != null)
                response.body().close();
        }
        return returnRepsonse;
    }

    @Override
    public Response sendPost(String url, Map<String, String> content, Map<String, String> requestHeader) throws Exception {
        Response returnRepsonse;
        Log.d("URL", url);

        // MultipartBuilder.FORM gives a multipart/form-data body with one part per map entry,
        // added in the map's iteration order.
        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
        for (Map.Entry<String, String> ctn :
                content.entrySet()) {
            builder.addFormDataPart(ctn.getKey(), ctn.getValue());
        }

        Request request = new Request.Builder()
                .url(url)
                .post(builder.build())
                .headers(Headers.of(requestHeader))
                .build();
        // The body is rendered to text for logging only; the request sends its own body object.
        Log.d("CONTENT", bodyToString(request));
        Log.d(LOG_TAG, request.toString());

        com.squareup.okhttp.Response response = null;
        try {
            response = httpClient.newCall(request).execute();
            int code = response.code();
            String body = response.body().string();
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Set-Cookie", response.header("Set-Cookie"));
            headers.put("Location", response.header("Location"));
            returnRepsonse = new Response(code, body, headers);

            Log.d(LOG_TAG, response.toString());

        } finally {
            if (response != null)
                response.body().close();
        }
        return returnRepsonse;
    }

    @Override
    public Response sendPostApix(String url, Map<String, String> requestHeader) throws Exception {
        // Returns null without sending any request, so callers must handle a null Response.
        return null;
    }

    @Override
    public Response sendGet(String url, Map<String, String> requestHeader) throws Exception {
        // Defaults: 20-second timeouts and no redirect following, as set in the constructor.
        return sendGet(url, requestHeader, 20, false);
    }

    @Override
    public Response sendGet(String url, Map<String, String> requestHeader, int timeout) throws Exception {
        return sendGet(url, requestHeader, timeout, false);
    }

    @Override
    public Response sendGet(String url, Map<String, String> requestHeader, boolean followRedirects) throws Exception {
        return sendGet(url, requestHeader, 20, followRedirects);
    }

    @Override
    public Response sendGet(String url, Map<String, String> requestHeader, int timeout, boolean followRedirects) throws Exception {
        Response returnResponse;

        Request request = new Request.Builder()
                .url(url)
                .headers(Headers.of(requestHeader))
                .build();
        Log.d(LOG_TAG, request.toString());

        // The client is shared and mutable, so its current redirect flag and connect timeout are
        // saved before this call overwrites them.
        boolean oldFollowRedirect = httpClient.getFollowRedirects();
        httpClient.setFollowRedirects(followRedirects);
        // getConnectTimeout reports milliseconds; with the constructor's settings this is 20000.
        int oldTimeout = httpClient.getConnectTimeout();

        com.squareup.okhttp.Response response = null;
        try {
            // Setting the timeouts inside try means the finally block restores them even if
            // execute fails; for sendGet(url, h, 5) both are 5 seconds for this call only.
            httpClient.setConnectTimeout(timeout, TimeUnit.SECONDS);
            httpClient.setReadTimeout(timeout, TimeUnit.SECONDS);
            response = httpClient.newCall(request).execute();
            String body = response.body().string();
            int code = response.code();
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Set-Cookie", response.header("Set-Cookie"));
            headers.put("Location", response.header("Location"));
            returnResponse = new Response(code, body, headers);

            Log.d(LOG_TAG, response.toString());

        } finally {
            if (response != null)
                response.body().close();
            // Restore the previous timeouts (kept in milliseconds) and redirect policy
            httpClient.setConnectTimeout(oldTimeout, TimeUnit.MILLISECONDS);
            // The read timeout is also restored from the saved connect timeout; with the
            // constructor's settings both come back as 20000 ms.
            httpClient.setReadTimeout(oldTimeout, TimeUnit.MILLISECONDS);
            httpClient.setFollowRedirects(oldFollowRedirect);
        }
        return returnResponse;
    }

    /**
     * Writes the request body into an okio Buffer and returns it as UTF-8 text, or an empty string
     * on IOException; it is only called with the multipart POST request, which always has a body.
     */
    private static String bodyToString(final Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "";
        }
    }

    @Override
    public Response sendGetWithAuth(String url, String auth) throws Exception {
        // Returns null without sending any request.
        return null;
    }

    // Relaxes hostname and certificate checks on the client
    private OkHttpClient relaxCertificateChecks(OkHttpClient setClient) {
        // The verifier accepts every hostname except one literal; the trust manager below throws
        // CertificateException only when authType equals one literal and accepts every other
        // chain.
        setClient.setHostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return !"illnottrustyou".equals(hostname);
            }
        });

        final TrustManager[] trustAllCerts = new TrustManager[] {
                new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                        if ("nope".equals(authType)) {
                            throw new CertificateException();
                        }
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                        if ("nope".equals(authType)) {
                            throw new CertificateException();
                        }
                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return new X509Certificate[] {};
                    }
                }
        };

        try {
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllCerts, new SecureRandom());
            setClient = setClient.setSslSocketFactory(sslContext.getSocketFactory());
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
            // On failure the caller gets null instead of a client, which the constructor stores as
            // the shared client.
            return null;
        }

        return setClient;
    }
}
