/*
 * Sends HTTP GET and POST requests through OkHttp 3 and reduces each reply to a Response holding
 * the status code, the body text and the Set-Cookie and Location headers. The constructor builds
 * one shared client with 20-second connect and read timeouts, no redirect following and the TLS
 * settings from relaxCertificateChecks, and the POST methods run on it through checkResponse. The
 * GET methods instead build a fresh client with their own timeouts and redirect policy, keep it in
 * the httpClient field for the length of the call and put the previous one back in a finally
 * block. Multipart and fixed-form bodies are turned into text by bodyToString only for logging.
 */
package com.lordalin.es.miwifi.router.clients;

import android.util.Log;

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

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

public class HttpClientImpl implements HttpClient {
    private static final String LOG_TAG = "AbstractWebAccess";
    private static final MediaType FORM_URL_ENCODED = MediaType.parse("application/x-www-form-urlencoded");
    /**
     * Only the GET methods replace this, and only until their call returns.
     */
    private OkHttpClient httpClient;

    private static final String CLIENT_ID_PROD = "<CLIENT_ID_PROD>";
    private static final String CLIENT_SECRET_PROD = "<CLIENT_SECRET_PROD>";
    private static final String CLIENT_ID_DEV = "<CLIENT_ID_DEV>";
    private static final String CLIENT_SECRET_DEV = "<CLIENT_SECRET_DEV>";

    public HttpClientImpl() {
        // A default client is made first only so its newBuilder() can supply base settings; it is
        // replaced by the configured client built below.
        httpClient = new OkHttpClient();
        OkHttpClient.Builder builder = httpClient.newBuilder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .followRedirects(false);
        httpClient = relaxCertificateChecks(builder);
    }

    @Override
    public Response sendPost(String url, String content, Map<String, String> requestHeader) throws Exception {
        Log.d("URL", url);
        Log.d("CONTENT", content);

        // The string is sent unchanged under the form-urlencoded type, so the caller must pass
        // already encoded text such as "a=1&b=x%20y".
        RequestBody formBody = RequestBody.create(FORM_URL_ENCODED, content);

        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .headers(Headers.of(requestHeader))
                .build();
        Log.d(LOG_TAG, request.toString());

        return checkResponse(request);
    }

    @Override
    public Response sendPost(String url, Map<String, String> content, Map<String, String> requestHeader) throws Exception {
        Log.d("URL", url);

        // Each map entry becomes one multipart/form-data part in the map's iteration order; an
        // empty map makes build() throw IllegalStateException, since OkHttp needs at least one
        // part.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> ctn : content.entrySet()) {
            builder.addFormDataPart(ctn.getKey(), ctn.getValue());
        }

        Request request = new Request.Builder()
                .url(url)
                .post(builder.build())
                .headers(Headers.of(requestHeader))
                .build();
        // The body is rendered to text only for the log; the request still sends its own body
        // object.
        Log.d("CONTENT", bodyToString(request));
        Log.d(LOG_TAG, request.toString());

