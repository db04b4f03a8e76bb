/*
 * Stand-in for the app's web hosts (www.scoping-app.example for overrides.json, www.developer.example
 * for the "more apps" list and its icons), which can't be had here. A plain HTTP file server on
 * 127.0.0.1: GET /a/b answers the file DIR/a/b, or 404. The app reaches it when the system property
 * scoping.server is http://127.0.0.1:PORT. Run: java -cp target/classes server.StandInServer PORT DIR
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class StandInServer {
    private final HttpServer server;

    /** Port 0 takes a free port; see port(). */
    public StandInServer(int port, Path root) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1));
            if (Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(Integer.parseInt(args[0]), Paths.get(args[1]));
        server.start();
        System.out.println("Serving " + args[1] + " on http://127.0.0.1:" + server.port());
    }
}
