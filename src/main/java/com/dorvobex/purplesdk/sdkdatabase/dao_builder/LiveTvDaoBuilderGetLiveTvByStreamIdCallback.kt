/*
 * Forwards one live channel, which may be null, to the stored callback when invoked.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

internal class LiveTvDaoBuilderGetLiveTvByStreamIdCallback(
    private val onDbOperation: (LiveChannel?) -> Unit,
    private val temp: LiveChannel?
) {
    operator fun invoke() {
        // Null reaches the callback unchanged.
        onDbOperation(temp)
    }
}
