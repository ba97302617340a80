package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkpref.PSPrefs

suspend fun PSDbRequest.resetLocalSession(callback: (Any?) -> Unit) {
    // The prefs are blanked before the tables are wiped. The callback gets true only after
    // clearAllTables returns.
    PSPrefs.setConnectionModel(ConnectionInfoModel())
    psDatabase.clearAllTables()
    launchOnMain { callback(true) }
}
