// Stands in for the notifications server that FetchNotificationsTask posts to (its address is the
// notifications_server setting). Usage: NotificationServer <notifications.json> [port] [host]
// (default 8080, 127.0.0.1). The file holds a JSON array of {"Id", "Type", "Message", "DateTime",
// "Url", "PushTime", "ImagePath"}; DateTime in GMT as "yyyy-MM-dd HH:mm:ss[.SSS]"; ImagePath a URL
// or a file next to it, which this server serves. The file is read on each request.
package notificationserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class NotificationServer implements HttpHandler {
    public static final String API = "/base/api/other/keyboardnotifications";
    final Path file;

    NotificationServer(Path file) {
        this.file = file.toAbsolutePath();
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 2 ? args[2] : "127.0.0.1",
                args.length > 1 ? Integer.parseInt(args[1]) : 8080, new File(args[0]));
        System.out.println("Notifications server: http://" + server.getAddress().getHostString() + ":"
                + server.getAddress().getPort() + " (set the app's notifications_server setting to it)");
    }

    /** Starts serving the notifications of that file; port 0 takes a free port. */
    public static HttpServer start(String host, int port, File notifications) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", new NotificationServer(notifications.toPath()));
        server.start();
        return server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (API.equals(path) && "POST".equals(exchange.getRequestMethod())) {
                answer(exchange, 200, "application/json; charset=utf-8", notifications(exchange).toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            Path asked = file.getParent().resolve(path.substring(1)).normalize();
            if (asked.startsWith(file.getParent()) && Files.isRegularFile(asked)) {
                answer(exchange, 200, "application/octet-stream", Files.readAllBytes(asked));
            } else {
                answer(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            answer(exchange, 400, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The file's notifications; when the posted profile has a lastUpdated, only the newer ones. */
    JsonArray notifications(HttpExchange exchange) throws IOException {
        Reader body = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8);
        JsonElement posted = JsonParser.parseReader(body);
        JsonElement since = posted.isJsonObject() ? posted.getAsJsonObject().get("lastUpdated") : null;
        String lastUpdated = since == null || since.isJsonNull() ? null : since.getAsString();
        JsonArray all = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonArray();
        for (JsonElement item : all) {
            JsonObject notification = item.getAsJsonObject();
            // an image named by a path next to the file is answered as a URL of this server
            if (notification.has("ImagePath") && !notification.get("ImagePath").getAsString().contains("://")) {
                notification.addProperty("ImagePath", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/" + notification.get("ImagePath").getAsString());
            }
        }
        if (lastUpdated == null || lastUpdated.isEmpty()) return all;
        JsonArray newer = new JsonArray();
        for (JsonElement item : all) {
            JsonObject notification = item.getAsJsonObject();
            // Both times are GMT "yyyy-MM-dd HH:mm:ss[.SSS]", which order as text.
            if (notification.has("DateTime") && notification.get("DateTime").getAsString().compareTo(lastUpdated) > 0) {
                newer.add(notification);
            }
        }
        return newer;
    }

    static void answer(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
