/*
 * Shows a dialog with two text fields, a submit button and a cancel button, and hands both trimmed
 * entries to a caller callback once both are filled. Builder.create stores the activity and runs
 * the constructor, which wires the views in initViews and then shows the dialog at once.
 * Submitting with an empty field shows a toast and keeps the dialog open. The cancel button or a
 * back press closes it without calling back.
 */
package app.dialogs;

import android.app.Activity;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.databinding.DataBindingUtil;

import app.dashboard.BaseDialog;
import app.databinding2.BaseDetailBinding;

import com.example.purpleiptv.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;

@StabilityInferred(parameters = 0)
public final class InputDialog extends BaseDialog {

    @Nullable
    public Activity activity;
    public BaseDetailBinding binding;

    /**
     * Set after a successful show() and cleared on dismiss; dismissSafely itself goes by
     * isShowing() rather than this flag.
     */
    public boolean dialogShown;
    public final String tag = InputDialog.class.getSimpleName();

    public InputDialog(@NotNull Builder builder) {
        super(builder.getActivity(), R.style.dialogStyle);
        initViews(builder);
        showSafely();
    }

    /**
     * Shows the dialog only when an activity is set, is neither finishing nor destroyed, and the
     * dialog is not visible yet; a failing show() is printed and leaves dialogShown false.
     */
    private final void showSafely() {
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
     * Does nothing when the activity is finishing or destroyed or the dialog is already hidden, so
     * a second call changes nothing. Unlike showSafely it requires activity to be non-null.
     */
    public final void dismissSafely() {
        Intrinsics.checkNotNull(this.activity);
        if (this.activity.isFinishing() || this.activity.isDestroyed() || !isShowing()) {
            return;
        }
        try {
            dialogShown = false;
            dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void initViews(Builder builder) {
        this.activity = builder.getActivity();
        BaseDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.activity), R.layout.dialog_input, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.binding = binding;
        BaseDetailBinding baseDetailBinding = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding = null;
        }
        setContentView(binding.getRoot());
        // Back presses may cancel the dialog, and no cancel listener is set here, so that path
        // reports nothing to the caller.
        setCancelable(true);


        BaseDetailBinding baseDetailBinding2 = this.binding;
        if (baseDetailBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            baseDetailBinding2 = null;
        }
        // Both handlers capture this dialog and the builder, so the submit callback is fetched
        // from the builder at click time.
        baseDetailBinding2.btnSubmit.setOnClickListener(view -> onSubmitClick(this, builder, view));


        BaseDetailBinding baseDetailBinding3 = this.binding;
        if (baseDetailBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
        } else {
            baseDetailBinding = baseDetailBinding3;
        }
        baseDetailBinding.btnCancel.setOnClickListener(view -> onCancelClick(this, view));
    }

    /**
     * The fields are read first, and the dialog is dismissed only when both are filled in. The
     * binding is never cleared, so both texts can still be read afterwards.
     */
    public static final void onSubmitClick(InputDialog inputDialog, Builder builder, View view) {
        BaseDetailBinding baseDetailBinding = inputDialog.binding;
        if (baseDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            baseDetailBinding = null;
        }
        Editable editableText1 = baseDetailBinding.edtFirstInput.getText();
        // Surrounding whitespace is dropped, so "  abc " becomes "abc", and a field of only spaces
        // becomes empty and fails the check below.
        String obj1 = String.valueOf(editableText1 != null ? StringsKt.trim(editableText1) : null);
        BaseDetailBinding baseDetailBinding3 = inputDialog.binding;
        if (baseDetailBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            baseDetailBinding3 = null;
        }
        Editable editableText2 = baseDetailBinding3.edtSecondInput.getText();
        String obj2 = String.valueOf(editableText2 != null ? StringsKt.trim(editableText2) : null);
        // Both values must be non-empty; otherwise a short toast (duration 0) appears and the
        // fields keep their contents.
        if (obj1.length() <= 0 || obj2.length() <= 0) {
            if (inputDialog.activity != null) {
                Intrinsics.checkNotNull(inputDialog.activity);
                Toast.makeText(
                        inputDialog.activity,
                        inputDialog.activity.getResources().getString(R.string.fillAllFields),
                        0
                ).show();
            }
        } else {
            // The dialog closes before the callback runs, and the callback receives the trimmed
            // first and second values in that order.
            inputDialog.dismissSafely();
            if (builder.getOnSubmitListener() != null) {
                Function2<String, String, Unit> onSubmitListener = builder.getOnSubmitListener();
                Intrinsics.checkNotNull(onSubmitListener);
                onSubmitListener.invoke(obj1, obj2);
            }
        }
    }

    /**
     * Closes the dialog without calling any builder callback.
     */
    public static final void onCancelClick(InputDialog inputDialog, View view) {
        inputDialog.dismissSafely();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Only the activity and the submit callback can be set; the callback is read when submit is
     * tapped, so replacing it after create changes which one runs.
     */
    @StabilityInferred(parameters = 0)
    public static final class Builder {

        @Nullable
        public Activity activity;

        @Nullable
        public Function2<? super String, ? super String, Unit> onSubmitListener;

        public Builder() {
        }

        public final void setOnSubmitListener(@Nullable Function2<? super String, ? super String, Unit> function2) {
            this.onSubmitListener = function2;
        }

        public final void setActivity(@Nullable Activity activity) {
            this.activity = activity;
        }

        @NotNull
        public final Builder withOnSubmitListener(@NotNull Function2<? super String, ? super String, Unit> onSubmitListener) {
            Intrinsics.checkNotNullParameter(onSubmitListener, "onSubmitListener");
            this.onSubmitListener = onSubmitListener;
            return this;
        }

        @Nullable
        public final Function2<String, String, Unit> getOnSubmitListener() {
            return (Function2<String, String, Unit>) this.onSubmitListener;
        }

        /**
         * Stores the activity and builds the dialog, which shows itself at once.
         */
        @NotNull
        public final InputDialog create(@NotNull Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            this.activity = activity;
            return new InputDialog(this);
        }

        @Nullable
        public final Activity getActivity() {
            return this.activity;
        }
    }
}
