/*
 * Forwards the single given Series to the callback, unchanged, and returns nothing.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series

fun seriesByNameDbOperation(onDbOperation: (Series) -> Unit, series: Series) {
    onDbOperation(series)
}
