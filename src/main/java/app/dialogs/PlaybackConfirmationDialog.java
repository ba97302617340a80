/*
 * Shows a centered prompt that cannot be cancelled, with two text controls that run either the
 * continue or the stop callback passed to the constructor. The constructor validates its
 * arguments, inflates the layout, gives the window a transparent background and wrap-content size,
 * wires both controls and focuses the continue control. It does not show the dialog, so callers
 * show it, for example with showSafely. Each handler dismisses through dismissSafely before
 * running its callback.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ButtonRowBinding;

import com.example.purpleiptv.R2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
@SourceDebugExtension({"SMAP\nPlaybackConfirmationDialog.kt\nKotlin\n*S Kotlin\n*F\n+ 1 PlaybackConfirmationDialog.kt\ncom/sampleapp/player/dialogs/PlaybackConfirmationDialog\n+ 2 ColorDrawable.kt\nandroidx/core/graphics/drawable/ColorDrawableKt\n*L\n1#1,77:1\n27#2:78\n*S KotlinDebug\n*F\n+ 1 PlaybackConfirmationDialog.kt\ncom/sampleapp/player/dialogs/PlaybackConfirmationDialog\n*L\n31#1:78\n*E\n"})
public final class PlaybackConfirmationDialog extends Dialog {
    public static final int $stable = 8;

    @NotNull
    public final Activity activity;
    public ButtonRowBinding binding;

    @NotNull
    public final Function0<Unit> onContinueClick;

    @NotNull
    public final Function0<Unit> onStopClick;

    public PlaybackConfirmationDialog(@NotNull Activity activity, @NotNull Function0<Unit> onContinueClick, @NotNull Function0<Unit> onStopClick) {
        // validatedActivity runs inside the super call, so all three arguments are null-checked
        // before Dialog is constructed.
        super(validatedActivity(activity, onContinueClick, onStopClick), R2.style.PlaybackConfirmationDialogTheme);
        this.activity = activity;
        this.onContinueClick = onContinueClick;
        this.onStopClick = onStopClick;
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(activity), R2.Layouts.playback_confirmation_dialog, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        ButtonRowBinding buttonRowBinding = (ButtonRowBinding) inflate;
        this.binding = buttonRowBinding;
        if (buttonRowBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            buttonRowBinding = null;
        }
        setContentView(buttonRowBinding.getRoot());

        Window window = getWindow();
        if (window != null) {

            // A ColorDrawable with color 0 is fully transparent, so only the layout's own
            // background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }

        // With both turned off, back presses and touches outside the window do not close the
        // dialog; the user leaves it through one of the two controls.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        ButtonRowBinding buttonRowBinding1 = this.binding;
        if (buttonRowBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            buttonRowBinding1 = null;
        }
        buttonRowBinding1.leftText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                PlaybackConfirmationDialog.handleContinueClick(PlaybackConfirmationDialog.this, view);
            }
        });
        ButtonRowBinding buttonRowBinding2 = this.binding;
        if (buttonRowBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            buttonRowBinding2 = null;
        }
        buttonRowBinding2.rightText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                PlaybackConfirmationDialog.handleStopClick(PlaybackConfirmationDialog.this, view);
            }
        });
        ButtonRowBinding buttonRowBinding3 = this.binding;
        if (buttonRowBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            buttonRowBinding = null;
        } else {
            buttonRowBinding = buttonRowBinding3;
        }
        // The continue control starts focused, so key navigation begins there rather than on the
        // stop control.
        buttonRowBinding.leftText.requestFocus();
    }

    private static final Activity validatedActivity(Activity activity, Function0<Unit> onContinueClick, Function0<Unit> onStopClick) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onContinueClick, "onContinueClick");
        Intrinsics.checkNotNullParameter(onStopClick, "onStopClick");
        return activity;
    }

    // Dismisses, then runs onContinueClick; the callback runs even when dismissSafely skips the
    // dismiss because the activity is finishing or destroyed.
    public static final void handleContinueClick(PlaybackConfirmationDialog dialog, View view) {
        dialog.dismissSafely();
        dialog.onContinueClick.invoke();
    }

    // Same order as handleContinueClick, with onStopClick as the callback.
    public static final void handleStopClick(PlaybackConfirmationDialog dialog, View view) {
        dialog.dismissSafely();
        dialog.onStopClick.invoke();
    }

    public final void dismissSafely() {
        // No null check is needed because activity is a final, non-null constructor argument;
        // dismiss is tried only while the activity is alive and the dialog is showing, and an
        // exception from it is printed.
        if (this.activity.isFinishing() || this.activity.isDestroyed() || !isShowing()) {
            return;
        }
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showSafely() {
        // Returns early if the dialog is already showing, so repeated calls show it once.
        if (this.activity.isFinishing() || this.activity.isDestroyed() || isShowing()) {
            return;
        }
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Reapplies the wrap-content size on every start, matching what the constructor set.
    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
