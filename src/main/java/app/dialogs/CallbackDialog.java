/*
 * Builds and immediately shows a dialog with a close icon, title, message and two labelled
 * buttons, and reports how it closed through the builder's listeners. Callers fill the nested
 * Builder, then call create, which stores the activity and runs the constructor; the constructor
 * hands that activity to Dialog, fills the views in bind and shows the dialog through showSafely.
 * Each button sets dismissedByButton, dismisses and then runs its own listener. The dismiss
 * listener installed in bind runs the positive listener for any other dismissal. The activity set
 * in bind and the dismissedByButton flag are the state these callbacks share.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.Logger2;
import app.databinding2.ButtonPanelBinding;
import app.download2.DeviceUtils;

import com.example.purpleiptv.R2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class CallbackDialog extends Dialog {
    public static final int $stable = 8;

    @Nullable
    public Activity activity;
    /**
     * Assigned once in bind from the inflated layout; every view bind touches is reached through
     * it.
     */
    public ButtonPanelBinding binding;
    /**
     * Starts false, and both button handlers set it to true; nothing in this class resets it, so
     * after one button press no later dismissal runs the positive listener through
     * onDialogDismiss.
     */
    public boolean dismissedByButton;
    public boolean isShown;

    public final String tag;

    @StabilityInferred(parameters = 0)
    public static final class Builder {
        public static final int $stable = 8;

        @Nullable
        public Activity activity;

        /**
         * Must be set before create, because bind passes it through checkNotNull and a null value
         * throws during construction.
         */
        @Nullable
        public Integer iconResId;

        @Nullable
        public Function0<Unit> negativeListener;

        @Nullable
        public String negativeText;

        @Nullable
        public Function0<Unit> positiveListener;

        @Nullable
        public String positiveText;

        @Nullable
        public String subtitle;

        @Nullable
        public String title;

        /**
         * Replaces any activity given through setActivity, logs it and constructs the dialog,
         * which shows itself when the activity is alive.
         */
        @NotNull
        public final CallbackDialog create(@NotNull Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            this.activity = activity;
            Logger2.INSTANCE.logTagMessage("TAG", "check activity instance builder=" + activity);
            return new CallbackDialog(this);
        }

        @Nullable
        public final Activity getActivity() {
            return this.activity;
        }

        @Nullable
        public final String getPositiveText() {
            return this.positiveText;
        }

        @Nullable
        public final Integer getIconResId() {
            return this.iconResId;
        }

        @Nullable
        public final String getTitle() {
            return this.title;
        }

        @Nullable
        public final Function0<Unit> getPositiveListener() {
            return this.positiveListener;
        }

        @Nullable
        public final Function0<Unit> getNegativeListener() {
            return this.negativeListener;
        }

        @Nullable
        public final String getNegativeText() {
            return this.negativeText;
        }

        @Nullable
        public final String getSubtitle() {
            return this.subtitle;
        }

        public final void setActivity(@Nullable Activity activity) {
            this.activity = activity;
        }

        public final void setIconResId(@Nullable Integer num) {
            this.iconResId = num;
        }

        public final void setNegativeListener(@Nullable Function0<Unit> action) {
            this.negativeListener = action;
        }

        public final void setNegativeText(@Nullable String str) {
            this.negativeText = str;
        }

        public final void setPositiveListener(@Nullable Function0<Unit> action) {
            this.positiveListener = action;
        }

        public final void setPositiveText(@Nullable String str) {
            this.positiveText = str;
        }

        public final void setSubtitle(@Nullable String str) {
            this.subtitle = str;
        }

        public final void setTitle(@Nullable String str) {
            this.title = str;
        }

        @NotNull
        public final Builder withIconResId(@Nullable Integer num) {
            this.iconResId = num;
            return this;
        }

        /**
         * Throws on a null listener, while setNegativeListener accepts null; returns this builder
         * for chaining.
         */
        @NotNull
        public final Builder withNegativeListener(@NotNull Function0<Unit> onClickListener) {
            Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
            this.negativeListener = onClickListener;
            return this;
        }

        @NotNull
        public final Builder withNegativeText(@Nullable String str) {
            this.negativeText = str;
            return this;
        }

        @NotNull
        public final Builder withPositiveListener(@NotNull Function0<Unit> onClickListener) {
            Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
            this.positiveListener = onClickListener;
            return this;
        }

        @NotNull
        public final Builder withPositiveText(@Nullable String str) {
            this.positiveText = str;
            return this;
        }

        @NotNull
        public final Builder withSubtitle(@Nullable String str) {
            this.subtitle = str;
            return this;
        }

        @NotNull
        public final Builder withTitle(@Nullable String str) {
            this.title = str;
            return this;
        }
    }

    /**
     * Order matters: Dialog needs the builder's activity, bind sets this.activity that showSafely
     * reads, and showing comes last so the views and listeners are in place first.
     */
    public CallbackDialog(@NotNull Builder builder) {
        super(activityOf(builder), R2.style.DialogTheme);
        this.tag = CallbackDialog.class.getSimpleName();
        bind(builder);
        showSafely();
    }

    /**
     * Static because it runs inside the super call; throws a NullPointerException when the builder
     * has no activity.
     */
    private static final Activity activityOf(Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        Activity activity = builder.getActivity();
        Intrinsics.checkNotNull(activity);
        return activity;
    }

    /**
     * Inflates the layout with no parent, because setContentView attaches it to the dialog window.
     * Fills the icon, title, message and both button labels, wires both buttons, and installs the
     * dismiss listener so the dialog reports back however it closes.
     */
    public final void bind(final Builder builder) {
        // Stores the builder's activity while creating the inflater; showSafely and dismissSafely
        // depend on this assignment.
        LayoutInflater from = LayoutInflater.from(this.activity = builder.getActivity());
        int layoutId = R2.Layouts.callback_dialog;
        ViewDataBinding inflate = DataBindingUtil.inflate(from, layoutId, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        ButtonPanelBinding buttonPanelBinding = (ButtonPanelBinding) inflate;
        this.binding = buttonPanelBinding;
        ButtonPanelBinding buttonPanelBinding2 = null;
        // The inflate result was checked non-null above, so this and the matching checks below
        // pass and each later read gets the same binding.
        if (buttonPanelBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            buttonPanelBinding = null;
        }
        setContentView(buttonPanelBinding.getRoot());
        ButtonPanelBinding imageBinding = this.binding;
        if (imageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            imageBinding = null;
        }
        // The builder's icon goes on the close icon view.
        AppCompatImageView appCompatImageView = imageBinding.closeIcon;
        Context applicationContext;
        // Both branches give null when the activity is missing, and checkNotNull then throws; with
        // the activity taken from the builder, its application context resolves the drawable.
        if (this.activity != null) {
            Activity activity = this.activity;
            Context applicationContext2 = null;
            if (activity != null) {
                applicationContext2 = activity.getApplicationContext();
            }
            applicationContext = applicationContext2;
        } else {
            applicationContext = null;
        }
        Intrinsics.checkNotNull(applicationContext);
        Integer iconResId = builder.getIconResId();
        Intrinsics.checkNotNull(iconResId);
        appCompatImageView.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(applicationContext, iconResId));
        ButtonPanelBinding buttonPanelBinding3 = this.binding;
        if (buttonPanelBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            buttonPanelBinding3 = null;
        }
        buttonPanelBinding3.titleText.setText(builder.getTitle());
        ButtonPanelBinding buttonPanelBinding4 = this.binding;
        if (buttonPanelBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            buttonPanelBinding4 = null;
        }
        buttonPanelBinding4.messageText.setText(builder.getSubtitle());
        ButtonPanelBinding buttonPanelBinding5 = this.binding;
        if (buttonPanelBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            buttonPanelBinding5 = null;
        }
        // A null positive or negative text goes to setText unchanged and shows as an empty label.
        buttonPanelBinding5.positiveButton.setText(builder.getPositiveText());
        ButtonPanelBinding buttonPanelBinding6 = this.binding;
        if (buttonPanelBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            buttonPanelBinding6 = null;
        }
        buttonPanelBinding6.negativeButton.setText(builder.getNegativeText());
        ButtonPanelBinding buttonPanelBinding7 = this.binding;
        if (buttonPanelBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            buttonPanelBinding7 = null;
        }
        // The handler captures the builder, so the listener it runs is the one on the builder at
        // click time.
        buttonPanelBinding7.positiveButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                CallbackDialog.onPositiveClick(CallbackDialog.this, builder, view);
            }
        });
        ButtonPanelBinding buttonPanelBinding8 = this.binding;
        if (buttonPanelBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
        } else {
            buttonPanelBinding2 = buttonPanelBinding8;
        }
        buttonPanelBinding2.negativeButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                CallbackDialog.onNegativeClick(CallbackDialog.this, builder, view);
            }
        });
        // Installed after the buttons. Any dismissal, whether from a button, a back press that
        // cancels the dialog, or a call from other code, reaches onDialogDismiss, which decides
        // from dismissedByButton whether to act.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            public final void onDismiss(DialogInterface dialog) {
                CallbackDialog.onDialogDismiss(CallbackDialog.this, builder, dialog);
            }
        });
    }

    /**
     * Sets the flag before dismissing, so when the dismiss listener runs it returns early instead
     * of running the positive listener a second time; the listener then runs here exactly once.
     */
    public static final void onPositiveClick(CallbackDialog dialog, Builder builder, View view) {
        dialog.dismissedByButton = true;
        dialog.dismissSafely();
        if (builder.getPositiveListener() != null) {
            Function0<Unit> positiveListener = builder.getPositiveListener();
            Intrinsics.checkNotNull(positiveListener);
            positiveListener.invoke();
        }
    }

    /**
     * Follows the same order as onPositiveClick, so the negative listener runs after the dismiss
     * request, and the flag keeps onDialogDismiss from also running the positive listener.
     */
    public static final void onNegativeClick(CallbackDialog dialog, Builder builder, View view) {
        dialog.dismissedByButton = true;
        dialog.dismissSafely();
        if (builder.getNegativeListener() != null) {
            Function0<Unit> negativeListener = builder.getNegativeListener();
            Intrinsics.checkNotNull(negativeListener);
            negativeListener.invoke();
        }
    }

    // A dismissal that did not come from a button runs the positive listener.
    public static final void onDialogDismiss(CallbackDialog dialog, Builder builder, DialogInterface dialogInterface) {
        // Example: a back press cancels the dialog and dismisses it while dismissedByButton is
        // still false, so the positive listener runs. After a button press, or with no positive
        // listener set, this returns without running anything.
        if (dialog.dismissedByButton || builder.getPositiveListener() == null) {
            return;
        }
        Function0<Unit> positiveListener = builder.getPositiveListener();
        Intrinsics.checkNotNull(positiveListener);
        positiveListener.invoke();
    }

    /**
     * Does nothing when the activity is null, finishing or destroyed, or when the dialog is not
     * showing; the button handlers still run their listener in those cases. An exception from
     * dismiss is printed, not thrown.
     */
    public final void dismissSafely() {
        Activity activity = this.activity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (!activity.isDestroyed() && isShowing()) {
            try {
                // Cleared before dismiss, so isShown reads false even if dismiss throws.
                this.isShown = false;
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Skips a missing, finishing or destroyed activity and a dialog that is already showing, so
     * repeated calls show it once; isShown is set only after show returns.
     */
    public final void showSafely() {
        Activity activity = this.activity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (!activity.isDestroyed() && !isShowing()) {
            try {
                show();
                this.isShown = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on each start; on a 1920-pixel-wide display the window becomes (int)(1920 * 0.6) = 1152
     * pixels wide, with its height wrapped to the content. When isTv is true, the window keeps its
     * existing layout.
     */
    @Override
    public void onStart() {
        super.onStart();
        DeviceUtils companion = DeviceUtils.INSTANCE;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Uses 60% of the screen width unless isTv is true.
        if (!companion.isTv(context)) {
            Window window = getWindow();
            if (window != null) {
                window.setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.6d), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
