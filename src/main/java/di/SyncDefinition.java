package di;

import app.api.ConfigModel2;

import app.config.AppSession;

import app.data.SdkRepository;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

/**
 * Singleton definition for SdkRepository. Its arguments resolve left to right: ConfigModel2,
 * AppSession, then PSDatabase. So a failure while building the database surfaces here after the
 * config service already exists.
 */
public final class SyncDefinition extends Lambda implements Function2 {
    public static final SyncDefinition instance = new SyncDefinition();

    public SyncDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope definitionScope = (Scope) obj;
        ParametersHolder resolutionContext = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(definitionScope, "$this$single");
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        return new SdkRepository((ConfigModel2) definitionScope.get(Reflection.getOrCreateKotlinClass(ConfigModel2.class), null, null), (AppSession) definitionScope.get(Reflection.getOrCreateKotlinClass(AppSession.class), null, null), (PSDatabase) definitionScope.get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null));
    }
}
