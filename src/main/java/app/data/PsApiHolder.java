/*
 * Pairs the API interface with a scope built from a SupervisorJob and the IO dispatcher, so one
 * failing child coroutine does not cancel its siblings.
 */
package app.data;

import app.api.SecondaryModel;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class PsApiHolder {
   public final SecondaryModel psApiInterface;
   public final CoroutineScope scope;

   public PsApiHolder(SecondaryModel psApiInterface) {
      this.psApiInterface = psApiInterface;
      this.scope = CoroutineScopeKt.CoroutineScope(
              kotlinx.coroutines.SupervisorKt.SupervisorJob(null)
                      .plus(kotlinx.coroutines.Dispatchers.getIO()));
   }
}
