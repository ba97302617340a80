/*
 * Bundles favorite details to send and favorite ids to delete, both empty by default.
 */
package com.dorvobex.purplesdk.sdkmodels

data class UpdateFavInfoModel (
    val favorites: List<UpdateFavInDetail> = listOf(),
    val isAddInVav: Boolean,
    val deleteFavouriteIds : List<String> = listOf()
)
