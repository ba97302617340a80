/*
 * Calls deleteRows on UserDataManageModel by connectionId, with keep left at its default.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

internal suspend fun PSDbRequest.syncListInDatabase(baseDetailsModels: List<Long>) {
    deleteRows("UserDataManageModel", "connectionId", baseDetailsModels)
}
