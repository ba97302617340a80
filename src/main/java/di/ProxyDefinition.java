/*
 * Koin singleton body that wraps the PrimaryModel service in an ApiHolder. PrimaryModel is
 * registered with ScopeModuleC as its body, and the ApiHolder is created once around that single
 * service.
 */
package di;

import app.api.PrimaryModel;

import app.data.ApiHolder;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public final class ProxyDefinition extends Lambda implements Function2 {
    public static final ProxyDefinition instance = new ProxyDefinition();

    public ProxyDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope definitionScope = (Scope) obj;
        ParametersHolder resolutionContext = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(definitionScope, "$this$single");
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        // Runs on the first request for ApiHolder, or at start when the module was built with
        // eager creation on.
        return new ApiHolder((PrimaryModel) definitionScope.get(Reflection.getOrCreateKotlinClass(PrimaryModel.class), null, null));
    }
}
