// Stand-in for the network-recognition cloud SDK's RequestBodies (outside code no registry serves),
// written from its callers in fing/api/ApiClient.java: binary form parts.
package fing.api;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBodies {
    public static final MediaType MEDIA_TYPE = MediaType.get("application/octet-stream");

    public static RequestBody create(MediaType type, byte[] data) {
        return RequestBody.create(type, data);
    }
}
