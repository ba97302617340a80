/*
 * Passes the given list of Series to the callback unchanged, with no filtering or copying.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series

fun randomSeriesByCategoryIdDbOperation(onDbOperation: (List<Series>) -> Unit, list: List<Series>) {
    onDbOperation(list)
}
