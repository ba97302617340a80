/*
 * Builds Intents for the app's screens and starts them. Most launchers put small values as extras.
 * Larger SDK models go into the AppData singleton's currentModel instead, so the target screen
 * must read them from there, and any later launcher that writes currentModel replaces the value
 * first. The clearTask flags differ per launcher: some add only CLEAR_TOP, while others also add
 * CLEAR_TASK and NEW_TASK to empty the task. The file also has typed extra readers that work
 * across API levels, toast helpers that all end in showTextToast, task and layout-direction
 * queries, and size scaling for views.
 */
package app.navigation

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.activities.AddDeviceQRCodeActivity
import com.alletec.player.activities.AddProfileActivity
import com.alletec.player.activities.CatchupDetailActivity
import com.alletec.player.activities.ChooseProfileActivity
import com.alletec.player.activities.DashboardActivity
import com.alletec.player.activities.DashboardNewActivity
import com.alletec.player.activities.DashboardNewSimpleActivity
import com.alletec.player.activities.DashboardThemeSelectionActivity
import com.alletec.player.activities.EpgActivity
import com.alletec.player.activities.FetchDataActivity
import com.alletec.player.activities.LoginActivity
import com.alletec.player.activities.NewTVLoginOptionActivity
import com.alletec.player.activities.PlayerActivity
import com.alletec.player.activities.PlaylistActivity
import com.alletec.player.activities.PlaylistLoginOptionActivity
import com.alletec.player.activities.PurpleLoginActivity
import com.alletec.player.activities.SeriesDetailActivity
import com.alletec.player.activities.SettingActivity
import com.alletec.player.activities.ShowChannelDetailActivity
import com.alletec.player.activities.ShowDetailActivity
import com.alletec.player.activities.SplashActivity
import com.alletec.player.activities.UnlockMethodActivity
import com.alletec.player.activities.VPNActivity
import com.alletec.player.activities.PurchaseActivity
import com.alletec.player.models.FetchDataModel
import com.alletec.player.models.PlayerModel
import com.alletec.player.utils.AppData
import com.alletec.player.utils.AppSettings
import app.config.AppConfig
import java.io.Serializable
import me.drakeet.support.toast.ToastCompat

const val TAG = "ActivityExt"

/**
 * The caller's block runs on the Intent before it starts, so it is where extras or flags for the
 * purchase screen are added.
 */
fun Activity.openPurchase(block: Intent.() -> Unit) {
    this.startActivity(Intent(this, PurchaseActivity::class.java).apply(block))
}

/**
 * Uses the system Wi-Fi settings action with no extras, so the system picks the settings screen
 * that handles it.
 */
fun Activity.openWifiSettings() {
    this.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
}



/**
 * Open Player Activity
 *
 * @param whatFrom from where came data
 * @param baseModel Model which we are using in sdk
 * @param playerModel player model passed as extra
 */
fun Activity.openPlayer(
    whatFrom: String,
    baseModel: BaseModel?,
    playerModel: PlayerModel?,
    streamIds: String,
    position: Int
) {
    // baseModel does not travel in the Intent; it is written to AppData.currentModel while the
    // Intent is built, before startActivity. The "seriesseasons" flag is a case-sensitive
    // comparison: whatFrom "seriesseasons" gives true, while "SeriesSeasons" or "live" give false.
    Intent(this, PlayerActivity::class.java).apply {
        putExtra("whatfrom", whatFrom)
        AppData.getInstance().currentModel = baseModel
        putExtra("PLAYER_MODEL", playerModel)
        putExtra("Stream_ids", streamIds)
        putExtra("seriesseasons", whatFrom == "seriesseasons")
        putExtra("position", position)

    }.also {
        startActivity(it)
    }
}

/**
 * With clearTask, CLEAR_TASK together with NEW_TASK empties the current task so the splash becomes
 * its root. Without it, the splash is simply pushed on top.
 */
