package di;

import android.content.Context;

import app.download.DownloadManager;

import kotlin.jvm.functions.Function2;

import parameter.ResolutionContext;

import runtime.ClassReferences;
import runtime.Intrinsics;
import runtime.LambdaBase;

import scope.DefinitionScope;

/**
 * Singleton definition for DownloadManager, which ContainerAccessor resolves. Like PSDatabase, it
 * needs a Context that PurpleModule does not register.
 */
public final class ContextDefinition extends LambdaBase implements Function2 {
    public static final ContextDefinition instance = new ContextDefinition();

    public ContextDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DefinitionScope definitionScope = (DefinitionScope) obj;
        ResolutionContext resolutionContext = (ResolutionContext) obj2;
        Intrinsics.checkParameterNotNull(definitionScope, "$this$single");
        Intrinsics.checkParameterNotNull(resolutionContext, "it");
        return new DownloadManager((Context) definitionScope.resolve(ClassReferences.classOf(Context.class), null, null));
    }
}
