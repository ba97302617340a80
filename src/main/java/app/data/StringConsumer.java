package app.data;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Success listener of a cloud login: hands the reply text on to the callback; the status is not
 * read.
 */
public final class StringConsumer extends Lambda implements Function2 {
    public final Function1 callback;

    public StringConsumer(Function1 callback) {
        super(2);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object status, Object reply) {
        callback.invoke((String) reply);
        return Unit.INSTANCE;
    }
}
