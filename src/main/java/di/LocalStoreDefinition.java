package di;

import app.api.SecondaryModel;

import app.data.PsApiHolder;

import kotlin.jvm.functions.Function2;

import parameter.ResolutionContext;

import runtime.ClassReferences;
import runtime.Intrinsics;
import runtime.LambdaBase;

import scope.DefinitionScope;

/**
 * Singleton definition for PsApiHolder. It resolves SecondaryModel, so the first PsApiHolder
 * lookup also builds SecondaryModel and, through it, UserAgentProvider and TokenRefresher.
 */
public final class LocalStoreDefinition extends LambdaBase implements Function2 {
    public static final LocalStoreDefinition instance = new LocalStoreDefinition();

    public LocalStoreDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DefinitionScope definitionScope = (DefinitionScope) obj;
        ResolutionContext resolutionContext = (ResolutionContext) obj2;
        Intrinsics.checkParameterNotNull(definitionScope, "$this$single");
        Intrinsics.checkParameterNotNull(resolutionContext, "it");
        return new PsApiHolder((SecondaryModel) definitionScope.resolve(ClassReferences.classOf(SecondaryModel.class), null, null));
    }
}
