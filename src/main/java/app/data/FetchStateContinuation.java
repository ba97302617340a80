/*
 * Keeps the state of a suspended collectResponse call on a ResponseBodyCollector and re-enters
 * that method when the coroutine resumes.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

import java.io.Closeable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state of {@link ResponseBodyCollector#collectResponse}.
 */
public final class FetchStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ResponseBodyCollector owner;
    public ResponseBodyCollector source;
    public SdkCallback callback;
    public Closeable stream;
    public boolean done;

    public FetchStateContinuation(ResponseBodyCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit of label is set before re-entry, and collectResponse is called with a null
        // first argument and this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectResponse(null, (Continuation)this);
    }
}
