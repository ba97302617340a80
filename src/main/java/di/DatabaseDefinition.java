package di;

import android.content.Context;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import database.DatabaseBuilders;

import kotlin.jvm.functions.Function2;

import parameter.ResolutionContext;

import runtime.ClassReferences;
import runtime.Intrinsics;
import runtime.LambdaBase;

import scope.DefinitionScope;

/**
 * Singleton definition for PSDatabase, so only one database object is built per root scope and all
 * consumers share it.
 */
public final class DatabaseDefinition extends LambdaBase implements Function2 {
    public static final DatabaseDefinition instance = new DatabaseDefinition();

    public DatabaseDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DefinitionScope definitionScope = (DefinitionScope) obj;
        ResolutionContext resolutionContext = (ResolutionContext) obj2;
        Intrinsics.checkParameterNotNull(definitionScope, "$this$single");
        Intrinsics.checkParameterNotNull(resolutionContext, "it");
        // PurpleModule does not register Context; it has to be provided elsewhere in the
        // container.
        Context context = (Context) definitionScope.resolve(ClassReferences.classOf(Context.class), null, null);
        Intrinsics.checkParameterNotNull(context, "context");
        // Every resolve in every run passes this same fixed name to the builder.
        return (PSDatabase) DatabaseBuilders.builder(context, PSDatabase.class, "HS_PurpleSDK_Database").applyDefaults().applyOptions().build();
    }
}
