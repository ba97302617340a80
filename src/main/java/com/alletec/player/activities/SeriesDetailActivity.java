/*
 * Shows the detail screen of a series, with a seasons grid and an episodes grid fed from
 * ShowDetailsViewModel. onCreate inflates the binding, starts observing series details, asks the
 * view model to load the id from the SERIES_ID extra and builds both grids. When details arrive,
 * bindSeriesDetails fills the header views and submits the season list. Picking a season filters
 * the episodes by season number into the episode adapter, and picking an episode builds a
 * PlayerModel and opens the player. Grid selection listeners record the focused season and episode
 * positions, and onKeyDown reads the season position.
 */
package com.alletec.player.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import adapters.EpisodeAdapter;
import adapters.SeasonAdapter;

import app.dashboard.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.example.purpleiptv.R;
import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.BaseModel;
import com.dorvobex.purplesdk.sdkmodels.Episodes;
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel;
import com.dorvobex.purplesdk.sdkmodels.Seasons;
import com.dorvobex.purplesdk.sdkmodels.SeriesInfoModel;
import com.dorvobex.purplesdk.sdkmodels.models.Series;
import com.alletec.player.models.PlayerModel;
import com.alletec.player.utils.AppData;
import com.alletec.player.utils.PlayerUtils;

import app.core.PrefKeys;

import app.databinding2.DetailBinding2;

import app.download2.DeviceUtils;

import app.navigation.ActivityExtKt;
import app.navigation.CommonExtKt;
import app.navigation.LayoutParamsExtKt;
import app.navigation.StringExtKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.PrefsStore;

import jp.wasabeef.glide.transformations.BlurTransformation;

import app.viewmodels.ShowDetailsViewModel;

@SourceDebugExtension({ "SMAP\nSeriesDetailActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SeriesDetailActivity.kt\ncom/alletec/player/activities/SeriesDetailActivity\n+ 2 ActivityVM.kt\norg/koin/androidx/viewmodel/ext/android/ActivityVMKt\n+ 3 StringExt.kt\ncom/alletec/player/extensions/StringExtKt\n+ 4 View.kt\nandroidx/core/view/ViewKt\n+ 5 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,276:1\n40#2,7:277\n88#3,2:284\n257#4,2:286\n1586#5:288\n1661#5,3:289\n*S KotlinDebug\n*F\n+ 1 SeriesDetailActivity.kt\ncom/alletec/player/activities/SeriesDetailActivity\n*L\n44#1:277,7\n99#1:284,2\n100#1:286,2\n183#1:288\n183#1:289,3\n*E\n" })
@StabilityInferred(parameters = 0)
public final class SeriesDetailActivity extends BaseActivity implements View.OnClickListener
{
    public static final int $stable = 8;
    // Last details delivered by the view model, null until the first delivery; openEpisode and
    // filterEpisodesBySeason read it and fall back or do nothing while it is null.
    @Nullable
    public MediaInfoModel mediaInfo;
    public DetailBinding2 binding;
    // Read from settings in onCreate; user agent and plot reach the player only when this is a
    // Series.
    @Nullable
    public BaseModel baseModel;
    @Nullable
    public SeasonAdapter seasonsAdapter;
    @Nullable
    public EpisodeAdapter episodesAdapter;
    // NONE mode does no locking, so the first read must happen on a single thread; here all reads
    // come from lifecycle callbacks and UI listeners.
    @NotNull
    public final Lazy viewModel$delegate;
    // -1 means no grid row has been selected yet; the selection listeners overwrite these values
    // with adapter positions.
    public int selectedEpisodeIndex;
    public int selectedSeasonIndex;

