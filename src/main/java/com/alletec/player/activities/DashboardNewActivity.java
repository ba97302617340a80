/*
 * Runs the dashboard screen: it inflates a player layout binding, fills it with section posters,
 * per-section last-update times, the playlist name and an account expiry date, and routes the menu
 * buttons through this activity as their single click listener. A click on one of the four section
 * panels calls the view model's loadStreamType. The activity observes two stream-type LiveData
 * values from the view model: one opens a section detail screen, and the other asks for
 * confirmation before starting a data fetch. That fetch is launched through playerLauncher, and
 * its result reloads the current stream type, so the flow can come back round. binding must be
 * assigned in onCreate before any helper runs. The handler schedules an ad player ten seconds
 * after each resume and onStop cancels it.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.media3.ui.BluePlayerView;

import app.config.AdsUtils;
import app.dashboard.BaseDashboardActivity;
import app.config.AdsUtils;
import app.core.PrefKeys;
import app.core.Logger2;
import app.core.PrefsStore;
import app.core.PurchaseState;
import app.databinding2.PlayerLayoutBinding;
import app.dialogs.ConfirmDialog;
import app.navigation.ActivityExtKt;
import app.navigation.LayoutParamsExtKt;
import app.navigation.StringExtKt;
import app.navigation.TimeFormatKt;
import app.navigation.ViewExtKt;
import app.viewmodels.DashboardViewModel;

import com.example.purpleiptv.R2;
import com.gms.ads.vsdk.BluePlayer;
import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.AppAnnounceModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel;
import com.dorvobex.purplesdk.sdkmodels.mode_code.ModelServerInfo;
import com.dorvobex.purplesdk.sdknums.PSStreamType;
import com.alletec.player.dialogs.ProfileDialog;
import com.alletec.player.models.FetchDataModel;
import com.alletec.player.utils.AppSettings;
import com.alletec.player.views.ImageTextButtonVertical;

import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nDashboardNewActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DashboardNewActivity.kt\ncom/alletec/player/activities/DashboardNewActivity\n+ 2 ActivityVM.kt\norg/koin/androidx/viewmodel/ext/android/ActivityVMKt\n+ 3 View.kt\nandroidx/core/view/ViewKt\n+ 4 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 5 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,680:1\n40#2,7:681\n257#3,2:688\n257#3,2:690\n257#3,2:696\n257#3,2:699\n257#3,2:701\n257#3,2:703\n257#3,2:705\n257#3,2:707\n257#3,2:709\n257#3,2:711\n1834#4,4:692\n1915#4,2:713\n1#5:698\n*S KotlinDebug\n*F\n+ 1 DashboardNewActivity.kt\ncom/alletec/player/activities/DashboardNewActivity\n*L\n62#1:681,7\n115#1:688,2\n123#1:690,2\n133#1:696,2\n264#1:699,2\n291#1:701,2\n292#1:703,2\n386#1:705,2\n387#1:707,2\n589#1:709,2\n677#1:711,2\n128#1:692,4\n211#1:713,2\n*E\n")
@StabilityInferred(parameters = 0)
public final class DashboardNewActivity extends BaseDashboardActivity implements View.OnClickListener {

    public static final int SPAN_COUNT = 8;

    /**
     * Created on the first getViewModel() call. LazyThreadSafetyMode.NONE does no locking, so it
     * relies on every access coming from one thread; the lifecycle, click, LiveData and
     * activity-result callbacks that read it here all run on the main thread.
     */
    @NotNull
    public final Lazy viewModelLazy;
    /**
     * Holds a System.currentTimeMillis() value shared by onClick and the back-press callback, so a
     * back press 500 ms after an accepted click is also dropped. Example: accepted at 5000 ms,
     * next event at 5600 ms gives 600 < 1000 and is ignored; an event at 6100 ms gives 1100 and is
     * accepted, moving the mark to 6100.
     */
    public long lastClickTime;
    /**
     * When false, onKeyDown consumes every key by returning true before the base class sees it.
     * The constructor and each onResume set it back to true.
     */
    public boolean keysEnabled;
    /**
     * Bound to the main looper, so the delayed player start runs on the UI thread, where the
     * player view can be touched.
     */
    @NotNull
    public Handler handler;
    /**
     * Stays null until initPlayerRunnable fires. onStop calls onRelease on it but keeps the
     * reference, and the next scheduled start replaces it.
     */
    @Nullable
    public BluePlayer bluePlayer;
    /**
     * Disposed and set to null in onDestroy when it holds a subscription.
     */
    @Nullable
    public io.reactivex.rxjava3.disposables.Disposable disposable2;
    /**
     * Assigned once in onCreate. Every read below checks it and throws
     * UninitializedPropertyAccessException while it is unset, so no helper that touches views may
     * run before onCreate assigns it.
     */
    public PlayerLayoutBinding binding;
    /**
     * Kept as one instance because Handler.removeCallbacks matches by identity. Posting a fresh
     * lambda each time would leave earlier posts impossible to cancel.
     */
    @NotNull
    public final Runnable initPlayerRunnable;
    /**
     * Starts from the stored preference and is replaced by the active profile's PIN once
     * loadDashboardData's profile callback runs. An empty value sends the parental button to
     * settings instead of toggling the lock.
     */
    @NotNull
    public String parentalPassword;
    /**
     * Every fetch started by startStream goes through this launcher, so the returned result
     * reaches onPlayerResult.
     */
    @NotNull
    public final ActivityResultLauncher<Intent> playerLauncher;

    public DashboardNewActivity() {
        final var activity = this;
        viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DashboardViewModelInitializer(this, null, null, null));
        keysEnabled = true;
        handler = new Handler(Looper.getMainLooper());
        initPlayerRunnable = () -> initBluePlayer(activity);
        // Reads the stored parental-control password and lets the helper fill in its default for
        // the argument that is left out.
        parentalPassword = PrefsStore.getString$default(PrefsStore.instance, PrefKeys.KEY_PARENTAL_CONTROL_PWD, null, 2, null);
        // AndroidX requires registerForActivityResult before the activity reaches STARTED.
        // Registering during construction meets that rule.
        playerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                it -> onPlayerResult(activity, it)
        );
    }

    /**
     * Applies default flags from the bit mask: bit 2 forces the second argument to false and bit 4
     * forces the third. The callers here pass 6 (2 | 4), so startStream gets (type, false, false)
     * whatever flag values they supplied.
     */
    public static void startStreamWithDefaults(DashboardNewActivity activity, PSStreamType psStreamType, boolean bl, boolean bl2, int n, Object object) {
        if ((n & 2) != 0) {
            bl = false;
        }
        if ((n & 4) != 0) {
            bl2 = false;
        }
        activity.startStream(psStreamType, bl, bl2);
    }

    /**
     * Runs from the main-thread handler ten seconds after a resume. It builds a player from a
     * style string resource, a flag that is true when premium is not inactive, the ad-consent flag
     * and the player kind from AppSettings. It then binds that player to binding.playerView.
     */
    public static final void initBluePlayer(DashboardNewActivity activity) {
        String pkgName = activity.getResources().getString(R2.Strings.main_style);
        Intrinsics.checkNotNullExpressionValue(pkgName, "getString(...)");
        String containerStyle = pkgName;
        boolean bl = !activity.getSettings().isPremiumInactive();
        Boolean bool = AdsUtils.AD_CONSENT;
        // Throws NullPointerException right away if the consent flag is null, before the player is
        // built.
        Intrinsics.checkNotNullExpressionValue(bool, "AD_CONSENT");
        var instance = new BluePlayer(activity, true, null, "purple", containerStyle, bl, bool, AppSettings.INSTANCE.getPlayerKind());
        PlayerLayoutBinding playerLayoutBinding = activity.binding;
        if (playerLayoutBinding == null) {
            // This call throws, so the null assignment after it never runs. The same guard pattern
            // repeats at every binding read in this file.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerLayoutBinding = null;
        }
        BluePlayerView bluePlayerView = playerLayoutBinding.playerView;
        Intrinsics.checkNotNullExpressionValue(bluePlayerView, "bluePlayerView");
        // initPlayer attaches the player to the view and returns the instance that onStop later
        // releases.
        activity.bluePlayer = instance.initPlayer(bluePlayerView);
    }

    /**
     * Registers this activity as the listener for eleven views. onClick tells them apart by
     * comparing the clicked view with these same binding fields, so any view added here needs a
     * matching branch there, or its clicks are debounced and then do nothing.
     */
    private final void setClickListeners() {
        PlayerLayoutBinding playerLayoutBinding = this.binding;
        PlayerLayoutBinding playerLayoutBinding2 = null;
        if (playerLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerLayoutBinding = null;
        }
        playerLayoutBinding.leftPanel.setOnClickListener(this);
        PlayerLayoutBinding playerLayoutBinding3 = this.binding;
        if (playerLayoutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerLayoutBinding3 = null;
        }
        playerLayoutBinding3.rightPanel.setOnClickListener(this);
        PlayerLayoutBinding playerLayoutBinding4 = this.binding;
        if (playerLayoutBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerLayoutBinding4 = null;
        }
        playerLayoutBinding4.footerLayout.setOnClickListener((View.OnClickListener) this);
        PlayerLayoutBinding playerLayoutBinding5 = this.binding;
        if (playerLayoutBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerLayoutBinding5 = null;
        }
        playerLayoutBinding5.controlsLayout.setOnClickListener((View.OnClickListener) this);
        PlayerLayoutBinding playerLayoutBinding6 = this.binding;
        if (playerLayoutBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerLayoutBinding6 = null;
        }
        playerLayoutBinding6.sixthButton.setOnClickListener((View.OnClickListener) this);
        PlayerLayoutBinding playerLayoutBinding7 = this.binding;
        if (playerLayoutBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerLayoutBinding7 = null;
        }
        playerLayoutBinding7.thirdButton.setOnClickListener((View.OnClickListener) this);
        PlayerLayoutBinding playerLayoutBinding8 = this.binding;
        if (playerLayoutBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerLayoutBinding8 = null;
        }
        playerLayoutBinding8.fourthButton.setOnClickListener((View.OnClickListener) this);
        PlayerLayoutBinding playerLayoutBinding9 = this.binding;
        if (playerLayoutBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerLayoutBinding9 = null;
        }
        playerLayoutBinding9.constraintButton.setOnClickListener((View.OnClickListener) this);
        PlayerLayoutBinding playerLayoutBinding10 = this.binding;
        if (playerLayoutBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerLayoutBinding10 = null;
        }
        playerLayoutBinding10.fifthButton.setOnClickListener((View.OnClickListener) this);
        PlayerLayoutBinding playerLayoutBinding11 = this.binding;
        if (playerLayoutBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerLayoutBinding11 = null;
        }
        playerLayoutBinding11.secondButton.setOnClickListener((View.OnClickListener) this);
        PlayerLayoutBinding playerLayoutBinding12 = this.binding;
        if (playerLayoutBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            playerLayoutBinding2 = playerLayoutBinding12;
        }
        playerLayoutBinding2.firstButton.setOnClickListener((View.OnClickListener) this);
    }

    /**
     * Adds a global layout listener to topPanel that removes itself on its first callback, so each
     * call reacts to one layout pass only. initViews calls it only while premium is inactive.
     */
    private final void addLayoutListener() {
        PlayerLayoutBinding playerLayoutBinding = this.binding;
        if (playerLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerLayoutBinding = null;
        }
        playerLayoutBinding.topPanel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                PlayerLayoutBinding playerLayoutBinding = DashboardNewActivity.this.binding;
                if (playerLayoutBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    playerLayoutBinding = null;
                }
                // Without this removal the listener would fire on every later layout pass of the
                // view tree for the life of the view.
                playerLayoutBinding.topPanel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Handles values from the view model's getLiveStreamType. It records an analytics event named
     * after the type, then picks a screen: SERIES and VOD share openShowDetail with their own
     * type, CATCHUP opens the catch-up detail with argument 3, and LIVE opens the channel detail.
     * Any other type only records the event.
     */
    public static final Unit openStreamSection(DashboardNewActivity activity, PSStreamType type) {
        PurpleSDK.Companion.getCountly().recordEvent("DASHBOARD", type.name());
        switch (type) {
            case SERIES:
                ActivityExtKt.openShowDetail(activity, PSStreamType.SERIES, null);
                break;
            case VOD:
                ActivityExtKt.openShowDetail(activity, PSStreamType.VOD, null);
                break;
            case CATCHUP:
                ActivityExtKt.openCatchupDetail(activity, PSStreamType.CATCHUP, null, 3);
                break;
            case LIVE:
                ActivityExtKt.openShowChannelDetail(activity, PSStreamType.LIVE, null);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles values from getEmptyStreamType. A null value does nothing. For SERIES, VOD and LIVE
     * it shows a confirmation with a title and message for that type, and confirming starts a
     * fetch. CATCHUP only shows a short toast, and other types do nothing.
     */
    public static final Unit handleStreamTypeAccess(DashboardNewActivity activity, PSStreamType type) {
        if (type != null) {
            switch (type) {
                case SERIES:
                    activity.showConfirmDialog(R2.Strings.dialog_series_title, R2.Strings.dialog_series_message, () -> openSeries(activity));
                    break;
                case VOD:
                    activity.showConfirmDialog(R2.Strings.dialog_movies_title, R2.Strings.dialog_movies_message, () -> openVod(activity));
                    break;
                case CATCHUP:
                    Toast.makeText(activity, activity.getResources().getString(R2.Strings.catchup_not_available), Toast.LENGTH_SHORT).show();
                    break;
                case LIVE:
                    activity.showConfirmDialog(R2.Strings.dialog_live_title, R2.Strings.dialog_live_message, () -> openLive(activity));
                    break;
                default:
                    break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * openLive, openVod and openSeries are the confirm actions. Each passes mask 6, so the fetch
     * starts with no M3U override and no EPG refresh.
     */
    public static final Unit openLive(DashboardNewActivity activity) {
        startStreamWithDefaults(activity, PSStreamType.LIVE, false, false, 6, null);
        return Unit.INSTANCE;
    }

    public static final Unit openVod(DashboardNewActivity activity) {
        startStreamWithDefaults(activity, PSStreamType.VOD, false, false, 6, null);
        return Unit.INSTANCE;
    }

    public static final Unit openSeries(DashboardNewActivity activity) {
        startStreamWithDefaults(activity, PSStreamType.SERIES, false, false, 6, null);
        return Unit.INSTANCE;
    }

    /**
     * Fills the header and section labels. It observes the refresh models for per-type update
     * times, shows the playlist name, loads the active profile's parental PIN, and then shows an
     * expiry date. That date comes from the stored code-login JSON for code-login playlists, or
     * from the stored user-info record otherwise.
     */
    private final void loadDashboardData() {
        var liveData = this.getViewModel().getRefreshModels();
        final var activity = this;
        Function1<List<RefreshDataModel>, Unit> function1 = (it) -> {
            // A null list changes nothing. Each entry writes the formatted updated_at of its type:
            // LIVE sets both labelText and subtitleText, VOD sets statusText and SERIES sets
            // captionText, while other types are only logged. If two entries share a type, the
            // later one in the list wins.
            if (it != null) {
                for (RefreshDataModel value : it) {
                    Logger2.INSTANCE.logTagMessage("OBSERVER_TYPE", "setObserver: " + value.getStreamType() + " " + value.getUpdated_at());
                    PlayerLayoutBinding playerLayoutBinding = null;
                    switch (value.getStreamType()) {
                        case LIVE -> {
                            PlayerLayoutBinding playerLayoutBinding2 = activity.binding;
                            if (playerLayoutBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                playerLayoutBinding2 = null;
                            }
                            playerLayoutBinding2.labelText.setText(TimeFormatKt.formatLastUpdate(value.getUpdated_at()));
                            PlayerLayoutBinding playerLayoutBinding3 = activity.binding;
                            if (playerLayoutBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            } else {
                                playerLayoutBinding = playerLayoutBinding3;
                            }
                            playerLayoutBinding.subtitleText.setText(TimeFormatKt.formatLastUpdate(value.getUpdated_at()));
                        }
                        case VOD -> {
                            PlayerLayoutBinding playerLayoutBinding4 = activity.binding;
                            if (playerLayoutBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            } else {
                                playerLayoutBinding = playerLayoutBinding4;
                            }
                            playerLayoutBinding.statusText.setText(TimeFormatKt.formatLastUpdate(value.getUpdated_at()));
                        }
                        case SERIES -> {
                            PlayerLayoutBinding playerLayoutBinding5 = activity.binding;
                            if (playerLayoutBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            } else {
                                playerLayoutBinding = playerLayoutBinding5;
                            }
                            playerLayoutBinding.captionText.setText(TimeFormatKt.formatLastUpdate(value.getUpdated_at()));
                        }
                    }

                }
            }
            return Unit.INSTANCE;
        };
        // The observer is bound to this activity's lifecycle, so LiveData delivers only while the
        // activity is active and drops it on destroy.
        liveData.observe(this, new FunctionObserver(function1));
        PlayerLayoutBinding playerLayoutBinding = this.binding;
        if (playerLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerLayoutBinding = null;
        }
        playerLayoutBinding.titleText.setText(StringExtKt.orNotAvailable(getSettings().getCurrentPlaylist().getPlaylistName()));
        // When an active profile exists its PIN is used, and a null PIN becomes "", which counts
        // as "no password". With no active profile the stored preference value is used instead.
        PurpleSDK.Companion.getDb().userProfile().getActivateProfile((it) -> {
            if (it != null) {
                String pin = it.getParentalPin();
                activity.parentalPassword = pin != null ? pin : "";
            } else {
                activity.parentalPassword = PrefsStore.getString$default(PrefsStore.instance, PrefKeys.KEY_PARENTAL_CONTROL_PWD, null, 2, null);
            }
            return Unit.INSTANCE;
        });
        // The code-login branch returns early, so the user-info lookup below runs only for other
        // playlists.
        if (this.getSettings().isCodeLogin(this.getSettings().getCurrentPlaylist())) {
            // If parsing the stored login data yields null, the check on the next line throws
            // NullPointerException instead of failing later on getUserInfo().
            ModelServerInfo myData = new Gson().fromJson(getSettings().getCurrentPlaylist().getCodeLoginData(), ModelServerInfo.class);
            Intrinsics.checkNotNullExpressionValue(myData, "fromJson(...)");
            ModelServerInfo modelServerInfo = myData;
            PlayerLayoutBinding playerLayoutBinding2 = this.binding;
            if (playerLayoutBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                playerLayoutBinding2 = null;
            }
            TextView textView = playerLayoutBinding2.timeText;
            // A non-numeric or empty value gives null from toLongOrNull and shows "N/A". Example:
            // "86400" becomes 86,400,000 ms before formatDate.
            Number value = StringsKt.toLongOrNull(modelServerInfo.getUserInfo().getExpDate());
            // The expiry date is stored in seconds.
            String string = value != null ? TimeFormatKt.formatDate(value.longValue() * (long) 1000) : null;
            if (string == null) {
                string = "N/A";
            }
            textView.setText(string);
            return;
        }

        // When the lookup returns no record, timeText keeps whatever it already showed. Otherwise
        // the same seconds-to-milliseconds conversion and "N/A" fallback apply.
        PurpleSDK.Companion.getDb().xstreamUserInfo().getXstreamUserInfo((it) -> {
            if (it != null) {
                PlayerLayoutBinding playerLayoutBinding3 = activity.binding;
                if (playerLayoutBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    playerLayoutBinding3 = null;
                }
                TextView textView = playerLayoutBinding3.timeText;
                String expiryDate = it.getExpiryDate();
                Number value = expiryDate != null ? StringsKt.toLongOrNull(expiryDate) : null;
                String string = value != null ? TimeFormatKt.formatDate(value.longValue() * (long) 1000) : null;
                if (string == null) {
                    string = "N/A";
                }
                textView.setText(string);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Connects both stream-type LiveData values of the view model: a value from getLiveStreamType
     * opens a section screen, and a value from getEmptyStreamType goes to the confirmation path.
     */
    private final void observePurchaseState() {
        var streamTypeLive = this.getViewModel().getLiveStreamType();
        final var activity = this;
        Function1<PSStreamType, Unit> openFunction = type -> openStreamSection(activity, type);
        streamTypeLive.observe(this, new FunctionObserver(openFunction));
        var streamTypeEmpty = this.getViewModel().getEmptyStreamType();
        Function1<PSStreamType, Unit> emptyFunction = type -> handleStreamTypeAccess(activity, type);
        streamTypeEmpty.observe(this, new FunctionObserver(emptyFunction));
    }

    /**
     * Runs from onCreate right after binding is set and before initBaseViews. It clears the
     * launch-playlist flag, shows the player view, updates the remove-ads icon, attaches the
     * observers and click listeners, and gives focus to the live panel.
     */
    private final void initViews() {
        PrefsStore.put(PrefKeys.KEY_IS_LAUNCH_PLAYLIST, false);
        PlayerLayoutBinding playerLayoutBinding = this.binding;
        if (playerLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerLayoutBinding = null;
        }
        BluePlayerView bluePlayerView = playerLayoutBinding.playerView;
        Intrinsics.checkNotNullExpressionValue(bluePlayerView, "bluePlayerView");
        bluePlayerView.setVisibility(View.VISIBLE);
        if (this.getSettings().isPremiumInactive()) {
            this.addLayoutListener();
        }
        this.onPurchaseCheckFinished();
        this.observePurchaseState();
        // Sets the global stream type to LIVE here, so onPlayerResult has a type to reload even if
        // no section was opened first.
        AppSettings.INSTANCE.setStreamType(PSStreamType.LIVE);
        PlayerLayoutBinding playerLayoutBinding2 = this.binding;
        if (playerLayoutBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerLayoutBinding2 = null;
        }
        // Gives key navigation a starting point on the live panel, since no view is focused after
        // inflation.
        playerLayoutBinding2.leftPanel.requestFocus();
        this.setClickListeners();
    }

    /**
     * Converts the corner-radius dimension to pixels once and reuses it for all eight images. It
     * applies the EPG layout first, then loads each section poster with the same drawable as its
     * own fallback, plus a rounded shadow overlay. Live and movies share one shadow drawable, and
     * series and catch-up share another.
     */
    private final void loadPosters() {
        int d = LayoutParamsExtKt.dimenToPx(this, R2.Dimens.poster_radius);
        this.applyEpgLayout(this.getSettings().isEpgEnabled());
        var binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        ImageView imgPosterLiveTv = binding.thumbnailImage;
        Intrinsics.checkNotNullExpressionValue(imgPosterLiveTv, "imgPosterLiveTv");
        ViewExtKt.loadImageWithFallback(imgPosterLiveTv, R2.Drawables.poster_live_tv, R2.Drawables.poster_live_tv, d);
        PlayerLayoutBinding playerLayoutBinding3 = this.binding;
        if (playerLayoutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerLayoutBinding3 = null;
        }
        ImageView imgShadowLiveTv = playerLayoutBinding3.iconBottom;
        Intrinsics.checkNotNullExpressionValue(imgShadowLiveTv, "imgShadowLiveTv");
        ViewExtKt.loadRoundedImage(imgShadowLiveTv, R2.Drawables.shadow_live_movies, null, d);
        PlayerLayoutBinding playerLayoutBinding4 = this.binding;
        if (playerLayoutBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerLayoutBinding4 = null;
        }
        ImageView imgPosterMovie = playerLayoutBinding4.posterImage;
        Intrinsics.checkNotNullExpressionValue(imgPosterMovie, "imgPosterMovie");
        ViewExtKt.loadImageWithFallback(imgPosterMovie, R2.Drawables.poster_movies, R2.Drawables.poster_movies, d);
        PlayerLayoutBinding playerLayoutBinding5 = this.binding;
        if (playerLayoutBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerLayoutBinding5 = null;
        }
        ImageView imgShadowMovie = playerLayoutBinding5.iconStart;
        Intrinsics.checkNotNullExpressionValue(imgShadowMovie, "imgShadowMovie");
        ViewExtKt.loadRoundedImage(imgShadowMovie, R2.Drawables.shadow_live_movies, null, d);
        PlayerLayoutBinding playerLayoutBinding6 = this.binding;
        if (playerLayoutBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerLayoutBinding6 = null;
        }
        ImageView imgPosterSeries = playerLayoutBinding6.badgeImage;
        Intrinsics.checkNotNullExpressionValue(imgPosterSeries, "imgPosterSeries");
        ViewExtKt.loadImageWithFallback(imgPosterSeries, R2.Drawables.poster_series, R2.Drawables.poster_series, d);
        PlayerLayoutBinding playerLayoutBinding7 = this.binding;
        if (playerLayoutBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerLayoutBinding7 = null;
        }
        ImageView imgShadowSeries = playerLayoutBinding7.iconEnd;
        Intrinsics.checkNotNullExpressionValue(imgShadowSeries, "imgShadowSeries");
        ViewExtKt.loadRoundedImage(imgShadowSeries, R2.Drawables.shadow_series_catchup, null, d);
        PlayerLayoutBinding playerLayoutBinding8 = this.binding;
        if (playerLayoutBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerLayoutBinding8 = null;
        }
        ImageView imgPosterCatchup = playerLayoutBinding8.logoImage;
        Intrinsics.checkNotNullExpressionValue(imgPosterCatchup, "imgPosterCatchup");
        ViewExtKt.loadImageWithFallback(imgPosterCatchup, R2.Drawables.poster_catchup, R2.Drawables.poster_catchup, d);
        PlayerLayoutBinding playerLayoutBinding9 = this.binding;
        if (playerLayoutBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerLayoutBinding9 = null;
        }
        ImageView imgShadowCatchup = playerLayoutBinding9.iconTop;
        Intrinsics.checkNotNullExpressionValue(imgShadowCatchup, "imgShadowCatchup");
        ViewExtKt.loadRoundedImage(imgShadowCatchup, R2.Drawables.shadow_series_catchup, null, d);
    }

    /**
     * Runs when the fetch screen started by startStream returns. The result itself is only logged.
     * What is reloaded depends on AppSettings' stream type, where EPG is mapped back to LIVE
     * first. Example: EPG becomes LIVE and loadStreamType(LIVE) runs, while VOD is passed through
     * unchanged.
     */
    public static final void onPlayerResult(DashboardNewActivity activity, ActivityResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Logger2 logger2 = Logger2.INSTANCE;
        String tag = activity.getTag();
        Intrinsics.checkNotNullExpressionValue(tag, "<get-TAG>(...)");
        StringBuilder sb = new StringBuilder("registerForActivityResult >> it=").append(it).append("    Constants.STREAM_TYPE=");
        AppSettings aS = AppSettings.INSTANCE;
        sb.append(aS.getStreamType());
        logger2.logTagMessage(tag, sb.toString());
        if (AppSettings.INSTANCE.getStreamType() == PSStreamType.EPG) {
            AppSettings.INSTANCE.setStreamType(PSStreamType.LIVE);
        }
        activity.getViewModel().loadStreamType(AppSettings.INSTANCE.getStreamType());

    }

    /**
     * The remove-ads icon is visible only while premium is inactive. initViews calls this too, and
     * onResume repeats the same visibility rule, so the icon follows changes made while the screen
     * was away.
     */
    @Override
    public void onPurchaseCheckFinished() {
        PlayerLayoutBinding playerLayoutBinding = this.binding;
        if (playerLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerLayoutBinding = null;
        }
        playerLayoutBinding.includedBar.imgHeaderRemoveAds.setVisibility(this.getSettings().isPremiumInactive() ? View.VISIBLE : View.GONE);
    }

    /**
     * The first call here triggers creation through viewModelLazy.
     */
    private final DashboardViewModel getViewModel() {
        return (DashboardViewModel) viewModelLazy.getValue();
    }

    /**
     * Cancels a pending player start so no player is created after the screen is hidden, then
     * releases any player already built.
     */
    @Override
    public void onStop() {
        this.handler.removeCallbacks(this.initPlayerRunnable);
        BluePlayer player = this.bluePlayer;
        if (player != null) {
            player.onRelease();
        }
        super.onStop();
    }

    /**
     * Disposes the held subscription and clears the field, so it stops delivering results to a
     * destroyed activity.
     */
    @Override
    public void onDestroy() {
        if (this.disposable2 != null) {
            var disposable = this.disposable2;
            if (disposable != null) {
                disposable.dispose();
            }
            this.disposable2 = null;
        }
        super.onDestroy();
    }

    /**
     * The order matters: binding must be set before initViews, loadPosters and loadDashboardData
     * read it, and loadPosters applies the EPG layout before the posters load.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        var inflate = PlayerLayoutBinding.inflateLayout(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        View view = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        this.setRootView(view);
        this.initViews();
        this.initBaseViews();
        this.loadPosters();
        this.loadDashboardData();
        // The enabled callback takes over the system back action. Instead of finishing, it opens
        // the logout dialog, with the one-second debounce shared with onClick.
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {
                // Ignore a back press that follows the previous one within a second.
                if (System.currentTimeMillis() - lastClickTime < 1000L) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                showLogoutDialog();

            }
        });
    }

    /**
     * Dispatches by the identity of the clicked view. The four section panels only ask the view
     * model to load a stream type and record an analytics event; what opens next arrives through
     * the observers set up in observePurchaseState. The other buttons open their screens directly.
     */
    @Override
    public void onClick(@Nullable View v) {
        // Ignore a click that follows the previous one within a second.
        if (System.currentTimeMillis() - this.lastClickTime < 1000L) {
            return;
        }
        this.lastClickTime = System.currentTimeMillis();
        var binding = this.binding;
        PlayerLayoutBinding playerLayoutBinding = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        final var this_ = this;
        if (Intrinsics.areEqual(v, binding.leftPanel)) {
            this.getViewModel().loadStreamType(PSStreamType.LIVE);
            PurpleSDK.Companion.getCountly().recordEvent("DASHBOARD", "LIVE");
            return;
        }
        if (Intrinsics.areEqual(v, binding.rightPanel)) {
            this.getViewModel().loadStreamType(PSStreamType.VOD);
            PurpleSDK.Companion.getCountly().recordEvent("DASHBOARD", "VOD");
            return;
        }
        if (Intrinsics.areEqual(v, binding.footerLayout)) {
            this.getViewModel().loadStreamType(PSStreamType.SERIES);
            PurpleSDK.Companion.getCountly().recordEvent("DASHBOARD", "SERIES");
            return;
        }
        if (Intrinsics.areEqual(v, binding.controlsLayout)) {
            this.getViewModel().loadStreamType(PSStreamType.CATCHUP);
            PurpleSDK.Companion.getCountly().recordEvent("DASHBOARD", "CATCHUP");
            return;
        }
        if (Intrinsics.areEqual(v, binding.sixthButton)) {
            PurpleSDK.Companion.getCountly().recordEvent("DASHBOARD", "Setting");
            ActivityExtKt.openSettings(this, true, -1);
            return;
        }
        if (Intrinsics.areEqual(v, binding.fourthButton)) {
            ProfileDialog.Companion companion = ProfileDialog.Companion;
            companion.newInstance().show(this.getSupportFragmentManager(), companion.getTag());
            return;
        }
        // Stores the current time as the moment announcements were last seen, then hides the badge
        // at once. updateAnnouncementBadge counts only items created after this stored time, so
        // the badge stays hidden on return unless a newer announcement exists.
        if (Intrinsics.areEqual(v, binding.constraintButton)) {
            PrefsStore.put(PrefKeys.KEY_ANNOUNCEMENT_TIME, System.currentTimeMillis());
            PlayerLayoutBinding playerLayoutBinding1 = this.binding;
            if (playerLayoutBinding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                playerLayoutBinding = playerLayoutBinding1;
            }
            TextView txtAnnouncementCount = playerLayoutBinding.constraintButton.getTxtAnnouncementCount();
            if (txtAnnouncementCount != null) {
                txtAnnouncementCount.setVisibility(View.GONE);
            }
            this.startActivity(new Intent(this, AnnouncementActivity.class));
            return;
        }
        // With an empty password, premium-inactive users go through openUnlockMethodOrSkip, which
        // ends in settings page 3, and others open that page directly. With a password, an enabled
        // parental control shows a confirm dialog whose confirm turns the lock off, while a
        // disabled one turns the lock on with a toast. Example: PIN "1234" with control disabled
        // turns the lock on.
        if (Intrinsics.areEqual(v, binding.thirdButton)) {
            if (this.parentalPassword.length() == 0) {
                if (this.getSettings().isPremiumInactive()) {
                    Function0<Unit> fun = () -> openSettings(this_);
                    ActivityExtKt.openUnlockMethodOrSkip(this, fun);
                    return;
                } else {
                    ActivityExtKt.openSettings(this, false, 3);
                    return;
                }
            } else {
                if (this.getSettings().isParentalControlEnabled()) {
                    ConfirmDialog.Builder builder = new ConfirmDialog.Builder()
                            .setOnCancel(() -> doNothing());
                    builder = builder.setOnConfirm(() -> onConsentDeclined(this_));
                    builder.show(this);
                    return;
                } else {
                    this.getSettings().setParentalLockOn(true);
                    ActivityExtKt.showResourceToast(this, R2.Strings.parental_control_enabled, Toast.LENGTH_SHORT);
                    return;
                }
            }
        }
        if (Intrinsics.areEqual(v, binding.fifthButton)) {
            ActivityExtKt.openSettings(this, true, 13);
            return;
        }
        if (Intrinsics.areEqual(v, binding.secondButton)) {
            ActivityExtKt.openSettings(this, true, 8);
            return;
        }
        // This button is visible only after applyEpgLayout(true).
        if (Intrinsics.areEqual(v, binding.firstButton)) {
            ActivityExtKt.openEpg(this, null);
        }
    }

    /**
     * Continuation passed to openUnlockMethodOrSkip. It opens the same settings target as the
     * premium branch of the parental button.
     */
    public static final Unit openSettings(DashboardNewActivity activity) {
        ActivityExtKt.openSettings(activity, false, 3);
        return Unit.INSTANCE;
    }

    /**
     * Cancel action of the parental dialog: closing it leaves the lock state unchanged.
     */
    public static final Unit doNothing() {
        return Unit.INSTANCE;
    }

    /**
     * Confirm action of the parental dialog. It turns the parental lock off and shows the
     * "disabled" toast.
     */
    public static final Unit onConsentDeclined(DashboardNewActivity activity) {
        activity.getSettings().setParentalLockOn(false);
        ActivityExtKt.showResourceToast(activity, R2.Strings.parental_control_disabled, Toast.LENGTH_SHORT);
        return Unit.INSTANCE;
    }

    /**
     * Builds the fetch request: marked as coming from main and dashboard, with refreshEpg copied
     * from the third argument and the media type taken from the stream type's string form. When
     * isM3U is set, the type becomes M3U and the URL is the current playlist's domain URL. The
     * launcher sends the result back to onPlayerResult.
     */
    private final void startStream(PSStreamType streamType, boolean isM3U, boolean shouldRetrieveFromSdk) {
        FetchDataModel fetchDataModel = new FetchDataModel();
        fetchDataModel.setFromMain(true);
        fetchDataModel.setFromDashboard(true);
        fetchDataModel.setRefreshEpg(shouldRetrieveFromSdk);
        fetchDataModel.setMediaType(String.valueOf(streamType));
        if (isM3U) {
            fetchDataModel.setM3u(true);
            String string = PSStreamType.M3U.toString();
            fetchDataModel.setMediaType(string);
            String string2 = getSettings().getCurrentPlaylist().getDomainUrl();
            fetchDataModel.setM3uUrl(string2);
        }
        ActivityExtKt.openFetchData(this, fetchDataModel, false, this.playerLauncher);
    }

    // Shows how many announcements were created after the list was last opened.
    public final void updateAnnouncementBadge() {
        // The badge is hidden first so an old count does not remain when nothing is new, and an
        // empty list stops here. Each createdAt is parsed as UTC with the given pattern and
        // compared with the stored time, whose default of 0 counts every item. Example: stored
        // 1000 ms and items at 500, 2000 and 3000 ms give a badge of "2".
        List<AppAnnounceModel> announceArray = this.getSettings().getAppConfig().getAnnounceArray();
        PlayerLayoutBinding playerLayoutBinding = this.binding;
        if (playerLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerLayoutBinding = null;
        }
        View txtAnnouncementCount = playerLayoutBinding.constraintButton.getTxtAnnouncementCount();
        if (txtAnnouncementCount != null) {
            txtAnnouncementCount.setVisibility(View.GONE);
        }
        if (!announceArray.isEmpty()) {
            long savedAnnouncementTimestamp = PrefsStore.getLong(PrefKeys.KEY_ANNOUNCEMENT_TIME, 0L);
            int newCount;
            if (Objects.nonNull(announceArray) && announceArray.isEmpty()) {
                newCount = 0;
            } else {
                newCount = 0;

                for (AppAnnounceModel announcement : announceArray) {
                    // The pre-increment counts a matching item, and a negative result means the
                    // int count overflowed. In that case throwCountOverflow throws
                    // ArithmeticException.
                    if (StringExtKt.parseUtcMillis(announcement.getCreatedAt(), "yyyy-MM-dd HH:mm:ss") > savedAnnouncementTimestamp && ++newCount < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
            }

            if (newCount > 0) {
                PlayerLayoutBinding playerLayoutBinding2 = this.binding;
                if (playerLayoutBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    playerLayoutBinding2 = null;
                }
                View countView = playerLayoutBinding2.constraintButton.getTxtAnnouncementCount();
                if (countView != null) {
                    countView.setVisibility(View.VISIBLE);
                }
                PlayerLayoutBinding playerLayoutBinding3 = this.binding;
                if (playerLayoutBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    playerLayoutBinding3 = null;
                }
                TextView countText = playerLayoutBinding3.constraintButton.getTxtAnnouncementCount();
                if (countText != null) {
                    countText.setText(String.valueOf(newCount));
                }
            }
        }

    }

    // Rearranges the menu buttons depending on whether the EPG button replaces the language button.
    public final void applyEpgLayout(boolean showEpg) {
        // Starts from a copy of bottomPanel's current constraints and rewires them; nothing
        // changes on screen until applyTo at the end. In ConstraintSet the side constants are 3 =
        // TOP, 4 = BOTTOM, 6 = START and 7 = END.
        ConstraintSet constraintSet = new ConstraintSet();
        PlayerLayoutBinding playerLayoutBinding = this.binding;
        if (playerLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerLayoutBinding = null;
        }
        constraintSet.clone(playerLayoutBinding.bottomPanel);
        PlayerLayoutBinding playerLayoutBinding2 = this.binding;
        if (playerLayoutBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerLayoutBinding2 = null;
        }
        // Moving right from the series panel goes to the EPG button when it is shown, and
        // otherwise to the settings shortcut, so focus never lands on a hidden view.
        playerLayoutBinding2.footerLayout.setNextFocusRightId(showEpg ? R2.Id.btn_epg : R2.Id.btn_settings_shortcut);
        PlayerLayoutBinding playerLayoutBinding3;
        PlayerLayoutBinding playerLayoutBinding4;
        // With EPG shown, the buttons form two vertical chains of three: btn_epg,
        // btn_parent_control and btn_profile on the start side, and btn_settings_shortcut,
        // btn_announcement and btn_settings on the end side. The language button is hidden and the
        // parent-control start margin is 0.
        if (showEpg) {
            playerLayoutBinding3 = this.binding;
            if (playerLayoutBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                playerLayoutBinding3 = null;
            }
            View btnLanguage = playerLayoutBinding3.secondButton;
            Intrinsics.checkNotNullExpressionValue(btnLanguage, "btnLanguage");
            btnLanguage.setVisibility(View.GONE);
            playerLayoutBinding4 = this.binding;
            if (playerLayoutBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                playerLayoutBinding4 = null;
            }
            View btnEpg = playerLayoutBinding4.firstButton;
            Intrinsics.checkNotNullExpressionValue(btnEpg, "btnEpg");
            btnEpg.setVisibility(View.VISIBLE);
            PlayerLayoutBinding playerLayoutBinding5 = this.binding;
            if (playerLayoutBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                playerLayoutBinding5 = null;
            }
            ImageTextButtonVertical btnParentControl = playerLayoutBinding5.thirdButton;
            Intrinsics.checkNotNullExpressionValue(btnParentControl, "btnParentControl");
            LayoutParamsExtKt.setStartMargin(btnParentControl, 0);
            constraintSet.connect(R2.Id.btn_epg, 3, R2.Id.layout_menu_buttons, 3);
            constraintSet.connect(R2.Id.btn_epg, 6, R2.Id.layout_menu_buttons, 6);
            constraintSet.connect(R2.Id.btn_epg, 7, R2.Id.btn_settings_shortcut, 6);
            constraintSet.connect(R2.Id.btn_epg, 4, R2.Id.btn_parent_control, 3);
            constraintSet.connect(R2.Id.btn_settings_shortcut, 3, R2.Id.layout_menu_buttons, 3);
            constraintSet.connect(R2.Id.btn_settings_shortcut, 6, R2.Id.btn_epg, 7);
            constraintSet.connect(R2.Id.btn_settings_shortcut, 7, R2.Id.layout_menu_buttons, 7);
            constraintSet.connect(R2.Id.btn_settings_shortcut, 4, R2.Id.btn_announcement, 3);
            constraintSet.connect(R2.Id.btn_parent_control, 3, R2.Id.btn_epg, 4);
            constraintSet.connect(R2.Id.btn_parent_control, 6, R2.Id.layout_menu_buttons, 6);
            constraintSet.connect(R2.Id.btn_parent_control, 7, R2.Id.btn_epg, 7);
            constraintSet.connect(R2.Id.btn_parent_control, 4, R2.Id.btn_profile, 3);
            constraintSet.connect(R2.Id.btn_profile, 3, R2.Id.btn_parent_control, 4);
            constraintSet.connect(R2.Id.btn_profile, 6, R2.Id.layout_menu_buttons, 6);
            constraintSet.connect(R2.Id.btn_profile, 7, R2.Id.btn_epg, 7);
            constraintSet.connect(R2.Id.btn_profile, 4, R2.Id.layout_menu_buttons, 4);
            constraintSet.connect(R2.Id.btn_announcement, 3, R2.Id.btn_settings_shortcut, 4);
            constraintSet.connect(R2.Id.btn_announcement, 6, R2.Id.btn_parent_control, 7);
            constraintSet.connect(R2.Id.btn_announcement, 7, R2.Id.layout_menu_buttons, 7);
            constraintSet.connect(R2.Id.btn_announcement, 4, R2.Id.btn_settings, 3);
            constraintSet.connect(R2.Id.btn_settings, 3, R2.Id.btn_announcement, 4);
            constraintSet.connect(R2.Id.btn_settings, 6, R2.Id.btn_settings_shortcut, 6);
            constraintSet.connect(R2.Id.btn_settings, 7, R2.Id.layout_menu_buttons, 7);
            constraintSet.connect(R2.Id.btn_settings, 4, R2.Id.layout_menu_buttons, 4);
        } else {
            // Without EPG, the start column is btn_settings_shortcut, btn_announcement and
            // btn_profile, and the end column is btn_parent_control, btn_language and
            // btn_settings. The parent-control button gets a start margin of 3 because it now
            // starts after the shortcut column.
            playerLayoutBinding3 = this.binding;
            if (playerLayoutBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                playerLayoutBinding3 = null;
            }
            View btnLanguage = playerLayoutBinding3.secondButton;
            Intrinsics.checkNotNullExpressionValue(btnLanguage, "btnLanguage");
            btnLanguage.setVisibility(View.VISIBLE);
            playerLayoutBinding3 = this.binding;
            if (playerLayoutBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                playerLayoutBinding3 = null;
            }
            View btnEpg = playerLayoutBinding3.firstButton;
            Intrinsics.checkNotNullExpressionValue(btnEpg, "btnEpg");
            btnEpg.setVisibility(View.GONE);
            PlayerLayoutBinding playerLayoutBinding6 = this.binding;
            if (playerLayoutBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                playerLayoutBinding6 = null;
            }
            ImageTextButtonVertical btnParentControl = playerLayoutBinding6.thirdButton;
            Intrinsics.checkNotNullExpressionValue(btnParentControl, "btnParentControl");
            LayoutParamsExtKt.setStartMargin(btnParentControl, 3);
            constraintSet.connect(R2.Id.btn_settings_shortcut, 3, R2.Id.layout_menu_buttons, 3);
            constraintSet.connect(R2.Id.btn_settings_shortcut, 6, R2.Id.layout_menu_buttons, 6);
            constraintSet.connect(R2.Id.btn_settings_shortcut, 7, R2.Id.btn_parent_control, 6);
            constraintSet.connect(R2.Id.btn_settings_shortcut, 4, R2.Id.btn_announcement, 3);
            constraintSet.connect(R2.Id.btn_announcement, 3, R2.Id.btn_settings_shortcut, 4);
            constraintSet.connect(R2.Id.btn_announcement, 6, R2.Id.layout_menu_buttons, 6);
            constraintSet.connect(R2.Id.btn_announcement, 7, R2.Id.btn_settings_shortcut, 7);
            constraintSet.connect(R2.Id.btn_announcement, 4, R2.Id.btn_profile, 3);
            constraintSet.connect(R2.Id.btn_profile, 3, R2.Id.btn_announcement, 4);
            constraintSet.connect(R2.Id.btn_profile, 6, R2.Id.layout_menu_buttons, 6);
            constraintSet.connect(R2.Id.btn_profile, 7, R2.Id.btn_settings_shortcut, 7);
            constraintSet.connect(R2.Id.btn_profile, 4, R2.Id.layout_menu_buttons, 4);
            constraintSet.connect(R2.Id.btn_parent_control, 3, R2.Id.layout_menu_buttons, 3);
            constraintSet.connect(R2.Id.btn_parent_control, 6, R2.Id.btn_settings_shortcut, 7);
            constraintSet.connect(R2.Id.btn_parent_control, 7, R2.Id.layout_menu_buttons, 7);
            constraintSet.connect(R2.Id.btn_parent_control, 4, R2.Id.btn_language, 3);
            constraintSet.connect(R2.Id.btn_language, 3, R2.Id.btn_parent_control, 4);
            constraintSet.connect(R2.Id.btn_language, 6, R2.Id.btn_parent_control, 6);
            constraintSet.connect(R2.Id.btn_language, 7, R2.Id.layout_menu_buttons, 7);
            constraintSet.connect(R2.Id.btn_language, 4, R2.Id.btn_settings, 3);
            constraintSet.connect(R2.Id.btn_settings, 3, R2.Id.btn_language, 4);
            constraintSet.connect(R2.Id.btn_settings, 6, R2.Id.btn_parent_control, 6);
            constraintSet.connect(R2.Id.btn_settings, 7, R2.Id.layout_menu_buttons, 7);
            constraintSet.connect(R2.Id.btn_settings, 4, R2.Id.layout_menu_buttons, 4);
        }

        playerLayoutBinding4 = this.binding;
        if (playerLayoutBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerLayoutBinding4 = null;
        }
        // Only here do the connect calls take effect. Without this call the buttons would change
        // visibility but keep their old positions.
        constraintSet.applyTo(playerLayoutBinding4.bottomPanel);
    }

    @Override
    public boolean onKeyDown(int keyCode, @Nullable KeyEvent event) {
        // Returning true marks the key as handled, so while keys are disabled neither the base
        // class nor the system receives it.
        if (!this.keysEnabled) {
            return true;
        }
        if (event != null) {
            event.getAction();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes view-model data and header views on every resume, so changes made on other
        // screens show up when the user returns.
        this.getViewModel().refreshData();
        this.setupHeaderViews();
        // Start the ad player after a delay unless the purchase state turns ads off.
        if (!AdsUtils.isPurchased(PurchaseState.INSTANCE.getPurchaseData())) {
            // Removes any pending start before posting, so repeated resumes never queue two player
            // creations. If the user leaves within 10000 ms, onStop cancels it.
            this.handler.removeCallbacks(this.initPlayerRunnable);
            this.handler.postDelayed(this.initPlayerRunnable, 10000L);
        }
        this.keysEnabled = true;
        PlayerLayoutBinding playerLayoutBinding = this.binding;
        if (playerLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            playerLayoutBinding = null;
        }
        playerLayoutBinding.includedBar.imgHeaderRemoveAds.setVisibility(this.getSettings().isPremiumInactive() ? View.VISIBLE : View.GONE);
        // Recounts on each resume, so returning from the announcement list, which updated the
        // stored time, hides the badge.
        this.updateAnnouncementBadge();
    }

}
