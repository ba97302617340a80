package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain

class TotalCatchupChannelsLoader(private val onDbOperation: (Long) -> Unit) {

    /**
     * Reports a count of zero on the main thread.
     */
    suspend operator fun invoke() {

        launchOnMain { TotalCatchupChannelsResult(onDbOperation, 0)() }

    }
}
