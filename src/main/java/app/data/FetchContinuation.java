/*
 * Continuation state for AuthTokenCollector.handleResponse. Its fields keep the locals that must
 * survive a suspension (source, response, callback, api, items, index), plus the resume result and
 * the state label. On resumption, invokeSuspend stores the result and re-enters handleResponse
 * with this object so it can continue from the saved label.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import okhttp3.ResponseBody;

public final class FetchContinuation extends ContinuationImpl {
    public AuthTokenCollector source;
    public ResponseBody response;
    public SdkCallback callback;
    public SdkRepository api;
    public List items;
    public int index;
    public Object result;
    public int label;
    public final AuthTokenCollector wrapped;

    public FetchContinuation(AuthTokenCollector wrapped, Continuation continuation) {
        super(continuation);
        this.wrapped = wrapped;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed.
        label |= 0x80000000;
        return wrapped.handleResponse(null, this);
    }
}
