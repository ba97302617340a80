package com.alletec.player.activities

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.VerticalGridView
import app.core.ImageUtils
import app.core.Logger2
import app.navigation.configureHorizontalGrid
import app.navigation.configureVerticalGrid
import app.navigation.formatHalfValue
import app.navigation.formatHoursMinutes
import app.navigation.hideKeyboard
import app.navigation.isBlankOrNull
import app.navigation.orUncategorized
import app.navigation.setDebouncedClickListener
import app.navigation.setEndMargin
import app.navigation.setStartMargin
import app.navigation.setScaledHeight
import app.navigation.setSquareSize
import app.navigation.setTextSize
import app.navigation.validOrEmpty
import app.navigation.withSeparator
import com.alletec.player.models.FetchDataModel
import com.alletec.player.models.SpinnerModel
import com.alletec.player.utils.AppData
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.VPN
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod

/*
 * The call forms the screens of this package are written against: the helpers of app.navigation called with
 * their receiver as the first argument, the scaling helpers on Int, the logger under its short name, the
 * image helper the screens reach through getImageLoader()/getAnimator(), the AppData calls under the names the
 * screens use, and Java-style getters and setters of the Kotlin models. Each one hands over to the real member.
 */

typealias Logger = Logger2

fun logMessage(message: String?) = Logger2.logMessage(message)

// ---- scaling and layout ----

fun Int.toScaledHeight(): Int = app.navigation.scaleHeight(this)

fun Int.toScaledWidth(): Int = app.navigation.scaleWidth(this)

fun Int.scaleHeight(): Int = app.navigation.scaleHeight(this)

fun Int.scaleWidth(): Int = app.navigation.scaleWidth(this)

fun TextView.setScaledTextSize(sp: Int) = setTextSize(sp)

fun setTextSize(view: TextView, sp: Int) = view.setTextSize(sp)

fun setScaledHeight(view: View, dp: Int) = view.setScaledHeight(dp)

fun setEndMargin(view: View, dp: Int) = view.setEndMargin(dp)

fun setStartMargin(view: View, dp: Int) = view.setStartMargin(dp)

fun setSquareSize(view: View, dp: Int) = view.setSquareSize(dp)

fun configureHorizontalGrid(grid: HorizontalGridView, context: Context) = grid.configureHorizontalGrid(context)

fun configureVerticalGrid(grid: VerticalGridView, context: Context) = grid.configureVerticalGrid(context)

fun View.debounceClick(action: (View) -> Unit) = setDebouncedClickListener(action)

fun Activity.hideSoftInput() = hideKeyboard()

// ---- text ----

fun validOrEmpty(text: String?): String = text.validOrEmpty()

fun orUncategorized(text: String?): String = text.orUncategorized()

fun displayText(text: String?): String = text.orUncategorized()

fun withSeparator(text: String?): String = text.withSeparator()

fun formatHalfValue(text: String?): String = text.formatHalfValue()

fun formatHoursMinutes(text: String?): String = text.formatHoursMinutes()

fun isBlankOrNull(text: String?): Boolean = text.isBlankOrNull()

fun isAdsDisabled(adsMode: String): Boolean = app.config.AdsUtils.isAdsDisabled(adsMode)

// ---- images and fades ----

/** Image loading and view fades for a screen. */
class ScreenImages(private val context: Context) {
    fun loadImage(view: ImageView, url: String?, placeholder: Int) = ImageUtils.loadImage(view, context, url, placeholder)

    /** Shows a drawable resource; the placeholder stands for it when it cannot be shown. */
    fun loadImageResource(view: ImageView, resource: Int, placeholder: Int) =
        view.setImageResource(if (resource != 0) resource else placeholder)

    fun fadeIn(duration: Long, view: View) = view.animate().alpha(1f).setDuration(duration).start()

    fun fadeOut(duration: Long, view: View) = view.animate().alpha(0f).setDuration(duration).start()
}

fun Context.getImageLoader() = ScreenImages(this)

fun Context.getAnimator() = ScreenImages(this)

// ---- AppData under the screens' names ----

fun AppData.isTvLayout(): Boolean = isTvDevice()

fun AppData.getLastSelectedItem(): BaseModel? = currentModel

