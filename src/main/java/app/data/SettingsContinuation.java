/*
 * Continuation state for ResponseCollector3.handleResponse. It holds the source and response
 * locals, the resume result and the state label. On resumption, invokeSuspend records the result
 * and re-enters handleResponse with this object so it continues from the stored label.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import okhttp3.ResponseBody;

public final class SettingsContinuation extends ContinuationImpl {
    public Object source;
    public ResponseBody response;
    public Object result;
    public int label;
    public final ResponseCollector3 wrapped;

    public SettingsContinuation(ResponseCollector3 wrapped, Continuation continuation) {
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
