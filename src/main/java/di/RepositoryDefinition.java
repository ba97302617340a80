package di;

import app.config.AppSession;

import app.epg.DatabaseGuard;
import app.epg.StreamRepository;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import kotlin.jvm.functions.Function2;

import parameter.ResolutionContext;

import runtime.ClassReferences;
import runtime.Intrinsics;
import runtime.LambdaBase;

import scope.DefinitionScope;

/**
 * Factory definition. Every StreamRepository lookup runs this and gets a new repository, while its
 * PSDatabase and AppSession are the shared singletons.
 */
public final class RepositoryDefinition extends LambdaBase implements Function2 {
    public static final RepositoryDefinition instance = new RepositoryDefinition();

    public RepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DefinitionScope definitionScope = (DefinitionScope) obj;
        ResolutionContext resolutionContext = (ResolutionContext) obj2;
        Intrinsics.checkParameterNotNull(definitionScope, "$this$factory");
        Intrinsics.checkParameterNotNull(resolutionContext, "it");
        // DatabaseGuard is also a factory, so each repository gets its own guard instead of one
        // shared with other lookups.
        return new StreamRepository((PSDatabase) definitionScope.resolve(ClassReferences.classOf(PSDatabase.class), null, null), (AppSession) definitionScope.resolve(ClassReferences.classOf(AppSession.class), null, null), (DatabaseGuard) definitionScope.resolve(ClassReferences.classOf(DatabaseGuard.class), null, null));
    }
}
