/*
 * Named group of avatar items; the list defaults to empty but may still be null.
 */
package com.dorvobex.purplesdk.sdkmodels

data class AvatarCategory(
    val items: List<AvatarItem>? = emptyList(),
    val name: String? = null
)
