/*
 * Adapts a call with an API key and an actor name into a coroutine launched in the repository's
 * scope. The coroutine runs a SearchPersonJob built from those two strings, the repository and the
 * two stored handlers. CoroutineStart.DEFAULT schedules it at once, and the launched Job is what
 * invoke returns, so the caller can cancel or join it.
 */
package app.data;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import com.dorvobex.purplesdk.sdkrequest.requests.FetchErrorHandler;
import com.dorvobex.purplesdk.sdkrequest.requests.ActorSearchHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ActorSearchInvoker extends Lambda implements Function2 {

    public final SdkRepository repository;
    public final Function1 onSuccess;
    public final Function1 onError;


    public ActorSearchInvoker(SdkRepository sdkRepository, FetchErrorHandler fetchSearchPersonHandler, ActorSearchHandler persoSearchResultHandler) {
        // The arity 2 matches the two arguments invoke accepts.
        super(2);
        this.repository = sdkRepository;
        this.onSuccess = fetchSearchPersonHandler;
        this.onError = persoSearchResultHandler;
    }

    @Override
    public final Object invoke(Object apiKey, Object name) {
        // Both arguments must be Strings; anything else fails the cast before any job is launched.
        String tmdbApiKey = (String) apiKey;
        String actorName = (String) name;
        SdkRepository repository = this.repository;

        // A new SearchPersonJob holding both handlers is passed, with the repository's scope, to
        // kotlinx.coroutines.BuildersKt.launch$default, whose result is returned.
        return BuildersKt.launch(
                repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> new SearchPersonJob(tmdbApiKey, actorName, repository, this.onSuccess, this.onError).run(scope, continuation));
    }

}
