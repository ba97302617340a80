package com.alletec.player.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import app.dashboard.BaseActivity
import app.navigation.isRtlLayout
import app.navigation.openCatchupDetail
import app.navigation.openEpg
import app.navigation.openFetchData
import app.navigation.openNewTvLoginOption
import app.navigation.openPlayer
import app.navigation.openSeriesDetail
import app.navigation.openShowChannelDetail
import app.navigation.openShowDetail
import app.navigation.openSplash
import app.navigation.openUserPlaylist
import app.navigation.openVideoInExternalPlayer
import app.navigation.showTextToast
import com.alletec.player.models.FetchDataModel
import com.alletec.player.models.PlayerModel
import com.alletec.player.utils.AppData
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

/*
 * The navigation and toast helpers of app/navigation/ActivityExt.kt in the form the screens of this package
 * call them: the activity (or context) as the first argument.
 */

fun showTextToast(d: Context, text: String) = d.showTextToast(text)

fun showToast(context: Context, text: String, duration: Int = Toast.LENGTH_SHORT) = context.showTextToast(text, duration)

fun openPlayer(activity: Activity, whatFrom: String, baseModel: BaseModel?, playerModel: PlayerModel?, streamIds: String, position: Int) =
    activity.openPlayer(whatFrom, baseModel, playerModel, streamIds, position)

fun openSeriesDetail(activity: Activity, appData: AppData, seriesId: String, baseModel: BaseModel?) {
    if (baseModel != null) activity.openSeriesDetail(appData, seriesId, baseModel)
}

fun openShowChannelDetail(activity: Activity, streamType: PSStreamType, model: BaseModel?) = activity.openShowChannelDetail(streamType, model)

fun openCatchupDetail(activity: Activity, streamType: PSStreamType, model: BaseModel?, position: Int) =
    activity.openCatchupDetail(streamType, model, position)

fun openShowDetail(activity: Activity, streamType: PSStreamType, model: BaseModel?) = activity.openShowDetail(streamType, model)

fun openEpg(activity: Activity, model: BaseModel?) = activity.openEpg(model)

fun openFetchData(activity: Activity, model: FetchDataModel, clearTask: Boolean, launcher: ActivityResultLauncher<Intent>?) =
    activity.openFetchData(model, clearTask, launcher)

fun openUserPlaylist(activity: Activity, isFromSetting: Boolean) = activity.openUserPlaylist(isFromSetting)

fun openNewTvLoginOption(activity: Activity, clearTask: Boolean) = activity.openNewTvLoginOption(clearTask)

fun openSplash(activity: Activity, clearTask: Boolean) = activity.openSplash(clearTask)

fun openVideoInExternalPlayer(activity: Activity, packageName: String, url: String) = activity.openVideoInExternalPlayer(packageName, url)

fun isRtlLayout(activity: Activity): Boolean = activity.isRtlLayout

// ---- BaseActivity under the names the screens call ----

fun BaseActivity.setBaseContentView(view: android.view.View) = setContentView(view)

fun BaseActivity.setContentRoot(view: android.view.View) = setContentView(view)

/** The screen's header (title, clock, account and action buttons) set up again. */
fun BaseActivity.initBaseUi() = setupHeaderViews()

fun BaseActivity.refreshHeader() = setupHeaderViews()

fun BaseActivity.setupBaseViews() = setupHeaderViews()

fun BaseActivity.restoreBaseState() = setupClock()

/** Back on a top-level screen asks whether to leave the account. */
fun BaseActivity.onBackAction() = showLogoutDialog()
