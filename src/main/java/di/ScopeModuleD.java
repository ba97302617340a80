package di;

import app.api.ClientModel;
import app.data.PlaylistRequestHandler;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

/**
 * Singleton definition for PlaylistRequestHandler over the shared cloud-user service.
 */
public final class ScopeModuleD extends Lambda implements Function2 {
    public static final ScopeModuleD instance = new ScopeModuleD();

    public ScopeModuleD() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope definitionScope = (Scope) obj;
        ParametersHolder resolutionContext = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(definitionScope, "$this$single");
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        return new PlaylistRequestHandler((ClientModel) definitionScope.get(Reflection.getOrCreateKotlinClass(ClientModel.class), null, null));
    }
}
