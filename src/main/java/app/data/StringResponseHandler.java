/*
 * One-argument lambda that casts its input to String, passes it to the DataListener's
 * onSdkResponse and returns Unit.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.DataListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringResponseHandler extends Lambda implements Function1 {
    public final DataListener callback;

    public StringResponseHandler(DataListener callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        // A non-String argument fails this cast before the listener is called.
        String response = (String) o;
        callback.onSdkResponse(response);
        return Unit.INSTANCE;
    }
}
