/*
 * Each Response the flow emits is wrapped, together with the callback and the DnsInfoModel source,
 * in a DnsResponseLambda2. That lambda is run through PurpleSDKKt.launchOnMain using the
 * collector's own continuation, so the flow waits for it.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;
import com.dorvobex.purplesdk.sdkcore.PurpleSDKKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

import retrofit2.Response;

/**
 * Collector that runs response handling on the main thread through DnsResponseLambda2.
 */
public final class MainThreadResultEmitter implements FlowCollector {
    public final SdkCallback callback;
    public final DnsInfoModel source;

    public MainThreadResultEmitter(SdkCallback callback, DnsInfoModel source) {
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {
        Response response = (Response) o;
        Object result = PurpleSDKKt.launchOnMain(new DnsResponseLambda2(response, callback, source, null), continuation);
        // By the coroutine convention, the COROUTINE_SUSPENDED marker must be returned as is so
        // the flow resumes later. Any other result means the work finished and is reported as
        // Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
