/*
 * Shows a modal pin-entry dialog configured through PinDialogBuilder, which holds the host
 * activity and optional cancel and confirm callbacks; create() stores the activity and passes the
 * builder to the constructor. The constructor wires the views in initViews and then calls
 * showDialog, and that order matters because initViews is what fills this.activity, which both
 * showDialog and dismissDialog check. On confirm, the typed text is trimmed. Empty or malformed
 * input gets a short toast and leaves the dialog open; valid input dismisses the dialog and then
 * runs the confirm callback. Cancel always dismisses and then runs the cancel callback.
 */
package app.dialogs;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import app.navigation.CommonExtKt;

import com.google.android.material.textfield.TextInputEditText;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding2.PinDialogBinding;

import app.dashboard.BaseDialog;

import com.example.purpleiptv.R2;


import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class PinDialog extends BaseDialog {
    public static final int $stable = 8;

    public final String tag = PinDialog.class.getSimpleName();
    @NotNull
    public String enteredPin = "";
    public PinDialogBinding binding;
    /**
     * Set true only after show() returns without throwing, and cleared just before dismiss() is
     * called.
     */
    public boolean shown;
    @Nullable
    public Activity activity;

    /**
     * requireActivity runs as the superclass argument, so a builder without an activity fails here
     * before any view is inflated.
     */
    public PinDialog(@NotNull PinDialogBuilder builder) {
        super(PinDialogBuilder.requireActivity(builder), R2.Styles.PinDialog);
        initViews(builder);
        showDialog();
    }

    /**
     * Static accessor used by the text watcher that initViews creates.
     */
    public static final Activity getActivity(PinDialog pinDialog) {
        return pinDialog.activity;
    }

    /**
     * Static accessor used by the text watcher that initViews creates.
     */
    public static final PinDialogBinding getBinding(PinDialog pinDialog) {
        return pinDialog.binding;
    }

    /**
     * Dismisses first, so the cancel callback runs with the dialog already closed; with no
     * callback set, the click only closes the dialog.
     */
    public static final void onCancelClicked(PinDialog pinDialog, PinDialogBuilder pinDialogBuilder, View view) {
        pinDialog.dismissDialog();
        if (pinDialogBuilder.getOnCancel() != null) {
            Function0<Unit> onCancel = pinDialogBuilder.getOnCancel();
            Intrinsics.checkNotNull(onCancel);
            onCancel.invoke();
        }
    }

    /**
     * Reads the pin at click time and stops at the first failing check, leaving the dialog open so
     * the user can correct the entry.
     */
    public static final void onConfirmClicked(PinDialog pinDialog, PinDialogBuilder pinDialogBuilder, View view) {
        PinDialogBinding pinDialogBinding = pinDialog.binding;
        CharSequence charSequence = null;
        if (pinDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            pinDialogBinding = null;
        }
        Editable text = pinDialogBinding.pinEdit.getText();
        // Surrounding whitespace is trimmed. A null Editable goes through String.valueOf as the
        // four-character text "null", which fails isValidPin rather than the empty check.
        String str = String.valueOf(text != null ? StringsKt.trim(text) : charSequence);
        // Empty input is checked before format so the user sees a distinct message; toast duration
        // 0 is Toast.LENGTH_SHORT.
        if (str.length() == 0) {
            Toast.makeText(pinDialog.getContext(), pinDialog.getContext().getResources().getString(R2.Strings.emptyPinError), 0).show();
            return;
        }
        if (!pinDialog.isValidPin(str)) {
            Toast.makeText(pinDialog.getContext(), pinDialog.getContext().getResources().getString(R2.Strings.invalidPinError), 0).show();
            return;
        }
        // Only text accepted by isValidPin reaches this point. The confirm callback takes no
        // arguments, so the typed pin itself is not handed on.
        pinDialog.dismissDialog();
        if (pinDialogBuilder.getOnConfirm() != null) {
            Function0<Unit> onConfirm = pinDialogBuilder.getOnConfirm();
            Intrinsics.checkNotNull(onConfirm);
            onConfirm.invoke();
        }
    }

    /**
     * Shows the dialog only while the stored activity exists, is neither finishing nor destroyed,
     * and the dialog is not already showing. A null activity makes this a silent no-op.
     */
    private final void showDialog() {
        if (this.activity != null) {
            Intrinsics.checkNotNull(activity);
            if (activity.isFinishing()) {
                return;
            }
            Activity activity2 = this.activity;
            Intrinsics.checkNotNull(activity2);
            if (activity2.isDestroyed() || isShowing()) {
                return;
            }
            // An exception from show() is printed and swallowed, so shown stays false.
            try {
                show();
                this.shown = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requires this.activity to be set, because checkNotNull throws otherwise. Returns early when
     * the activity is finishing or destroyed or the dialog is not showing, so a second call does
     * nothing.
     */
    public final void dismissDialog() {
        Intrinsics.checkNotNull(this.activity);
        if (this.activity.isFinishing()) {
            return;
        }
        Activity activity = this.activity;
        Intrinsics.checkNotNull(activity);
        if (activity.isDestroyed() || !isShowing()) {
            return;
        }
        try {
            this.shown = false;
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initViews(final PinDialogBuilder pinDialogBuilder) {
        PinDialogBinding currentDialogBinding;
        // The assignment inside the call is what copies the builder's activity into this.activity.
        // The layout is inflated with no parent, and setContentView then attaches it.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(this.activity = pinDialogBuilder.getActivity()), R2.Layouts.dialogPin, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = (PinDialogBinding) inflate;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            currentDialogBinding = null;
        } else {
            PinDialogBinding pinDialogBinding = this.binding;
            if (pinDialogBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                pinDialogBinding = null;
            }
            currentDialogBinding = pinDialogBinding;
        }
        setContentView(currentDialogBinding.getRoot());
        PinDialogBinding pinDialogBinding2 = this.binding;
        if (pinDialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            pinDialogBinding2 = null;
        }
        // The listener keeps the builder and reads its callback only at click time, so callbacks
        // set on the builder after create() still take effect.
        pinDialogBinding2.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PinDialog.onCancelClicked(PinDialog.this, pinDialogBuilder, view);
            }
        });
        PinDialogBinding pinDialogBinding3 = this.binding;
        if (pinDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            pinDialogBinding3 = null;
        }
        // Like the cancel listener, this reads the builder's confirm callback at click time.
        pinDialogBinding3.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PinDialog.onConfirmClicked(PinDialog.this, pinDialogBuilder, view);
            }
        });
        PinDialogBinding pinDialogBinding4 = this.binding;
        if (pinDialogBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            pinDialogBinding4 = null;
        }
        pinDialogBinding4.pinEdit.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                PinDialogBinding binding;
                // Once the text is exactly 10 characters long, the soft keyboard is hidden; 10 is
                // the only length isValidPin accepts, the 6-character prefix plus 4 digits.
                if (charSequence != null && charSequence.length() == 10 && PinDialog.getActivity(PinDialog.this) != null) {
                    Activity activity = PinDialog.getActivity(PinDialog.this);
                    Intrinsics.checkNotNull(activity);
                    binding = PinDialog.getBinding(PinDialog.this);
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                        binding = null;
                    }
                    androidx.appcompat.widget.AppCompatEditText textInputEditText = binding.pinEdit;
                    Intrinsics.checkNotNullExpressionValue(textInputEditText, "edtPCPwd");
                    CommonExtKt.hideSoftInput(activity, textInputEditText);
                }
            }
        });
    }

    /**
     * Compares case-insensitively by lowercasing both sides with Locale.ROOT, which keeps the
     * result independent of the device language. The input must be the fixed prefix followed by a
     * number from 1111 to 9999.
     */
    public final boolean isValidPin(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "input");
        Locale locale = Locale.ROOT;
        String lowerCase = str.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        String lowerCase2 = "BCJ0EI".toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
        // The length must equal the prefix length plus 4, which is 10. For example, a 9- or
        // 11-character input is rejected before any parsing.
        if (lowerCase.length() != lowerCase2.length() + 4 || !StringsKt.startsWith(lowerCase, lowerCase2, false)) {
            return false;
        }
        // Whatever follows the prefix is parsed. The suffix "1234" gives 1234 and is accepted;
        // "0999" parses to 999, which is below 1111, and is rejected; "12ab" gives null and is
        // rejected.
        String substring = lowerCase.substring(lowerCase2.length());
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        Integer parseIntOrNull = StringsKt.toIntOrNull(substring);
        return parseIntOrNull != null ? 1111 <= parseIntOrNull.intValue() && parseIntOrNull.intValue() < 10000 : false;
    }

    /**
     * Collects the activity and callbacks for a PinDialog. Both callbacks may stay null, and the
     * activity is filled in by create().
     */
    @StabilityInferred(parameters = 0)
    public static final class PinDialogBuilder {
        public static final int $stable = 8;
        @Nullable
        public Activity activity;
        @Nullable
        public Function0<Unit> onCancel;
        @Nullable
        public Function0<Unit> onConfirm;

        /**
         * Stores the activity before constructing, because the dialog constructor needs the
         * builder's activity to be non-null.
         */
        @NotNull
        public final PinDialog create(@NotNull Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            this.activity = activity;
            return new PinDialog(this);
        }

        @Nullable
        public final Activity getActivity() {
            return this.activity;
        }

        @Nullable
        public final Function0<Unit> getOnCancel() {
            return this.onCancel;
        }

        @Nullable
        public final Function0<Unit> getOnConfirm() {
            return this.onConfirm;
        }

        public final void setActivity(@Nullable Activity activity) {
            this.activity = activity;
        }

        public final void setOnCancel(@Nullable Function0<Unit> action) {
            this.onCancel = action;
        }

        public final void setOnConfirm(@Nullable Function0<Unit> action) {
            this.onConfirm = action;
        }

        /**
         * Fluent setter that rejects null, unlike setOnCancel, which accepts null to clear the
         * callback.
         */
        @NotNull
        public final PinDialogBuilder onCancel(@NotNull Function0<Unit> action) {
            Intrinsics.checkNotNullParameter(action, "onClickListener");
            this.onCancel = action;
            return this;
        }

        /**
         * Fluent setter that rejects null, unlike setOnConfirm, which accepts null to clear the
         * callback.
         */
        @NotNull
        public final PinDialogBuilder onConfirm(@NotNull Function0<Unit> action) {
            Intrinsics.checkNotNullParameter(action, "onClickListener");
            this.onConfirm = action;
            return this;
        }

        // Checks the builder and its activity before the dialog's superclass constructor runs.
        private static final Activity requireActivity(PinDialogBuilder pinDialogBuilder) {
            Intrinsics.checkNotNullParameter(pinDialogBuilder, "builder");
            Activity activity = pinDialogBuilder.getActivity();
            Intrinsics.checkNotNull(activity);
            return activity;
        }
    }
}
