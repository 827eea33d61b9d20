// Stand-in for the union's order server, a game's server that is not rebuilt here. It listens
// where the union settings' order_url points (this machine's loopback), takes an order posted as
// form fields, keeps it in orders, gives it an order id of its own and answers {"orderId": ...}.
package com.dratalix.union.stub;

import com.dratalix.union.b.c;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class OrderServer {
    /** The orders taken, field by field as posted, in the order they came. */
    public final List<Map<String, String>> orders = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public OrderServer() throws IOException {
        URL url = new URL(c.e().f().a());
        server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext(url.getPath(), this::takeOrder);
        server.start();
    }

    private synchronized void takeOrder(HttpExchange exchange) throws IOException {
        Map<String, String> order = new LinkedHashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] field = pair.split("=", 2);
            order.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8),
                    field.length > 1 ? URLDecoder.decode(field[1], StandardCharsets.UTF_8) : "");
        }
        orders.add(order);
        byte[] answer;
        try {
            answer = new JSONObject().put("orderId", "UO" + order.get("appId") + "-" + orders.size())
                    .toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    public void stop() {
        server.stop(0);
    }
}
