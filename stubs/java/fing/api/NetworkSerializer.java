// Stand-in for the network-recognition cloud SDK's NetworkSerializer (outside code no registry serves),
// written from its callers in fing/api/ApiClient.java: a network as a JSON object of MAC -> device description (MACs kept upper-case).
package fing.api;

import com.overlook.android.fing.engine.model.net.NetworkInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkSerializer {
    public void serialize(NetworkInfo info, OutputStream out) throws IOException {
        out.write(new JSONObject(info.getDevices()).toString().getBytes(StandardCharsets.UTF_8));
    }

    public NetworkInfo deserialize(InputStream in) throws IOException, JSONException {
        JSONObject json = new JSONObject(new String(StreamReader.readAll(in), StandardCharsets.UTF_8));
        Map<String, String> devices = new HashMap<>();
        for (Iterator<String> macs = json.keys(); macs.hasNext(); ) {
            String mac = macs.next();
            devices.put(mac.toUpperCase(Locale.ROOT), json.getString(mac));
        }
        return new NetworkInfo(devices);
    }
}
