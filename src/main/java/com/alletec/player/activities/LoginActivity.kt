/*
 * Hosts the sign-in screens and an in-app update flow. An integer login type picks one of several
 * login fragments, and that fragment is swapped into a single container. Intent extras choose the
 * first fragment. After that, the login view model's live data drives navigation: a loading flag
 * triggers a count of saved connections, which routes to the playlist or to the TV login option,
 * and error pairs show a fragment again. One second after creation, the update check reads server
 * settings from appData and offers either a store-link update or a direct APK download. The
 * downloaded APK path is kept in PrefsStore so installApks can read it back after the
 * unknown-sources settings screen returns, and installCoroutine streams the file into a
 * PackageInstaller session whose result is broadcast to InstallReceiver.
 */
package com.alletec.player.activities

import android.app.Dialog
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageInstaller
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.dashboard.BaseActivity
import com.example.purpleiptv.R
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.alletec.player.fragments.ActivateDeviceLoginFragment
import com.alletec.player.fragments.DnsCodeFragment
import com.alletec.player.fragments.DnsCodeLoginFragment
import com.alletec.player.fragments.M3uLoginFragment
import com.alletec.player.fragments.MacKeyLoginFragment
import com.alletec.player.fragments.QrCodeLoginFragment
import com.alletec.player.fragments.UserIdPinLoginFragment
import com.alletec.player.fragments.UserIdPinRegisterFragment
import com.alletec.player.fragments.XstreamLoginFragment
import com.alletec.player.utils.AppData
import com.alletec.player.utils.InstallReceiver
import app.config.AppConfig
import app.core.PrefKeys
import app.databinding2.FragmentHostBinding
import de.blinkt.openvpn.core.ProfileManager
import app.dialogs.CommonDialog
import app.download2.AppUpdateDownloader
import app.download2.DownloadFileFromServer
import app.navigation.isNullOrEmptyText
import app.navigation.openNewTvLoginOption
import app.navigation.openUserPlaylist
import app.navigation.showPercentageDialog
import app.navigation.showTextToast
import app.core.PrefsStore
import app.core.UtilMethods
import java.io.File
import kotlin.system.exitProcess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listeners.PercentageProgressBarListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodels.LoginViewModel

class LoginActivity : BaseActivity() {

    /**
     * Parsed lazily from the "playlist_model" JSON extra, so the intent is read only on first use.
     * When the extra is absent, Gson returns null and the fragments receive null.
     */
    val connectionInfo: ConnectionInfoModel? by lazy { parseConnectionInfo(this) }
    private val authViewModel: LoginViewModel by viewModel()

    private lateinit var binding: FragmentHostBinding

    /**
     * Stays 0, which maps to the Xstream login fragment, unless the "loginType" extra overrides
     * it.
     */
    private var loginType = 0
    private var fromPlaylist = false
    /**
     * Holds the last fragment chosen. A login type outside the mapped values leaves this
     * unchanged, so the previous fragment is replaced in again.
     */
    private var currentFragment: Fragment? = null
    private var apkDownloader: AppUpdateDownloader? = null
    private var updateDownloader: DownloadFileFromServer? = null
    private var apkFile: File? = null
    /**
     * The dialog, bar and text are filled in by the percentage dialog's listener and read by
     * updateDownloadProgress while the APK downloads.
     */
    private var progressDialog: Dialog? = null
    private var progressBar: ProgressBar? = null
    private var progressText: TextView? = null

