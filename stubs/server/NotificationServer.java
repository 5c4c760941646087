// Stand-in for the notification server: serves a folder laid out like its admin/ (notification_api.php and the
// images it names) on this machine; point() sends the app's requests here through the JVM's http.proxyHost/Port.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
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
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        requests++;
        // Sends the file's bytes as they are, so notification_api.php is returned as its JSON
        // text, not run as a script as a PHP server would.
        Path file = root.resolve(exchange.getRequestURI().getPath().substring(1));
        if (Files.isRegularFile(file)) {
            byte[] body = Files.readAllBytes(file);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        } else {
            exchange.sendResponseHeaders(404, -1);
        }
        exchange.close();
    }
}
