/*
 * Passes the already filtered Series list to the callback exactly as received.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series

fun recentlyAddedDbOperation(onDbOperation: (List<Series>) -> Unit, filteredList: List<Series>) {
    onDbOperation(filteredList)
}
