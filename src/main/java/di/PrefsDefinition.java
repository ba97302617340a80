package di;

import app.api.RecordingInterface;

import app.data.RecordingController;

import kotlin.jvm.functions.Function2;

import parameter.ResolutionContext;

import runtime.ClassReferences;
import runtime.Intrinsics;
import runtime.LambdaBase;

import scope.DefinitionScope;

/**
 * Singleton definition for RecordingController. It takes the RecordingInterface singleton, so its
 * first use also builds SessionManager, UserAgentProvider and TokenRefresher.
 */
public final class PrefsDefinition extends LambdaBase implements Function2 {
    public static final PrefsDefinition instance = new PrefsDefinition();

    public PrefsDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DefinitionScope definitionScope = (DefinitionScope) obj;
        ResolutionContext resolutionContext = (ResolutionContext) obj2;
        Intrinsics.checkParameterNotNull(definitionScope, "$this$single");
        Intrinsics.checkParameterNotNull(resolutionContext, "it");
        return new RecordingController((RecordingInterface) definitionScope.resolve(ClassReferences.classOf(RecordingInterface.class), null, null));
    }
}
