/*
 * Captures a channel list at construction and passes it unchanged to the stored callback when
 * invoked.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

internal class LiveTvDaoBuilderGetEPGChannelsByCategoryCallback(
    private val onDbOperation: (List<LiveChannel>) -> Unit,
    private val temp: List<LiveChannel>,
){
    /**
     * Each call delivers the same list again.
     */
    operator fun invoke(){
        onDbOperation(temp)
    }
}
