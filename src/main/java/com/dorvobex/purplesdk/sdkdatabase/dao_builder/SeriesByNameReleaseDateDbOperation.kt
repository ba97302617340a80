/*
 * Hands the single given Series straight to the callback, unchanged.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series

fun seriesByNameReleaseDateDbOperation(onDbOperation: (Series) -> Unit, series: Series) {
    onDbOperation(series)
}
