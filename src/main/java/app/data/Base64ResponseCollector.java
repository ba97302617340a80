/*
 * Decodes a Base64-wrapped payload from each emitted retrofit2.Response and hands the text to an
 * SdkCallback, but only when the result is valid JSON according to JsonUtils. Any other status, a
 * null body, an empty decoded string or non-JSON output ends in onSdkError with the same
 * null-response message.
 */
package app.data;

import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import app.api.endpoints.JsonUtils;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

import kotlin.coroutines.Continuation;

public final class Base64ResponseCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final SdkCallback listener;

    public Base64ResponseCollector(SdkCallback listener) {
        this.listener = listener;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        retrofit2.Response response = (retrofit2.Response) value;
        // A 401 with a body is decoded exactly like a 200. Every other status, including other 2xx
        // codes, goes straight to the error branch.
        if (response.body() != null && (response.code() == 200 || response.code() == 401)) {
            String decoded = String.valueOf(response.body());
            // The body is Base64-encoded four times over.
            for (int i = 1; i < 5; i++) {
                // Flag 0 is Base64.DEFAULT. Input that is not valid Base64 makes decode throw
                // IllegalArgumentException, which is not caught inside emit.
                byte[] bytes = Base64.decode(decoded, 0);
                Charset charset = StandardCharsets.UTF_8;
                decoded = new String(bytes, charset);
            }
            // An empty string after all decode passes is reported the same way as a missing body.
            if (decoded.length() == 0) {
                listener.onSdkError(new Throwable("Null response from API"));
            } else if (JsonUtils.isParsableJson(decoded)) {
                listener.onSdkResponse(decoded);
            } else {
                listener.onSdkError(new Throwable("Null response from API"));
            }
        } else {
            listener.onSdkError(new Throwable("Null response from API"));
        }
        return kotlin.Unit.INSTANCE;
    }
}
