package app.remote.api;

import com.dorvobex.purplesdk.sdkutils.PSLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Logs the backend's error answer to a update movie request.
 */
public final class TertiaryErrorLogger extends Lambda implements Function1 {
    public static final TertiaryErrorLogger INSTANCE = new TertiaryErrorLogger();

    public TertiaryErrorLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object response) {
        PSLogger.INSTANCE.e("update movie: " + response, "NOCODEBACKEND", null);
        return Unit.INSTANCE;
    }
}
