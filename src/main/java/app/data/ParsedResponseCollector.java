/*
 * Reads one response and, when a body is present, passes its full text and the listener to
 * PlaylistRequestHandler.parseStatusResponse, which decides what the listener receives. An
 * unsuccessful response instead becomes an API exception from ApiEndpoints. Each body is closed
 * after use, and a failure while reading, parsing or reporting closes it before propagating out of
 * emit.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.DataListener;

import app.api.endpoints.ApiEndpoints;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;

import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class ParsedResponseCollector implements FlowCollector {

    /**
     * Interprets the body text and reports to the listener; this collector does no parsing of its
     * own.
     */
    public final PlaylistRequestHandler parser;

    public final DataListener callback;

    public ParsedResponseCollector(PlaylistRequestHandler playlistRequestHandler, DataListener dataListener) {
        this.parser = playlistRequestHandler;
        this.callback = dataListener;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Response response = (Response) value;

        ResponseBody responseBody = (ResponseBody) response.body();

        if (responseBody != null) {
            try {
                String responseText = responseBody.string();
                this.parser.parseStatusResponse(this.callback, responseText);
            } catch (Throwable e) {
                CloseableKt.closeFinally(responseBody, e);
                throw sneakyThrow(e);
            }
            CloseableKt.closeFinally(responseBody, null);
        } else {
            // Reached when there is no success body. If the error body is also null, no callback
            // is made at all.
            ResponseBody errorBody = response.errorBody();

            if (errorBody != null) {
                try {
                    this.callback.onSdkError(ApiEndpoints.toApiException(errorBody));
                } catch (Throwable e) {
                    CloseableKt.closeFinally(errorBody, e);
                    throw sneakyThrow(e);
                }
                CloseableKt.closeFinally(errorBody, null);
            }
        }
        return Unit.INSTANCE;
    }

    // Rethrows any throwable without declaring it, as Kotlin code does.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
