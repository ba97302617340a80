/*
 * Koin singleton body that builds the RecordingInterface service through RecordingServiceFactory
 * from the shared UserAgentProvider, SessionManager and TokenRefresher singletons.
 * RecordingController receives the result through PrefsDefinition, which casts it to
 * RecordingInterface.
 */
package di;

import app.api.RecordingInterface;

import app.data.TokenRefresher;

import app.http.RecordingServiceFactory;

import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

import com.dorvobex.purplesdk.sdkcore.SessionManager;

public final class ServiceDefinition extends Lambda implements Function2 {
    public static final ServiceDefinition instance = new ServiceDefinition();

    public ServiceDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope definitionScope = (Scope) obj;
        ParametersHolder resolutionContext = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(definitionScope, "$this$single");
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        // Lookups run UserAgentProvider, SessionManager, TokenRefresher in that order; if any of
        // them throws, no RecordingInterface is stored, so the next lookup runs this body again.
        return RecordingServiceFactory.createService((UserAgentProvider) definitionScope.get(Reflection.getOrCreateKotlinClass(UserAgentProvider.class), null, null), (SessionManager) definitionScope.get(Reflection.getOrCreateKotlinClass(SessionManager.class), null, null), (TokenRefresher) definitionScope.get(Reflection.getOrCreateKotlinClass(TokenRefresher.class), null, null));
    }
}
