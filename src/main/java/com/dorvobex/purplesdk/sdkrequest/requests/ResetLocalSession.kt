/*
 * Replaces the stored connection with an empty ConnectionInfoModel and wipes every table through
 * clearAllTables. It then posts callback to main, wrapped in TrueDeliverySuspend and cast to a
 * coroutine block.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import kotlinx.coroutines.CoroutineScope
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkpref.PSPrefs

suspend fun PSDbRequest.resetLocalSession(callback: (Boolean) -> Unit) {
    PSPrefs.setConnectionModel(ConnectionInfoModel())
    psDatabase.clearAllTables()
    @Suppress("UNCHECKED_CAST")
    launchOnMain(TrueDeliverySuspend(callback, null) as suspend CoroutineScope.() -> Unit)
}
