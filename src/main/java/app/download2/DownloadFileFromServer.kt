/*
 * Downloads a file over HTTP into local or user-picked storage: either an install package shown
 * with a percentage dialog or, for recordings, an HLS stream saved segment by segment.
 * Construction alone starts the work, since the init block validates the URL and falls through to
 * promptAndDownload, which picks a dialog-driven download, a direct download or a playlist fetch.
 * FetchPlaylist follows master playlists to their highest-bandwidth variant, then rewrites the
 * shared url field and calls startDownload once per segment line. downloadApkInCoroutine chains
 * each new coroutine onto downloadJob so segments are written in order, and reports through
 * onResponse. DownloadFileFromUrl is a second, AsyncTask-based copy path that ends in installApk,
 * and cancelDownload, reached from the dialog or TimeoutTimer, cancels the latest coroutine and
 * the running task.
 */
package app.download2

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.CountDownTimer
import android.os.Environment
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile
import app.core.PrefKeys
import app.core.Logger2
import app.core.PrefsStore
import app.core.UtilMethods
import app.dialogs.CommonDialog
import app.listeners.PercentageProgressBarListener
import app.navigation.showPercentageDialog
import com.example.purpleiptv.R
import com.alletec.player.utils.AppData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * url and fileName are mutable because playlist handling rewrites them during the download.
 * Nothing starts unless activity is non-null. onCancelUpdateListener is called on dialog cancel,
 * permission denial, a failed playlist read and a failed task.
 */
