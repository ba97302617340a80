package app.epg

import android.net.Uri
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.net.URL
import java.net.URLConnection

/**
 * Downloads the EPG file at [url] into the app's files directory and imports
 * it when the file is present afterwards.
 */
class FileDownloadJob(
    private val epgManager: EpgManager,
    private val url: String
) {

    suspend fun run() {
        // The manager is activated before any network work, even if the download later fails.
        epgManager.activate()
        try {
            val dailyEpgUrl = URL(url)


            /** Get the file size with the following code  */
            val urlConnection: URLConnection = dailyEpgUrl.openConnection()
            urlConnection.connect()
            urlConnection.getContentLength()

            /**Download file  */
            val inputStream = urlConnection.getInputStream()
            val input = inputStream.buffered()
            val ctx = PurpleSDK.sdkContext!!
            var data: ByteArray
            val xmlDir = File(ctx.filesDir.absolutePath)
            if (!xmlDir.exists()) xmlDir.mkdir()

            // The local file name is the URL's last path segment, e.g. ".../files/guide.xml"
            // becomes "guide.xml".
            epgManager.serverUrl = Uri.parse(dailyEpgUrl.toString()).lastPathSegment

            val xmlFile = File("$xmlDir/" + epgManager.serverUrl)
            // Removing the old file makes outputFile.exists() false below, so the stream truncates
            // instead of appending.
            if (xmlFile.exists() && !xmlFile.isDirectory)
                xmlFile.delete()
            val outputFile = File("$xmlDir/" + epgManager.serverUrl)
            val output: OutputStream =
                FileOutputStream(outputFile.absolutePath, outputFile.exists())

            data = ByteArray(1024)
            var count: Int
            input.use {
                output.use {
                    // Copies in 1 KB chunks until read returns -1 at end of stream.
                    while (input.read(data).also { count = it } != -1)
                        output.write(data, 0, count)

                    output.flush()
                    output.close()
                    input.close()
                }
            }
        } catch (e: Exception) {
            epgManager.publishStatus(FetchStatus.FAILED)
            return
        }
        // import the downloaded file if it is present
        val ctx = PurpleSDK.sdkContext!!
        // Runs only when the download finished, so the file just stored under the serverUrl
        // name is imported.
        val xmlDir = File(ctx.filesDir.absolutePath)
        if (!xmlDir.exists()) xmlDir.mkdir()
        val xmlFile = File("$xmlDir/" + epgManager.serverUrl)
        if (xmlFile.exists() && !xmlFile.isDirectory) {
            epgManager.importFile(xmlFile, xmlDir.absolutePath, epgManager.serverUrl!!)
        }
    }
}
