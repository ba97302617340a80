/*
 * Inlined at call sites, it hands the Vod list unchanged to the callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Vod

@Suppress("NOTHING_TO_INLINE")
internal inline fun searchAndSortByFavoriteOperation(onDbOperation: ((List<Vod>) -> Unit), temp: List<Vod>) =
    onDbOperation.invoke(temp)
