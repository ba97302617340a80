package app.remote.api;

import com.dorvobex.purplesdk.sdkutils.PSLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Logs the backend's success answer to a create movie request.
 */
public final class PrimarySuccessLogger extends Lambda implements Function1 {
    public static final PrimarySuccessLogger INSTANCE = new PrimarySuccessLogger();

    public PrimarySuccessLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object response) {
        PSLogger.INSTANCE.d("create movie: " + response, "NOCODEBACKEND");
        return Unit.INSTANCE;
    }
}