class DownloadFileFromServer(
    var activity: Activity?,
    var url: String?,
    var recording: Boolean,
    var fileName: String?,
    var downloadMode: Int,
    var launchForResult: Boolean,
    var onCancelUpdateListener: () -> Unit,
    var onCompleteListener: (File?) -> Unit
) {
    /**
     * Holds the lines of the playlist being read. It stays null until startPlaylistFetch creates
     * it, and it is cleared before each nested fetch so that bestIndex refers to one playlist
     * only.
     */
    private var playlistLines: MutableList<String>? = null
    /**
     * Set only on the non-recording path. Recordings leave it null, so the dismiss calls do
     * nothing there.
     */
    var progressDialog: Dialog? = null
    /**
     * Only read and cancelled in this class. cancelDownload touches it only while its status is
     * RUNNING.
     */
    var downloadTask: DownloadFileFromUrl? = null
    /**
     * The most recently launched copy coroutine. Each new launch reads it first and joins on it,
     * so it is also the tail of the download chain.
     */
    private var downloadJob: Job? = null

    /**
     * The properties above must stay above this block. Kotlin runs initializers in declaration
     * order, so null initializers placed after it would wipe out the playlistLines, progressDialog
     * and downloadJob values that validateUrl sets during construction.
     */
    init {
        validateUrl()
    }

    companion object {

        const val LOG_TAG = "DownloadFileFromServer_"
        /**
         * The caller has to use this request code when asking for permissions, so that
         * onPermissionResult recognises the reply.
         */
        const val PERMISSION_REQUEST_CODE = 1001
        const val KEY_TAG = "#EXT-X-KEY"
        /**
         * Any line containing this text marks a master playlist. The numeric value is read after
         * the BANDWIDTH= prefix.
         */
        const val BANDWIDTH_TAG = "BANDWIDTH"
    }


    private fun onDownloadSkipped() {
        // Your logic when the download is skipped
    }

    /**
     * Returns false, so checkAndStart always goes on to promptAndDownload and onDownloadSkipped is
     * never reached.
     */
    private fun canDownload(): Boolean {
        return false
    }

    /**
     * Arms a TimeoutTimer that calls cancelDownload once totalMillis has elapsed. The timer is not
     * kept in a field.
     */
    fun startCountdown(totalMillis: Long) {
        val timer = TimeoutTimer(totalMillis, this)
        timer.start()
    }

    private fun validateUrl() {
        Logger2.instance.logTagMessage("app1234_status", url.toString())
        if (activity != null && url != null && !url.equals("", ignoreCase = true)) {
            if (url!!.contains("http://") || url!!.contains("https://")) {
                checkAndStart()
            }
        }
    }

    /**
     * Cancels the coroutine held in downloadJob, which is the latest one launched. For the
     * AsyncTask, cancel(true) interrupts the worker, and AsyncTask then calls onCancelled instead
     * of onPostExecute.
     */
    fun cancelDownload() {
        downloadJob?.cancel()
        if (downloadTask != null && downloadTask!!.status == AsyncTask.Status.RUNNING) {
            downloadTask!!.cancel(true)
        }
    }

    private fun checkAndStart() {
        if (canDownload()) {
            onDownloadSkipped()
        } else {
            Logger2.instance.logTagMessage("Else", "Else")
            promptAndDownload()
        }
    }


    /**
     * Copies downloadUrl to storage on the IO dispatcher and moves to the main thread once per 8
     * KB chunk to update the optional views. onResponse gets the written File, or null on a
     * non-200 reply, a missing output stream or any exception, including the cancellation raised
     * after downloadJob.cancel(). onResponse is invoked from the background coroutine.
     */
    @SuppressLint("SetTextI18n")
    fun downloadApkInCoroutine(mContext: Context, progressBar: ProgressBar?, progressText: TextView?, downloadUrl: String, onResponse: (File?) -> Unit) {

        progressBar?.progress = 0
        progressText?.text = "0%"


        // Each download waits for the one started before it, so a recording's segments are written in
        // playlist order; on emulated storage each later segment is appended to the file the first began.
        val previous = downloadJob
        val appendSegment = recording && previous != null
        downloadJob = CoroutineScope(Dispatchers.IO).launch {
            // Waits for the previous download to end, whether it succeeded or failed, before
            // opening this connection. This keeps segment writes sequential.
            previous?.join()

            var apkFile: File? = null
            var outputStream: OutputStream? = null
            var inputStream: BufferedInputStream? = null
            var urlConnection: HttpURLConnection? = null
            val folderName = "/" + mContext.getString(R.string.download_folder_name)
            try {
                val url = URL(downloadUrl)
                urlConnection = url.openConnection() as HttpURLConnection
                urlConnection.connect()
                val status = urlConnection.responseCode
                Logger2.instance.logTagMessage("app1234_status", status.toString())
                // Only 200 counts as success. Every other status reports null without touching
                // storage.
                if (status == HttpURLConnection.HTTP_OK) {
                    // Is -1 when the server sends no length or the length exceeds the Int range.
                    // The loop below then switches the bar to indeterminate mode.
                    val lengthoffile = urlConnection.contentLength
                    inputStream = BufferedInputStream(urlConnection.inputStream, 8192)


                    var directoryPath = UtilMethods.getExternalDownloadPath(mContext, folderName)
                    if (recording) {
                        directoryPath = PrefsStore.getString(PrefKeys.KEY_RECORDING_STORAGE_URL, "")
                    }

                    val dirFile = File(directoryPath)
                    Logger2.instance.logTagMessage("app1234_getPath", dirFile.absolutePath)

                    Logger2.instance.logTagMessage("app1234_dirFile.exists()", dirFile.exists().toString())

                    // mkdir creates only the last directory. If a parent is missing it returns
                    // false, the later stream open throws, and the catch reports null.
                    if (!dirFile.exists()) {
                        val createFile = dirFile.mkdir()
                        Logger2.instance.logTagMessage("app1234_createFile", createFile.toString())
                    }

                    // Recordings keep the caller's name, which startPlaylistFetch has already
                    // given a .mp4 suffix for m3u8 sources. Updates take their name from the last
                    // path segment of the URL.
                    val fileName = if (recording) {
                        this@DownloadFileFromServer.fileName
                    } else {
                        // Example with a last segment of app: launchForResult true gives app.apk,
                        // and false gives app, which the check below turns into app.apk. With a
                        // segment of app.apk, true gives app.apk.apk and false leaves app.apk.
                        val output = Uri.parse(url.toString()).lastPathSegment + (if (launchForResult) ".apk" else "")
                        if (!launchForResult && !output.contains(".apk")) {
                            "$output.apk"
                        } else {
                            output
                        }
                    }

                    Logger2.instance.logTagMessage("app1234_file_name", fileName.toString())


                    // The update goes into the app's own folder, which is written directly on any storage;
                    // a recording folder off the emulated storage is written through the picked document tree.
                    if (!recording || dirFile.absolutePath.contains("emulated")) {
                        val pathString2 = StringBuilder()
                        pathString2.append(dirFile).append("/").append(fileName).toString()
                        val file = File(pathString2.toString())
                        // An older file of the same name is removed only when this is not a later
                        // recording segment. The first segment therefore starts fresh, and later
                        // segments keep what came before.
                        if (file.exists() && !file.isDirectory && !appendSegment) {
                            file.delete()
                        }
                        val pathString = StringBuilder()
                        pathString.append(dirFile).append("/").append(fileName).toString()
                        apkFile = File(pathString.toString())
                        // The append flag follows existence. After the delete above it is false
                        // and the file is overwritten; for a later segment the file exists, so the
                        // bytes are added to its end.
                        outputStream = FileOutputStream(apkFile.absolutePath, apkFile.exists())
                        Logger2.instance.logTagMessage(LOG_TAG, "doInBackground: apkFile.getAbsolutePath()?:" + apkFile.absolutePath)
                        Logger2.instance.logTagMessage(LOG_TAG, "doInBackground: apkFile.exists()?:" + apkFile.exists())
                    } else {
                        // The tree URI saved under KEY_EXTERNAL_STORAGE_URL is used here instead
                        // of the recording path. apkFile stays null on this branch, so even a
                        // successful copy is reported as null.
                        val externalStorageUrl = PrefsStore.getString(PrefKeys.KEY_EXTERNAL_STORAGE_URL, "")

                        val contentResolver = mContext
                        val document = DocumentFile.fromTreeUri(contentResolver, Uri.parse(externalStorageUrl))
                        Logger2.instance.logTagMessage("app1234_document", document.toString())
                        if (document != null && fileName != null) {
                            try {
                                // Each call creates a new document in the tree, so segments
                                // written this way are not appended to one file. Failures are only
                                // logged and leave outputStream null.
                                val apkFile2 = document.createFile("video/MP2T", fileName)
                                Logger2.instance.logTagMessage("app1234_apkFile", apkFile2.toString())
                                if (apkFile2 != null) {
                                    outputStream = contentResolver.contentResolver.openOutputStream(apkFile2.uri)
                                }
                            } catch (e2: java.lang.Exception) {
                                Logger2.instance.logTagMessage("app1234_ee1111", e2.toString())
                            }
                        }
                    }
                    Logger2.instance.logTagMessage("app1234_outputStream", outputStream.toString())
                    // No writable target was found. The input stream is closed by the finally
                    // block.
                    if (outputStream == null) {
                        onResponse(null) // Notify failure
                    } else {

                        val data = ByteArray(8 * 1024) // 8 KB
                        var total: Long = 0
                        var count: Int
                        while (inputStream.read(data).also { count = it } != -1) {
                            total += count.toLong()

                            // Switching to the main thread for each chunk is also a cancellation
                            // point, so a cancelled job throws here and ends in the catch below.
                            withContext(Dispatchers.Main) {
                                // Worked example: 4096 of 16384 bytes gives 4096 * 100 / 16384 =
                                // 25, shown as 25%. The Long arithmetic keeps total * 100 from
                                // overflowing Int. An empty string means the length is unknown.
                                val progress = if (lengthoffile != -1) {
                                    ((total * 100) / lengthoffile).toString()
                                } else {
                                    ""
                                }

                                if (progress.isNotEmpty()) {
                                    progressBar?.progress = progress.toInt()
                                    progressText?.text = "$progress%"
                                } else {
                                    progressBar?.isIndeterminate = true
                                    progressText?.visibility = View.GONE
                                }
                            }
                            outputStream.write(data, 0, count)
                        }
                        outputStream.flush()
                        outputStream.close()
                        inputStream.close()

                        onResponse(apkFile) // Success
                    }
                } else {
                    onResponse(null)
                }
            } catch (e: Exception) {
                // CancellationException is an Exception, so a cancelled download also reports null
                // here.
                onResponse(null)
                Logger2.instance.logTagMessage("app1234_Error:", e.toString())
            } finally {
                // On the success path the streams are already closed. Close errors are swallowed
                // so that disconnect still runs.
                try {
                    outputStream?.close()
                } catch (e: IOException) {
                }
                try {
                    inputStream?.close()
                } catch (e: IOException) {
                }
                urlConnection?.disconnect()
            }
        }
    }

    /**
     * Downloads whatever url holds at the moment of the call, which is why FetchPlaylist assigns
     * url before each call. Nothing happens when activity is null.
     */
    private fun startDownload(progressBar: ProgressBar?, progressText: TextView?) {

        Logger2.instance.logTagMessage("app1234_1111 from coroutine :: ", url.toString())
        activity?.let {
            // The completion lambda dismisses the dialog, if one exists, and forwards the result.
            // For a segmented recording it runs once per segment.
            downloadApkInCoroutine(it, progressBar, progressText, url ?: "") { file ->
                // Dismiss dialog or update UI
                progressDialog?.dismiss()
                onCompleteListener(file)
            }
        }
    }


    /**
     * Picks a free output name before fetching. With fileName show and an existing show.mp4 in the
     * recording folder, the name becomes show_<current millis>.mp4; otherwise it becomes show.mp4.
     * Only the plain file path is checked, not a document tree.
     */
    private fun startPlaylistFetch() {
        val downloadPath = PrefsStore.getString(PrefKeys.KEY_RECORDING_STORAGE_URL, "")
        val filePath = File("$downloadPath/$fileName.mp4")
        fileName = if (filePath.exists()) {
            "${fileName}_${System.currentTimeMillis()}.mp4"
        } else {
            "${fileName}.mp4"
        }
        // A fresh list is needed because doInBackground appends to it through !!.
        playlistLines = mutableListOf()
        FetchPlaylist().execute()
    }

    /**
     * Recordings from m3u8 URLs go through playlist resolution, and other recordings are copied
     * directly with no UI. Updates first show the percentage dialog, whose onStart provides the
     * progress views.
     */
    private fun promptAndDownload() {
        if (recording) {
            if (url != null && url!!.contains("m3u8")) {
                startPlaylistFetch()
            } else {
                startDownload(null, null)
            }
        } else {
            progressDialog = activity!!.showPercentageDialog(object : PercentageProgressBarListener {
                override fun onStart(dialog: Dialog, progressBar: ProgressBar, progressText: TextView) {
                    startDownload(progressBar, progressText)
                }

                // Closing the dialog notifies the caller first, then cancels the coroutine and any
                // running task.
                override fun onCancel(dialog: Dialog) {
                    onCancelUpdateListener()
                    cancelDownload()
                }
            })
        }
    }

    /**
     * Handles the permission reply forwarded by the activity. Each granted entry calls
     * promptAndDownload before the next entry is checked. The first denied entry shows a
     * retry/cancel dialog and ends the loop, with Retry going back through checkAndStart. An empty
     * grantResults array does nothing.
     */
    fun onPermissionResult(requestCode: Int, permissions: Array<String>?, grantResults: IntArray) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            for (i in grantResults.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    promptAndDownload()
                } else {
                    CommonDialog.Builder().apply {
                        setTitle(activity!!.resources.getString(R.string.permission_denied_title))
                        setMessage(activity!!.resources.getString(R.string.permission_denied_message))
                        setButton1(activity!!.resources.getString(R.string.retry)) {
                            checkAndStart()
                        }
                        setButton2(activity!!.resources.getString(R.string.cancel)) {
                            onCancelUpdateListener()
                        }
                        create(activity!!)
                    }
                    return
                }
            }
        }
    }

    /**
     * Opens the system installer for the downloaded package. It is called from
     * DownloadFileFromUrl.onPostExecute after a successful copy.
     */
    private fun installApk(file: File?) {
        val installIntent = Intent(Intent.ACTION_VIEW)
        installIntent.action = Intent.ACTION_VIEW
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        installIntent.addCategory(Intent.CATEGORY_DEFAULT)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            installIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            val apkUri = FileProvider.getUriForFile(
                activity!!, activity!!.getPackageName() + ".provider", file!!
            )
            installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        } else {
            installIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
        }
        try {
            // With launchForResult, the installer's result returns to the activity under AppData's
            // installRequestCode. Launch failures are caught and shown as a toast.
            if (launchForResult) {
                activity!!.startActivityForResult(
                    installIntent, AppData.getInstance().installRequestCode
                )
            } else activity!!.startActivity(installIntent)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            Toast.makeText(
                activity, "Something went wrong while updating Apk.", Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * An alternative installer launch that logs the path, whether the file exists and, on O and
     * later, whether the app may request package installs. It grants the content URI to its own
     * package before starting the viewer. Below N it always uses startActivity, regardless of
     * launchForResult.
     */
    @Deprecated("")
    fun installApkWithLogging(file: File) {
        Logger2.instance.logTagMessage(LOG_TAG, "doInBackground: apkFile.getAbsolutePath()?:" + file.absolutePath)
        Logger2.instance.logTagMessage(LOG_TAG, "doInBackground: apkFile.exists()?:" + file.exists())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Logger2.instance.logTagMessage(
            LOG_TAG, "installApk:canRequestPackageInstalls?: " + activity!!.packageManager.canRequestPackageInstalls()
        )
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val apkUri = FileProvider.getUriForFile(
                    activity!!, activity!!.getPackageName() + ".provider", file
                )
                val msg = apkUri.toString()
                Logger2.instance.logTagMessage("update123_", msg)

                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity!!.grantUriPermission(
                    activity!!.packageName, apkUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                if (launchForResult) activity!!.startActivityForResult(
                    intent, AppData.getInstance().installRequestCode
                )
                else activity!!.startActivity(intent)
            } else {
                val intent2 = Intent(Intent.ACTION_VIEW)
                val apkUri = Uri.fromFile(file)
                intent2.setDataAndType(apkUri, "application/vnd.android.package-archive")
                intent2.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent2.action = Intent.ACTION_VIEW
                activity!!.startActivity(intent2)
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            Logger2.instance.logTagMessage(LOG_TAG, "installApk: error" + ex.message)
            Toast.makeText(
                activity, "Something went wrong while updating Apk.", Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Reads the playlist at url on a worker thread, then on the main thread either follows a
     * master playlist's best variant with a new FetchPlaylist or starts one download per segment.
     * Its fields belong to each instance, so every nested fetch starts with fresh bandwidth state,
     * while playlistLines is shared through the outer class.
     */
    @SuppressLint("StaticFieldLeak")
    private inner class FetchPlaylist : AsyncTask<String?, Void?, Boolean>() {
        private var playlistUrl: URL? = null
        /**
         * Becomes true at the first line containing BANDWIDTH and stays true for the rest of the
         * read.
         */
        var isMasterPlaylist = false
        var maxBandwidth: Long = 0
        /**
         * The position in playlistLines of the line after the winning BANDWIDTH line. In a master
         * playlist that line is the variant URI.
         */
        var bestIndex = 0
        /**
         * Set by any IOException during the read, including a malformed url. onPostExecute then
         * gives up.
         */
        var fetchFailed = false

        override fun onPreExecute() {
            super.onPreExecute()
            Toast.makeText(
                activity, activity!!.getString(R.string.loading_playlist), Toast.LENGTH_LONG
            ).show()
        }

        /**
         * index counts every line, blank lines included, so it matches positions in playlistLines.
         * onPostExecute reads the fields rather than this return value.
         */
        override fun doInBackground(vararg params: String?): Boolean {
            var bufferedReader: BufferedReader? = null
            try {
                playlistUrl = URL(url)
                val connection = playlistUrl!!.openStream()
                val reader = InputStreamReader(connection)
                bufferedReader = BufferedReader(reader)
                var line: String?
                var index = 0
                while (bufferedReader.readLine().also { line = it } != null) {
                    playlistLines!!.add(line!!)

                    // Check if it's a master playlist
                    if (line!!.contains(BANDWIDTH_TAG)) {
                        isMasterPlaylist = true
                    }

                    // Find the highest bandwidth variant
                    if (isMasterPlaylist && line!!.contains(BANDWIDTH_TAG)) {
                        try {
                            // Adding 10 skips the ten characters of BANDWIDTH= itself.
                            val bandwidthStart = line!!.indexOf("BANDWIDTH=") + 10
                            var bandwidthEnd = line!!.indexOf(",", bandwidthStart) // Ensure search starts from bandwidthStart
                            if (bandwidthEnd < 0 || bandwidthEnd < bandwidthStart) { // If "," not found or invalid
                                bandwidthEnd = line!!.length
                            }
                            val bandwidthString = line!!.substring(bandwidthStart, bandwidthEnd)
                            val bandwidth = bandwidthString.toLong()
                            maxBandwidth = maxOf(bandwidth, maxBandwidth)
                            // Because equality is tested after taking the max, a later variant
                            // with the same bandwidth replaces an earlier one.
                            if (bandwidth == maxBandwidth) {
                                bestIndex = index + 1
                            }
                        } catch (e: NumberFormatException) {
                            // Malformed bandwidth values are skipped
                        }
                    }
                    index++
                }
                bufferedReader.close()
            } catch (e: IOException) {
                e.printStackTrace()
                fetchFailed = true
            } finally {
                try {
                    bufferedReader?.close()
                } catch (e: IOException) {
                }
            }
            return isMasterPlaylist
        }

        /**
         * Starts one download per URI line and skips blank lines and # lines. Each startDownload
         * launches a coroutine that joins the one before it, so segments are written in playlist
         * order.
         */
        private fun resolveSegmentUrls() {
            // Captured before the loop because url is overwritten for every segment. Resolving
            // against url would make each later segment relative to the previous segment rather
            // than to the playlist.
            val playlistUrl = url
            for (line in playlistLines!!) {
                val trimmedLine = line.trim()
                if (trimmedLine.isNotEmpty() && !trimmedLine.startsWith("#")) {
                    var segmentUrl = trimmedLine
                    if (!segmentUrl.startsWith("http")) {
                        // For example, a relative seg1.ts against a playlist at
                        // .../live/index.m3u8 becomes .../live/seg1.ts.
                        segmentUrl = URL(URL(playlistUrl), trimmedLine).toString()
                    }
                    url = segmentUrl
                    startDownload(null, null)
                }
            }
        }

        /**
         * Keeps everything up to and including the last slash, so .../live/index.m3u8 gives
         * .../live/.
         */
        fun getBaseUrl(url: String?): String {
            val lastIndex = url!!.lastIndexOf('/')
            return url.substring(0, lastIndex + 1) // Include the '/'
        }

        /**
         * A failed read notifies the caller and stops. A master playlist replaces url with its
         * best variant and fetches again, repeating until a media playlist is reached.
         */
        override fun onPostExecute(result: Boolean) {
            if (fetchFailed) {
                Toast.makeText(
                    activity, activity!!.getString(R.string.download_failed), Toast.LENGTH_LONG
                ).show()
                onCancelUpdateListener()
                return
            }
            if (isMasterPlaylist) {
                // The variant URI is resolved against the current master playlist URL.
                val nextUrl = resolveUrl(url, playlistLines!![bestIndex])
                if (nextUrl != null) {
                    url = nextUrl
                    // The list is shared with the next FetchPlaylist, so it is emptied before that
                    // task appends the variant's lines.
                    playlistLines!!.clear()
                    FetchPlaylist().execute()
                } else {
                    resolveSegmentUrls()
                }
            } else {
                resolveSegmentUrls()
            }
        }

        /**
         * Lines starting with http pass through unchanged. Anything else is resolved relative to
         * url using java.net.URL rules.
         */
        private fun resolveUrl(url: String?, line: String): String? {
            return if (!line.startsWith("http")) {
                URL(URL(url), line).toString()
            } else {
                line
            }
        }
    }


    /**
     * An AsyncTask copy path that writes the file the same way as the coroutine, reports progress
     * as publishProgress strings, and stores success in result so that onPostExecute can call
     * installApk for update downloads. cancelDownload reaches it through downloadTask.
     */
    @SuppressLint("StaticFieldLeak")
    inner class DownloadFileFromUrl(
        mContext: Context,
        var progressBar: ProgressBar?,
        var progressText: TextView?
    ) : AsyncTask<String, String, String>() {
        /**
         * The byte count of the last read; it becomes -1 once the stream ends.
         */
        var bytesRead = 0
        /**
         * 1 after a full copy and 0 after any failure. onPostExecute reads it.
         */
        var result = 0

        var outputFileName: String? = null
        var apkFile: File? = null
        var outPutStream: OutputStream? = null
        var context: Context? = mContext
        var storagePath = "/" + mContext.getString(R.string.download_folder_name)

        @RequiresApi(Build.VERSION_CODES.N)
        override fun doInBackground(vararg params: String): String? {
            // Does nothing when the task is already cancelled or context is null.
            if (!this.isCancelled && context != null && params[0] != null) {
                try {

                    val url = params[0]
                    val urlConnection = URL(url)
                    val conection = urlConnection.openConnection() as HttpURLConnection
                    conection.connect()
                    val status = conection.responseCode
                    Logger2.instance.logTagMessage("app1234_status", status.toString())
                    // 301 is accepted as well as 200. The bytes are then read through a second
                    // request opened with URL.openStream, while lengthoffile comes from this first
                    // connection.
                    if (status == HttpURLConnection.HTTP_OK || status == HttpURLConnection.HTTP_MOVED_PERM) {
                        val lengthoffile = conection.contentLength
                        val inputStream = urlConnection.openStream()
                        val bufferedInputStream = BufferedInputStream(inputStream, 8192)


                        var getPath = UtilMethods.getExternalDownloadPath(context!!, storagePath)
                        if (recording) {
                            getPath = PrefsStore.getString(PrefKeys.KEY_RECORDING_STORAGE_URL, "")
                        }

                        val dirFile = File(getPath)
                        Logger2.instance.logTagMessage("app1234_getPath", dirFile.absolutePath)

                        Logger2.instance.logTagMessage("app1234_dirFile.exists()", dirFile.exists().toString())

                        if (!dirFile.exists()) {
                            val createFile = dirFile.mkdir()
                            Logger2.instance.logTagMessage("app1234_createFile", createFile.toString())
                        }

                        // Naming follows the same rules as downloadApkInCoroutine, parsing the URL
                        // object's string for its last path segment.
                        outputFileName = if (recording) {
                            fileName
                        } else {
                            val output = Uri.parse(urlConnection.toString()).lastPathSegment + (if (launchForResult) ".apk" else "")
                            if (!launchForResult && !output.contains(".apk")) {
                                "$output.apk"
                            } else {
                                output
                            }
                        }

                        Logger2.instance.logTagMessage("app1234_file_name", outputFileName.toString())


                        if (!recording || dirFile.absolutePath.contains("emulated")) {
                            val pathString2 = StringBuilder()
                            pathString2.append(dirFile).append("/").append(outputFileName).toString()
                            val file = File(pathString2.toString())
                            apkFile = pathString2.toString().let { File(it) }
                            // An existing regular file is always removed here, with no segment
                            // appending, so the append flag below is false and the copy starts
                            // from an empty file.
                            if (file.exists() && !file.isDirectory) {
                                file.delete()
                            }
                            val pathString = StringBuilder()
                            pathString.append(dirFile).append("/").append(outputFileName).toString()
                            apkFile = File(pathString.toString())
                            outPutStream = FileOutputStream(apkFile!!.absolutePath, apkFile!!.exists())
                            Logger2.instance.logTagMessage(LOG_TAG, "doInBackground: apkFile.getAbsolutePath()?:" + apkFile!!.absolutePath)
                            Logger2.instance.logTagMessage(LOG_TAG, "doInBackground: apkFile.exists()?:" + apkFile!!.exists())
                        } else {


                            val externalStorageUrl = PrefsStore.getString(PrefKeys.KEY_EXTERNAL_STORAGE_URL, "")

                            val contentResolver = context
                            val document = DocumentFile.fromTreeUri(contentResolver!!, Uri.parse(externalStorageUrl))
                            Logger2.instance.logTagMessage("app1234_document", document.toString())
                            if (document != null && outputFileName != null) {
                                try {
                                    val apkFile2 = document.createFile("video/MP2T", outputFileName!!)
                                    Logger2.instance.logTagMessage("app1234_apkFile", apkFile2.toString())
                                    if (apkFile2 != null) {
                                        outPutStream = contentResolver.contentResolver.openOutputStream(apkFile2.uri)
                                    }
                                } catch (e2: java.lang.Exception) {
                                    Logger2.instance.logTagMessage("app1234_ee1111", e2.toString())
                                }
                            }
                        }
                        Logger2.instance.logTagMessage("app1234_outputStream", outPutStream.toString())
                        // Without a target stream the task ends with result 0. For updates,
                        // onPostExecute reports this as a failed download.
                        if (outPutStream == null) {
                            result = 0
                            return null
                        }
                        var total: Long = 0
                        val data = ByteArray(8192)
                        while (bufferedInputStream.read(data).also { bytesRead = it } != -1) {
                            total += bytesRead.toLong()
                            // Progress travels as text. An empty string tells onProgressUpdate
                            // that the length is unknown.
                            val progress = if (lengthoffile != -1) {
                                (total * 100 / lengthoffile).toInt().toString()
                            } else {
                                ""
                            }
                            publishProgress(progress)
                            outPutStream!!.write(data, 0, bytesRead)
                        }
                        outPutStream!!.flush()
                        outPutStream!!.close()
                        bufferedInputStream.close()
                        result = 1
                    } else {
                        result = 0
                    }
                } catch (e: Exception) {
                    result = 0
                    Logger2.instance.logTagMessage("app1234_Error:", e.toString())
                }
            }
            return null
        }

        /**
         * Runs instead of onPostExecute after cancel(true). The caller is notified and, for
         * recordings, the status message is shown.
         */
        override fun onCancelled(result: String?) {
            if (context != null) {
                onCancelUpdateListener()
                if (recording) {
                    Toast.makeText(
                        context, context!!.getString(R.string.recording_status_message), Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        /**
         * Recordings get no completion callback here. Updates either open the installer or show a
         * failure toast and notify the caller.
         */
        override fun onPostExecute(result: String?) {
            progressDialog?.dismiss() // Safely dismiss dialog if it's initialized
            if (context != null && !recording) {
                Logger2.instance.logTagMessage("app1234_response_result:", this.result.toString())
                if (this.result == 1) {
                    installApk(apkFile)
                } else {
                    Logger2.instance.logTagMessage("app1234_elseee:", "elseee")
                    Toast.makeText(
                        context, context!!.getString(R.string.download_failed), Toast.LENGTH_LONG
                    ).show()
                    onCancelUpdateListener()
                }
            }
        }

        /**
         * Parses the percentage string that doInBackground published, and ignores a failure while
         * setting the text. An empty value switches to indeterminate mode only when both views
         * exist.
         */
        override fun onProgressUpdate(vararg values: String) {
            if (context != null) {
                if (values[0].isNotEmpty()) {
                    progressBar?.progress = values[0].toInt()
                    if (progressText != null) try {
                        progressText!!.text = values[0].toInt().toString() + "%"
                    } catch (e: Exception) {
                    }
                } else {
                    if (progressBar != null && progressText != null) {
                        progressBar!!.isIndeterminate = true
                        progressText!!.visibility = View.GONE
                    }
                }
            }
        }

        /**
         * Resets the bar before the worker starts. Recordings also show a status toast.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            progressBar?.progress = 0
            progressText?.text = " 0%"
            if (recording) {
                Toast.makeText(
                    context, context!!.resources.getString(R.string.recording_status_message), Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Ticks every 20 seconds only to log the time left. When the full time has elapsed, onFinish
     * cancels the downloader's latest coroutine and its running task.
     */
    class TimeoutTimer(
        totalTimeMillis: Long, private val downloader: DownloadFileFromServer
    ) : CountDownTimer(totalTimeMillis, 20000) {
        override fun onTick(millisUntilFinished: Long) {
            Logger2.instance.logTagMessage("app1234_onTick", millisUntilFinished.toString())
        }

        override fun onFinish() {
            Logger2.instance.logTagMessage("app1234_onFinish", "onFinish")
            downloader.cancelDownload()
        }
    }
}
