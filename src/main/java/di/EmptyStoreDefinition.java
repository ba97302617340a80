/*
 * Koin singleton body that creates the TokenRefresher with no dependencies. Because its kind is
 * Singleton, the ClientModel, SecondaryModel and RecordingInterface services all receive this one
 * refresher.
 */
package di;

import app.data.TokenRefresher;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public final class EmptyStoreDefinition extends Lambda implements Function2 {
    public static final EmptyStoreDefinition instance = new EmptyStoreDefinition();

    public EmptyStoreDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope definitionScope = (Scope) obj;
        ParametersHolder resolutionContext = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(definitionScope, "$this$single");
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        // No lookups precede this, so building TokenRefresher cannot fail on a missing definition.
        return new TokenRefresher();
    }
}
