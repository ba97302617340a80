/*
 * Koin factory body that wraps the shared PSDatabase in a new DatabaseGuard on every resolve.
 * RepositoryDefinition asks for a DatabaseGuard, so each StreamRepository gets its own guard over
 * the one database.
 */
package di;

import app.epg.DatabaseGuard;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public final class DaoDefinition extends Lambda implements Function2 {
    public static final DaoDefinition instance = new DaoDefinition();

    public DaoDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope definitionScope = (Scope) obj;
        ParametersHolder resolutionContext = (ParametersHolder) obj2;
        // The label reads $this$factory here, matching the Factory kind PurpleModule registers for
        // DatabaseGuard; it shows up only in the null-check message.
        Intrinsics.checkNotNullParameter(definitionScope, "$this$factory");
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        return new DatabaseGuard((PSDatabase) definitionScope.get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null));
    }
}
