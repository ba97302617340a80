/*
 * Hands the given series list unchanged to the supplied callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series

internal suspend fun deliverSeriesGenreGroup(onDbOperation: (List<Series>) -> Unit, temp: List<Series>) {
    onDbOperation.invoke(temp)
}
