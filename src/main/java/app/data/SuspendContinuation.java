/*
 * Holds the suspended state of StatusResponseCollector.handleResponse. When the awaited work
 * completes, invokeSuspend stores the result in data and calls handleResponse again with this
 * continuation so it can pick up where it stopped.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {

    public Object data;
    /**
     * handleResponse reads and updates label; the sign bit set below marks a resumed call.
     */
    public int label;
    public Object value;
    public okhttp3.ResponseBody body;
    public final StatusResponseCollector msgReceiver;


    public SuspendContinuation(StatusResponseCollector msgReceiver, Continuation completion){
        super(completion);
        this.msgReceiver = msgReceiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.data = result;
        // Sign bit marks the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.msgReceiver.handleResponse(null, this);
    }


}
