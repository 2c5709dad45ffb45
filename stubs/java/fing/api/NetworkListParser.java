// Stand-in for the network-recognition cloud SDK's NetworkListParser (outside code no registry serves),
// written from its callers in fing/api/ApiClient.java: a network list payload is a JSON array.
package fing.api;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;

public class NetworkListParser {
    public static JSONArray parse(InputStream in) throws IOException, JSONException {
        return new JSONArray(new String(StreamReader.readAll(in), StandardCharsets.UTF_8));
    }
}
