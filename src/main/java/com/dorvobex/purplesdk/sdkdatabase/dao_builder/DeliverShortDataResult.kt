/*
 * Hands the given list unchanged to the list callback, on the caller's thread.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.ShortsDataModel

internal fun ShortDataDaoBuilder.deliverShortDataResult(
    list: (result:List<ShortsDataModel>) -> Unit,
    tempData: List<ShortsDataModel>,
) {
    list(tempData)
}
