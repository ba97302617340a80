/*
 * Shows a centered, non-cancelable dialog that displays an email address and offers two tappable
 * views, each of which dismisses the dialog and then runs one of the two callbacks given to the
 * constructor. The view binding is created only in onCreate, which Dialog runs when the dialog is
 * first shown. onCreate then sets the content, configures the window, fills in the email and wires
 * the click handlers in that order. The email and click setup steps throw if they run before the
 * binding exists.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.databinding2.DialogBinding;

import com.example.purpleiptv.R;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@StabilityInferred(parameters = 0)
@SourceDebugExtension("SMAP\nLoginConfirmationDialog.kt\nKotlin\n*S Kotlin\n*F\n+ 1 LoginConfirmationDialog.kt\ncom/alletec/player/dialogs/LoginConfirmationDialog\n+ 2 ColorDrawable.kt\nandroidx/core/graphics/drawable/ColorDrawableKt\n*L\n1#1,208:1\n27#2:209\n*S KotlinDebug\n*F\n+ 1 LoginConfirmationDialog.kt\ncom/alletec/player/dialogs/LoginConfirmationDialog\n*L\n180#1:209\n*E\n")
public final class LoginConfirmationDialog extends Dialog {
    public static final int $stable = 8;

    @NotNull
    public final String email;

    @NotNull
    public final Function0<Unit> onContinueClick;

    @NotNull
    public final Function0<Unit> onLogoutClick;
    /**
     * Stays null until onCreate; bindEmail and setupClickListeners throw
     * UninitializedPropertyAccessException when called earlier.
     */
    public DialogBinding binding;

    /**
     * Only stores the arguments; no view work happens here, so the email shown is fixed at
     * construction.
     */
    public LoginConfirmationDialog(
            @NotNull Context context,
            @NotNull String email,
            @NotNull Function0<Unit> onContinueClick,
            @NotNull Function0<Unit> onLogoutClick
    ) {
        super(context, R.style.loginConfirmationDialog);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(onContinueClick, "onContinueClick");
        Intrinsics.checkNotNullParameter(onLogoutClick, "onLogoutClick");
        this.email = email;
        this.onContinueClick = onContinueClick;
        this.onLogoutClick = onLogoutClick;
    }

    public static final void setupClickListeners2(
            LoginConfirmationDialog loginConfirmationDialog,
            View view
    ) {
        // Dismisses before invoking onContinueClick, so the dialog is already closing when the
        // callback runs; setupClickListeners3 uses the same order for onLogoutClick.
        loginConfirmationDialog.dismiss();
        loginConfirmationDialog.onContinueClick.invoke();
    }

    public static final void setupClickListeners3(
            LoginConfirmationDialog loginConfirmationDialog,
            View view
    ) {
        loginConfirmationDialog.dismiss();
        loginConfirmationDialog.onLogoutClick.invoke();
    }

    public final void setupClickListeners() {
        DialogBinding dialogBinding = binding;
        DialogBinding dialogBinding2;
        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogBinding2 = null;
        } else {
            dialogBinding2 = dialogBinding;
        }
        // A tap on titleText runs onContinueClick, and a tap on subtitleText runs onLogoutClick,
        // each through one of the two static helpers above.
        dialogBinding2.titleText.setOnClickListener(view -> setupClickListeners2(this, view));

        // binding is read directly here because the check above has already thrown if it were
        // null.
        binding.subtitleText.setOnClickListener(view -> setupClickListeners3(this, view));
    }

    public final void configureWindow() {
        Window window = getWindow();
        if (window != null) {
            // A color value of 0 is fully transparent, so only the inflated layout's own
            // background shows around the content.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
        // Together these ignore the back key and taps outside, leaving the two click handlers as
        // the dialog's own ways to close itself.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public final void bindEmail() {
        DialogBinding dialogBinding = binding;
        DialogBinding dialogBinding2;
        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogBinding2 = null;
        } else {
            dialogBinding2 = dialogBinding;
        }
        dialogBinding2.closeText.setText(email);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        DialogBinding dialogBinding = DialogBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(dialogBinding, "inflate(...)");
        binding = dialogBinding;
        // binding was just assigned a non-null value, so this branch does not run and
        // setContentView uses the local binding.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogBinding = null;
        }
        setContentView(dialogBinding.getRoot());
        // Window settings follow setContentView, and the email and listeners are set last because
        // both read binding.
        configureWindow();
        bindEmail();
        setupClickListeners();
    }
}
