// Stand-in for a home router and its base port on the local machine: the VDSL MitraStar web UI on
// http://127.0.0.1:80, and the MitraStar V2 base port's SSH CLI on 127.0.0.2:22 and its welcome page on
// http://127.0.0.2:80, over one RouterState.
package routerstandin;

import com.sun.net.httpserver.HttpServer;

import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;

import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class RouterStandIn {

    /** The start page of the base port's web UI, by which UnknownRouterWebAccess tells its model. */
    private static final byte[] BASE_PORT_WELCOME = ("<html><head><title>Base Port</title></head><body>\n"
            + "<h1>Bienvenido al configurador de tu Base Port</h1>\n</body></html>\n").getBytes(StandardCharsets.UTF_8);

    public final RouterState state;
    private final VdslMitraStarWeb web;
    private final HttpServer http;
    private final HttpServer basePortWeb;
    private final SshServer ssh;

    private RouterStandIn(RouterState state) throws IOException {
        this.state = state;
        web = new VdslMitraStarWeb(state);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", web);
        try {
            basePortWeb = HttpServer.create(new InetSocketAddress("127.0.0.2", 80), 0);
        } catch (IOException e) {
            http.stop(0);
            throw e;
        }
        basePortWeb.createContext("/", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, BASE_PORT_WELCOME.length);
            exchange.getResponseBody().write(BASE_PORT_WELCOME);
            exchange.close();
        });
        ssh = SshServer.setUpDefaultServer();
        ssh.setHost("127.0.0.2");
        ssh.setPort(22);
        ssh.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        ssh.setPasswordAuthenticator((user, password, session) -> {
            synchronized (state.basePort) {
                return user.equals(state.basePort.user) && password.equals(state.basePort.password);
            }
        });
        ssh.setShellFactory(channel -> new BasePortCli(state.basePort));
    }

    /** Waits up to two minutes for the ports, which another run on this machine may hold. */
    public static RouterStandIn start(RouterState state) throws IOException, InterruptedException {
        for (int tries = 1; ; tries++) {
            try {
                RouterStandIn standIn = new RouterStandIn(state);
                try {
                    standIn.ssh.start();
                } catch (BindException e) {
                    standIn.http.stop(0);
                    standIn.basePortWeb.stop(0);
                    throw e;
                }
                standIn.http.start();
                standIn.basePortWeb.start();
                return standIn;
            } catch (BindException e) {
                if (tries == 120) throw e;
                Thread.sleep(1000);
            }
        }
    }

    public void stop() throws IOException {
        http.stop(0);
        basePortWeb.stop(0);
        ssh.stop(true);
    }

    /** Every web session must log in again, as after the router's session timeout. */
    public void expireSessions() {
        web.expireSessions();
    }

    /** Serves RouterState.home() until the process is stopped. */
    public static void main(String[] args) throws Exception {
        start(RouterState.home());
        System.out.println("Router stand-in: http://127.0.0.1:80/ (web), 127.0.0.2:22 (base port SSH), http://127.0.0.2:80/ (base port web)");
        Thread.currentThread().join();
    }
}
