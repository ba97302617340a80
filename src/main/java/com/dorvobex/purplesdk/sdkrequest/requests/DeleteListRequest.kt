package com.dorvobex.purplesdk.sdkrequest.requests

import app.dao.CategoryDaoImpl

suspend fun deleteListRequest(request: PSDbRequest, items: List<*>) {
    val dao = request.psDatabase.categoryDao() as CategoryDaoImpl
    // Items reach replaceCategories unchecked; the cast needs a CategoryDaoImpl.
    dao.replaceCategories(items)
}
