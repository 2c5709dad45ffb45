package com.lordalin.es.miwifi.router.clients;

import java.util.Map;

/** HTTP to the router's web UI: {@link HttpClientImpl} (okhttp3) and {@link HttpClientOldImpl} (okhttp 2). */
public interface HttpClient {
    Response sendPost(String url, String content, Map<String, String> requestHeader) throws Exception;

    /** Sends {@code content} as the parts of a form. */
    Response sendPost(String url, Map<String, String> content, Map<String, String> requestHeader) throws Exception;

    Response sendPostApix(String url, Map<String, String> requestHeader) throws Exception;

    Response sendGet(String url, Map<String, String> requestHeader) throws Exception;

    Response sendGet(String url, Map<String, String> requestHeader, int timeout) throws Exception;

    Response sendGet(String url, Map<String, String> requestHeader, boolean followRedirects) throws Exception;

    Response sendGet(String url, Map<String, String> requestHeader, int timeout, boolean followRedirects) throws Exception;

    Response sendGetWithAuth(String url, String auth) throws Exception;
}
