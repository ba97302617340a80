/*
 * Switches the active playlist to a stored connection and keeps its per-stream-type DNS hosts and
 * cached rows in step. SwitchPlaylistBuilder.execute packs listeners and options into a
 * PsConfigurations and a fresh request. That request's init loads the connection by uid in the
 * background and hands it to a handler on the main thread. proceedSwitchPlaylist logs in and
 * passes the response to the stream repository for saving, sending failures to the error listener.
 * applyModuleDnsFromModel records in hChangedStreamTypes which hosts differ, and
 * deleteCachedDataForChangedTypes reads that same set, so it must run after the DNS pass and
 * before the next one clears it.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import app.epg.StreamRepository
import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback
import app.config.PsConfigurations
import app.data.DnsInfoModel
import app.data.SdkRepository
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkexception.AccountExpiredException
import com.dorvobex.purplesdk.sdkmodels.DnsModel
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkrequest.builders.PSLoginRequestBuilder
import com.dorvobex.purplesdk.sdkutils.PSLogger
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.io.InputStream

class PSSwitchPlaylistRequest: KoinComponent {

    /**
     * Callbacks copied in from SwitchPlaylistBuilder; each may be null, and the error paths check
     * for null before dispatching.
     */
    @JvmField internal var hSuccessListener: ((Int) -> Unit)? = null
    @JvmField internal var hErrorListener: ((PSError) -> Unit)? = null
    @JvmField internal var hSideResponseListener: ((Any) -> Unit)? = null

    private val TAG = "PSSwitchPlaylistRequest"
    /**
     * Resolved from Koin on first access, so constructing a request does no lookup.
     */
    val psApiRepository: SdkRepository by lazy { get() }
    val psAuthData: StreamRepository by lazy { get() }
    /**
     * Stream types whose DNS differed in the last applyModuleDnsFromModel call, kept as shared
     * state for deleteCachedDataForChangedTypes.
     */
    @JvmField internal val hChangedStreamTypes = mutableSetOf<PSStreamType>()
    /**
     * Background scope for database work; the SupervisorJob keeps one failing launch from
     * cancelling the others.
     */
    private val dbScope = kotlinx.coroutines.CoroutineScope(
        kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Default
    )
    internal val psDatabase: PSDatabase by lazy { get() }

    /**
     * Copies the DNS hosts from model onto connection for each stream type not in skipStreamTypes
     * and notes which ones change. It then launches a save on dbScope, and which save runs depends
     * on whether anything changed.
     */
    fun applyModuleDnsFromModel(
        connection: ConnectionInfoModel,
        model: DnsModel,
        skipStreamTypes: Set<PSStreamType> = emptySet()
    ) {
        // Reset first so the set reflects only this call's comparison.
        hChangedStreamTypes.clear()

        // Null and blank hosts both become an empty string, so a blank value in the model compares
        // equal to an empty one already stored.
        val liveDns     = model.mLiveDns.takeIf { !it.isNullOrBlank() }.orEmpty()
        val epgDns      = model.mEpgDns.takeIf { !it.isNullOrBlank() }.orEmpty()
        val movieDns    = model.mMovieDns.takeIf { !it.isNullOrBlank() }.orEmpty()
        val seriesDns   = model.mSeriesDns.takeIf { !it.isNullOrBlank() }.orEmpty()
        val catchupDns  = model.mCatchupDns.takeIf { !it.isNullOrBlank() }.orEmpty()
        val sportGuide  = model.mSportGuideDns.takeIf { !it.isNullOrBlank() }.orEmpty()

        val hSkipLive     = PSStreamType.LIVE     in skipStreamTypes
        val hSkipEpg      = PSStreamType.EPG      in skipStreamTypes
        val hSkipVod      = PSStreamType.VOD      in skipStreamTypes
        val hSkipSeries   = PSStreamType.SERIES   in skipStreamTypes
        val hSkip247      = PSStreamType._247     in skipStreamTypes

        // LIVE also governs catch-up, so skipping LIVE leaves catchupDns untouched. Example: if
        // the types to skip are {LIVE} and only the EPG host differs, live and catch-up are left
        // alone and the set ends as {EPG}.
        if (!hSkipLive) {
            if (liveDns != connection.liveDns)     hChangedStreamTypes.add(PSStreamType.LIVE)
            // Assigned even when equal, so every type that is not skipped ends up holding the
            // normalized value.
            connection.liveDns = liveDns
            if (catchupDns != connection.catchupDns) hChangedStreamTypes.add(PSStreamType.CATCHUP)
            connection.catchupDns = catchupDns
        }
        if (!hSkipEpg) {
            if (epgDns != connection.epgDns)       hChangedStreamTypes.add(PSStreamType.EPG)
            connection.epgDns = epgDns
        }
        if (!hSkipVod) {
            if (movieDns != connection.movieDns)   hChangedStreamTypes.add(PSStreamType.VOD)
            connection.movieDns = movieDns
        }
        if (!hSkipSeries) {
            if (seriesDns != connection.seriesDns) hChangedStreamTypes.add(PSStreamType.SERIES)
            connection.seriesDns = seriesDns
        }
        if (!hSkip247) {
            // The _247 type is tracked through the sport guide host.
            if (sportGuide != connection.sportGuideDns) hChangedStreamTypes.add(PSStreamType._247)
            connection.sportGuideDns = sportGuide
        }

        // Any change goes through saveConnectionCoroutine with this request passed along; with no
        // change the connection goes through saveConnectionModelRequest. Both are launched, so the
        // method returns before saving finishes.
        if (hChangedStreamTypes.isNotEmpty()) {
            dbScope.launch {
                connection.saveConnectionCoroutine(this@PSSwitchPlaylistRequest)
            }
        } else {
            dbScope.launch {
                saveConnectionModelRequest(connection)
            }
        }
    }

    // Clears the cached rows of every stream type whose DNS has changed.
    suspend fun deleteCachedDataForChangedTypes(connectionId: Long) {
        // LIVE and CATCHUP share the channel delete; types with no case, such as _247, get only
        // the generic clear below.
        for (streamType in hChangedStreamTypes) {
            when (streamType) {
                PSStreamType.LIVE, PSStreamType.CATCHUP ->
                    psDatabase.appDesignDao().deleteChannelsByConnection(connectionId)

                PSStreamType.EPG ->
                    psDatabase.xstreamUserInfoDao().deleteAllEPGByConnectionId(connectionId)

                PSStreamType.VOD ->
                    psDatabase.shortsFavouriteDao().deleteVodsByConnection(connectionId)

                PSStreamType.SERIES ->
                    psDatabase.userDataManageDao().deleteByConnection(connectionId)

                else -> { }
            }
            // Runs for every type in the set after the type-specific delete, including types the
            // when does not handle.
            psDatabase.clearTablesForType(connectionId, streamType)
        }
    }

    /**
     * The DAO query runs on dbScope, off the main thread; launchOnMain then passes its result to
     * SwitchPlaylistConnectionInfoHandler on the main thread.
     */
    private fun init(o_: PsConfigurations) {
        val onCallback = SwitchPlaylistConnectionInfoHandler(this, o_)
        dbScope.launch {
            val connection = psDatabase.connectionInfoDao().getConnectionByUid(o_.uid)
            launchOnMain { onCallback.invoke(connection) }
        }
    }

    companion object {
        @JvmStatic
        fun proceedSwitchPlaylist(
            activity: PSSwitchPlaylistRequest,
            builder: PsConfigurations,
            connectionInfoModel: ConnectionInfoModel?
        ) {
            // On success the raw response is saved together with the configuration's playlist id
            // and uid and connectionInfoModel, and SwitchPlaylistResultHandler receives the
            // outcome.
            activity.psApiRepository.loginWithCredentials(builder, object : SdkCallback {
                override fun onSdkResponse(obj: Any?) {
                    if (builder.playlistType == PSPlaylistType.ONESTREAM)
                        builder.playlistType = PSPlaylistType.ONESTREAM

                    activity.psAuthData.saveConnection(
                        obj, builder, false,
                        builder.playlistId, builder.uid, connectionInfoModel,
                        SwitchPlaylistResultHandler(activity)
                    )
                }

                override fun onSdkToken(token: String) {
                    // Stores the token on the shared configuration, so later steps that read
                    // builder see it.
                    builder.token = token
                }

                override fun onSdkError(throwable: Throwable) {
                    PSLogger.e(throwable.message.orEmpty(), activity.TAG, throwable)

                    // With no error listener set, the failure is only logged.
                    val error = activity.hErrorListener

                    if (error != null) {
                        // AccountExpiredException is dispatched with code 4 and every other
                        // throwable with code 1.
                        when (throwable) {
                            is AccountExpiredException -> {
                                ErrorDispatcher.dispatch(throwable, 4, error)
                            }

                            else -> {
                                ErrorDispatcher.dispatch(throwable, 1, error)
                            }
                        }
                    }
                }

                // Callback kinds this login path does not act on.
                override fun onSdkCategory(categoryList: ArrayList<CategoryModel>) { }
                override fun onSdkResponseInInputStream(responseBody: InputStream) { }
                override fun onSdkResponseWithDns(obj: Any?, dnsModel: DnsInfoModel) { }
                override fun onSdkVpnResponse(vpnModel: VpnModel) { }
            })
        }
    }

    /**
     * Collects listeners and options for one switch; execute turns them into a configuration and a
     * new request.
     */
    class SwitchPlaylistBuilder(
        private val hUid: Long
    ) : PSLoginRequestBuilder {

        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hErrorListener: ((PSError) -> Unit)? = null
        private var hSideResponseListener: ((Any) -> Unit)? = null
        private var hLoginType: PSLoginType? = null
        private var hIsCurrentLogin: Boolean = false
        /**
         * Passed on as skipDnsCheckStreamTypes; it is empty by default, so no type is skipped.
         */
        private var hSkipDnsCheckStreamTypes: Set<PSStreamType> = emptySet()

        override fun setAsDefaultProfile(): SwitchPlaylistBuilder = this

        fun skipDnsCheckForStreamTypes(streamTypes: Set<PSStreamType>): SwitchPlaylistBuilder = apply {
            hSkipDnsCheckStreamTypes = streamTypes
        }

        override fun onResponse(listener: (status: Int) -> Unit) = apply {
            this.hSuccessListener = listener
        }

        override fun onError(listener: (PSError) -> Unit) = apply {
            this.hErrorListener = listener
        }

        override fun onSideResponse(listener: (Any) -> Unit) = apply {
            this.hSideResponseListener = listener
        }

        fun execute() {
            val config = PsConfigurations().apply {
                psLoginType = hLoginType
                isDefaultLogin = hIsCurrentLogin
                uid = hUid
                skipDnsCheckStreamTypes = hSkipDnsCheckStreamTypes
            }

            // Each execute builds a fresh configuration and request, so separate switches share no
            // listener or changed-type state.
            val request = PSSwitchPlaylistRequest().apply {
                hSuccessListener = this@SwitchPlaylistBuilder.hSuccessListener
                hErrorListener    = this@SwitchPlaylistBuilder.hErrorListener
                hSideResponseListener = this@SwitchPlaylistBuilder.hSideResponseListener
            }
            // init starts the asynchronous work and returns at once; results arrive only through
            // the listeners.
            request.init(config)
        }

    }
}
