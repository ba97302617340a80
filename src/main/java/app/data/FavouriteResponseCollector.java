/*
 * Receives retrofit Response values from a flow and turns a favourites result into one list for a
 * ResultListener. The body text is parsed as a JSON object. Its "inserted" and "duplicates" arrays
 * are each mapped with Gson to DataFavouriteModel and joined. An error body becomes an API
 * exception via ApiEndpoints.toApiException. A separate report through SdkErrors is made only when
 * the response carries neither a body nor an error body.
 */
package app.data;

import app.api.endpoints.ApiEndpoints;
import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkexception.CustomException;
import com.dorvobex.purplesdk.sdkmodels.DataFavouriteModel;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * FavouriteResponseCollector - Utility class for handling favourite-related API responses and callbacks.
 * It processes API responses and transmits success results or errors to the SDK callback system.
 */
public final class FavouriteResponseCollector implements FlowCollector {
    public final ResultListener sdkCallback;

    /**
     * The scope argument is not stored; only the listener is kept.
     */
    public FavouriteResponseCollector(CoroutineScope scope, ResultListener sdkCallback) {
        this.sdkCallback = sdkCallback;
    }

    @Override
    public final Object emit(Object value, Continuation completion) {
        try {
            Response response = (Response) value;
            // Works as a flag: it stays null only when no body and no error body were handled,
            // which triggers the null-response report below.
            Unit unit = null;
            ResponseBody dataObject = (ResponseBody) response.body();
            if (dataObject != null) {
                // Close dataObject after we're done with it
                try {
                    // string() reads the whole body into memory; an OkHttp body can be consumed
                    // only once.
                    String jsonString = dataObject.string();

                    try {
                        JSONObject responseObj = new JSONObject(jsonString);
                        // optJSONArray returns null when the key is missing or is not an array, so
                        // either list may stay empty.
                        JSONArray insertedArray = responseObj.optJSONArray("inserted");
                        JSONArray duplicateArray = responseObj.optJSONArray("duplicates");

                        List<DataFavouriteModel> insertedList = CollectionsKt.emptyList();
                        List<DataFavouriteModel> duplicateList = CollectionsKt.emptyList();
                        if (insertedArray != null) {
                            // A fresh Gson maps the array text, for example "[{...},{...}]", into
                            // a two-element array.
                            DataFavouriteModel[] inserted = new Gson().fromJson(insertedArray.toString(), DataFavouriteModel[].class);

                            insertedList = kotlin.collections.ArraysKt.toList(inserted);

                        }
                        if (duplicateArray != null) {
                            DataFavouriteModel[] duplicates = new Gson().fromJson(duplicateArray.toString(),DataFavouriteModel[].class);

                            duplicateList = kotlin.collections.ArraysKt.toList(duplicates);

                        }
                        // Inserted items come first, then duplicates. For example, 2 inserted and
                        // 1 duplicate give a 3-element list, and an object with neither key gives
                        // an empty list.
                        sdkCallback.onSdkResponse(kotlin.collections.CollectionsKt.plus(insertedList, duplicateList));
                    } catch (Exception e) {
                        // Any JSON or mapping failure, and any exception thrown by onSdkResponse,
                        // becomes a single error with this fixed message.
                        sdkCallback.onSdkError(new CustomException("Invalid JSON response"));
                    }
                    // Set even after a parse error was reported, so a malformed body never also
                    // triggers the null-response report.
                    unit = Unit.INSTANCE;
                } catch (Throwable error) {
                    try {
                        throw error;
                    } finally {
                        CloseableKt.closeFinally(dataObject, error);
                    }
                }
                CloseableKt.closeFinally(dataObject, null);
            } else {
                ResponseBody errorObject = response.errorBody();
                if (errorObject != null) {
                    try {
                        sdkCallback.onSdkError(ApiEndpoints.toApiException(errorObject));
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            CloseableKt.closeFinally(errorObject, error);
                        }
                    }
                    CloseableKt.closeFinally(errorObject, null);
                    // Set only after the error body was reported and closed without an exception.
                    unit = Unit.INSTANCE;
                }
            }

            if (unit == null) {
                SdkErrors.reportError("Null response from API", sdkCallback);
            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Lets checked and unchecked throwables leave emit unwrapped, even though emit
            // declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on emit.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type only allows callers to write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
