/*
 * Forwards a count fixed at construction to the callback whenever it is invoked.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

class TotalCatchupChannelsForCategoryResult(private val onDbOperation: (Long) -> Unit, private val temp: Long)
{
    operator fun invoke() {
        onDbOperation(temp)
    }
}
