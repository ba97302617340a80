package di;

import app.data.TokenRefresher;

import kotlin.jvm.functions.Function2;

import parameter.ResolutionContext;

import runtime.Intrinsics;
import runtime.LambdaBase;

import scope.DefinitionScope;

/**
 * Singleton definition for TokenRefresher with no dependencies. ClientModel, SecondaryModel and
 * RecordingInterface all receive this one shared instance.
 */
public final class EmptyStoreDefinition extends LambdaBase implements Function2 {
    public static final EmptyStoreDefinition instance = new EmptyStoreDefinition();

    public EmptyStoreDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DefinitionScope definitionScope = (DefinitionScope) obj;
        ResolutionContext resolutionContext = (ResolutionContext) obj2;
        Intrinsics.checkParameterNotNull(definitionScope, "$this$single");
        Intrinsics.checkParameterNotNull(resolutionContext, "it");
        return new TokenRefresher();
    }
}
