/*
 * Keeps the state of ResponseCollector.collect across a suspension. value and responseBody hold
 * what collect needs after resuming, and label marks the resume point. invokeSuspend stores the
 * result, flags label and calls collect again with a null first argument and this object.
 */
package app.data;

import kotlin.coroutines.Continuation;

public final class ResponseContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object value;
    public okhttp3.ResponseBody responseBody;
    public Object result;
    public int label;
    public final ResponseCollector owner;

    public ResponseContinuation2(ResponseCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set; the low bits that encode the resume point stay as collect left
        // them.
        label |= 0x80000000;
        return owner.collect(null, this);
    }
}
