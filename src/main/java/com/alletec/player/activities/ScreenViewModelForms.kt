package com.alletec.player.activities

import app.viewmodels.DashboardViewModel
import app.viewmodels.LiveTvViewModel
import app.viewmodels.ShowChannelDetailsViewModel
import app.viewmodels.ShowDetailsViewModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

/*
 * The view models' LiveData and calls in the Java-style form the screens of this package use: each getter
 * hands out the Kotlin property of that name.
 */

fun ShowDetailsViewModel.getLoading() = loading
fun ShowDetailsViewModel.getMutableLoading() = _loading
fun ShowDetailsViewModel.getVodCategories() = vodCategories
fun ShowDetailsViewModel.getVodCategoryList() = vodCategoryList
fun ShowDetailsViewModel.getHistoryCount() = historyCount
fun ShowDetailsViewModel.getSeriesCategoryList() = seriesCategoryList
fun ShowDetailsViewModel.getVodDetails() = vodDetails
fun ShowDetailsViewModel.getSeriesDetails() = seriesDetails
fun ShowDetailsViewModel.getCount() = count
fun ShowDetailsViewModel.getSearchResults() = searchResults
fun ShowDetailsViewModel.getSeriesCategories() = seriesCategories

/** Choosing the stream type reloads that type's categories. */
fun ShowDetailsViewModel.setStreamType(streamType: PSStreamType) = refreshCategories(streamType)

fun DashboardViewModel.getIsError() = isError
fun DashboardViewModel.getMutableIsError() = mutableIsError
fun DashboardViewModel.getRecentContent() = recentContent
fun DashboardViewModel.getFeaturedContent() = featuredContent
fun DashboardViewModel.getMediaInfo() = mediaInfo
fun DashboardViewModel.getEpgDescriptions() = epgDescriptions
fun DashboardViewModel.getStreamTypeToLoad() = liveStreamType
fun DashboardViewModel.getEmptyStreamType() = emptyStreamType

fun LiveTvViewModel.getCategories() = categories
fun LiveTvViewModel.getSearchCount() = searchCount
fun LiveTvViewModel.getSearchResults() = searchResults
fun LiveTvViewModel.getChannelCount() = channelCount
fun LiveTvViewModel.getLiveTvList() = liveTvList
fun LiveTvViewModel.getCatchup() = catchup

/** The guide's sub-category load is the category's channels with their EPG. */
fun ShowChannelDetailsViewModel.loadSubCategories(categoryId: String) = loadLiveChannelEpg(categoryId)
