package com.dorvobex.purplesdk.sdkmodels

/** The profile in the reply of profiles/{id}/access. */
class ProfileModel
