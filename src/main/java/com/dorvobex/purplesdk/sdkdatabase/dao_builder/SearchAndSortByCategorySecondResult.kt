/*
 * Hands the same List of Vod to the callback, once, synchronously, without copying or filtering.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Vod

fun searchAndSortByCategorySecondResult(onDbOperation: (List<Vod>) -> Unit, temp: List<Vod>) {
    onDbOperation.invoke(temp)
}
