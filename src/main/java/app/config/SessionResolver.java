/*
 * Supplies the AppSession behind StreamUrlBuilder's lazy property by asking Koin on first access.
 * It uses the owner's own scope when the owner is a KoinScopeComponent, and otherwise the root
 * scope of the owner's Koin instance.
 */
package app.config;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class SessionResolver extends Lambda implements Function0 {
    public final StreamUrlBuilder owner;

    public SessionResolver(StreamUrlBuilder streamUrlBuilder) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.owner = streamUrlBuilder;
    }

    @Override
    public final Object invoke() {
        StreamUrlBuilder streamUrlBuilder = this.owner;
        if ((Object) streamUrlBuilder instanceof KoinScopeComponent) {
            return ((KoinScopeComponent) (KoinComponent) streamUrlBuilder).getScope().get(Reflection.getOrCreateKotlinClass(AppSession.class), null, null);
        }
        return streamUrlBuilder.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppSession.class), null, null);
    }
}
