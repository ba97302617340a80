package di;

import app.http.RefreshingServiceFactory;

import app.data.TokenRefresher;

import app.api.SecondaryModel;

import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider;

import kotlin.jvm.functions.Function2;

import parameter.ResolutionContext;

import runtime.ClassReferences;
import runtime.Intrinsics;
import runtime.LambdaBase;

import scope.DefinitionScope;

/**
 * Singleton definition for SecondaryModel, built by RefreshingServiceFactory from the shared
 * UserAgentProvider and TokenRefresher. PsApiHolder wraps this one instance.
 */
public final class ApiDefinition extends LambdaBase implements Function2 {
    public static final ApiDefinition instance = new ApiDefinition();

    public ApiDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DefinitionScope definitionScope = (DefinitionScope) obj;
        ResolutionContext resolutionContext = (ResolutionContext) obj2;
        Intrinsics.checkParameterNotNull(definitionScope, "$this$single");
        Intrinsics.checkParameterNotNull(resolutionContext, "it");
        return (SecondaryModel) RefreshingServiceFactory.createService((UserAgentProvider) definitionScope.resolve(ClassReferences.classOf(UserAgentProvider.class), null, null), (TokenRefresher) definitionScope.resolve(ClassReferences.classOf(TokenRefresher.class), null, null));
    }
}
