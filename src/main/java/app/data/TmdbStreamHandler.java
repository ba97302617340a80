/*
 * Three-argument lambda that takes a TMDB API key, a TMDB id and a stream type. It launches a
 * coroutine in the SdkRepository's scope that runs a TmdbDetailsTask with those values and the
 * stored onSuccess and onError functions. invoke returns the launched Job at once without waiting
 * for the task.
 */
package app.data;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import com.dorvobex.purplesdk.sdknums.PSStreamType;
import com.dorvobex.purplesdk.sdkrequest.requests.FetchDataErrorHandler2;
import com.dorvobex.purplesdk.sdkrequest.requests.TmdbResultForwarder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TmdbStreamHandler extends Lambda implements Function3 {
    public final SdkRepository api;
    public final Function1 onSuccess;
    public final Function1 onError;

    public TmdbStreamHandler(SdkRepository api, TmdbResultForwarder onSuccess, FetchDataErrorHandler2 onError) {
        super(3);
        this.api = api;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        String tmdbApiKey = (String) o;
        String tmdbId = (String) o2;
        PSStreamType streamType = (PSStreamType) o3;
        SdkRepository api = this.api;
        // EmptyCoroutineContext adds nothing, so the coroutine uses the scope's own context.
        // CoroutineStart.DEFAULT schedules it immediately, and a new TmdbDetailsTask is built
        // inside each launched block.
        return BuildersKt.launch(api.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> new TmdbDetailsTask(tmdbApiKey, tmdbId, streamType, api, onSuccess, onError).run(scope, continuation));
    }
}
