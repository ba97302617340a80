/*
 * Works like the stream-id callback: the stored, possibly null channel goes to the callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

internal class LiveTvDaoBuilderGetLiveTvByStreamIdScopeOffCallback(
    private val onDbOperation: (LiveChannel?) -> Unit,
    private val temp: LiveChannel?
) {
    operator fun invoke() {
        // The callback must accept null.
        onDbOperation(temp)
    }
}
