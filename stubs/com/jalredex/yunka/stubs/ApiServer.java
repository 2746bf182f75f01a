package com.jalredex.yunka.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalredex.yunka.net.AppUrl;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in, in stubs/, for the app's API server, which is not here: an HTTP server on this machine (127.0.0.1)
 * that answers AppUrl.APP_LOGIN_WX. A BindWXRequest's wxcode gets a user id of its own (the same code, the same
 * id) and a new token each time; an empty code gets a failed response with a msg_desc.
 * Started as: java ... com.jalredex.yunka.stubs.ApiServer [port] (README.md).
 */
public class ApiServer {

    private final HttpServer server;
    private final Map<String, String> userIds = new ConcurrentHashMap<>();

    public ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(AppUrl.APP_LOGIN_WX, this::loginWx);
    }

    /**
     * Starts serving and returns the address to set as sp_app_interface_domain.
     */
    public String start() {
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void loginWx(HttpExchange exchange) throws IOException {
        JsonObject request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonElement code = request.get("wxcode");
        JsonObject response = new JsonObject();
        if (code == null || code.isJsonNull() || code.getAsString().isEmpty()) {
            response.addProperty("ret_code", 0);
            response.addProperty("msg_desc", "微信授权失败");
        } else {
            response.addProperty("ret_code", 1);
            response.addProperty("userid", userIds.computeIfAbsent(code.getAsString(), c -> String.valueOf(100001 + userIds.size())));
            response.addProperty("token", UUID.randomUUID().toString());
        }
        byte[] body = response.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        String address = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765).start();
        System.out.println("API stand-in at " + address + " (set sp_app_interface_domain to it)");
    }
}
