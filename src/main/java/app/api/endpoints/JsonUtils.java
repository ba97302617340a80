/*
 * Decides whether server responses count as usable JSON, and reads loosely typed fields from
 * org.json objects. Responses are considered only with status 200 or 401. An object is rejected
 * when its "user_info" carries "auth" equal to 0, and an array is rejected when empty. Scalars are
 * handled differently by each method. The stream check walks tokens with a lenient Gson JsonReader
 * through isAuthorized and hasArrayItems, while getValidJsonBody and isValidJsonBody parse the
 * whole text. The opt getters share getStringOrEmpty, so a missing, empty or "null" value and the
 * "#" marker are treated alike.
 */
package app.api.endpoints;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import kotlin.text.StringsKt;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class JsonUtils {
    /**
     * Checks only the first JSON value in the stream, by token type: objects go through
     * isAuthorized, arrays must be non-empty, strings must be non-blank, numbers and booleans
     * pass, and null or anything else fails. Content after that first value is never read.
     */
    public static final boolean isValidJsonStream(FileInputStream inputStream, int statusCode) {
        if (statusCode != 200 && statusCode != 401) {
            return false;
        }
        // Closing the JsonReader at the end of the try also closes the wrapped stream, so the
        // caller's stream is spent either way.
        try (JsonReader jsonReader = new JsonReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
            jsonReader.setLenient(true);
            JsonToken token = jsonReader.peek();
            if (token == null) {
                token = JsonToken.END_DOCUMENT;
            }
            boolean valid;
            switch (token) {
                case BEGIN_OBJECT:
                    // For example {} and {"user_info":{"auth":1}} pass, while
                    // {"user_info":{"auth":0}} fails.
                    valid = isAuthorized(jsonReader);
                    break;
                case BEGIN_ARRAY:
                    valid = hasArrayItems(jsonReader);
                    break;
                case STRING:
                    String readValue = jsonReader.nextString();
                    if (StringsKt.isBlank(readValue)) {
                        valid = false;
                        break;
                    } else {
                        valid = true;
                        break;
                    }
                case NUMBER:
                    jsonReader.nextDouble();
                    valid = true;
                    break;
                case BOOLEAN:
                    jsonReader.nextBoolean();
                    valid = true;
                    break;
                case NULL:
                    jsonReader.nextNull();
                    valid = false;
                    break;
                default:
                    valid = false;
                    break;
            }
            return valid;
        } catch (OutOfMemoryError | Exception e) {
            return false;
        }
    }

    /**
     * Accepts any text Gson can read as a JSON value. Null, empty text and "null" in any case are
     * rejected before parsing, and parse errors are printed and give false.
     */
    public static final boolean isParsableJson(String jsonString) {
        if (StringUtils.isNullOrBlankOrNullText(jsonString)) {
            return false;
        }
        try {
            new Gson().fromJson(jsonString, Object.class);
            return true;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * The reader must be at an array start, or beginArray throws. Every element is skipped, so the
     * reader ends just past the array, and the result reports whether there was at least one
     * element.
     */
    public static final boolean hasArrayItems(JsonReader jsonReader) throws IOException {
        jsonReader.beginArray();
        boolean hasNext = jsonReader.hasNext();
        if (hasNext) {
            jsonReader.skipValue();

            while(jsonReader.hasNext()) {
                jsonReader.skipValue();
            }
        }

        jsonReader.endArray();
        return hasNext;
    }

    /**
     * Gives null when the key is absent or its value reads as "#"; a JSON null, empty or "null"
     * value comes back as "" rather than null.
     */
    public static final String optValue(JSONObject object, String key) {
        if (!object.has(key)) {
            return null;
        }
        String stringOrEmpty = getStringOrEmpty(object, key);
        return "#".equals(stringOrEmpty) ? null : stringOrEmpty;
    }

    public static final String optNonEmptyValue(JSONObject object, String key) {
        if (!object.has(key)) {
            return null;
        }
        String stringOrEmpty = getStringOrEmpty(object, key);
        // Unlike optValue, an empty result is also turned into null.
        return ("#".equals(stringOrEmpty) || stringOrEmpty.length() <= 0) ? null : stringOrEmpty;
    }

    /**
     * Present values compare case-insensitively with "true": "TRUE" gives true, while "yes", "" or
     * a JSON null give false. Only an absent key or "#" gives null.
     */
    public static final Boolean optBooleanValue(JSONObject object, String key) {
        if (!object.has(key)) {
            return null;
        }
        String stringOrEmpty = getStringOrEmpty(object, key);
        if ("#".equals(stringOrEmpty)) {
            return null;
        }
        return StringsKt.equals(stringOrEmpty, "true", true);
    }

    /**
     * Non-string values come back as their text, for example 5 as "5". A missing key, empty text
     * or "null" in any case all collapse to "".
     */
    public static final String getStringOrEmpty(JSONObject object, String key) {
        String optString = object.optString(key);
        return optString == null || optString.length() == 0 || StringsKt.equals(optString, "null", true) ? "" : optString;
    }

    /**
     * isNull covers both a missing key and a JSON null, and empty text also gives null. Unlike
     * getStringOrEmpty, a string value "null" is returned as it is.
     */
    public static final String getStringOrNull(JSONObject object, String key) {
        if (!object.isNull(key)) {
            String optString = object.optString(key);
            if (optString.length() > 0) {
                return optString;
            }
        }
        return null;
    }

    // Reads an object and returns false once "user_info" contains "auth" equal to 0.
    public static final boolean isAuthorized(JsonReader jsonReader) throws IOException {
        // The reader must be at an object start. Each "user_info" entry is scanned up to its first
        // "auth", and a missing "auth" or "user_info" leaves the result true. If "user_info" is
        // not an object, beginObject throws, which isValidJsonStream turns into false.
        jsonReader.beginObject();
        boolean authorized = true;
        while (jsonReader.hasNext()) {
            if ("user_info".equals(jsonReader.nextName())) {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    if ("auth".equals(jsonReader.nextName())) {
                        // nextInt accepts a number or a numeric string; a fraction such as 1.5 or
                        // a non-numeric value throws.
                        authorized = jsonReader.nextInt() != 0;
                        // skip the remaining entries of "user_info"
                        while (jsonReader.hasNext()) {
                            // A failure while skipping ends this loop early, and endObject below
                            // then throws if entries remain.
                            try {
                                jsonReader.nextName();
                                jsonReader.skipValue();
                            } catch (Exception e) {
                                break;
                            }
                        }
                        // Leaves the "user_info" scan after its first "auth", since the remaining
                        // entries were consumed above.
                        break;
                    }
                    // The value of each other name is skipped so that the next nextName call lines
                    // up.
                    jsonReader.skipValue();
                }
                jsonReader.endObject();
            } else {
                jsonReader.skipValue();
            }
            // Stops at the first failed check, so a later "user_info" cannot reset the result to
            // true.
            if (!authorized) {
                break;
            }
        }
        jsonReader.endObject();
        return authorized;
    }

    /**
     * Reads the whole response body, which OkHttp allows only once. The body is returned only when
     * it is a non-empty array or an object whose "user_info" object lacks "auth" equal to 0. Any
     * other status returns null without reading the body.
     */
    public static final String getValidJsonBody(ResponseBody responseBody, int statusCode) throws IOException {
        if (statusCode != 200 && statusCode != 401) {
            return null;
        } else {
            // Sits outside the try, so an IOException while reading reaches the caller instead of
            // becoming null.
            String body = responseBody.string();
            try {
                JsonParser parser = new JsonParser();
                // Gson only classifies the text; org.json then parses the same body again for the
                // checks.
                JsonElement element = parser.parse(body);
                if (element.isJsonObject()) {
                    JSONObject object = new JSONObject(body);
                    // A "user_info" that is not an object is ignored here and the body is
                    // accepted, unlike in isValidJsonBody.
                    if (object.has("user_info") && object.get("user_info") instanceof JSONObject) {
                        JSONObject userInfo = object.getJSONObject("user_info");
                        if (userInfo.has("auth")) {
                            // getInt throws on a non-numeric value, which the catch turns into
                            // null.
                            int auth = userInfo.getInt("auth");
                            if (auth == 0) {
                                return null;
                            }
                        }
                    }
                } else if (element.isJsonArray()) {
                    JSONArray array = new JSONArray(body);
                    if (array.length() <= 0) {
                        return null;
                    }
                } else {
                    // Scalars and JSON null are rejected, so "ok" or 42 give null.
                    return null;
                }

                return body;
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Applies the getValidJsonBody rules to text already read. Here a non-object "user_info" makes
     * getAsJsonObject throw, giving false.
     */
    public static final boolean isValidJsonBody(int statusCode, String res) {
        if (statusCode != 200 && statusCode != 401) {
            return false;
        }
        try {
            JsonElement element = JsonParser.parseString(res);
            if (element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                if (object.has("user_info")) {
                    JsonObject userInfo = object.getAsJsonObject("user_info");
                    // A non-numeric or null "auth" makes getAsInt throw, which also gives false.
                    if (userInfo.has("auth") && userInfo.get("auth").getAsInt() == 0) {
                        return false;
                    }
                }
            } else if (element.isJsonArray()) {
                // For example [] gives false and [0] gives true.
                if (element.getAsJsonArray().size() <= 0) {
                    return false;
                }
            } else {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
