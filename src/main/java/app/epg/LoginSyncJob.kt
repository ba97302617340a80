/*
 * Turns a server's login reply into a stored, current connection and reports the outcome through
 * callback. The reply, given as a String or an InputStream, is parsed with org.json into an
 * XstreamUserInfoModel built from user_info and the optional server_info. For an Active account, a
 * connection is chosen: either the passed connectionModel with its credentials refreshed, or a new
 * default profile. It is handed to the session data before any database step. Without forceReload
 * it is then matched against stored connections or inserted. With forceReload it is written over
 * the row named by profileId. Either way it is saved to PSPrefs, and the stored user info row is
 * replaced.
 */
package app.epg

import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel
import com.dorvobex.purplesdk.sdkmodels.mode_code.ModelServerInfo
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdkpref.PSPrefConst
import com.dorvobex.purplesdk.sdkpref.PSPrefs
import app.config.PsConfigurations
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.InputStream
import app.navigation.DateUtils
import app.api.endpoints.JsonUtils
import app.api.endpoints.StringUtils

/**
 * Parses a login response, builds the user info model and, when the account is Active, sets and
 * stores the current connection. Every path, including parse failures, ends by posting callback to
 * the main thread with its result: -1 when the connection is stored new or refreshed (the login
 * handlers' success), 3 when it matches a stored connection (success for a switch or re-auth, "already
 * exists" for a login), otherwise the error code the login screens show (2 unreadable reply, 35 no
 * account status, i.e. wrong credentials, 4 an expired account, 1 any other failure).
 */
