package app.data;

public abstract class SdkErrors {

    /**
     * The message becomes a plain Throwable with no cause.
     */
    public static void reportError(String message, ResultCollector callback) {
        callback.onSdkError(new Throwable(message));
    }
}
