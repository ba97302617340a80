/*
 * Wraps the SDK database and preferences behind one Koin component that hands out DAO builders and
 * launches maintenance jobs. Every builder and every launched job shares dbScope, an IO scope
 * under a supervisor job, and most builders also get the connection, and often the profile, read
 * from AppSession at the moment the builder is created. Setting the connection or profile first
 * updates AppSession and then PSPrefs, so builders created afterwards see the new values.
 * syncConnectionModuleDns compares the stored DNS entry with the connection, collects the stream
 * types whose host changed and passes them on. deleteCachedDataForChangedTypes wipes cached rows
 * for each such type.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.dao.LiveChannelDaoImpl
import app.dao.SeriesDao
import app.dao.VodDao
import app.dao.XstreamUserInfoDao
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.AppDesignDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.ArchivedDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.CategoryDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.ConnectionDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.EpgDescDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.HistoryDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.LiveTvDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.LiveTvForScDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.PUserDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.ParentLockDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.PurpleAiDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.RecordingScheduleDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.ReelDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.RefreshDataDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.SeriesDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.ShortDataDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.ShortFavouriteDataDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.SubtitleDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.UserProfileDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.VodDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.XstreamUserInfoDaoBuilder
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkpref.PSPrefConst
import com.dorvobex.purplesdk.sdkpref.PSPrefs
import com.dorvobex.purplesdk.sdkutils.PSLogger
import app.config.AppSession
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Deletes the refresh record and the categories of one stream type for a connection, so that type
 * is fetched again.
 */
internal fun PSDatabase.clearTablesForType(connectionId: Long, streamType: PSStreamType) {
    // The order of args matches the two placeholders, and stream types are stored by enum name, so
    // PSStreamType.LIVE is bound as "LIVE".
    val args = arrayOf<Any>(connectionId, streamType.name)
    openHelper.writableDatabase.execSQL("DELETE FROM RefreshDataModel WHERE connectionId = ? AND streamType = ?", args)
    // The two deletes run as separate statements, and this function opens no transaction around
    // them.
    openHelper.writableDatabase.execSQL("DELETE FROM CategoryModel WHERE connectionId = ? AND streamType = ?", args)
}

class PSDbRequest : KoinComponent {

    /**
     * Both values are resolved from Koin on first access rather than at construction, so the
     * instance can exist before the graph provides them.
     */
    internal val psDatabase: PSDatabase by lazy { get<PSDatabase>() }
    internal val psData: AppSession by lazy { get<AppSession>() }
    /**
     * With SupervisorJob, a failing job does not cancel its sibling jobs or the scope, so later
     * launches still run.
     */
    private val dbScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Deletes the rows of table whose column value is one of ids, or, with keep, every row whose
     * value is not one of them (all rows when ids is empty). The ids are bound as parameters.
     */
    internal fun deleteRows(table: String, column: String, ids: List<Long>, keep: Boolean = false) {
        // Values are bound as parameters, but table and column are pasted into the SQL text as
        // given.
        val db = psDatabase.openHelper.writableDatabase
        // With an empty list and keep false nothing is deleted, because "IN ()" is not valid SQL.
        if (ids.isEmpty()) {
            if (keep) db.execSQL("DELETE FROM $table")
            return
        }
        // For ids [3, 7] this yields "?,?", giving "DELETE FROM t WHERE c IN (?,?)" with 3 and 7
        // bound, or "NOT IN" when keep is true.
        val marks = ids.joinToString(",") { "?" }
        db.execSQL("DELETE FROM $table WHERE $column ${if (keep) "NOT IN" else "IN"} ($marks)", ids.toTypedArray())
    }

    /**
     * An empty set deletes nothing; the types are handled one by one in the set's iteration order.
     */
    suspend fun deleteCachedDataForChangedTypes(uid: Long, changedTypes: Set<PSStreamType>) {
        changedTypes.forEach { type ->
            when (type) {
                PSStreamType.LIVE -> {
                    (psDatabase.appDesignDao() as LiveChannelDaoImpl).deleteChannelsByConnection(uid)
                }

                PSStreamType.EPG -> {
                    (psDatabase.xstreamUserInfoDao() as XstreamUserInfoDao)
                        .deleteByConnection(uid)
                }

                PSStreamType.VOD -> {
                    (psDatabase.shortsFavouriteDao() as VodDao).deleteVodsByConnection(uid)
                }

                PSStreamType.SERIES -> {
                    (psDatabase.userDataManageDao() as SeriesDao).deleteByConnection(uid)
                }

                else -> {}
            }
            // This runs for every type, including those in the else branch, so each one is
            // refetched on the next refresh.
            psDatabase.clearTablesForType(uid, type)
        }
    }