class LoginSyncJob(
    private val jsonText: Any?,
    private val sessionStore: StreamRepository,
    private val loginParams: PsConfigurations,
    private val connectionModel: ConnectionInfoModel?,
    private val forceReload: Boolean,
    private val profileId: Long?,
    private val playlistId: String?,
    private val callback: (Int) -> Unit
) {

    /**
     * Only the callback is switched to the main thread through launchOnMain. Parsing, Gson work
     * and every database call below run in the caller's coroutine context, and each branch posts
     * exactly one result before returning.
     */
    suspend fun run() {
        // A reply handed on as a stream (the file ReceiptFileCollector passes) is read as text.
        val jsonText = (jsonText as? InputStream)?.use { it.bufferedReader().readText() } ?: jsonText
        // Anything that is neither a String nor an InputStream, null included, ends here with code
        // 2 before any parsing or state change.
        if (jsonText !is String) {
            launchOnMain {
                callback.invoke(2)
            }
            return
        }
        // Failures are sorted by type. A JSONException gives 2 and any other exception gives 1.
        // Work done before the throw, such as a connection already passed to setConnection, is not
        // undone.
        try {
            val m3uData = connectionModel
            val refreshData = forceReload
            val pid = profileId
            val plid = playlistId
            val dataModel = loginParams
            // expDate stays -1 unless the reply carries a non-empty expiry, and this value is what
            // both connection branches store as expireDate.
            var expDate = -1L
            // Text that is not a JSON object, for example "[]" or plain HTML, makes the
            // constructor throw a JSONException, which gives code 2.
            val jsonResponse = JSONObject(jsonText)
            sessionStore.readTag()
            // A reply without user_info gives code 2 through the else branch at the end, so the
            // account is never treated as checked.
            if (jsonResponse.has("user_info")) {
                sessionStore.readTag()
                val userInfoObj = jsonResponse.getJSONObject("user_info")
                // A user_info without status gives code 35, the case the class comment ties to
                // wrong credentials.
                if (userInfoObj.has("status")) {
                    sessionStore.readTag()
                    val xstreamUserModel = XstreamUserInfoModel()
                    xstreamUserModel.username =
                        JsonUtils.getStringOrEmpty(userInfoObj, "username")
                    // When the reply's password lookup gives null, the password the user entered
                    // is used, then an empty string.
                    xstreamUserModel.password =
                        JsonUtils.getStringOrNull(userInfoObj, "password")
                            ?: dataModel.password ?: ""
                    xstreamUserModel.accountStatus =
                        JsonUtils.getStringOrEmpty(userInfoObj, "status")

                    sessionStore.readTag()
                    xstreamUserModel.username
                    sessionStore.readTag()
                    xstreamUserModel.accountStatus

                    // ONESTREAM replies carry their dates in expire_at and created_at and go
                    // through DateUtils.toEpochString. Other replies take exp_date and created_at
                    // exactly as sent. The expiry must end up as digits, because it is parsed with
                    // toLong further down.
                    if (dataModel.playlistType == PSPlaylistType.ONESTREAM) {
                        sessionStore.readTag()
                        xstreamUserModel.expiryDate = DateUtils.toEpochString(
                            StringUtils.getSafeString(
                                JsonUtils.getStringOrEmpty(
                                    userInfoObj,
                                    "expire_at"
                                )
                            )
                        )
                        xstreamUserModel.createdAt = DateUtils.toEpochString(
                            StringUtils.getSafeString(
                                JsonUtils.getStringOrEmpty(
                                    userInfoObj,
                                    "created_at"
                                )
                            )
                        )
                    } else {
                        sessionStore.readTag()
                        xstreamUserModel.expiryDate =
                            JsonUtils.getStringOrEmpty(userInfoObj, "exp_date")
                        xstreamUserModel.createdAt =
                            JsonUtils.getStringOrEmpty(userInfoObj, "created_at")
                    }

                    // The active count is read from active_cons first, then active_connections,
                    // and falls back to an empty string when neither gives a value.
                    xstreamUserModel.activeConnection =
                        JsonUtils.getStringOrNull(userInfoObj, "active_cons")
                            ?: JsonUtils.getStringOrNull(userInfoObj, "active_connections")
                                    ?: ""

                    xstreamUserModel.maxConnection =
                        JsonUtils.getStringOrEmpty(userInfoObj, "max_connections")

                    sessionStore.readTag()
                    xstreamUserModel.activeConnection
                    sessionStore.readTag()
                    xstreamUserModel.maxConnection

                    // optString yields an empty string for a missing key. Empty or the literal
                    // "null" maps to null, "0" maps to "No", and anything else, such as "1" or
                    // "true", maps to "Yes".
                    val trialRaw = userInfoObj.optString("is_trial")
                    val trialValue = when {
                        trialRaw.isNullOrEmpty() || trialRaw.equals("null", ignoreCase = true) -> null
                        trialRaw.equals("0", ignoreCase = true) -> "No"
                        else -> "Yes"
                    }
                    xstreamUserModel.setIsTrial = trialValue
                    sessionStore.readTag()

                    xstreamUserModel.setIsTrial
                    // A numeric expiry such as "12345" becomes 12345L. A non-numeric one such as
                    // "abc" throws a NumberFormatException, which the generic catch turns into
                    // code 1.
                    if (!xstreamUserModel.expiryDate.isNullOrEmpty()) {
                        expDate = xstreamUserModel.expiryDate?.toLong() ?: 0L
                        sessionStore.readTag()
                    }

                    val status = xstreamUserModel.accountStatus
                    if (userInfoObj.has("allowed_output_formats")) {
                        if (userInfoObj.get("allowed_output_formats") is JSONArray) {
                            val formats = mutableListOf<String>()
                            val outputFormats = userInfoObj.getJSONArray("allowed_output_formats")
                            for (i in 0 until outputFormats.length()) {
                                val format = outputFormats[i].toString()
                                if (!format.equals("rtmp", ignoreCase = true)) {
                                    formats.add(format)
                                }
                            }
                        }
                    }

                    // server_info is optional. Without it the server fields of the user model stay
                    // unset and the saved timezone preference keeps its earlier value.
                    val serverInfoObj = jsonResponse.optJSONObject("server_info")
                    if (serverInfoObj != null) {
                        xstreamUserModel.timezone =
                            JsonUtils.getStringOrEmpty(serverInfoObj, "timezone")
                        xstreamUserModel.url =
                            JsonUtils.getStringOrEmpty(serverInfoObj, "url")
                        xstreamUserModel.port =
                            JsonUtils.getStringOrEmpty(serverInfoObj, "port")
                        xstreamUserModel.httpsPort =
                            JsonUtils.getStringOrEmpty(serverInfoObj, "https_port")
                        xstreamUserModel.serverProtocol =
                            JsonUtils.getStringOrEmpty(serverInfoObj, "server_protocol")
                        xstreamUserModel.rtmpPort =
                            JsonUtils.getStringOrEmpty(serverInfoObj, "rtmp_port")
                        xstreamUserModel.timestampNow =
                            JsonUtils.getStringOrEmpty(serverInfoObj, "timestamp_now")
                        xstreamUserModel.timeNow =
                            JsonUtils.getStringOrEmpty(serverInfoObj, "time_now")
                        // The timezone is saved even when empty, so a blank timezone in the reply
                        // clears the earlier preference.
                        PSPrefs.saveValue(PSPrefConst.PS_KEY_TIMEZONE, xstreamUserModel.timezone ?: "")
                    }

                    // The status comparison ignores case, so "active" also proceeds. Any other
                    // status skips all storage and goes to the error branch at the end.
                    if (status.equals("Active", ignoreCase = true)) {
                        sessionStore.readTag()
                        // The chosen connection is handed to dataSource.setConnection before any
                        // database step. Every later step reads it back through
                        // sessionStore.getPsData().connection.
                        val dataSource = sessionStore.getPsData()
                        val playlistIdKey = "PlayList"

                        // A passed model is updated in place: expiry, server URL, credentials,
                        // token, name and playlist id are overwritten, while its profile flags and
                        // other fields are kept.
                        if (m3uData != null) {
                            sessionStore.readTag()
                            m3uData.expireDate = expDate
                            m3uData.domainUrl = dataModel.baseUrl

                            m3uData.username = dataModel.username
                            m3uData.password = dataModel.password
                            m3uData.codeModeToken = dataModel.token

                            m3uData.playlistName = dataModel.playlistName ?: "PlayList"
                            m3uData.playlistId = dataModel.playlistId
                            sessionStore.readTag()
                            sessionStore.readTag()
                            m3uData.playlistName


                            // For CODELOGIN the raw reply is kept in codeLoginData and parsed
                            // again with Gson into ModelServerInfo. The reply's own username,
                            // password and token then replace the entered ones. A livetv type of
                            // XSTREAM or M3U sets the connection and playlist type, and any other
                            // value leaves the earlier type.
                            if (dataModel.psLoginType == PSLoginType.CODELOGIN) {
                                sessionStore.readTag()
                                m3uData.codeLoginData = jsonResponse.toString()
                                val jsonResponse2 = Gson().fromJson(
                                    jsonResponse.toString(),
                                    ModelServerInfo::class.java
                                )
                                m3uData.username = jsonResponse2.userInfo.username
                                m3uData.password = jsonResponse2.userInfo.password
                                m3uData.codeModeToken = jsonResponse2.userInfo.token
                                sessionStore.readTag()
                                if (jsonResponse2.serverInfo.livetv.type.equals("XSTREAM", ignoreCase = true)) {
                                    m3uData.type = PSConnectionType.PORTAL
                                    m3uData.playlistType = PSPlaylistType.XSTREAM
                                } else if (jsonResponse2.serverInfo.livetv.type.equals("M3U", ignoreCase = true)) {
                                    m3uData.type = PSConnectionType.PLAYLIST
                                    m3uData.playlistType = PSPlaylistType.M3U
                                }
                                m3uData.playlistName = dataModel.playlistName ?: playlistIdKey
                            }

                            // For these two login types the reseller code is stored as both the
                            // login code and the reseller code. multiProfile is forced off only
                            // when the session config disables multi-profile, and is otherwise
                            // left as it was.
                            if (dataModel.psLoginType == PSLoginType.LOGIN_WITH_CODE
                                || dataModel.psLoginType == PSLoginType.DNS_LOGIN
                            ) {
                                dataModel.reSellerCode
                                m3uData.loginCode = dataModel.reSellerCode
                                m3uData.resellerCode = dataModel.reSellerCode
                                if (!sessionStore.getPsData().config.multi_profile) {
                                    m3uData.multiProfile = false
                                }
                            }

                            dataSource.setConnection(m3uData)
                        } else {
                            sessionStore.readTag()
                            // A connection built from scratch is a main, default login profile
                            // with parent profile id 1. It gets the current time as its last login
                            // date, "Normal" EPG mode with offset "0", and group channel numbering
                            // on.
                            val connectionInfoModel = ConnectionInfoModel()
                            connectionInfoModel.playlistName = dataModel.playlistName ?: "PlayList"
                            connectionInfoModel.lastLoginDate = System.currentTimeMillis()
                            connectionInfoModel.domainUrl = dataModel.baseUrl

                            connectionInfoModel.username = dataModel.username
                            connectionInfoModel.password = dataModel.password
                            connectionInfoModel.codeModeToken = dataModel.token

                            connectionInfoModel.defaultLoginProfile = true
                            connectionInfoModel.expireDate = expDate
                            connectionInfoModel.lastLogin = false
                            connectionInfoModel.mainProfile = true
                            connectionInfoModel.subProfile = false
                            connectionInfoModel.parentProfileId = 1L
                            connectionInfoModel.defaultSubLoginProfile = false
                            connectionInfoModel.lastSubProfileLogin = false
                            connectionInfoModel.epgMode = "Normal"
                            connectionInfoModel.epgOffset = "0"
                            connectionInfoModel.groupChannelNumbering = "Yes"

                            // A missing login type is stored as DEFAULT.
                            connectionInfoModel.loginType =
                                dataModel.psLoginType ?: PSLoginType.DEFAULT


                            sessionStore.readTag()
                            sessionStore.readTag()
                            (connectionInfoModel.username)

                            // ONESTREAM is chosen when either the login type or the playlist type
                            // says so. Every other case becomes an XSTREAM portal, which the
                            // CODELOGIN step below may still override.
                            if (dataModel.psLoginType == PSLoginType.ONESTREAM
                                || dataModel.playlistType == PSPlaylistType.ONESTREAM
                            ) {
                                sessionStore.readTag()
                                connectionInfoModel.playlistType = PSPlaylistType.ONESTREAM
                                connectionInfoModel.type = PSConnectionType.ONESTREAM
                            } else {
                                sessionStore.readTag()
                                connectionInfoModel.playlistType = PSPlaylistType.XSTREAM
                                connectionInfoModel.type = PSConnectionType.PORTAL
                            }
                            connectionInfoModel.playlistId = dataModel.playlistId

                            if (dataModel.psLoginType == PSLoginType.LOGIN_WITH_CODE ||
                                dataModel.psLoginType == PSLoginType.MAC_KEY ||
                                dataModel.psLoginType == PSLoginType.ACTIVATE_DEVICE || dataModel.psLoginType == PSLoginType.CODELOGIN
                            ) {

                                if (dataModel.loginCode.isNullOrEmpty() || dataModel.loginCode
                                        .equals("null", true)
                                ) {
                                    sessionStore.getPsData().config.loginCode
                                }
                                // An empty login code, or the literal text "null" in any case, is
                                // replaced by the login code from the session config. For example,
                                // "NULL" takes config.loginCode.
                                connectionInfoModel.loginCode = if (dataModel.loginCode
                                        .isNullOrEmpty() || dataModel.loginCode
                                        .equals("null", true)
                                ) {
                                    sessionStore.getPsData().config.loginCode
                                } else dataModel.loginCode

                                // Inside this block only LOGIN_WITH_CODE can match, and for it the
                                // reseller code overwrites the login code chosen just above.
                                if (dataModel.psLoginType == PSLoginType.LOGIN_WITH_CODE
                                    || dataModel.psLoginType == PSLoginType.DNS_LOGIN
                                ) {
                                    dataModel.reSellerCode
                                    connectionInfoModel.loginCode = dataModel.reSellerCode
                                    connectionInfoModel.resellerCode = dataModel.reSellerCode
                                    if (!sessionStore.getPsData().config.multi_profile) {
                                        connectionInfoModel.multiProfile = false
                                    }
                                }
                            }

                            // This runs after the type choice above, so for CODELOGIN the livetv
                            // type from the reply decides the final type. The reply's credentials
                            // replace the entered ones.
                            if (dataModel.psLoginType == PSLoginType.CODELOGIN) {
                                connectionInfoModel.codeLoginData = jsonResponse.toString()
                                val jsonResponse2 = Gson().fromJson(
                                    jsonResponse.toString(),
                                    ModelServerInfo::class.java
                                )
                                connectionInfoModel.username = jsonResponse2.userInfo.username
                                connectionInfoModel.password = jsonResponse2.userInfo.password
                                connectionInfoModel.codeModeToken = jsonResponse2.userInfo.token
                                if (jsonResponse2.serverInfo.livetv.type.equals("XSTREAM", ignoreCase = true)) {
                                    connectionInfoModel.type = PSConnectionType.PORTAL
                                    connectionInfoModel.playlistType = PSPlaylistType.XSTREAM
                                } else if (jsonResponse2.serverInfo.livetv.type.equals("M3U", ignoreCase = true)) {
                                    connectionInfoModel.type = PSConnectionType.PLAYLIST
                                    connectionInfoModel.playlistType = PSPlaylistType.M3U
                                }
                                connectionInfoModel.playlistName = dataModel.playlistName ?: playlistIdKey
                            }

                            dataSource.setConnection(connectionInfoModel)
                        }

                        // Without forceReload the stored connection is looked up by type, playlist
                        // name, server URL, password and username, all read from the connection
                        // just set.
                        if (!refreshData) {
                            sessionStore.readTag()
                            val repository = sessionStore.getDatabase().connectionInfoDao()

                            val rdao = repository.getConnectionByTypeAndCredentials(
                                sessionStore.getPsData().connection.type,
                                sessionStore.getPsData().connection.playlistName,
                                sessionStore.getPsData().connection.domainUrl,
                                sessionStore.getPsData().connection.password,
                                sessionStore.getPsData().connection.username
                            )
                            sessionStore.readTag()
                            rdao.toString()
                            if (rdao != null) {
                                sessionStore.readTag()
                                rdao.uid
                                // The stored row's uid is given to both the user model and the
                                // session connection, so the user info saved below points at that
                                // existing row. Callback code 3 follows.
                                xstreamUserModel.connectionId = rdao.uid
                                sessionStore.getPsData().connection.uid = rdao.uid
                                // The connection is written to prefs first. Then the user info
                                // table is cleared and given this model, so it holds only the
                                // latest login's details.
                                PSPrefs.setConnectionModel(sessionStore.getPsData().connection)
                                sessionStore.getDatabase().shortsFavouriteDataDao().deleteAll()
                                sessionStore.getDatabase().shortsFavouriteDataDao().insert(xstreamUserModel)
                                sessionStore.readTag()
                                launchOnMain {
                                    callback.invoke(3)
                                }
                            } else {
                                // No stored connection matches: store the current one and keep its new id
                                val newUid = if (!dataModel.isUpdateConnection) {
                                    sessionStore.getDatabase().connectionInfoDao()
                                        .insertConnectionRaw(sessionStore.getPsData().connection)
                                } else {
                                    sessionStore.getDatabase().connectionInfoDao()
                                        .upsertByCredentials(sessionStore.getPsData().connection)
                                }
                                if (newUid != -1L) {
                                    sessionStore.getPsData().connection.uid = newUid
                                    xstreamUserModel.connectionId = newUid
                                }
                                PSPrefs.setConnectionModel(sessionStore.getPsData().connection)
                                sessionStore.getDatabase().shortsFavouriteDataDao().deleteAll()
                                sessionStore.getDatabase().shortsFavouriteDataDao().insert(xstreamUserModel)
                                launchOnMain {
                                    callback.invoke(-1)
                                }
                            }

                        } else {
                            // A refresh needs the profile id of the row to overwrite. Without one
                            // it stops with code 1 before any database write, though setConnection
                            // has already run.
                            if (pid == null) {
                                launchOnMain {
                                    callback.invoke(1)
                                }
                                return
                            }
                            val repository = sessionStore.getDatabase().connectionInfoDao()
                            // When the stored row's server URL differs from the new one, its
                            // channels, VOD items, series, refresh records and EPG are removed.
                            // When there is no stored row for pid, nothing is deleted.
                            val pUrl = repository.getConnectionByUid(pid)
                            if (pUrl != null &&
                                pUrl.domainUrl != sessionStore.getPsData().connection.domainUrl
                            ) {
                                // The server address changed: drop the data stored for this connection
                                sessionStore.getDatabase().liveChannelDao().deleteChannelsByConnection(pid)
                                sessionStore.getDatabase().shortsFavouriteDao().deleteVodsByConnection(pid)
                                sessionStore.getDatabase().seriesDao().deleteByConnection(pid)
                                sessionStore.getDatabase().refreshDataDao().deleteByConnection(pid)
                                sessionStore.getDatabase().epgDao().deleteByConnection(pid)
                            }
                            // The playlist id passed to the job replaces the one taken from
                            // loginParams.
                            sessionStore.getPsData().connection.playlistId = plid
                            // also sets uid on the session connection object itself, so it keeps
                            // pid after this update. The update is written with its flag argument
                            // set to false.
                            sessionStore.getDatabase().connectionInfoDao().updateConnectionFlagged(
                                sessionStore.getPsData().connection.also { it.uid = pid },
                                false
                            )
                            // The connection is looked up again with the same five values. A match
                            // replaces the uid with the stored one; otherwise the uid stays at
                            // pid. For example, pid 7 with a matching row whose uid is 7 keeps 7.
                            val stored = sessionStore.getDatabase().connectionInfoDao().getConnectionByTypeAndCredentials(
                                sessionStore.getPsData().connection.type,
                                sessionStore.getPsData().connection.playlistName,
                                sessionStore.getPsData().connection.domainUrl,
                                sessionStore.getPsData().connection.password,
                                sessionStore.getPsData().connection.username
                            )
                            if (stored != null) {
                                xstreamUserModel.connectionId = stored.uid
                                sessionStore.getPsData().connection.uid = stored.uid
                            }
                            // The refresh path ends like the insert path: prefs saved, user info
                            // replaced and code -1. A refresh never reports 3.
                            PSPrefs.setConnectionModel(sessionStore.getPsData().connection)
                            sessionStore.getDatabase().shortsFavouriteDataDao().deleteAll()
                            sessionStore.getDatabase().shortsFavouriteDataDao().insert(xstreamUserModel)
                            launchOnMain {
                                callback.invoke(-1)
                            }
                        }
                    } else {
                        launchOnMain {
                            // An "Expired" status in any case gives 4. Any other non-active
                            // status, for example "Banned" or an empty string, gives 1.
                            callback.invoke(if (status.equals("Expired", ignoreCase = true)) 4 else 1)
                        }
                    }
                } else {
                    launchOnMain {
                        callback.invoke(35)
                    }
                }
            } else {
                launchOnMain {
                    callback.invoke(2)
                }
            }
        } catch (e: JSONException) {
            launchOnMain {
                callback.invoke(2)
            }
            e.printStackTrace()
        } catch (e: Exception) {
            launchOnMain {
                callback.invoke(1)
            }
            e.printStackTrace()
        }
    }
}
