/*
 * Forwards the given page of live channels unchanged to the callback, invoked directly rather than
 * through launchOnMain.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

suspend fun searchAndSortPageDelivery(onDbOperation: (pageBeanList: List<LiveChannel>) -> Unit, temp:List<LiveChannel>) {
	onDbOperation(temp)
}
