// Stand-in for the network-recognition cloud SDK's ProfileData (outside code no registry serves),
// written from its callers in fing/api/ApiClient.java: the account profile, sealed by finish().
package fing.api;

import org.json.JSONObject;

public class ProfileData {
    private final JSONObject fields;
    private boolean finished;

    public ProfileData(JSONObject fields) {
        this.fields = fields;
    }

    public String getId() {
        return fields.optString("id", null);
    }

    public void finish() {
        if (finished) {
            throw new IllegalStateException("Profile already finished");
        }
        finished = true;
    }

    JSONObject getFields() {
        return fields;
    }
}
