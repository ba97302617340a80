/*
 * Koin singleton body that builds the ConfigModel2 service through ServiceFactory.createService
 * from the UserAgentProvider alone. Since no TokenRefresher is looked up, resolving ConfigModel2
 * never creates the refresher singleton on its own account.
 */
package di;

import app.api.ConfigModel2;

import app.http.ServiceFactory;

import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public final class ConfigDefinition extends Lambda implements Function2 {
    public static final ConfigDefinition instance = new ConfigDefinition();

    public ConfigDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope definitionScope = (Scope) obj;
        ParametersHolder resolutionContext = (ParametersHolder) obj2;
        // These checks throw before any lookup if Koin passes a null scope or parameter holder;
        // the quoted labels appear only in that error message.
        Intrinsics.checkNotNullParameter(definitionScope, "$this$single");
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        // SdkRepository is the only definition in this module that resolves ConfigModel2.
        return ServiceFactory.createService((UserAgentProvider) definitionScope.get(Reflection.getOrCreateKotlinClass(UserAgentProvider.class), null, null));
    }
}
