package com.talnevex.sdk.usage;

import com.talnevex.sdk.model.UsageData;
import kotlin.Result;

import com.talnevex.sdk.api.ISdkApi;

import org.jetbrains.annotations.NotNull;

/**
 * A fetcher for retrieving node usage data.
 *
 * @property api The SDK API implementation.
 * @property nodeId The node's unique identifier.
 */
public final class NodeUsageFetcher implements IUsageFetcher {

    @NotNull
    private final ISdkApi api;

    @NotNull
    private final String nodeId;

    public NodeUsageFetcher(@NotNull ISdkApi api, @NotNull String nodeId) {
        this.api = api;
        this.nodeId = nodeId;
    }

    @Override
    public Result<UsageData> fetchUsage() {
        // Calls the API on every fetch with the node ID fixed at construction; no result is
        // cached.
        return api.fetchNodeUsage(nodeId);
    }
}
