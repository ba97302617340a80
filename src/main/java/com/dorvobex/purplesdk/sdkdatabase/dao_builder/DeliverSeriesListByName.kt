/*
 * Gives the given series list, as is, to the supplied callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series

internal suspend fun deliverSeriesListByName(onDbOperation: (List<Series>) -> Unit, temp: List<Series>) {
    onDbOperation.invoke(temp)
}
