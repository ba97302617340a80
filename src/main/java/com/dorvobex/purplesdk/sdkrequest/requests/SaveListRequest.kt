package com.dorvobex.purplesdk.sdkrequest.requests

import app.dao.UserProfileDaoImpl

/**
 * The cast throws unless the profile DAO is a UserProfileDaoImpl.
 */
suspend fun saveListRequest(request: PSDbRequest, items: List<*>) {
    val dao = request.psDatabase.userProfileDao() as UserProfileDaoImpl
    dao.deleteByIdsInTransaction(items)
}
