// Stand-in for the TOP SDK default client: posts each call as JSON {method, app_key, timestamp, params} to the server URL it is given.
package com.taobao.top;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class DefaultTopApiClient implements TopApiClient {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient http = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private final String appKey;
    /**
     * Kept but never used, so this stub sends calls unsigned, unlike the TOP gateway, which
     * requires each call to carry a signature made with the app secret.
     */
    private final String appSecret;
    private final String serverUrl;
    private final Gson gson = new Gson();

    public DefaultTopApiClient(String appKey, String appSecret, String serverUrl) {
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.serverUrl = serverUrl;
    }

    @Override
    public TopApiResponse execute(String apiMethod, Object request) throws IOException {
        JsonObject call = new JsonObject();
        call.addProperty("method", apiMethod);
        call.addProperty("app_key", appKey);
        call.addProperty("timestamp", System.currentTimeMillis());
        call.add("params", gson.toJsonTree(request));
        Request httpRequest = new Request.Builder()
                .url(serverUrl)
                .post(RequestBody.create(JSON, gson.toJson(call)))
                .build();
        try (Response response = http.newCall(httpRequest).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            boolean success = response.isSuccessful() && !hasError(body);
            return new TopApiResponse(success, body);
        }
    }

    private static boolean hasError(String body) {
        try {
            JsonElement json = JsonParser.parseString(body);
            return !json.isJsonObject() || json.getAsJsonObject().has("error_response");
        } catch (RuntimeException e) {
            return true;
        }
    }
}
