/*
 * Calls the callback once on the caller's thread with the Series list.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series

internal fun notifySortedPage(
    onDbOperation: (List<Series>) -> Unit,
    temp: List<Series>
) {
    onDbOperation(temp)
}
