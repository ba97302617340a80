package com.dorvobex.purplesdk.sdkmodels.ai

/** Reply of the AI chat: the answer text. */
data class PurpleAIResponseModel(
    var content: String? = null
)
