/*
 * Koin singleton body that makes the AppSession through its no-argument constructor; PurpleModule
 * registers it under AppSession, so every lookup of that type in the root scope returns this
 * object once it is built.
 */
package di;

import app.config.AppSession;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

/**
 * Singleton definition for AppSession with no dependencies. SdkRepository, StreamRepository and
 * EpgManager all receive this same instance.
 */
public final class TokenStoreDefinition extends Lambda implements Function2 {
    public static final TokenStoreDefinition instance = new TokenStoreDefinition();

    public TokenStoreDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope definitionScope = (Scope) obj;
        ParametersHolder resolutionContext = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(definitionScope, "$this$single");
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        // Lives as long as the root scope, so it outlasts each StreamRepository and EpgManager
        // that the factories create.
        return new AppSession();
    }
}
