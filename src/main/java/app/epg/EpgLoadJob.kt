/*
 * Prepares and starts one EPG load on the shared EpgManager. run first resets the manager's
 * counters, callback and date list, then fills the list with eleven day strings in the configured
 * time zone. It then picks one of four source paths: code login, portal, ONESTREAM, or a plain EPG
 * URL. Each path either starts fetchEpgAsync, hands a .gz URL to cacheEpgUrl, or publishes a
 * failure status. Any exception while choosing the source is published as a parsing failure.
 */
package app.epg

import app.api.endpoints.xmlEpgUrl
import app.api.endpoints.StringUtils
import app.config.DeviceTimeZone
import app.config.ServerUrls
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.mode_code.ModelServerInfo
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkpref.PSPrefConst
import com.dorvobex.purplesdk.sdkpref.PSPrefs
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * Loads the EPG for the current connection: builds the list of dates around
 * today, then fetches or downloads the EPG source that fits the connection type
 * and reports failures through [EpgManager.publishStatusFrom].
 */
class EpgLoadJob(
    private val epgManager: EpgManager,
    private val request: EpgCallback
) {

    /**
     * Must come before anything else in a load. All state here lives on the shared manager, so
     * dates, counts or a callback left from an earlier load are cleared or replaced first.
     */
    suspend fun run() {
        epgManager.resetProgrammeCount()
        epgManager.callback = request
        epgManager.dates.clear()
        epgManager.lastTimestamp = System.currentTimeMillis()

        // Locale.US keeps month abbreviations in English whatever the device language, so the same
        // day always yields the same string.
        epgManager.dateFormat = SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.US)
        // time zone from the settings, the device's one by default
        val timeZoneId =
            PSPrefs.getString(PSPrefConst.PS_KEY_SETTINGS_TIME_ZONE, DeviceTimeZone.getApp())
        // The zone decides which calendar day a timestamp falls on, so near midnight two zones can
        // give different date lists.
        epgManager.dateFormat!!.timeZone = TimeZone.getTimeZone(timeZoneId)

        // current date
        epgManager.dates.add(epgManager.dateFormat!!.format(epgManager.lastTimestamp))
        // next 5 days
        for (day in 1..5) {
            // Each step adds whole days in milliseconds to the current time; for example, day 2
            // adds 172,800,000 ms.
            epgManager.dates.add(
                epgManager.dateFormat!!.format(day * 86400L * 1000 + System.currentTimeMillis())
            )
        }
        // previous 5 days
        for (day in 1..5) {
            // Works in seconds and scales back to milliseconds, so the sub-second part is dropped.
            // The list ends with eleven entries: today, five days ahead and five days back.
            val timestamp = (System.currentTimeMillis() / 1000 - day * 86400L) * 1000
            epgManager.dates.add(epgManager.dateFormat!!.format(timestamp))
        }


        // Stops before any network work when the SDK has no context.
        if (PurpleSDK.sdkContext == null || epgManager.dates.isEmpty()) {
            epgManager.publishStatus(FetchStatus.FAILED_DATES_EMPTY)
            return
        }

        try {
            when {
                epgManager.psData.isCodeLogin() -> {

                    // The server details come from the JSON stored with the code login. Malformed
                    // or missing data throws here and is reported by the catch below.
                    val serverInfo = Gson().fromJson(
                        epgManager.psData.connection.codeLoginData,
                        ModelServerInfo::class.java
                    ).serverInfo

                    // Case is ignored, so "portal" also takes this path. Credentials go onto the
                    // manager, with null replaced by an empty string.
                    if (serverInfo.livetv.type.equals(other = "PORTAL", ignoreCase = true)) {
                        val portalPath = "/xmltv.php?"
                        val endpoint = serverInfo.livetv.url + portalPath
                        epgManager.username = serverInfo.livetv.username ?: ""
                        epgManager.password = serverInfo.livetv.password ?: ""
                        // Each fetchEpgAsync call in this method passes a different third
                        // argument, 1 to 5, one per path.
                        epgManager.fetchEpgAsync(endpoint, 1, 1)
                    } else {
                        val endpoint = serverInfo.livetv.epgurl ?: ""
                        // An endpoint that fails isNullOrBlankOrNullText publishes FAILED and ends
                        // the load. A .gz source goes to cacheEpgUrl instead of being fetched.
                        if (StringUtils.isNullOrBlankOrNullText(
                                endpoint
                            )
                        ) {
                            epgManager.publishStatus(FetchStatus.FAILED)
                            return
                        } else if (endpoint.endsWith(".gz")) {
                            epgManager.cacheEpgUrl(endpoint)
                            return
                        } else {
                            epgManager.fetchEpgAsync(endpoint, 0, 2)
                        }
                    }
                }

                epgManager.psData.connection.type == PSConnectionType.PORTAL -> {
                    val baseUrlPath = "/xmltv.php?"
                    // The EPG base URL from ServerUrls wins, and the connection's domain URL is
                    // the fallback.
                    val baseUrl = ServerUrls.baseUrl(epgManager.psData.connection, PSStreamType.EPG)
                        ?: epgManager.psData.connection.domainUrl

                    val commonEndPoint = baseUrl + baseUrlPath
                    val endpoint = commonEndPoint
                    epgManager.username = epgManager.psData.connection.username ?: ""
                    epgManager.password = epgManager.psData.connection.password ?: ""
                    epgManager.fetchEpgAsync(endpoint, 1, 3)
                }

                epgManager.psData.connection.type == PSConnectionType.ONESTREAM -> {
                    val baseUrl = ServerUrls.baseUrl(epgManager.psData.connection, PSStreamType.EPG)
                        ?: epgManager.psData.connection.domainUrl ?: ""

                    // Built from the base URL and the connection's code-mode token, which is empty
                    // when absent.
                    val endpoint = xmlEpgUrl(
                        baseUrl,
                        epgManager.psData.connection.codeModeToken ?: ""
                    )
                    epgManager.username = epgManager.psData.connection.username ?: ""
                    epgManager.password = epgManager.psData.connection.password ?: ""
                    epgManager.fetchEpgAsync(endpoint, 0, 5)
                }

                else -> {
                    val rawEndpoint = epgManager.psData.connection.epgUrl ?: ""

                    /**
                     * When an EPG base URL is set and differs from the domain URL,
                     * the raw endpoint is adapted to it; otherwise it is used as-is.
                     */
                    val mainUrl = ServerUrls.baseUrl(epgManager.psData.connection, PSStreamType.EPG)
                    // A null, blank or domain-equal base URL keeps the raw endpoint. A null result
                    // from applySchemeOf also falls back to it.
                    val endpoint = if (mainUrl == null || mainUrl.isBlank() ||
                        mainUrl == epgManager.psData.connection.domainUrl
                    )
                        rawEndpoint
                    else ServerUrls.applySchemeOf(rawEndpoint, mainUrl) ?: rawEndpoint


                    if (StringUtils.isNullOrBlankOrNullText(
                            endpoint
                        )
                    ) {
                        epgManager.publishStatus(FetchStatus.FAILED)
                    } else if (endpoint.endsWith(".gz")) {
                        epgManager.cacheEpgUrl(endpoint)
                    } else {
                        epgManager.fetchEpgAsync(endpoint, 0, 4)
                    }
                }
            }
        } catch (exception: Exception) {
            // The trace is printed first, then the caller receives FAILED_PARSING_EXCEPTION.
            exception.printStackTrace()
            epgManager.publishStatus(FetchStatus.FAILED_PARSING_EXCEPTION)
        }
    }
}
