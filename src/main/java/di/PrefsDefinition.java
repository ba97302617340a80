/*
 * Koin singleton body that builds the RecordingController around the RecordingInterface service.
 * That service comes from ServiceDefinition, so the first resolve here also creates
 * UserAgentProvider, SessionManager and TokenRefresher if they do not exist yet.
 */
package di;

import app.api.RecordingInterface;

import app.data.RecordingController;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public final class PrefsDefinition extends Lambda implements Function2 {
    public static final PrefsDefinition instance = new PrefsDefinition();

    public PrefsDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope definitionScope = (Scope) obj;
        ParametersHolder resolutionContext = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(definitionScope, "$this$single");
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        // Both RecordingController and RecordingInterface are singletons, so the root scope holds
        // exactly one of each.
        return new RecordingController((RecordingInterface) definitionScope.get(Reflection.getOrCreateKotlinClass(RecordingInterface.class), null, null));
    }
}
