// Stand-in for the network-recognition cloud SDK's ResponseMapper (outside code no registry serves),
// written from its callers in fing/api/ApiClient.java: parsed payloads to results, and a profile to its payload.
package fing.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseMapper {
    public static LicenseInfo map(Properties fields) {
        return new LicenseInfo(fields);
    }

    public static NetworkList map(JSONArray networks) throws JSONException {
        List<SessionInfo> sessions = new ArrayList<>();
        for (int i = 0; i < networks.length(); i++) {
            JSONObject network = networks.getJSONObject(i);
            sessions.add(new SessionInfo(network.getString("s"), network.getLong("r"), network.getString("f")));
        }
        return new NetworkList(sessions);
    }

    public static ProfileData map(JSONObject fields) {
        return new ProfileData(fields);
    }

    public static JSONObject map(ProfileData profile) {
        return profile.getFields();
    }
}
