package com.talnevex.sdk.utils;

import com.talnevex.sdk.core.InitCallback;

import org.jetbrains.annotations.NotNull;

/**
 * Wrapper for InitCallback.
 *
 * Catches and logs exceptions thrown by the wrapped callback.
 *
 * @property callback The wrapped callback
 */
public final class SafeCallbackWrapper implements InitCallback {

    @NotNull
    private final InitCallback callback;

    public SafeCallbackWrapper(@NotNull InitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        // Exceptions from the wrapped callback are logged and swallowed, so they never reach the
        // SDK caller; Errors are not caught and still propagate.
        try {
            callback.onSuccess();
        } catch (Exception e) {
            Logger.Companion.e("Init success handler failed: " + e);
        }
    }

    @Override
    public void onFailure(@NotNull String error) {
        try {
            callback.onFailure(error);
        } catch (Exception e) {
            Logger.Companion.e("Init failure handler failed: " + e);
        }
    }
}
