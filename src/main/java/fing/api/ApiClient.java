/*
 * Sends requests to a remote network-service API over OkHttp and turns its enveloped, encoded
 * answers into model objects. Each public method picks an endpoint and passes an anonymous
 * UrlCustomizer (query parameters on a plain GET) or MultipartCustomizer (form parts on a POST) to
 * fetch or fetchMultipart. Those reach request or requestMultipart, which first add ci, ct and uai
 * from the mutable fields set through the setters, then run the call synchronously, buffer the
 * whole body and hand it to a StreamParser. The shared parser unwrapResponse turns non-OK envelope
 * statuses into ApiException variants before the payload reaches the parsers and ResponseMapper.
 * Only attachProfile declares ApiException; the other public methods rethrow it undeclared through
 * sneakyThrow.
 */
package fing.api;

import android.os.Build;
import android.text.TextUtils;

import com.overlook.android.fing.engine.model.net.NetworkInfo;

import fing.api.ResponseEnvelope.ResponseCodec;
import fing.api.ResponseEnvelope.ResponseStatus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ApiClient {
    /**
     * Parser used by both fetch and fetchMultipart, so every call made through them rejects non-OK
     * envelopes before any payload parsing starts.
     */
    private static final StreamParser<InputStream> responseParser = new StreamParser<InputStream>() {
        @Override
        public InputStream parse(InputStream in) throws ApiException, IOException {
            return unwrapResponse(in);
        }
    };
    /**
     * Returns the payload as UTF-8 text through parseStringResponse, which maps statuses
     * differently from unwrapResponse: NOTFOUND with a message becomes an apiError that carries
     * that message.
     */
    private static final StreamParser<String> stringResponseParser = new StreamParser<String>() {
        @Override
        public String parse(InputStream in) throws ApiException, IOException {
            return parseStringResponse(in);
        }
    };

    /**
     * Built once in the constructor and reused by every call, so timeouts and configurer settings
     * apply to all endpoints.
     */
    private final OkHttpClient httpClient;
    private final String clientVersion;
    /**
     * Optional identifiers added to every request; TextUtils.isEmpty treats null and "" alike, so
     * either value leaves the parameter out. Changes take effect from the next request built.
     */
    private String userAgentId;
    private String clientId;
    private String clientTag;

    /**
     * Converts the fully buffered response bytes into a result; an ApiException it throws passes
     * through request unchanged, while other failures are wrapped.
     */
    private interface StreamParser<T> {
        T parse(InputStream stream) throws ApiException, IOException;
    }

    /**
     * Adds endpoint-specific form parts after the common ci/ct/uai parts; it may throw IOException
     * because addProfileParts encodes a payload.
     */
    private interface MultipartCustomizer {
        void customize(MultipartBody.Builder builder) throws IOException;
    }

    /**
     * Adds endpoint-specific query parameters after ci/ct/uai; request accepts null here and then
     * adds nothing more.
     */
    private interface UrlCustomizer {
        void customize(HttpUrl.Builder url);
    }


    public ApiClient(String clientVersion) {
        this(clientVersion, null);
    }

    /**
     * The 30-second connect, write and read timeouts are set before the configurer runs, so a
     * configurer can override them; the client is built only afterwards, so its changes are
     * included.
     */
    public ApiClient(String clientVersion, HttpClientFactory.HttpClientConfigurer clientConfigurer) {
        OkHttpClient.Builder builder = HttpClientFactory.create()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        if (clientConfigurer != null) {
            clientConfigurer.configure(builder);
        }
        this.clientVersion = clientVersion;
        this.httpClient = builder.build();
    }

    /**
     * Reads the status envelope from the stream; on OK the same stream goes with the envelope to
     * PayloadCodec.decode. AUTHFAIL, ACCOUNTEXPIRED and NETLIMITHIT carry the envelope message as
     * detail, while any other status carries the status text instead.
     */
    private static InputStream unwrapResponse(InputStream response) throws ApiException, IOException {
        ResponseEnvelope envelope = ResponseEnvelope.parse(response);
        if (envelope.getStatus() != ResponseStatus.OK) {
            if (envelope.getStatus() == ResponseStatus.AUTHFAIL) {
                throw ApiException.authError("Auth error", envelope.getMessage());
            } else if (envelope.getStatus() == ResponseStatus.ACCOUNTEXPIRED) {
                throw ApiException.accountExpired("Account expired", envelope.getMessage());
            } else if (envelope.getStatus() == ResponseStatus.NETLIMITHIT) {
                throw ApiException.networkLimitReached("Network limit reached", envelope.getMessage());
            } else {
                throw ApiException.apiError("Api error", String.valueOf(envelope.getStatus()));
            }
        }
        return PayloadCodec.decode(envelope, response);
    }

    /**
     * GET request whose response is unwrapped and decoded by responseParser.
     */
    private InputStream fetch(String url, UrlCustomizer customizer) throws ApiException {
        return request(url, customizer, responseParser);
    }

    /**
     * Multipart POST whose response is unwrapped and decoded by responseParser.
     */
    private InputStream fetchMultipart(String url, MultipartCustomizer customizer) throws ApiException {
        return requestMultipart(url, customizer, responseParser);
    }

    /**
     * Parses the URL, appends the common identifiers and then the customizer's parameters,
     * executes the call, buffers the body and parses it. Callers only ever see ApiException,
     * either passed through or wrapping the cause.
     */
    private <T> T request(String urlStr, UrlCustomizer customizer, StreamParser<T> parser) throws ApiException {
        try {
            HttpUrl url = HttpUrl.parse(urlStr);
            // HttpUrl.parse returns null for a malformed URL instead of throwing, so it is checked
            // here; the ApiException thrown leaves through the ApiException catch unwrapped.
            if (url == null) {
                throw new ApiException("Invalid endpoint: " + urlStr);
            }
            HttpUrl.Builder urlBuilder = url.newBuilder();
            if (!TextUtils.isEmpty(clientId)) {
                urlBuilder.addQueryParameter("ci", clientId);
            }
            if (!TextUtils.isEmpty(clientTag)) {
                urlBuilder.addQueryParameter("ct", clientTag);
            }
            if (!TextUtils.isEmpty(userAgentId)) {
                urlBuilder.addQueryParameter("uai", userAgentId);
            }

            if (customizer != null) {
                customizer.customize(urlBuilder);
            }
            Request.Builder builder = new Request.Builder()
                    .url(urlBuilder.build());
            Request request = builder.build();

            // execute blocks the calling thread until the response arrives or a 30-second timeout
            // (unless reconfigured) fails with an IOException.
            Response response = httpClient.newCall(request).execute();
            // Non-2xx codes close the response to release the connection; code and message stay
            // readable after close. The IOException is wrapped by the catch below.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("HTTP response invalid (code=" + response.code() + ",message=" + response.message() + ")");
            }
            byte[] cache;
            // try-with-resources closes the body once it has been read fully into memory, so
            // parsing runs on a byte array after the connection is released and the whole answer
            // must fit in memory.
            try (ResponseBody body = response.body()) {
                if (body == null) {
                    throw new IOException("HTTP response body is empty!");
                }
                cache = body.bytes();
            }

            return parser.parse(new ByteArrayInputStream(cache));
        } catch (IOException e) {
            throw new ApiException(e);
        } catch (ApiException e) {
            throw e;
        } catch (Throwable e) {
            throw new ApiException(e);
        }
    }

    /**
     * Same flow as request, but the common identifiers become form parts of a multipart/form-data
     * POST. The customizer is called without a null check, so it must be non-null.
     */
    private <T> T requestMultipart(String url, MultipartCustomizer customizer, StreamParser<T> parser) throws ApiException {
        try {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            if (!TextUtils.isEmpty(clientId)) {
                builder.addFormDataPart("ci", clientId);
            }
            if (!TextUtils.isEmpty(clientTag)) {
                builder.addFormDataPart("ct", clientTag);
            }
            if (!TextUtils.isEmpty(userAgentId)) {
                builder.addFormDataPart("uai", userAgentId);
            }

            customizer.customize(builder);
            // A malformed url string makes Request.Builder.url throw IllegalArgumentException,
            // which the Throwable catch wraps into an ApiException.
            Request request = new Request.Builder()
                    .url(url)
                    .post(builder.build())
                    .build();

            Response response = httpClient.newCall(request).execute();
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("HTTP response invalid (code=" + response.code() + ",message=" + response.message() + ")");
            }
            byte[] cache;
            try (ResponseBody body = response.body()) {
                if (body == null) {
                    throw new IOException("HTTP response body is empty!");
                }
                cache = body.bytes();
            }

            return parser.parse(new ByteArrayInputStream(cache));
        } catch (IOException e) {
            throw new ApiException(e);
        } catch (ApiException e) {
            throw e;
        } catch (Throwable e) {
            throw new ApiException(e);
        }
    }

    /**
     * Asks for an LZ4-encoded answer through aenc and names the session through s.
     */
    private static void addSessionQueryParams(SessionInfo session, HttpUrl.Builder builder) {
        builder.addQueryParameter("aenc", ResponseCodec.CODEC_LZ4.toString());
        builder.addQueryParameter("s", session.getSessionId());
    }

    private static void addSessionFormParts(SessionInfo session, MultipartBody.Builder builder) {
        builder.addFormDataPart("aenc", ResponseCodec.CODEC_LZ4.toString());
        builder.addFormDataPart("s", session.getSessionId());
    }

    /**
     * Part order is aenc, r, s, then the file. Example: sequence 7 and file base "abc" give r="7"
     * and a file part f named "abc.fingnet" that holds the raw bytes.
     */
    private static void addUploadParts(SessionInfo session, byte[] data, MultipartBody.Builder builder) {
        builder.addFormDataPart("aenc", ResponseCodec.CODEC_LZ4.toString());
        builder.addFormDataPart("r", Long.toString(session.getSequence()));
        builder.addFormDataPart("s", session.getSessionId());
        RequestBody body = RequestBodies.create(RequestBodies.MEDIA_TYPE, data);
        builder.addFormDataPart("f", session.getFileBase() + ".fingnet", body);
    }

    /**
     * The profile is mapped by ResponseMapper and encoded by PayloadCodec into a file part f named
     * "request"; an encoding IOException surfaces through the customizer.
     */
    private static void addProfileParts(ProfileData profile, MultipartBody.Builder builder) throws IOException {
        builder.addFormDataPart("aenc", ResponseCodec.CODEC_LZ4.toString());
        builder.addFormDataPart("f", "request", PayloadCodec.encode(ResponseMapper.map(profile)));
    }

    /**
     * Takes a snapshot of the serialized bytes with toByteArray, then sends them as file part f
     * whose filename is the session id. kcid and klid are added only when non-empty.
     */
    private static void addIdentifyParts(ByteArrayOutputStream body, SessionInfo session, String kcid, String klid, MultipartBody.Builder builder) {
        RequestBody requestBody = RequestBodies.create(RequestBodies.MEDIA_TYPE, body.toByteArray());
        builder.addFormDataPart("aenc", ResponseCodec.CODEC_LZ4.toString());
        builder.addFormDataPart("s", session.getSessionId());
        builder.addFormDataPart("f", session.getSessionId(), requestBody);
        if (!TextUtils.isEmpty(kcid)) {
            builder.addFormDataPart("kcid", kcid);
        }
        if (!TextUtils.isEmpty(klid)) {
            builder.addFormDataPart("klid", klid);
        }
    }

    /**
     * cp joins the platform codename and release, e.g. "Android REL 13" on a release build. cn,
     * cy, cp, cv, klid and u are always added; kun, kue and kwht only when their key is non-empty.
     */
    private void addAttachParams(String appId, String klId, String licId, String infraKey, String euKey, String tnlKey, HttpUrl.Builder url) {
        url.addQueryParameter("cn", appId);
        url.addQueryParameter("cy", "MOBILE");
        url.addQueryParameter("cp", "Android " + Build.VERSION.CODENAME + " " + Build.VERSION.RELEASE);
        url.addQueryParameter("cv", clientVersion);
        url.addQueryParameter("klid", klId);
        url.addQueryParameter("u", licId);
        if (!TextUtils.isEmpty(infraKey)) {
            url.addQueryParameter("kun", infraKey);
        }
        if (!TextUtils.isEmpty(euKey)) {
            url.addQueryParameter("kue", euKey);
        }
        if (!TextUtils.isEmpty(tnlKey)) {
            url.addQueryParameter("kwht", tnlKey);
        }
    }

    /**
     * Positional arguments fix the mapping: verifyLicense passes (id, tnlKey, infraKey, euKey), so
     * klid=id, kwht=tnlKey, kai=infraKey and kut=euKey, each optional key being skipped when
     * empty.
     */
    private static void addKitParams(String licenseId, String kwht, String kai, String kut, HttpUrl.Builder url) {
        url.addQueryParameter("aenc", ResponseCodec.CODEC_LZ4.toString());
        url.addQueryParameter("cy", "MOBILE");
        url.addQueryParameter("klid", licenseId);
        if (!TextUtils.isEmpty(kwht)) {
            url.addQueryParameter("kwht", kwht);
        }
        if (!TextUtils.isEmpty(kai)) {
            url.addQueryParameter("kai", kai);
        }
        if (!TextUtils.isEmpty(kut)) {
            url.addQueryParameter("kut", kut);
        }
    }

    /**
     * Used by getProfileById with the id as cn; country and language codes come from DeviceInfo. A
     * token "xyz" is sent as cnt="fcm:xyz", and an empty token omits cnt.
     */
    private void addCommonParams(String name, String fcmToken, HttpUrl.Builder url) {
        url.addQueryParameter("cy", "MOBILE");
        url.addQueryParameter("cp", "Android " + Build.VERSION.CODENAME + " " + Build.VERSION.RELEASE);
        url.addQueryParameter("cv", clientVersion);
        url.addQueryParameter("cn", name);
        url.addQueryParameter("ulcc", DeviceInfo.countryCode());
        url.addQueryParameter("ullc", DeviceInfo.languageCode());
        if (!TextUtils.isEmpty(fcmToken)) {
            url.addQueryParameter("cnt", "fcm:" + fcmToken);
        }
    }

    /**
     * Used by getNetworks, which sends no session, so only the encoding request is added to the
     * common identifiers.
     */
    private static void addEncodingParam(HttpUrl.Builder builder) {
        builder.addQueryParameter("aenc", ResponseCodec.CODEC_LZ4.toString());
    }

    /**
     * NOTFOUND with a null message falls through to the generic "error: " branch. On OK the rest
     * of the stream is read as UTF-8 text without going through PayloadCodec.decode.
     */
    private static String parseStringResponse(InputStream in) throws ApiException, IOException {
        ResponseEnvelope envelope = ResponseEnvelope.parse(in);
        if (envelope.getStatus() != ResponseStatus.OK) {
            if (envelope.getStatus() == ResponseStatus.NOTFOUND && envelope.getMessage() != null) {
                throw ApiException.apiError("Server-coded error (" + envelope.getMessage() + ")", envelope.getMessage());
            } else if (envelope.getStatus() == ResponseStatus.AUTHFAIL) {
                throw ApiException.authError("auth error", envelope.getMessage());
            } else {
                throw new ApiException("error: " + envelope.getStatus());
            }
        }
        String str = new String(StreamReader.readAll(in), "UTF-8");
        return str;
    }

    /**
     * Same parameters as addCommonParams with u and p added first; here cn is the app id.
     */
    private void addProfileQueryParams(String appTag, String cloudToken, String appId, String fcmToken, HttpUrl.Builder url) {
        url.addQueryParameter("u", appTag);
        url.addQueryParameter("p", cloudToken);
        url.addQueryParameter("cy", "MOBILE");
        url.addQueryParameter("cp", "Android " + Build.VERSION.CODENAME + " " + Build.VERSION.RELEASE);
        url.addQueryParameter("cv", clientVersion);
        url.addQueryParameter("cn", appId);
        url.addQueryParameter("ulcc", DeviceInfo.countryCode());
        url.addQueryParameter("ullc", DeviceInfo.languageCode());
        if (!TextUtils.isEmpty(fcmToken)) {
            url.addQueryParameter("cnt", "fcm:" + fcmToken);
        }
    }

    /**
     * The endpoint depends on klid being non-null, not non-empty: klid "" still selects the kit
     * endpoint, but addIdentifyParts then omits the klid part. The network info is serialized
     * before any request, so a serializer failure aborts before network traffic.
     */
    public NetworkInfo identifyNetwork(final SessionInfo session, final NetworkInfo info, final NetworkSerializer serializer, final String kcid, final String klid) {
        String endpoint = null != klid ? "https://sdkapi.netservice.example/1/kitIdentifyNetwork" : "https://api.netservice.example/1/identifyNetwork";
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            serializer.serialize(info, out);
            NetworkInfo result = serializer.deserialize(fetchMultipart(endpoint, new MultipartCustomizer() {
                @Override
                public void customize(MultipartBody.Builder builder) {
                    addIdentifyParts(out, session, kcid, klid, builder);
                }
            }));
            return result;
        } catch (IOException e) {
            // sneakyThrow lets the checked ApiException escape a method that does not declare it;
            // writing throw in front of the call tells the compiler this branch ends.
            throw sneakyThrow(new ApiException(e));
        } catch (ApiException e) {
            throw sneakyThrow(e);
        } catch (Throwable e) {
            throw sneakyThrow(new ApiException(e));
        }
    }

    /**
     * The result is decoded by the given serializer rather than by ResponseMapper.
     */
    public NetworkInfo getNetwork(final SessionInfo session, NetworkSerializer serializer, AtomicBoolean cancelled) {
        String endpoint = "https://api.netservice.example/1/getNetwork";
        try {
            InputStream in = fetch(endpoint, new UrlCustomizer() {
                @Override
                public void customize(HttpUrl.Builder url) {
                    addSessionQueryParams(session, url);
                }
            });
            // cancelled is cleared only after a successful fetch; when the request fails, the flag
            // keeps its previous value.
            cancelled.set(false);
            return serializer.deserialize(in);
        } catch (IOException e) {
            throw sneakyThrow(new ApiException(e));
        } catch (ApiException e) {
            throw sneakyThrow(e);
        } catch (Throwable e) {
            throw sneakyThrow(new ApiException(e));
        }
    }

    /**
     * Sends the license id and optional keys to the kit endpoint; the answer passes through
     * LicenseParser and then ResponseMapper.
     */
    public LicenseInfo verifyLicense(String id, String euKey, String infraKey, String tnlKey) {
        String endpoint = "https://sdkapi.netservice.example/1/kitVerifyLicense";
        try {
            InputStream in = fetch(endpoint, new UrlCustomizer() {
                @Override
                public void customize(HttpUrl.Builder url) {
                    addKitParams(id, tnlKey, infraKey, euKey, url);
                }
            });
            LicenseInfo result = ResponseMapper.map(LicenseParser.parse(in));
            return result;
        } catch (IOException e) {
            throw sneakyThrow(new ApiException(e));
        } catch (ApiException e) {
            throw sneakyThrow(e);
        } catch (Throwable e) {
            throw sneakyThrow(new ApiException(e));
        }
    }

    /**
     * Reads the whole file into memory in 1024-byte chunks before the request, because the upload
     * part needs a byte array; the array is final so the anonymous customizer can capture it.
     */
    public NetworkList putNetwork(final SessionInfo session, File file) {
        String endpoint = "https://api.netservice.example/1/putNetwork";
        try {
            byte[] buf = new byte[1024];
            FileInputStream inf = new FileInputStream(file);
            ByteArrayOutputStream ouf = new ByteArrayOutputStream();
            int n;
            while (-1 != (n = inf.read(buf, 0, 1024))) ouf.write(buf, 0, n);
            inf.close();

            final byte[] data = ouf.toByteArray();
            InputStream response = fetchMultipart(endpoint, new MultipartCustomizer() {
                @Override
                public void customize(MultipartBody.Builder builder) {
                    addUploadParts(session, data, builder);
                }
            });
            NetworkList result = ResponseMapper.map(NetworkListParser.parse(response));
            return result;
        } catch (IOException e) {
            throw sneakyThrow(new ApiException(e));
        } catch (ApiException e) {
            throw sneakyThrow(e);
        } catch (Throwable e) {
            throw sneakyThrow(new ApiException(e));
        }
    }

    /**
     * Posts the session as form parts and returns the network list parsed from the answer;
     * cancelled is cleared only after the fetch succeeds.
     */
    public NetworkList removeNetwork(final SessionInfo session, AtomicBoolean cancelled) {
        String endpoint = "https://api.netservice.example/1/removeNetwork";
        try {
            InputStream in = fetchMultipart(endpoint, new MultipartCustomizer() {
                @Override
                public void customize(MultipartBody.Builder builder) {
                    addSessionFormParts(session, builder);
                }
            });
            cancelled.set(false);
            return ResponseMapper.map(NetworkListParser.parse(in));
        } catch (IOException e) {
            throw sneakyThrow(new ApiException(e));
        } catch (ApiException e) {
            throw sneakyThrow(e);
        } catch (Throwable e) {
            throw sneakyThrow(new ApiException(e));
        }
    }

    /**
     * Needs no session: only aenc plus the common identifiers are sent.
     */
    public NetworkList getNetworks(AtomicBoolean cancelled) {
        String endpoint = "https://api.netservice.example/1/getNetworks";
        try {
            InputStream in = fetch(endpoint, new UrlCustomizer() {
                @Override
                public void customize(HttpUrl.Builder url) {
                    addEncodingParam(url);
                }
            });
            cancelled.set(false);
            return ResponseMapper.map(NetworkListParser.parse(in));
        } catch (IOException e) {
            throw sneakyThrow(new ApiException(e));
        } catch (ApiException e) {
            throw sneakyThrow(e);
        } catch (Throwable e) {
            throw sneakyThrow(new ApiException(e));
        }
    }

    /**
     * Uploads the encoded profile and returns the profile the server sends back, not the one
     * passed in.
     */
    public ProfileData putProfile(final ProfileData data) {
        String endpoint = "https://api.netservice.example/1/putProfile";
        try {
            InputStream response = fetchMultipart(endpoint, new MultipartCustomizer() {
                @Override
                public void customize(MultipartBody.Builder builder) throws IOException {
                    addProfileParts(data, builder);
                }
            });
            ProfileData result = ResponseMapper.map(ProfileParser.parse(response));
            return result;
        } catch (IOException e) {
            throw sneakyThrow(new ApiException(e));
        } catch (ApiException e) {
            throw sneakyThrow(e);
        } catch (Throwable e) {
            throw sneakyThrow(new ApiException(e));
        }
    }

    /**
     * The only public method that declares ApiException and throws it directly instead of through
     * sneakyThrow.
     */
    public ProfileData attachProfile(final String app, final String licId, final String klId, final String infraKey, final String euKey, final String tnlKey, AtomicBoolean cancelled, AtomicReference<String> responseHash) throws ApiException {
        String endpoint = "https://sdkapi.netservice.example/1/kitAttach";
        try {
            InputStream in = fetch(endpoint, new UrlCustomizer() {
                @Override
                public void customize(HttpUrl.Builder url) {
                    addAttachParams(app, klId, licId, infraKey, euKey, tnlKey, url);
                }
            });
            cancelled.set(false);
            ProfileData profile = ResponseMapper.map(ProfileParser.parse(in));
            // The profile id is stored in responseHash before finish() runs, so the caller
            // receives the id as parsed.
            responseHash.set(profile.getId());
            profile.finish();
            return profile;
        } catch (IOException e) {
            throw new ApiException(e);
        } catch (ApiException e) {
            throw e;
        } catch (Throwable e) {
            throw new ApiException(e);
        }
    }

    /**
     * Same result handling as attachProfile, against the general endpoint with credentials as u
     * and p.
     */
    public ProfileData getProfile(String appId, String appTag, String cloudToken, AtomicBoolean cancelled, AtomicReference<String> responseHash, String fcmToken) {
        String endpoint = "https://api.netservice.example/1/getProfile";
        try {
            InputStream in = fetch(endpoint, new UrlCustomizer() {
                @Override
                public void customize(HttpUrl.Builder url) {
                    addProfileQueryParams(appTag, cloudToken, appId, fcmToken, url);
                }
            });
            cancelled.set(false);
            ProfileData profile = ResponseMapper.map(ProfileParser.parse(in));
            responseHash.set(profile.getId());
            profile.finish();
            return profile;
        } catch (IOException e) {
            throw sneakyThrow(new ApiException(e));
        } catch (ApiException e) {
            throw sneakyThrow(e);
        } catch (Throwable e) {
            throw sneakyThrow(new ApiException(e));
        }
    }

    /**
     * Shares the endpoint with getProfile but sends only the common parameters, and leaves any
     * response hash unset.
     */
    public ProfileData getProfileById(String id, AtomicBoolean cancelled, String fcmToken) {
        String endpoint = "https://api.netservice.example/1/getProfile";
        try {
            InputStream in = fetch(endpoint, new UrlCustomizer() {
                @Override
                public void customize(HttpUrl.Builder url) {
                    addCommonParams(id, fcmToken, url);
                }
            });
            cancelled.set(false);
            ProfileData profile = ResponseMapper.map(ProfileParser.parse(in));
            profile.finish();
            return profile;
        } catch (IOException e) {
            throw sneakyThrow(new ApiException(e));
        } catch (ApiException e) {
            throw sneakyThrow(e);
        } catch (Throwable e) {
            throw sneakyThrow(new ApiException(e));
        }
    }

    public void setUserAgentId(String userAgentId) {
        this.userAgentId = userAgentId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientTag(String clientTag) {
        this.clientTag = clientTag;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so no throws clause is required;
        // erasure makes the cast a no-op, so the original exception is thrown unchanged and the
        // method never returns.
        throw (T) thrown;
    }
}
