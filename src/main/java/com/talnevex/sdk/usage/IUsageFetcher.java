package com.talnevex.sdk.usage;

import com.talnevex.sdk.model.UsageData;
import kotlin.Result;

import org.jetbrains.annotations.NotNull;

/**
 * Interface for a service that fetches usage data.
 */
public interface IUsageFetcher {
    /**
     * The result is untyped; callers must cast it before use.
     */
    Result<UsageData> fetchUsage();
}
