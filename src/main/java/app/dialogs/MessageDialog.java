/*
 * Shows a message dialog built from a Builder that carries the owning Activity, a cancelable flag,
 * text values and an optional click callback. Builder.create stores the Activity and constructs
 * the dialog, and the constructor both inflates the layout and shows it, so creating is also
 * showing. initViews puts the plan, activated and expired strings into three text views and makes
 * a fourth view the confirm control. That control dismisses the dialog and then calls the
 * builder's callback. Showing and dismissing both go through guards that skip the call when the
 * Activity is finishing or destroyed, and they catch exceptions raised by show or dismiss.
 */
package app.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R2;

import app.databinding2.ItemDetailBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.dashboard.BaseDialog;

@StabilityInferred(parameters = 0)
public final class MessageDialog extends BaseDialog {
    public static final int $stable = 8;
    /**
     * Copied from the builder in initViews. The guards in showSafely and dismissSafely check it
     * before touching the window.
     */
    @Nullable
    public Activity activity;
    public ItemDetailBinding binding;
    /**
     * Set true after a successful show and false just before dismiss. A show that throws leaves it
     * false.
     */
    public boolean shown;
    public final String tag = MessageDialog.class.getSimpleName();

    @StabilityInferred(parameters = 0)
    public static final class Builder {
        public static final int $stable = 8;
        @Nullable
        public Activity activity;
        /**
         * Defaults to true and is passed to setCancelable in initViews, so false stops the back
         * key from cancelling the dialog.
         */
        public boolean cancelable = true;
        @Nullable
        public Function0<Unit> onClickListener;
        /**
         * The text values default to empty strings and can be set to null through their setters.
         */
        @Nullable
        public String title = "";
        @Nullable
        public String message = "";
        @Nullable
        public String plan = "";
        @Nullable
        public String activated = "";
        @Nullable
        public String expired = "";
        @Nullable
        public String buttonText = "";
        @Nullable
        public String subtitle = "";

        /**
         * Records the Activity on the builder and builds the dialog, which shows itself from its
         * constructor. Each call yields a new dialog.
         */
        @NotNull
        public final MessageDialog create(@NotNull Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            this.activity = activity;
            return new MessageDialog(this);
        }

        @Nullable
        public final String getActivated() {
            return this.activated;
        }

        @Nullable
        public final Activity getActivity() {
            return this.activity;
        }

        public final boolean getCancelable() {
            return this.cancelable;
        }

        @Nullable
        public final String getExpired() {
            return this.expired;
        }

        @Nullable
        public final String getMessage() {
            return this.message;
        }

        @Nullable
        public final String getSubtitle() {
            return this.subtitle;
        }

        @Nullable
        public final Function0<Unit> getOnClickListener() {
            return this.onClickListener;
        }

        @Nullable
        public final String getPlan() {
            return this.plan;
        }

        @Nullable
        public final String getButtonText() {
            return this.buttonText;
        }

        @Nullable
        public final String getTitle() {
            return this.title;
        }

        public final void setActivated(@Nullable String str) {
            this.activated = str;
        }

        public final void setActivity(@Nullable Activity activity) {
            this.activity = activity;
        }

        @NotNull
        public final Builder withCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public final void setCancelable(boolean z) {
            this.cancelable = z;
        }

        public final void setExpired(@Nullable String str) {
            this.expired = str;
        }

        /**
         * Fills the three values that initViews displays. Unlike the plain setters, it rejects
         * null arguments.
         */
        @NotNull
        public final Builder withPlanDetails(@NotNull String plan, @NotNull String activated, @NotNull String expired) {
            Intrinsics.checkNotNullParameter(plan, "plan");
            Intrinsics.checkNotNullParameter(activated, "activated");
            Intrinsics.checkNotNullParameter(expired, "expired");
            this.plan = plan;
            this.activated = activated;
            this.expired = expired;
            return this;
        }

        @NotNull
        public final Builder withMessage(@Nullable String str) {
            this.message = str;
            return this;
        }

        public final void setMessage(@Nullable String str) {
            this.message = str;
        }

        public final void setSubtitle(@Nullable String str) {
            this.subtitle = str;
        }

        public final void setOnClickListener(@Nullable Function0<Unit> action) {
            this.onClickListener = action;
        }

        public final void setPlan(@Nullable String str) {
            this.plan = str;
        }

