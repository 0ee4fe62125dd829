// Stand-in for the app-update server: a loopback HTTP server offering the apk it holds (none: no update) and serving that file.
package com.evbelor.scales.stub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * POST /api/upgrade.download/appDownload answers code 200 with the held file's version, address
 * (GET /files/name on this server) and md5, or code 201 "已是最新版本" when it holds none.
 */
public class AppUpdateServer {

    private HttpServer server;
    private File file;
    private String version;

    /** Starts on the given port of 127.0.0.1 (0 picks a free one) and returns its base URL. */
    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/upgrade.download/appDownload", this::answer);
        server.createContext("/files/", this::serve);
        server.start();
        return baseUrl();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Offers this file as the given version from now on. */
    public synchronized void hold(File file, String version) {
        this.file = file;
        this.version = version;
    }

    private synchronized String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private synchronized void answer(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            in.readAllBytes();
        }
        JsonObject body = new JsonObject();
        if (file == null) {
            body.addProperty("code", 201);
            body.addProperty("msg", "已是最新版本");
        } else {
            JsonObject data = new JsonObject();
            data.addProperty("file_url", baseUrl() + "files/" + file.getName());
            data.addProperty("version", version);
            data.addProperty("is_force", "0");
            data.addProperty("refresh_point_msg", "");
            data.addProperty("md5", md5(Files.readAllBytes(file.toPath())));
            body.addProperty("code", 200);
            body.addProperty("msg", "success");
            body.add("data", data);
        }
        send(exchange, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        if (file == null || !exchange.getRequestURI().getPath().equals("/files/" + file.getName())) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        send(exchange, "application/vnd.android.package-archive", Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
