/*
 * Passes a list of short records to the callback unchanged, synchronously.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.ShortsDataModel

internal fun deliverShortList(list: (List<ShortsDataModel>) -> Unit, tempData: List<ShortsDataModel>) {
    list(tempData)
}