    /**
     * The base back handling is not called. Instead, saved connections are counted asynchronously.
     * With none (a null count is treated as 0), the connected VPN profile is marked disconnected
     * and the process exits. Otherwise the user playlist is opened.
     */
    override fun onBackPressed() {
        PurpleSDK.db.connection().countConnections { count: Long? ->
            if ((count ?: 0L) <= 0L) {
                ProfileManager.setConntectedVpnProfileDisconnected(this)
                exitProcess(0)
            }
            openUserPlaylist(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FragmentHostBinding.inflate(layoutInflater)

        setupLogo(binding.root)

        binding.fragmentContainer.visibility = View.VISIBLE

        setupHeaderStyle()
        setLegalText(binding.txtLegalMsg)

        // Extras are read before observers are attached, so the initial fragment is already in
        // place when view model events arrive.
        readIntentExtras()
        observeViewModel()

        // Check for an app update shortly after start
        Handler(Looper.getMainLooper()).postDelayed({
            runDelayedUpdateCheck()
        }, 1000)
    }

    /**
     * Every key event is passed to the base handling unchanged.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        event?.action
        return super.onKeyDown(keyCode, event)
    }

    /**
     * A fragment is shown only when the intent carries an extras bundle. Missing keys keep the
     * defaults. For example, extras {loginType=4} show the QR code fragment, and an empty bundle
     * shows type 0.
     */
    private fun readIntentExtras() {
        intent.extras?.let { bundle ->
            if (bundle.containsKey("isFromPlaylist")) {
                fromPlaylist = bundle.getBoolean("isFromPlaylist")
            }
            if (bundle.containsKey("loginType")) {
                loginType = bundle.getInt("loginType")
            }
            showLoginFragment(loginType)
        }
    }

    private fun observeViewModel() {
        // A true loading flag starts the saved-connection routing in runUpdateCheck. False or null
        // does nothing.
        authViewModel.loadingFlag.observe(this) { runUpdateCheck(it) }
        authViewModel.sessionFlag.observe(this) { onFinishRequested(it) }
        authViewModel.rememberMe.observe(this) { onLogoutRequested(it) }
        // The pair's first value is converted to an Int login type. Its second value is passed as
        // userId, which only type 3 uses. For example, (3, "abc") shows the DNS code login
        // fragment with userId "abc".
        authViewModel.errorInfo.observe(this) {pair ->
            pair?.let {
                showLoginFragment(it.first.toInt(),it.second)
            }
        }
    }

    private fun runUpdateCheck(it: Boolean?) {
        if (it == true) {
            PurpleSDK.db.connection().countConnections(::onConnectionCountLoaded)
        }
    }

    /**
     * Any saved connection (more than 0) opens the playlist. With none, the new TV login option
     * opens only when AppConfig enables it. This activity finishes in every case, even when
     * nothing new was opened.
     */
    private fun onConnectionCountLoaded(connections: Long?) {
        if ((connections ?: 0L) > 0L) {
            openUserPlaylist(false)
        } else if (AppConfig.isNewTvLoginEnabled()) {
            openNewTvLoginOption(true)
        }
        finish()
    }

    private fun onFinishRequested(it: Boolean?) {
        if (it == true) finish()
    }

    private fun onLogoutRequested(it: Boolean?) {
        if (it == true) {
            openNewTvLoginOption(true)
            finish()
        }
    }

    /**
     * Types 0 and 10 both use the Xstream fragment with the type passed through. Types 2 and 9
     * both use DnsCodeFragment, and 9 adds a true argument. Only type 3 receives userId.
     */
    fun showLoginFragment(loginType: Int, userId: String? = null) {
        when (loginType) {
            0  -> currentFragment = XstreamLoginFragment.newInstance(connectionInfo, 0)
            1  -> currentFragment = M3uLoginFragment.newInstance(connectionInfo)
            2  -> currentFragment = DnsCodeFragment.newInstance()
            3  -> currentFragment = DnsCodeLoginFragment.newInstance(connectionInfo, userId)
            4  -> currentFragment = QrCodeLoginFragment.newInstance()
            5  -> currentFragment = MacKeyLoginFragment.newInstance()
            6  -> currentFragment = UserIdPinLoginFragment.create()
            7  -> currentFragment = UserIdPinRegisterFragment.newInstance()
            8  -> currentFragment = ActivateDeviceLoginFragment.newInstance()
            9  -> currentFragment = DnsCodeFragment.newInstance(true)
            10 -> currentFragment = XstreamLoginFragment.newInstance(connectionInfo, 10)
        }
        currentFragment?.let { replaceFragment(it, R.id.fragmentContainer) }
    }

    private fun parseConnectionInfo(activity: LoginActivity): ConnectionInfoModel? =
        Gson().fromJson(activity.intent.getStringExtra("playlist_model"), ConnectionInfoModel::class.java)

    private var hasPendingAction : Boolean = false

    /**
     * The prompt appears only when version checking is on, version_code is above 2, version_name
     * is not "2.0", and at least one update URL is set. An empty version_url with an APK URL leads
     * to the direct-download dialog. Any other case with a non-empty version_url leads to the
     * store-link dialog.
     */
    private fun checkAppVersion() {
        if (!appData.settings.is_version_check_on) return
        if (appData.settings.version_code <= 2 || appData.settings.version_name == "2.0") return
        if (appData.settings.version_url.isNullOrEmptyText() && appData.settings.version_url_apk.isNullOrEmptyText()) return

        if (appData.settings.version_url.isNullOrEmptyText() && !appData.settings.version_url_apk.isNullOrEmptyText()) {
            // The APK goes to the external download path plus "/<update folder name>". Its name is
            // the package name, then version_name, "_" and version_code. For example, version
            // "3.1" with code 31 gives "<package>3.1_31.apk".
            val updateFolder = "/" + resources.getString(R.string.update_folder_name)
            val apkFileName = packageName + appData.settings.version_name + "_" + appData.settings.version_code + ".apk"
            val outputFile = UtilMethods.getExternalDownloadPath(this, updateFolder)

            val file = java.io.File(outputFile)
            val outputApk = File("$file/$apkFileName")


            CommonDialog.Builder()
                .setTitle(
                    if (appData.settings.version_force_update) {
                        resources.getString(R.string.update_required)
                    } else {
                        resources.getString(R.string.update)
                    }
                )
                .setMessage(appData.settings.version_message)
                .setButton1(resources.getString(R.string.update),) {
                    onApkFileReady(outputApk, this, apkFileName)
                }
                .setButton2(
                    if (appData.settings.version_force_update) {
                        ""
                    } else {
                        resources.getString(R.string.update_later)
                    }
                ) {
                    ignoreCancelClick()
                }.create(this)


        } else {
            CommonDialog.Builder()
                .setTitle(
                    if (appData.settings.version_force_update) {
                        resources.getString(R.string.update_required)
                    } else {
                        resources.getString(R.string.update)
                    }

                )
                .setMessage(appData.settings.version_message)
                .setButton1(resources.getString(R.string.update)) {
                    openStoreOrUpdateLink()
                }
                .setButton2(
                    if (appData.settings.version_force_update) {
                        ""
                    } else {
                        resources.getString(R.string.update_later)
                    }
                ) {
                    ignoreSkipClick()
                }
                .setOnCancel { showExitDialog() }
                .setCancelable(false)
                .create(this)
        }
    }

    private fun ignoreCancelClick() {
        // No action required when the user cancels the update prompt.
    }

    /**
     * An existing file at the target path is deleted before the download starts. The download path
     * then shows a percentage dialog whose listener hands its bar and text to this activity and
     * clears the dialog reference on cancel. AppUpdateDownloader then reports progress through
     * updateDownloadProgress and hands the finished file to installDownloadedApk.
     */
    private fun onApkFileReady(apkFile: File, activity: LoginActivity, apkFileName: String) {
        if (apkFile.exists()) {
            apkFile.delete()
        }

        val installIntent = Intent(Intent.ACTION_VIEW)
        if (appData.settings.version_code > 2 && appData.settings.version_name != "2.0") {
            progressDialog =
                activity.showPercentageDialog(object : PercentageProgressBarListener {
                    override fun onStart(dialog: Dialog,
                                         progressBar: ProgressBar,
                                         progressText: TextView) {
                        activity.progressBar = progressBar
                        activity.progressText = progressText
                    }

                    override fun onCancel(dialog: Dialog) {
                        activity.progressDialog = null
                    }

                }, false)


            activity.apkDownloader = AppUpdateDownloader(
                activity,
                appData.settings.version_url_apk,
                apkFileName,
                0,
                ::updateDownloadProgress,
                ::installDownloadedApk,
                ::ignoreLaterClick,
                false
            )

        }
        else
        {
            installIntent.action = Intent.ACTION_VIEW
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            installIntent.addCategory(Intent.CATEGORY_DEFAULT)
            // The authority must be the package name plus ".provider", matching the FileProvider
            // that serves the file. The read grant lets the installer open the content URI.
            val fileLocation = FileProvider.getUriForFile(
                activity,
                "${activity.packageName}.provider",
                apkFile
            )
            installIntent.setDataAndType(fileLocation, "application/vnd.android.package-archive")
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.packageManager.canRequestPackageInstalls()) {
                    activity.startActivityForResult(
                        installIntent,
                        activity.appData.installRequestCode
                    )
                } else {
                    activity.startActivityForResult(
                        installIntent,
                        activity.appData.installRequestCode
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                activity.showTextToast(activity.getString(R.string.install_error),
                    Toast.LENGTH_SHORT
                )
            }
        }
    }

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires. When the user returns from settings, installation is
     * retried only if permission to install packages was granted. A refusal ends the flow
     * silently.
     */
    private val installPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _ ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (packageManager.canRequestPackageInstalls()) {
                installApks()
            }
        }
    }