    /**
     * coroutineScope returns only after every child started inside it has finished.
     */
    suspend fun listOfClearCloudDatabase(): List<Deferred<Unit>> = coroutineScope {
        ListOfClearCloudDatabaseCoroutine(this@PSDbRequest).invoke(this)
    }

    suspend fun listOfClearTablesWithConnectionId(uid: Long): List<Deferred<Unit>> = coroutineScope {
        // FetchDataCoroutine is called as a suspend function receiving this scope, with null as
        // its third argument.
        @Suppress("UNCHECKED_CAST")
        (FetchDataCoroutine(this@PSDbRequest, uid, null) as suspend CoroutineScope.() -> List<Deferred<Unit>>)(this)
    }

    /**
     * keepProfileForLocalPlaylist is handed to keepPlaylistsInDatabase unchanged. As with the
     * other list functions, the returned jobs are already complete.
     */
    suspend fun listOfKeepPlaylistDatabase(keepProfileForLocalPlaylist: Boolean): List<Job> =
        coroutineScope {
            keepPlaylistsInDatabase(this, keepProfileForLocalPlaylist)
        }

    /**
     * The connection is read once, here, so a builder kept across setCurrentConnectionModel still
     * holds the earlier one.
     */
    fun appDesign() = AppDesignDaoBuilder(dbScope, psDatabase, psData.connection)

    fun archived() = ArchivedDaoBuilder(dbScope, psDatabase, psData.connection)

    fun cancelPendingOperations() {
        // This cancels only the scope's running children, not the scope's own job. Later launches
        // on dbScope and builders handed dbScope keep working.
        dbScope.coroutineContext.cancelChildren()
    }

    fun category() =
        CategoryDaoBuilder(dbScope, psDatabase, psData.connection, psData.profile)

    /**
     * The returned Job lets the caller join or cancel the clear; cancelPendingOperations also
     * cancels it.
     */
    fun clearCloudDatabase(onCompletion: () -> Unit): Job {
        PSLogger.d("clearCloudDatabase", "DB")
        return dbScope.launch {
            ClearPrefsAndDatabaseCoroutine(this@PSDbRequest, onCompletion).invoke()
        }
    }

    /**
     * Unlike clearCloudDatabase, no Job is returned, so the caller learns of completion only
     * through onCompletion.
     */
    fun clearContentTables(uid: Long, onCompletion: () -> Unit) {
        PSLogger.d("clearContentTables: uid=$uid", "DB")
        dbScope.launch {
            clearAllLocalDataForConnection(uid, onCompletion)
        }
    }

    fun clearPref() {
        PSPrefs.clearPref()
    }

    internal fun clearPrefWithKey(key: PSPrefConst) {
        PSPrefs.clearPrefWithKey(key)
    }

    fun connection() =
        ConnectionDaoBuilder(dbScope, psDatabase.connectionInfoDao(), psData.connection)

    fun epgDesc() = EpgDescDaoBuilder(dbScope, psDatabase, psData.connection)

    internal fun getActivateProfile(): UserProfileModel? {
        return PSPrefs.getActivateProfile()
    }

    /**
     * Returns null whenever the active-connection flag is false, even if a model is still stored.
     */
    fun getCurrentConnectionModel(): ConnectionInfoModel? {
        return if (PSPrefs.isFoundActiveConnection)
            PSPrefs.connectionModel
        else
            null
    }

    fun history() =
        HistoryDaoBuilder(dbScope, psDatabase, psData.connection, psData.profile)

    /**
     * The answer is delivered through onDbOperation from a coroutine on dbScope, not returned.
     */
    fun isDataAvailable(streamType: PSStreamType, onDbOperation: (Boolean) -> Unit) {
        dbScope.launch {
            countStreamsRequest(streamType, this@PSDbRequest, onDbOperation)
        }
    }

    fun liveTv() =
        LiveTvDaoBuilder(dbScope, psDatabase, psData.connection, psData.profile)

    fun liveTvForSc() =
        LiveTvForScDaoBuilder(dbScope, psDatabase, psData.connection, psData.profile)

