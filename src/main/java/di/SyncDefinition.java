package di;

import app.api.ConfigModel2;

import app.config.AppSession;

import app.data.PsRequestHandler;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import kotlin.jvm.functions.Function2;

import parameter.ResolutionContext;

import runtime.ClassReferences;
import runtime.Intrinsics;
import runtime.LambdaBase;

import scope.DefinitionScope;

/**
 * Singleton definition for PsRequestHandler. Its arguments resolve left to right: ConfigModel2,
 * AppSession, then PSDatabase. So a failure while building the database surfaces here after the
 * config service already exists.
 */
public final class SyncDefinition extends LambdaBase implements Function2 {
    public static final SyncDefinition instance = new SyncDefinition();

    public SyncDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DefinitionScope definitionScope = (DefinitionScope) obj;
        ResolutionContext resolutionContext = (ResolutionContext) obj2;
        Intrinsics.checkParameterNotNull(definitionScope, "$this$single");
        Intrinsics.checkParameterNotNull(resolutionContext, "it");
        return new PsRequestHandler((ConfigModel2) definitionScope.resolve(ClassReferences.classOf(ConfigModel2.class), null, null), (AppSession) definitionScope.resolve(ClassReferences.classOf(AppSession.class), null, null), (PSDatabase) definitionScope.resolve(ClassReferences.classOf(PSDatabase.class), null, null));
    }
}