fun Activity.openSplash(clearTask: Boolean) {
    Intent(this, SplashActivity::class.java).apply {
        if (clearTask) {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }.also { startActivity(it) }
}

/**
 * Only CLEAR_TOP is set: an existing SplashActivity in this task has the screens above it
 * finished, otherwise a new one is pushed and the rest of the task stays.
 */
fun Activity.openSplashClearTask() {
    Intent(this, SplashActivity::class.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }.also { startActivity(it) }
}

/**
 * Starts PlaylistActivity as the root of a cleared task, so Back cannot return to the caller's
 * screens; isFromSetting is the only extra.
 */
fun Activity.openUserPlaylist(isFromSetting: Boolean) {
    Intent(this, PlaylistActivity::class.java).apply {
        putExtra("isFromSetting", isFromSetting)
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }.also {
        startActivity(it)
    }
}

@JvmOverloads
fun Activity.openUnlockMethodOrSkip(skipInAppPurchase: () -> Unit, block: Intent.() -> Unit = {}) {
    // When in-app purchase is off, the skip callback runs and returns, so no screen opens and
    // block is never applied.
    if (!AppConfig.isInAppPurchaseEnabled()) return skipInAppPurchase.invoke()

    Intent(this, UnlockMethodActivity::class.java).apply(block).also {
        startActivity(it)
    }
}

/**
 * Same flag rule as openSplash: the task is emptied only when clearTask is true.
 */
fun Activity.openAddDeviceQrCode(clearTask: Boolean) {
    Intent(this, AddDeviceQRCodeActivity::class.java).apply {
        if (clearTask) {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }.also {
        startActivity(it)
    }
}

fun Activity.openVpn(block: Intent.() -> Unit) {
    Intent(this, VPNActivity::class.java).apply(block).also {
        startActivity(it)
    }
}


/**
 * clearTask adds only CLEAR_TOP here and starts no new task; loginType is passed through
 * unchanged.
 */
fun Activity.openPurpleLogin(clearTask: Boolean, loginType: Int) {
    Intent(this, PurpleLoginActivity::class.java).apply {
        if (clearTask)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        putExtra("loginType", loginType)

    }.also {
        startActivity(it)
    }
}

/**
 * Targets the same screen as openPlaylistLoginOption but also passes isFromPlaylist.
 */
fun Activity.openLoginOption(isFromPlaylist: Boolean, clearTask: Boolean) {
    Intent(this, PlaylistLoginOptionActivity::class.java).apply {
        if (clearTask)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        putExtra("isFromPlaylist", isFromPlaylist)

    }.also {
        startActivity(it)
    }
}

@JvmOverloads
fun Activity.openNewTvLoginOption(clearTask: Boolean = false) {
    // The new screen is started first; then, with clearTask, finishAffinity ends this activity and
    // those below it in the task that share its affinity.
    Intent(this, NewTVLoginOptionActivity::class.java).apply {
        if (clearTask)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

    }.also {
        startActivity(it)
    }
    // Closes the rest of the task when starting fresh
    if (clearTask) {
        finishAffinity()
    }
}

@JvmOverloads
fun Activity.openPlaylistLoginOption(clearTask: Boolean = false) {
    Intent(this, PlaylistLoginOptionActivity::class.java).apply {
        if (clearTask)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

    }.also {
        startActivity(it)
    }
}

fun Activity.openSeriesDetail(
    appData: AppData,
    seriesId: String,
    baseModel: BaseModel
) {
    // Takes the AppData instance from the caller rather than calling getInstance, and stores the
    // model there, while the series id goes as an extra.
    Intent(this, SeriesDetailActivity::class.java).apply {
        putExtra("SERIES_ID", seriesId)
        appData.currentModel = baseModel
    }.also {
        startActivity(it)
    }
}

@JvmOverloads
fun Activity.openSettings(isFromDashboard: Boolean = false, from: Int = -1) {
    Intent(this, SettingActivity::class.java).apply {
        // The -1 default marks "no origin", so "isFrom" is added only for values of 0 or more. For
        // example, from = 2 puts 2, while the default omits the extra and the receiver falls back
        // to its own default.
        if (from > -1) {
            putExtra("isFrom", from)
        }
        putExtra("isFromDashboard",isFromDashboard)
    }.also {
        startActivity(it)
    }
}

inline fun <reified T : Parcelable> Intent.getParcelableExtraCompat(key: String): T? {
    return when {
        // From API 33 the class-checked overload is used, with T::class.java available because the
        // function is inline and reified. Older releases use the untyped call plus a safe cast, so
        // a stored value of another type yields null instead of a ClassCastException.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
            getParcelableExtra(key, T::class.java)

        else ->
            @Suppress("DEPRECATION")
            getParcelableExtra<Parcelable>(key) as? T
    }
}

/**
 * Bundle counterpart of the Intent reader, with the same null-on-wrong-type rule on older
 * releases.
 */
inline fun <reified T : Parcelable>Bundle.getParcelableCompat(key: String): T? {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
            getParcelable(key, T::class.java)

        else ->
            @Suppress("DEPRECATION") getParcelable<Parcelable>(key) as? T
    }
}

/**
 * The Serializable version follows the same pattern; getSerializableExtra returns a Serializable
 * that the safe cast narrows to T.
 */
inline fun <reified T : Serializable>Intent.getSerializableExtraCompat(key: String): T? {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
            getSerializableExtra(key, T::class.java)

        else ->
            @Suppress("DEPRECATION")
            getSerializableExtra(key) as? T
    }
}

