// Stand-in for the network-recognition cloud service (its licence check), on loopback only, for tests.
// It always refuses the licence: every call is answered with a refusing envelope, AUTHFAIL when no
// licence id (klid) is sent, ACCOUNTEXPIRED otherwise. It records the paths it was asked for.
package fing.api;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LicenseServiceStandIn implements AutoCloseable {
    private final HttpServer server;
    public final List<String> paths = new CopyOnWriteArrayList<>();

    public LicenseServiceStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            String query = exchange.getRequestURI().getRawQuery();
            boolean licenceSent = query != null && query.matches("(.*&)?klid=[^&]+.*");
            byte[] reply = (licenceSent ? "ACCOUNTEXPIRED CODEC_NONE licence expired\n"
                    : "AUTHFAIL CODEC_NONE no licence\n").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
    }

    /** The base URL to give the client: http://127.0.0.1:port/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
