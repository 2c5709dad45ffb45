// Stand-in for the network-recognition cloud SDK's LicenseParser (outside code no registry serves),
// written from its caller fing/api/ApiClient.java: a licence payload is "key=value" lines.
package fing.api;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class LicenseParser {
    public static Properties parse(InputStream in) throws IOException {
        Properties fields = new Properties();
        fields.load(in);
        return fields;
    }
}
