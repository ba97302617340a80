/*
 * Koin singleton body that builds the one PUserDeviceService from the ClientModel service and the
 * shared PSDatabase. The parameter holder is only null-checked, never read.
 */
package di;

import app.api.ClientModel;

import app.data.PUserDeviceService;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public final class AuthDefinition extends Lambda implements Function2 {
    public static final AuthDefinition instance = new AuthDefinition();

    public AuthDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope definitionScope = (Scope) obj;
        ParametersHolder resolutionContext = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(definitionScope, "$this$single");
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        // ClientModel resolves first, so on a first lookup its LegacyServiceFactory service is
        // created before the database singleton; a failure in either stops PUserDeviceService from
        // being built.
        return new PUserDeviceService((ClientModel) definitionScope.get(Reflection.getOrCreateKotlinClass(ClientModel.class), null, null), (PSDatabase) definitionScope.get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null));
    }
}
