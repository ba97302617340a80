package app.data;

import java.io.Closeable;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import callbacks.SdkCallback;
import core.Done;
import core.Results;
import coroutines.SuspendTask;
import http.ResponsePayload;
import intrinsics.SuspendState;
import io.CloseableUtils;
import network.ApiResult;

/**
 * Coroutine block that passes the response body, read as a String, to the callback. create()
 * copies the response and callback for each new continuation.
 */
public final class CloseableResponseForwarder extends SuspendTask implements Function2 {
    public final ApiResult response;
    public final SdkCallback callback;

    public CloseableResponseForwarder(ApiResult response, SdkCallback callback, Continuation continuation) {
        super(2, continuation);
        this.response = response;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CloseableResponseForwarder(this.response, callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CloseableResponseForwarder) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Done.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Never suspends; the suspended marker is not used.
        SuspendState.coroutineSuspended();
        Results.throwOnFailure($result);
        // The data is closed after the callback returns or throws.
        Closeable closeable = (Closeable) response.getData();
        SdkCallback sdkCallback = callback;
        Done unit;
        try {
            ResponsePayload body = (ResponsePayload) closeable;
            // Success is not checked. Null data yields onSdkResponse(null), not an error.
            sdkCallback.onSdkResponse(body != null ? body.readString() : null);
            unit = Done.INSTANCE;
        } catch (Throwable error) {
            CloseableUtils.closeFinally(closeable, error);
            throw error;
        }
        CloseableUtils.closeFinally(closeable, null);
        return unit;
    }
}
