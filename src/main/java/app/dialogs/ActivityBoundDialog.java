/*
 * Builds a non-cancelable modal dialog from a Builder that must hold an Activity, inflates its
 * layout and shows it from the constructor, so Builder.create returns a dialog that is already on
 * screen. Its confirm button dismisses the dialog and then runs the Builder's optional callback.
 * showSafely and dismissSafely do nothing while the stored activity is null, finishing or
 * destroyed, and they keep isDialogShown in step with successful show and dismiss calls. On non-TV
 * devices onStart narrows the window to a fraction of the screen width.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.core.Logger2;

import app.download2.DeviceUtils;

import app.databinding2.ActivityBoundDialogBinding;

import com.example.purpleiptv.R;

import androidx.databinding.ViewDataBinding;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog bound to an activity: it shows itself when created and is only shown or
 * dismissed while that activity is neither finishing nor destroyed.
 */
@StabilityInferred(parameters = 0)
public final class ActivityBoundDialog extends Dialog {
    public static final int $stable = 8;
    /**
     * Set true only after show() returns without throwing, and cleared just before dismiss() in
     * dismissSafely; a direct dismiss() call elsewhere leaves it unchanged.
     */
    public boolean isDialogShown;

    /**
     * Copied from the Builder in initialize, so later Builder.setActivity calls do not change it;
     * both safe show and dismiss methods return early while it is null.
     */
    @Nullable
    public Activity activity;

    public ActivityBoundDialogBinding dialogBinding;

    /**
     * Order matters: initialize must set activity and the content view before showSafely, because
     * showSafely returns early when activity is still null.
     */
    public ActivityBoundDialog(@NotNull ActivityBoundDialog.Builder builder) {
        super(requireActivity(builder), R.style.activityBoundDialog);
        initialize(builder);
        showSafely();

    }

    // Runs the builder checks before the superclass constructor receives the activity.
    private static Activity requireActivity(
            ActivityBoundDialog.Builder builder
    ) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        Activity activity2 = builder.getActivity();
        // Throws NullPointerException when the Builder carries no activity, before any dialog
        // state is set up.
        Intrinsics.checkNotNull(activity2);
        return activity2;
    }

    public final void initialize(ActivityBoundDialog.Builder builder) {
        activity = builder.getActivity();
        // Inflated with no parent and without attaching, so the root joins the window only through
        // setContentView below.
        ViewDataBinding viewBinding = androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(activity), R.layout.activityBoundDialog, null, false
        );
        Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(...)");
        // The inflated binding is cast to ActivityBoundDialogBinding. If the layout produces another
        // type, this throws ClassCastException.
        dialogBinding = (ActivityBoundDialogBinding) viewBinding;
        setContentView(dialogBinding.getRoot());
        // Back presses cannot close the dialog, so the confirm button's handler is its own way to
        // dismiss itself.
        setCancelable(false);
        // Posted so the focus request runs later on the main thread, after the constructor has
        // called showSafely, instead of while the view is still detached.
        dialogBinding.confirmButton.post(() -> requestInitialFocus(this));
        // The handler holds the builder and reads its listener at click time, so a listener set on
        // the Builder after create still runs.
        dialogBinding.confirmButton.setOnClickListener(view -> onDismissClick(this, builder, view));

    }

    public static final void requestInitialFocus(ActivityBoundDialog activityBoundDialog) {
        activityBoundDialog.dialogBinding.confirmButton.requestFocus();
    }

    public static final void onDismissClick(
            ActivityBoundDialog activityBoundDialog,
            ActivityBoundDialog.Builder builder,
            View view
    ) {
        // Dismisses first; the listener is invoked even when dismissSafely skipped the dismiss
        // because the activity was finishing or destroyed.
        activityBoundDialog.dismissSafely();
        if (builder.getOnClickListener() == null) {
            return;
        }
        Function0<Unit> onClickListener = builder.getOnClickListener();
        Intrinsics.checkNotNull(onClickListener);
        onClickListener.invoke();
    }

    /**
     * Returns without showing when activity is null, finishing or destroyed, or when the dialog is
     * already showing, so repeated calls show it once. An exception from show() is printed and
     * leaves isDialogShown false.
     */
    public final void showSafely() {
        if (activity != null) {
            Activity activity2 = activity;
            Intrinsics.checkNotNull(activity2);
            if (activity2.isFinishing()) {
                return;
            }
            Activity activity3 = activity;
            Intrinsics.checkNotNull(activity3);
            if (activity3.isDestroyed()) {
                return;
            }
            if (isShowing()) {
                return;
            }
            try {
                show();
                isDialogShown = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void dismissSafely() {
        if (activity == null) {
            return;
        }
        Activity activity2 = activity;
        Intrinsics.checkNotNull(activity2);
        if (activity2.isFinishing()) {
            return;
        }
        Activity activity3 = activity;
        Intrinsics.checkNotNull(activity3);
        if (activity3.isDestroyed() || !isShowing()) {
            return;
        }
        try {
            // Cleared before dismiss(), so the flag reads false even if dismiss() throws.
            isDialogShown = false;
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // TV devices keep the window size from the dialog style; other devices get a fixed share
        // of the screen width.
        if (!DeviceUtils.INSTANCE.isTv(getContext())) {
            Window window = getWindow();
            if (window != null) {
                // Width is 60 percent of the display width in pixels, truncated: a 1080 px wide
                // screen gives (int) 648.0 = 648 px, while the height wraps the content.
                window.setLayout((int) ((double) getContext().getResources().getDisplayMetrics().widthPixels * 0.6), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Builder {
        public static final int $stable = 8;

        @Nullable public Activity activity;

        @Nullable
        public Function0<Unit> onClickListener;

        @NotNull
        public final ActivityBoundDialog create(
                @NotNull Activity activity2
        ) {
            Intrinsics.checkNotNullParameter(activity2, "activity");
            // Stored on the Builder before construction, because the dialog constructor reads the
            // activity back through getActivity.
            this.activity = activity2;
            Logger2.instance.logTagMessage("TAG", "check activity instance builder=" + activity2);
            // The returned dialog is already shown, or left hidden if showSafely declined or
            // show() threw.
            return new ActivityBoundDialog(this);
        }


        @Nullable
        public final Activity getActivity() {
            return activity;
        }

        public final void setActivity(@Nullable Activity activity2) {
            activity = activity2;
        }

        @NotNull
        public final Builder withOnClickListener(@NotNull Function0<Unit> onClickListener) {
            Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
            this.onClickListener = onClickListener;
            return this;
        }

        @Nullable
        public final Function0<Unit> getOnClickListener() {
            return onClickListener;
        }

        public final void setOnClickListener(@Nullable Function0<Unit> onClickListener2) {
            onClickListener = onClickListener2;
        }
    }
}
