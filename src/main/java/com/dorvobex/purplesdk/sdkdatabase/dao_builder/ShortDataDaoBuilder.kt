/*
 * Runs each read and write on shorts as a coroutine launched in the supplied scope, returning the
 * Job in most cases. Each method either fetches a ShortsDataDao from psDatabase.subtitleDao() and
 * makes one DAO call, or hands off to a task function. Most then pass their callback to
 * launchOnMain once the DAO call has returned. Apart from the constructor values, no state is
 * shared between calls. Nothing here orders one launch after another, so a caller that needs a
 * sequence must join the returned Jobs or chain through the callbacks.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.ShortData
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ShortsDataModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdknums.FFmpegStatusType
import com.dorvobex.purplesdk.sdknums.WatchModeType
import app.dao.ShortsDataDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Every job is launched in scope, so cancelling that scope abandons pending reads and writes along
 * with their callbacks.
 */
class ShortDataDaoBuilder(private val scope: CoroutineScope,
                                         internal val psDatabase: PSDatabase,
                                         internal val connectionModel: ConnectionInfoModel,
                                         internal val userProfileModel: UserProfileModel?) {

    /**
     * The Job is returned so callers can join or cancel the insert; inserted is passed on to
     * insertShortTask rather than invoked here.
     */
    fun insertShort(shortData: ShortData, inserted: () -> Unit) : Job {
        return scope.launch {
          insertShortTask(shortData, inserted)
        }
    }

    /**
     * Unlike insertShort, the Job is discarded, so inserted is the only way a caller learns that
     * the list was stored.
     */
    fun insertShortList(shortData: List<ShortData>, inserted: () -> Unit) {
        scope.launch {
            insertShortListTask(shortData, inserted)
        }
    }
    /**
     * The DAO read finishes before launchOnMain is reached, so result always receives the complete
     * list, which may be empty.
     */
    fun getAllShorts(result:(List<ShortsDataModel>) -> Unit) : Job {
        return scope.launch {
            val shortDataDao: ShortsDataDao = psDatabase.subtitleDao()
            val data: List<ShortsDataModel> = shortDataDao.getAllShorts()
            launchOnMain { result(data) }
        }
    }
    /**
     * The column receives watchMode.modeType, not the enum itself, so stored rows depend on that
     * property's values staying stable.
     */
    fun updateWatchMode(uID : Long, watchMode : WatchModeType, updatedWatchMode: () -> Unit) : Job {
        return scope.launch {
            val shortDataDao: ShortsDataDao = psDatabase.subtitleDao()
            shortDataDao.updateWatchMode(uID,watchMode.modeType)
            launchOnMain { updatedWatchMode() }
        }
    }

    fun updateFilePath(uID : Long, filePath : String?, updatedFilePath: () -> Unit) : Job {
        return scope.launch {
            val shortDataDao: ShortsDataDao = psDatabase.subtitleDao()
            shortDataDao.updateFilePath(uID,filePath)
            launchOnMain { updatedFilePath() }
        }
    }
    /**
     * There is neither a callback nor a returned Job, so callers cannot tell when the duration was
     * written or whether the write failed.
     */
    fun updateShortDuration(uID : Long, duration: String){
        scope.launch {
            val shortDataDao: ShortsDataDao = psDatabase.subtitleDao()
            shortDataDao.updateShortDuration(uID, duration)
        }
    }

    /**
     * Both times go through a single DAO call, and updated runs only after that call returns.
     */
    fun updateShortStartEndTime(uID : Long, startTime : String, endTime: String, updated : () -> Unit){
        scope.launch {
            val shortDataDao: ShortsDataDao = psDatabase.subtitleDao()
            shortDataDao.updateStartEnd(uID, startTime, endTime)
            // Called from the scope's dispatcher, not switched to main
            updated()
        }
    }
    
    /**
     * DeprecationLevel.ERROR makes any call to this single-type overload a compile error; callers
     * must use the overload that takes a list of types.
     */
    @Deprecated("Deprecated", level = DeprecationLevel.ERROR)
    fun getShortData(type : FFmpegStatusType?= null, list: (List<ShortsDataModel>) -> Unit): Job {
        return scope.launch {
            getShortDataByType(type, list)
        }
    }

    /**
     * A null types list is passed unchanged to getShortDataByTypes, which decides what null
     * selects.
     */
    fun getShortData(types : List<FFmpegStatusType>? = null, list:(List<ShortsDataModel>) -> Unit): Job {
        return scope.launch {
            getShortDataByTypes(types, list)
        }
    }

    fun updateWatchCount(uID : Long,watchCount : Int, countUpdated: () -> Unit): Job {
        return scope.launch {
            val shortDataDao: ShortsDataDao = psDatabase.subtitleDao()
            shortDataDao.updateWatchCount(uID,watchCount)
            launchOnMain { countUpdated() }
        }
    }

    /**
     * The DAO stores fFmpegStatusType.status, not the enum.
     */
    fun updateProcessStatus(uID : Long,fFmpegStatusType: FFmpegStatusType, processUpdated: () -> Unit): Job {
        return scope.launch {
            val shortDataDao: ShortsDataDao = psDatabase.subtitleDao()
            shortDataDao.updateProcessStatus(uID,fFmpegStatusType.status)
            launchOnMain { processUpdated() }
        }
    }

    /**
     * The favourite flag is set to favStatus; resetFavoriteShort makes the same DAO call with
     * false.
     */
    fun updatedFavourite(uID: Long,favStatus: Boolean, countUpdated: () -> Unit): Job {
        return scope.launch {
            val shortDataDao: ShortsDataDao = psDatabase.subtitleDao()
            shortDataDao.updateFavourite(uID,favStatus)
            launchOnMain { countUpdated() }
        }
    }



    /**
     * With no profile, profileId is null and the uid falls back to 0; for example, connection uid
     * 7 with no profile queries (7, null, 0).
     */
    fun getShortDataByFavourite(list : (List<ShortsDataModel>) -> Unit): Job {
        return scope.launch {
            val shortDataDao: ShortsDataDao = psDatabase.subtitleDao()
            val data: List<ShortsDataModel> = shortDataDao.getShortDataFavourite(connectionModel.uid, userProfileModel?.profileId, userProfileModel?.uid ?: 0)
            launchOnMain { list(data) }
        }
    }

    fun resetFavoriteShort(uid: Long, updated: () -> Unit): Job {
        return scope.launch {
            val shortDataDao: ShortsDataDao = psDatabase.subtitleDao()
            shortDataDao.updateFavourite(uid, false)
            launchOnMain { updated() }
        }
    }

    /**
     * One short is removed by its id; deleteShorts instead uses the DAO's no-argument deleteShort.
     */
    fun deleteShort(uID : Long, deleted: () -> Unit): Job {
        return scope.launch {
            val shortDataDao: ShortsDataDao = psDatabase.subtitleDao()
            shortDataDao.deleteShort(uID)
            launchOnMain { deleted() }
        }
    }



    fun deleteShortByConnectionId(connectionId : Long, deleted: () -> Unit): Job {
        return scope.launch {
            val shortDataDao: ShortsDataDao = psDatabase.subtitleDao()
            shortDataDao.deleteShortConnectionId(connectionId)
            launchOnMain { deleted() }
        }
    }

    /**
     * The parameterless DAO deleteShort decides which rows are removed; no connection or profile
     * value is passed to it.
     */
    fun deleteShorts(deleted: () -> Unit): Job {
        return scope.launch {
            val shortDataDao: ShortsDataDao = psDatabase.subtitleDao()
            shortDataDao.deleteShort()
            launchOnMain { deleted() }
        }
    }


    /**
     * result can receive null, because the DAO returns a nullable model when no short has that
     * uid.
     */
    fun getShortData(uid : Long, result : (ShortsDataModel?) -> Unit): Job {
        return scope.launch {
            val shortDataDao: ShortsDataDao = psDatabase.subtitleDao()
            val data = shortDataDao.getShortData(uid)
            launchOnMain { result(data) }
        }
    }
}
