package app.remote.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Client of the scraper's no-code backend. A request sends a JSON body to one of its create, search
 * or update endpoints; the answer's text goes to onSuccess, a failed call or a non-2xx answer to
 * onError. The calls run on OkHttp's worker threads.
 */
public final class NoCodeBackendClient {
    /** Request code of create and search calls (POST). */
    public static final int POST = 11111;
    /** Request code of update calls (PUT). */
    public static final int PUT = 22222;

    private static final OkHttpClient client = new OkHttpClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public static void sendRequest(int requestCode, String url, String body, Function1<? super String, Unit> onSuccess,
                                   Function1<? super String, Unit> onError) {
        RequestBody requestBody = RequestBody.create(body, JSON);
        Request.Builder builder = new Request.Builder().url(url);
        Request request = (requestCode == PUT ? builder.put(requestBody) : builder.post(requestBody)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onError.invoke(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    String text = responseBody != null ? responseBody.string() : "";
                    if (response.isSuccessful()) {
                        onSuccess.invoke(text);
                    } else {
                        onError.invoke(text);
                    }
                }
            }
        });
    }

    /** The records in the "data" array of a search answer; an answer without one gives an empty list. */
    public static <T> List<T> parseData(String response, Class<T> type) {
        List<T> records = new ArrayList<>();
        JsonElement root = JsonParser.parseString(response);
        if (root.isJsonObject() && root.getAsJsonObject().has("data") && root.getAsJsonObject().get("data").isJsonArray()) {
            Gson gson = new Gson();
            for (JsonElement record : root.getAsJsonObject().getAsJsonArray("data")) {
                records.add(gson.fromJson(record, type));
            }
        }
        return records;
    }

    /** The id of the record a create answer reports, or null. */
    public static Integer parseId(String response) {
        JsonElement root = JsonParser.parseString(response);
        if (!root.isJsonObject()) {
            return null;
        }
        JsonObject object = root.getAsJsonObject();
        return object.has("id") && !object.get("id").isJsonNull() ? object.get("id").getAsInt() : null;
    }
}
