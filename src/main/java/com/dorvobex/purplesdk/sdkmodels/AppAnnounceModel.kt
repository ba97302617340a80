/*
 * Holds an announcement as four text fields, which default to empty strings and are never null.
 */
package com.dorvobex.purplesdk.sdkmodels

data class AppAnnounceModel(
    var title: String = "",
    var shortDescription: String = "",
    var image: String = "",
    var createdAt: String = ""
)
