package app.remote.api;

import com.dorvobex.purplesdk.sdkutils.PSLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Logs the backend's error answer to a create movie request.
 */
public final class PrimaryErrorLogger extends Lambda implements Function1 {
    public static final PrimaryErrorLogger INSTANCE = new PrimaryErrorLogger();

    public PrimaryErrorLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object response) {
        PSLogger.INSTANCE.e("create movie: " + response, "NOCODEBACKEND", null);
        return Unit.INSTANCE;
    }
}
