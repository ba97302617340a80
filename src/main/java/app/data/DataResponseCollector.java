/*
 * Handles each Retrofit Response a flow emits. A present body is read whole and its text handed,
 * together with the repository and the listener wrapped in a new StringResponseHandler, to
 * PUserDeviceService.parseUserResponse; otherwise a non-null error body is converted by
 * ApiEndpoints.toApiException and reported straight to the DataListener. Each body used is closed
 * afterwards, and with neither body present no callback happens.
 */
package app.data;

import app.api.endpoints.ApiEndpoints;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;

import kotlinx.coroutines.flow.FlowCollector;

import com.dorvobex.purplesdk.sdkcallbacks.DataListener;

import okhttp3.ResponseBody;
import retrofit2.Response;

public final class DataResponseCollector implements FlowCollector {
    public final PUserDeviceService $repository;
    public final DataListener $listener;

    public DataResponseCollector(PUserDeviceService repository, DataListener listener) {
        this.$repository = repository;
        this.$listener = listener;
    }

    // Hands the body text to the repository, or the parsed error body to the listener, and closes the body.
    @Override
    public final Object emit(Object value, Continuation $completion) {
        try {
            final Response response = (Response) value;
            final ResponseBody body = (ResponseBody) response.body();
            if (body != null) {
                PUserDeviceService repository = this.$repository;
                DataListener listener = this.$listener;
                try {
                    // string() reads the whole body before parsing starts, so a read failure skips
                    // the parser and goes to the catch below.
                    PUserDeviceService.parseUserResponse(repository, body.string(), new StringResponseHandler(listener));
                    Unit done = Unit.INSTANCE;
                } catch (Throwable e) {
                    // The body is closed even when reading or parsing throws; a failure from close
                    // itself is attached to e as suppressed.
                    CloseableKt.closeFinally(body, e);
                    throw e;
                }
                CloseableKt.closeFinally(body, null);
            } else {
                DataListener listener = this.$listener;
                final ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    try {
                        listener.onSdkError(ApiEndpoints.toApiException(errorBody));
                        Unit done = Unit.INSTANCE;
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(errorBody, e);
                        throw e;
                    }
                    CloseableKt.closeFinally(errorBody, null);
                }
            }

            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // Checked exceptions such as the IOException from string() leave here undeclared and
            // with their own type.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
