package app.data;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Success listener of a media login: hands a text reply on to the callback, and null for any
 * other reply; the status is not read.
 */
public final class StringCallbackAdapter extends Lambda implements Function2 {
    public final Function1 callback;

    public StringCallbackAdapter(Function1 callback) {
        super(2);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object status, Object reply) {
        callback.invoke(reply instanceof String ? (String) reply : null);
        return Unit.INSTANCE;
    }
}