        return checkResponse(request);
    }

    @Override
    public Response sendPostApix(String url, Map<String, String> requestHeader) throws Exception {
        Log.d("URL", url);

        // The form holds only fixed fields; nothing from the method's arguments goes into the
        // body.
        FormBody formBody = new FormBody.Builder()
                .add("redirect_uri", "https://redirect.example/auth-code")
                .add("grant_type", "authorization_code")
                .add("client_secret", CLIENT_SECRET_DEV)
                .add("client_id", CLIENT_ID_DEV)
                .build();

        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .headers(Headers.of(requestHeader))
                .build();
        Log.d("CONTENT", bodyToString(request));
        Log.d(LOG_TAG, request.toString());

        return checkResponse(request);
    }

    /**
     * Runs the request on the shared client and copies what callers need before the body is
     * closed: the full body text (an empty string when there is no body), the code, and one value
     * each for Set-Cookie and Location, stored as null when the reply lacks them. If execute
     * throws, response stays null, nothing is closed and the exception propagates; if reading the
     * body throws, finally still closes it.
     */
    private Response checkResponse(Request request) throws Exception {
        Response returnRepsonse = null;
        okhttp3.Response response = null;
        try {
            response = httpClient.newCall(request).execute();
            Log.d(LOG_TAG, response.toString());

            String body = response.body() != null ? response.body().string() : "";
            int code = response.code();
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Set-Cookie", response.header("Set-Cookie"));
            headers.put("Location", response.header("Location"));

            returnRepsonse = new Response(code, body, headers);

        } finally {
            if (response != null && response.body() != null) {
                response.body().close();
            }
        }
        return returnRepsonse;
    }

    @Override
    public Response sendGet(String url, Map<String, String> requestHeader) throws Exception {
        // Defaults match the constructor: 20-second timeouts and no redirect following.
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
        Response returnResponse = null;

        Request request = new Request.Builder()
                .url(url)
                .headers(Headers.of(requestHeader))
                .build();
        Log.d(LOG_TAG, request.toString());

        // Temporarily use a client with the requested timeout and redirect policy
        OkHttpClient oldClient = httpClient;
        // The client is built new for each call rather than copied from the shared one, so it
        // carries only these timeouts, the redirect flag and the relaxed TLS settings; for example
        // sendGet(url, h, 5) gets 5-second connect and read timeouts with redirects off.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .followRedirects(followRedirects);
        httpClient = relaxCertificateChecks(builder);

        okhttp3.Response response = null;
        try {
            // Until the finally block runs, the httpClient field refers to this temporary client,
            // so any other method that reads the field in that time uses these settings.
            response = httpClient.newCall(request).execute();

            String body = response.body() != null ? response.body().string() : "";
            int code = response.code();
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Set-Cookie", response.header("Set-Cookie"));
            headers.put("Location", response.header("Location"));

            returnResponse = new Response(code, body, headers);
            Log.d(LOG_TAG, response.toString());

        } finally {
            if (response != null && response.body() != null) {
                response.body().close();
            }
            // Restoring inside finally puts the previous client back even when execute or reading
            // the body throws.
            httpClient = oldClient;
        }
        return returnResponse;
    }

    /**
     * Serialises a request body to UTF-8 text by writing it into an okio Buffer; a multipart body
     * comes out with its boundary lines. newBuilder().build() makes a new Request that refers to
     * the same body object. Returns an empty string for a request without a body or when writing
     * fails with IOException.
     */
    private static String bodyToString(final Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            if (copy.body() != null) {
                copy.body().writeTo(buffer);
                return buffer.readUtf8();
            }
        } catch (final IOException e) {
            return "";
        }

        return "";
    }

    @Override
    public Response sendGetWithAuth(String url, String auth) throws Exception {
        Response returnResponse = null;

        Request request = new Request.Builder()
                .url(url)
                .addHeader("Authorization", auth)
                .build();
        Log.d(LOG_TAG, request.toString());

        OkHttpClient oldClient = httpClient;
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .followRedirects(false);
        httpClient = relaxCertificateChecks(builder);

        okhttp3.Response response = null;
        try {
            response = httpClient.newCall(request).execute();

            String body = response.body() != null ? response.body().string() : "";
            int code = response.code();
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Set-Cookie", response.header("Set-Cookie"));
            headers.put("Location", response.header("Location"));

            returnResponse = new Response(code, body, headers);
            Log.d(LOG_TAG, response.toString());

        } finally {
            if (response != null && response.body() != null) {
                response.body().close();
            }
            httpClient = oldClient;
        }
        return returnResponse;
    }

    // Relaxes hostname and certificate checks on the builder and builds the client
    private OkHttpClient relaxCertificateChecks(OkHttpClient.Builder builder) {
        // Builds the client from the builder after setting its hostname verifier and TLS socket
        // factory. The verifier accepts every hostname except one literal, and the trust manager's
        // checks throw CertificateException only when authType equals one literal, so every other
        // chain passes; getAcceptedIssuers returns an empty array.
        OkHttpClient setClient;

        builder.hostnameVerifier(new HostnameVerifier() {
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
            // OkHttp 3 takes the trust manager alongside the socket factory; index 0 is the
            // array's only entry.
            builder.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustAllCerts[0]);
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            // When the SSLContext cannot be created or initialised, the stack trace is printed and
            // the client is still built, using the builder's default socket factory.
            e.printStackTrace();
        }

        setClient = builder.build();

        return setClient;
    }
}
