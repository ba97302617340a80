/*
 * Holds one avatar entry: a nullable image URL and title, both defaulting to null.
 */
package com.dorvobex.purplesdk.sdkmodels

data class AvatarItem(
    val imageUrl: String? = null,
    val title: String? = null
)
