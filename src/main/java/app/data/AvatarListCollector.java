/*
 * Forwards each emitted Retrofit Response for an avatar list to a ResultListener. A successful
 * response whose body is already an AvatarListModel goes to onSdkResponse. A failed one has its
 * error body converted by ApiEndpoints.toApiException and sent to onSdkError. A missing body in
 * either case falls back to SdkErrors.reportError.
 */
package app.data;

import com.dorvobex.purplesdk.sdkmodels.AvatarListModel;

import app.api.endpoints.ApiEndpoints;
import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import okhttp3.ResponseBody;
import kotlin.coroutines.Continuation;
import retrofit2.Response;

import kotlinx.coroutines.CoroutineScope;

public final class AvatarListCollector implements FlowCollector {
    public final ResultListener listCallback;

    public AvatarListCollector(CoroutineScope scope, ResultListener listCallback) {
        this.listCallback = listCallback;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Response response = (Response) value;
        Unit delivered;
        if (response.isSuccessful()) {
            // The body is cast rather than read as text, so the converter must already have
            // produced an AvatarListModel; no body is closed in this method.
            AvatarListModel avatarList = (AvatarListModel) response.body();
            if (avatarList != null) {
                listCallback.onSdkResponse(avatarList);
                delivered = Unit.INSTANCE;
            } else {
                delivered = null;
            }
            if (delivered == null) {
                SdkErrors.reportError("Null response from API", listCallback);
            }
        } else {
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                listCallback.onSdkError(ApiEndpoints.toApiException(errorBody));
                delivered = Unit.INSTANCE;
            } else {
                delivered = null;
            }
            if (delivered == null) {
                SdkErrors.reportError("Null response from API", listCallback);
            }
        }

        return Unit.INSTANCE;
    }
}
