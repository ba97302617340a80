/*
 * Drives a home dashboard screen that sends the user to live, movie, series or catch-up browsing
 * and also offers settings, EPG, profile, announcement and parental-lock shortcuts. onCreate
 * inflates the binding and then runs setupScreen, checkSubscriptionExpiry, setupViews and
 * observeRefreshData in that order; the binding must be assigned before any of them because each
 * reads it. Tile clicks ask DashboardViewModel for a stream type, and the LiveData it posts back
 * comes to onStreamTypeSelected, which opens the matching screen, or to onEmptyStreamType, which
 * offers a reload through fetchData. Fetch results return through resultLauncher to
 * onActivityResultReceived, which reloads recently added items. A handler schedules a delayed
 * BluePlayer start on each resume, and onStop cancels it and releases the player.
 */
package com.alletec.player.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.media3.ui.BluePlayerView;

import app.config.AdsUtils;

import app.dashboard.BaseDashboardActivity;

import com.example.purpleiptv.R2;
import com.gms.ads.vsdk.BluePlayer;
import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.AppAnnounceModel;
import com.dorvobex.purplesdk.sdkmodels.BaseModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel;
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel;
import com.dorvobex.purplesdk.sdkmodels.models.Series;
import com.dorvobex.purplesdk.sdkmodels.models.Vod;
import com.dorvobex.purplesdk.sdknums.PSStreamType;
import com.alletec.player.dialogs.ProfileDialog;
import com.alletec.player.models.FetchDataModel;
import com.alletec.player.utils.AppSettings;

import app.core.Logger2;
import app.core.PrefsStore;
import com.alletec.player.utils.PlayerUtils;

import app.databinding2.VideoPlayerBinding;

import app.dialogs.ConfirmDialog;
import app.dialogs.MessageDialog;

import app.navigation.ActivityExtKt;
import app.navigation.LayoutParamsExtKt;
import app.navigation.StringExtKt;
import app.navigation.TimeFormatKt;
import app.navigation.ViewExtKt;

import app.download2.DeviceUtils;
import app.navigation.ViewAnimUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.media3.common.util.UnstableApi;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.functions.Consumer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.config.AdsUtils;
import app.core.PrefKeys;

import app.viewmodels.DashboardViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.collections.CollectionsKt;

/**
 * Activity that owns the dashboard tiles, their focus and click handling, the LiveData and Rx
 * subscriptions, the delayed player start and the back-press logout prompt. The lifecycle methods
 * at the bottom keep these pieces in step.
 */
@StabilityInferred(parameters = 0)
@UnstableApi
@SourceDebugExtension("SMAP\nDashboardNewSimpleActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DashboardNewSimpleActivity.kt\ncom/alletec/player/activities/DashboardNewSimpleActivity\n+ 2 ActivityVM.kt\norg/koin/androidx/viewmodel/ext/android/ActivityVMKt\n+ 3 View.kt\nandroidx/core/view/ViewKt\n+ 4 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,575:1\n40#2,7:576\n257#3,2:583\n257#3,2:585\n257#3,2:591\n257#3,2:593\n257#3,2:595\n257#3,2:597\n257#3,2:599\n257#3,2:601\n257#3,2:603\n257#3,2:605\n1834#4,4:587\n1915#4,2:607\n*S KotlinDebug\n*F\n+ 1 DashboardNewSimpleActivity.kt\ncom/alletec/player/activities/DashboardNewSimpleActivity\n*L\n66#1:576,7\n132#1:583,2\n140#1:585,2\n150#1:591,2\n197#1:593,2\n198#1:595,2\n200#1:597,2\n201#1:599,2\n291#1:601,2\n483#1:603,2\n572#1:605,2\n145#1:587,4\n264#1:607,2\n*E\n")
public final class DashboardNewSimpleActivity extends BaseDashboardActivity implements View.OnFocusChangeListener, View.OnClickListener {
    /**
     * Public constant for an eight-column span.
     */
    public static final int SPAN_COUNT = 8;

    /**
     * Subscription to favourite toggle events, made in setupObservers and disposed then cleared in
     * onDestroy.
     */
    @Nullable
    public io.reactivex.rxjava3.disposables.Disposable favouritesDisposable;
    /**
     * View binding for the whole screen. It is null until onCreate inflates it, and every reader
     * checks it and throws an uninitialized-property error if it is still unset.
     */
    public VideoPlayerBinding binding;

    /**
     * Second optional subscription; onDestroy disposes it and sets it to null whenever it is set.
     */
    @Nullable
    public io.reactivex.rxjava3.disposables.Disposable secondaryDisposable;

    /**
     * Bound to the main looper, so initPlayerRunnable always runs on the UI thread, where the
     * player view can be touched.
     */
    @NotNull
    public Handler handler = new Handler(Looper.getMainLooper());

    // shared by click and back-press debouncing
    public long lastClickTime;

    /**
     * Player made by initPlayer and released in onStop. It stays null until the delayed start
     * runs, and the start never runs when ads are disabled.
     */
    @Nullable
    public BluePlayer bluePlayer = null;

