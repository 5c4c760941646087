// Stand-in for the notification server, which can't be had: serves a folder laid out like the server's admin/
// (admin/notification_api.php and the images it names) over HTTP on this machine. The app's URL stays as the code
// has it; point() makes the JVM's http.proxyHost / http.proxyPort send its requests here.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class NotificationServer {
    public static final Path SAMPLE = Path.of("stubs/server-data");

    private final HttpServer server;
    private final Path root;
    public int requests;

    public NotificationServer(Path root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public void point() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        requests++;
        Path file = root.resolve(exchange.getRequestURI().getPath().substring(1));
        byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
