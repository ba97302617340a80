/*
 * Zero-argument lambda that returns a fresh FetchRequestBuilder on each call, an inner-class
 * instance bound to a new PSFetchDataRequest; no Koin lookup takes part.
 */
package di;

import com.dorvobex.purplesdk.sdkrequest.requests.PSFetchDataRequest;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FetchRequestDefinition extends Lambda implements Function0 {
    public static final FetchRequestDefinition instance = new FetchRequestDefinition();

    public FetchRequestDefinition() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new PSFetchDataRequest().new FetchRequestBuilder();
    }
}
