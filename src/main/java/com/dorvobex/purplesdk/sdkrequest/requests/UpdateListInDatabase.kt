/*
 * Calls deleteRows on XstreamUserInfoModel by connectionId, with keep left at its default.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

internal suspend fun PSDbRequest.updateListInDatabase(baseDetailsModels: List<Long>) {
    deleteRows("XstreamUserInfoModel", "connectionId", baseDetailsModels)
}
