/*
 * Applies a connection change. It clears cached data for the stream types that changed, saves the
 * model to the database and preferences, then passes the changed types to the callback on the main
 * thread.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkpref.PSPrefs
import com.dorvobex.purplesdk.sdkutils.PSLogger

suspend fun syncChangedTypesRequest(
    changedTypes: Set<PSStreamType>, request: PSDbRequest,
    model: ConnectionInfoModel, function: (Set<PSStreamType>) -> Unit
) {
    // With an empty set nothing is logged or cleared, but the save and the callback still run.
    if (changedTypes.isNotEmpty()) {
        val msg = "syncConnectionModuleDns: changedTypes=$changedTypes"
        PSLogger.d(msg, "DB")
        request.deleteCachedDataForChangedTypes(model.uid, changedTypes)
    }
    request.psDatabase.connectionInfoDao().apply {
        this.updateConnection(model)
    }
    PSPrefs.setConnectionModel(model)
    @Suppress("UNCHECKED_CAST")
    launchOnMain(InvokeWithSetCoroutine(function, changedTypes, null) as suspend CoroutineScope.() -> Unit)
}
