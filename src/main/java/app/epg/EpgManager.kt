/*
 * Downloads an XMLTV programme guide over HTTP with OkHttp, streams it through an XmlPullParser,
 * and writes the programmes whose start date is listed in dates to the database's EPG table for
 * the current connection. fetchEpg drives the pipeline: it builds the request from username and
 * password, retries once with the credentials in the URL, deletes the connection's old rows, then
 * parses the guide and stores programmes in batches. Its paths end in publishStatus, which for
 * final statuses stores a refresh record carrying programmeCount and reports a result code through
 * callback on the main thread. dateFormat, dates, username, password and callback are set from
 * outside and are read by fetchEpg. The volatile active flag lets another thread stop the parse
 * loop.
 */
package app.epg

import app.api.endpoints.EpgTime
import app.config.AppSession
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.IOException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.TlsVersion
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

/**
 * EPG (XMLTV) loading: downloads the programme guide from a URL, parses the XMLTV XML
 * (`programme`/`title`/`desc` tags), and stores the programmes whose start date is one of the
 * wanted dates in batches of 5,000.
 */
class EpgManager(internal val psDatabase: PSDatabase, internal val psData: AppSession) : KoinComponent {

    /**
     * SupervisorJob keeps a failed child coroutine from cancelling the other jobs started in this
     * scope.
     */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val userAgentProvider: UserAgentProvider by inject()

    internal var dateFormat: SimpleDateFormat? = null
    /**
     * Only resetProgrammeCount sets this back to zero, and fetchEpg never calls it, so counts
     * carry over between fetches unless it is called. fetchEpg adds one for each kept programme
     * and one for each gap it finds between programmes. publishStatus stores the total, narrowed
     * to Int, in the refresh record.
     */
    private var programmeCount: Long = 0
    internal var serverUrl: String? = null
    internal var callback: EpgCallback? = null

    @Volatile
    internal var active = false
    internal var lastTimestamp: Long = -1
    /**
     * Sent as form fields when fetchEpg runs with type 1, and URL-encoded into the retry URL after
     * a 401 or an empty body.
     */
    internal var username: String = ""
    internal var password: String = ""

    internal var programmes: ArrayList<EPGModelDescription> = arrayListOf()
    /**
     * Start dates to keep, as strings compared with dateFormat's output. If this list is empty, no
     * programme is stored.
     */
    internal val dates: ArrayList<String> = arrayListOf()

    internal fun resetProgrammeCount() {
        programmeCount = 0
    }

    /**
     * Publishes an EPG status: for final statuses a refresh record with the programme count is
     * stored first, then the status is handed on on the main thread.
     */
    internal suspend fun publishStatus(value: FetchStatus) {

        // RUNNING is not in this list, so publishing it neither writes a refresh record nor calls
        // the callback.
        if (value == FetchStatus.COMPLETED || value == FetchStatus.FAILED
            || value == FetchStatus.XML_PULL_PARSER_EXCEPTION
            || value == FetchStatus.IO_EXCEPTION
            || value == FetchStatus.EXCEPTION
            || value == FetchStatus.FAILED_DATES_EMPTY
            || value == FetchStatus.FAILED_PARSING_EXCEPTION
            || value == FetchStatus.FAILED_STATUS_CODE
            || value == FetchStatus.FAILED_RESPONSE_NULL
            || value == FetchStatus.FAILED_URL_EMPTY) {
            // The record ties the count to the current connection's uid with the EPG stream type,
            // and it is written before the callback fires.
            val refreshData = RefreshDataModel().also { it.connectionId = psData.connection.uid; it.streamType = PSStreamType.EPG; it.count = programmeCount.toInt() }
            psDatabase.refreshDataDao().insertRefreshData(refreshData)
            // The request treats 3 as done and any other code as a failure.
            launchOnMain {
                // COMPLETED maps to 3, and every other final status, including each exception
                // status, maps to 1.
                callback?.onComplete(if (value == FetchStatus.COMPLETED) 3 else 1)
            }
        }
    }

    internal suspend fun importFile(file: File, urlFileName: String, name: String) {
        withContext(Dispatchers.IO) {
            // Names ending in .gz go to importFileContinuation with both file names. Any other
            // name is parsed directly by loadFile.
            if (name.endsWith(".gz")) importFileContinuation(this@EpgManager, file, urlFileName, name) else loadFile(file)
        }
    }

    internal suspend fun loadFile(file: File) {
        withContext(Dispatchers.IO) {
            // The parse runs on the IO dispatcher, so the caller's thread is not held for the file
            // read.
            EpgXmlImportJob(this@EpgManager, file).run()
        }
    }

