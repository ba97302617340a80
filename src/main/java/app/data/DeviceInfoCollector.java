/*
 * Delivers one device record from a response. The body is read as JSON, its "data" object is
 * mapped by Gson to SingleDeviceInfo and passed to the listener, and any other outcome goes to
 * onSdkError. Read or JSON syntax failures close the body and leave emit, while failures in the
 * Gson step are reported instead.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.DataListener;

import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkmodels.SingleDeviceInfo;

import app.api.endpoints.ApiEndpoints;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public final class DeviceInfoCollector implements FlowCollector {

    public final DataListener callback;


    /**
     * The coroutine scope argument is not kept; only the listener is stored.
     */
    public DeviceInfoCollector(CoroutineScope coroutineScope, DataListener dataListener) {
        this.callback = dataListener;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Response result = (Response) value;
        ResponseBody bodyCache = (ResponseBody) result.body();

        if (bodyCache != null) {
            try {
                String json = bodyCache.string();
                // optJSONObject returns null both when "data" is missing and when it is not an
                // object, as in {"error":"denied"} or {"data":[1]}; both cases take the error
                // branch below.
                JSONObject data = new JSONObject(json).optJSONObject("data");
                Unit unit = null;

                if (data != null) {
                    try {
                        Gson gson = new Gson();
                        SingleDeviceInfo singleDeviceInfo = gson.fromJson(data.toString(),
                          SingleDeviceInfo.class);

                        callback.onSdkResponse(singleDeviceInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onSdkError(new Throwable("Data parsing Exception"));
                    }
                    unit = Unit.INSTANCE;
                }
                // Without a "data" object the body is reported as an API error.
                if (unit == null) {
                    // string() has already consumed the body stream, so a new body is built from
                    // the saved text and the original content type for the API exception to read.
                    callback.onSdkError(ApiEndpoints.toApiException(
                            ResponseBody.create(bodyCache.contentType(), json)));
                }
            } catch (Throwable e) {
                CloseableKt.closeFinally(bodyCache, e);
                throw sneakyThrow(e);
            }
            CloseableKt.closeFinally(bodyCache, null);
        } else {
            // This path always uses the generic API exception, with no separate 401 case; without
            // an error body nothing is reported.
            ResponseBody errorBody = result.errorBody();

            if (errorBody != null) {
                try {
                    callback.onSdkError(ApiEndpoints.toApiException(errorBody));
                } catch (Throwable e) {
                    CloseableKt.closeFinally(errorBody, e);
                    throw sneakyThrow(e);
                }
                CloseableKt.closeFinally(errorBody, null);
            }
        }
        return Unit.INSTANCE;
    }

    // Rethrows any throwable without declaring it, as Kotlin code does.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
