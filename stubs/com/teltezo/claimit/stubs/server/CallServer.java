package com.teltezo.claimit.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stands in for the study's server, which can't be had here: holds one participant's phone calls,
 * loaded from a JSON data file at start, and answers the two calls IClaimITApi makes:
 * GET /appointments (the data as loaded, normally an array of calls) and PUT /appointments/{id}
 * with {"date": "yyyy-MM-dd"}, which moves that call for real (its old date and times go to
 * previousDate / prevoiusStartTime / prevoiusEndTime, status stays as it is) and answers with it.
 * Binds to the loopback address only; changes live as long as the server.
 * Run: java ... com.teltezo.claimit.stubs.server.CallServer PORT DATA_FILE
 */
public class CallServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("Call server on http://localhost:" + server.getAddress().getPort() + "/");
    }

    /**
     * Starts the server on the port (0: a free one) with the calls from the data file.
     */
    public static HttpServer start(int port, String dataFile) throws IOException {
        JsonElement data;
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/appointments", exchange -> {
            String[] path = exchange.getRequestURI().getPath().split("/");
            if (path.length == 2 && exchange.getRequestMethod().equals("GET")) {
                send(exchange, 200, data.toString());
            } else if (path.length == 3 && exchange.getRequestMethod().equals("PUT")) {
                JsonObject body = JsonParser.parseReader(
                        new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject call = find(data, path[2]);
                if (call == null) {
                    send(exchange, 404, "{\"message\":\"no such call\"}");
                    return;
                }
                call.add("previousDate", call.get("date"));
                call.add("prevoiusStartTime", call.get("startTime"));
                call.add("prevoiusEndTime", call.get("endTime"));
                call.add("date", body.get("date"));
                send(exchange, 200, call.toString());
            } else {
                send(exchange, 404, "{\"message\":\"not found\"}");
            }
        });
        server.start();
        return server;
    }

    private static JsonObject find(JsonElement data, String id) {
        for (JsonElement call : data.getAsJsonArray()) {
            if (call.getAsJsonObject().get("id").getAsString().equals(id)) return call.getAsJsonObject();
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
