package di;

import app.api.ConfigModel2;

import app.http.ServiceFactory;

import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider;

import kotlin.jvm.functions.Function2;

import parameter.ResolutionContext;

import runtime.ClassReferences;
import runtime.Intrinsics;
import runtime.LambdaBase;

import scope.DefinitionScope;

/**
 * Singleton definition for ConfigModel2. Unlike the other services, ServiceFactory builds it from
 * UserAgentProvider alone, without a TokenRefresher.
 */
public final class ConfigDefinition extends LambdaBase implements Function2 {
    public static final ConfigDefinition instance = new ConfigDefinition();

    public ConfigDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DefinitionScope definitionScope = (DefinitionScope) obj;
        ResolutionContext resolutionContext = (ResolutionContext) obj2;
        Intrinsics.checkParameterNotNull(definitionScope, "$this$single");
        Intrinsics.checkParameterNotNull(resolutionContext, "it");
        // PsRequestHandler is the only definition in this module that resolves ConfigModel2.
        return (ConfigModel2) ServiceFactory.createService((UserAgentProvider) definitionScope.resolve(ClassReferences.classOf(UserAgentProvider.class), null, null));
    }
}
