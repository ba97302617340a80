/*
 * Downloads an update package over HTTP on a background AsyncTask and writes it into a download
 * folder, either directly on emulated internal storage or through a document tree whose URI is
 * stored in preferences. Creating an instance starts a download at once if the URL passes a simple
 * check, and each later start builds a fresh task. Results go back through the constructor
 * callbacks: progress values, the downloaded file, or cancellation. The install prompt hands a
 * file to the system package installer, and the permission handler restarts the download once
 * every requested permission is granted.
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
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile
import app.core.PrefsStore
import app.core.UtilMethods
import app.dialogs.CommonDialog
import app.core.PrefKeys
import com.example.purpleiptv.R
import com.alletec.player.utils.AppData
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

class AppUpdateDownloader(
    activity: Activity?,
    downloadUrl: String,
    recoding_file_name: String,
    retries: Int,
    downloadingInProgress: (progress: Int, started: Boolean) -> Unit,
    positiveButtonClicked: (file: File) -> Unit,
    onCancelUpdateListener: () -> Unit,
    isSilent: Boolean
) {

    companion object {
        const val TAG: String = "AutoDownloadFileFrom"
        const val PERMISSION_REQUEST_CODE = 1001

        /**
         * Size in kilobytes, so 8 gives 8192 bytes for both the stream buffer and the read array.
         */
        private const val BUFFER_LIMIT = 8 // KB
    }

    var activity: Activity? = activity

    var downloadUrl: String? = downloadUrl
    var isSilent: Boolean = isSilent
    var recordingFileName: String = recoding_file_name
    var retryCount: Int = retries
    var dialog: Dialog? = null
    var onProgress: (progress: Int, started: Boolean) -> Unit = downloadingInProgress
    var onInstallClicked: (file: File) -> Unit = positiveButtonClicked
    var onCancelUpdateListener: () -> Unit = onCancelUpdateListener

    /**
     * Holds the most recent task; cancelDownload acts only on this one, so an earlier task
     * replaced by a restart is no longer reachable from here.
     */
    var downloadTask: DownloadFileFromUrl? = null

    private var permissions: MutableList<String>? = null

    /**
     * Kotlin runs property initializers and init blocks in textual order, so every callback and
     * the URL are assigned before this starts a task.
     */
    init {
        startDownloadIfValid()
    }

    /**
     * Only a RUNNING task is cancelled; cancel(true) interrupts the worker, and the read loop
     * stops at its next isCancelled check.
     */
    fun cancelDownload() {
        if (downloadTask != null && downloadTask.let { it?.status } == AsyncTask.Status.RUNNING) {
            downloadTask?.cancel(true)
        }
    }

    fun restartDownload() {
        startDownload()
    }

    fun startDownload() {
        executeDownload(null, null)
    }

    /**
     * A new task is created on every call because an AsyncTask instance can be executed only once.
     */
    private fun executeDownload(progressBar: ProgressBar?, textView: TextView?) {
        downloadTask = DownloadFileFromUrl(activity, progressBar, textView)
        downloadTask!!.execute(downloadUrl)
    }

    private fun startDownloadIfValid() {
        if (activity != null && downloadUrl != null && !downloadUrl.equals("", ignoreCase = true) && downloadUrl!!.contains(
                "http"
            )
        ) {
            executeDownload(null, null)
        }
    }

    // ASYNC Task

    @SuppressLint("StaticFieldLeak")
    inner class DownloadFileFromUrl constructor(
        context: Context?,
        pb: ProgressBar?,
        tv: TextView?
    ) : AsyncTask<String, String, String>() {
        /**
         * context!! runs during construction, so a null context throws here before
         * doInBackground's own null check is reached.
         */
        var folderName: String = "/${context!!.getString(R.string.app_name)}"
        var context: Context? = context
        var outputStream: OutputStream? = null

        // 1 = download finished, 0 = failed
        var downloadStatus: Int = 0
        var outputFile: File? = null
        var bytesRead: Int = 0
        var textView: TextView? = tv
        var progressBar: ProgressBar? = pb
        var fileName: String? = null

        @RequiresApi(Build.VERSION_CODES.N)
        override fun doInBackground(vararg params: String?): String? {
            if (isCancelled) {
                return null
            }
            // Returning null leaves downloadStatus at 0, so onPostExecute reports failure.
            if (context == null || params[0] == null) {
                return null
            }
            var urlConnection: HttpURLConnection? = null
            var input: InputStream? = null
            try {
                val url = URL(params[0])
                urlConnection = url.openConnection() as HttpURLConnection
                urlConnection.connect()

                val responseCode = urlConnection.responseCode
                // Only exactly 200 counts as success; any other code, such as 206 or 404, ends the
                // task as a failure.
                if (responseCode != 200) {
                    downloadStatus = 0
                    return null
                }

                // this will be useful so that you can show a typical 0-100% progress bar
                val fileLength = urlConnection.contentLength

                // download the file
                input = BufferedInputStream(urlConnection.inputStream, BUFFER_LIMIT * 1024)
                // total is a Long so that total * 100 cannot overflow for large files.
                var total: Long = 0
                val data = ByteArray(BUFFER_LIMIT * 1024)

                val rootFileFolder: String =
                    UtilMethods.getExternalDownloadPath(context!!, folderName)
                val rootFile = File(rootFileFolder)
                // mkdir creates only the last folder level, so a missing parent makes later writes
                // fail and land in the catch block.
                if (!rootFile.exists()) {
                    rootFile.mkdir()
                }
                fileName = recordingFileName
                // Internal storage is written directly, other storage through the document tree chosen by the user
                if (rootFile.absolutePath.contains("emulated")) {
                    // An existing regular file with the same name is deleted so the download does
                    // not append to stale bytes.
                    outputFile = File("$rootFile/${fileName}")
                    if (outputFile!!.exists()) {
                        if (!outputFile!!.isDirectory) {
                            outputFile!!.delete()
                        }
                    }
                    outputFile = File("$rootFile/${fileName}")
                    // The append flag is outputFile.exists(), which is false after the delete
                    // above, so the file is written from the start.
                    outputStream =
                        FileOutputStream(outputFile!!.absolutePath, outputFile!!.exists())
                } else {
                    // If the stored tree URI cannot be resolved, the result is null and no stream
                    // is opened.
                    val mDocumentFile: DocumentFile? =
                        DocumentFile.fromTreeUri(
                            context!!, Uri.parse(
                                PrefsStore.getString(
                                    PrefKeys.KEY_EXTERNAL_STORAGE_URL, ""
                                )
                            )
                        )
                    mDocumentFile?.let { tree ->
                        // Create a new file within the selected directory
                        val fileName = fileName
                        // The local copy of fileName lets the null check smart-cast the property.
                        if (fileName != null) {
                            try {
                                // Errors from createFile or openOutputStream are swallowed,
                                // leaving outputStream null and sending the task to the failure
                                // check below.
                                tree.createFile("application/vnd.android.package-archive", fileName)?.let {
                                    outputStream =
                                        context!!.contentResolver.openOutputStream(it.uri)
                                }
                            } catch (e: Exception) {

                            }
                        }
                    }
                }

                // Also covers a null document tree or a failed file creation on the
                // external-storage branch.
                if (outputStream == null) {
                    downloadStatus = 0
                    return null
                }


                // Example: with contentLength 1,000,000 and 16384 bytes read, 16384 * 100 /
                // 1000000 is 1 in integer division, so "1" is published.
                while (input.read(data).also { bytesRead = it } != -1) {
                    // A cancelled task returns here, so the finally block still closes the
                    // streams, but the partly written file is not deleted.
                    if (isCancelled) {
                        return null
                    }
                    total += bytesRead.toLong()
                    // publish the progress....
                    if (fileLength != -1) {
                        publishProgress(((total * 100 / fileLength).toInt()).toString())
                    } else {
                        // An empty string marks an unknown length; onProgressUpdate skips it
                        // instead of parsing it.
                        publishProgress("")
                    }
                    outputStream!!.write(data, 0, bytesRead)
                }

                outputStream!!.flush()
                outputStream!!.close()
                input.close()
                // Status 1 is set only after the whole stream has been copied and closed.
                downloadStatus = 1
                return null
            } catch (e: Exception) {
                // This call runs on the worker thread, unlike the other onProgress calls, which
                // AsyncTask makes on the main thread.
                onProgress(0, false)
                downloadStatus = 0
                try {
                    // Only the internal-storage branch sets outputFile, so only that file is
                    // removed here.
                    outputFile?.delete()
                } catch (ex: Exception) {
                    e.localizedMessage
                    ex.localizedMessage
                }
            } finally {
                // Each close runs in its own try block so that one failure does not skip closing
                // the other stream or disconnecting.
                try {
                    outputStream?.close()
                } catch (ex: Exception) {
                }
                try {
                    input?.close()
                } catch (ex: Exception) {
                }
                urlConnection?.disconnect()
            }
            return null
        }

        /**
         * A cancelled task skips onPostExecute, and this override is empty, so neither onProgress
         * nor onCancelUpdateListener is called after a cancel.
         */
        override fun onCancelled(s: String?) {
        }

        /**
         * Success needs both status 1 and a non-null outputFile; outputFile is assigned only on
         * the internal-storage branch, so a tree-written download goes to the else branch.
         */
        override fun onPostExecute(s: String?) {
            onProgress(100, false)
            if (context != null) {
                when {
                    downloadStatus == 1 && outputFile != null -> {
                        onInstallClicked(outputFile!!)
                    }

                    else -> {
                        Toast.makeText(context, context!!.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
                        onCancelUpdateListener()
                    }
                }
            }
        }

        /**
         * The percentage arrives as a string and is parsed back to an Int before it is passed on
         * with started set to true.
         */
        override fun onProgressUpdate(vararg values: String?) {
            if (values[0].toString() != "") {
                onProgress(values[0].toString().toInt(), true)
                values[0]!!.toInt()
            }
        }

        override fun onPreExecute() {
            super.onPreExecute()
            // Reports 0 with started set to true on the main thread before the worker begins.
            onProgress(0, true)
        }
    }

    // END DOWNLOAD FILE ASYNC TASK

    // SHOW PROMPT TO INSTALL APK

    fun showInstallPrompt(file: File?) {
        if (activity == null) {
            return
        }
        val currentActivity: Activity = activity!!

        // With a forced update the second button text stays empty, and otherwise it gets the
        // cancel text; the first button always uses the update-available title string.
        val updateInfo = AppData.getInstance().configData()
        var title = ""
        var button2 = ""
        if (updateInfo.version_force_update) {
            title = currentActivity.resources.getString(R.string.dialog_update_required_title)
            button2 = ""
        } else {
            title = currentActivity.resources.getString(R.string.dialog_update_available_title)
            button2 = currentActivity.resources.getString(R.string.dialog_update_button_cancel)
        }
        CommonDialog.Builder()
            .setTitle(title)
            .setMessage(updateInfo.version_message).setButton1(currentActivity.resources.getString(R.string.dialog_update_available_title)) {
                try {
                    // From API 24 the file is shared through a FileProvider content URI with a
                    // read grant, and below that a raw file URI is sent with ACTION_VIEW.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        val contentUri = FileProvider.getUriForFile(
                            activity!!,
                            "${activity!!.packageName}.provider",
                            file!!
                        )
                        val install = Intent(Intent.ACTION_INSTALL_PACKAGE)
                        install.data = contentUri
                        install.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        // The installer result comes back to the activity under the request code
                        // that AppData provides.
                        activity!!.startActivityForResult(
                            install,
                            AppData.getInstance().installRequestCode
                        )
                    } else {
                        val fileURI = Uri.fromFile(file)
                        val build = Intent(Intent.ACTION_VIEW)
                        build.setDataAndType(fileURI, "application/vnd.android.package-archive")
                        build.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        activity!!.startActivity(build)
                    }
                } catch (unknownException: Exception) {
                    unknownException.message
                    // A null file makes file!! throw inside this try, so it ends here with a short
                    // toast.
                    Toast.makeText(activity, "Something went wrong while updating Apk.", Toast.LENGTH_SHORT).show()
                }
            }.setButton2(button2)
            {
            }.create(currentActivity)
    }

    // END SHOW PROMPT TO INSTALL APK

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>?,
        grantResults: IntArray
    ) {
        // Download starts only when the last index is reached, and the first denied result returns
        // early, so every result must be granted; an empty array does nothing.
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                var i = 0
                while (i < grantResults.size) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        if (i == grantResults.size - 1) startDownload()
                    } else {
                        // Example: results [GRANTED, DENIED] show this dialog at index 1; Retry
                        // calls restartDownload and does not request the permission again.
                        CommonDialog.Builder().setTitle(activity!!.resources.getString(R.string.dialog_storage_required_title))
                            .setMessage(activity!!.resources.getString(R.string.dialog_storage_rational_description))
                            .setButton1(activity!!.resources.getString(R.string.dialog_storage_button_retry)) {
                                restartDownload()
                            }.setButton2(activity!!.resources.getString(R.string.dialog_storage_button_cancel))
                            {
                                onCancelUpdateListener()
                            }.create(activity!!)
                        return
                    }
                    i++
                }
            }
        }
    }
}
