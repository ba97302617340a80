/*
 * Shows a dialog that asks for an email address and passes the trimmed entry to a confirm callback
 * once CommonExtKt.isValidEmail accepts it. Builder.create stores and logs the activity and runs
 * the constructor. The constructor inflates the layout, wires the cancel and submit buttons, asks
 * for focus on the input and then shows the dialog at once. Empty or rejected input shows a short
 * toast and leaves the dialog open for another try, while the cancel button closes it and runs the
 * cancel callback. On devices DeviceUtils does not treat as TV, onStart sets the window width from
 * the screen width.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import android.widget.Toast;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.databinding.DataBindingUtil;

import app.core.Logger2;
import app.databinding2.TextInputBinding;
import app.download2.DeviceUtils;
import app.navigation.ActivityExtKt;
import app.navigation.CommonExtKt;

import com.example.purpleiptv.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;

@StabilityInferred(parameters = 0)
public final class TextInputDialog extends Dialog {

    @Nullable
    public Activity activity;
    public TextInputBinding binding;

    /**
     * True only between a successful show() and dismissSafely; dismissSafely itself goes by
     * isShowing().
     */
    public boolean dialogShown;

    public TextInputDialog(@NotNull Builder builder) {
        super(builder.getActivity(), R.style.dialogStyle);
        initViews(builder);
        showSafely();
    }

    /**
     * Because it checks isShowing() and the activity state rather than whether the dialog was
     * shown before, it can be called again after dismissSafely to show the same dialog.
     */
    public final void showSafely() {
        if (this.activity != null) {
            Intrinsics.checkNotNull(this.activity);
            if (!this.activity.isFinishing()) {
                Intrinsics.checkNotNull(this.activity);
                if (!this.activity.isDestroyed()) {
                    if (!isShowing()) {
                        try {
                            show();
                            dialogShown = true;

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when activity is null, finishing or destroyed, or when the dialog is not
     * showing, so repeated calls change nothing.
     */
    public final void dismissSafely() {
        if (this.activity != null) {
            Intrinsics.checkNotNull(this.activity);
            if (!this.activity.isFinishing()) {
                Intrinsics.checkNotNull(this.activity);
                if (!this.activity.isDestroyed()) {
                    if (isShowing()) {
                        try {
                            dialogShown = false;
                            dismiss();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    public final void initViews(Builder builder) {
        this.activity = builder.getActivity();
        TextInputBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.activity), R.layout.dialog_text_input, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.binding = binding;
        TextInputBinding binding2 = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding = null;
        }
        setContentView(binding.getRoot());
        TextInputBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding3 = null;
        }
        binding3.btnCancel.setOnClickListener(view -> onCancelClick(this, builder, view));
        TextInputBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding4 = null;
        }
        binding4.btnSubmit.setOnClickListener(view -> onConfirmClick(this, builder, view));
        TextInputBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
        } else {
            binding2 = binding5;
        }
        // The email field is asked for focus while the views are being built, before showSafely
        // runs.
        binding2.edtEmail.requestFocus();
    }

    @Override
    public void onStart() {
        super.onStart();
        // On non-TV devices the dialog takes 70% of the screen width
        if (!DeviceUtils.INSTANCE.isTv(getContext())) {
            Window window = getWindow();
            if (window != null) {
                // On a display 1080 pixels wide this gives 756 pixels, the product being truncated
                // to int; the height still follows the content.
                window.setLayout((int) (getContext()
                        .getResources().getDisplayMetrics().widthPixels * 0.7),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * Closes the dialog first, then runs the builder's cancel callback if set. Back presses do not
     * come through here, so only this button reaches that callback.
     */
    public static final void onCancelClick(TextInputDialog textInputDialog, Builder builder, View view) {
        textInputDialog.dismissSafely();
        if (builder.getOnCancelListener() != null) {
            Function0<Unit> onCancelListener = builder.getOnCancelListener();
            Intrinsics.checkNotNull(onCancelListener);
            onCancelListener.invoke();
        }
    }

    /**
     * Checks the input in three steps. Empty after trimming shows the emptyField toast, text
     * accepted by isValidEmail is confirmed, and anything else shows the invalidEmail toast; in
     * both error cases the dialog stays open.
     */
    public static final void onConfirmClick(TextInputDialog textInputDialog, Builder builder, View view) {
        TextInputBinding binding = textInputDialog.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding = null;
        }
        // Trimming means an entry of only spaces counts as empty.
        String input = StringsKt.trim(String.valueOf(binding.edtEmail.getText())).toString();
        if (input.length() == 0) {
            if (textInputDialog.activity != null) {
                Activity activity = textInputDialog.activity;
                String string2 = activity != null ? activity.getString(R.string.emptyField) : null;
                Intrinsics.checkNotNull(string2);
                ActivityExtKt.showTextToast(activity, string2, Toast.LENGTH_SHORT);
            }
        } else if (CommonExtKt.isValidEmail(input)) {
            // The callback runs before the dialog is dismissed. It gets the field text read and
            // trimmed again, which equals input because nothing changes the field in between.
            if (builder.getOnConfirmListener() != null) {
                Function1<String, Unit> onConfirmListener = builder.getOnConfirmListener();
                Intrinsics.checkNotNull(onConfirmListener);
                TextInputBinding binding2 = textInputDialog.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                    binding2 = null;
                }
                onConfirmListener.invoke(StringsKt.trim(String.valueOf(binding2.edtEmail.getText())).toString());
            }
            textInputDialog.dismissSafely();
        } else if (textInputDialog.activity != null) {
            Activity activity2 = textInputDialog.activity;
            String string3 = activity2 != null ? activity2.getString(R.string.invalidEmail) : null;
            Intrinsics.checkNotNull(string3);
            ActivityExtKt.showTextToast(activity2, string3, Toast.LENGTH_SHORT);
        }
    }

    /**
     * The cancel and confirm callbacks are read from the builder at click time, so setting them
     * after create still takes effect.
     */
    @StabilityInferred(parameters = 0)
    public static final class Builder {
        @Nullable
        public Activity activity;
        @Nullable
        public Function0<Unit> onCancelListener;
        @Nullable
        public Function1<? super String, Unit> onConfirmListener;

        public final void setOnConfirmListener(@Nullable Function1<? super String, Unit> function) {
            this.onConfirmListener = function;
        }

        public final void setOnCancelListener(@Nullable Function0<Unit> action) {
            this.onCancelListener = action;
        }

        public final void setActivity(@Nullable Activity activity) {
            this.activity = activity;
        }

        @NotNull
        public final Builder withOnConfirmListener(@NotNull Function1<? super String, Unit> onClickListener) {
            Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
            this.onConfirmListener = onClickListener;
            return this;
        }

        @NotNull
        public final Builder withOnCancelListener(@NotNull Function0<Unit> onClickListener) {
            Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
            this.onCancelListener = onClickListener;
            return this;
        }


        @Nullable
        public final Function0<Unit> getOnCancelListener() {
            return this.onCancelListener;
        }

        @Nullable
        public final Function1<String, Unit> getOnConfirmListener() {
            return (Function1<String, Unit>) this.onConfirmListener;
        }

        /**
         * Stores the activity, logs it under the tag "TAG" and builds the dialog, which shows
         * itself at once; a null activity is rejected.
         */
        @NotNull
        public final TextInputDialog create(@NotNull Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            this.activity = activity;
            Logger2.INSTANCE.logTagMessage("TAG", "check activity instance builder=" + activity);
            return new TextInputDialog(this);
        }

        @Nullable
        public final Activity getActivity() {
            return this.activity;
        }
    }
}
