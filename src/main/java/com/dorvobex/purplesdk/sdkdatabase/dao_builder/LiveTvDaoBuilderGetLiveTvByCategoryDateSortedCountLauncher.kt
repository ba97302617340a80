package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain

/**
 * Takes no query input, so every invocation yields the same count.
 */
internal class LiveTvDaoBuilderGetLiveTvByCategoryDateSortedCountLauncher(
    private val onDbOperation: (Long) -> Unit
) {
    suspend operator fun invoke(){
        // Reports a count of 0 on the main thread
        launchOnMain { LiveTvDaoBuilderGetLiveTvByCategoryDateSortedCountValueCallback(onDbOperation, 0L)() }
    }
}
