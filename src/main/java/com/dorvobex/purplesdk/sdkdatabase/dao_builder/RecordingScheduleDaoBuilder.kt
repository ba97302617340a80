/*
 * Runs each recording schedule DAO call in a coroutine on the IO dispatcher of the given scope,
 * then hands the outcome to the caller's callback through launchOnMain. Every public method
 * follows the same path: fetch recordingScheduleDao from psDatabase, run one query or write, and
 * pass the value (or nothing, for writes) to the callback only after that call returns. Separately
 * launched operations have no fixed order, so a read that must see a write should be started from
 * that write's callback. If the DAO call throws, the callback line is never reached.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RecordingScheduleModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Runs recording schedule queries in the background and hands the results back on the main thread.
class RecordingScheduleDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {

    /**
     * Clears every schedule row; the callback takes no argument and only signals that the delete
     * has finished.
     */
    fun deleteAll(onDbOperation: () -> Unit) {
        scope.launch(Dispatchers.IO) {
            psDatabase.recordingScheduleDao().deleteAll()
            launchOnMain { onDbOperation.invoke() }
        }
    }

    /**
     * The uid is handed to the DAO unchanged; the callback runs after the DAO call returns.
     */
    fun deleteScheduleRecording(uid: Long, onDbOperation: () -> Unit) {
        scope.launch(Dispatchers.IO) {
            psDatabase.recordingScheduleDao().deleteScheduleRecording(uid)
            launchOnMain { onDbOperation.invoke() }
        }
    }

    /**
     * Unfiltered variant; the overload taking a connectionId returns only that connection's rows.
     */
    fun getAllScheduleRecording(onDbOperation: (List<RecordingScheduleModel>) -> Unit) {
        scope.launch(Dispatchers.IO) {
            val value = psDatabase.recordingScheduleDao().getAllScheduleRecording()
            launchOnMain { onDbOperation.invoke(value) }
        }
    }

    /**
     * A null pkgname is passed through as is, and how it matches is left to the DAO query.
     */
    fun getAllScheduleRecordingwithpkgname(pkgname:String?,onDbOperation: (List<RecordingScheduleModel>) -> Unit) {
        scope.launch(Dispatchers.IO) {
            val value = psDatabase.recordingScheduleDao().getAllScheduleRecordingwithpkgname(pkgname)
            launchOnMain { onDbOperation.invoke(value) }
        }
    }

    /**
     * The nullable String from the DAO is forwarded to the callback without any check.
     */
    fun getScheduleRecordingByName(connectionId: Long, channel_name:String?, onDbOperation: (String?) -> Unit) {
        scope.launch(Dispatchers.IO) {
            val value = psDatabase.recordingScheduleDao().getScheduleRecordingByName(connectionId = connectionId, channelName = channel_name)
            launchOnMain { onDbOperation.invoke(value) }
        }
    }

    /**
     * start_time follows named arguments without a name, so it binds to the DAO's fourth parameter
     * in position.
     */
    fun getScheduleRecordingByShowName(connectionId: Long, channel_name:String?,show_name:String?, start_time:Long, onDbOperation: (RecordingScheduleModel?) -> Unit) {
        scope.launch(Dispatchers.IO) {
            val value = psDatabase.recordingScheduleDao().getScheduleRecordingByShowName(connectionId = connectionId, channelName = channel_name, showName = show_name,start_time)
            launchOnMain { onDbOperation.invoke(value) }
        }
    }

    /**
     * Takes the same arguments as getScheduleRecordingByShowName but returns a nullable String
     * instead of the whole model.
     */
    fun getScheduleRecordingShow(connectionId: Long, channel_name:String?,show_name:String?, start_time:Long, onDbOperation: (String?) -> Unit) {
        scope.launch(Dispatchers.IO) {
            val value = psDatabase.recordingScheduleDao().getScheduleRecordingShow(connectionId = connectionId, channelName = channel_name, showName = show_name,start_time)
            launchOnMain { onDbOperation.invoke(value) }
        }
    }

    fun getScheduleRecordingUid(connectionId: Long, url:String?, onDbOperation: (Long) -> Unit) {
        scope.launch(Dispatchers.IO) {
            val value = psDatabase.recordingScheduleDao().getScheduleRecordingUid(connectionId = connectionId,url = url)
            launchOnMain { onDbOperation.invoke(value) }
        }
    }

    /**
     * Every argument after url is positional, so the order startTime, endTime, getRecordpath,
     * showname must match the DAO signature.
     */
    fun getScheduleRecordingUidSpedific(url:String?, startTime:Long,endTime:Long,getRecordpath:String?,showname:String?, onDbOperation: (Int) -> Unit) {
        scope.launch(Dispatchers.IO) {
            val value = psDatabase.recordingScheduleDao().getScheduleRecordingUidSpedific(url = url,startTime,endTime,getRecordpath,showname)
            launchOnMain { onDbOperation.invoke(value) }
        }
    }

    /**
     * A null model is not filtered here and goes straight to the DAO insert.
     */
    fun insertScheduleRecording(recordingScheduleModel: RecordingScheduleModel?, onDbOperation: () -> Unit) {
        scope.launch(Dispatchers.IO) {
            psDatabase.recordingScheduleDao().insertScheduleRecording(recordingScheduleModel)
            launchOnMain { onDbOperation.invoke() }
        }
    }
    /**
     * connectionId, uid and status are passed positionally in this order.
     */
    fun updateScheduleRecordingStatus(connectionId: Long,uid: Long, status: String?, onDbOperation: () -> Unit) {
        scope.launch(Dispatchers.IO) {
            psDatabase.recordingScheduleDao().updateScheduleRecordingStatus(connectionId,uid,status)
            launchOnMain { onDbOperation.invoke() }
        }
    }

    /**
     * Same result type as the unfiltered getAllScheduleRecording, but narrowed to one
     * connectionId.
     */
    fun getAllScheduleRecording(connectionId: Long, onDbOperation: (List<RecordingScheduleModel>) -> Unit) {
        scope.launch(Dispatchers.IO) {
            val value = psDatabase.recordingScheduleDao().getAllScheduleRecording(connectionId)
            launchOnMain { onDbOperation.invoke(value) }
        }
    }
}
