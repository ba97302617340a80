package com.talnevex.sdk.system;

import com.talnevex.sdk.core.State;
import com.talnevex.sdk.service.ForegroundServiceData;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Interface for SDK data storage.
 */
public interface IDataStore {

    /**
     * May block; the checked InterruptedException lets callers react when their thread is
     * interrupted.
     */
    void storeApiToken(@NotNull String value) throws InterruptedException;

    /**
     * SystemInfoProvider writes a new anon ID here only when the stored one is blank.
     */
    void storeAnonId(@NotNull String value);

    void storeState(@NotNull final State value);

    /**
     * Both flags can only be set through this interface; nothing here clears them.
     */
    void setSysInfoSent();

    void setInstallTracked();

    /**
     * @return The stored API token
     */
    @NotNull
    String getApiToken();

    /**
     * @return The stored anonymous ID
     */
    @NotNull
    String getAnonId();

    /**
     * @return true if system info has been sent
     */
     boolean isSysInfoSent() throws InterruptedException;

    /**
     * @return true if install tracking has been sent
     */
     boolean isInstallTracked() throws InterruptedException;

    /**
     * Adds bytes to the total traffic counter.
     * @param bytes Number of bytes to add
     */
    @Nullable
    Object addTraffic(long bytes, @NotNull Continuation<? super Unit> $completion);

    /**
     * @return Flow of total traffic in bytes
     */
    @Nullable
    Object getTraffic(@NotNull Continuation<? super Flow<Long>> $completion);

    /**
     * @return The current state of the SDK
     */
    @NotNull
    State getState();

    /**
     * @return The stored user ID
     */
    @NotNull
    String getUserId();

    void storeUserId(@NotNull String value);

    void storeNotificationSettings(@NotNull ForegroundServiceData value);

    /**
     * @return Notification settings
     */
    @NotNull
    ForegroundServiceData getNotificationSettings();
}
