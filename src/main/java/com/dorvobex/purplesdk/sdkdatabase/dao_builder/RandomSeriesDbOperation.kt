/*
 * Forwards the given Series list to the callback as is, without querying anything.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series

fun randomSeriesDbOperation(onDbOperation: (List<Series>) -> Unit, list: List<Series>) {
    onDbOperation(list)
}
