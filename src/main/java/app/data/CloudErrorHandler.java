package app.data;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Single-argument function whose argument is never read, so the cause of the error is lost.
 */
public final class CloudErrorHandler extends Lambda implements Function1 {

    public final Function1 onError;

    public CloudErrorHandler(Function1 onError) {
        super(1);
        this.onError = onError;
    }

    // A cloud error is passed on as a null result.
    @Override
    public final Object invoke(Object it) {
        this.onError.invoke(null);
        return Unit.INSTANCE;
    }
}
