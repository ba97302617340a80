/*
 * Koin singleton body that creates the SessionManager with its no-argument constructor.
 * ServiceDefinition resolves it while building RecordingInterface, so that service holds this same
 * instance.
 */
package di;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

import com.dorvobex.purplesdk.sdkcore.SessionManager;

public final class SessionDefinition extends Lambda implements Function2 {
    public static final SessionDefinition instance = new SessionDefinition();

    public SessionDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope definitionScope = (Scope) obj;
        ParametersHolder resolutionContext = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(definitionScope, "$this$single");
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        // No scope lookups happen here, so resolving SessionManager never pulls in other
        // definitions.
        return new SessionManager();
    }
}
