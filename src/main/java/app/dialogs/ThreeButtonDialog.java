/*
 * Shows a dialog with three buttons, primary, secondary and tertiary, each tied to an optional
 * listener stored in the nested Builder. Builder.create records the activity and runs the
 * constructor. The constructor wires the buttons in setUpViews and then shows the dialog at once
 * through showSafely. Every button click first dismisses the dialog through dismissSafely and then
 * runs its own listener, read from the builder at click time. onStart sizes the window differently
 * on TV and non-TV devices.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.example.purpleiptv.R2;

import app.databinding2.ThreeButtonBinding;

import app.download2.DeviceUtils;

import androidx.databinding.DataBindingUtil;

import androidx.compose.runtime.internal.StabilityInferred;

import app.core.Logger2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class ThreeButtonDialog extends Dialog {
    public static final int $stable = 8;
    public Activity activity;
    public ThreeButtonBinding dialogBinding;
    public boolean isDialogShown;

    @StabilityInferred(parameters = 0)
    public static final class Builder {
        public static final int $stable = 8;
        public Activity activity;
        public Function0<Unit> primaryListener;
        public Function0<Unit> tertiaryListener;
        public Function0<Unit> secondaryListener;

        /**
         * Records the activity and logs it before constructing; the returned dialog is already
         * showing unless the activity is finishing or destroyed.
         */
        public final ThreeButtonDialog create(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            this.activity = activity;
            Logger2.INSTANCE.d("TAG", "check activity instance builder=" + activity);
            return new ThreeButtonDialog(this);
        }

        public final Activity getActivity() {
            return this.activity;
        }

        public final Function0<Unit> getPrimaryListener() {
            return this.primaryListener;
        }

        public final Function0<Unit> getSecondaryListener() {
            return this.secondaryListener;
        }

        public final Function0<Unit> getTertiaryListener() {
            return this.tertiaryListener;
        }

        public final void setActivity(Activity activity) {
            this.activity = activity;
        }

        /**
         * The with... methods reject null and return the builder for chaining; the set... methods
         * accept null, which leaves that button with no action but closing.
         */
        public final Builder withSecondaryListener(Function0<Unit> action) {
            Intrinsics.checkNotNullParameter(action, "onClickListener");
            this.secondaryListener = action;
            return this;
        }

        public final Builder withPrimaryListener( Function0<Unit> action) {
            Intrinsics.checkNotNullParameter(action, "onClickListener");
            this.primaryListener = action;
            return this;
        }

        public final Builder withTertiaryListener( Function0<Unit> action) {
            Intrinsics.checkNotNullParameter(action, "onClickListener");
            this.tertiaryListener = action;
            return this;
        }

        public final void setPrimaryListener(Function0<Unit> action) {
            this.primaryListener = action;
        }

        public final void setSecondaryListener(Function0<Unit> action) {
            this.secondaryListener = action;
        }

        public final void setTertiaryListener(Function0<Unit> action) {
            this.tertiaryListener = action;
        }
    }

    /**
     * setUpViews must run first because it sets this.activity, which showSafely needs to be
     * non-null before it shows anything.
     */
    public ThreeButtonDialog(Builder builder) {
        super(builder.getActivity(), R2.style.DialogTheme);
        setUpViews(builder);
        showSafely();
    }

    /**
     * Dismisses before running the primary listener, so a listener that opens another dialog does
     * so after this one is closed; a null listener makes the click only close the dialog.
     */
    public static final void setUpViews$lambda$0(ThreeButtonDialog threeButtonDialog, Builder builder, View view) {
        threeButtonDialog.dismissSafely();
        if (builder.getPrimaryListener() != null) {
            Function0<Unit> primaryListener = builder.getPrimaryListener();
            Intrinsics.checkNotNull(primaryListener);
            primaryListener.invoke();
        }
    }

    public static final void setUpViews$lambda$1(ThreeButtonDialog threeButtonDialog, Builder builder, View view) {
        threeButtonDialog.dismissSafely();
        if (builder.getSecondaryListener() != null) {
            Function0<Unit> secondaryListener = builder.getSecondaryListener();
            Intrinsics.checkNotNull(secondaryListener);
            secondaryListener.invoke();
        }
    }

    /**
     * The tertiary button follows the same dismiss-then-invoke order with its own listener.
     */
    public static final void setUpViews$lambda$2(ThreeButtonDialog threeButtonDialog, Builder builder, View view) {
        threeButtonDialog.dismissSafely();
        if (builder.getTertiaryListener() != null) {
            Function0<Unit> tertiaryListener = builder.getTertiaryListener();
            Intrinsics.checkNotNull(tertiaryListener);
            tertiaryListener.invoke();
        }
    }

    /**
     * Does nothing when activity is null, finishing or destroyed, or when the dialog is not
     * showing, so a second button press cannot dismiss twice. isDialogShown is cleared before
     * dismiss runs.
     */
    public final void dismissSafely() {
        Activity activity2 = this.activity;
        if (activity2 != null) {
            Intrinsics.checkNotNull(activity2);
            if (!activity2.isFinishing()) {
                Activity activity3 = this.activity;
                Intrinsics.checkNotNull(activity3);
                if (!activity3.isDestroyed() && isShowing()) {
                    try {
                        this.isDialogShown = false;
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * No cancel settings are changed here, so the Dialog default of being cancelable applies: Back
     * closes the dialog without running any listener.
     */
    public final void setUpViews(final Builder builder) {
        this.activity = builder.getActivity();
        // Inflated with no parent so the root is attached by setContentView.
        ThreeButtonBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.activity), R2.layout.dialog_three_button, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.dialogBinding = binding;
        ThreeButtonBinding threeButtonBinding = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding = null;
        }
        setContentView(binding.getRoot());
        ThreeButtonBinding threeButtonBinding2 = this.dialogBinding;
        if (threeButtonBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            threeButtonBinding2 = null;
        }
        threeButtonBinding2.primaryButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                setUpViews$lambda$0(ThreeButtonDialog.this, builder, view);
            }
        });
        ThreeButtonBinding threeButtonBinding3 = this.dialogBinding;
        if (threeButtonBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            threeButtonBinding3 = null;
        }
        threeButtonBinding3.secondaryButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                setUpViews$lambda$1(ThreeButtonDialog.this, builder, view);
            }
        });
        ThreeButtonBinding threeButtonBinding4 = this.dialogBinding;
        if (threeButtonBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
        } else {
            threeButtonBinding = threeButtonBinding4;
        }
        threeButtonBinding.tertiaryButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                setUpViews$lambda$2(ThreeButtonDialog.this, builder, view);
            }
        });
    }

    /**
     * isDialogShown is set only after show returns; a throwing show leaves it false and prints the
     * error.
     */
    public final void showSafely() {
        Activity activity2 = this.activity;
        if (activity2 != null) {
            Intrinsics.checkNotNull(activity2);
            if (!activity2.isFinishing()) {
                Activity activity3 = this.activity;
                Intrinsics.checkNotNull(activity3);
                if (!activity3.isDestroyed() && !isShowing()) {
                    try {
                        show();
                        this.isDialogShown = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        DeviceUtils deviceChecker = DeviceUtils.INSTANCE;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Off TV the dialog spans 70% of the screen width.
        if (!deviceChecker.isTv(context)) {
            Window window = getWindow();
            if (window != null) {
                // On a display 1080 pixels wide this gives 756 pixels, with the int cast dropping
                // any fraction; -2 is WRAP_CONTENT, so the height follows the content.
                window.setLayout((int) (0.7d * ((double) getContext().getResources().getDisplayMetrics().widthPixels)), -2);
            }
        }
    }
}
