// Stand-in for the network-recognition cloud SDK's PayloadCodec (outside code no registry serves),
// written from its callers in fing/api/ApiClient.java: LZ4 frames (lz4-java) around JSON payloads.
package fing.api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import net.jpountz.lz4.LZ4FrameInputStream;
import net.jpountz.lz4.LZ4FrameOutputStream;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class PayloadCodec {
    public static InputStream decode(ResponseEnvelope envelope, InputStream in) throws IOException {
        return envelope.getCodec() == ResponseEnvelope.ResponseCodec.CODEC_LZ4 ? new LZ4FrameInputStream(in) : in;
    }

    public static RequestBody encode(JSONObject payload) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (OutputStream out = new LZ4FrameOutputStream(bytes)) {
            out.write(payload.toString().getBytes(StandardCharsets.UTF_8));
        }
        return RequestBodies.create(RequestBodies.MEDIA_TYPE, bytes.toByteArray());
    }
}
