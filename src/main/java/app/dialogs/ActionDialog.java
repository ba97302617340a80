/*
 * Builds and immediately shows a themed two-button dialog with an icon, title and subtitle.
 * Callers fill the nested Builder through chained with* calls or setters, then call create, which
 * stores the activity and runs the constructor. The constructor passes that activity to Dialog,
 * fills the views in bind and shows the dialog through showSafely. The primary button dismisses
 * and then runs the positive listener; the secondary button runs the negative listener before
 * dismissing. The activity field set in bind is the state that showSafely and dismissSafely check
 * before touching the window.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.Logger2;
import app.databinding2.DialogButtonsBinding3;
import app.download2.DeviceUtils;

import com.example.purpleiptv.R2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class ActionDialog extends Dialog {
    public static final int $stable = 8;

    @Nullable
    public Activity activity;
    /**
     * Assigned once in bind from the inflated layout; bind reads the icon view, both text views
     * and both buttons through it.
     */
    public DialogButtonsBinding3 binding;
    public boolean isShown;

    public final String tag;

    @StabilityInferred(parameters = 0)
    public static final class Builder {
        public static final int $stable = 8;

        @Nullable
        public Activity activity;

        /**
         * Must be set before create: bind passes it through checkNotNull, so a null value throws
         * during construction.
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
         * Replaces any activity given through setActivity, logs it and constructs the dialog;
         * because the constructor also shows it, the returned dialog is already on screen when the
         * activity is alive.
         */
        @NotNull
        public final ActionDialog create(@NotNull Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            this.activity = activity;
            Logger2.INSTANCE.logTagMessage("TAG", "check activity instance builder=" + activity);
            return new ActionDialog(this);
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
         * Throws from checkNotNullParameter on a null listener, unlike setNegativeListener, which
         * accepts null and leaves the secondary button only dismissing; returns this builder for
         * chaining.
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
     * The steps run in a fixed order: Dialog needs a non-null activity, bind must fill
     * this.activity before showSafely reads it, and showSafely runs last so the views are in place
     * before the window appears.
     */
    public ActionDialog(@NotNull Builder builder) {
        super(activityOf(builder), R2.style.DialogTheme);
        this.tag = ActionDialog.class.getSimpleName();
        bind(builder);
        showSafely();
    }

    /**
     * Static because it runs inside the super call; throws a NullPointerException when the builder
     * has no activity, for example when the constructor is called directly without setActivity.
     */
    private static final Activity activityOf(Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        Activity activity = builder.getActivity();
        Intrinsics.checkNotNull(activity);
        return activity;
    }

    /**
     * Inflates the layout with no parent, because setContentView attaches it to the dialog window,
     * then fills the icon and texts and wires both buttons from the builder.
     */
    public final void bind(final Builder builder) {
        // Stores the builder's activity while creating the inflater; showSafely and dismissSafely
        // depend on this assignment.
        LayoutInflater from = LayoutInflater.from(this.activity = builder.getActivity());
        int layoutId = R2.Layouts.action_dialog;
        ViewDataBinding inflate = DataBindingUtil.inflate(from, layoutId, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        DialogButtonsBinding3 dialogButtonsBinding = (DialogButtonsBinding3) inflate;
        this.binding = dialogButtonsBinding;
        DialogButtonsBinding3 dialogButtonsBinding2 = null;
        // The inflate result was checked non-null just above, so this and the matching checks
        // below pass, and each later read gets the same binding.
        if (dialogButtonsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            dialogButtonsBinding = null;
        }
        setContentView(dialogButtonsBinding.getRoot());
        DialogButtonsBinding3 imageBinding = this.binding;
        if (imageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            imageBinding = null;
        }
        AppCompatImageView appCompatImageView = imageBinding.iconImage;
        Activity activity2 = this.activity;
        Context applicationContext = activity2 != null ? activity2.getApplicationContext() : null;
        Intrinsics.checkNotNull(applicationContext);
        Integer iconResId = builder.getIconResId();
        // A builder without an icon fails here with a NullPointerException, after the content view
        // is set but before the dialog is shown.
        Intrinsics.checkNotNull(iconResId);
        appCompatImageView.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(applicationContext, iconResId));
        DialogButtonsBinding3 dialogButtonsBinding3 = this.binding;
        if (dialogButtonsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            dialogButtonsBinding3 = null;
        }
        // A null title or subtitle goes to setText unchanged, and the TextView shows empty text.
        dialogButtonsBinding3.titleText.setText(builder.getTitle());
        DialogButtonsBinding3 dialogButtonsBinding4 = this.binding;
        if (dialogButtonsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            dialogButtonsBinding4 = null;
        }
        dialogButtonsBinding4.subtitleText.setText(builder.getSubtitle());
        DialogButtonsBinding3 dialogButtonsBinding7 = this.binding;
        if (dialogButtonsBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            dialogButtonsBinding7 = null;
        }
        dialogButtonsBinding7.primaryButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ActionDialog.onPositiveClick(ActionDialog.this, builder, view);
            }
        });
        DialogButtonsBinding3 dialogButtonsBinding8 = this.binding;
        if (dialogButtonsBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
        } else {
            dialogButtonsBinding2 = dialogButtonsBinding8;
        }
        dialogButtonsBinding2.secondaryButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ActionDialog.onNegativeClick(builder, ActionDialog.this, view);
            }
        });
    }

    /**
     * Dismisses first and then runs the listener; a null positive listener makes the button only
     * dismiss.
     */
    public static final void onPositiveClick(ActionDialog dialog, Builder builder, View view) {
        dialog.dismissSafely();
        if (builder.getPositiveListener() != null) {
            Function0<Unit> positiveListener = builder.getPositiveListener();
            Intrinsics.checkNotNull(positiveListener);
            positiveListener.invoke();
        }
    }

    /**
     * Runs the listener before dismissing, the reverse of onPositiveClick, so the negative
     * listener runs while the dialog is still showing.
     */
    public static final void onNegativeClick(Builder builder, ActionDialog dialog, View view) {
        if (builder.getNegativeListener() != null) {
            Function0<Unit> negativeListener = builder.getNegativeListener();
            Intrinsics.checkNotNull(negativeListener);
            negativeListener.invoke();
        }
        dialog.dismissSafely();
    }

    /**
     * Does nothing when the activity is null, finishing or destroyed, or when the dialog is not
     * showing, and in those cases isShown keeps its value; an exception from dismiss is printed,
     * not thrown.
     */
    public final void dismissSafely() {
        Activity activity = this.activity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (!activity.isDestroyed() && isShowing()) {
            try {
                // Cleared before dismiss, so isShown reads false even if dismiss then throws.
                this.isShown = false;
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mirrors dismissSafely: it skips a missing, finishing or destroyed activity and a dialog that
     * is already showing, so a second call does nothing.
     */
    public final void showSafely() {
        Activity activity = this.activity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (!activity.isDestroyed() && !isShowing()) {
            try {
                show();
                // Set only after show returns, so a show that throws leaves isShown false.
                this.isShown = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on each start; on a 1080-pixel-wide display the window becomes (int)(1080 * 0.6) = 648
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
