/*
 * Runs a profile update for this profile's uid through Room, and does nothing when the receiver is
 * null.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import app.dao.ProfileUpdateCallable
import app.dao.ChannelDaoImpl

suspend fun UserProfileModel?.updateProfileCoroutine(databaseRequest: PSDbRequest) {
    if (this != null) {
        val uid = this.uid
        // Throws ClassCastException unless the DAO is a ChannelDaoImpl, whose database the call
        // below needs.
        val userProfileDao = databaseRequest.psDatabase.shortsDataDao() as ChannelDaoImpl
        // The true argument makes Room run the callable inside a transaction.
        CoroutinesRoom.execute(userProfileDao.database, true, ProfileUpdateCallable(userProfileDao, uid))
    }
}
