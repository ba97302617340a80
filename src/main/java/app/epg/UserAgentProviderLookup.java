/*
 * Zero-argument function that resolves a UserAgentProvider from Koin each time it is invoked. A
 * component that is also a KoinScopeComponent is asked through its own scope; any other component
 * falls back to the root scope of its Koin instance.
 */
package app.epg;

import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

/**
 * Clase 'UserAgentProviderLookup' que obtiene el UserAgentProvider desde Koin.
 *
 */
public final class UserAgentProviderLookup extends Lambda implements Function0 {
    public final KoinComponent koinComponent;

    public UserAgentProviderLookup(final KoinComponent koinComponent) {
        super(0);
        this.koinComponent = koinComponent;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.koinComponent;
        // Both lookups pass a null qualifier and null parameters, and nothing is cached between
        // calls.
        return component instanceof KoinScopeComponent
                ? ((KoinScopeComponent)component).getScope().get(Reflection.getOrCreateKotlinClass(UserAgentProvider.class),
                null, null)
                : component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(UserAgentProvider.class), null, null);
    }
}
