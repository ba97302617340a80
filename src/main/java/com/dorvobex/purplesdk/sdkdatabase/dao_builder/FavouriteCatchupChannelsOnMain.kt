/*
 * Calls the callback with a fixed 0 from within launchOnMain.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain

suspend fun favouriteCatchupChannelsOnMain(onDbOperation: (result: Long?) -> Unit) {
    launchOnMain {
        onDbOperation(0)
    }
}