    /**
     * Runs [fetchEpg]; `maxHours` is not used.
     */
    internal suspend fun fetchEpgAsync(url: String, authType: Int, maxHours: Int) {
        fetchEpg(url, authType)
    }

    internal suspend fun cacheEpgUrl(url: String) {
        withContext(Dispatchers.IO) {
            // The download job is handed this manager together with the URL.
            FileDownloadJob(this@EpgManager, url).run()
        }
    }

    /**
     * Decompresses a gzip file into the given output path.
     */
    internal fun gunzipFile(zipFilePath: String, outFilePath: String) {
        val zipFis = FileInputStream(zipFilePath)
        // If the gzip header cannot be read, the raw stream is closed before the error is
        // rethrown. Likewise, a failure to open the output closes the gzip stream, so neither file
        // handle is left open.
        val zipGis = try { GZIPInputStream(zipFis) } catch (e: IOException) { zipFis.close(); throw e }
        val fos = try { FileOutputStream(outFilePath) } catch (e: IOException) { zipGis.close(); throw e }
        val buffer = ByteArray(1024)
        zipGis.use { fos.use {
            while (true) {
                val size = zipGis.read(buffer)
                // read returns -1 at end of stream. A zero-length read also ends the copy.
                if (size <= 0) break
                fos.write(buffer, 0, size)
            }
        } }
    }

    /**
     * Verifies a hostname with the platform's default verifier.
     */
    private fun verifyHostname(hostname: String, session: SSLSession): Boolean {
        val hv = HttpsURLConnection.getDefaultHostnameVerifier()
        return hv.verify(hostname, session)
    }

    /**
     * Sets the flag that the parse loop in fetchEpg checks before each event.
     */
    fun activate() { active = true }

