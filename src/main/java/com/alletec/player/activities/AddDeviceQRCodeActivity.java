/*
 * Shows the device identifier as text and as a QR code, then keeps trying a login with it through
 * the LoginViewModel until a result succeeds or the attempt limit is reached. onCreate fills the
 * screen, checks stored users to show or hide the login options, starts observing the view model's
 * login LiveData and sends the first attempt. Results arrive in onLoginStateChanged. An Integer
 * opens the playlists. Any other result either posts retryRunnable on the shared main-thread
 * handler or, at the limit, stops and enables durationText again. retryCount is shared by the
 * retry click, the posted ticks and the observer, and onDestroy removes any tick still pending.
 */
package com.alletec.player.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import app.core.PrefsStore;
import app.dashboard.BaseActivity;
import app.databinding2.DetailRowBinding;
import app.navigation.ActivityExtKt;
import app.viewmodels.LoginViewModel;

import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColors;
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogo;
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoPadding;
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoShape;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.PSCloudError;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.compose.runtime.internal.StabilityInferred;

import app.core.PrefKeys;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.activity.OnBackPressedCallback;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@StabilityInferred(parameters = 0)
@SourceDebugExtension({"SMAP\nAddDeviceQRCodeActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AddDeviceQRCodeActivity.kt\ncom/alletec/player/activities/AddDeviceQRCodeActivity\n+ 2 ActivityVM.kt\norg/koin/androidx/viewmodel/ext/android/ActivityVMKt\n+ 3 View.kt\nandroidx/core/view/ViewKt\n+ 4 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,232:1\n40#2,7:233\n257#3,2:240\n812#4,12:242\n*S KotlinDebug\n*F\n+ 1 AddDeviceQRCodeActivity.kt\ncom/alletec/player/activities/AddDeviceQRCodeActivity\n*L\n41#1:233,7\n61#1:240,2\n173#1:242,12\n*E\n"})
public final class AddDeviceQRCodeActivity extends BaseActivity {
    public static final int DEFAULT_PAGE_SIZE = 8;
    // Set in onCreate; every access checks it and throws through Intrinsics if it is used before
    // then.
    public DetailRowBinding binding;
    @NotNull
    public Handler handler = new Handler(Looper.getMainLooper());
    // Attempt counter for the current cycle, where 0 means no cycle is running; onCreate and
    // onRetryClick start it at 1, each tick adds one, and the observer resets it to 0 at the
    // limit.
    public int retryCount;
    @NotNull
    public final Runnable retryRunnable = () -> onRetryTick(this);
    @NotNull
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LoginViewModelInitializer(this, null, null, null));

    // Reached from the back callback only when this is the last activity in its task; it delegates
    // to showLogoutDialog from BaseActivity.
    public static final void finishAll(AddDeviceQRCodeActivity activity) {
        activity.showLogoutDialog();
    }

    // Run through post from onRetryClick, so titleText takes focus after durationText has been
    // disabled in the same click.
    public static final void focusRetryButton(AddDeviceQRCodeActivity activity) {
        DetailRowBinding detailRowBinding = activity.binding;
        if (detailRowBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            detailRowBinding = null;
        }
        detailRowBinding.titleText.requestFocus();
    }

    // Any cloud error sends the user to the login options, the same screen an empty playlist
    // result leads to.
    public static final Unit handlePlaylistsError(AddDeviceQRCodeActivity activity, PSCloudError pSCloudError) {
        Intrinsics.checkNotNullParameter(pSCloudError, "it");
        ActivityExtKt.openNewTvLoginOption(activity, true);
        return Unit.INSTANCE;
    }

    public static final Unit handlePlaylistsResponse(AddDeviceQRCodeActivity activity, int i, Object obj) {
        // Open the playlists when at least one connection exists, else the login options
        if (obj instanceof List) {
            Iterable iterable = (Iterable) obj;
            // Example: a list holding one ConnectionInfoModel and one String keeps one item, so
            // the playlists open; an empty list, or one with no ConnectionInfoModel, opens the
            // login options.
            Collection connections = new ArrayList();
            for (Object element : iterable) {
                if (element instanceof ConnectionInfoModel) {
                    connections.add(element);
                }
            }
            if (connections.isEmpty()) {
                ActivityExtKt.openNewTvLoginOption(activity, true);
            } else {
                ActivityExtKt.openUserPlaylist(activity, false);
            }
        } else {
            ActivityExtKt.openNewTvLoginOption(activity, true);
        }
        return Unit.INSTANCE;
    }

    // Opens the login screen with argument 6; the second option passes 7 instead.
    public static final void onFirstOptionClick(AddDeviceQRCodeActivity activity, View view) {
        ActivityExtKt.openPurpleLogin(activity, true, 6);
    }

    // Both callbacks are attached before execute starts the request; the int code is passed along
    // but handlePlaylistsResponse ignores it.
    public static final void onLoadPlaylistsClick(AddDeviceQRCodeActivity activity, View view) {
        PurpleSDK.Companion.getAllLocalAndCloudPlayList().onSuccessResponse((code, response) -> handlePlaylistsResponse(activity, (int) code, response)).onErrorResponse(error -> handlePlaylistsError(activity, error)).execute();
    }

    public static final void onLoginStateChanged(AddDeviceQRCodeActivity activity, Object message) {
        // Handled from STARTED on, when LiveData delivers a result that came in the background;
        // null is ignored, and each handled message is cleared to null below so it is not handled
        // twice.
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED) && message != null) {
            // A successful Integer result leaves retryCount as it is, because no further tick is
            // scheduled.
            if (message instanceof Integer) {
                activity.getAuthModel().getLoadingFlag().setValue(Boolean.TRUE);
                ActivityExtKt.openUserPlaylist(activity, false);
            } else if (activity.retryCount == 0 || activity.retryCount >= 30) {
                activity.retryCount = 0;
                String string = activity.getString(com.example.alletec.R2.Strings.retry_limit_message);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ActivityExtKt.showTextToast(activity, string, Toast.LENGTH_SHORT);
                DetailRowBinding detailRowBinding = activity.binding;
                if (detailRowBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    detailRowBinding = null;
                }
                detailRowBinding.durationText.setEnabled(true);
            } else {
                activity.scheduleRetry();
            }
            activity.getAuthModel().getMacKeyLoginMutable().setValue(null);
        }
    }

    // Starts a new cycle: the count is set to 1 so that scheduleRetry keeps posting ticks, and one
    // attempt is sent at once. durationText stays disabled until the limit branch enables it
    // again.
    public static final void onRetryClick(AddDeviceQRCodeActivity activity, View view) {
        String string = activity.getString(com.example.alletec.R2.Strings.retry_started_message);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        ActivityExtKt.showTextToast(activity, string, Toast.LENGTH_SHORT);
        activity.retryCount = 1;
        LoginViewModel authModel = activity.getAuthModel();
        String string2 = activity.getResources().getString(com.example.alletec.R2.Strings.mac_login_value);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        authModel.loginWithMacKey("1234", string2, "QR Code binding.btnRetry");
        DetailRowBinding detailRowBinding = activity.binding;
        DetailRowBinding detailRowBinding2 = null;
        if (detailRowBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            detailRowBinding = null;
        }
        detailRowBinding.durationText.setEnabled(false);
        DetailRowBinding detailRowBinding3 = activity.binding;
        if (detailRowBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            detailRowBinding2 = detailRowBinding3;
        }
        detailRowBinding2.titleText.post(() -> focusRetryButton(activity));
    }

    // Callback for the stored-user query in onCreate; it updates the visibility of loginGroup.
    public static final Unit updateLoginGroupVisibility(AddDeviceQRCodeActivity activity, List list) {
        DetailRowBinding detailRowBinding = activity.binding;
        if (detailRowBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            detailRowBinding = null;
        }
        View loginGroup = detailRowBinding.loginGroup;
        Intrinsics.checkNotNullExpressionValue(loginGroup, "loginGroup");
        // i stays 1 for a null or empty list and becomes 0 when at least one user is stored.
        int i = 1;
        List list2 = list;
        if (list2 != null && !list2.isEmpty()) {
            i = 0;
        }
        // The login options are shown only while no users are stored
        loginGroup.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
        return Unit.INSTANCE;
    }

    // The count goes up before the attempt is sent, so the observer compares the number of this
    // attempt; the first tick after onCreate makes it 2.
    public static final void onRetryTick(AddDeviceQRCodeActivity activity) {
        activity.retryCount++;
        LoginViewModel authModel = activity.getAuthModel();
        String string = activity.getResources().getString(com.example.alletec.R2.Strings.mac_login_value);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        authModel.loginWithMacKey("1234", string, "QR Code Runnable");
    }

    // Called by the observer after each failed result, so at most one tick is posted per failure.
    // It also stores false under KEY_LOGIN_WITH_MAC_AND_KEY. Trace: attempts 1 to 29 each fail and
    // post a tick, tick 29 raises the count to 30, and that failure ends the cycle in
    // onLoginStateChanged, giving 30 attempts over about 145 seconds.
    public final void scheduleRetry() {
        PrefsStore.put(PrefKeys.KEY_LOGIN_WITH_MAC_AND_KEY, Boolean.valueOf(false));
        // Try the login again every 5 seconds, up to 30 attempts
        if (this.retryCount != 0 && this.retryCount < 30) {
            this.handler.postDelayed(this.retryRunnable, 5000);
        }
    }

    public static final void onSecondOptionClick(AddDeviceQRCodeActivity activity, View view) {
        ActivityExtKt.openPurpleLogin(activity, true, 7);
    }

    // Called last in onCreate, after binding is set: infoText loads playlists, titleText and
    // timeText open the two login variants, and durationText restarts the retries.
    public final void setupClickListeners() {
        DetailRowBinding detailRowBinding = this.binding;
        DetailRowBinding detailRowBinding2 = null;
        if (detailRowBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            detailRowBinding = null;
        }
        detailRowBinding.infoText.setOnClickListener(view -> onLoadPlaylistsClick(this, view));
        DetailRowBinding detailRowBinding3 = this.binding;
        if (detailRowBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            detailRowBinding3 = null;
        }
        detailRowBinding3.titleText.setOnClickListener(view -> onFirstOptionClick(this, view));
        DetailRowBinding detailRowBinding4 = this.binding;
        if (detailRowBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            detailRowBinding4 = null;
        }
        detailRowBinding4.timeText.setOnClickListener(view -> onSecondOptionClick(this, view));
        DetailRowBinding detailRowBinding5 = this.binding;
        if (detailRowBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            detailRowBinding2 = detailRowBinding5;
        }
        detailRowBinding2.durationText.setOnClickListener(view -> onRetryClick(this, view));
    }

    // Builds vector QR options with 0.1 padding and a circular center logo at 0.25 size with 0.2
    // natural padding. Two of the four color slots share one solid color and the other two are
    // left unspecified. The string is wrapped as QrData.Url and the drawable is set on logoImage.
    public final void showQrCode(String str) {
        getTag();
        com.github.alexzhirkevich.customqrgenerator.vector.QrVectorOptions qrCodeOptions = new com.github.alexzhirkevich.customqrgenerator.vector.QrVectorOptions.Builder().setPadding(0.1f).setLogo(new QrVectorLogo(androidx.core.content.ContextCompat.getDrawable(this, com.example.alletec.R2.Drawables.qr_center_logo), 0.25f, new QrVectorLogoPadding.Natural(0.2f), QrVectorLogoShape.Circle.INSTANCE, new com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor.Solid(-16777216))).setColors(new QrVectorColors(new com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor.Solid(-16777216), com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor.Unspecified.INSTANCE, new com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor.Solid(-16777216), com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor.Unspecified.INSTANCE)).build();
        Drawable drawable = com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawableKt.QrCodeDrawable(new com.github.alexzhirkevich.customqrgenerator.QrData.Url(str), qrCodeOptions, null);
        DetailRowBinding detailRowBinding = this.binding;
        if (detailRowBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            detailRowBinding = null;
        }
        detailRowBinding.logoImage.setImageDrawable(drawable);
    }

    // The first call triggers view model resolution through viewModelLazy; later calls return the
    // same instance.
    public final LoginViewModel getAuthModel() {
        return (LoginViewModel) this.viewModelLazy.getValue();
    }

    // Observed with the activity as lifecycle owner, so no messages are delivered after it is
    // destroyed.
    public final void observeLoginState() {
        getAuthModel().getMacKeyLogin().observe(this, message -> onLoginStateChanged(this, message));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned before any later step, because setupLogo, showQrCode and the
        // focus call all read it.
        DetailRowBinding inflate = DetailRowBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        DetailRowBinding detailRowBinding = this.binding;
        if (detailRowBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            detailRowBinding = null;
        }
        ConstraintLayout root = detailRowBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        setupLogo(root);
        DetailRowBinding detailRowBinding3 = this.binding;
        if (detailRowBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            detailRowBinding3 = null;
        }
        detailRowBinding3.nameText.setText(PurpleSDK.Companion.getMacAddress());
        DetailRowBinding detailRowBinding4 = this.binding;
        if (detailRowBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            detailRowBinding4 = null;
        }
        // The QR code encodes the text read back from nameText, so it always matches the
        // identifier on screen.
        showQrCode(detailRowBinding4.nameText.getText().toString());
        DetailRowBinding detailRowBinding5 = this.binding;
        if (detailRowBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            detailRowBinding5 = null;
        }
        detailRowBinding5.titleText.requestFocus();
        // The stored-user query returns through updateLoginGroupVisibility, which shows or hides
        // the login options.
        PurpleSDK.Companion.getDb().pUser().getAllPUser(list -> updateLoginGroupVisibility(this, list));
        observeLoginState();
        // retryCount goes from 0 to 1, so a failed result of this first attempt schedules ticks
        // instead of ending the cycle.
        this.retryCount++;
        LoginViewModel authModel = getAuthModel();
        String string = getResources().getString(com.example.alletec.R2.Strings.mac_login_value);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        authModel.loginWithMacKey("1234", string, "QR Code OnCreate");
        // On the task's last screen back goes to finishAll, otherwise to the default handling
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (ActivityExtKt.isLastActivityInTask(AddDeviceQRCodeActivity.this)) {
                    AddDeviceQRCodeActivity.finishAll(AddDeviceQRCodeActivity.this);
                    return;
                }
                // Disabling the callback before dispatching again lets the dispatcher skip this
                // callback and use the default handling, so it does not loop back here; it is
                // enabled again afterwards for the next back press.
                setEnabled(false);
                AddDeviceQRCodeActivity.this.getOnBackPressedDispatcher().onBackPressed();
                setEnabled(true);
            }
        };
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
        setupClickListeners();
    }

    @Override
    public void onDestroy() {
        // Removes a tick that is still pending, so no login attempt runs after the activity is
        // gone.
        this.handler.removeCallbacks(this.retryRunnable);
        super.onDestroy();
    }
}