    /**
     * Built on first use through getViewModel. With LazyThreadSafetyMode.NONE there is no locking,
     * so it must only be read from the main thread.
     */
    @NotNull
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DashboardViewModelInitializer(this, null, null, null));

    /**
     * Cached dashboard models. The favourite-event consumer flips the favourite flag of matching
     * entries in place.
     */
    @NotNull
    public ArrayList<BaseModel> modelList = new ArrayList<>();

    // key events are swallowed while the activity is paused
    public boolean keysEnabled = true;

    /**
     * A single runnable instance, so handler.removeCallbacks in onResume and onStop can find and
     * cancel the exact callback that was posted.
     */
    @NotNull
    public final Runnable initPlayerRunnable = () -> initPlayer(this);

    /**
     * Parental PIN used by the lock button in onClick. It starts from the stored preference, and
     * onActiveProfile replaces it once the active profile is loaded; an empty value means no PIN
     * is set.
     */
    @NotNull
    public String parentalPin2 = PrefsStore.getString$default(PrefsStore.instance, PrefKeys.KEY_PARENTAL_CONTROL_PWD, null, 2, null);

    /**
     * Launcher that fetchData uses to open the fetch screen; its results go to
     * onActivityResultReceived.
     */
    @NotNull
    public final ActivityResultLauncher<Intent> resultLauncher;

    /**
     * The launcher is registered in the constructor because AndroidX only accepts result
     * registrations before the activity reaches the STARTED state. Registering later would throw.
     */
    public DashboardNewSimpleActivity() {
        DashboardNewSimpleActivity activity = this;
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> onActivityResultReceived(activity, result));
        this.resultLauncher = registerForActivityResult;
    }

    /**
     * Confirm action of the parental-lock dialog in onClick. It turns the lock off in settings and
     * shows a short toast saying so.
     */
    public static final Unit showMessageAndResetSession(DashboardNewSimpleActivity activity) {
        activity.getSettings().setParentalLockOn(false);
        ActivityExtKt.showResourceToast(activity, R2.Strings.parental_lock_disabled, Toast.LENGTH_SHORT);
        return Unit.INSTANCE;
    }

    /**
     * Opens the data fetch screen through resultLauncher, so the result comes back to
     * onActivityResultReceived, which reloads recently added content. setFromMain and
     * setFromDashboard are always true here.
     */
    private final void fetchData(PSStreamType pSStreamType, boolean isM3u, boolean refreshEpg) {
        FetchDataModel fetchDataModel = new FetchDataModel();
        fetchDataModel.setFromMain(true);
        fetchDataModel.setFromDashboard(true);
        fetchDataModel.setRefreshEpg(refreshEpg);
        // The media type is the enum name as a string, for example "LIVE" for PSStreamType.LIVE.
        fetchDataModel.setMediaType(String.valueOf(pSStreamType));
        // In M3U mode the media type written above is replaced by M3U, and the playlist URL is
        // taken from the current connection's domain.
        if (isM3u) {
            fetchDataModel.setM3u(true);
            fetchDataModel.setMediaType(String.valueOf(PSStreamType.M3U));
            fetchDataModel.setM3uUrl(getSettings().getCurrentConnection().getDomainUrl());
        }
        ActivityExtKt.openFetchData(this, fetchDataModel, false, this.resultLauncher);
    }

    // default-argument bridge: bits 2 and 4 of the mask reset the flags to false
    public static void fetchData$default(DashboardNewSimpleActivity activity, PSStreamType type, boolean isM3u, boolean refreshEpg, int mask,
            Object marker) {
        // Example: reloadLive passes mask 6. Since 6 & 2 = 2 and 6 & 4 = 4, both flags become
        // false whatever values were passed.
        activity.fetchData(type, (mask & 2) != 0 ? false : isM3u, (mask & 4) != 0 ? false : refreshEpg);
    }

    /**
     * Runs from initPlayerRunnable about ten seconds after onResume. It builds a player that shows
     * ads only when premium is not active and carries the current ad consent and player kind, then
     * binds it to the binding's player view.
     */
    public static final void initPlayer(DashboardNewSimpleActivity activity) {
        String string = activity.getResources().getString(R2.Strings.player_label);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // A new BluePlayer is built on every run. onStop releases the previous one through the
        // bluePlayer field.
        BluePlayer bluePlayer = new BluePlayer(activity, true, null, "example", string, !activity.getSettings().isPremiumActive(), AdsUtils.AD_CONSENT.booleanValue(), AppSettings.INSTANCE.getPlayerKind());
        VideoPlayerBinding videoPlayerBinding = activity.binding;
        if (videoPlayerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding = null;
        }
        BluePlayerView bluePlayerViewBluePlayer = videoPlayerBinding.playerView;
        Intrinsics.checkNotNullExpressionValue(bluePlayerViewBluePlayer, "bluePlayerView");
        // The player returned by initPlayer is kept so onStop can release it.
        activity.bluePlayer = bluePlayer.initPlayer(bluePlayerViewBluePlayer);
    }

    /**
     * Refreshes the unread-announcement badge on the primary button. It runs from onResume, so the
     * count follows KEY_ANNOUNCEMENT_TIME after the announcement screen is opened and closed.
     */
    private final void updateAnnouncementCount() {
        ArrayList<AppAnnounceModel> announceArray = getSettings().getAppConfig().getAnnounceArray();
        VideoPlayerBinding videoPlayerBinding2 = this.binding;
        VideoPlayerBinding videoPlayerBinding5 = null;
        if (videoPlayerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding2 = null;
        }
        // The badge is hidden first, so it stays hidden when there are no announcements or none
        // are newer than the last visit.
        View txtAnnouncementCount = videoPlayerBinding2.primaryButton.getTxtAnnouncementCount();
        if (txtAnnouncementCount != null) {
            txtAnnouncementCount.setVisibility(View.GONE);
        }
        // With an empty announcement list the method stops here and the badge stays hidden.
        if (!announceArray.isEmpty()) {
            // Time the user last opened announcements, in epoch milliseconds. The default of 0
            // counts every announcement as unread until the primary button is clicked once.
            long j11 = PrefsStore.instance.getLong(PrefKeys.KEY_ANNOUNCEMENT_TIME, 0L);
            int count;
            if (Objects.nonNull(announceArray) && announceArray.isEmpty()) {
                count = 0;
            } else {
                Iterator<AppAnnounceModel> it = announceArray.iterator();
                count = 0;
                // createdAt is parsed as a UTC "yyyy-MM-dd HH:mm:ss" time. Example: stored time T
                // and three announcements, two created after T, give count 2.
                while (it.hasNext()) {
                    // count announcements newer than the last visit; overflow throws
                    if (StringExtKt.parseUtcMillis(it.next().getCreatedAt(), "yyyy-MM-dd HH:mm:ss") > j11 && (count = count + 1) < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
            }
            // The badge is shown and filled only for a positive count.
            if (count > 0) {
                VideoPlayerBinding videoPlayerBinding3 = this.binding;
                if (videoPlayerBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    videoPlayerBinding3 = null;
                }
                View txtAnnouncementCount2 = videoPlayerBinding3.primaryButton.getTxtAnnouncementCount();
                if (txtAnnouncementCount2 != null) {
                    txtAnnouncementCount2.setVisibility(View.VISIBLE);
                }
                VideoPlayerBinding videoPlayerBinding4 = this.binding;
                if (videoPlayerBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    videoPlayerBinding5 = videoPlayerBinding4;
                }
                // The count is written as plain text, so 2 becomes "2".
                TextView txtAnnouncementCount3 = videoPlayerBinding5.primaryButton.getTxtAnnouncementCount();
                if (txtAnnouncementCount3 != null) {
                    txtAnnouncementCount3.setText(String.valueOf(count));
                }
            }
        }
    }

    /**
     * Sends the focus and click events of the four content tiles, and the clicks of the eight
     * shortcut buttons, to this activity's onFocusChange and onClick. setupScreen calls it last.
     */
    private final void setClickListeners() {
        VideoPlayerBinding videoPlayerBinding = this.binding;
        VideoPlayerBinding videoPlayerBinding2 = null;
        if (videoPlayerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding = null;
        }
        // The four content tiles (live, movies, series, catch-up, in onClick's order) get the
        // focus listener that scales them.
        videoPlayerBinding.castContainer.setOnFocusChangeListener(this);
        VideoPlayerBinding videoPlayerBinding3 = this.binding;
        if (videoPlayerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding3 = null;
        }
        videoPlayerBinding3.overlayContainer.setOnFocusChangeListener(this);
        VideoPlayerBinding videoPlayerBinding4 = this.binding;
        if (videoPlayerBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding4 = null;
        }
        videoPlayerBinding4.surfaceContainer.setOnFocusChangeListener(this);
        VideoPlayerBinding videoPlayerBinding5 = this.binding;
        if (videoPlayerBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding5 = null;
        }
        videoPlayerBinding5.adContainer.setOnFocusChangeListener(this);
        VideoPlayerBinding videoPlayerBinding6 = this.binding;
        if (videoPlayerBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding6 = null;
        }
        // Click listeners for the same tiles. Every view below dispatches through the single
        // onClick method.
        videoPlayerBinding6.castContainer.setOnClickListener(this);
        VideoPlayerBinding videoPlayerBinding7 = this.binding;
        if (videoPlayerBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding7 = null;
        }
        videoPlayerBinding7.overlayContainer.setOnClickListener(this);
        VideoPlayerBinding videoPlayerBinding8 = this.binding;
        if (videoPlayerBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding8 = null;
        }
        videoPlayerBinding8.surfaceContainer.setOnClickListener(this);
        VideoPlayerBinding videoPlayerBinding9 = this.binding;
        if (videoPlayerBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding9 = null;
        }
        videoPlayerBinding9.adContainer.setOnClickListener(this);
        VideoPlayerBinding videoPlayerBinding10 = this.binding;
        if (videoPlayerBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding10 = null;
        }
        // The shortcut buttons get only click listeners, so focus does not scale them.
        videoPlayerBinding10.repeatButton.setOnClickListener(this);
        VideoPlayerBinding videoPlayerBinding11 = this.binding;
        if (videoPlayerBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding11 = null;
        }
        videoPlayerBinding11.previousButton.setOnClickListener(this);
        VideoPlayerBinding videoPlayerBinding12 = this.binding;
        if (videoPlayerBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding12 = null;
        }
        videoPlayerBinding12.nextButton.setOnClickListener(this);
        VideoPlayerBinding videoPlayerBinding13 = this.binding;
        if (videoPlayerBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding13 = null;
        }
        videoPlayerBinding13.primaryButton.setOnClickListener(this);
        VideoPlayerBinding videoPlayerBinding14 = this.binding;
        if (videoPlayerBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding14 = null;
        }
        videoPlayerBinding14.shuffleButton.setOnClickListener(this);
        VideoPlayerBinding videoPlayerBinding15 = this.binding;
        if (videoPlayerBinding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding15 = null;
        }
        videoPlayerBinding15.forwardButton.setOnClickListener(this);
        VideoPlayerBinding videoPlayerBinding16 = this.binding;
        if (videoPlayerBinding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            videoPlayerBinding2 = videoPlayerBinding16;
        }
        videoPlayerBinding2.rewindButton.setOnClickListener(this);
    }

    /**
     * Registers a one-shot global layout listener on the controls container. setupScreen calls it
     * only on non-TV devices.
     */
    private final void waitForLayout() {
        VideoPlayerBinding videoPlayerBinding = this.binding;
        if (videoPlayerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding = null;
        }
        // The callback is an anonymous class so it can pass itself to
        // removeOnGlobalLayoutListener.
        videoPlayerBinding.controlsContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                VideoPlayerBinding videoPlayerBinding2;
                videoPlayerBinding2 = DashboardNewSimpleActivity.this.binding;
                if (videoPlayerBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    videoPlayerBinding2 = null;
                }
                // Unregistering on the first callback keeps it from running again on every later
                // layout pass.
                videoPlayerBinding2.controlsContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Observer for the view model's chosen stream type. It records a "DASHBOARD" analytics event
     * named after the type and opens the matching browse screen. Types outside the four listed
     * cases only record the event.
     */
    public static final Unit onStreamTypeSelected(DashboardNewSimpleActivity activity, PSStreamType pSStreamType) {
        PurpleSDK.Companion.getCountly().recordEvent("DASHBOARD", pSStreamType.name());
        switch (pSStreamType) {
            case LIVE:
                ActivityExtKt.openShowChannelDetail(activity, PSStreamType.LIVE, null);
                break;
            case VOD:
                ActivityExtKt.openShowDetail(activity, PSStreamType.VOD, null);
                break;
            case SERIES:
                ActivityExtKt.openShowDetail(activity, PSStreamType.SERIES, null);
                break;
            case CATCHUP:
                // Catch-up uses its own detail opener, with an extra argument of 3 that the other
                // types do not get.
                ActivityExtKt.openCatchupDetail(activity, PSStreamType.CATCHUP, null, 3);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Observer for a stream type the view model reports as having no content. A null value does
     * nothing.
     */
    public static final Unit onEmptyStreamType(DashboardNewSimpleActivity activity, PSStreamType pSStreamType) {
        // LiveData can deliver null, and a switch on a null enum would throw NullPointerException.
        if (pSStreamType != null) {
            switch (pSStreamType) {
                case LIVE:
                    // For live, movies and series, confirming the dialog re-fetches that type
                    // through reloadLive, reloadVod or reloadSeries.
                    activity.showConfirmDialog(R2.Strings.empty_live_title, R2.Strings.empty_live_message, () -> reloadLive(activity));
                    break;
                case VOD:
                    activity.showConfirmDialog(R2.Strings.empty_movies_title, R2.Strings.empty_movies_message, () -> reloadVod(activity));
                    break;
                case SERIES:
                    activity.showConfirmDialog(R2.Strings.empty_series_title, R2.Strings.empty_series_message, () -> reloadSeries(activity));
                    break;
                case CATCHUP:
                    // Catch-up has no reload action; it only shows a short toast, 0 being
                    // Toast.LENGTH_SHORT.
                    Toast.makeText(activity, activity.getResources().getString(R2.Strings.empty_catchup), 0).show();
                    break;
                default:
                    break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Confirm action for an empty live list: it re-fetches live content as non-M3U without an EPG
     * refresh.
     */
    public static final Unit reloadLive(DashboardNewSimpleActivity activity) {
        // Mask 6 forces both booleans false, so the two false arguments here have no effect.
        fetchData$default(activity, PSStreamType.LIVE, false, false, 6, null);
        return Unit.INSTANCE;
    }

    /**
     * Same as reloadLive, for movies.
     */
    public static final Unit reloadVod(DashboardNewSimpleActivity activity) {
        fetchData$default(activity, PSStreamType.VOD, false, false, 6, null);
        return Unit.INSTANCE;
    }

    /**
     * Same as reloadLive, for series.
     */
    public static final Unit reloadSeries(DashboardNewSimpleActivity activity) {
        fetchData$default(activity, PSStreamType.SERIES, false, false, 6, null);
        return Unit.INSTANCE;
    }

    /**
     * Connects the screen to two data sources: the active user profile, for the parental PIN, and
     * the view model's refresh records, for the "last updated" labels.
     */
    private final void observeRefreshData() {
        DashboardNewSimpleActivity activity = this;
        // The profile query runs asynchronously, so parentalPin2 keeps its stored-preference value
        // until the callback arrives.
        PurpleSDK.Companion.getDb().userProfile().getActivateProfile(model -> onActiveProfile(activity, model));
        // refreshModels is observed with this activity as the lifecycle owner, so updates arrive
        // only while the activity is at least started and stop on destroy.
        LiveData refreshModels = getViewModel().getRefreshModels();
        Function1 function = (Function1<List, Unit>) list -> onRefreshData(activity, list);
        refreshModels.observe(this, new FunctionObserver(function));
    }

    /**
     * Sets parentalPin2 from the loaded profile. A profile with a null PIN gives an empty string,
     * which onClick treats as no PIN.
     */
    public static final Unit onActiveProfile(DashboardNewSimpleActivity activity, UserProfileModel userProfileModel) {
        if (userProfileModel != null) {
            String parentalPin = userProfileModel.getParentalPin();
            // The profile's PIN wins even when it is null, so a profile without a PIN clears any
            // stored PIN for this screen.
            activity.parentalPin2 = parentalPin == null ? "" : parentalPin;
        } else {
            // With no active profile, the PIN stored in preferences is used again.
            activity.parentalPin2 = PrefsStore.getString$default(PrefsStore.instance, PrefKeys.KEY_PARENTAL_CONTROL_PWD, null, 2, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Writes a formatted "last update" time into a label for each refresh record. A null list does
     * nothing, and stream types other than the three cases below are only logged.
     */
    public static final Unit onRefreshData(DashboardNewSimpleActivity activity, List list) {
        if (list != null) {
            for (RefreshDataModel refreshDataModel : (List<RefreshDataModel>) list) {
                Logger2.INSTANCE.logTagMessage("OBSERVER_TYPE", "setObserver: " + refreshDataModel.getStreamType() + " " + refreshDataModel.getUpdated_at());
                VideoPlayerBinding videoPlayerBinding8 = null;
                // A record's type decides the label. If several records share a type, the last one
                // in the list wins.
                switch (refreshDataModel.getStreamType()) {
                    case LIVE: {
                        VideoPlayerBinding videoPlayerBinding5 = activity.binding;
                        if (videoPlayerBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            videoPlayerBinding5 = null;
                        }
                        // A live record updates both liveText and timeText with the same formatted
                        // time.
                        videoPlayerBinding5.liveText.setText(TimeFormatKt.formatLastUpdate(refreshDataModel.getUpdated_at()));
                        VideoPlayerBinding videoPlayerBinding6 = activity.binding;
                        if (videoPlayerBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            videoPlayerBinding8 = videoPlayerBinding6;
                        }
                        videoPlayerBinding8.timeText.setText(TimeFormatKt.formatLastUpdate(refreshDataModel.getUpdated_at()));
                        break;
                    }
                    case VOD: {
                        VideoPlayerBinding videoPlayerBinding7 = activity.binding;
                        if (videoPlayerBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            videoPlayerBinding8 = videoPlayerBinding7;
                        }
                        // A movie record goes into qualityText.
                        videoPlayerBinding8.qualityText.setText(TimeFormatKt.formatLastUpdate(refreshDataModel.getUpdated_at()));
                        break;
                    }
                    case SERIES: {
                        VideoPlayerBinding videoPlayerBinding4 = activity.binding;
                        if (videoPlayerBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            videoPlayerBinding8 = videoPlayerBinding4;
                        }
                        // A series record goes into epgText.
                        videoPlayerBinding8.epgText.setText(TimeFormatKt.formatLastUpdate(refreshDataModel.getUpdated_at()));
                        break;
                    }
                    default:
                        break;
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Subscribes to the view model's selected-type and empty-type LiveData and to settings
     * favourite events. It must run before any tile click, because the click only asks the view
     * model and the observers here carry out the navigation.
     */
    private final void setupObservers() {
        LiveData selectedStreamType = getViewModel().getLiveStreamType();
        DashboardNewSimpleActivity activity = this;
        Function1 function = (Function1<PSStreamType, Unit>) type -> onStreamTypeSelected(activity, type);
        // Each FunctionObserver wraps a Function1 so a lambda can serve as a LiveData observer
        // tied to this activity's lifecycle.
        selectedStreamType.observe(this, new FunctionObserver(function));
        LiveData emptyStreamType = getViewModel().getEmptyStreamType();
        Function1 function1 = (Function1<PSStreamType, Unit>) type -> onEmptyStreamType(activity, type);
        emptyStreamType.observe(this, new FunctionObserver(function1));
        // mirror favourite toggles in the cached models
        this.favouritesDisposable = getSettings().favouriteEvents().subscribe(new Consumer() {
            // Runs for each favourite event. The event item is compared by equals against every
            // cached model of the same kind, and each match has its favourite flag flipped. Models
            // of other kinds are left as they are.
            @Override
            public final void accept(Object it) {
                CollectionsKt.indexOf(DashboardNewSimpleActivity.this.modelList, it);
                // The checks run in order LiveChannel, Vod, Series, and an event of any other type
                // returns without touching modelList.
                if (it instanceof LiveChannel) {
                    ArrayList<BaseModel> models = DashboardNewSimpleActivity.this.modelList;
                    Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(models, 10));
                    for (BaseModel model : models) {
                        if (model instanceof LiveChannel && Intrinsics.areEqual(model, it)) {
                            LiveChannel channel = (LiveChannel) model;
                            channel.setFavourite(!channel.getFavourite());
                        }
                        collection.add(Unit.INSTANCE);
                    }
                } else if (it instanceof Vod) {
                    ArrayList<BaseModel> models = DashboardNewSimpleActivity.this.modelList;
                    Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(models, 10));
                    for (BaseModel model : models) {
                        if (model instanceof Vod && Intrinsics.areEqual(model, it)) {
                            Vod vod = (Vod) model;
                            vod.setFavourite(!vod.getFavourite());
                        }
                        collection.add(Unit.INSTANCE);
                    }
                } else {
                    if (!(it instanceof Series)) {
                        return;
                    }
                    ArrayList<BaseModel> models = DashboardNewSimpleActivity.this.modelList;
                    Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(models, 10));
                    for (BaseModel model : models) {
                        if (model instanceof Series && Intrinsics.areEqual(model, it)) {
                            Series series = (Series) model;
                            series.setFavourite(!series.getFavourite());
                        }
                        collection.add(Unit.INSTANCE);
                    }
                }
            }
        });
    }

    /**
     * One-time screen setup called from onCreate. It resets the launch-playlist flag, shows the
     * player view, wires headers and observers, starts in live mode, focuses the live tile and
     * attaches listeners.
     */
    private final void setupScreen() {
        // Stored as false each time the dashboard is created.
        PrefsStore.instance.put(PrefKeys.KEY_IS_LAUNCH_PLAYLIST, Boolean.FALSE);
        VideoPlayerBinding videoPlayerBinding = this.binding;
        VideoPlayerBinding videoPlayerBinding2 = null;
        if (videoPlayerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding = null;
        }
        // The player view is made visible here, before the delayed initPlayer binds a player to
        // it.
        BluePlayerView bluePlayerView = videoPlayerBinding.playerView;
        Intrinsics.checkNotNullExpressionValue(bluePlayerView, "bluePlayerView");
        bluePlayerView.setVisibility(View.VISIBLE);
        // The layout listener is added only on non-TV devices.
        if (!DeviceUtils.INSTANCE.isTv(this)) {
            waitForLayout();
        }
        setupHeaderViews();
        setupObservers();
        // Starts in live mode. onActivityResultReceived later uses this global stream type to
        // choose which recently added list to load.
        AppSettings.INSTANCE.setStreamType(PSStreamType.LIVE);
        VideoPlayerBinding videoPlayerBinding3 = this.binding;
        if (videoPlayerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            videoPlayerBinding2 = videoPlayerBinding3;
        }
        // Focus goes to the live tile before setClickListeners attaches the focus listener, so
        // this request does not scale it. setupViews scales it directly on TV.
        videoPlayerBinding2.castContainer.requestFocus();
        setClickListeners();
    }

    /**
     * Sets which EPG-related shortcut is visible, loads tile posters with rounded corners, adjusts
     * margins for TV or non-TV, and focuses the live tile. onCreate calls it after setupScreen, so
     * the listeners are already attached.
     */
    private final void setupViews() {
        Float fValueOf = Float.valueOf(5.0f);
        // With EPG enabled, rewindButton, whose click opens the EPG, is shown and forwardButton is
        // hidden. With EPG disabled it is the other way round, so one of the two is always
        // visible.
        if (getSettings().isEpgEnabled()) {
            VideoPlayerBinding videoPlayerBinding = this.binding;
            if (videoPlayerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                videoPlayerBinding = null;
            }
            View btnEpg = videoPlayerBinding.rewindButton;
            Intrinsics.checkNotNullExpressionValue(btnEpg, "btnEpg");
            btnEpg.setVisibility(View.VISIBLE);
            VideoPlayerBinding videoPlayerBinding2 = this.binding;
            if (videoPlayerBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                videoPlayerBinding2 = null;
            }
            View btnLanguage = videoPlayerBinding2.forwardButton;
            Intrinsics.checkNotNullExpressionValue(btnLanguage, "btnLanguage");
            btnLanguage.setVisibility(View.GONE);
        } else {
            VideoPlayerBinding videoPlayerBinding3 = this.binding;
            if (videoPlayerBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                videoPlayerBinding3 = null;
            }
            View btnEpg2 = videoPlayerBinding3.rewindButton;
            Intrinsics.checkNotNullExpressionValue(btnEpg2, "btnEpg");
            btnEpg2.setVisibility(View.GONE);
            VideoPlayerBinding videoPlayerBinding4 = this.binding;
            if (videoPlayerBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                videoPlayerBinding4 = null;
            }
            View btnLanguage2 = videoPlayerBinding4.forwardButton;
            Intrinsics.checkNotNullExpressionValue(btnLanguage2, "btnLanguage");
            btnLanguage2.setVisibility(View.VISIBLE);
        }
        // One corner radius in pixels, read from a dimension resource, is shared by all eight
        // poster and shadow images.
        int iDimenToPx = LayoutParamsExtKt.dimenToPx(this, R2.Dimens.dashboard_poster_radius);
        VideoPlayerBinding videoPlayerBinding5 = this.binding;
        if (videoPlayerBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding5 = null;
        }
        // Each tile gets a poster, whose fallback is the same drawable, and a rounded shadow
        // overlay. The live and movie tiles use the primary shadow; series and catch-up use the
        // secondary one.
        ImageView posterLive = videoPlayerBinding5.fullscreenIcon;
        Intrinsics.checkNotNullExpressionValue(posterLive, "imgPosterLiveTv");
        ViewExtKt.loadImageWithFallback(posterLive, R2.Drawables.poster_live_tv, R2.Drawables.poster_live_tv, iDimenToPx);
        VideoPlayerBinding videoPlayerBinding6 = this.binding;
        if (videoPlayerBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding6 = null;
        }
        ImageView shadowLive = videoPlayerBinding6.zoomIcon;
        Intrinsics.checkNotNullExpressionValue(shadowLive, "imgShadowLiveTv");
        ViewExtKt.loadRoundedImage(shadowLive, R2.Drawables.poster_shadow_primary, null, iDimenToPx);
        VideoPlayerBinding videoPlayerBinding7 = this.binding;
        if (videoPlayerBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding7 = null;
        }
        ImageView posterMovie = videoPlayerBinding7.volumeIcon;
        Intrinsics.checkNotNullExpressionValue(posterMovie, "imgPosterMovie");
        ViewExtKt.loadImageWithFallback(posterMovie, R2.Drawables.poster_movie, R2.Drawables.poster_movie, iDimenToPx);
        VideoPlayerBinding videoPlayerBinding8 = this.binding;
        if (videoPlayerBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding8 = null;
        }
        ImageView shadowMovie = videoPlayerBinding8.aspectIcon;
        Intrinsics.checkNotNullExpressionValue(shadowMovie, "imgShadowMovie");
        ViewExtKt.loadRoundedImage(shadowMovie, R2.Drawables.poster_shadow_primary, null, iDimenToPx);
        VideoPlayerBinding videoPlayerBinding9 = this.binding;
        if (videoPlayerBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding9 = null;
        }
        ImageView posterSeries = videoPlayerBinding9.muteIcon;
        Intrinsics.checkNotNullExpressionValue(posterSeries, "imgPosterSeries");
        ViewExtKt.loadImageWithFallback(posterSeries, R2.Drawables.poster_series, R2.Drawables.poster_series, iDimenToPx);
        VideoPlayerBinding videoPlayerBinding10 = this.binding;
        if (videoPlayerBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding10 = null;
        }
        ImageView shadowSeries = videoPlayerBinding10.pipIcon;
        Intrinsics.checkNotNullExpressionValue(shadowSeries, "imgShadowSeries");
        ViewExtKt.loadRoundedImage(shadowSeries, R2.Drawables.poster_shadow_secondary, null, iDimenToPx);
        VideoPlayerBinding videoPlayerBinding11 = this.binding;
        if (videoPlayerBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding11 = null;
        }
        ImageView posterCatchup = videoPlayerBinding11.settingsIcon;
        Intrinsics.checkNotNullExpressionValue(posterCatchup, "imgPosterCatchup");
        ViewExtKt.loadImageWithFallback(posterCatchup, R2.Drawables.poster_catchup, R2.Drawables.poster_catchup, iDimenToPx);
        VideoPlayerBinding videoPlayerBinding12 = this.binding;
        if (videoPlayerBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding12 = null;
        }
        ImageView shadowCatchup = videoPlayerBinding12.closeIcon;
        Intrinsics.checkNotNullExpressionValue(shadowCatchup, "imgShadowCatchup");
        ViewExtKt.loadRoundedImage(shadowCatchup, R2.Drawables.poster_shadow_secondary, null, iDimenToPx);
        VideoPlayerBinding videoPlayerBinding13 = this.binding;
        if (videoPlayerBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding13 = null;
        }
        LinearLayout bottomBar = videoPlayerBinding13.timeBar;
        Intrinsics.checkNotNullExpressionValue(bottomBar, "layoutBottom");
        // Only the fourth margin of the bottom bar is set: 12 on TV, 2 elsewhere. The other sides
        // are left as null.
        ViewExtKt.setMargins(bottomBar, null, null, null, Float.valueOf(DeviceUtils.INSTANCE.isTv(this) ? 12.0f : 2.0f));
        // On non-TV devices the label of each of the seven shortcut buttons gets 5 as its second
        // margin. A button whose getTextView returns null is skipped.
        if (!DeviceUtils.INSTANCE.isTv(this)) {
            VideoPlayerBinding videoPlayerBinding14 = this.binding;
            if (videoPlayerBinding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                videoPlayerBinding14 = null;
            }
            TextView textView = videoPlayerBinding14.rewindButton.getTextView();
            if (textView != null) {
                ViewExtKt.setMargins(textView, null, fValueOf, null, null);
            }
            VideoPlayerBinding videoPlayerBinding15 = this.binding;
            if (videoPlayerBinding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                videoPlayerBinding15 = null;
            }
            TextView textView2 = videoPlayerBinding15.shuffleButton.getTextView();
            if (textView2 != null) {
                ViewExtKt.setMargins(textView2, null, fValueOf, null, null);
            }
            VideoPlayerBinding videoPlayerBinding16 = this.binding;
            if (videoPlayerBinding16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                videoPlayerBinding16 = null;
            }
            TextView textView3 = videoPlayerBinding16.previousButton.getTextView();
            if (textView3 != null) {
                ViewExtKt.setMargins(textView3, null, fValueOf, null, null);
            }
            VideoPlayerBinding videoPlayerBinding17 = this.binding;
            if (videoPlayerBinding17 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                videoPlayerBinding17 = null;
            }
            TextView textView4 = videoPlayerBinding17.primaryButton.getTextView();
            if (textView4 != null) {
                ViewExtKt.setMargins(textView4, null, fValueOf, null, null);
            }
            VideoPlayerBinding videoPlayerBinding18 = this.binding;
            if (videoPlayerBinding18 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                videoPlayerBinding18 = null;
            }
            TextView textView5 = videoPlayerBinding18.forwardButton.getTextView();
            if (textView5 != null) {
                ViewExtKt.setMargins(textView5, null, fValueOf, null, null);
            }
            VideoPlayerBinding videoPlayerBinding19 = this.binding;
            if (videoPlayerBinding19 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                videoPlayerBinding19 = null;
            }
            TextView textView6 = videoPlayerBinding19.nextButton.getTextView();
            if (textView6 != null) {
                ViewExtKt.setMargins(textView6, null, fValueOf, null, null);
            }
            VideoPlayerBinding videoPlayerBinding20 = this.binding;
            if (videoPlayerBinding20 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                videoPlayerBinding20 = null;
            }
            TextView textView7 = videoPlayerBinding20.repeatButton.getTextView();
            if (textView7 != null) {
                ViewExtKt.setMargins(textView7, null, fValueOf, null, null);
            }
        }
        VideoPlayerBinding videoPlayerBinding21 = this.binding;
        if (videoPlayerBinding21 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding21 = null;
        }
        // The live tile takes initial focus again after the visibility changes above.
        videoPlayerBinding21.castContainer.requestFocus();
        // On TV the focused scale of 1.075 is applied directly, because the earlier focus request
        // in setupScreen happened before the focus listener was attached.
        if (DeviceUtils.INSTANCE.isTv(this)) {
            VideoPlayerBinding videoPlayerBinding22 = this.binding;
            if (videoPlayerBinding22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                videoPlayerBinding22 = null;
            }
            ViewAnimUtils.animateScale(videoPlayerBinding22.castContainer, 1.075f);
        }
    }

    /**
     * Callback for the stored account info. It shows a plan dialog when the plan expires within
     * the warning window. A null model, or a blank or non-positive expiry, shows nothing.
     */
    public static final Unit onXstreamUserInfo(DashboardNewSimpleActivity activity, XstreamUserInfoModel xstreamUserInfoModel) {
        long jLongValue;
        if (xstreamUserInfoModel != null) {
            // A blank expiry gives 0, which the check below treats as no expiry.
            if (StringExtKt.isBlankOrNull(xstreamUserInfoModel.getExpiryDate())) {
                jLongValue = 0;
            } else {
                String expiryDate = xstreamUserInfoModel.getExpiryDate();
                Intrinsics.checkNotNull(expiryDate);
                // Expiry is stored in epoch seconds and converted to milliseconds, for example
                // "1700000000" becomes 1700000000000. A value that is not numeric makes
                // Long.parseLong throw NumberFormatException.
                jLongValue = Long.parseLong(expiryDate) * 1000;
            }
            // Only a positive expiry can trigger the dialog.
            if (jLongValue > 0) {
                long jLongValue2 = 0;
                // A blank creation time stays 0, so the dialog's plan length becomes the whole
                // expiry value and its start date is the epoch.
                if (!StringExtKt.isBlankOrNull(xstreamUserInfoModel.getCreatedAt())) {
                    String createdAt = xstreamUserInfoModel.getCreatedAt();
                    Intrinsics.checkNotNull(createdAt);
                    jLongValue2 = Long.parseLong(createdAt) * 1000;
                }
                // warn when the plan expires within ten days
                if (System.currentTimeMillis() + 864000000L >= jLongValue) {
                    // Already-expired plans also pass the check. Example: an expiry 5 days from
                    // now passes, since now plus 10 days is later than it; 20 days from now does
                    // not pass.
                    new MessageDialog.Builder().withPlanDetails(TimeFormatKt.formatDays(jLongValue - jLongValue2), TimeFormatKt.formatDate(jLongValue2), TimeFormatKt.formatDate(jLongValue)).create(activity);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles the return from the fetch screen opened by fetchData. It reloads recently added
     * items for the current global stream type.
     */
    public static final void onActivityResultReceived(DashboardNewSimpleActivity activity, androidx.activity.result.ActivityResult it) {
        Logger2.INSTANCE.logTagMessage(activity.getTAG(), "registerForActivityResult >> it=" + it + "    Constants.STREAM_TYPE=" + AppSettings.INSTANCE.getStreamType());
        // EPG has no recently added list of its own, so it is changed back to LIVE and the live
        // list is reloaded.
        if (AppSettings.INSTANCE.getStreamType() == PSStreamType.EPG) {
            AppSettings.INSTANCE.setStreamType(PSStreamType.LIVE);
        }
        activity.getViewModel().loadRecentlyAdded(AppSettings.INSTANCE.getStreamType());
    }

    /**
     * Creates the view model through the lazy field on first call; later calls return the same
     * instance.
     */
    private final DashboardViewModel getViewModel() {
        return (DashboardViewModel) this.viewModel.getValue();
    }

    /**
     * Runs after the unlock step that onClick starts for non-premium users. It opens settings with
     * the same arguments as the premium branch.
     */
    public static final Unit openParentalSettings(DashboardNewSimpleActivity activity) {
        ActivityExtKt.openSettings(activity, false, 3);
        return Unit.INSTANCE;
    }

    /**
     * No-op cancel action for the parental-lock confirm dialog; the lock stays on.
     */
    private static final Unit doNothing() {
        return Unit.INSTANCE;
    }

    /**
     * Called when the purchase check completes. It shows the header's remove-ads icon only while
     * premium is inactive; 0 is View.VISIBLE and 8 is View.GONE.
     */
    @Override
    public void onPurchaseCheckFinished() {
        VideoPlayerBinding videoPlayerBinding = this.binding;
        if (videoPlayerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding = null;
        }
        View removeAds = videoPlayerBinding.header.imgHeaderRemoveAds;
        Intrinsics.checkNotNullExpressionValue(removeAds, "imgHeaderRemoveAds");
        removeAds.setVisibility(getSettings().isPremiumInactive() ? 0 : 8);
    }

    /**
     * Checks account expiry only when settings.checkService returns false for the current
     * connection. Otherwise it returns without any database query.
     */
    public final void checkSubscriptionExpiry() {
        if (getSettings().checkService(getSettings().getCurrentConnection())) {
            return;
        }
        DashboardNewSimpleActivity activity = this;
        // The query is asynchronous, and any dialog comes later from onXstreamUserInfo.
        PurpleSDK.Companion.getDb().xstreamUserInfo().getXstreamUserInfo(model -> onXstreamUserInfo(activity, model));
    }

    /**
     * Dispatches clicks by comparing the clicked view with each bound view in turn; the first
     * match handles the click and returns. A view that matches nothing still updates
     * lastClickTime.
     */
    @Override
    public void onClick(@Nullable View view) {
        // Any click less than 1000 ms after the previous accepted click or back press is ignored.
        // Example: clicks at t=0 and t=600 ms run only the first; a click at t=1200 ms runs.
        if (System.currentTimeMillis() - this.lastClickTime < 1000) {
            return;
        }
        this.lastClickTime = System.currentTimeMillis();
        VideoPlayerBinding videoPlayerBinding = this.binding;
        if (videoPlayerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding = null;
        }
        // Each content tile only asks the view model to load its type and records an analytics
        // event. The screen opens when the selected-type LiveData reaches onStreamTypeSelected.
        if (Intrinsics.areEqual(view, videoPlayerBinding.castContainer)) {
            getViewModel().loadStreamType(PSStreamType.LIVE);
            PurpleSDK.Companion.getCountly().recordEvent("DASHBOARD", "LIVE");
            return;
        }
        VideoPlayerBinding videoPlayerBinding2 = this.binding;
        if (videoPlayerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding2 = null;
        }
        if (Intrinsics.areEqual(view, videoPlayerBinding2.overlayContainer)) {
            getViewModel().loadStreamType(PSStreamType.VOD);
            PurpleSDK.Companion.getCountly().recordEvent("DASHBOARD", "VOD");
            return;
        }
        VideoPlayerBinding videoPlayerBinding3 = this.binding;
        if (videoPlayerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding3 = null;
        }
        if (Intrinsics.areEqual(view, videoPlayerBinding3.surfaceContainer)) {
            getViewModel().loadStreamType(PSStreamType.SERIES);
            PurpleSDK.Companion.getCountly().recordEvent("DASHBOARD", "SERIES");
            return;
        }
        VideoPlayerBinding videoPlayerBinding4 = this.binding;
        if (videoPlayerBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding4 = null;
        }
        if (Intrinsics.areEqual(view, videoPlayerBinding4.adContainer)) {
            getViewModel().loadStreamType(PSStreamType.CATCHUP);
            PurpleSDK.Companion.getCountly().recordEvent("DASHBOARD", "CATCHUP");
            return;
        }
        VideoPlayerBinding videoPlayerBinding5 = this.binding;
        if (videoPlayerBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding5 = null;
        }
        // Opens settings with page argument -1.
        if (Intrinsics.areEqual(view, videoPlayerBinding5.repeatButton)) {
            PurpleSDK.Companion.getCountly().recordEvent("DASHBOARD", "Setting");
            ActivityExtKt.openSettings(this, true, -1);
            return;
        }
        VideoPlayerBinding videoPlayerBinding6 = this.binding;
        if (videoPlayerBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding6 = null;
        }
        // Opens the profile dialog as a fragment, using the dialog's own tag.
        if (Intrinsics.areEqual(view, videoPlayerBinding6.nextButton)) {
            ProfileDialog.Companion companion = ProfileDialog.Companion;
            companion.newInstance().show(getSupportFragmentManager(), companion.getTag());
            return;
        }
        VideoPlayerBinding videoPlayerBinding7 = this.binding;
        if (videoPlayerBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding7 = null;
        }
        // Opening announcements marks them all as read: the current time is stored before the
        // screen starts, so the count is 0 when updateAnnouncementCount runs on the next resume.
        if (Intrinsics.areEqual(view, videoPlayerBinding7.primaryButton)) {
            PrefsStore.instance.put(PrefKeys.KEY_ANNOUNCEMENT_TIME, System.currentTimeMillis());
            VideoPlayerBinding videoPlayerBinding8 = this.binding;
            if (videoPlayerBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                videoPlayerBinding8 = null;
            }
            View txtAnnouncementCount = videoPlayerBinding8.primaryButton.getTxtAnnouncementCount();
            if (txtAnnouncementCount != null) {
                txtAnnouncementCount.setVisibility(View.GONE);
            }
            // The badge was hidden just above, so it is already cleared while the announcement
            // screen opens.
            startActivity(new Intent(this, (Class<?>) AnnouncementActivity.class));
            return;
        }
        VideoPlayerBinding videoPlayerBinding9 = this.binding;
        if (videoPlayerBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding9 = null;
        }
        // The parental-lock button has three outcomes. With a PIN set it either asks to turn the
        // lock off or turns it on. Without a PIN it leads to the parental settings page, through
        // the unlock step first for non-premium users.
        if (Intrinsics.areEqual(view, videoPlayerBinding9.previousButton)) {
            // A non-empty PIN lets the lock be toggled here without opening settings.
            if (this.parentalPin2.length() != 0) {
                // Turning the lock off needs confirmation through the dialog; turning it on below
                // happens at once with a toast.
                if (getSettings().isParentalLockOn()) {
                    DashboardNewSimpleActivity activity = this;
                    new ConfirmDialog.Builder().onConfirm(() -> showMessageAndResetSession(activity)).onCancel(() -> doNothing()).show(this);
                    return;
                }
                getSettings().setParentalLockOn(true);
                ActivityExtKt.showResourceToast(this, R2.Strings.parental_lock_enabled, Toast.LENGTH_SHORT);
                return;
            }
            // With no PIN set, non-premium users go through openUnlockMethodOrSkip before
            // openParentalSettings runs.
            if (getSettings().isPremiumInactive()) {
                DashboardNewSimpleActivity activity = this;
                ActivityExtKt.openUnlockMethodOrSkip(this, () -> openParentalSettings(activity));
                return;
            } else {
                ActivityExtKt.openSettings(this, false, 3);
                return;
            }
        }
        VideoPlayerBinding videoPlayerBinding10 = this.binding;
        if (videoPlayerBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding10 = null;
        }
        // Opens settings with page argument 13.
        if (Intrinsics.areEqual(view, videoPlayerBinding10.shuffleButton)) {
            ActivityExtKt.openSettings(this, true, 13);
            return;
        }
        VideoPlayerBinding videoPlayerBinding11 = this.binding;
        if (videoPlayerBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding11 = null;
        }
        // Opens settings with page argument 8. This button is visible only when EPG is disabled.
        if (Intrinsics.areEqual(view, videoPlayerBinding11.forwardButton)) {
            ActivityExtKt.openSettings(this, true, 8);
            return;
        }
        VideoPlayerBinding videoPlayerBinding12 = this.binding;
        if (videoPlayerBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding12 = null;
        }
        // Opens the EPG screen. This button is visible only when EPG is enabled.
        if (Intrinsics.areEqual(view, videoPlayerBinding12.rewindButton)) {
            ActivityExtKt.openEpg(this, null);
        }
    }

    /**
     * The order matters: binding first, then screen and listeners, the account check, the back
     * handler, the view layout, and the data observers last.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The binding is inflated and stored before any setup method runs, since every one of them
        // reads it.
        VideoPlayerBinding videoPlayerBindingInflate = VideoPlayerBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(videoPlayerBindingInflate, "inflate(...)");
        this.binding = videoPlayerBindingInflate;
        if (videoPlayerBindingInflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBindingInflate = null;
        }
        View root = videoPlayerBindingInflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // The root view of the new binding is passed to setupLogo.
        setupLogo(root);
        // setupScreen attaches the listeners and observers that setupViews and onClick rely on.
        setupScreen();
        // Starts the asynchronous account-expiry check, which may open a dialog later.
        checkSubscriptionExpiry();
        // The back callback is tied to this activity's lifecycle and replaces the default finish
        // on back with a logout prompt.
        getOnBackPressedDispatcher().addCallback(this, new androidx.activity.OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                long currentTimeMillis = System.currentTimeMillis();
                DashboardNewSimpleActivity dashboardNewSimpleActivity = DashboardNewSimpleActivity.this;
                // Shares lastClickTime with onClick, so a back press within 1000 ms of a click or
                // of another back press is ignored.
                if (currentTimeMillis - dashboardNewSimpleActivity.lastClickTime < 1000) {
                    return;
                }
                dashboardNewSimpleActivity.lastClickTime = System.currentTimeMillis();
                // Each accepted back press shows the logout dialog.
                dashboardNewSimpleActivity.showLogoutDialog();
            }
        });
        // setupViews must run after setupScreen, because its direct TV scaling assumes the focus
        // listener is already attached.
        setupViews();
        // The data observers are registered last, after all views they update exist.
        observeRefreshData();
    }

    /**
     * Disposes both Rx subscriptions and clears the fields before the base teardown, so no
     * favourite event reaches modelList after destroy.
     */
    @Override
    public void onDestroy() {
        // The field is copied to a local so it is checked and disposed as one value.
        io.reactivex.rxjava3.disposables.Disposable favourites = this.favouritesDisposable;
        if (favourites != null) {
            if (favourites != null) {
                favourites.dispose();
            }
            this.favouritesDisposable = null;
        }
        // The second subscription gets the same treatment, and a null field is skipped.
        io.reactivex.rxjava3.disposables.Disposable secondary = this.secondaryDisposable;
        if (secondary != null) {
            if (secondary != null) {
                secondary.dispose();
            }
            this.secondaryDisposable = null;
        }
        // The base class is destroyed after the subscriptions are disposed.
        super.onDestroy();
    }

    /**
     * Focus listener for the four content tiles.
     */
    @Override
    public void onFocusChange(@Nullable View view, boolean hasFocus) {
        // Scales the tile to 1.075 on focus gain and back to 1.0 on loss, so only the focused tile
        // is enlarged.
        ViewAnimUtils.animateScale(view, hasFocus ? 1.075f : 1.0f);
    }

    /**
     * Swallows key presses while paused and passes them to the base class otherwise.
     */
    @Override
    public boolean onKeyDown(int keyCode, @Nullable KeyEvent keyEvent) {
        // keysEnabled is false between onPause and onResume; returning true here marks the key as
        // handled.
        if (!this.keysEnabled) {
            return true;
        }
        if (keyEvent != null) {
            keyEvent.getAction();
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * Blocks key input until the next resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Set after the base pause, so keys stay blocked until onResume sets the flag back.
        this.keysEnabled = false;
    }

    /**
     * Refreshes data and the clock, schedules the player, re-enables keys, updates the remove-ads
     * icon and recounts unread announcements.
     */
    @Override
    public void onResume() {
        super.onResume();
        // refreshData lets observeRefreshData's observer update the "last updated" labels on every
        // resume.
        getViewModel().refreshData();
        setupClock();
        // (re)start the player after a delay
        if (!AdsUtils.isAdsDisabled(PlayerUtils.INSTANCE.getAdsMode())) {
            // Any pending start is removed before reposting, so repeated resumes schedule at most
            // one start, 10000 ms (ten seconds) after the last resume. When ads are disabled
            // nothing is posted and no player is made.
            this.handler.removeCallbacks(this.initPlayerRunnable);
            this.handler.postDelayed(this.initPlayerRunnable, 10000L);
        }
        // Keys are accepted again from here on, matching the block set in onPause.
        this.keysEnabled = true;
        VideoPlayerBinding videoPlayerBinding = this.binding;
        if (videoPlayerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding = null;
        }
        // Same visibility rule as onPurchaseCheckFinished: shown only while premium is inactive.
        View removeAds = videoPlayerBinding.header.imgHeaderRemoveAds;
        Intrinsics.checkNotNullExpressionValue(removeAds, "imgHeaderRemoveAds");
        removeAds.setVisibility(getSettings().isPremiumInactive() ? 0 : 8);
        // Recounts announcements after the user may have opened the announcement screen.
        updateAnnouncementCount();
    }

    /**
     * Stops playback work when the activity is no longer visible.
     */
    @Override
    public void onStop() {
        // Cancels a start still pending from onResume, so no player is created after stop.
        this.handler.removeCallbacks(this.initPlayerRunnable);
        BluePlayer bluePlayer = this.bluePlayer;
        if (bluePlayer != null) {
            // Releases the player made by initPlayer; with no player yet, nothing is released.
            bluePlayer.onRelease();
        }
        super.onStop();
    }
}
