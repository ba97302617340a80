package di;

import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

/**
 * Singleton definition for UserAgentProvider with no dependencies. Every service of this module
 * sends the user agent it holds.
 */
public final class ScopeModuleA extends Lambda implements Function2 {
    public static final ScopeModuleA instance = new ScopeModuleA();

    public ScopeModuleA() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope definitionScope = (Scope) obj;
        ParametersHolder resolutionContext = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(definitionScope, "$this$single");
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        return new UserAgentProvider();
    }
}
