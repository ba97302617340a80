package com.talnevex.sdk.usage;

import com.talnevex.sdk.model.UsageData;
import kotlin.Result;

import com.talnevex.sdk.api.ISdkApi;

import org.jetbrains.annotations.NotNull;

/**
 * Fetcher class for user usage data.
 *
 * @property api The SDK API implementation.
 * @property userId The user ID.
 * @property productId The product ID.
 * @property distId The distribution ID.
 */
public final class UserUsageFetcher implements IUsageFetcher {

    @NotNull
    private final ISdkApi api;

    @NotNull
    private final String userId;

    @NotNull
    private final String productId;

    @NotNull
    private final String distId;

    /**
     * All three IDs are fixed for this fetcher's lifetime; querying another user needs a new
     * fetcher.
     */
    public UserUsageFetcher(@NotNull ISdkApi api,
                            @NotNull String userId,
                            @NotNull String productId,
                            @NotNull String distId) {
        this.api = api;
        this.userId = userId;
        this.productId = productId;
        this.distId = distId;
    }

    @Override
    public Result<UsageData> fetchUsage() {
        // Arguments go in the order userId, productId, distId; every fetch reaches the API and
        // nothing is cached.
        return api.fetchUserUsage(userId, productId, distId);
    }
}
