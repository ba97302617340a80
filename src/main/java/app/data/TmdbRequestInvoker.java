/*
 * Adapts a three-argument call taking an API key, an id and a PSStreamType into a coroutine
 * launched on the SdkRepository's scope. The launched block builds a StreamTypeSearch from those
 * arguments, the client and the two stored callbacks, then runs it with the coroutine's scope and
 * continuation.
 */
package app.data;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import com.dorvobex.purplesdk.sdknums.PSStreamType;
import com.dorvobex.purplesdk.sdkrequest.requests.FetchErrorForwarder;
import com.dorvobex.purplesdk.sdkrequest.requests.TmdbSearchResultHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class TmdbRequestInvoker extends Lambda implements Function3 {
    public final SdkRepository $client;
    public final Function1 $onSuccess;
    public final Function1 $onError;

    public TmdbRequestInvoker(SdkRepository client, FetchErrorForwarder onSuccess, TmdbSearchResultHandler onError) {
        super(3);
        this.$client = client;
        this.$onSuccess = onSuccess;
        this.$onError = onError;
    }

    // Launches the TMDB lookup in the client's scope.
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // These unchecked casts fix the argument order; arguments of other types fail with
        // ClassCastException before anything is launched.
        String tmdbApiKey = (String) p1;
        String tmdbId = (String) p2;
        PSStreamType streamType = (PSStreamType) p3;
        // EmptyCoroutineContext adds nothing to the scope's own context, and
        // CoroutineStart.DEFAULT schedules the block right away on that context's dispatcher.
        SdkRepository client = this.$client;
        // Both stored callbacks travel into StreamTypeSearch together with the client; whatever
        // kotlinx.coroutines.BuildersKt.launch$default returns is handed back unchanged.
        return BuildersKt.launch(client.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> new StreamTypeSearch(tmdbApiKey, tmdbId, streamType, client, this.$onSuccess, this.$onError).run(scope, continuation));
    }
}
