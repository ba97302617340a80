/*
 * Forwards the given Series to the callback exactly as it was received.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series

fun seriesBySeriesIdDbOperation(onDbOperation: (Series) -> Unit, series: Series) {
    onDbOperation(series)
}
