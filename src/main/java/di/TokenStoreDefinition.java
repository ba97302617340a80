package di;

import app.config.AppSession;

import kotlin.jvm.functions.Function2;

import parameter.ResolutionContext;

import runtime.Intrinsics;
import runtime.LambdaBase;

import scope.DefinitionScope;

/**
 * Singleton definition for AppSession with no dependencies. PsRequestHandler, StreamRepository and
 * EpgLoader all receive this same instance.
 */
public final class TokenStoreDefinition extends LambdaBase implements Function2 {
    public static final TokenStoreDefinition instance = new TokenStoreDefinition();

    public TokenStoreDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DefinitionScope definitionScope = (DefinitionScope) obj;
        ResolutionContext resolutionContext = (ResolutionContext) obj2;
        Intrinsics.checkParameterNotNull(definitionScope, "$this$single");
        Intrinsics.checkParameterNotNull(resolutionContext, "it");
        return new AppSession();
    }
}
