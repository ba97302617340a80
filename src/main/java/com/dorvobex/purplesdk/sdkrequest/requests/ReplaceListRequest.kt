package com.dorvobex.purplesdk.sdkrequest.requests

import app.dao.UserProfileDaoImpl

suspend fun replaceListRequest(request: PSDbRequest, items: List<*>) {
    val dao = request.psDatabase.userProfileDao() as UserProfileDaoImpl
    // Items arrive untyped as List<*>; the DAO decides how to read them.
    dao.deleteByIdsInTransaction(items)
}
