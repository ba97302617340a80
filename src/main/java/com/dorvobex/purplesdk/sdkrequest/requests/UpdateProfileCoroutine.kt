package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import dao.ProfileUpdateCallable
import dao.UserProfileDaoImpl

suspend fun UserProfileModel?.updateProfileCoroutine(databaseRequest: PSDbRequest) {
    // A null receiver does nothing; otherwise the update runs in a transaction for this uid.
    if (this != null) {
        val uid = this.uid
        val userProfileDao = databaseRequest.psDatabase.userProfileDao() as UserProfileDaoImpl
        CoroutinesRoom.execute(userProfileDao.db, true, ProfileUpdateCallable(userProfileDao, uid))
    }
}
