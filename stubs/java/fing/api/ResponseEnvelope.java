// Stand-in for the network-recognition cloud SDK's ResponseEnvelope (outside code no registry serves),
// written from its callers in fing/api/ApiClient.java. The envelope is one header line,
// "STATUS CODEC [message]", read byte by byte so that the payload is left unread in the stream.
package fing.api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class ResponseEnvelope {
    public enum ResponseStatus { OK, AUTHFAIL, ACCOUNTEXPIRED, NETLIMITHIT, NOTFOUND }

    public enum ResponseCodec { CODEC_LZ4, CODEC_NONE }

    private final ResponseStatus status;
    private final ResponseCodec codec;
    private final String message;

    private ResponseEnvelope(ResponseStatus status, ResponseCodec codec, String message) {
        this.status = status;
        this.codec = codec;
        this.message = message;
    }

    public static ResponseEnvelope parse(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            line.write(b);
        }
        String[] fields = line.toString(StandardCharsets.UTF_8.name()).trim().split(" ", 3);
        if (fields.length < 2) {
            throw new IOException("Bad response envelope");
        }
        try {
            return new ResponseEnvelope(ResponseStatus.valueOf(fields[0]), ResponseCodec.valueOf(fields[1]),
                    fields.length > 2 ? fields[2] : null);
        } catch (IllegalArgumentException e) {
            throw new IOException("Bad response envelope: " + line, e);
        }
    }

    public ResponseStatus getStatus() {
        return status;
    }

    public ResponseCodec getCodec() {
        return codec;
    }

    public String getMessage() {
        return message;
    }
}
