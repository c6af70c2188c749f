// Stand-in for the news portal's web service, on loopback.
package newsportal;

import com.google.gson.Gson;
import com.selbevex.olxit.models.Notification;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class StubWebService {
    public final List<String> users = new ArrayList<>();
    public final HttpServer server;

    public StubWebService(final File folder, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/service/api/data/GetAllNotifications", exchange -> {
            String[] query = exchange.getRequestURI().getQuery().split("fromItem=|&limit=");
            int from = Integer.parseInt(query[1]);
            Notification[] all = new Gson().fromJson(new String(Files.readAllBytes(new File(folder, "notifications.json").toPath()), "UTF-8"), Notification[].class);
            answer(exchange, new Gson().toJson(Arrays.stream(all).filter(item -> from == -1 || item.getId() < from)
                    .sorted(Comparator.comparingInt(Notification::getId).reversed()).limit(Integer.parseInt(query[2])).toArray()).getBytes("UTF-8"));
        });
        server.createContext("/service/api/data/addUser", exchange -> {
            users.add(exchange.getRequestURI().getQuery());
            answer(exchange, "\"ok\"".getBytes("UTF-8"));
        });
        server.createContext("/admin/upload/Notification/", exchange ->
                answer(exchange, Files.readAllBytes(new File(folder, new File(exchange.getRequestURI().getPath()).getName()).toPath())));
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static void answer(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
