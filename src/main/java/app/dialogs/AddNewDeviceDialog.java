/*
 * Collects two text entries for a new device in a themed dialog, validates them, and passes them
 * to a caller-supplied callback. A separate button closes the dialog and starts a QR scan through
 * another callback. onCreate inflates the view binding, configures the window and only then wires
 * the three buttons, so every handler can read the binding it has just set. Submission runs a
 * fixed series of checks that stop at the first failure with a short toast. Only input that passes
 * every check dismisses the dialog and reaches onSubmit, and onStart widens the window on non-TV
 * devices.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.compose.runtime.internal.StabilityInferred;

import app.download2.DeviceUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.navigation.ViewExtKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import com.example.purpleiptv.R2;

import app.databinding2.DialogAddNewDeviceBinding;

@StabilityInferred(parameters = 0)
@SourceDebugExtension({"SMAP\nAddNewDeviceDialog.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AddNewDeviceDialog.kt\ncom/alletec/player/dialogs/AddNewDeviceDialog\n+ 2 ColorDrawable.kt\nandroidx/core/graphics/drawable/ColorDrawableKt\n*L\n1#1,139:1\n27#2:140\n*S KotlinDebug\n*F\n+ 1 AddNewDeviceDialog.kt\ncom/alletec/player/dialogs/AddNewDeviceDialog\n*L\n37#1:140\n*E\n"})
public final class AddNewDeviceDialog extends Dialog {
    public static final int $stable = 8;
    // Set once in onCreate. Every handler reads it through a null check that throws the
    // uninitialized-property error, so none of them may run before onCreate has assigned it.
    public DialogAddNewDeviceBinding binding;
    // Receives the dialog, then the firstInput text, then the secondInput text, in that order. It
    // is called only after validation passes and the dialog has been dismissed.
    @NotNull
    public final Function3<Dialog, String, String, Unit> onSubmit;
    // Takes no arguments and is called from onScanQRClick after the dialog is dismissed.
    @NotNull
    public final Function0<Unit> onScanClick;

    // Stores both callbacks without calling them. The view is not built until onCreate, so binding
    // stays unset until the dialog is shown. The wildcard-typed submit callback is cast to the
    // field's exact type so it can be invoked with a Dialog and two Strings.
    public AddNewDeviceDialog(@NotNull Context context, @NotNull Function3<? super Dialog, ? super String, ? super String, Unit> submitButtonClick, @NotNull Function0<Unit> scanQRButtonClick) {
        super(context, R2.style.DialogThemeFull);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(submitButtonClick, "submitButtonClick");
        Intrinsics.checkNotNullParameter(scanQRButtonClick, "scanQRButtonClick");
        this.onSubmit = (Function3<Dialog, String, String, Unit>) submitButtonClick;
        this.onScanClick = scanQRButtonClick;
    }

    // Replaces both inputs with empty strings, secondInput first. No callback is invoked and the
    // dialog stays open.
    public static final Unit onClearClick(AddNewDeviceDialog addNewDeviceDialog, View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        DialogAddNewDeviceBinding formDialogBinding = addNewDeviceDialog.binding;
        DialogAddNewDeviceBinding formDialogBinding2 = null;
        if (formDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            formDialogBinding = null;
        }
        formDialogBinding.secondInput.setText("");
        DialogAddNewDeviceBinding formDialogBinding3 = addNewDeviceDialog.binding;
        if (formDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            formDialogBinding2 = formDialogBinding3;
        }
        formDialogBinding2.firstInput.setText("");
        return Unit.INSTANCE;
    }

    // Checks in a fixed order and returns after the first failure, each with its own short toast:
    // both inputs blank, secondInput blank, firstInput blank, firstInput containing a space,
    // shorter than 6 characters, or longer than 14. Blank means empty or whitespace-only, and a
    // null Editable skips that blank check. For secondInput only blankness is tested; its content
    // is passed on as typed.
    public static final Unit onSubmitClick(AddNewDeviceDialog addNewDeviceDialog, View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        DialogAddNewDeviceBinding formDialogBinding = addNewDeviceDialog.binding;
        DialogAddNewDeviceBinding submitBinding = null;
        if (formDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            formDialogBinding = null;
        }
        Editable text = formDialogBinding.secondInput.getText();
        // The both-blank case is tested first so the combined message wins over the two
        // single-field messages below. For example, first "" and second "  " yields BOTH_EMPTY,
        // not FIRST_EMPTY.
        if (text != null && StringsKt.isBlank(text)) {
            DialogAddNewDeviceBinding formDialogBinding2 = addNewDeviceDialog.binding;
            if (formDialogBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                formDialogBinding2 = null;
            }
            Editable text2 = formDialogBinding2.firstInput.getText();
            if (text2 != null && StringsKt.isBlank(text2)) {
                Toast.makeText(addNewDeviceDialog.getContext(), addNewDeviceDialog.getContext().getString(R2.Strings.BOTH_EMPTY), Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            }
        }
        DialogAddNewDeviceBinding formDialogBinding3 = addNewDeviceDialog.binding;
        if (formDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            formDialogBinding3 = null;
        }
        Editable text3 = formDialogBinding3.secondInput.getText();
        // Reached with at most one field blank. A blank secondInput at this point shows
        // FIRST_EMPTY.
        if (text3 != null && StringsKt.isBlank(text3)) {
            Toast.makeText(addNewDeviceDialog.getContext(), addNewDeviceDialog.getContext().getString(R2.Strings.FIRST_EMPTY), Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }
        DialogAddNewDeviceBinding formDialogBinding4 = addNewDeviceDialog.binding;
        if (formDialogBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            formDialogBinding4 = null;
        }
        Editable text4 = formDialogBinding4.firstInput.getText();
        // A blank firstInput with a non-blank secondInput shows SECOND_EMPTY.
        if (text4 != null && StringsKt.isBlank(text4)) {
            Toast.makeText(addNewDeviceDialog.getContext(), addNewDeviceDialog.getContext().getString(R2.Strings.SECOND_EMPTY), Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }
        DialogAddNewDeviceBinding formDialogBinding5 = addNewDeviceDialog.binding;
        if (formDialogBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            formDialogBinding5 = null;
        }
        // String.valueOf turns a null Editable into the four-character text "null", which then
        // fails the length check below.
        String string = String.valueOf(formDialogBinding5.firstInput.getText());
        // Only the plain space character is rejected. The text is not trimmed, so leading or
        // trailing spaces already fail at this step.
        if (StringsKt.contains(string, (CharSequence) " ", false)) {
            Toast.makeText(addNewDeviceDialog.getContext(), addNewDeviceDialog.getContext().getString(R2.Strings.NO_SPACES), Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }
        // Accepted lengths are 6 through 14 inclusive. "abc12" (5) shows TOO_SHORT, "abc123" (6)
        // passes, and a 15-character value shows TOO_LONG.
        if (string.length() < 6) {
            Toast.makeText(addNewDeviceDialog.getContext(), addNewDeviceDialog.getContext().getString(R2.Strings.TOO_SHORT), Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }
        if (string.length() > 14) {
            Toast.makeText(addNewDeviceDialog.getContext(), addNewDeviceDialog.getContext().getString(R2.Strings.TOO_LONG), Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }
        // The dialog is dismissed before the callback runs, so the Dialog handed to onSubmit is
        // already closed. Both texts are re-read from the binding after dismiss.
        addNewDeviceDialog.dismiss();
        Function3<Dialog, String, String, Unit> function3 = addNewDeviceDialog.onSubmit;
        DialogAddNewDeviceBinding formDialogBinding6 = addNewDeviceDialog.binding;
        if (formDialogBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            formDialogBinding6 = null;
        }
        String string2 = String.valueOf(formDialogBinding6.firstInput.getText());
        DialogAddNewDeviceBinding formDialogBinding7 = addNewDeviceDialog.binding;
        if (formDialogBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            submitBinding = formDialogBinding7;
        }
        // firstInput goes in as the first String and secondInput as the second.
        function3.invoke(addNewDeviceDialog, string2, String.valueOf(submitBinding.secondInput.getText()));
        return Unit.INSTANCE;
    }

    // Closes the dialog before calling onScanClick, so the scan flow starts with this dialog
    // already gone. Any entered text is neither checked nor passed on.
    public static final Unit onScanQRClick(AddNewDeviceDialog addNewDeviceDialog, View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        addNewDeviceDialog.dismiss();
        addNewDeviceDialog.onScanClick.invoke();
        return Unit.INSTANCE;
    }

    @NotNull
    public final Function0<Unit> getOnScanClick() {
        return this.onScanClick;
    }

    @NotNull
    public final Function3<Dialog, String, String, Unit> getOnSubmit() {
        return this.onSubmit;
    }

    // Attaches the clear, submit and scan handlers through ViewExtKt.setDebouncedClickListener. It
    // reads binding, so it must run after onCreate has assigned it.
    public final void bindListeners() {
        DialogAddNewDeviceBinding formDialogBinding = this.binding;
        if (formDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            formDialogBinding = null;
        }
        AppCompatTextView btnClear = formDialogBinding.btnClear;
        Intrinsics.checkNotNullExpressionValue(btnClear, "btnClear");
        ViewExtKt.setDebouncedClickListener(btnClear, view -> onClearClick(this, view));
        DialogAddNewDeviceBinding formDialogBinding2 = this.binding;
        if (formDialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            formDialogBinding2 = null;
        }
        AppCompatTextView btnSubmit = formDialogBinding2.btnSubmit;
        Intrinsics.checkNotNullExpressionValue(btnSubmit, "btnSubmit");
        ViewExtKt.setDebouncedClickListener(btnSubmit, view -> onSubmitClick(this, view));
        DialogAddNewDeviceBinding formDialogBinding3 = this.binding;
        if (formDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            formDialogBinding3 = null;
        }
        Button buttonScanQR = formDialogBinding3.buttonScanQR;
        Intrinsics.checkNotNullExpressionValue(buttonScanQR, "buttonScanQR");
        ViewExtKt.setDebouncedClickListener(buttonScanQR, view -> onScanQRClick(this, view));
    }

    // Gives the window a transparent background (a ColorDrawable with color 0) so only the
    // inflated layout is drawn. It sizes the window to its content, centers it, and lets back or
    // an outside tap cancel it. On non-TV devices onStart later replaces this size.
    public final void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public final void onPrepare() {
    }

    // Order matters: binding is assigned before setContentView and before bindListeners, whose
    // handlers all read it. The window setup follows once the content view is in place.
    @Override // android.app.Dialog
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        DialogAddNewDeviceBinding formDialogBindingInflate = DialogAddNewDeviceBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(formDialogBindingInflate, "inflate(...)");
        this.binding = formDialogBindingInflate;
        if (formDialogBindingInflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            formDialogBindingInflate = null;
        }
        setContentView(formDialogBindingInflate.getRoot());
        setupWindow();
        onPrepare();
        bindListeners();
    }

    // Runs each time the dialog starts. On a TV it keeps the content-sized window from
    // setupWindow. Otherwise it sets the width to 70% of the screen width in pixels and the height
    // to -1 (match parent). For example, a 1080-pixel-wide screen gives 1080 × 0.7 = 756 pixels,
    // and the int cast drops any fraction.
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
            window.setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.7d), -1);
        }
    }
}
