package app.data;

import callbacks.SdkCallback;
import core.Done;
import flow.ValueCollector;
import kotlin.coroutines.Continuation;
import network.ApiResult;

/**
 * Forwards the response data unchanged to the callback.
 */
public final class PassthroughCollector implements ValueCollector {
    public final SdkCallback callback;

    public PassthroughCollector(SdkCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        ApiResult response = (ApiResult) value;
        // Data may be null, and the status is not checked. Nothing is closed here.
        callback.onSdkResponse(response.getData());
        return Done.INSTANCE;
    }
}
