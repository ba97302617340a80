/*
 * Forwards each emitted response by wrapping it with the callback in a CloseableResponseForwarder
 * and handing that to PurpleSDKKt.launchOnMain along with the collector's continuation.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

import com.dorvobex.purplesdk.sdkcore.PurpleSDKKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

import retrofit2.Response;

public final class MainThreadEmitter implements FlowCollector {

    public final SdkCallback callback;

    public MainThreadEmitter(SdkCallback sdkCallback) {
        this.callback = sdkCallback;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Response apiResult = (Response) value;
        Object withContext = PurpleSDKKt.launchOnMain(new CloseableResponseForwarder(apiResult, this.callback, null),
               continuation);
        // If launchOnMain suspends, COROUTINE_SUSPENDED is passed up so the flow waits for
        // resumption; otherwise emit completes at once with Unit.
        return withContext == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? withContext : Unit.INSTANCE;
    }
}
