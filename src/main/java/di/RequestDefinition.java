package di;

import app.config.AppSession;

import app.epg.EpgManager;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

/**
 * Factory definition for EpgManager. Every resolve makes a new loader, and each one shares the
 * PSDatabase and AppSession singletons. State held on a loader itself is never shared between
 * callers.
 */
public final class RequestDefinition extends Lambda implements Function2 {
    public static final RequestDefinition instance = new RequestDefinition();

    public RequestDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope definitionScope = (Scope) obj;
        ParametersHolder resolutionContext = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(definitionScope, "$this$factory");
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        return new EpgManager((PSDatabase) definitionScope.get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null), (AppSession) definitionScope.get(Reflection.getOrCreateKotlinClass(AppSession.class), null, null));
    }
}
