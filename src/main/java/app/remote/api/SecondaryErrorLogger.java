package app.remote.api;

import com.dorvobex.purplesdk.sdkutils.PSLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Logs the backend's error answer to an episode request.
 */
public final class SecondaryErrorLogger extends Lambda implements Function1 {
    public static final SecondaryErrorLogger INSTANCE = new SecondaryErrorLogger();

    public SecondaryErrorLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object response) {
        PSLogger.INSTANCE.e("episode request: " + response, "NOCODEBACKEND", null);
        return Unit.INSTANCE;
    }
}