    /**
     * End-to-end EPG download + parse + persist pipeline. With `type` 1 the credentials are
     * posted as form data, otherwise a GET request is made.
     */
    suspend fun fetchEpg(baseUrl: String, type: Int) {

        active = true
        var openResponse: Response? = null
        try {
            val parser = XmlPullParserFactory.newInstance().newPullParser()

            // The "http" prefix check admits both http and https URLs. Anything else publishes
            // FAILED_URL_EMPTY without a network call.
            if (baseUrl.isNotEmpty() && baseUrl.startsWith("http")) {
                val builder = Request.Builder().url(baseUrl)
                builder.addHeader("User-Agent", userAgentProvider.getUserAgentCode())

                if (type == 1) {
                builder.post(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("username", username).addFormDataPart("password", password).build())
                } else {
                    builder.get()
                }

                val request1 = builder.build()
                // The first spec allows TLS 1.0 to 1.2 with the listed suites. MODERN_TLS follows
                // it, and CLEARTEXT lets plain http URLs connect.
                val spec = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .supportsTlsExtensions(true)
                    .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                    .cipherSuites(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256,
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA,
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA)
                    .build()
                val specs = ArrayList<ConnectionSpec>()
                specs.add(spec)
                specs.addAll(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))

                // Hostnames are checked by the platform's default verifier. Connect, read and
                // write each time out after three minutes.
                val client = OkHttpClient.Builder()
                    .hostnameVerifier(::verifyHostname)
                    .connectionSpecs(specs)
                    .connectTimeout(3, TimeUnit.MINUTES)
                    .readTimeout(3, TimeUnit.MINUTES)
                    .writeTimeout(3, TimeUnit.MINUTES)
                    .build()

                // execute() blocks the current thread, and fetchEpg does not switch dispatcher
                // itself.
                val response = client.newCall(request1).execute()
                openResponse = response
                // OkHttp leaves networkResponse null when no network response was used. That case
                // publishes FAILED_RESPONSE_NULL.
                val statusCode = response.networkResponse
                var inputStream: InputStream? = null

                if (response.body != null && statusCode != null) {

                    when (statusCode.code) {
                        // A 401 still takes the body stream so the retry below can decide. Any
                        // other code, such as 404, publishes FAILED_STATUS_CODE and returns, and
                        // the finally block closes the response.
                        200, 401 -> { inputStream = response.body!!.byteStream() }
                        else -> { publishStatus(FetchStatus.FAILED_STATUS_CODE);return }
                    }
                } else { publishStatus(FetchStatus.FAILED_RESPONSE_NULL);return }

                // Retry with the credentials in the URL on 401 or an empty body (not for playlist/OneStream connections)
                if ((statusCode.code == 401 || response.body!!.source().exhausted()) && psData.connection.type != PSConnectionType.PLAYLIST
                    && psData.connection.type != PSConnectionType.ONESTREAM) {
                    builder.url(baseUrl + "username=" + URLEncoder.encode(username, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8"))
                    builder.get()
                    // The first response is closed before the second call. Reassigning
                    // openResponse makes the finally block close the retry response instead.
                    response.close()
                    openResponse = client.newCall(builder.build()).execute()
                    inputStream = openResponse.body!!.byteStream()
                }

                // The stream is read as UTF-8 whatever the server declares.
                parser.setInput(inputStream, "UTF-8")
                var eventType = parser.eventType
                programmes = arrayListOf()
                var text = ""
                var partialEpg: EPGModelDescription? = null

              // Old rows for this connection are deleted before parsing starts. If parsing then
              // fails, only the batches already inserted remain.
              psDatabase.epgDao().deleteByConnection(psData.connection.uid)
                publishStatus(FetchStatus.RUNNING)

                // If active is cleared from another thread, the loop stops after the current
                // event. The programmes gathered so far are still inserted, and COMPLETED is
                // published.
                while ((eventType != XmlPullParser.END_DOCUMENT) && (active)) {

                    when (eventType) {

                        XmlPullParser.START_TAG -> {
                            val tagName = parser.name
                            if (tagName.equals("programme", ignoreCase = true)) {
                                val epg = EPGModelDescription()
                                epg.connectionId = psData.connection.uid
                                val startTimeStamp = parser.getAttributeValue(null, "start")
                                epg.startTime = EpgTime.parse(startTimeStamp)
                                epg.endTime = EpgTime.parse(parser.getAttributeValue(null, "stop"))
                                epg.programmeDate = EpgTime.format( epg.startTime )
                                epg.epgChannelId = parser.getAttributeValue(null, "channel")
                                // The programme is held here until its end tag. Title and desc end
                                // tags fill it in.
                                partialEpg = epg
                            }
                        }
                        // Only the most recent text event is kept. An element with no text of its
                        // own therefore receives whatever text came before it, such as whitespace.
                        XmlPullParser.TEXT -> { text = parser.text }
                        XmlPullParser.END_TAG -> {
                            val tagName = parser.name
                            if (tagName.equals("programme", ignoreCase = true)) {
                                val currentProgramme = partialEpg
                                if (currentProgramme != null) {

                                    // This compares against the last kept programme only, and none
                                    // after a batch flush. Example: channel A's last kept
                                    // programme ends 10:00 and the next starts 10:30, so
                                    // programmeCount rises by one extra.
                                    if(programmes.size > 0){
                                        val lastEPG = programmes[programmes.count() - 1]
                                        if(lastEPG.epgChannelId == currentProgramme.epgChannelId &&
                                            lastEPG.endTime != currentProgramme.startTime) programmeCount++ }

                                    // dateFormat must be set before fetching. Programmes on
                                    // unwanted dates stay in partialEpg until the next programme
                                    // start tag replaces them.
                                    if (dates.contains(dateFormat!!.format(currentProgramme.startTime))) {
                                        programmeCount++
                                        programmes.add(currentProgramme)
                                        partialEpg = null
                                    }

                                    // A batch is inserted once 5,000 programmes are held, which
                                    // bounds the memory used during a parse.
                                    if(programmes.size >= 5000){
                                        psDatabase.epgDao().insertProgrammes(programmes)
                                        programmes.clear()
                                    }
                                }
                            } else if (tagName.equals("title", ignoreCase = true)) {
                                val currentProgramme = partialEpg
                                if (currentProgramme != null) {
                                    currentProgramme.programmeTitle = text
                                    currentProgramme.programmeTitle = text
                                }
                            } else if (tagName.equals("desc", ignoreCase = true)) {
                                val current = partialEpg
                                current?.programmeDesc = text
                            }
                        }
                    }

                    eventType = parser.next()
                }
                // The remainder below 5,000 is inserted here, and the list is cleared before
                // completion is reported.
                if(programmes.size > 0){

                    psDatabase.epgDao().insertProgrammes(programmes)
                }
                programmes.clear()
                publishStatus(FetchStatus.COMPLETED)
            } else publishStatus(FetchStatus.FAILED_URL_EMPTY)

        } catch (e: XmlPullParserException) {
            // Each catch maps its error type to a distinct failure status. The finally block still
            // closes any open response.
            e.printStackTrace()
            publishStatus(FetchStatus.XML_PULL_PARSER_EXCEPTION)
        } catch (e: IOException) {
            e.printStackTrace()
            publishStatus(FetchStatus.IO_EXCEPTION)
        } catch (e: Exception) {
            e.printStackTrace()
            publishStatus(FetchStatus.EXCEPTION)
        } finally {
            openResponse?.close()
        }
    }
}
