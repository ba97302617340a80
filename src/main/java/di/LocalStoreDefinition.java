/*
 * Koin singleton body that wraps the SecondaryModel service in a PsApiHolder. SecondaryModel comes
 * from ApiDefinition, so the first resolve here also creates UserAgentProvider and TokenRefresher
 * if they do not exist yet.
 */
package di;

import app.api.SecondaryModel;

import app.data.PsApiHolder;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public final class LocalStoreDefinition extends Lambda implements Function2 {
    public static final LocalStoreDefinition instance = new LocalStoreDefinition();

    public LocalStoreDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope definitionScope = (Scope) obj;
        ParametersHolder resolutionContext = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(definitionScope, "$this$single");
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        // The cast throws ClassCastException if the object registered under SecondaryModel is not
        // of that type.
        return new PsApiHolder((SecondaryModel) definitionScope.get(Reflection.getOrCreateKotlinClass(SecondaryModel.class), null, null));
    }
}