fun AppData.getSelectedModel(): BaseModel? = currentModel

fun AppData.setCurrentMediaInfo(model: MediaInfoModel?) {
    mediaInfoModel = model
}

fun AppData.setEpisodeList(list: ArrayList<com.dorvobex.purplesdk.sdkmodels.Episodes>?) {
    episodeList = list
}

fun AppData.getSelectedModelSubject() = favouriteEvents()

fun AppData.parentalBehaviourSubject() = unlockEvents()

fun AppData.getRefreshSubject() = reloadSubject()

fun AppData.streamTypeEvents() = getMediaRefreshSubject()

fun AppData.isParentalLockEnabled(): Boolean = isParentalControlEnabled()

fun AppData.isSelectionEnabled(): Boolean = isStreamSelectionEnabled

fun AppData.isPremium(): Boolean = isPremiumActive()

fun AppData.showRemoveAds(): Boolean = isPremiumInactive()

val AppData.appConfig get() = appConfig()

fun AppData.getCurrentPlaylist() = currentPlaylist

// ---- Java-style accessors of the Kotlin models ----

fun LiveChannel.getUserAgent() = userAgent
fun Vod.getUserAgent() = userAgent
fun Series.getUserAgent() = userAgent
fun LiveChannel.getStreamId() = streamId
fun Vod.getStreamId() = streamId
fun Vod.getContainerExtension() = containerExtension
fun LiveChannel.getNum() = num
fun LiveChannel.getName() = name
fun Vod.getName() = name
fun Series.getName() = name
fun LiveChannel.getStreamIcon() = streamIcon
fun LiveChannel.getLock() = lock
fun LiveChannel.getCategoryName() = categoryName
fun LiveChannel.getCategoryId() = categoryId
fun LiveChannel.getFavourite() = favourite
fun Vod.getFavourite() = favourite
fun Series.getFavourite() = favourite
fun LiveChannel.setFavourite(value: Boolean) { favourite = value }
fun Vod.setFavourite(value: Boolean) { favourite = value }
fun Series.setFavourite(value: Boolean) { favourite = value }

fun MediaInfoModel.getPlot() = plot
fun MediaInfoModel.getRelease_date() = release_date
fun MediaInfoModel.getGenre() = genre
fun MediaInfoModel.getDuration() = duration
fun MediaInfoModel.getBackdrop_path() = backdrop_path

fun EPGModelDescription.getStartTime() = startTime
fun EPGModelDescription.getEndTime() = endTime
fun EPGModelDescription.getProgrammeTitle() = programmeTitle
fun EPGModelDescription.getProgrammeDesc() = programmeDesc

fun RefreshDataModel.getUpdated_at() = updated_at

fun com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel.getUid() = uid
fun com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel.getDomainUrl() = domainUrl

fun FetchDataModel.setFromMain(value: Boolean) { fromMain = value }
fun FetchDataModel.setFromDashboard(value: Boolean) { isFromDashboard = value }
fun FetchDataModel.setRefreshEpg(value: Boolean) { isRefreshEpg = value }
fun FetchDataModel.setMediaType(value: String?) { mediaType = value }
fun FetchDataModel.setM3u(value: Boolean) { isM3u = value }
fun FetchDataModel.setM3uUrl(value: String?) { isM3uUrl = value }

fun VPN.getCountry() = country
fun VPN.getCity() = city
fun VPN.getUsername() = username
fun VPN.getPassword() = password

fun SpinnerModel.getGmtName() = gmtName
fun SpinnerModel.getGmttime() = gmttime

/** The channel list's selected row and rows under the names the screens use. */
fun adapters.ChannelListAdapter.getSelectedPosition() = selectedIndex
fun adapters.ChannelListAdapter.setSelectedPosition(position: Int) { selectedIndex = position }
fun adapters.ChannelListAdapter.getItems() = channelList

/** The category picker's builder under the names the catch-up screen uses. */
fun app.dialogs.CategoryListDialog.Builder.setCategories(items: List<BaseModel>) = setItems(items)
fun app.dialogs.CategoryListDialog.Builder.setOnCategorySelected(listener: (BaseModel) -> Unit) = setOnItemSelected(listener)
