/*
 * Hands the given series list unchanged to the callback; searchAndSort calls it.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series

internal suspend fun deliverSearchAndSort(onDbOperation: (List<Series>) -> Unit, temp: List<Series>) {
    onDbOperation.invoke(temp)
}
