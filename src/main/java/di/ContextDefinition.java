/*
 * Koin singleton body that builds the one DownloadManager from the Android Context found in the
 * scope. ContainerAccessor later reads this same instance through the global root scope.
 */
package di;

import android.content.Context;

import app.download.DownloadManager;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public final class ContextDefinition extends Lambda implements Function2 {
    public static final ContextDefinition instance = new ContextDefinition();

    public ContextDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope definitionScope = (Scope) obj;
        ParametersHolder resolutionContext = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(definitionScope, "$this$single");
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        // No definition in PurpleModule provides Context, so it has to be registered when Koin is
        // started; without it this lookup throws and no DownloadManager is made.
        return new DownloadManager((Context) definitionScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
