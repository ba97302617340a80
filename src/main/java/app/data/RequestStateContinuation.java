/*
 * Keeps the state of a suspended handleAuthResponse call on an AuthTokenCollector2, including a
 * response and its body, and re-enters that method when the coroutine resumes.
 */
package app.data;

import retrofit2.Response;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

import okhttp3.ResponseBody;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state of {@link AuthTokenCollector2#handleAuthResponse}.
 */
public final class RequestStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthTokenCollector2 owner;
    public AuthTokenCollector2 requestor;
    public SdkCallback callback;
    public Response response;
    public ResponseBody body;

    public RequestStateContinuation(AuthTokenCollector2 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The resume value is stored and the sign bit of label set, then handleAuthResponse is
        // called again with null and this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleAuthResponse(null, (Continuation)this);
    }
}
