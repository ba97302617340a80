/*
 * Coroutine body that calls onSdkResponseWithDns with the stored host and DNS info and then
 * cancels the Job in the session's scope. create copies the four captured values into a new
 * instance bound to the given continuation. invoke runs that copy at once.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

/**
 * Delivers the DNS response and then cancels the session scope.
 */
public final class DnsResponseLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SdkCallback callback;
    public final String host;
    public final DnsInfoModel dnsInfo;
    public final SdkRepository session;

    public DnsResponseLambda(SdkCallback callback, DnsInfoModel dnsInfo, SdkRepository session, String host, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.host = host;
        this.dnsInfo = dnsInfo;
        this.session = session;
    }

    /**
     * The scope argument is not stored; only the continuation differs between the copy and this
     * instance.
     */
    public final Continuation create(Object scope, Continuation continuation) {
        DnsResponseLambda lambda = new DnsResponseLambda(this.callback, this.dnsInfo, this.session, this.host, continuation);
        return (Continuation)lambda;
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((DnsResponseLambda)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // Runs before cancellation so the callback receives the result before the scope's work is
        // stopped.
        this.callback.onSdkResponseWithDns(this.host, this.dnsInfo);
        // Cancelling the Job of session.scope's context also cancels every other coroutine
        // launched in that scope, including the one running this block; a context without a Job is
        // left alone.
        JobKt.cancel(this.session.scope.getCoroutineContext(), new CancellationException("cancel scope manually when DNS login via GET"));
        return Unit.INSTANCE;
    }
}
