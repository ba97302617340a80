/*
 * Holds the saved state of ResponseCollector4.collectResponse between resumptions. When the
 * coroutine resumes, invokeSuspend stores the result and calls collectResponse again with this
 * object as its continuation.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import okhttp3.ResponseBody;

public final class ContinuationState extends ContinuationImpl {
    public Object result;
    public int state;
    public Object value;
    public ResponseBody response;

    public final ResponseCollector4 owner;

    public ContinuationState(ResponseCollector4 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of collectResponse
        state |= Integer.MIN_VALUE;
        return owner.collectResponse(null,this);
    }
}
