package di;

import android.content.Context;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.Room;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

/**
 * Singleton definition for PSDatabase, so only one database object is built per root scope and all
 * consumers share it.
 */
public final class DatabaseDefinition extends Lambda implements Function2 {
    public static final DatabaseDefinition instance = new DatabaseDefinition();

    public DatabaseDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope definitionScope = (Scope) obj;
        ParametersHolder resolutionContext = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(definitionScope, "$this$single");
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        // PurpleModule does not register Context; it has to be provided elsewhere in the
        // container.
        Context context = (Context) definitionScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        Intrinsics.checkNotNullParameter(context, "context");
        // Every resolve in every run passes this same fixed name to the builder. The schema's
        // auto migrations carry older databases up; the manual ones are not added beside them.
        // The SDK's "...OnMainThread" calls and login callbacks query on the main thread.
        return Room.databaseBuilder(context, PSDatabase.class, "HS_PurpleSDK_Database").allowMainThreadQueries().build();
    }
}