    public SeriesDetailActivity() {
        super();
        // No qualifier, extras producer or parameters are given, so Koin uses the default
        // definition and the activity's default extras.
        this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityViewModelFactory(this, null, null, null));
        this.selectedEpisodeIndex = -1;
        this.selectedSeasonIndex = -1;
    }

    // The index handed to the player is the episode's position in the full series episode list,
    // not in the filtered season list. For example, the third episode of the series gives 2 even
    // if it is the first of its season. indexOf gives -1 when the episode is absent, and 0 is used
    // only when the details or list are missing.
    public static final Unit openEpisode(final SeriesDetailActivity activity, final Episodes episode) {
        final MediaInfoModel mediaInfo = activity.mediaInfo;
        ArrayList<Episodes> list = null;
        Integer value = null;
        if (mediaInfo != null) {
            final SeriesInfoModel seriesInfoModel = mediaInfo.getSeriesInfoModel();
            if (seriesInfoModel != null) {
                final ArrayList<Episodes> episodesList = seriesInfoModel.getEpisodesList();
                if (episodesList != null) {
                    value = episodesList.indexOf(episode);
                }
            }
        }
        final String title = episode.getTitle();
        final String url = PurpleSDK.Companion.getSeriesEpisodeUrl(episode.getId(), episode.getContainer_extension(), episode);
        final BaseModel model = activity.baseModel;
        final Series series = model instanceof Series ? (Series) model : null;
        final String userAgent = series != null ? series.getUserAgent() : null;
        // The stored series-player preference wins; PlayerUtils' default player is used when none
        // is saved.
        final String player = PrefsStore.getString(PrefKeys.KEY_SETTINGS_PLAYER_FOR_SERIES, PlayerUtils.INSTANCE.getDefaultPlayer());
        final String label = activity.getResources().getString(R.string.series);
        final BaseModel model2 = activity.baseModel;
        final Series series2 = model2 instanceof Series ? (Series) model2 : null;
        final String plot = series2 != null ? series2.getPlot() : null;
        final PlayerModel playerModel = new PlayerModel(title, url, userAgent, player, label, plot);
        final AppData settings = activity.getSettings();
        final MediaInfoModel mediaInfo2 = activity.mediaInfo;
        if (mediaInfo2 != null) {
            final SeriesInfoModel seriesInfoModel2 = mediaInfo2.getSeriesInfoModel();
            if (seriesInfoModel2 != null) {
                list = seriesInfoModel2.getEpisodesList();
            }
        }
        // A copy of the full episode list goes into shared settings, next to the index passed to
        // openPlayer below.
        settings.setEpisodeList(new ArrayList<>(list));
        final BaseModel baseModel = activity.baseModel;
        final String id = episode.getId();
        // A null episode id becomes an empty string.
        ActivityExtKt.openPlayer(activity, "seriesseasons", baseModel, playerModel, id == null ? "" : id, (value != null) ? value.intValue() : 0);
        return Unit.INSTANCE;
    }

    private final void setupViews() {
    }

    // Called only on non-TV devices, where the seasons grid takes 25 percent of the width.
    private final void setupSeasonsGrid() {
        final VerticalGridView vgvSeasons = this.binding.seasonsList;
        LayoutParamsExtKt.setWidthPercent(vgvSeasons, 25);
    }

    private final void observeSeriesInfo() {
        final SeriesDetailActivity activity = this;
        final Function1<MediaInfoModel, Unit> function = model -> bindSeriesDetails(activity, model);
        // The observer is tied to this activity's lifecycle, so deliveries start only once it is
        // started, after onCreate has built both adapters.
        this.getViewModel().getSeriesDetails().observe(this, new ModelObserver(function));
    }

    // Stores the delivered details and, when they are null, shows a toast and finishes the
    // activity. Otherwise it fills the header views. A title that is null, empty or "null" in any
    // letter case is replaced by the name. The half-step rating text goes to yearView and is
    // parsed for the rating bar, while release date, genre and plot go to genreView, directorView
    // and titleView.
    public static final Unit bindSeriesDetails(final SeriesDetailActivity activity, final MediaInfoModel mediaInfo) {
        activity.mediaInfo = mediaInfo;
        activity.getSettings().setMediaInfoModel(mediaInfo);
        final MediaInfoModel mediaInfo2 = activity.mediaInfo;
        if (mediaInfo2 == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
            activity.hideLoader();
            activity.finish();
            return Unit.INSTANCE;
        }
        activity.hideLoader();
        // The backdrop is loaded into the poster view with a blur of radius 5.
        final RequestBuilder<Drawable> request = Glide.with(activity.binding.poster).load(mediaInfo2.getBackdrop_path()).apply(RequestOptions.bitmapTransform(new BlurTransformation(5)));
        request.into(activity.binding.poster);
        final TextView castView = activity.binding.castView;
        final String title = mediaInfo2.getTitle();
        castView.setText(title == null || title.length() == 0 || StringsKt.equals(title, "null", true) ? StringExtKt.validOrEmpty(mediaInfo2.getName()) : title);
        final View ratingBarSeries = activity.binding.ratingBar;
        ratingBarSeries.setVisibility(View.VISIBLE);
        final String formatHalfValue = StringExtKt.formatHalfValue(mediaInfo2.getRating());
        activity.binding.yearView.setText(formatHalfValue);
        activity.binding.ratingBar.setRating(Float.parseFloat(formatHalfValue));
        activity.binding.genreView.setText(StringExtKt.validOrEmpty(mediaInfo2.getRelease_date()));
        activity.binding.directorView.setText(StringExtKt.validOrEmpty(mediaInfo2.getGenre()));
        activity.binding.titleView.setText(StringExtKt.validOrEmpty(mediaInfo2.getPlot()));
        if (mediaInfo2.getSeriesInfoModel() != null) {
            final SeriesInfoModel seriesInfoModel = mediaInfo2.getSeriesInfoModel();
            if (seriesInfoModel.getSeasonList() != null) {
                final TextView durationView = activity.binding.durationView;
                final ArrayList<Seasons> seasonList = mediaInfo2.getSeriesInfoModel().getSeasonList();
                // With four seasons this reads "4 " followed by the seasons string resource.
                final String format = String.format("%d %s", Arrays.copyOf(new Object[] { Integer.valueOf(seasonList.size()), activity.getResources().getString(R.string.seasons) }, 2));
                durationView.setText(format);
                final SeasonAdapter seasonsAdapter = activity.seasonsAdapter;
                if (seasonsAdapter != null) {
                    final ArrayList<Seasons> seasonList2 = mediaInfo2.getSeriesInfoModel().getSeasonList();
                    seasonsAdapter.submitList(seasonList2);
                }
                // Posting runs the refresh on the UI thread after this callback returns rather
                // than during the list submission; it is reached only when the series info and
                // season list are non-null, and refreshFirstSeason relies on that.
                activity.binding.seasonsList.post(() -> refreshFirstSeason(activity, mediaInfo2));
            }
        }
        return Unit.INSTANCE;
    }

    // When there is at least one season, row 0 is notified with the Integer 100 as its change
    // payload, so the adapter rebinds the first season partially instead of rebinding the whole
    // list.
    public static final void refreshFirstSeason(final SeriesDetailActivity activity, final MediaInfoModel mediaInfoModel) {
        if (activity.seasonsAdapter != null) {
            final SeriesInfoModel seriesInfoModel = mediaInfoModel.getSeriesInfoModel();
            final Collection<Seasons> seasonList = seriesInfoModel.getSeasonList();
            if (!seasonList.isEmpty()) {
                final SeasonAdapter seasonsAdapter = activity.seasonsAdapter;
                seasonsAdapter.notifyItemChanged(0, Integer.valueOf(100));
            }
        }
    }

    // The episodes adapter is created first so it exists before any season callback can run
    // filterEpisodesBySeason. The season adapter is told whether the device is not a TV, and its
    // selected position starts at 0.
    private final void setupSeasonsList() {
        this.setupEpisodesList();
        final SeriesDetailActivity activity = this;
        (this.seasonsAdapter = new SeasonAdapter(!DeviceUtils.INSTANCE.isTv(this), this, seasons -> filterEpisodesBySeason(activity, seasons))).updateSelectedPosition(0);
        this.binding.seasonsList.setAdapter(this.seasonsAdapter);
        final VerticalGridView vgvSeasons = this.binding.seasonsList;
        CommonExtKt.configureVerticalGrid(vgvSeasons, this, 3);
        // Records the selected season row so onKeyDown can tell whether focus is near the top of
        // the grid.
        this.binding.seasonsList.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder viewHolder, int position, int subposition) {
                super.onChildViewHolderSelected(parent, viewHolder, position, subposition);
                SeriesDetailActivity.setSelectedSeasonIndex(SeriesDetailActivity.this, position);
            }
        });
    }

    // Keeps the episodes whose season string equals the season number exactly, with case
    // sensitivity and a null-safe comparison. For example, season "2" matches episodes with season
    // "2" but not "02". With no episode list an empty list is submitted, and with no details
    // nothing is submitted.
    public static final Unit filterEpisodesBySeason(final SeriesDetailActivity activity, final Seasons seasons) {
        final MediaInfoModel mediaInfo = activity.mediaInfo;
        if (mediaInfo != null) {
            final SeriesInfoModel seriesInfoModel = mediaInfo.getSeriesInfoModel();
            if (seriesInfoModel != null) {
                final ArrayList<Episodes> list = new ArrayList<>();
                final ArrayList<Episodes> episodesList = seriesInfoModel.getEpisodesList();
                if (episodesList != null) {
                    final Collection<Unit> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(episodesList, 10));
                    for (final Episodes episodes : episodesList) {
                        if (StringsKt.equals(seasons.getSeason_number(), episodes.getSeason(), false)) {
                            list.add(episodes);
                        }
                        collection.add(Unit.INSTANCE);
                    }
                }
                final EpisodeAdapter episodesAdapter = activity.episodesAdapter;
                if (episodesAdapter != null) {
                    episodesAdapter.submitList(list);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public static final void setSelectedEpisodeIndex(final SeriesDetailActivity activity, final int index) {
        activity.selectedEpisodeIndex = index;
    }

    public static final void setSelectedSeasonIndex(final SeriesDetailActivity activity, final int index) {
        activity.selectedSeasonIndex = index;
    }

    // The first call triggers the Koin lookup through the lazy delegate, and later calls return
    // the same instance.
    public final ShowDetailsViewModel getViewModel() {
        return (ShowDetailsViewModel) this.viewModel$delegate.getValue();
    }

    public final void setupEpisodesList() {
        final SeriesDetailActivity activity = this;
        // Clicking an episode opens the player for it through openEpisode.
        this.episodesAdapter = new EpisodeAdapter(!DeviceUtils.INSTANCE.isTv(this), episode -> openEpisode(activity, episode));
        this.binding.episodesList.setAdapter(this.episodesAdapter);
        final VerticalGridView vgvEpisodes = this.binding.episodesList;
        CommonExtKt.configureVerticalGrid(vgvEpisodes, this, 4);
        // Records the selected episode row in selectedEpisodeIndex.
        this.binding.episodesList.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder viewHolder, int position, int subposition) {
                super.onChildViewHolderSelected(parent, viewHolder, position, subposition);
                SeriesDetailActivity.setSelectedEpisodeIndex(SeriesDetailActivity.this, position);
            }
        });
    }

    @Override
    public void onClick(@Nullable final View view) {
    }

    // The binding must be set before any setup step that reads it. Observation is registered
    // before the load request, and both grids are built before the activity starts, when details
    // can first be delivered.
    @Override
    public void onCreate(@Nullable final Bundle bundle) {
        super.onCreate(bundle);
        final DetailBinding2 inflate = DetailBinding2.inflate(this.getLayoutInflater());
        this.binding = inflate;
        this.setRootView(inflate.getRoot());
        this.cancelRequests();
        if (!DeviceUtils.INSTANCE.isTv(this)) {
            this.setupSeasonsGrid();
        }
        this.setupHeaderViews();
        this.binding.castView.setSelected(true);
        this.observeSeriesInfo();
        final Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            // A load is requested only when SERIES_ID holds a non-null string. baseModel is read
            // whenever any extras are present.
            if (extras.containsKey("SERIES_ID") && extras.getString("SERIES_ID") != null) {
                final ShowDetailsViewModel viewModel = this.getViewModel();
                final String string = extras.getString("SERIES_ID");
                viewModel.loadSeriesDetails(string);
            }
            this.baseModel = this.getSettings().getCurrentModel();
        }
        this.setupSeasonsList();
        this.setupViews();
    }

    @Override
    public boolean onKeyDown(final int keyCode, @Nullable final KeyEvent keyEvent) {
        // D-pad up on one of the first season rows moves focus to the episodes list
        if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            // Because -1 is below 3, this also applies before any season has been selected. The
            // result of requestFocus is returned, so the key is reported as handled only when
            // focus actually moved.
            if (this.binding.seasonsList.hasFocus() && this.selectedSeasonIndex < 3) {
                return this.binding.episodesList.requestFocus();
            }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The clock is set up again on every resume.
        this.setupClock();
    }
}
