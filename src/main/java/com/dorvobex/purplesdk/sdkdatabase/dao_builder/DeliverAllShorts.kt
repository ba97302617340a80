/*
 * Passes the given list straight to the result callback, synchronously on the caller's thread.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.ShortsDataModel

internal fun ShortDataDaoBuilder.deliverAllShorts(
    result: (result:List<ShortsDataModel>) -> Unit,
    tempData: List<ShortsDataModel>,
) {
     result(tempData)
}
