/*
 * Asks for a password in a dialog built from a Builder that holds the owning Activity, a cancel
 * callback and a submit callback. Builder.create logs the Activity and constructs the dialog,
 * whose constructor inflates the form, wires the cancel and confirm buttons and shows it at once.
 * On confirm, the trimmed input is checked against the password kept in PrefsStore under
 * LoginUserPassword. Empty input and a mismatch each produce a toast and leave the dialog open.
 * Accepted input goes to the submit callback, after which the dialog dismisses itself through the
 * same Activity-state guards used for showing.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import android.widget.Toast;
import androidx.compose.runtime.internal.StabilityInferred;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.download2.DeviceUtils;

import com.example.purpleiptv.R2;

import app.databinding2.FormDialogBinding2;

import app.navigation.ActivityExtKt;

import app.core.PrefsStore;

import app.core.Logger2;

import app.core.PrefKeys;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class PasswordDialog extends Dialog {
    public static final int $stable = 8;
    @Nullable
    public Activity activity;
    /**
     * Assigned in initViews before either button handler can run.
     */
    public FormDialogBinding2 binding;
    /**
     * Set true after a successful show and cleared just before dismiss.
     */
    public boolean shown;

    @StabilityInferred(parameters = 0)
    public static final class Builder {
        public static final int $stable = 8;
        @Nullable
        public Activity activity;
        @Nullable
        public Function0<Unit> onClickListener;
        /**
         * Receives the trimmed password text when a submit is accepted.
         */
        @Nullable
        public Function1<? super String, Unit> onSubmitListener;

        /**
         * Stores and logs the Activity, then builds the dialog, which shows itself from its
         * constructor.
         */
        @NotNull
        public final PasswordDialog create(@NotNull Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            this.activity = activity;
            Logger2.INSTANCE.logTagMessage("TAG", "check activity instance builder=" + this.activity);
            return new PasswordDialog(this);
        }

        @Nullable
        public final Activity getActivity() {
            return this.activity;
        }

        @Nullable
        public final Function0<Unit> getOnClickListener() {
            return this.onClickListener;
        }

        @Nullable
        public final Function1<String, Unit> getOnSubmitListener() {
            return (Function1<String, Unit>) this.onSubmitListener;
        }

        public final void setActivity(@Nullable Activity activity) {
            this.activity = activity;
        }

        @NotNull
        public final Builder withOnClickListener(@NotNull Function0<Unit> onClickListener) {
            Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
            this.onClickListener = onClickListener;
            return this;
        }

        public final void setOnClickListener(@Nullable Function0<Unit> action) {
            this.onClickListener = action;
        }

        public final void setOnSubmitListener(@Nullable Function1<? super String, Unit> action) {
            this.onSubmitListener = action;
        }

        @NotNull
        public final Builder withOnSubmitListener(@NotNull Function1<? super String, Unit> onClickListener) {
            Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
            this.onSubmitListener = onClickListener;
            return this;
        }
    }

    /**
     * Requires a builder that carries an Activity; checkNotNull throws otherwise. initViews must
     * precede showSafely, because showSafely reads the Activity that initViews copies.
     */
    public PasswordDialog(@NotNull Builder builder) {
        super(builder.getActivity(), R2.style.DialogTheme);
        Intrinsics.checkNotNullParameter(builder, "builder");
        Activity activity = builder.getActivity();
        Intrinsics.checkNotNull(activity);
        initViews(builder);
        showSafely();
    }

    /**
     * Dismisses without reading the input, then runs the cancel callback if one is set. The
     * callback is fetched from the builder at click time.
     */
    public static final void onCloseClick(PasswordDialog passwordDialog, Builder builder, View view) {
        passwordDialog.dismissSafely();
        if (builder.getOnClickListener() != null) {
            Function0<Unit> onClickListener = builder.getOnClickListener();
            Intrinsics.checkNotNull(onClickListener);
            onClickListener.invoke();
        }
    }

    /**
     * The toasts need a non-null Activity; without one, a failed submit is silent. In either
     * failure case the dialog stays open for another try.
     */
    public static final void onSubmitClick(PasswordDialog passwordDialog, Builder builder, View view) {
        FormDialogBinding2 formDialogBinding = passwordDialog.binding;
        if (formDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            formDialogBinding = null;
        }
        // Trimming makes " 1234 " match a stored "1234"; the stored value itself is used as read.
        String strTrim = StringsKt.trim(String.valueOf(formDialogBinding.inputField.getText())).toString();
        CharSequence string = PrefsStore.getString$default(PrefsStore.instance, PrefKeys.LoginUserPassword, null, 2, null);
        // Whitespace-only input trims to length 0 and gets the ENTER_PASSWORD toast.
        if (strTrim.length() == 0) {
            Activity activity = passwordDialog.activity;
            if (activity != null) {
                String string2 = passwordDialog.getContext().getString(R2.Strings.ENTER_PASSWORD);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                ActivityExtKt.showTextToast(activity, string2, Toast.LENGTH_SHORT);
            }
        } else {
            // Input is accepted when no password is stored or it matches the stored one
            if (string.length() > 0 && !Intrinsics.areEqual(strTrim, string)) {
                Activity activity2 = passwordDialog.activity;
                if (activity2 != null) {
                    String string3 = passwordDialog.getContext().getString(R2.Strings.WRONG_PASSWORD);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    ActivityExtKt.showTextToast(activity2, string3, Toast.LENGTH_SHORT);
                    return;
                }
                return;
            }
            // The callback receives the trimmed text and runs before dismissSafely, so it sees the
            // dialog still showing.
            if (builder.getOnSubmitListener() != null) {
                Function1<String, Unit> onSubmitListener = builder.getOnSubmitListener();
                Intrinsics.checkNotNull(onSubmitListener);
                onSubmitListener.invoke(strTrim);
            }
            passwordDialog.dismissSafely();
        }
    }

    /**
     * Skips the call when the Activity is null, finishing or destroyed, or when the dialog is not
     * showing. shown is cleared before dismiss, so it reads false even if dismiss throws.
     */
    public final void dismissSafely() {
        Activity activity = this.activity;
        if (activity != null) {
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
    }

    /**
     * Inflates the form layout unattached and sets its root as the content view. cancelButton is
     * wired to onCloseClick and confirmButton to onSubmitClick, and both lambdas capture this
     * builder.
     */
    public final void initViews(Builder builder) {
        this.activity = builder.getActivity();
        ViewDataBinding viewDataBindingInflate = DataBindingUtil.inflate(LayoutInflater.from(this.activity), R2.Layouts.FORM_DIALOG, null, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBindingInflate, "inflate(...)");
        FormDialogBinding2 formDialogBinding = (FormDialogBinding2) viewDataBindingInflate;
        this.binding = formDialogBinding;
        if (formDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            formDialogBinding = null;
        }
        setContentView(formDialogBinding.getRoot());
        FormDialogBinding2 formDialogBinding2 = this.binding;
        if (formDialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            formDialogBinding2 = null;
        }
        formDialogBinding2.cancelButton.setOnClickListener(view -> onCloseClick(this, builder, view));
        FormDialogBinding2 formDialogBinding3 = this.binding;
        if (formDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            formDialogBinding3 = null;
        }
        formDialogBinding3.confirmButton.setOnClickListener(view -> onSubmitClick(this, builder, view));
    }

    /**
     * Skips the call when the Activity is null, finishing or destroyed, or when the dialog is
     * already showing. An exception from show is printed and leaves shown false.
     */
    public final void showSafely() {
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
     * On non-TV devices, sets the width to 70% of the screen width and the height to -2 (wrap
     * content). For example, a 720-pixel-wide screen gives 504 pixels. On a TV the window keeps
     * its existing size.
     */
    @Override // android.app.Dialog
    public void onStart() {
        super.onStart();
        DeviceUtils deviceChecker = DeviceUtils.INSTANCE;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        if (deviceChecker.isTv(context)) {
            return;
        }
        Window window = getWindow();
        if (window != null) {
            window.setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.7d), -2);
        }
    }
}
