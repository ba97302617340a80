package di;

import app.api.ClientModel;

import app.data.PUserDeviceService;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import kotlin.jvm.functions.Function2;

import parameter.ResolutionContext;

import runtime.ClassReferences;
import runtime.Intrinsics;
import runtime.LambdaBase;

import scope.DefinitionScope;

/**
 * Singleton definition for PUserDeviceService. Resolving it creates ClientModel first and then
 * PSDatabase, because Java evaluates constructor arguments left to right.
 */
public final class AuthDefinition extends LambdaBase implements Function2 {
    public static final AuthDefinition instance = new AuthDefinition();

    public AuthDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DefinitionScope definitionScope = (DefinitionScope) obj;
        ResolutionContext resolutionContext = (ResolutionContext) obj2;
        Intrinsics.checkParameterNotNull(definitionScope, "$this$single");
        Intrinsics.checkParameterNotNull(resolutionContext, "it");
        return new PUserDeviceService((ClientModel) definitionScope.resolve(ClassReferences.classOf(ClientModel.class), null, null), (PSDatabase) definitionScope.resolve(ClassReferences.classOf(PSDatabase.class), null, null));
    }
}
