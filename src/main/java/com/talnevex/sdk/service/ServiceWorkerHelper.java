package com.talnevex.sdk.service;

import android.content.Context;

import com.talnevex.sdk.MassiveOptions;

import org.jetbrains.annotations.NotNull;

/**
 * Helper class for managing periodic work scheduling.
 *
 * Provides a centralized interface for scheduling and canceling
 * background work for the SDK.
 *
 * @property apiToken The API token for authentication
 * @property context The application context
 */
public final class ServiceWorkerHelper {

    @NotNull
    private final String apiToken;

    @NotNull
    private final Context context;

    /**
     * Creates a new ServiceWorkerHelper instance.
     *
     * @param apiToken The API token for authentication
     * @param context The application context
     */
    public ServiceWorkerHelper(@NotNull String apiToken, @NotNull Context context) {
        // Both values are kept for the helper's lifetime and reused by every schedule and cancel
        // call.
        this.apiToken = apiToken;
        this.context = context;
    }

    /**
     * Schedules the periodic work with the given options.
     *
     * @param opt The massive options
     */
    public void schedulePeriodicWork(@NotNull MassiveOptions opt) {
        // The token comes from this helper's constructor; opt supplies the rest of the schedule
        // settings.
        ServiceWorker.Companion.schedulePeriodicWork(context, apiToken, opt);
    }

    /**
     * Cancels any scheduled periodic work.
     */
    public void cancelPeriodicWork() {
        // Cancelling needs only the context; the token plays no part.
        ServiceWorker.Companion.cancelPeriodicWork(context);
    }
}
