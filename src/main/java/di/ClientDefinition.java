/*
 * Koin singleton body that produces the ClientModel service through LegacyServiceFactory from the
 * shared UserAgentProvider and TokenRefresher singletons. PUserDeviceService, built by
 * AuthDefinition, casts the result to ClientModel.
 */
package di;

import app.api.ClientModel;

import app.data.TokenRefresher;

import app.http.LegacyServiceFactory;

import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public final class ClientDefinition extends Lambda implements Function2 {
    public static final ClientDefinition instance = new ClientDefinition();

    public ClientDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope definitionScope = (Scope) obj;
        ParametersHolder resolutionContext = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(definitionScope, "$this$single");
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        // Same two inputs as ApiDefinition but a different factory method, so ClientModel and
        // SecondaryModel share one TokenRefresher and one UserAgentProvider instance.
        return LegacyServiceFactory.createService((UserAgentProvider) definitionScope.get(Reflection.getOrCreateKotlinClass(UserAgentProvider.class), null, null), (TokenRefresher) definitionScope.get(Reflection.getOrCreateKotlinClass(TokenRefresher.class), null, null));
    }
}
