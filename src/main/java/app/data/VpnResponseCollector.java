/*
 * Receives retrofit Response values whose body has already been converted to a VpnModel. A present
 * model goes to onSdkVpnResponse. A null body produces onSdkError with a message-less Throwable,
 * and the error body is never inspected.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

import com.dorvobex.purplesdk.sdkmodels.VpnModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import retrofit2.Response;

public final class VpnResponseCollector implements FlowCollector {
   public final SdkCallback sdkCallback;

   /**
    * The scope argument is not stored; only the callback is kept.
    */
   public VpnResponseCollector(CoroutineScope scope, SdkCallback sdkCallback) {
      this.sdkCallback = sdkCallback;
   }

    @Override
    public final Object emit(Object value, Continuation completion) {
        VpnModel dataObject = (VpnModel) ((Response) value).body();
        Unit unit = null;
        if (dataObject != null) {
            this.sdkCallback.onSdkVpnResponse(dataObject);
            unit = Unit.INSTANCE;
        }

        // Reached with unit still null only when the body was null.
        if (unit == null) {
            this.sdkCallback.onSdkError(new Throwable());
        }

        return Unit.INSTANCE;
    }
}
