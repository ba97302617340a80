/*
 * Maps a successful body to a GetPlansListResponse with Gson and gives it to the listener, or
 * turns an error body into an API exception through ApiEndpoints. Every body that is opened is
 * closed through CloseableKt.closeFinally on each path.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.DataListener;

import app.api.endpoints.ApiEndpoints;

import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkmodels.cloudsync.GetPlansListResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;

import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class PlansListCollector implements FlowCollector {

    public final DataListener callback;

    public PlansListCollector(DataListener dataListener) {
        this.callback = dataListener;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Response apiResult = (Response) value;
        ResponseBody responseBodyCache = (ResponseBody) apiResult.body();

        if (responseBodyCache != null) {
            try {
                // The inner catch takes any Exception, including an IOException from string().
                // Read failures and mapping failures alike reach the listener as "Data parsing
                // Exception" instead of leaving emit. The outer catch only closes and rethrows
                // what escapes that, such as an Error or a throw from onSdkError.
                try {
                    callback.onSdkResponse(new Gson().fromJson(responseBodyCache.string(), GetPlansListResponse.class));
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onSdkError(new Throwable("Data parsing Exception"));
                }
            } catch (Throwable e) {
                CloseableKt.closeFinally(responseBodyCache, e);
                throw e;
            }
            CloseableKt.closeFinally(responseBodyCache, null);
        } else {
            ResponseBody errorBody = apiResult.errorBody();

            if (errorBody != null) {
                try {
                    callback.onSdkError(ApiEndpoints.toApiException(errorBody));
                } catch (Throwable e) {
                    CloseableKt.closeFinally(errorBody, e);
                    throw e;
                }
                CloseableKt.closeFinally(errorBody, null);
            }
        }
        return Unit.INSTANCE;
    }
}
