/*
 * Calls deleteRows on UserDataManageModel by connectionId with keep set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

internal suspend fun PSDbRequest.replaceListInDatabase(baseDetailsModels: List<Long>) {
    deleteRows("UserDataManageModel", "connectionId", baseDetailsModels, keep = true)
}
