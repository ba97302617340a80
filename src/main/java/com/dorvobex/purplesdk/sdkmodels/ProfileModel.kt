package com.dorvobex.purplesdk.sdkmodels

/** The profile in the reply of profiles/{id}/access. */
data class ProfileModel(
    var profileId: String? = null,
    var lastUsed: String? = null
)
