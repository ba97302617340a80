package app.data;

import kotlin.jvm.functions.Function1;

/**
 * Wraps a callback so it always receives null, whatever error arrives.
 */
public final class CloudErrorCallback extends kotlin.jvm.internal.Lambda implements Function1 {
    public final Function1 callback;

    public CloudErrorCallback(Function1 callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object error) {
        // The cloud error itself is ignored; the caller just gets a null result.
        callback.invoke(null);
        return kotlin.Unit.INSTANCE;
    }
}
