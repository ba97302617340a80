/*
 * Drives the full-screen loading step that downloads live channels, EPG, movies and series, with
 * one progress row per type. readIntentData reads the intent's FetchDataModel and picks one of
 * three paths: a playlist load, a queue of selected types run one after another, or a single-type
 * or refresh-all chain that steps through types with a two-button prompt. Results return through
 * two LiveData observers and EPG callbacks. The shared FetchState stream type tells each handler
 * which type just finished, so it must be set before each request. Every path ends in exitFetch or
 * navigateAfterFetch, which finish the activity.
 */
package com.alletec.player.activities;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;

import app.viewmodels.StreamViewModel;

import app.core.AnimationHelper;

import app.dialogs.CountdownDialog;

import app.core.Logger2;
import app.core.PrefsStore;

import app.dashboard.BaseActivity;

import app.databinding2.FetchDataBinding;

import app.navigation.ActivityExtKt;
import app.navigation.StringExtKt;

import com.example.purpleiptv.R;
import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.PSError;
import com.dorvobex.purplesdk.sdknums.PSStreamType;
import com.alletec.player.models.FetchDataModel;
import com.alletec.player.utils.FetchState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.config.AppConfig;
import app.core.PrefKeys;

import io.reactivex.rxjava3.subjects.PublishSubject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.collections.CollectionsKt;

/**
 * Keeps the user on this screen while fetching. Back and every key press are swallowed, so the
 * screen is left only through exitFetch or through navigateAfterFetch's finishWithSuccess.
 */
@StabilityInferred(parameters = 0)
@SourceDebugExtension({"SMAP\nFetchDataActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FetchDataActivity.kt\ncom/alletec/player/activities/FetchDataActivity\n+ 2 ActivityVM.kt\norg/koin/androidx/viewmodel/ext/android/ActivityVMKt\n+ 3 View.kt\nandroidx/core/view/ViewKt\n+ 4 ActivityExt.kt\ncom/alletec/player/extensions/ActivityExtKt\n*L\n1#1,634:1\n40#2,7:635\n257#3,2:642\n257#3,2:644\n257#3,2:646\n257#3,2:648\n257#3,2:650\n257#3,2:652\n257#3,2:654\n257#3,2:656\n257#3,2:658\n257#3,2:660\n257#3,2:662\n257#3,2:664\n257#3,2:666\n257#3,2:676\n257#3,2:678\n257#3,2:680\n257#3,2:682\n257#3,2:684\n257#3,2:686\n257#3,2:688\n257#3,2:690\n257#3,2:692\n257#3,2:694\n257#3,2:696\n257#3,2:698\n257#3,2:700\n257#3,2:702\n257#3,2:704\n257#3,2:706\n257#3,2:708\n257#3,2:710\n257#3,2:712\n257#3,2:714\n257#3,2:716\n257#3,2:718\n257#3,2:720\n257#3,2:722\n257#3,2:724\n257#3,2:726\n257#3,2:728\n257#3,2:730\n257#3,2:732\n257#3,2:734\n257#3,2:736\n257#3,2:738\n257#3,2:740\n257#3,2:742\n257#3,2:744\n257#3,2:746\n257#3,2:748\n257#3,2:750\n257#3,2:752\n395#4,4:668\n395#4,4:672\n*S KotlinDebug\n*F\n+ 1 FetchDataActivity.kt\ncom/alletec/player/activities/FetchDataActivity\n*L\n40#1:635,7\n63#1:642,2\n64#1:644,2\n65#1:646,2\n66#1:648,2\n67#1:650,2\n68#1:652,2\n69#1:654,2\n70#1:656,2\n71#1:658,2\n73#1:660,2\n74#1:662,2\n75#1:664,2\n76#1:666,2\n103#1:676,2\n104#1:678,2\n173#1:680,2\n174#1:682,2\n175#1:684,2\n176#1:686,2\n185#1:688,2\n227#1:690,2\n228#1:692,2\n229#1:694,2\n230#1:696,2\n264#1:698,2\n265#1:700,2\n272#1:702,2\n273#1:704,2\n280#1:706,2\n281#1:708,2\n288#1:710,2\n289#1:712,2\n301#1:714,2\n302#1:716,2\n303#1:718,2\n304#1:720,2\n319#1:722,2\n326#1:724,2\n328#1:726,2\n330#1:728,2\n332#1:730,2\n349#1:732,2\n459#1:734,2\n548#1:736,2\n562#1:738,2\n413#1:740,2\n478#1:742,2\n479#1:744,2\n480#1:746,2\n493#1:748,2\n502#1:750,2\n527#1:752,2\n81#1:668,4\n85#1:672,4\n*E\n"})
public final class FetchDataActivity extends BaseActivity {

    // Set once in onCreate before any other setup runs. Every later access goes through the
    // uninitialized check, so calling a view helper before onCreate throws.
    public FetchDataBinding binding;

    // Defaults to an all-false model with no media type. readIntentData replaces it only when the
    // intent carries a model under FETCH_DATA_MODEL, and then fills in mediaType and refreshAll
    // when the type is empty.
    @NotNull
    public FetchDataModel fetchDataModel = new FetchDataModel();

    // Holds the last prompt built by showRetryDialog. While it is non-null and showing, further
    // showRetryDialog calls do nothing, so two prompts never stack.
    @Nullable
    public CountdownDialog retryDialog;

    // Non-null only after prepareSelectedTypes, and its presence switches onStreamResult into
    // queue mode. fetchNextType takes items from the head, so an empty list means the queue is
    // finished.
    @Nullable
    public List<PSStreamType> pendingTypes;
    // Records the result of checkService for the current service at the moment startFetch runs.
    public boolean serviceChecked;

    // Built with LazyThreadSafetyMode.NONE, so the first getViewModel call creates the
    // StreamViewModel without locking. Reads must therefore stay on one thread, as the lifecycle
    // and LiveData callbacks here do.
    @NotNull
    public final Lazy viewModel$delegate;

    public static final int $stable = 8;

