package com.dorvobex.purplesdk.sdkmodels.ai

/** Reply of the AI content search, handed to the caller as it came. */
class AIResponseModel
