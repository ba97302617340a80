package di;

import app.api.PrimaryModel;
import app.http.ServiceFactory;

import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

/**
 * Singleton definition for PrimaryModel, the QR-login service, built from the shared
 * UserAgentProvider and sent without a token. ApiHolder wraps this one instance.
 */
public final class ScopeModuleC extends Lambda implements Function2 {
    public static final ScopeModuleC instance = new ScopeModuleC();

    public ScopeModuleC() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope definitionScope = (Scope) obj;
        ParametersHolder resolutionContext = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(definitionScope, "$this$single");
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        return ServiceFactory.createPrimaryService((UserAgentProvider) definitionScope.get(Reflection.getOrCreateKotlinClass(UserAgentProvider.class), null, null));
    }
}
