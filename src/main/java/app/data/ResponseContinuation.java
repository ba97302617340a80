/*
 * Continuation state for DnsLoginCollector.type. It keeps the source and response across a
 * suspension, along with the resume result and the state label. On resumption, invokeSuspend saves
 * the result and calls type again with this object, so it can continue from the saved label.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import okhttp3.ResponseBody;

public final class ResponseContinuation extends ContinuationImpl {
    public DnsLoginCollector source;
    public ResponseBody response;
    public Object result;
    public int label;
    public final DnsLoginCollector wrapped;

    public ResponseContinuation(DnsLoginCollector wrapped, Continuation continuation) {
        super(continuation);
        this.wrapped = wrapped;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed.
        label |= 0x80000000;
        return wrapped.type(null, this);
    }
}
