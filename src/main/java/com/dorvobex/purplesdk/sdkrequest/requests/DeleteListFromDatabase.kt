package com.dorvobex.purplesdk.sdkrequest.requests

/**
 * Expression body, so callers get deleteList's return value directly.
 */
suspend fun PSDbRequest.deleteListFromDatabase(list: List<Long>) =
    psDatabase.listDao().deleteList(list)
