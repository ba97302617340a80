/*
 * Hands the single given series unchanged to the supplied callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series

internal suspend fun deliverSeriesBySeriesId(onDbOperation: (Series) -> Unit, temp: Series) {
    onDbOperation.invoke(temp)
}
