/*
 * Forwards its stored count to the callback; TotalCatchupChannelsLoader builds it with zero.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

class TotalCatchupChannelsResult(private val onDbOperation: (Long) -> Unit, private val temp: Long) {

    operator fun invoke() {
        onDbOperation(temp)
    }
}
