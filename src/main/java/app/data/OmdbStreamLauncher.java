/*
 * A two-argument Kotlin lambda. Given a key string and a PSStreamType, it launches a coroutine in
 * the repository's scope. That coroutine builds an OmdbSearchFlow from the arguments plus the
 * stored configurations, repository and the response and error callbacks, and runs it. invoke
 * returns the launched Job without waiting for the work.
 */
package app.data;

import com.dorvobex.purplesdk.sdknums.PSStreamType;

import app.config.PsConfigurations;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class OmdbStreamLauncher extends Lambda implements Function2 {
   public final SdkRepository repository;
   public final PsConfigurations configurations;
   public final Function1 onResponse;
   public final Function1 onError;

   public OmdbStreamLauncher(SdkRepository repository, PsConfigurations configurations,
                             Function1 onResponse, Function1 onError) {
      // Declares the lambda's arity as two, matching invoke's two parameters.
      super(2);
      this.repository = repository;
      this.configurations = configurations;
      this.onResponse = onResponse;
      this.onError = onError;
   }

   @Override
   public final Object invoke(Object omdbApiKey, Object streamType) {
      String apiKey = (String) omdbApiKey;
      // The caller must pass a String and a PSStreamType; other types fail these casts.
      PSStreamType type = (PSStreamType) streamType;
      SdkRepository repository = this.repository;
      // DEFAULT start schedules the coroutine at once on the scope's dispatcher.
      // EmptyCoroutineContext adds nothing to the scope's own context.
      return kotlinx.coroutines.BuildersKt.launch(repository.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation, Object>) (s, c) -> new OmdbSearchFlow(type, apiKey, configurations, repository, onResponse, onError).invoke(s, c));
   }
}
