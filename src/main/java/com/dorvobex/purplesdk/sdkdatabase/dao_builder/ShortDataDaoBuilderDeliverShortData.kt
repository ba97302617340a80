/*
 * Hands an already built short record straight to the given callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.ShortsDataModel

internal fun deliverShortData(result: (ShortsDataModel) -> Unit, tempData: ShortsDataModel) {
    result(tempData)
}
