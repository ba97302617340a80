package com.dorvobex.purplesdk.sdkmodels.entity_models

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

/** A channel together with the programmes of its EPG. */
data class LiveChannelWithEpgModel(
    var liveChannel: LiveChannel,
    var epgModelDescription: List<EPGModelDescription>? = null
)