    fun logoutCloudUser(
        keepPlayList: Boolean,
        keepProfileForLocalPlaylist: Boolean,
        onCompletion: () -> Unit
    ): Job {
        PSLogger.d(
            "logoutCloudUser: keepPlayList=$keepPlayList, keepProfileForLocalPlaylist=$keepProfileForLocalPlaylist",
            "DB"
        )
        // Both flags go to clearSessionDataRequest unchanged.
        return dbScope.launch {
            clearSessionDataRequest(keepPlayList, keepProfileForLocalPlaylist, onCompletion)
        }
    }

    fun pUser() = PUserDaoBuilder(dbScope, psDatabase, psData.connection)

    fun parentalLock() = ParentLockDaoBuilder(dbScope, psDatabase, psData.connection)

    /**
     * This builder gets no connection, so its queries are not tied to the current one.
     */
    fun purpleAi() = PurpleAiDaoBuilder(dbScope, psDatabase)

    fun recordingSchedule() = RecordingScheduleDaoBuilder(dbScope, psDatabase, psData.connection)

    fun reel() =
        ReelDaoBuilder(dbScope, psDatabase, psData.connection, psData.profile)

    fun refreshData() = RefreshDataDaoBuilder(dbScope, psDatabase, psData.connection)

    fun removePreviousDataInDb(onDbOperation: (Boolean) -> Unit) {
        PSLogger.d("removePreviousDataInDb", "DB")
        try {
            // launch returns at once, so the catch sees only exceptions thrown while starting the
            // coroutine.
            dbScope.launch {
                resetLocalSession(onDbOperation)
            }
        } catch (e: Exception) {
            onDbOperation(false)
        }
    }

    fun series() =
        SeriesDaoBuilder(dbScope, psDatabase, psData.connection, psData.profile)

    /**
     * A null profile is allowed; it is stored in the session and prefs and passed to
     * updateProfileCoroutine.
     */
    internal fun setActivateProfile(userProfileModel: UserProfileModel?) {
        PSLogger.d("setActivateProfile: profileId=${userProfileModel?.profileId}", "DB")
        // The session and prefs change synchronously, while the database update runs later on
        // dbScope.
        psData.setProfile(userProfileModel)
        PSPrefs.setActivateProfile(userProfileModel)
        dbScope.launch {
            userProfileModel.updateProfileCoroutine(this@PSDbRequest)
        }
    }

    fun setCurrentConnectionModel(connectionInfoModel: ConnectionInfoModel) {
        PSLogger.d(
            "setCurrentConnectionModel: uid=${connectionInfoModel.uid}, domainUrl=${connectionInfoModel.domainUrl}",
            "DB"
        )
        // Only the session and prefs are updated here; no database row is written.
        psData.setConnection(connectionInfoModel)
        PSPrefs.setConnectionModel(connectionInfoModel)
    }

    fun short() = ShortDataDaoBuilder(dbScope, psDatabase, psData.connection, psData.profile)

    fun shortFavourite() =
        ShortFavouriteDataDaoBuilder(dbScope, psDatabase, psData.connection, psData.profile)

    fun subtitle() = SubtitleDaoBuilder(dbScope, psDatabase, psData.connection, psData.profile)

