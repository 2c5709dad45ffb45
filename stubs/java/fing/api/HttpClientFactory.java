// Stand-in for the network-recognition cloud SDK's HttpClientFactory (outside code no registry serves),
// written from its caller fing/api/ApiClient.java: makes the OkHttp builder a caller may configure.
package fing.api;

import okhttp3.OkHttpClient;

public class HttpClientFactory {
    public interface HttpClientConfigurer {
        void configure(OkHttpClient.Builder builder);
    }

    public static OkHttpClient.Builder create() {
        return new OkHttpClient.Builder();
    }
}