    /**
     * On Android O and later without install permission, this opens the unknown-sources settings
     * for this package and returns. The launcher above calls back in once permission is granted.
     * Otherwise the APK path is read from PrefsStore rather than the apkFile field, wrapped as a
     * content URI, and installed through installCoroutine. Any exception, including one from the
     * install session, ends in a toast.
     */
    fun installApks() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!packageManager.canRequestPackageInstalls()) {
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).apply {
                    data = Uri.parse(String.format("package:%s", packageName))
                }

                installPermissionLauncher.launch(intent)
                return
            }
        }
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                println("APP_UPDATE crash exception :: apkFile=${apkFile}")
                println("APP_UPDATE crash exception :: apkFile pref=${PrefsStore.getString(PrefKeys.KEY_FILE_URI)}")
                val uri = FileProvider.getUriForFile(
                    this@LoginActivity,
                    "${packageName}.provider",
                    File(PrefsStore.getString(PrefKeys.KEY_FILE_URI))
                )
                installCoroutine(uri)
            } catch (e: Exception) {
                e.printStackTrace()
                println("APP_UPDATE crash exception :: ${e.printStackTrace()}")
                Toast.makeText(this@LoginActivity, "Something went wrong while updating Apk.", Toast.LENGTH_SHORT)
                    .show()
            }
        }

    }

    /**
     * With isProgress true, the value is shown as text and on the bar: 42 becomes "42 %", animated
     * on Android N and later. With isProgress false, the progress dialog is dismissed.
     */
    private fun updateDownloadProgress(progress: Int, isProgress: Boolean) {
        if (isProgress) {
            progressText?.text = "${progress} %"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                progressBar?.setProgress(progress, true)
            } else {
                progressBar?.progress = progress
            }
        }
        else
        {
            progressDialog?.dismiss()
        }
    }

    /**
     * Called with the finished download. setFlags replaces any earlier flags with only the read
     * grant the installer needs for the content URI. A failure to resolve the URI or start the
     * installer shows the install_error toast.
     */
    private fun installDownloadedApk(fileLocation: File) {
        if (appData.settings.version_code > 2 && appData.settings.version_name != "2.0") {
            try {
                val uri = FileProvider.getUriForFile(
                    this,
                    "${packageName}.provider",
                    fileLocation
                )
                val installIntent = Intent(Intent.ACTION_INSTALL_PACKAGE)
                installIntent.setData(uri)
                installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivityForResult(installIntent, AppData.getInstance().installRequestCode)
            } catch (e: Exception) {
                e.message
                Toast.makeText(this, this.getString(R.string.install_error), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun ignoreLaterClick() {
        // No action required when the user chooses to update later.
    }

    private fun ignoreSkipClick() {
        // No action required when the user skips the update prompt.
    }

    /**
     * Shown when the forced update dialog is cancelled. Confirming ends the app, and the cancel
     * button leaves the user where they are.
     */
    private fun showExitDialog() {
        CommonDialog.Builder()
            .setTitle(resources.getString(R.string.exit_title))
            .setMessage(resources.getString(R.string.exit_message))
            .setButton1(resources.getString(R.string.exit_confirm)) {
                exitApp()
            }
            .setButton2(resources.getString(R.string.cancel)) {
                ignoreExitCancel()
            }
            .create(this)
    }

    private fun ignoreExitCancel() {
        // No action required when the user cancels exiting the app.
    }

    /**
     * finishAffinity closes this task's activities first, then the process is ended.
     */
    private fun exitApp() {
        finishAffinity()
        exitProcess(0)
    }

    /**
     * An empty version_url falls back to downloading the APK URL. Otherwise the store details page
     * is opened, and if no app handles the market scheme, version_url is opened as a web link
     * instead.
     */
    private fun openStoreOrUpdateLink() {
        if (appData.settings.version_url.isNullOrEmptyText()) {
            startVersionDownload(appData.settings.version_url_apk)
        } else {
            try {
                startActivityForResult(
                    Intent(
                        Intent.ACTION_VIEW,
                        "market://details?id=com.sprplxtwo.easyplayer.purple".toUri()
                    ), appData.marketRequestCode
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivityForResult(
                    Intent(
                        Intent.ACTION_VIEW,
                        (appData.settings.version_url).toUri()
                    ), appData.marketRequestCode
                )
            }
        }
    }

    /**
     * For a forced update, the first callback runs checkAppVersion again so the prompt returns.
     * The result callback switches to the UI thread. A non-null file is stored in the field and
     * its path in PrefsStore, which installApks reads, before installation starts. A null result
     * shows the download_failed toast.
     */
    private fun startVersionDownload(urlLink: String) {
        updateDownloader =
            DownloadFileFromServer(this, urlLink, false, null, 0, false, {
                if (appData.settings.version_force_update) {
                    checkAppVersion()
                }
            }) { downloadedFile ->
                runOnUiThread {
                    if (downloadedFile != null) {
                        println("APP_UPDATE crash exception :: apkFile save=${downloadedFile}")
                        apkFile = downloadedFile
                        PrefsStore.put(PrefKeys.KEY_FILE_URI, downloadedFile.path)
                        println("APP_UPDATE crash exception :: apkFile save after =${apkFile}")
                        println("APP_UPDATE crash exception :: apkFile save after pref=${PrefsStore.getString(PrefKeys.KEY_FILE_URI)}")
                        installApks()
                    } else {
                        Toast.makeText(this, resources.getString(R.string.download_failed), Toast.LENGTH_LONG).show()
                    }
                }
            }
    }

    /**
     * Called from the delayed handler posted in onCreate.
     */
    private fun runDelayedUpdateCheck() {
        checkAppVersion()
    }

    /**
     * Runs on the IO dispatcher. If the content resolver cannot open the URI, the function returns
     * without creating a session. Exceptions thrown here reach the caller's try block in
     * installApks.
     */
    suspend fun installCoroutine(apkUri: Uri) = withContext(Dispatchers.IO) {
        val context = applicationContext
        val packageManager = context.packageManager
        val packageInstaller = packageManager.packageInstaller
        val inputStream = context.contentResolver.openInputStream(apkUri) ?: return@withContext

        inputStream.use { input ->
            val fileSize = DocumentFile.fromSingleUri(application, apkUri)?.length() ?: -1L
            val sessionParams = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
            val sessionId = packageInstaller.createSession(sessionParams)
            val session = packageInstaller.openSession(sessionId)

            // If copying or syncing fails, the session is abandoned and closed before the error is
            // rethrown, so no half-written session stays open.
            try {
                session.openWrite(sessionName, 0, fileSize).use { out ->
                    input.copyTo(out)
                    session.fsync(out)
                }
            } catch (e: Exception) {
                session.abandon()
                session.close()
                throw e
            }

            val intent = Intent(application, InstallReceiver::class.java)
            // On Android S and later the pending intent must be mutable so the installer can add
            // its status extras to the broadcast.
            val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            val pendingIntent = PendingIntent.getBroadcast(
                application, requestCode, intent, pendingFlags)
            // Commit returns at once. The install result arrives later as a broadcast to
            // InstallReceiver, not in this method.
            session.commit(pendingIntent.intentSender)
            session.close()
        }
    }

    /**
     * Name of the single stream written into each install session.
     */
    private val sessionName = "mostly-unused"

    /**
     * Request code of the broadcast pending intent. With FLAG_UPDATE_CURRENT, repeated installs
     * reuse and update the same pending intent.
     */
    private val requestCode = 3439
}
