/*
 * Passes the given Long straight to the callback, unchanged, once.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

 internal suspend fun searchAndSortByFavoriteCountValue(
    onDbOperation: (data: Long) -> Unit,
    temp: Long
){
     onDbOperation.invoke(temp)
}
