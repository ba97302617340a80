/*
 * Passes the given Series object to the callback as is, without any lookup.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series

fun seriesByNameReleaseDateAndDesDbOperation(onDbOperation: (Series) -> Unit, series: Series) {
    onDbOperation(series)
}
