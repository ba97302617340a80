/*
 * Sends playlist requests on its own coroutine scope, a parentless supervisor job on the IO
 * dispatcher, and interprets status-style JSON replies. deletePlaylist launches a
 * RecordingQueryBlock for the URL and returns at once. parseStatusResponse decides from the reply
 * text whether the DataListener gets the response or an error.
 */
package app.data;

import app.api.ClientModel;
import com.dorvobex.purplesdk.sdkcallbacks.DataListener;
import kotlinx.coroutines.CoroutineScope;
import org.json.JSONObject;

public final class PlaylistRequestHandler {

    public final ClientModel apiInterface;
    public final CoroutineScope scope;

    public PlaylistRequestHandler(ClientModel psApiInterface) {
        this.apiInterface = psApiInterface;
        scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)
                .plus(kotlinx.coroutines.Dispatchers.getIO()));
    }



    /**
     * Passes responseMessage on when its "status" field is a string, otherwise reports
     * its "message" field as an error.
     *
     * @param responseCallback receives the response or the error
     * @param responseMessage  response body as string
     */
    public static void parseStatusResponse(DataListener responseCallback, String responseMessage) {
        try {
            JSONObject responseObject = new JSONObject(responseMessage);
            // Only a string "status" counts as success. {"status":"ok"} passes the whole text on.
            // {"status":true,"message":"x"} gives the error "Failure: x", and a missing message
            // gives "Failure: ".
            if (responseObject.opt("status") instanceof String) {
                responseCallback.onSdkResponse(responseMessage);
            } else {
                responseCallback.onSdkError(new Throwable("Failure: " + responseObject.optString("message")));
            }

        } catch (Exception exception) {
            // Text that is not a JSON object ends up here, and the parser's exception itself goes
            // to onSdkError.
            responseCallback.onSdkError(exception);
        }
    }

    public final void deletePlaylist(DataListener callback, String url) {
        // The request runs in RecordingQueryBlock on this handler's scope; the method returns
        // before it finishes.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2<CoroutineScope, kotlin.coroutines.Continuation, Object>) (s, c) -> new RecordingQueryBlock(this, url, callback).invoke(s, c));
    }

}
