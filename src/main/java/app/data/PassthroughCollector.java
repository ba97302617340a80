/*
 * Hands the body of each emitted Retrofit Response straight to an SdkCallback without reading,
 * closing or checking it, so a failed response arrives as a null body.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import retrofit2.Response;

public final class PassthroughCollector implements FlowCollector {
    public final SdkCallback callback;

    public PassthroughCollector(SdkCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Response response = (Response) value;
        callback.onSdkResponse(response.body());
        return Unit.INSTANCE;
    }
}