    fun syncConnectionModuleDns(
        skipStreamTypes: Set<PSStreamType> = emptySet(),
        onDbOperation: (Set<PSStreamType>) -> Unit
    ) {
        PSLogger.d("syncConnectionModuleDns: skipStreamTypes=$skipStreamTypes", "DB")
        // The fields of connectionInfo are overwritten below and the same object is passed to
        // syncChangedTypesRequest.
        val connectionInfo = psData.connection
        // The first DNS entry whose mUrl exactly equals the connection's domainUrl is used.
        val config = PSPrefs.configs.dnsArray.find { it.mUrl == connectionInfo.domainUrl }
        if (config == null) {
            PSLogger.d("syncConnectionModuleDns: no matching DNS entry found for domainUrl=${connectionInfo.domainUrl}", "DB")
            // With no match, no field is changed and syncChangedTypesRequest is not called.
            dbScope.launch {
                RunOnMainCoroutine(onDbOperation).invoke()
            }
            return
        }
        // For each type not skipped, a differing value adds the type and the field is then
        // overwritten even when equal. For example, EPG not skipped, stored epgDns "a" and entry
        // "b": EPG is added and epgDns becomes "b". Skipped types keep their values and are never
        // reported.
        val changedTypes = mutableSetOf<PSStreamType>()
        // Skipping LIVE also skips the catchup host, which is checked inside this block.
        if (PSStreamType.LIVE !in skipStreamTypes) {
            if (config.mLiveDns != connectionInfo.liveDns) changedTypes.add(PSStreamType.LIVE)
            connectionInfo.liveDns = config.mLiveDns

            if (config.mCatchupDns != connectionInfo.catchupDns) changedTypes.add(
                PSStreamType.CATCHUP
            )
            connectionInfo.catchupDns = config.mCatchupDns
        }
        if (PSStreamType.EPG !in skipStreamTypes) {
            if (config.mEpgDns != connectionInfo.epgDns) changedTypes.add(PSStreamType.EPG)
            connectionInfo.epgDns = config.mEpgDns
        }
        if (PSStreamType.VOD !in skipStreamTypes) {
            if (config.mMovieDns != connectionInfo.movieDns) changedTypes.add(PSStreamType.VOD)
            connectionInfo.movieDns = config.mMovieDns
        }
        if (PSStreamType.SERIES !in skipStreamTypes) {
            if (config.mSeriesDns != connectionInfo.seriesDns) changedTypes.add(PSStreamType.SERIES)
            connectionInfo.seriesDns = config.mSeriesDns
        }
        // The _247 type is decided by the sport guide host.
        if (PSStreamType._247 !in skipStreamTypes) {
            if (config.mSportGuideDns != connectionInfo.sportGuideDns) changedTypes.add(
                PSStreamType._247
            )
            connectionInfo.sportGuideDns = config.mSportGuideDns
        }
        // Catchup data lives with the live tables, so a catchup change is handled as a live change
        if (changedTypes.contains(PSStreamType.CATCHUP)) {
            // If only catchup changed, {CATCHUP} becomes {LIVE}; if both changed, the set stays
            // {LIVE}, since a set holds each type once.
            changedTypes.remove(PSStreamType.CATCHUP)
            changedTypes.add(PSStreamType.LIVE)
        }
        // This runs even when changedTypes is empty.
        dbScope.launch {
            syncChangedTypesRequest(changedTypes, this@PSDbRequest, connectionInfo, onDbOperation)
        }
    }

    fun updateConnectionDns(dnsUrl: String, onDbOperation: () -> Unit) {
        PSLogger.d("updateConnectionDns: dnsUrl=$dnsUrl", "DB")
        dbScope.launch {
            updateDomainUrlRequest(dnsUrl, onDbOperation)
        }
    }

    fun updateConnectionInfo(
        dnsUrl: String,
        username: String,
        password: String,
        onDbOperation: () -> Unit
    ) {
        // The username is logged, the password is not.
        PSLogger.d("updateConnectionInfo: dnsUrl=$dnsUrl, username=$username", "DB")
        dbScope.launch {
            // The callback is handed to SaveLoginCoroutine and runs only when it calls it.
            SaveLoginCoroutine(this@PSDbRequest, dnsUrl, username, password, onDbOperation).invoke()
        }
    }

    fun updateConnectionModuleDns(
        liveDns: String?,
        epgDns: String?,
        movieDns: String?,
        seriesDns: String?,
        catchupDns: String?,
        sportGuideDns: String?,
        onDbOperation: () -> Unit
    ) {
        PSLogger.d(
            "updateConnectionModuleDns: liveDns=$liveDns, epgDns=$epgDns, movieDns=$movieDns, seriesDns=$seriesDns, catchupDns=$catchupDns, sportGuideDns=$sportGuideDns",
            "DB"
        )
        // Null hosts are passed unchanged to updateDnsRequest.
        dbScope.launch {
            updateDnsRequest(this@PSDbRequest, liveDns, epgDns, movieDns, seriesDns, catchupDns, sportGuideDns, onDbOperation)
        }
    }

    /**
     * This builder gets the connection but no profile, unlike the content builders.
     */
    fun userProfile() = UserProfileDaoBuilder(dbScope, psDatabase, psData.connection)

    fun vod() =
        VodDaoBuilder(dbScope, psDatabase, psData.connection, psData.profile)

    fun xstreamUserInfo() = XstreamUserInfoDaoBuilder(dbScope, psDatabase, psData.connection)
}
