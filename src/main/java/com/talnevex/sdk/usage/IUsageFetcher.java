package com.talnevex.sdk.usage;

import org.jetbrains.annotations.NotNull;

/**
 * Interface for a service that fetches usage data.
 */
public interface IUsageFetcher {
    /**
     * The result is untyped; callers must cast it before use.
     */
    @NotNull
    Object fetchUsage_d1pmJ48();
}
