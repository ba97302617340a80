package app.remote.api;

import com.dorvobex.purplesdk.sdkutils.PSLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Logs the backend's success answer to an episode request.
 */
public final class SecondarySuccessLogger extends Lambda implements Function1 {
    public static final SecondarySuccessLogger INSTANCE = new SecondarySuccessLogger();

    public SecondarySuccessLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object response) {
        PSLogger.INSTANCE.d("episode request: " + response, "NOCODEBACKEND");
        return Unit.INSTANCE;
    }
}
