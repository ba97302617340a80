package di;

import app.epg.DatabaseGuard;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import kotlin.jvm.functions.Function2;

import parameter.ResolutionContext;

import runtime.ClassReferences;
import runtime.Intrinsics;
import runtime.LambdaBase;

import scope.DefinitionScope;

/**
 * Factory definition. Each DatabaseGuard resolve creates a new guard, and every guard wraps the
 * single shared PSDatabase. StreamRepository resolves one for each repository it builds.
 */
public final class DaoDefinition extends LambdaBase implements Function2 {
    public static final DaoDefinition instance = new DaoDefinition();

    public DaoDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DefinitionScope definitionScope = (DefinitionScope) obj;
        ResolutionContext resolutionContext = (ResolutionContext) obj2;
        Intrinsics.checkParameterNotNull(definitionScope, "$this$factory");
        Intrinsics.checkParameterNotNull(resolutionContext, "it");
        return new DatabaseGuard((PSDatabase) definitionScope.resolve(ClassReferences.classOf(PSDatabase.class), null, null));
    }
}
