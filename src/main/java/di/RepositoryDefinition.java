/*
 * Koin factory body that builds a new StreamRepository on each resolve from the shared PSDatabase
 * and AppSession singletons plus a DatabaseGuard. Since DatabaseGuard is itself a factory, each
 * repository gets a guard of its own, while every guard wraps the same database.
 */
package di;

import app.config.AppSession;

import app.epg.DatabaseGuard;
import app.epg.StreamRepository;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public final class RepositoryDefinition extends Lambda implements Function2 {
    public static final RepositoryDefinition instance = new RepositoryDefinition();

    public RepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope definitionScope = (Scope) obj;
        ParametersHolder resolutionContext = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(definitionScope, "$this$factory");
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        // Arguments resolve left to right: PSDatabase, AppSession, then DatabaseGuard, whose own
        // body looks up PSDatabase again and receives the already built singleton.
        return new StreamRepository((PSDatabase) definitionScope.get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null), (AppSession) definitionScope.get(Reflection.getOrCreateKotlinClass(AppSession.class), null, null), (DatabaseGuard) definitionScope.get(Reflection.getOrCreateKotlinClass(DatabaseGuard.class), null, null));
    }
}
