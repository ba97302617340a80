/*
 * Hands the supplied count unchanged to the callback, invoked directly in the calling coroutine.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

suspend fun searchAndSortCountDelivery(onDbOperation: (totalChannels: Long) -> Unit, temp:Long) {
	onDbOperation(temp)
}
