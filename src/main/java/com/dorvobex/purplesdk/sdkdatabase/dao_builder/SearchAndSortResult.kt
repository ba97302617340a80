/*
 * Hands the same Vod list to the callback once, without copying or filtering.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Vod

fun searchAndSortResult(onDbOperation: (List<Vod>) -> Unit, temp: List<Vod>) {
    onDbOperation.invoke(temp)
}
