/*
 * Holds the parts of an HTTP reply the clients keep: the status code, the body text and a map of
 * selected headers.
 */
package com.lordalin.es.miwifi.router.clients;

import java.util.HashMap;

public class Response {
    private final int code;
    private final String body;
    private final HashMap<String, String> headers;

    public Response(int code, String body, HashMap<String, String> headers) {
        this.code = code;
        this.body = body;
        this.headers = headers;
    }

    public int code() {
        return this.code;
    }

    /**
     * True only for 2xx codes: 204 passes, 302 does not.
     */
    public boolean isSuccessful() {
        return (code >= 200 && code < 300);
    }

    public String body() {
        return this.body;
    }

    public String header(String name) {
        return this.headers.get(name);
    }
}
