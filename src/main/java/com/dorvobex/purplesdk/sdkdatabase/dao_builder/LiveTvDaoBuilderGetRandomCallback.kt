/*
 * Hands a prepared channel list to the stored callback; no shuffling or selection happens in this
 * class.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

internal class LiveTvDaoBuilderGetRandomCallback(
    private val onDbOperation: (List<LiveChannel>) -> Unit,
    private val temp: List<LiveChannel>,
){
    operator fun invoke() {
        onDbOperation(temp)
    }
}
