/*
 * Flow collector that turns a Retrofit Response whose body is a map of profile lists into one flat
 * list for a ResultListener. On success, each map value is cast to a List of AllProfilesModel and
 * each model is converted by ElmeViaKt.toUserProfileModel. The results are appended in the map's
 * iteration order. On failure, the error body becomes an exception via
 * ApiEndpoints.toApiException. A missing body on either path is reported through
 * SdkErrors.reportError.
 */
package app.data;

import app.api.endpoints.ApiEndpoints;
import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.AllProfilesModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

import elmevia.ElmeViaKt;

public final class ProfilesResponseEmitter implements FlowCollector {
    public final ResultListener callback;

    public ProfilesResponseEmitter(CoroutineScope scope, ResultListener callback) {
        this.callback = callback;
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {
        Response response = (Response) o;
        boolean successful = response.isSuccessful();
        Unit handled = null;
        if (successful) {
            Map map = (Map) response.body();
            if (map != null) {
                ResultListener callback = this.callback;
                ArrayList list = new ArrayList<>();
                Iterable values = map.values();
                ArrayList profiles = new ArrayList<>();
                Iterator iterator = values.iterator();
                // Flattens every profile group into one list of mapped profiles.
                while (iterator.hasNext()) {
                    Iterable group = (List) iterator.next();
                    // collectionSizeOrDefault takes the group's size when it is a Collection and
                    // 10 otherwise. The value only sets the initial capacity.
                    ArrayList mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(group, 10));
                    for (AllProfilesModel model : (Iterable<AllProfilesModel>) group) {
                        mapped.add(ElmeViaKt.toUserProfileModel(model));
                    }
                    CollectionsKt.addAll(profiles, mapped);
                }
                list.addAll(profiles);
                // For example, a map {a:[p1,p2], b:[p3]} delivers [u1,u2,u3]. An empty map
                // delivers an empty list rather than an error.
                callback.onSdkResponse(CollectionsKt.toList(list));
                handled = Unit.INSTANCE;
            }
            // On the success path this fires only when isSuccessful is true but the body is null.
            if (handled == null) {
                SdkErrors.reportError("Null response from API", this.callback);
            }
        } else {
            // Failure path: a non-2xx status with an error body goes to onSdkError, and with no
            // error body it falls through to reportError.
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                this.callback.onSdkError(ApiEndpoints.toApiException(errorBody));
                handled = Unit.INSTANCE;
            }
            if (handled == null) {
                SdkErrors.reportError("Null response from API", this.callback);
            }
        }
        return Unit.INSTANCE;
    }
}
