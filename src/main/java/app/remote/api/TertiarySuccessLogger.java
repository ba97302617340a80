package app.remote.api;

import com.dorvobex.purplesdk.sdkutils.PSLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Logs the backend's success answer to a update movie request.
 */
public final class TertiarySuccessLogger extends Lambda implements Function1 {
    public static final TertiarySuccessLogger INSTANCE = new TertiarySuccessLogger();

    public TertiarySuccessLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object response) {
        PSLogger.INSTANCE.d("update movie: " + response, "NOCODEBACKEND");
        return Unit.INSTANCE;
    }
}
