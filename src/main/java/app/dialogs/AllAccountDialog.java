/*
 * Shows a centered dialog listing login-device accounts in a one-column vertical grid and reports
 * the user's choice through two callbacks. Picking an account runs userAccountClicked with that
 * account. Clicking the title view runs useDifferentAccountClicked. Either path then closes the
 * dialog through dismissIfAllowed. The constructor builds the whole view but does not show it;
 * callers show it with showIfAllowed, which, like dismissIfAllowed, checks the activity's
 * lifecycle and the current showing state first.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.leanback.widget.VerticalGridView;

import adapters.LoginDeviceAdapter;

import com.example.purpleiptv.R2;

import com.dorvobex.purplesdk.sdkmodels.cloudsync.LoginDeviceListData;

import app.databinding2.ListScreenBinding;

import app.core.SpaceItemDecoration;

import app.navigation.CommonExtKt;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@StabilityInferred(parameters = 0)
@SourceDebugExtension("SMAP\nAllAccountDialog.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AllAccountDialog.kt\ncom/alletec/player/dialogs/AllAccountDialog\n+ 2 ColorDrawable.kt\nandroidx/core/graphics/drawable/ColorDrawableKt\n*L\n1#1,86:1\n27#2:87\n*S KotlinDebug\n*F\n+ 1 AllAccountDialog.kt\ncom/alletec/player/dialogs/AllAccountDialog\n*L\n33#1:87\n*E\n")
public final class AllAccountDialog extends Dialog {
    public static final int $stable = 8;
    /**
     * Kept so showIfAllowed and dismissIfAllowed can skip work once this activity is finishing or
     * destroyed.
     */
    @NotNull
    public final Activity activity;
    @NotNull
    public ListScreenBinding dialogBinding;
    @NotNull
    public final Function1<LoginDeviceListData, Unit> userAccountClicked;
    @NotNull
    public final Function0<Unit> useDifferentAccountClicked;

    /**
     * The accounts list is handed straight to the adapter, so the grid shows these items in list
     * order; an empty list yields an empty grid with only the title clickable.
     */
    public AllAccountDialog(@NotNull Activity activity, @NotNull ArrayList<LoginDeviceListData> accountLit, @NotNull Function1<? super LoginDeviceListData, Unit> userAccountClicked, @NotNull Function0<Unit> useDifferentAccountClicked) {
        super(activity, com.example.purpleiptv.R2.style.DialogTheme);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(accountLit, "accountLit");
        Intrinsics.checkNotNullParameter(userAccountClicked, "userAccountClicked");
        Intrinsics.checkNotNullParameter(useDifferentAccountClicked, "useDifferentAccountClicked");
        this.activity = activity;
        this.userAccountClicked = (Function1<LoginDeviceListData, Unit>) userAccountClicked;
        this.useDifferentAccountClicked = useDifferentAccountClicked;

        // Inflated with no parent and without attaching, so setContentView below is what puts the
        // root into the dialog window.
        ListScreenBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R2.layout.dialog_all_account, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.dialogBinding = binding;
        setContentView(binding.getRoot());

        Window window = getWindow();
        if (window != null) {
            // A color of 0 is fully transparent, so only the layout's own background is visible
            // around the content.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }

        // Back and outside taps do not close the dialog; only an account pick or a title click
        // dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        final AllAccountDialog allAccountDialog = this;
        LoginDeviceAdapter loginDeviceAdapter = new LoginDeviceAdapter(accountLit, new Function1<LoginDeviceListData, Unit>() {
            public Unit invoke(LoginDeviceListData loginDeviceAccount) {
                Intrinsics.checkNotNullParameter(loginDeviceAccount, "loginDeviceAccount");
                allAccountDialog.userAccountClicked.invoke(loginDeviceAccount);
                allAccountDialog.dismissIfAllowed();
                return Unit.INSTANCE;
            }
        });

        VerticalGridView verticalGridView = this.dialogBinding.itemList;
        Intrinsics.checkNotNullExpressionValue(verticalGridView, "vgvAccounts");
        CommonExtKt.configureVerticalGrid(verticalGridView, activity, 1);
        // Focus is requested on the grid so remote or D-pad input lands on the account list first.
        this.dialogBinding.itemList.requestFocus();
        this.dialogBinding.itemList.setAdapter(loginDeviceAdapter);
        // getDimension returns float pixels and the int cast truncates, so a spacing of 12.6 px
        // becomes 12 px.
        this.dialogBinding.itemList.addItemDecoration(new SpaceItemDecoration((int) getContext().getResources().getDimension(R2.dimen.account_item_spacing)));

        this.dialogBinding.titleText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                allAccountDialog.useDifferentAccountClicked.invoke();
                allAccountDialog.dismissIfAllowed();
            }
        });
    }

    /**
     * Dismisses only when the activity is alive and the dialog is showing, so repeated calls do
     * nothing; an exception from dismiss is printed and not rethrown.
     */
    public final void dismissIfAllowed() {
        if (!this.activity.isFinishing() && !this.activity.isDestroyed() && isShowing()) {
            try {
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mirrors dismissIfAllowed: a second call while already showing does nothing, and a failing
     * show is printed, not thrown.
     */
    public final void showIfAllowed() {
        if (!this.activity.isFinishing() && !this.activity.isDestroyed() && !isShowing()) {
            try {
                show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
