/*
 * Resume frame for ResponseBodyCollector2.handleResponseBody. It keeps saved locals and the state
 * label between suspensions and, when resumed, stores the result and calls handleResponseBody
 * again with itself.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import okhttp3.ResponseBody;

public final class StateMachineContinuation extends ContinuationImpl {
    public Object value;
    public ResponseBody response;
    public Object result;
    public final ResponseBodyCollector2 owner;
    public int label;

    public StateMachineContinuation(ResponseBodyCollector2 responseBodyCollector2,
            Continuation continuation) {
        super(continuation);
        this.owner = responseBodyCollector2;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resumed frame, leaving the lower bits for the state label.
        this.label |= 0x80000000;
        // null is passed because the saved state lives in this frame's fields.
        return this.owner.handleResponseBody(null, this);
    }
}