        /**
         * Rejects null, whereas setOnClickListener accepts null and so clears the callback.
         */
        @NotNull
        public final Builder withOnClickListener(@NotNull Function0<Unit> onClickListener) {
            Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
            this.onClickListener = onClickListener;
            return this;
        }

        public final void setButtonText(@Nullable String str) {
            this.buttonText = str;
        }

        @NotNull
        public final Builder withTitle(@Nullable String str) {
            this.title = str;
            return this;
        }

        public final void setTitle(@Nullable String str) {
            this.title = str;
        }
    }

    /**
     * requireNonNull throws NullPointerException when the builder has no Activity, so build
     * through create or call setActivity first. initViews must run before showSafely, which reads
     * the Activity that initViews copies.
     */
    public MessageDialog(@NotNull Builder builder) {
        super(java.util.Objects.requireNonNull(builder.getActivity()), R2.style.DialogTheme);
        initViews(builder);
        showSafely();
    }

    private static final void onDialogCancel(DialogInterface dialogInterface) {
    }

    /**
     * Dismisses first, then runs the builder's callback if one is set. Because the callback is
     * read at click time, one set on the builder after create still runs.
     */
    public static final void onOkClick(MessageDialog messageDialog, Builder builder, View view) {
        messageDialog.dismissSafely();
        if (builder.getOnClickListener() != null) {
            Function0<Unit> onClickListener = builder.getOnClickListener();
            Intrinsics.checkNotNull(onClickListener);
            onClickListener.invoke();
        }
    }

    /**
     * Skips the call when there is no Activity, when it is finishing or destroyed, or when the
     * dialog is already showing. An exception from show is printed and leaves shown false.
     */
    private final void showSafely() {
        Activity activity = this.activity;
        if (activity != null) {
            Intrinsics.checkNotNull(activity);
            if (activity.isFinishing()) {
                return;
            }
            Activity activity2 = this.activity;
            Intrinsics.checkNotNull(activity2);
            if (activity2.isDestroyed() || isShowing()) {
                return;
            }
            try {
                show();
                this.shown = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Here checkNotNull throws on a null Activity rather than skipping. The method returns without
     * dismissing when the Activity is finishing or destroyed, or when the dialog is not showing.
     */
    public final void dismissSafely() {
        Activity activity = this.activity;
        Intrinsics.checkNotNull(activity);
        if (activity.isFinishing()) {
            return;
        }
        Activity activity2 = this.activity;
        Intrinsics.checkNotNull(activity2);
        if (activity2.isDestroyed() || !isShowing()) {
            return;
        }
        try {
            this.shown = false;
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the layout through data binding without attaching it to a parent, makes its root
     * the content view, and applies the builder's cancelable flag.
     */
    public final void initViews(Builder builder) {
        this.activity = builder.getActivity();
        ViewDataBinding viewDataBindingInflate = DataBindingUtil.inflate(LayoutInflater.from(this.activity), R2.Layouts.MESSAGE_DIALOG, null, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBindingInflate, "inflate(...)");
        ItemDetailBinding itemDetailBinding = (ItemDetailBinding) viewDataBindingInflate;
        this.binding = itemDetailBinding;
        if (itemDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            itemDetailBinding = null;
        }
        setContentView(itemDetailBinding.getRoot());
        setCancelable(builder.getCancelable());
        setOnCancelListener(dialogInterface -> onDialogCancel(dialogInterface));
        ItemDetailBinding itemDetailBinding2 = this.binding;
        if (itemDetailBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            itemDetailBinding2 = null;
        }
        // The plan text goes to subtitleText, activated to titleText and expired to ratingText.
        itemDetailBinding2.subtitleText.setText(builder.getPlan());
        ItemDetailBinding itemDetailBinding3 = this.binding;
        if (itemDetailBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            itemDetailBinding3 = null;
        }
        itemDetailBinding3.titleText.setText(builder.getActivated());
        ItemDetailBinding itemDetailBinding4 = this.binding;
        if (itemDetailBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            itemDetailBinding4 = null;
        }
        itemDetailBinding4.ratingText.setText(builder.getExpired());
        ItemDetailBinding itemDetailBinding5 = this.binding;
        if (itemDetailBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            itemDetailBinding5 = null;
        }
        // durationText acts as the confirm control, and the lambda captures this builder for
        // onOkClick.
        itemDetailBinding5.durationText.setOnClickListener(view -> onOkClick(this, builder, view));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
