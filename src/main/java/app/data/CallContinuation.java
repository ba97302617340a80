/*
 * Keeps the suspended state of SdkService.handleResponse: when resumed, invokeSuspend stores the
 * delivered value in result and re-enters handleResponse with this object and a null body.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import okhttp3.ResponseBody;

public final class CallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ResponseBody response;
    public SdkService source;

    public final SdkService this$0;

    public CallContinuation(SdkService service, Continuation continuation) {
        super(continuation);
        this.this$0 = service;
    }

    // Stores the result and resumes the suspended call.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing the sign bit keeps the low bits intact; for example label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleResponse((ResponseBody) null, this);
    }
}
