package di;

import app.config.AppSession;

import app.epg.EpgLoader;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import kotlin.jvm.functions.Function2;

import parameter.ResolutionContext;

import runtime.ClassReferences;
import runtime.Intrinsics;
import runtime.LambdaBase;

import scope.DefinitionScope;

/**
 * Factory definition for EpgLoader. Every resolve makes a new loader, and each one shares the
 * PSDatabase and AppSession singletons. State held on a loader itself is never shared between
 * callers.
 */
public final class RequestDefinition extends LambdaBase implements Function2 {
    public static final RequestDefinition instance = new RequestDefinition();

    public RequestDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DefinitionScope definitionScope = (DefinitionScope) obj;
        ResolutionContext resolutionContext = (ResolutionContext) obj2;
        Intrinsics.checkParameterNotNull(definitionScope, "$this$factory");
        Intrinsics.checkParameterNotNull(resolutionContext, "it");
        return new EpgLoader((PSDatabase) definitionScope.resolve(ClassReferences.classOf(PSDatabase.class), null, null), (AppSession) definitionScope.resolve(ClassReferences.classOf(AppSession.class), null, null));
    }
}
