// Stand-in for the network-recognition cloud SDK's ProfileParser (outside code no registry serves),
// written from its callers in fing/api/ApiClient.java: a profile payload is a JSON object.
package fing.api;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileParser {
    public static JSONObject parse(InputStream in) throws IOException, JSONException {
        return new JSONObject(new String(StreamReader.readAll(in), StandardCharsets.UTF_8));
    }
}
