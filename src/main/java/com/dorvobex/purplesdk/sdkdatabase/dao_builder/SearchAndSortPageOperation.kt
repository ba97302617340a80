/*
 * Calls the callback once with the Vod list; sorts nothing itself.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Vod

@Suppress("NOTHING_TO_INLINE")
internal inline fun searchAndSortPageOperation(onDbOperation: ((List<Vod>) -> Unit), temp: List<Vod>) =
    onDbOperation.invoke(temp)
