package com.talnevex.sdk.telemetry;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Interface for telemetry statistics providers.
 */
public interface IStatsProvider {

    /**
     * @return The name of this stats provider
     */
    @NotNull
    String name();

    /**
     * @return Unique identifier for this provider
     */
    @NotNull
    String id();

    /**
     * @return Map of statistics data
     */
    @NotNull
    Map<String, Object> data();
}
