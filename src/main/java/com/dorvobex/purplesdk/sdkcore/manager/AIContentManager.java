package com.dorvobex.purplesdk.sdkcore.manager;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdknums.PurpleAISearchType;
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * A stateless singleton that hands out AI search request builders.
 */
public final class AIContentManager {
    @NotNull
    public static final AIContentManager INSTANCE = new AIContentManager();

    private AIContentManager() {
    }

    /**
     * Creates a request builder that fetches content matching the user's query.
     * @param aiQuery The user's search query used to find relevant media content.
     * @param purpleAISearchType The type of AI search to perform.
     * @return A builder for the AI search request.
     * */
    @NotNull
    public final PMediaMCloudPlaylistRequest.AskPurpleAISearchContentBuilder askPurpleAiSearchContent(@NotNull String aiQuery, @NotNull PurpleAISearchType purpleAISearchType) {
        Intrinsics.checkNotNullParameter(aiQuery, "aiQuery");
        Intrinsics.checkNotNullParameter(purpleAISearchType, "purpleAISearchType");
        // Fails before any builder exists if the SDK is not initialized.
        PurpleSDK.Companion.ensureInitialization();
        return new PMediaMCloudPlaylistRequest.AskPurpleAISearchContentBuilder(aiQuery, purpleAISearchType);
    }
}
