/*
 * Stores a channel list with a handler and passes that list to the handler on run.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

class IsEpgCategoryCallback(
    private val onDbOperation: (MutableList<LiveChannel>) -> Unit,
    private val temp: MutableList<LiveChannel>
) {
    fun run() {
        onDbOperation(temp)
    }
}
