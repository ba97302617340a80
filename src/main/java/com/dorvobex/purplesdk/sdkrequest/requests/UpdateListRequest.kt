package com.dorvobex.purplesdk.sdkrequest.requests

import app.dao.RefreshDataDaoImpl

suspend fun updateListRequest(request: PSDbRequest, items: List<*>) {
    val dao = request.psDatabase.refreshDataDao() as RefreshDataDaoImpl
    // Items go untyped to the refresh DAO, which must be RefreshDataDaoImpl.
    dao.updateItems(items)
}
