/*
 * Root of the avatar data, a category list that defaults to empty but is nullable.
 */
package com.dorvobex.purplesdk.sdkmodels

data class AvatarListModel(
    val categories: List<AvatarCategory>? = emptyList()
)