    public FetchDataActivity() {
        // Wraps a StreamViewModelInitializer with this activity as owner and no qualifier, extras
        // producer or parameters producer, so the activity's default creation extras are used.
        Lazy generation = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StreamViewModelInitializer(this, null, null, null));
        this.viewModel$delegate = generation;
    }

    public final StreamViewModel getViewModel() {
        // The first read runs StreamViewModelInitializer.invoke, and later reads return the same
        // instance.
        return (StreamViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FetchDataBinding fetchDataBinding = FetchDataBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(fetchDataBinding, "inflate(...)");
        // binding must be assigned before setupLogo, setupViews and the rest run, since they all
        // read the views through this field.
        this.binding = fetchDataBinding;
        if (fetchDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fetchDataBinding = null;
        }
        View root = fetchDataBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        this.setupLogo(root);
        this.keepScreenOn();
        this.setupViews();
        // Observers are attached before readIntentData, which is the step that issues the first
        // load, so every result has a handler waiting in onStreamResult or onM3uResult.
        this.observeViewModel();
        this.readIntentData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only when the activity is created.
        setupClock();
    }

    @Override
    public void onTrimMemory(int level) {
        // Only the trim level is logged; no cached data is released here or in onLowMemory.
        super.onTrimMemory(level);
        Logger2 logger = Logger2.INSTANCE;
        String tag = this.getTAG();
        Intrinsics.checkNotNullExpressionValue(tag, "<get-TAG>(...)");
        logger.logTagMessage(tag, "check memory 2 >> onTrimMemory=" + level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Logger2 logger = Logger2.INSTANCE;
        String tag = this.getTAG();
        Intrinsics.checkNotNullExpressionValue(tag, "<get-TAG>(...)");
        logger.logTagMessage(tag, "check memory 2 >> onLowMemory");
    }

    // Back is ignored, so a fetch in progress cannot be abandoned this way.
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onKeyDown(int keyCode, @Nullable KeyEvent event) {
        // Returning true consumes every key, so remote or keyboard input never reaches the default
        // handling while data loads.
        return true;
    }

    private final void observeViewModel() {
        FetchDataActivity activity = this;
        // Both observers are tied to this activity's lifecycle, so results are delivered only
        // while it is active and stop when it is destroyed.
        this.getViewModel().getStreamDataLiveData().observe(this, response -> onStreamResult(activity, response));
        this.getViewModel().getM3uDataLiveData().observe(this, response -> onM3uResult(activity, response));
    }

    // Handles each load result from the stream LiveData. The current FetchState type, not the
    // response, says which type finished. In queue mode an error is not shown and the queue simply
    // moves on. Otherwise an error goes to displayError. A success either opens the prompt for the
    // next type, when a refresh-all or EPG refresh is running, or ends the fetch.
    public static final void onStreamResult(FetchDataActivity activity, Object response) {
        boolean isError = response instanceof PSError;

        if (activity.pendingTypes != null) {
            // Queue mode: mark the finished type and continue with the next one
            if (!isError) {
                PSStreamType streamType = FetchState.INSTANCE.getStreamType();
                switch (streamType) {
                    case LIVE: {
                        FetchDataBinding binding1 = activity.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            binding1 = null;
                        }
                        View imgLiveTvDone = binding1.imgLiveTvDone;
                        Intrinsics.checkNotNullExpressionValue(imgLiveTvDone, "imgLiveTvDone");
                        imgLiveTvDone.setVisibility(View.VISIBLE);
                        break;
                    }
                    case VOD: {
                        FetchDataBinding binding1 = activity.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            binding1 = null;
                        }
                        View imgMovieDone = binding1.imgMovieDone;
                        Intrinsics.checkNotNullExpressionValue(imgMovieDone, "imgMovieDone");
                        imgMovieDone.setVisibility(View.VISIBLE);
                        break;
                    }
                    case SERIES: {
                        FetchDataBinding binding1 = activity.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            binding1 = null;
                        }
                        View imgSeriesDone = binding1.imgSeriesDone;
                        Intrinsics.checkNotNullExpressionValue(imgSeriesDone, "imgSeriesDone");
                        imgSeriesDone.setVisibility(View.VISIBLE);
                        break;
                    }
                    default:
                        break;
                }
            }
            // The queue advances whether or not this type failed, so one failed type never stops
            // the remaining ones.
            activity.markCurrentDone();
            return;
        }
        if (isError) {
            activity.displayError((PSError) response);
            return;
        }
        // Chained mode. Example with refreshAll true: LIVE finishes and the EPG prompt opens;
        // after EPG the VOD prompt opens; VOD finishes and the series prompt opens; SERIES
        // finishes and navigateAfterFetch runs.
        PSStreamType side = FetchState.INSTANCE.getStreamType();
        switch (side) {
            case LIVE: {
                FetchDataBinding binding1 = activity.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding1 = null;
                }
                View imgLiveTvDone = binding1.imgLiveTvDone;
                Intrinsics.checkNotNullExpressionValue(imgLiveTvDone, "imgLiveTvDone");
                imgLiveTvDone.setVisibility(View.VISIBLE);
                // Either flag makes live TV continue to the EPG prompt. Without them the fetch
                // ends here and goes straight to navigation.
                if (activity.fetchDataModel.isRefreshAll() || activity.fetchDataModel.isRefreshEpg()) {
                    String string = activity.getResources().getString(R.string.txt_epg);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    activity.showRetryDialog(6, string);
                } else {
                    navigateAfterFetchDefault(activity, false, 1, null);
                }
                break;
            }
            case VOD: {
                FetchDataBinding binding1 = activity.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding1 = null;
                }
                View imgMovieDone = binding1.imgMovieDone;
                Intrinsics.checkNotNullExpressionValue(imgMovieDone, "imgMovieDone");
                imgMovieDone.setVisibility(View.VISIBLE);
                // Only a full refresh continues from movies to series; a movies-only fetch ends
                // here.
                if (activity.fetchDataModel.isRefreshAll()) {
                    String string = activity.getResources().getString(R.string.txt_series);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    activity.showRetryDialog(7, string);
                } else {
                    navigateAfterFetchDefault(activity, false, 1, null);
                }
                break;
            }
            // Series is always the last type in the chain, so a series result ends the fetch.
            case SERIES:
                navigateAfterFetchDefault(activity, false, 1, null);
                break;
            default:
                break;
        }
    }

    // Handles the playlist load. Any error ends the fetch with exitFetch(false); only error codes
    // 1 and 6 show a toast first, each with its own message. On success, a refresh-all with a
    // non-empty EPG URL for the current service continues to the guide, and ends with
    // exitFetch(true) once the EPG callback fires. Otherwise the fetch ends at once.
    public static final void onM3uResult(FetchDataActivity activity, Object response) {
        Logger2 logger = Logger2.INSTANCE;
        String tag = activity.getTAG();
        Intrinsics.checkNotNullExpressionValue(tag, "<get-TAG>(...)");
        logger.logTagMessage(tag, "res form m3u fetch=" + response);
        if (response instanceof PSError) {
            int errCode = ((PSError) response).getErrorCode();
            switch (errCode) {
                case 1:
                    ActivityExtKt.showResourceToast(activity, R.string.error_fetch, 0);
                    break;
                case 6:
                    ActivityExtKt.showResourceToast(activity, R.string.error_m3u, 0);
                    break;
                default:
                    break;
            }
            activity.exitFetch(false);
            return;
        }
        String tag2 = activity.getTAG();
        Intrinsics.checkNotNullExpressionValue(tag2, "<get-TAG>(...)");
        logger.logTagMessage(tag2, "res form m3u fetchDataModel=" + activity.fetchDataModel);
        if (activity.fetchDataModel.isRefreshAll() && !StringExtKt.isNullOrEmptyText(activity.getSettings().getService().getEpgUrl())) {
            FetchDataBinding binding1 = activity.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding1 = null;
            }
            View imgLiveTvDone = binding1.imgLiveTvDone;
            Intrinsics.checkNotNullExpressionValue(imgLiveTvDone, "imgLiveTvDone");
            imgLiveTvDone.setVisibility(View.VISIBLE);
            // The live spinner is cleared before EPG becomes the current type, so only the guide
            // row animates from here on.
            activity.resetProgressViews();
            FetchState.INSTANCE.setStreamType(PSStreamType.EPG);
            FetchDataBinding binding2 = activity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding2 = null;
            }
            FrameLayout layoutProgressEpg = binding2.layoutProgressEpg;
            Intrinsics.checkNotNullExpressionValue(layoutProgressEpg, "layoutProgressEpg");
            activity.highlightLayout(layoutProgressEpg, 11);
            String string = activity.getResources().getString(R.string.txt_epg);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            FetchDataBinding binding3 = activity.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding3 = null;
            }
            View progressEpg = binding3.progressEpg;
            Intrinsics.checkNotNullExpressionValue(progressEpg, "progressEpg");
            activity.startProgress(string, progressEpg, 8);
            // fetchEpg runs its action on both response and error, so exitFetch(true) runs even
            // when the guide download fails.
            activity.fetchEpg(() -> onEpgFetchedAfterM3u(activity));
            return;
        }
        activity.exitFetch(true);
    }

    public static final Unit onEpgFetchedAfterM3u(FetchDataActivity activity) {
        // Passes true, so a fetch opened from the main screen finishes with a result instead of
        // reopening home.
        activity.exitFetch(true);
        return Unit.INSTANCE;
    }

    // Strips the shared header down to a title: every action icon and the announcement badge are
    // hidden and the title reads as preparing data. All four progress rows start hidden, so each
    // path in readIntentData shows only the rows it will use.
    private final void setupViews() {
        this.setupHeaderViews();
        FetchDataBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding1 = null;
        }
        View imgHeaderParentalLock = binding1.header.imgHeaderParentalLock;
        Intrinsics.checkNotNullExpressionValue(imgHeaderParentalLock, "imgHeaderParentalLock");
        imgHeaderParentalLock.setVisibility(View.GONE);
        FetchDataBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        View imgWifi = binding2.header.imgWifi;
        Intrinsics.checkNotNullExpressionValue(imgWifi, "imgWifi");
        imgWifi.setVisibility(View.GONE);
        FetchDataBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        View imgHeaderScanner = binding3.header.imgHeaderScanner;
        Intrinsics.checkNotNullExpressionValue(imgHeaderScanner, "imgHeaderScanner");
        imgHeaderScanner.setVisibility(View.GONE);
        FetchDataBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding4 = null;
        }
        View imgCloudRec = binding4.header.imgCloudRec;
        Intrinsics.checkNotNullExpressionValue(imgCloudRec, "imgCloudRec");
        imgCloudRec.setVisibility(View.GONE);
        FetchDataBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding5 = null;
        }
        View imgHeaderRemoveAds = binding5.header.imgHeaderRemoveAds;
        Intrinsics.checkNotNullExpressionValue(imgHeaderRemoveAds, "imgHeaderRemoveAds");
        imgHeaderRemoveAds.setVisibility(View.GONE);
        FetchDataBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding6 = null;
        }
        View imgSetting = binding6.header.imgSetting;
        Intrinsics.checkNotNullExpressionValue(imgSetting, "imgSetting");
        imgSetting.setVisibility(View.GONE);
        FetchDataBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding7 = null;
        }
        View imgHeaderSwitchProfile = binding7.header.imgHeaderSwitchProfile;
        Intrinsics.checkNotNullExpressionValue(imgHeaderSwitchProfile, "imgHeaderSwitchProfile");
        imgHeaderSwitchProfile.setVisibility(View.GONE);
        FetchDataBinding binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding8 = null;
        }
        View imgAnnouncement = binding8.header.imgAnnouncement;
        Intrinsics.checkNotNullExpressionValue(imgAnnouncement, "imgAnnouncement");
        imgAnnouncement.setVisibility(View.GONE);
        FetchDataBinding binding9 = this.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding9 = null;
        }
        View txtAnnouncementCount = binding9.header.txtAnnouncementCount;
        Intrinsics.checkNotNullExpressionValue(txtAnnouncementCount, "txtAnnouncementCount");
        txtAnnouncementCount.setVisibility(View.GONE);
        String string = getResources().getString(R.string.txt_preparing_data);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        setTitleText(string);
        FetchDataBinding binding11 = this.binding;
        if (binding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding11 = null;
        }
        View layoutProgressLiveTv = binding11.layoutProgressLiveTv;
        Intrinsics.checkNotNullExpressionValue(layoutProgressLiveTv, "layoutProgressLiveTv");
        layoutProgressLiveTv.setVisibility(View.GONE);
        FetchDataBinding binding12 = this.binding;
        if (binding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding12 = null;
        }
        View layoutProgressEpg = binding12.layoutProgressEpg;
        Intrinsics.checkNotNullExpressionValue(layoutProgressEpg, "layoutProgressEpg");
        layoutProgressEpg.setVisibility(View.GONE);
        FetchDataBinding binding13 = this.binding;
        if (binding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding13 = null;
        }
        View layoutProgressMovie = binding13.layoutProgressMovie;
        Intrinsics.checkNotNullExpressionValue(layoutProgressMovie, "layoutProgressMovie");
        layoutProgressMovie.setVisibility(View.GONE);
        FetchDataBinding binding14 = this.binding;
        if (binding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding14 = null;
        }
        View layoutProgressSeries = binding14.layoutProgressSeries;
        Intrinsics.checkNotNullExpressionValue(layoutProgressSeries, "layoutProgressSeries");
        layoutProgressSeries.setVisibility(View.GONE);
    }

    // Picks the fetch path. With no extras, nothing is requested and the screen stays in its
    // initial state. The model is read with the typed getParcelable on API 33 and later, and with
    // the untyped call plus an instanceof check before that. A missing or wrongly typed value
    // keeps the default model.
    private final void readIntentData() {
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {

            FetchDataModel fetchDataModel;

            boolean hasArg = extras.containsKey("FETCH_DATA_MODEL");
            if (hasArg) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    fetchDataModel = extras.getParcelable("FETCH_DATA_MODEL", FetchDataModel.class);
                } else {
                    Parcelable parcelable = extras.getParcelable("FETCH_DATA_MODEL");
                    fetchDataModel = parcelable instanceof FetchDataModel ? (FetchDataModel) parcelable : null;
                }
                if (fetchDataModel != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        fetchDataModel = extras.getParcelable("FETCH_DATA_MODEL", FetchDataModel.class);
                    } else {
                        Parcelable parcelable = extras.getParcelable("FETCH_DATA_MODEL");
                        fetchDataModel = parcelable instanceof FetchDataModel ? (FetchDataModel) parcelable : null;
                    }
                    if (fetchDataModel != null) {
                        this.fetchDataModel = fetchDataModel;
                    } else {
                        this.fetchDataModel = new FetchDataModel();
                    }
                }
            }

            Logger2 logger = Logger2.INSTANCE;
            String tag = this.getTAG();
            Intrinsics.checkNotNullExpressionValue(tag, "<get-TAG>(...)");
            logger.logTagMessage(tag, "fetch data start from intent data fetchData=" + this.fetchDataModel);
            // Playlist path, where an empty media type becomes a full playlist refresh. Example:
            // isM3u with mediaType null sets refreshAll and mediaType M3U, shows the live and EPG
            // rows, starts the playlist load and records LIVE as the current type.
            if (this.fetchDataModel.isM3u()) {
                logger.logTagMessage("TYPPE", "Media Type " + this.fetchDataModel.getMediaType());
                if (this.fetchDataModel.getMediaType() == null || StringExtKt.isNullOrEmptyText(this.fetchDataModel.getMediaType())) {
                    this.fetchDataModel.setRefreshAll(true);
                    this.fetchDataModel.setMediaType(PSStreamType.M3U.toString());
                }
                if (this.fetchDataModel.isRefreshAll()) {
                    FetchDataBinding binding1 = this.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding1 = null;
                    }
                    View layoutProgressLiveTv = binding1.layoutProgressLiveTv;
                    Intrinsics.checkNotNullExpressionValue(layoutProgressLiveTv, "layoutProgressLiveTv");
                    layoutProgressLiveTv.setVisibility(View.VISIBLE);
                    FetchDataBinding binding2 = this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding2 = null;
                    }
                    View layoutProgressEpg = binding2.layoutProgressEpg;
                    Intrinsics.checkNotNullExpressionValue(layoutProgressEpg, "layoutProgressEpg");
                    layoutProgressEpg.setVisibility(View.VISIBLE);
                }
                FetchState fetchState = FetchState.INSTANCE;
                String mediaType = this.fetchDataModel.getMediaType();
                PSStreamType streamType;
                if (Intrinsics.areEqual(mediaType, PSStreamType.M3U.toString())) {
                    FetchDataBinding binding1 = this.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding1 = null;
                    }
                    // For a playlist, the live row is relabelled: its background is removed and
                    // its icon and text are swapped for the playlist ones.
                    binding1.imgLiveTv.setBackgroundResource(0);
                    FetchDataBinding binding2 = this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding2 = null;
                    }
                    binding2.imgLiveTv.setImageResource(R.drawable.ic_four);
                    FetchDataBinding binding3 = this.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding3 = null;
                    }
                    binding3.txtLiveTv.setText(getResources().getString(R.string.txt_m3u_playlist));
                    String string = getResources().getString(R.string.txt_m3u_playlist);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    FetchDataBinding binding4 = this.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding4 = null;
                    }
                    View progressLiveTv = binding4.progressLiveTv;
                    Intrinsics.checkNotNullExpressionValue(progressLiveTv, "progressLiveTv");
                    this.startProgress(string, progressLiveTv, 8);
                    FetchDataBinding binding5 = this.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding5 = null;
                    }
                    FrameLayout layoutProgressLiveTv = binding5.layoutProgressLiveTv;
                    Intrinsics.checkNotNullExpressionValue(layoutProgressLiveTv, "layoutProgressLiveTv");
                    this.highlightLayout(layoutProgressLiveTv, 8);
                    // This result arrives in onM3uResult, not in onStreamResult.
                    this.getViewModel().fetchM3uData();
                    streamType = PSStreamType.LIVE;
                } else {
                    // An EPG-only playlist request skips the playlist load and goes straight to
                    // the guide, ending with exitFetch(true) when the EPG callback fires.
                    streamType = PSStreamType.EPG;
                    if (Intrinsics.areEqual(mediaType, streamType.toString())) {
                        String string = getResources().getString(R.string.txt_epg);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        FetchDataBinding binding1 = this.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            binding1 = null;
                        }
                        View progressEpg = binding1.progressEpg;
                        Intrinsics.checkNotNullExpressionValue(progressEpg, "progressEpg");
                        this.startProgress(string, progressEpg, 8);
                        FetchDataBinding binding2 = this.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            binding2 = null;
                        }
                        FrameLayout layoutProgressEpg = binding2.layoutProgressEpg;
                        Intrinsics.checkNotNullExpressionValue(layoutProgressEpg, "layoutProgressEpg");
                        this.highlightLayout(layoutProgressEpg, 8);
                        FetchDataActivity activity = this;
                        this.fetchEpg(() -> onEpgFetchedFromIntent(activity));
                    } else {
                        streamType = PSStreamType.LIVE;
                    }
                }
                fetchState.setStreamType(streamType);
                // The playlist path returns here and never reaches the queue or startFetch below.
                return;
            }

            // Non-playlist path, where an empty media type means a full refresh that starts with
            // live TV.
            if (this.fetchDataModel.getMediaType() == null || StringExtKt.isNullOrEmptyText(this.fetchDataModel.getMediaType())) {
                this.fetchDataModel.setRefreshAll(true);
                this.fetchDataModel.setMediaType(PSStreamType.LIVE.toString());
            }
            FetchState fetchState = FetchState.INSTANCE;
            String mediaType = this.fetchDataModel.getMediaType();
            // Unknown media types fall back to VOD
            PSStreamType streamType = PSStreamType.LIVE;
            if (!Intrinsics.areEqual(mediaType, streamType.toString())) {
                streamType = PSStreamType.EPG;
                if (!Intrinsics.areEqual(mediaType, streamType.toString())) {
                    streamType = PSStreamType.VOD;
                    if (!Intrinsics.areEqual(mediaType, streamType.toString())) {
                        PSStreamType series = PSStreamType.SERIES;
                        if (Intrinsics.areEqual(mediaType, series.toString())) {
                            streamType = series;
                        }
                    }
                }
            }
            // The type is stored before any request starts, so onStreamResult and displayError can
            // tell which type a result belongs to.
            fetchState.setStreamType(streamType);

            Set<PSStreamType> mediaTypes = this.fetchDataModel.getMediaTypes();
            // A non-empty set of media types runs the queue; otherwise startFetch begins the
            // single-type or refresh-all chain. Example: the set {VOD, LIVE} becomes the queue
            // [LIVE, VOD].
            if (mediaTypes != null && !mediaTypes.isEmpty()) {
                prepareSelectedTypes();
            } else {
                showInitialProgress();
                startFetch();
            }
        }
    }

    public static final Unit onEpgFetchedFromIntent(FetchDataActivity activity) {
        // Ends a playlist EPG-only fetch as a success, whatever the EPG outcome.
        activity.exitFetch(true);
        return Unit.INSTANCE;
    }

    // Issues the first request for the model's media type. LIVE, VOD and SERIES go to the view
    // model and come back in onStreamResult. EPG goes through fetchEpg and ends with
    // exitFetch(true). A media type that matches none of the four issues no request.
    public final void startFetch() {
        this.serviceChecked = getSettings().checkService(getSettings().getService());
        String mediaType = this.fetchDataModel.getMediaType();
        PSStreamType live = PSStreamType.LIVE;
        if (Intrinsics.areEqual(mediaType, live.toString())) {
            this.getViewModel().loadStreamsByType(live);
            return;
        }
        if (Intrinsics.areEqual(mediaType, PSStreamType.EPG.toString())) {
            FetchDataActivity activity = this;
            this.fetchEpg(() -> onEpgFetchedFromStart(activity));
            return;
        }
        PSStreamType vod = PSStreamType.VOD;
        if (Intrinsics.areEqual(mediaType, vod.toString())) {
            this.getViewModel().loadStreamsByType(vod);
            return;
        }
        PSStreamType series = PSStreamType.SERIES;
        if (Intrinsics.areEqual(mediaType, series.toString())) {
            this.getViewModel().loadStreamsByType(series);
        }
    }

    public static final Unit onEpgFetchedFromStart(FetchDataActivity activity) {
        // The guide-only fetch counts as retrieved even if the EPG call reported an error.
        activity.exitFetch(true);
        return Unit.INSTANCE;
    }

    // Ends the playlist and EPG-only paths. When the fetch was opened from the main screen and
    // data was retrieved, the activity finishes with a result; a fetch from settings always
    // finishes, and a full refresh adds a success toast. In every other case, including any
    // failure, home opens on live TV and finishAffinity closes this activity along with those
    // below it that share its affinity.
    public final void exitFetch(boolean hasRetrieved) {
        if (this.fetchDataModel.getFromMain() && hasRetrieved) {
            if (this.fetchDataModel.isFromSetting()) {
                if (this.fetchDataModel.isRefreshAll()) {
                    ActivityExtKt.showResourceToast(this, R.string.fetch_all_success_message, 0);
                }
                this.finishWithSuccess();
                return;
            }
            if (this.fetchDataModel.isJumpToDashboard()) {
                this.navigateAfterFetch(true);
                return;
            }
            if (this.fetchDataModel.isRefreshAll()) {
                ActivityExtKt.showResourceToast(this, R.string.fetch_all_success_message, 0);
            }
            this.finishWithSuccess();
            return;
        }
        ActivityExtKt.openShowChannelDetail(this, PSStreamType.LIVE);
        this.finishAffinity();
    }

    public final void finishWithSuccess() {
        // -1 is Activity.RESULT_OK, which tells the caller the fetch completed.
        this.setResult(-1);
        this.finish();
    }

    // Runs when the queue empties. A fetch started from settings gets the success toast, then
    // navigation runs with navigateToStream false.
    public final void finishSelectedFetch() {
        if (this.fetchDataModel.isFromSetting()) {
            ActivityExtKt.showResourceToast(this, R.string.fetch_all_success_message, 0);
        }
        navigateAfterFetchDefault(this, false, 1, null);
    }

    // Bit 0 of the mask selects the default value (false) for isManual
    public static void navigateAfterFetchDefault(FetchDataActivity activity, boolean isManual, int i, Object obj) {
        // Every call in this class passes mask 1, so navigateAfterFetch always receives false from
        // this helper.
        if ((i & 1) != 0) {
            isManual = false;
        }
        activity.navigateAfterFetch(isManual);
    }

    // Final navigation for the stream paths. With jumpToDashboard set, the user goes to layout
    // selection when the dashboard config allows choosing a layout and none has been stored yet,
    // otherwise to the dashboard, and the activity then finishes. Without jumpToDashboard, a fetch
    // opened from the dashboard first passes its media type (empty when null) to onNext on the
    // settings' media refresh subject, then finishes with RESULT_OK.
    public final void navigateAfterFetch(boolean navigateToStream) {

        String string2 = "";

        if (this.fetchDataModel.isJumpToDashboard()) {
            // navigateToStream false shows the series done marker; true leaves the rows as they
            // are.
            if (!navigateToStream) {
                FetchDataBinding binding1 = this.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding1 = null;
                }
                View imgSeriesDone = binding1.imgSeriesDone;
                Intrinsics.checkNotNullExpressionValue(imgSeriesDone, "imgSeriesDone");
                imgSeriesDone.setVisibility(View.VISIBLE);
            }

            boolean hasDashboardAccess = AppConfig.isLayoutSelectionEnabled(getSettings().getDashboardConfig());
            // Layout selection is chosen only when the config enables it and the stored layout key
            // still reads as the default given to getString.
            if (hasDashboardAccess && Intrinsics.areEqual(PrefsStore.instance.getString(PrefKeys.KEY_USER_SELECTED_LAYOUT, ""), "")) {
                ActivityExtKt.openThemeSelection(this);
            } else {
                ActivityExtKt.openDashboard(this, true);
            }
            finishWithSuccess();
            return;
        }
        if (this.fetchDataModel.isFromDashboard()) {
            PublishSubject<String> mediaRefreshSubject = this.getSettings().getMediaRefreshSubject();
            String mediaType = this.fetchDataModel.getMediaType();
            mediaRefreshSubject.onNext(mediaType != null ? mediaType : string2);
        }
        if (!navigateToStream) {
            FetchDataBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding2 = null;
            }
            View imgSeriesDone = binding2.imgSeriesDone;
            Intrinsics.checkNotNullExpressionValue(imgSeriesDone, "imgSeriesDone");
            imgSeriesDone.setVisibility(View.VISIBLE);
        }
        finishWithSuccess();
    }

    // Handles button 2 of the prompt, where the dialog title names the type to fetch next. An EPG
    // title starts the guide and continues in onEpgRetryFetched, a VOD title loads movies, and any
    // other title loads series. Types are matched by their localized labels, so showRetryDialog's
    // title must be one of these strings. FetchState is set before each load so that the result is
    // routed to the right type.
    public static final Unit onRetryDialogRetry(String title, FetchDataActivity activity) {
        boolean epg = Intrinsics.areEqual(title, activity.getResources().getString(R.string.txt_epg));
        if (epg) {
            String string = activity.getResources().getString(R.string.txt_epg);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            FetchDataBinding binding1 = activity.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding1 = null;
            }
            View progressEpg = binding1.progressEpg;
            Intrinsics.checkNotNullExpressionValue(progressEpg, "progressEpg");
            activity.startProgress(string, progressEpg, 7);
            FetchDataBinding binding2 = activity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding2 = null;
            }
            FrameLayout layoutProgressEpg = binding2.layoutProgressEpg;
            Intrinsics.checkNotNullExpressionValue(layoutProgressEpg, "layoutProgressEpg");
            activity.highlightLayout(layoutProgressEpg, 7);
            FetchState.INSTANCE.setStreamType(PSStreamType.EPG);
            activity.fetchEpg(() -> onEpgRetryFetched(activity));
        } else if (Intrinsics.areEqual(title, activity.getResources().getString(R.string.txt_vod))) {
            String string = activity.getResources().getString(R.string.txt_vod);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            FetchDataBinding binding1 = activity.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding1 = null;
            }
            View progressMovie = binding1.progressMovie;
            Intrinsics.checkNotNullExpressionValue(progressMovie, "progressMovie");
            activity.startProgress(string, progressMovie, 5);
            FetchDataBinding binding2 = activity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding2 = null;
            }
            FrameLayout layoutProgressMovie = binding2.layoutProgressMovie;
            Intrinsics.checkNotNullExpressionValue(layoutProgressMovie, "layoutProgressMovie");
            activity.highlightLayout(layoutProgressMovie, 5);
            FetchState fetchState = FetchState.INSTANCE;
            PSStreamType vod = PSStreamType.VOD;
            fetchState.setStreamType(vod);
            activity.getViewModel().loadStreamsByType(vod);
        } else {
            String string = activity.getResources().getString(R.string.txt_series);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            FetchDataBinding binding1 = activity.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding1 = null;
            }
            View progressSeries = binding1.progressSeries;
            Intrinsics.checkNotNullExpressionValue(progressSeries, "progressSeries");
            activity.startProgress(string, progressSeries, 6);
            FetchDataBinding binding2 = activity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding2 = null;
            }
            FrameLayout layoutProgressSeries = binding2.layoutProgressSeries;
            Intrinsics.checkNotNullExpressionValue(layoutProgressSeries, "layoutProgressSeries");
            activity.highlightLayout(layoutProgressSeries, 6);
            FetchState fetchState = FetchState.INSTANCE;
            PSStreamType series = PSStreamType.SERIES;
            fetchState.setStreamType(series);
            activity.getViewModel().loadStreamsByType(series);
        }
        return Unit.INSTANCE;
    }

    // Runs after the guide finishes or fails. In a full refresh the chain continues with a movies
    // prompt; with only an EPG refresh the fetch ends.
    public static final Unit onEpgRetryFetched(FetchDataActivity activity) {
        FetchDataBinding binding1 = activity.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding1 = null;
        }
        View imgEpgDone = binding1.imgEpgDone;
        Intrinsics.checkNotNullExpressionValue(imgEpgDone, "imgEpgDone");
        imgEpgDone.setVisibility(View.VISIBLE);
        if (activity.fetchDataModel.isRefreshAll()) {
            String string = activity.getResources().getString(R.string.txt_vod);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            activity.showRetryDialog(3, string);
        } else {
            navigateAfterFetchDefault(activity, false, 1, null);
        }
        return Unit.INSTANCE;
    }

    // Handles button 1 of the prompt, which skips the named type. During an EPG refresh any skip
    // ends the fetch at once. Otherwise skipping EPG offers movies, skipping movies offers series,
    // and skipping series or any other title ends the fetch. Example: in a refresh-all, skipping
    // at the EPG prompt opens the VOD prompt, and skipping again opens the series prompt.
    public static final Unit onRetryDialogSkip(FetchDataActivity activity, String title) {
        boolean refreshEpg = activity.fetchDataModel.isRefreshEpg();
        if (refreshEpg) {
            activity.navigateAfterFetch(true);
            return Unit.INSTANCE;
        }

        boolean epg = Intrinsics.areEqual(title, activity.getResources().getString(R.string.txt_epg));
        if (epg) {
            String string = activity.getResources().getString(R.string.txt_vod);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            activity.showRetryDialog(1, string);
            return Unit.INSTANCE;
        }

        boolean vod = Intrinsics.areEqual(title, activity.getResources().getString(R.string.txt_vod));
        if (vod) {
            String string = activity.getResources().getString(R.string.txt_series);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            activity.showRetryDialog(2, string);
        } else {
            activity.navigateAfterFetch(true);
        }
        return Unit.INSTANCE;
    }

    // Runs the SDK guide download and calls action once it ends. onEpgResponse and onEpgError both
    // invoke it, so callers continue the same way after success or failure.
    public final void fetchEpg(Function0<Unit> action) {
        FetchDataActivity activity = this;
        PurpleSDK.Companion.fetchEpg().onResponse(statusCode -> onEpgResponse(activity, action, (int) statusCode))
                .onError(error -> onEpgError(activity, action, error)).execute();
    }

    public static final Unit onEpgResponse(FetchDataActivity activity, Function0 action, int statusCode) {
        Logger2 logger = Logger2.INSTANCE;
        String tag = activity.getTAG();
        Intrinsics.checkNotNullExpressionValue(tag, "<get-TAG>(...)");
        // The status code is only logged and does not change what happens next.
        logger.logTagMessage(tag, "res form m3u sdk res=" + statusCode);
        action.invoke();
        return Unit.INSTANCE;
    }

    public static final Unit onEpgError(FetchDataActivity activity, Function0 action, PSError error) {
        Intrinsics.checkNotNullParameter(error, "it");
        Logger2 logger = Logger2.INSTANCE;
        String tag = activity.getTAG();
        Intrinsics.checkNotNullExpressionValue(tag, "<get-TAG>(...)");
        // The error is only logged; calling action anyway keeps a failed guide from blocking the
        // rest of the fetch.
        logger.logTagMessage(tag, "res form m3u sdk error=" + error);
        action.invoke();
        return Unit.INSTANCE;
    }

    // Reports a failed load and continues. Error code 2 shows the no-data toast, and every other
    // code shows the generic fetch error. The type in FetchState then picks the next step: a
    // failed live load offers movies, and a failed movie load offers series. A failed series load
    // stops its spinner, marks its row selected and ends the fetch. Any other type does nothing
    // more.
    public final void displayError(PSError error) {

        int errorCode = error.getErrorCode();
        switch (errorCode) {
            case 1:
                ActivityExtKt.showResourceToast(this, R.string.error_fetch, 0);
                break;
            case 2:
                ActivityExtKt.showResourceToast(this, R.string.no_data_found, 0);
                break;
            case 9:
                ActivityExtKt.showResourceToast(this, R.string.error_fetch, 0);
                break;
            default:
                ActivityExtKt.showResourceToast(this, R.string.error_fetch, 0);
                break;
        }

        PSStreamType side = FetchState.INSTANCE.getStreamType();
        switch (side) {
            case LIVE: {
                String string = this.getResources().getString(R.string.txt_vod);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                this.showRetryDialog(4, string);
                break;
            }
            case VOD: {
                String string2 = this.getResources().getString(R.string.txt_series);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                this.showRetryDialog(5, string2);
                break;
            }
            case SERIES: {
                FetchDataBinding binding1 = this.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding1 = null;
                }
                View progressSeries = binding1.progressSeries;
                Intrinsics.checkNotNullExpressionValue(progressSeries, "progressSeries");
                progressSeries.setVisibility(View.GONE);
                FetchDataBinding binding2 = this.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding2 = null;
                }
                binding2.progressSeries.clearAnimation();
                FetchDataBinding binding3 = this.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding3 = null;
                }
                binding3.layoutProgressSeries.setSelected(true);
                navigateAfterFetchDefault(this, false, 1, null);
                break;
            }
            default:
                break;
        }
    }

    // Builds the queue for a multi-select fetch. It keeps the selected types in the fixed order,
    // shows only their rows, sets the status text for the first one and starts it. Example: the
    // set {SERIES, EPG} gives the queue [EPG, SERIES], and SERIES starts after EPG's callback.
    // When the model has no set, it returns early and pendingTypes stays null.
    public final void prepareSelectedTypes() {
        Set<PSStreamType> mediaTypes = this.fetchDataModel.getMediaTypes();
        if (mediaTypes == null) {
            return;
        }

        // Keep the fixed order live, EPG, movies, series for the selected types
        this.pendingTypes = new ArrayList<>();
        Iterator<PSStreamType> iterator = CollectionsKt.listOf(new PSStreamType[]{PSStreamType.LIVE, PSStreamType.EPG, PSStreamType.VOD, PSStreamType.SERIES}).iterator();
        while (iterator.hasNext()) {
            PSStreamType type = iterator.next();
            if (mediaTypes.contains(type)) {
                List<PSStreamType> list = this.pendingTypes;
                Intrinsics.checkNotNull(list);
                list.add(type);
            }
        }

        List<PSStreamType> selected = this.pendingTypes;
        Intrinsics.checkNotNull(selected);
        Iterator<PSStreamType> iterator2 = selected.iterator();
        while (iterator2.hasNext()) {
            PSStreamType type = iterator2.next();
            switch (type) {
                case LIVE: {
                    FetchDataBinding binding1 = this.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding1 = null;
                    }
                    View layoutProgressLiveTv = binding1.layoutProgressLiveTv;
                    Intrinsics.checkNotNullExpressionValue(layoutProgressLiveTv, "layoutProgressLiveTv");
                    layoutProgressLiveTv.setVisibility(View.VISIBLE);
                    break;
                }
                case EPG: {
                    FetchDataBinding binding2 = this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding2 = null;
                    }
                    View layoutProgressEpg = binding2.layoutProgressEpg;
                    Intrinsics.checkNotNullExpressionValue(layoutProgressEpg, "layoutProgressEpg");
                    layoutProgressEpg.setVisibility(View.VISIBLE);
                    break;
                }
                case VOD: {
                    FetchDataBinding binding3 = this.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding3 = null;
                    }
                    View layoutProgressMovie = binding3.layoutProgressMovie;
                    Intrinsics.checkNotNullExpressionValue(layoutProgressMovie, "layoutProgressMovie");
                    layoutProgressMovie.setVisibility(View.VISIBLE);
                    break;
                }
                case SERIES: {
                    FetchDataBinding binding4 = this.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding4 = null;
                    }
                    View layoutProgressSeries = binding4.layoutProgressSeries;
                    Intrinsics.checkNotNullExpressionValue(layoutProgressSeries, "layoutProgressSeries");
                    layoutProgressSeries.setVisibility(View.VISIBLE);
                    break;
                }
                default:
                    break;
            }
        }

        // While apps are being prepared, that message replaces the per-type text.
        if (this.getSettings().isPreparingApps()) {
            FetchDataBinding binding5 = this.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding5 = null;
            }
            binding5.txtFetchProgress.setText(getResources().getString(R.string.preparing_apps));
        } else {
            String title;
            List<PSStreamType> list2 = this.pendingTypes;
            Intrinsics.checkNotNull(list2);
            PSStreamType firstType = CollectionsKt.firstOrNull(list2);
            switch (firstType) {
                case LIVE:
                    title = this.getResources().getString(R.string.txt_live_tv);
                    break;
                case EPG:
                    title = this.getResources().getString(R.string.txt_epg);
                    break;
                case VOD:
                    title = this.getResources().getString(R.string.txt_vod);
                    break;
                case SERIES:
                    title = this.getResources().getString(R.string.txt_series);
                    break;
                default:
                    title = "";
                    break;
            }

            Intrinsics.checkNotNull(title);
            FetchDataBinding binding6 = this.binding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding6 = null;
            }
            TextView txtFetchProgress = binding6.txtFetchProgress;
            String label = this.getResources().getString(R.string.fetch_progress_label_general);
            Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
            txtFetchProgress.setText(kotlin.text.StringsKt.replace(label, "%%", title, false));
        }
        // fetchNextType removes the head of the queue and starts it right away.
        this.fetchNextType();
    }

    // Shows the done marker for the type in FetchState and moves the queue on. It runs for both
    // successes and failures, so a row's marker appears even when its load failed.
    public final void markCurrentDone() {
        PSStreamType type = FetchState.INSTANCE.getStreamType();
        switch (type) {
            case LIVE: {
                FetchDataBinding binding1 = this.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding1 = null;
                }
                View imgLiveTvDone = binding1.imgLiveTvDone;
                Intrinsics.checkNotNullExpressionValue(imgLiveTvDone, "imgLiveTvDone");
                imgLiveTvDone.setVisibility(View.VISIBLE);
                break;
            }
            case EPG: {
                FetchDataBinding binding1 = this.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding1 = null;
                }
                View imgEpgDone = binding1.imgEpgDone;
                Intrinsics.checkNotNullExpressionValue(imgEpgDone, "imgEpgDone");
                imgEpgDone.setVisibility(View.VISIBLE);
                break;
            }
            case VOD: {
                FetchDataBinding binding1 = this.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding1 = null;
                }
                View imgMovieDone = binding1.imgMovieDone;
                Intrinsics.checkNotNullExpressionValue(imgMovieDone, "imgMovieDone");
                imgMovieDone.setVisibility(View.VISIBLE);
                break;
            }
            case SERIES: {
                FetchDataBinding binding1 = this.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding1 = null;
                }
                View imgSeriesDone = binding1.imgSeriesDone;
                Intrinsics.checkNotNullExpressionValue(imgSeriesDone, "imgSeriesDone");
                imgSeriesDone.setVisibility(View.VISIBLE);
                break;
            }
            default:
                break;
        }
        fetchNextType();
    }

    public static final Unit onEpgFetchedInQueue(FetchDataActivity activity) {
        // Relies on FetchState still being EPG when the guide callback fires, since nothing in the
        // queue path changes it while the guide loads.
        activity.markCurrentDone();
        return Unit.INSTANCE;
    }

    // Pops the head of pendingTypes, records it in FetchState, hides its row's done marker,
    // animates its spinner and issues the load. The result comes back through onStreamResult or,
    // for EPG, onEpgFetchedInQueue; both call markCurrentDone and so return here. When the queue
    // is null or empty, finishSelectedFetch ends the fetch.
    public final void fetchNextType() {
        Collection<PSStreamType> pending = this.pendingTypes;
        if (pending != null && !pending.isEmpty()) {
            List<PSStreamType> list = this.pendingTypes;
            Intrinsics.checkNotNull(list);
            PSStreamType type = list.remove(0);
            // Setting FetchState before the request lets markCurrentDone mark the right row when
            // the result arrives.
            FetchState.INSTANCE.setStreamType(type);
            this.resetProgressViews();
            switch (type) {
                case LIVE: {
                    FetchDataBinding binding1 = this.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding1 = null;
                    }
                    View layoutProgressLiveTv = binding1.layoutProgressLiveTv;
                    Intrinsics.checkNotNullExpressionValue(layoutProgressLiveTv, "layoutProgressLiveTv");
                    layoutProgressLiveTv.setVisibility(View.VISIBLE);
                    FetchDataBinding binding2 = this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding2 = null;
                    }
                    View imgLiveTvDone = binding2.imgLiveTvDone;
                    Intrinsics.checkNotNullExpressionValue(imgLiveTvDone, "imgLiveTvDone");
                    imgLiveTvDone.setVisibility(View.GONE);
                    String string = this.getResources().getString(R.string.txt_live_tv);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    FetchDataBinding binding3 = this.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding3 = null;
                    }
                    View progressLiveTv = binding3.progressLiveTv;
                    Intrinsics.checkNotNullExpressionValue(progressLiveTv, "progressLiveTv");
                    this.startProgress(string, progressLiveTv, 1);
                    FetchDataBinding binding4 = this.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding4 = null;
                    }
                    FrameLayout layoutProgressLiveTv1 = binding4.layoutProgressLiveTv;
                    Intrinsics.checkNotNullExpressionValue(layoutProgressLiveTv1, "layoutProgressLiveTv");
                    this.highlightLayout(layoutProgressLiveTv1, 1);
                    this.getViewModel().loadStreamsByType(PSStreamType.LIVE);
                    return;
                }
                case EPG: {
                    FetchDataBinding binding1 = this.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding1 = null;
                    }
                    View layoutProgressEpg = binding1.layoutProgressEpg;
                    Intrinsics.checkNotNullExpressionValue(layoutProgressEpg, "layoutProgressEpg");
                    layoutProgressEpg.setVisibility(View.VISIBLE);
                    FetchDataBinding binding2 = this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding2 = null;
                    }
                    View imgEpgDone = binding2.imgEpgDone;
                    Intrinsics.checkNotNullExpressionValue(imgEpgDone, "imgEpgDone");
                    imgEpgDone.setVisibility(View.GONE);
                    String string = this.getResources().getString(R.string.txt_epg);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    FetchDataBinding binding3 = this.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding3 = null;
                    }
                    View progressEpg = binding3.progressEpg;
                    Intrinsics.checkNotNullExpressionValue(progressEpg, "progressEpg");
                    this.startProgress(string, progressEpg, 10);
                    FetchDataBinding binding4 = this.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding4 = null;
                    }
                    FrameLayout layoutProgressEpg1 = binding4.layoutProgressEpg;
                    Intrinsics.checkNotNullExpressionValue(layoutProgressEpg1, "layoutProgressEpg");
                    this.highlightLayout(layoutProgressEpg1, 10);
                    FetchDataActivity activity = this;
                    this.fetchEpg(() -> onEpgFetchedInQueue(activity));
                    return;
                }
                case VOD: {
                    FetchDataBinding binding1 = this.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding1 = null;
                    }
                    View layoutProgressMovie = binding1.layoutProgressMovie;
                    Intrinsics.checkNotNullExpressionValue(layoutProgressMovie, "layoutProgressMovie");
                    layoutProgressMovie.setVisibility(View.VISIBLE);
                    FetchDataBinding binding2 = this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding2 = null;
                    }
                    View imgMovieDone = binding2.imgMovieDone;
                    Intrinsics.checkNotNullExpressionValue(imgMovieDone, "imgMovieDone");
                    imgMovieDone.setVisibility(View.GONE);
                    String string = this.getResources().getString(R.string.txt_vod);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    FetchDataBinding binding3 = this.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding3 = null;
                    }
                    View progressMovie = binding3.progressMovie;
                    Intrinsics.checkNotNullExpressionValue(progressMovie, "progressMovie");
                    this.startProgress(string, progressMovie, 3);
                    FetchDataBinding binding4 = this.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding4 = null;
                    }
                    FrameLayout layoutProgressMovie1 = binding4.layoutProgressMovie;
                    Intrinsics.checkNotNullExpressionValue(layoutProgressMovie1, "layoutProgressMovie");
                    this.highlightLayout(layoutProgressMovie1, 3);
                    this.getViewModel().loadStreamsByType(PSStreamType.VOD);
                    return;
                }
                case SERIES: {
                    FetchDataBinding binding1 = this.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding1 = null;
                    }
                    View layoutProgressSeries = binding1.layoutProgressSeries;
                    Intrinsics.checkNotNullExpressionValue(layoutProgressSeries, "layoutProgressSeries");
                    layoutProgressSeries.setVisibility(View.VISIBLE);
                    FetchDataBinding binding2 = this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding2 = null;
                    }
                    View imgSeriesDone = binding2.imgSeriesDone;
                    Intrinsics.checkNotNullExpressionValue(imgSeriesDone, "imgSeriesDone");
                    imgSeriesDone.setVisibility(View.GONE);
                    String string = this.getResources().getString(R.string.txt_series);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    FetchDataBinding binding3 = this.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding3 = null;
                    }
                    View progressSeries = binding3.progressSeries;
                    Intrinsics.checkNotNullExpressionValue(progressSeries, "progressSeries");
                    this.startProgress(string, progressSeries, 4);
                    FetchDataBinding binding4 = this.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding4 = null;
                    }
                    FrameLayout layoutProgressSeries1 = binding4.layoutProgressSeries;
                    Intrinsics.checkNotNullExpressionValue(layoutProgressSeries1, "layoutProgressSeries");
                    this.highlightLayout(layoutProgressSeries1, 4);
                    this.getViewModel().loadStreamsByType(PSStreamType.SERIES);
                    return;
                }
                default:
                    this.markCurrentDone();
                    return;
            }
        }
        finishSelectedFetch();
    }

    // Stops and hides all four spinners and returns spinners and rows to normal scale. Afterwards
    // only the row that highlightLayout or startProgress enlarges next stands out. Row visibility
    // and selection are left untouched.
    public final void resetProgressViews() {
        FetchDataBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.progressLiveTv.setVisibility(View.GONE);
        binding.progressLiveTv.clearAnimation();
        binding.progressEpg.setVisibility(View.GONE);
        binding.progressEpg.clearAnimation();
        binding.progressMovie.setVisibility(View.GONE);
        binding.progressMovie.clearAnimation();
        binding.progressSeries.setVisibility(View.GONE);
        binding.progressSeries.clearAnimation();
        AnimationHelper.setScale(binding.progressLiveTv, 1.0f);
        AnimationHelper.setScale(binding.progressEpg, 1.0f);
        AnimationHelper.setScale(binding.progressMovie, 1.0f);
        AnimationHelper.setScale(binding.progressSeries, 1.0f);
        AnimationHelper.setScale(binding.layoutProgressLiveTv, 1.0f);
        AnimationHelper.setScale(binding.layoutProgressEpg, 1.0f);
        AnimationHelper.setScale(binding.layoutProgressMovie, 1.0f);
        AnimationHelper.setScale(binding.layoutProgressSeries, 1.0f);
    }

    // Makes the row visible, selected and focused, and scales it to 105 percent. Only
    // resetProgressViews brings the scale back to normal.
    public final void highlightLayout(View itemView, int type) {
        itemView.setVisibility(View.VISIBLE);
        itemView.setSelected(true);
        itemView.requestFocus();
        AnimationHelper.setScale(itemView, 1.05f);
    }

    // Starts the spinner for one type. It clears every other spinner first, then fades this one in
    // over one second with linear timing and enlarges it to 105 percent. The status text is the
    // preparing-apps message while apps are being prepared, the dashboard message when jumping to
    // the dashboard, and otherwise the general progress label combined with the title.
    public final void startProgress(String title, View progressView, int type) {
        resetProgressViews();
        progressView.setVisibility(View.VISIBLE);
        Animation fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.fetch_data_fade);
        Intrinsics.checkNotNullExpressionValue(fadeAnimation, "loadAnimation(...)");
        fadeAnimation.setDuration(1000L);
        fadeAnimation.setInterpolator(new LinearInterpolator());
        progressView.startAnimation(fadeAnimation);
        AnimationHelper.setScale(progressView, 1.05f);
        boolean preparingApps = this.getSettings().isPreparingApps();
        if (preparingApps) {
            FetchDataBinding binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding1 = null;
            }
            binding1.txtFetchProgress.setText(this.getResources().getString(R.string.preparing_apps));
            return;
        }
        FetchDataBinding binding = this.binding;
        String text;

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        TextView fetchProgressTitle = binding.txtFetchProgress;
        if (this.fetchDataModel.isJumpToDashboard()) {
            text = this.getResources().getString(R.string.fetch_dashboard);
        } else {
            String label = this.getResources().getString(R.string.fetch_progress_label_general);
            Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
            text = kotlin.text.StringsKt.replace(label, "%%", title, false);
        }
        fetchProgressTitle.setText(text);
    }

    // Sets up the rows for startFetch's single-type or refresh-all paths. A full refresh shows all
    // four rows and starts on live TV. Otherwise only the row for the media type is animated and
    // highlighted, and the EPG row is also made visible when live TV is fetched with an EPG
    // refresh.
    public final void showInitialProgress() {
        boolean preparingApps = this.getSettings().isPreparingApps();
        if (preparingApps) {
            FetchDataBinding binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding1 = null;
            }
            binding1.txtFetchProgress.setText(getResources().getString(R.string.preparing_apps));
        } else {
            FetchDataBinding binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding1 = null;
            }
            TextView fetchProgressTitle = binding1.txtFetchProgress;
            String text;
            // For every matched media type, startProgress below rewrites this text, so it stays
            // only when the media type matches no row.
            if (this.fetchDataModel.isJumpToDashboard()) {
                text = getResources().getString(R.string.fetch_dashboard);
            } else {
                String label = getResources().getString(R.string.fetch_progress_label_general);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                String liveTv = getResources().getString(R.string.txt_live_tv);
                Intrinsics.checkNotNullExpressionValue(liveTv, "getString(...)");
                text = kotlin.text.StringsKt.replace(label, "%%", liveTv, false);
            }
            fetchProgressTitle.setText(text);
        }
        if (this.fetchDataModel.isRefreshAll()) {
            FetchDataBinding binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding1 = null;
            }
            View layoutProgressLiveTv = binding1.layoutProgressLiveTv;
            Intrinsics.checkNotNullExpressionValue(layoutProgressLiveTv, "layoutProgressLiveTv");
            layoutProgressLiveTv.setVisibility(View.VISIBLE);
            FetchDataBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding2 = null;
            }
            View layoutProgressEpg = binding2.layoutProgressEpg;
            Intrinsics.checkNotNullExpressionValue(layoutProgressEpg, "layoutProgressEpg");
            layoutProgressEpg.setVisibility(View.VISIBLE);
            FetchDataBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding3 = null;
            }
            View layoutProgressMovie = binding3.layoutProgressMovie;
            Intrinsics.checkNotNullExpressionValue(layoutProgressMovie, "layoutProgressMovie");
            layoutProgressMovie.setVisibility(View.VISIBLE);
            FetchDataBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding4 = null;
            }
            View layoutProgressSeries = binding4.layoutProgressSeries;
            Intrinsics.checkNotNullExpressionValue(layoutProgressSeries, "layoutProgressSeries");
            layoutProgressSeries.setVisibility(View.VISIBLE);
            String string = getResources().getString(R.string.txt_live_tv);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            FetchDataBinding binding5 = this.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding5 = null;
            }
            View progressLiveTv = binding5.progressLiveTv;
            Intrinsics.checkNotNullExpressionValue(progressLiveTv, "progressLiveTv");
            startProgress(string, progressLiveTv, 1);
            FetchDataBinding binding6 = this.binding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding6 = null;
            }
            FrameLayout layoutProgressLiveTv1 = binding6.layoutProgressLiveTv;
            Intrinsics.checkNotNullExpressionValue(layoutProgressLiveTv1, "layoutProgressLiveTv");
            highlightLayout(layoutProgressLiveTv1, 1);
            return;
        }
        String mediaType = this.fetchDataModel.getMediaType();
        if (Intrinsics.areEqual(mediaType, PSStreamType.LIVE.toString())) {
            String string = getResources().getString(R.string.txt_live_tv);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            FetchDataBinding binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding1 = null;
            }
            View progressLiveTv = binding1.progressLiveTv;
            Intrinsics.checkNotNullExpressionValue(progressLiveTv, "progressLiveTv");
            startProgress(string, progressLiveTv, 2);
            if (this.fetchDataModel.isRefreshEpg()) {
                FetchDataBinding binding2 = this.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding2 = null;
                }
                View layoutProgressEpg = binding2.layoutProgressEpg;
                Intrinsics.checkNotNullExpressionValue(layoutProgressEpg, "layoutProgressEpg");
                layoutProgressEpg.setVisibility(View.VISIBLE);
            }
            FetchDataBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding3 = null;
            }
            FrameLayout layoutProgressLiveTv = binding3.layoutProgressLiveTv;
            Intrinsics.checkNotNullExpressionValue(layoutProgressLiveTv, "layoutProgressLiveTv");
            highlightLayout(layoutProgressLiveTv, 2);
            return;
        }
        if (Intrinsics.areEqual(mediaType, PSStreamType.EPG.toString())) {
            String string = getResources().getString(R.string.txt_epg);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            FetchDataBinding binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding1 = null;
            }
            View progressEpg = binding1.progressEpg;
            Intrinsics.checkNotNullExpressionValue(progressEpg, "progressEpg");
            startProgress(string, progressEpg, 10);
            FetchDataBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding2 = null;
            }
            FrameLayout layoutProgressEpg = binding2.layoutProgressEpg;
            Intrinsics.checkNotNullExpressionValue(layoutProgressEpg, "layoutProgressEpg");
            highlightLayout(layoutProgressEpg, 10);
            return;
        }
        if (Intrinsics.areEqual(mediaType, PSStreamType.VOD.toString())) {
            String string = getResources().getString(R.string.txt_vod);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            FetchDataBinding binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding1 = null;
            }
            View progressMovie = binding1.progressMovie;
            Intrinsics.checkNotNullExpressionValue(progressMovie, "progressMovie");
            startProgress(string, progressMovie, 3);
            FetchDataBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding2 = null;
            }
            FrameLayout layoutProgressMovie = binding2.layoutProgressMovie;
            Intrinsics.checkNotNullExpressionValue(layoutProgressMovie, "layoutProgressMovie");
            highlightLayout(layoutProgressMovie, 3);
            return;
        }
        if (Intrinsics.areEqual(mediaType, PSStreamType.SERIES.toString())) {
            String string = getResources().getString(R.string.txt_series);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            FetchDataBinding binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding1 = null;
            }
            View progressSeries = binding1.progressSeries;
            Intrinsics.checkNotNullExpressionValue(progressSeries, "progressSeries");
            startProgress(string, progressSeries, 4);
            FetchDataBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding2 = null;
            }
            FrameLayout layoutProgressSeries = binding2.layoutProgressSeries;
            Intrinsics.checkNotNullExpressionValue(layoutProgressSeries, "layoutProgressSeries");
            highlightLayout(layoutProgressSeries, 4);
        }
    }

    // Offers the next type in a chained fetch with a two-button prompt titled with that type's
    // label. It does nothing while an earlier prompt is showing. Without refreshAll or refreshEpg
    // there is no chain, so it shows the no-data toast and ends the fetch instead. Otherwise it
    // highlights the row that matches the title and builds the dialog.
    public final void showRetryDialog(int type, String title) {
        Dialog dialog = this.retryDialog;
        boolean isDialogOpen = dialog != null;
        boolean showDialog = (dialog != null && dialog.isShowing());
        // Passes when no prompt has been built yet or the last one is no longer showing.
        if (!isDialogOpen || !showDialog) {
            this.resetProgressViews();
            if (!this.fetchDataModel.isRefreshAll() && !this.fetchDataModel.isRefreshEpg()) {
                ActivityExtKt.showResourceToast(this, R.string.no_data_found, 0);
                this.navigateAfterFetch(true);
                return;
            }
            // The title string decides the row. A title other than the three labels highlights no
            // row but still gets a dialog.
            if (Intrinsics.areEqual(title, this.getResources().getString(R.string.txt_epg))) {
                FetchDataBinding binding1 = this.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding1 = null;
                }
                FrameLayout layoutProgressEpg = binding1.layoutProgressEpg;
                Intrinsics.checkNotNullExpressionValue(layoutProgressEpg, "layoutProgressEpg");
                this.highlightLayout(layoutProgressEpg, 10);
            } else if (Intrinsics.areEqual(title, this.getResources().getString(R.string.txt_vod))) {
                FetchDataBinding binding2 = this.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding2 = null;
                }
                FrameLayout layoutProgressMovie = binding2.layoutProgressMovie;
                Intrinsics.checkNotNullExpressionValue(layoutProgressMovie, "layoutProgressMovie");
                this.highlightLayout(layoutProgressMovie, 10);
            } else if (Intrinsics.areEqual(title, this.getResources().getString(R.string.txt_series))) {
                FetchDataBinding binding3 = this.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding3 = null;
                }
                FrameLayout layoutProgressSeries = binding3.layoutProgressSeries;
                Intrinsics.checkNotNullExpressionValue(layoutProgressSeries, "layoutProgressSeries");
                this.highlightLayout(layoutProgressSeries, 11);
            }

            FetchDataActivity activity = this;
            // Button 1 goes to onRetryDialogSkip and button 2 to onRetryDialogRetry. Both capture
            // the title, which is how each handler knows which type the prompt was about.
            this.retryDialog = new CountdownDialog.Builder().withTitle(title)
                    .withButton1Listener(() -> onRetryDialogSkip(activity, title))
                    .withButton2Listener(() -> onRetryDialogRetry(title, activity))
                    .create(this);
        }
    }

}
