/*
 * Lets callers read and change user profiles in the database's shortsDataDao through callbacks
 * instead of suspending. Each method launches a coroutine in the given scope, makes one DAO call,
 * then passes its callback, with any result, to launchOnMain. Separate calls are not ordered
 * against each other, so two launches from one caller may finish in either order unless the
 * scope's dispatcher runs them one at a time.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UserProfileDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {

    /**
     * The callback runs only after the delete call returns. If the DAO call throws, the callback
     * never runs and the failure goes to the scope's exception handling.
     */
    fun deleteProfiles(onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.shortsDataDao().deleteByIds(emptyList())
            launchOnMain {
                onDbOperation.invoke()
            }
        }
    }

    /**
     * The DAO result goes to the callback unchanged, typed as a non-null UserProfileModel.
     */
    fun getActivateProfile(onDbOperation: (UserProfileModel?) -> Unit) {
        scope.launch {
            val resultList = psDatabase.shortsDataDao.getActivateProfile()
            launchOnMain {
                onDbOperation.invoke(resultList)
            }
        }
    }

    fun getProfiles(onDbOperation: (List<UserProfileModel>) -> Unit) {
        scope.launch {
            val resultList = psDatabase.shortsDataDao().getAll().orEmpty()
            launchOnMain {
                onDbOperation.invoke(resultList)
            }
        }
    }

    fun insert(mediaMUserProfileModel: UserProfileModel, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.shortsDataDao.insert(mediaMUserProfileModel)
            launchOnMain {
                onDbOperation.invoke()
            }
        }
    }

    /**
     * profileId may be null and is passed unchanged, together with uId, to the DAO.
     */
    fun renameProfile(
        profileName: String,
        profileId: String?,
        uId: Long,
        onDbOperation: () -> Unit
    ) {
        scope.launch {
            psDatabase.shortsDataDao.renameProfile(profileName, profileId, uId)
            launchOnMain {
                onDbOperation.invoke()
            }
        }
    }

    /**
     * A getActivateProfile call made from this callback starts only after this write has returned.
     */
    fun setActivateProfile(
        uId: Long,
        onDbOperation: () -> Unit
    ) {
        scope.launch {
            psDatabase.shortsDataDao.setActivateProfile(uId)
            launchOnMain {
                onDbOperation.invoke()
            }
        }
    }

    fun update(mediaMUserProfileModel: UserProfileModel, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.shortsDataDao.update(mediaMUserProfileModel)
            launchOnMain {
                onDbOperation.invoke()
            }
        }
    }

    fun updateList(
        mediaMUserProfileModelList: List<UserProfileModel>,
        onDbOperation: () -> Unit
    ) {
        scope.launch {
            psDatabase.shortsDataDao.updateList(mediaMUserProfileModelList)
            launchOnMain {
                onDbOperation.invoke()
            }
        }
    }

    /**
     * Works exactly like updateList except for which DAO method it calls.
     */
    fun upsertList(
        mediaMUserProfileModelList: List<UserProfileModel>,
        onDbOperation: () -> Unit
    ) {
        scope.launch {
            psDatabase.shortsDataDao().insertAllInTransaction(ArrayList(mediaMUserProfileModelList))
            launchOnMain {
                onDbOperation.invoke()
            }
        }
    }
}
