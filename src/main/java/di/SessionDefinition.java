package di;

import kotlin.jvm.functions.Function2;

import parameter.ResolutionContext;

import runtime.Intrinsics;
import runtime.LambdaBase;

import scope.DefinitionScope;

import session.SessionManager;

/**
 * Singleton definition for SessionManager with no dependencies. RecordingInterface is the only
 * definition in this module that resolves it.
 */
public final class SessionDefinition extends LambdaBase implements Function2 {
    public static final SessionDefinition instance = new SessionDefinition();

    public SessionDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DefinitionScope definitionScope = (DefinitionScope) obj;
        ResolutionContext resolutionContext = (ResolutionContext) obj2;
        Intrinsics.checkParameterNotNull(definitionScope, "$this$single");
        Intrinsics.checkParameterNotNull(resolutionContext, "it");
        return new SessionManager();
    }
}
