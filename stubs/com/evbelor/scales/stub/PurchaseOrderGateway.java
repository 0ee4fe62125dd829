// Stand-in for the outside purchase-order gateway: a loopback HTTP server answering the three TOP calls from a JSON data file.
package com.evbelor.scales.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The data file is a JSON array of purchase orders, each with po_code, supplier_code,
 * supplier_name, warehouse_code and purchase_order_detail_dto_list (item_code, item_name,
 * item_bar_code, num, attribute_json_str). It is read on every call, so a test may change it.
 * <ul>
 * <li>wdk.ums.mes.purchase.query: the orders of the asked supplier_code and warehouse_code.</li>
 * <li>wdk.ums.mes.flow.confirmpull: accepted (and recorded) when every po code is one of that
 * supplier's orders in that warehouse.</li>
 * <li>wdk.ums.mes.flow.callback: accepted (and recorded) when relationOrderCode is a known order
 * of that warehouse and the record list is not empty.</li>
 * </ul>
 * Anything else gets an error_response.
 */
public class PurchaseOrderGateway {

    public static final String PATH = "/top/router/rest";

    private final File dataFile;
    private final List<JsonObject> confirmations = new ArrayList<>();
    private final List<JsonObject> flowUploads = new ArrayList<>();
    private final AtomicLong requestId = new AtomicLong();
    private HttpServer server;

    public PurchaseOrderGateway(File dataFile) {
        this.dataFile = dataFile;
    }

    /** Starts on the given port of 127.0.0.1 (0 picks a free one) and returns the gateway URL. */
    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, this::handle);
        server.start();
        return getUrl();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public synchronized int getPort() {
        return server.getAddress().getPort();
    }

    public synchronized String getUrl() {
        return "http://127.0.0.1:" + getPort() + PATH;
    }

    /** Accepted confirmations: the mesPullPurchaseOrderTopRequest objects, oldest first. */
    public synchronized List<JsonObject> getConfirmations() {
        return new ArrayList<>(confirmations);
    }

    /** Accepted flow uploads: the mesQuantitativeFlowCallBackTopRequest objects, oldest first. */
    public synchronized List<JsonObject> getFlowUploads() {
        return new ArrayList<>(flowUploads);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String reply;
        try (InputStream in = exchange.getRequestBody()) {
            JsonObject call = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            reply = answer(call).toString();
        } catch (RuntimeException e) {
            reply = error("invalid-request", String.valueOf(e.getMessage())).toString();
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(JsonObject call) {
        // Only method and params are read from the call: no app key, session or signature is
        // checked, whereas the real TOP gateway refuses calls that lack a valid signature.
        String method = str(call, "method");
        JsonObject params = call.has("params") && call.get("params").isJsonObject()
                ? call.getAsJsonObject("params") : new JsonObject();
        List<JsonObject> orders = readOrders();
        if ("wdk.ums.mes.purchase.query".equals(method)) {
            JsonObject q = obj(params, "mesPullPurchaseOrderTopRequest");
            JsonArray list = new JsonArray();
            for (JsonObject order : orders) {
                if (belongs(order, str(q, "supplierCode"), str(q, "warehouseCode"))) {
                    list.add(order);
                }
            }
            JsonObject data = new JsonObject();
            data.add("mes_purchase_order_dto_list", list);
            return result(data);
        }
        if ("wdk.ums.mes.flow.confirmpull".equals(method)) {
            JsonObject q = obj(params, "mesPullPurchaseOrderTopRequest");
            Set<String> known = new HashSet<>();
            for (JsonObject order : orders) {
                if (belongs(order, str(q, "supplierCode"), str(q, "warehouseCode"))) {
                    known.add(str(order, "po_code"));
                }
            }
            JsonArray codes = q.has("poCodeList") && q.get("poCodeList").isJsonArray()
                    ? q.getAsJsonArray("poCodeList") : new JsonArray();
            if (codes.isEmpty()) {
                return error("missing-parameter", "poCodeList is empty");
            }
            for (JsonElement code : codes) {
                if (!known.contains(code.getAsString())) {
                    return error("unknown-po", "unknown po_code " + code.getAsString());
                }
            }
            synchronized (this) {
                confirmations.add(q);
            }
            return result(null);
        }
        if ("wdk.ums.mes.flow.callback".equals(method)) {
            JsonObject q = obj(params, "mesQuantitativeFlowCallBackTopRequest");
            String poCode = str(q, "relationOrderCode");
            boolean knownPo = false;
            for (JsonObject order : orders) {
                if (poCode.equals(str(order, "po_code"))
                        && str(q, "warehouseCode").equals(str(order, "warehouse_code"))) {
                    knownPo = true;
                }
            }
            if (!knownPo) {
                return error("unknown-po", "unknown relationOrderCode " + poCode);
            }
            if (!q.has("receiveResultDtoList") || !q.get("receiveResultDtoList").isJsonArray()
                    || q.getAsJsonArray("receiveResultDtoList").isEmpty()) {
                return error("missing-parameter", "receiveResultDtoList is empty");
            }
            synchronized (this) {
                flowUploads.add(q);
            }
            return result(null);
        }
        return error("invalid-method", "unknown method " + method);
    }

    private List<JsonObject> readOrders() {
        List<JsonObject> orders = new ArrayList<>();
        try {
            JsonElement json = JsonParser.parseString(
                    new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
            for (JsonElement e : json.getAsJsonArray()) {
                orders.add(e.getAsJsonObject());
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + dataFile, e);
        }
        return orders;
    }

    private static boolean belongs(JsonObject order, String supplierCode, String warehouseCode) {
        return supplierCode.equals(str(order, "supplier_code"))
                && warehouseCode.equals(str(order, "warehouse_code"));
    }

    private JsonObject result(JsonObject data) {
        JsonObject result = new JsonObject();
        result.addProperty("code", "0");
        result.add("data", data);
        result.addProperty("message", "success");
        result.addProperty("success", true);
        JsonObject body = new JsonObject();
        body.add("result", result);
        body.addProperty("request_id", String.valueOf(requestId.incrementAndGet()));
        return body;
    }

    /**
     * The real TOP error_response carries a numeric code plus sub_code and sub_msg; this stub puts
     * its own text code, such as "unknown-po", in code and sends no sub_code or sub_msg.
     */
    private JsonObject error(String code, String msg) {
        JsonObject err = new JsonObject();
        err.addProperty("code", code);
        err.addProperty("msg", msg);
        err.addProperty("request_id", String.valueOf(requestId.incrementAndGet()));
        JsonObject body = new JsonObject();
        body.add("error_response", err);
        return body;
    }

    private static JsonObject obj(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
