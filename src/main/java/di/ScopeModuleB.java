package di;

import app.config.AppInfo;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

/**
 * Singleton definition for AppInfo, the application's name, version and device details, filled
 * in by its setters.
 */
public final class ScopeModuleB extends Lambda implements Function2 {
    public static final ScopeModuleB instance = new ScopeModuleB();

    public ScopeModuleB() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope definitionScope = (Scope) obj;
        ParametersHolder resolutionContext = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(definitionScope, "$this$single");
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        return new AppInfo();
    }
}
