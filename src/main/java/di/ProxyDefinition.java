package di;

import app.api.PrimaryModel;

import app.data.ApiHolder;

import kotlin.jvm.functions.Function2;

import parameter.ResolutionContext;

import runtime.ClassReferences;
import runtime.Intrinsics;
import runtime.LambdaBase;

import scope.DefinitionScope;

/**
 * Singleton definition for ApiHolder. It wraps the PrimaryModel singleton, so the first ApiHolder
 * lookup also builds PrimaryModel, and every ApiHolder user reaches that same model.
 */
public final class ProxyDefinition extends LambdaBase implements Function2 {
    public static final ProxyDefinition instance = new ProxyDefinition();

    public ProxyDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DefinitionScope definitionScope = (DefinitionScope) obj;
        ResolutionContext resolutionContext = (ResolutionContext) obj2;
        Intrinsics.checkParameterNotNull(definitionScope, "$this$single");
        Intrinsics.checkParameterNotNull(resolutionContext, "it");
        return new ApiHolder((PrimaryModel) definitionScope.resolve(ClassReferences.classOf(PrimaryModel.class), null, null));
    }
}
