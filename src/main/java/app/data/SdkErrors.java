/*
 * Wraps a message in a plain Throwable and reports it through onSdkError.
 */
package app.data;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

public abstract class SdkErrors {

    public static void reportError(String message, ResultListener callback) {
        callback.onSdkError(new Throwable(message));
    }
}
