package com.talnevex.sdk.api;

import com.talnevex.sdk.model.RemoteConfig;
import com.talnevex.sdk.model.UsageData;

import java.util.Map;

import kotlin.Result;

import org.jetbrains.annotations.NotNull;

/**
 * The SDK's configuration and usage endpoints. Each call blocks until the answer arrives and
 * reports failures in the Result instead of throwing. The Results carry no @NotNull: Kotlin then
 * passes them boxed, as Java callers and implementations see them.
 */
public interface ISdkApi {

    /**
     * sdk/config: the remote configuration for the client with this uid (the API token); body
     * carries the system info, anonymous ID and SDK version.
     */
    Result<RemoteConfig> fetchConfig(@NotNull String uid, @NotNull Map<String, Object> body);

    /** sdk/node/usage: the traffic this device has shared. */
    Result<UsageData> fetchNodeUsage(@NotNull String nodeId);

    /** sdk/user/usage: the traffic shared by this user of this product and distribution. */
    Result<UsageData> fetchUserUsage(@NotNull String userId, @NotNull String productId, @NotNull String distId);
}
