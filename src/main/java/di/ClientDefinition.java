package di;

import app.api.ClientModel;

import app.data.TokenRefresher;

import app.http.LegacyServiceFactory;

import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider;

import kotlin.jvm.functions.Function2;

import parameter.ResolutionContext;

import runtime.ClassReferences;
import runtime.Intrinsics;
import runtime.LambdaBase;

import scope.DefinitionScope;

/**
 * Singleton definition for ClientModel, built by LegacyServiceFactory from the shared
 * UserAgentProvider and TokenRefresher.
 */
public final class ClientDefinition extends LambdaBase implements Function2 {
    public static final ClientDefinition instance = new ClientDefinition();

    public ClientDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DefinitionScope definitionScope = (DefinitionScope) obj;
        ResolutionContext resolutionContext = (ResolutionContext) obj2;
        Intrinsics.checkParameterNotNull(definitionScope, "$this$single");
        Intrinsics.checkParameterNotNull(resolutionContext, "it");
        // The cast fixes the registered type. A service of another type fails here with
        // ClassCastException on first resolution.
        return (ClientModel) LegacyServiceFactory.createService((UserAgentProvider) definitionScope.resolve(ClassReferences.classOf(UserAgentProvider.class), null, null), (TokenRefresher) definitionScope.resolve(ClassReferences.classOf(TokenRefresher.class), null, null));
    }
}
