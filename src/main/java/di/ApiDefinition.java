/*
 * Koin singleton body that builds the object registered under SecondaryModel by passing the shared
 * UserAgentProvider and TokenRefresher singletons to RefreshingServiceFactory.createService.
 * PsApiHolder receives the result through LocalStoreDefinition, which casts it to SecondaryModel.
 */
package di;

import app.http.RefreshingServiceFactory;

import app.data.TokenRefresher;

import app.api.SecondaryModel;

import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public final class ApiDefinition extends Lambda implements Function2 {
    /**
     * Holds no state, so PurpleModule hands this one object to the SecondaryModel definition.
     */
    public static final ApiDefinition instance = new ApiDefinition();

    public ApiDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope definitionScope = (Scope) obj;
        ParametersHolder resolutionContext = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(definitionScope, "$this$single");
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        // Java evaluates arguments left to right, so UserAgentProvider is resolved, and built on
        // first use, before TokenRefresher.
        return RefreshingServiceFactory.createService((UserAgentProvider) definitionScope.get(Reflection.getOrCreateKotlinClass(UserAgentProvider.class), null, null), (TokenRefresher) definitionScope.get(Reflection.getOrCreateKotlinClass(TokenRefresher.class), null, null));
    }
}
