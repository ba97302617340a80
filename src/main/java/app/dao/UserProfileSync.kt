/*
 * Reconciles stored user profiles with a new list keyed by _id. Matching rows are updated from the
 * new model, unmatched new ones are inserted, and stored rows missing from the list are then
 * deleted. getAll is read once before any write, so the delete pass works from that snapshot.
 */
package app.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.MediaMCounts
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel

suspend fun UserProfileDao.syncUserProfiles(newList: List<UserProfileModel>) {
    // If two new models share an _id, associateBy keeps the last one.
    val newMap = newList.associateBy { it._id }
    val existing = getAll()

    for ((id, newModel) in newMap) {
        // When getAll returns null, every new model is inserted and the delete pass is skipped.
        val existingModel = existing?.firstOrNull { it._id == id }
        if (existingModel != null) {
            // copy keeps the stored row's other fields, such as uid, while each count object is
            // rebuilt from the new model.
            val updated = existingModel.copy(
                favorite_ = MediaMCounts(newModel.favorite_.liveTv, newModel.favorite_.movie, newModel.favorite_.show),
                history_ = MediaMCounts(newModel.history_.liveTv, newModel.history_.movie, newModel.history_.show),
                parentalPin = newModel.parentalPin,
                pin = newModel.pin,
                connectionId = newModel.connectionId,
                lastUsed = newModel.lastUsed,
                userId = newModel.userId,
                profileName = newModel.profileName,
                profileImage = newModel.profileImage,
                playlistId = newModel.playlistId,
                profileId = newModel.profileId)
            update(updated)
        } else {
            insert(
                UserProfileModel(
                    _id = newModel._id,
                    connectionId = newModel.connectionId,
                    lastUsed = newModel.lastUsed,
                    parentalPin = newModel.parentalPin,
                    pin = newModel.pin,
                    playlistId = newModel.playlistId,
                    profileId = newModel.profileId,
                    profileImage = newModel.profileImage,
                    profileName = newModel.profileName,
                    userId = newModel.userId,
                    favorite_ = MediaMCounts(newModel.favorite_.liveTv, newModel.favorite_.movie, newModel.favorite_.show),
                    history_ = MediaMCounts(newModel.history_.liveTv, newModel.history_.movie, newModel.history_.show)
                )
            )
        }
    }

    // Stored profiles whose _id and profileId are both absent from the new list are removed
    val newIds = newMap.keys.toSet()
    if (existing != null) {
        // Rows with an empty _id or a null or empty profileId are never deleted.
        val deleteList = existing.filter {
            !newIds.contains(it._id) &&
                !newIds.contains(it.profileId.toString()) &&
                it._id.isNotEmpty() &&
                !it.profileId.isNullOrEmpty()
        }
        for (toDelete in deleteList) {
            // Deletion is keyed by the stored row's uid together with its profileId.
            deleteByProfileId(toDelete.uid, toDelete.profileId)
        }
    }
}
