package di;

import app.api.RecordingInterface;

import app.data.TokenRefresher;

import app.http.RecordingServiceFactory;

import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider;

import kotlin.jvm.functions.Function2;

import parameter.ResolutionContext;

import runtime.ClassReferences;
import runtime.Intrinsics;
import runtime.LambdaBase;

import scope.DefinitionScope;

import session.SessionManager;

/**
 * Singleton definition for RecordingInterface. It is the only service here that also takes
 * SessionManager, and RecordingController wraps this instance.
 */
public final class ServiceDefinition extends LambdaBase implements Function2 {
    public static final ServiceDefinition instance = new ServiceDefinition();

    public ServiceDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DefinitionScope definitionScope = (DefinitionScope) obj;
        ResolutionContext resolutionContext = (ResolutionContext) obj2;
        Intrinsics.checkParameterNotNull(definitionScope, "$this$single");
        Intrinsics.checkParameterNotNull(resolutionContext, "it");
        // Arguments resolve left to right: UserAgentProvider, then SessionManager, then
        // TokenRefresher. All three are singletons, so repeated resolves see the same objects.
        return (RecordingInterface) RecordingServiceFactory.createService((UserAgentProvider) definitionScope.resolve(ClassReferences.classOf(UserAgentProvider.class), null, null), (SessionManager) definitionScope.resolve(ClassReferences.classOf(SessionManager.class), null, null), (TokenRefresher) definitionScope.resolve(ClassReferences.classOf(TokenRefresher.class), null, null));
    }
}