/**
 * Bundle counterpart for Serializable values.
 */
inline fun <reified T : Serializable>Bundle.getSerializableCompat(key: String): T? {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
            getSerializable(key, T::class.java)

        else -> @Suppress("DEPRECATION") getSerializable(key) as? T
    }
}

/**
 * Shows the app's generic default message.
 */
fun Context.showDefaultToast() {
    this.showTextToast(getString(R.string.default_toast_message))
}
/**
 * Resolves the string resource, then delegates, so the API 25 handling in showTextToast applies
 * here too.
 */
fun Context.showResourceToast(@StringRes resource: Int, duration: Int = Toast.LENGTH_SHORT) {

    this.showTextToast(getString(resource), duration)
}
/** The screens' short forms of the toasts above. */
fun Context.showToast(string: String, duration: Int = Toast.LENGTH_SHORT) = showTextToast(string, duration)
fun Context.showToast(@StringRes resource: Int) = showResourceToast(resource)
/**
 * Routes to the same plain toast as showToast; error toasts get no distinct look here.
 */
fun Context.showErrorToast(string: String, duration: Int = Toast.LENGTH_SHORT) = showTextToast(string, duration)
fun showActivityToast(activity: Activity, @StringRes resource: Int) = activity.showResourceToast(resource)
fun Context.toast(string: String, duration: Int = Toast.LENGTH_SHORT) = showTextToast(string, duration)
fun Context.toastRes(@StringRes resource: Int) = showResourceToast(resource)
/**
 * Every toast helper in this file ends here, so a change here affects all of them. duration is
 * passed through and is LENGTH_SHORT unless the caller chooses otherwise.
 */
fun Context.showTextToast(string: String, duration: Int = Toast.LENGTH_SHORT) {
    // API 25 uses the compat toast instead of the platform one
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
        ToastCompat.makeText(this, string, duration).show()
    } else Toast.makeText(this, string, duration).show()
}

val Activity.isLastActivityInTask: Boolean
    get() {
        // From API 23 this is true only if the app has exactly one task and that task holds one
        // activity; two tasks of one activity each give false. Older releases inspect only the top
        // running task via getRunningTasks(1).
        val am = (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val appTasks = am.appTasks
            appTasks.size == 1 && appTasks[0].taskInfo.numActivities == 1
        } else {
            val runningTasks = am.getRunningTasks(1)
            runningTasks.isNotEmpty() && runningTasks[0].numRunning == 1
        }
    }

/**
 * Reads the current configuration, so the value follows the locale's layout direction after a
 * configuration change.
 */
val Activity.isRtlLayout: Boolean
    get() = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL


@JvmOverloads
fun Activity.openPlaylist(isFromSetting: Boolean, isValidateCode: Boolean = false) {
    // Same cleared-task start as openUserPlaylist, plus isValidateCode, which defaults to false.
    Intent(this, PlaylistActivity::class.java).apply {
                putExtra("isFromSetting", isFromSetting)
        putExtra("isValidateCode", isValidateCode)
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.also {
        startActivity(it)
    }
}

fun Activity.openAddProfile(
    model: ConnectionInfoModel?,
    addProfileLauncher: ActivityResultLauncher<Intent>
) {
    Intent(this, AddProfileActivity::class.java).apply {
        // Gson turns a null model into the text "null", so the extra is always present and the
        // receiver must handle that string.
        putExtra("playlist_model", com.google.gson.Gson().toJson(model))
    }.also {
        // Launched through the caller's registered result launcher, so AddProfileActivity's result
        // returns to that launcher's callback.
        addProfileLauncher.launch(it)
    }
}

@JvmOverloads
fun Activity.openCatchupDetail(
    streamType: PSStreamType,
    model: BaseModel? = null,
    position: Int = 0
) {
    Intent(this, CatchupDetailActivity::class.java).apply {
        // The stream type goes in as the object itself, as in openShowDetail, while
        // openShowChannelDetail passes its toString() text. Each receiver must read the matching
        // type.
        putExtra("STREAM_TYPE", streamType)
        // With no model, neither the flag nor currentModel is set, so a value left by an earlier
        // launcher stays in AppData.
        if (model != null) {
            putExtra("isFromDashboard", true)
            AppData.getInstance().currentModel = model
        }
    }.also {
        startActivity(it)
    }
}

@JvmOverloads
fun Activity.openShowChannelDetail(
    streamType: PSStreamType,
    model: BaseModel? = null
) {
    Intent(this, ShowChannelDetailActivity::class.java).apply {
        // Passed as a String, unlike the catchup and show-detail launchers.
        putExtra("STREAM_TYPE", streamType.toString())
        if (model != null) {
            putExtra("isFromDashboard", true)
            AppData.getInstance().currentModel = model
        }
    }.also {
        startActivity(it)
    }
}

@JvmOverloads
fun Activity.openChooseProfile(
    appData: AppData,
    showPlaylistScreen: Boolean = false
) {
    Intent(this, ChooseProfileActivity::class.java).apply {
        // The playlist model is read from the given AppData and sent as JSON text.
        putExtra("playlist_model", com.google.gson.Gson().toJson(appData.getPlaylistModel()))
        putExtra("show_playlist_screen", showPlaylistScreen)
    }.also {
        startActivity(it)
    }
}

fun Activity.openDashboard(clearTask: Boolean) {
    val appData = AppData.Companion
    Intent(
        this, when {
            appData.getInstance().getDashboardLayout().equals("L1", true) -> {
                DashboardActivity::class.java
            }

            appData.getInstance().getDashboardLayout().equals("L2", true) -> {
                DashboardNewActivity::class.java
            }

            appData.getInstance().getDashboardLayout().equals("L4", true) -> {
                DashboardNewSimpleActivity::class.java
            }

            else -> {
                appData.getInstance().setDashboardLayout("L1")
                DashboardActivity::class.java
            }
        }
    ).apply {
        if (clearTask) {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

    }.also {
        startActivity(it)
    }

}

@JvmOverloads
fun Activity.openThemeSelection(block: Intent.() -> Unit = {}) {
    // The empty default block lets callers open theme selection with no extras.
    Intent(this, DashboardThemeSelectionActivity::class.java).apply(block).also {
        startActivity(it)
    }
}


@JvmOverloads
fun Activity.openShowDetail(
    streamType: PSStreamType,
    model: BaseModel? = null
) {
    // Same model hand-off as openCatchupDetail: a null model leaves currentModel untouched.
    Intent(this, ShowDetailActivity::class.java).apply {
        putExtra("STREAM_TYPE", streamType)
        if (model != null) {
            putExtra("isFromDashboard", true)
            AppData.getInstance().currentModel = model
        }
    }.also {
        startActivity(it)
    }
}

@JvmOverloads
fun Activity.openEpg(
    model: BaseModel? = null
) {
    // The EPG screen gets only the optional model; there is no stream type here.
    Intent(this, EpgActivity::class.java).apply {
        if (model != null) {
            putExtra("isFromDashboard", true)
            AppData.getInstance().currentModel = model
        }
    }.also {
        startActivity(it)
    }
}

fun Activity.openVideoInExternalPlayer(
    packageName: String,
    url: String,
) {
    val video = Intent(Intent.ACTION_VIEW)
    video.setPackage(packageName)
    video.setDataAndType(Uri.parse(url), "video/*")
    video.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    try {
        startActivity(video)
    } catch (ex: Exception) {
        showTextToast("${getString(R.string.external_player_error)}  ${ex.message}", duration = Toast.LENGTH_SHORT)
    }
}

@JvmOverloads
fun Activity.openFetchData(
    fetchDataModel: FetchDataModel,
    clearTask: Boolean,
    launcher: ActivityResultLauncher<Intent>? = null
) {
    Intent(this, FetchDataActivity::class.java).apply {

        if (clearTask) {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        putExtra("FETCH_DATA_MODEL", fetchDataModel)
    }.also {
        // launch returns Unit, which is never null, so the elvis branch runs startActivity only
        // when no launcher was given.
        launcher?.launch(it) ?: run {
            startActivity(it)
        }
    }
}

fun Activity.openLogin(
    isPlaylistFlow: Boolean,
    clearTask: Boolean,
    loginType: Int,
    openFrom: String,
    connectionModel: ConnectionInfoModel?
) {
    Intent(this, LoginActivity::class.java).apply {
        if (clearTask) {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        putExtra("isFromPlaylist", isPlaylistFlow)
        putExtra("loginType", loginType)
        putExtra("isFrom", openFrom)
        // Same JSON hand-off as openAddProfile; a null connectionModel arrives as "null". This
        // overload has no launcher, so no result comes back.
        putExtra("playlist_model", com.google.gson.Gson().toJson(connectionModel))
    }.also {
        startActivity(it)
    }
}

/**
 * Calls with four arguments resolve to this overload, because the other one has no default for its
 * model parameter.
 */
fun Activity.openLogin(
    isPlaylistFlow: Boolean,
    clearTask: Boolean,
    loginType: Int,
    openFrom: String,
    launcher: ActivityResultLauncher<Intent>? = null
) {
    Intent(this, LoginActivity::class.java).apply {
        if (clearTask) {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        putExtra("isFromPlaylist", isPlaylistFlow)
        putExtra("loginType", loginType)
        putExtra("isFrom", openFrom)
    }.also {
        launcher?.launch(it) ?: run {
            startActivity(it)
        }
    }
}

/** Scales a header text to the measured screen (sizes were designed for a 1080-wide screen). */
fun TextView.applyTextScaling() {
    // A width of 0 or less means the screen was not measured yet, so the text keeps its size.
    // textSize is truncated to whole pixels before scaling, so 37.5 px enters as 37. The result is
    // set in raw pixels to avoid a second density conversion. Because the current size is read
    // rather than a stored original, a second call rescales an already scaled value.
    if (AppSettings.displayWidth() <= 0) return
    setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(textSize.toInt()).toFloat())
}

/** The legal line is scaled like header texts. */
fun TextView.applyLegalTextScaling() = applyTextScaling()

/** Scales a header image's fixed width and height to the measured screen. */
fun ImageView.applyImageScaling() {
    // Only positive sizes are scaled, so MATCH_PARENT (-1), WRAP_CONTENT (-2) and 0 stay as they
    // are.
    if (AppSettings.displayWidth() <= 0) return
    // A view without layout params has no fixed size to scale, so it is left alone.
    val params = layoutParams ?: return
    if (params.width > 0) params.width = scaleWidth(params.width)
    if (params.height > 0) params.height = scaleHeight(params.height)
    // Assigning the params back requests a new layout, which only changing their fields would not
    // do.
    layoutParams = params
}
