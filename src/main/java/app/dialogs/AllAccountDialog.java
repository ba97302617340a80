package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.leanback.widget.VerticalGridView;

import adapters.LoginDeviceAdapter;

import com.example.purpleiptv.R2;

import com.dorvobex.purplesdk.sdkmodels.cloudsync.LoginDeviceListData;

import app.databinding2.ListScreenBinding;

import decoration.SpaceItemDecoration;

import app.navigation.CommonExtKt;

import app.databinding.m_2;

import java.util.ArrayList;

import k4.v_2;

import kotlin.jvm.functions.Function1;

import p30.l_2;

import vv.y2_2;

import vw.a_2;

import ww.l0_2;
import ww.r1_2;

@v_2(parameters = 0)
@r1_2("SMAP\nAllAccountDialog.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AllAccountDialog.kt\ncom/alletec/player/dialogs/AllAccountDialog\n+ 2 ColorDrawable.kt\nandroidx/core/graphics/drawable/ColorDrawableKt\n*L\n1#1,86:1\n27#2:87\n*S KotlinDebug\n*F\n+ 1 AllAccountDialog.kt\ncom/alletec/player/dialogs/AllAccountDialog\n*L\n33#1:87\n*E\n")
public final class AllAccountDialog extends Dialog {
    public static final int $stable = 8;
    @l_2
    public final Activity activity;
    @l_2
    public ListScreenBinding dialogBinding;
    @l_2
    public final Function1<LoginDeviceListData, y2_2> userAccountClicked;
    @l_2
    public final a_2<y2_2> useDifferentAccountClicked;

    /**
     * Modal account picker. Choosing a row or clicking the title runs that callback and then
     * closes the dialog. The constructor only builds the views; call showIfAllowed to display it.
     */
    public AllAccountDialog(@l_2 Activity activity, @l_2 ArrayList<LoginDeviceListData> accountLit, @l_2 Function1<? super LoginDeviceListData, y2_2> userAccountClicked, @l_2 a_2<y2_2> useDifferentAccountClicked) {
        super(activity, com.example.purpleiptv.R2.style.DialogTheme);
        l0_2.p(activity, "activity");
        l0_2.p(accountLit, "accountLit");
        l0_2.p(userAccountClicked, "userAccountClicked");
        l0_2.p(useDifferentAccountClicked, "useDifferentAccountClicked");
        this.activity = activity;
        this.userAccountClicked = (Function1<LoginDeviceListData, y2_2>) userAccountClicked;
        this.useDifferentAccountClicked = useDifferentAccountClicked;

        ListScreenBinding binding = m_2.j(LayoutInflater.from(activity), R2.layout.dialog_all_account, null, false);
        l0_2.o(binding, "inflate(...)");
        this.dialogBinding = binding;
        setContentView(binding.getRoot());

        Window window = getWindow();
        if (window != null) {
            // Colour 0 is fully transparent ARGB, so only the inflated layout's own background is
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
            // -2 is WRAP_CONTENT for both width and height, and 17 is Gravity.CENTER.
            window.setLayout(-2, -2);
            window.setGravity(17);
        }

        // Back and outside taps never close this dialog. The only ways out are an account row or
        // the title.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        final AllAccountDialog allAccountDialog = this;
        LoginDeviceAdapter loginDeviceAdapter = new LoginDeviceAdapter(accountLit, new Function1<LoginDeviceListData, y2_2>() {
            public y2_2 invoke(LoginDeviceListData loginDeviceAccount) {
                l0_2.p(loginDeviceAccount, "loginDeviceAccount");
                // The callback runs before dismissal, so it still fires when dismissIfAllowed
                // skips the dismiss.
                allAccountDialog.userAccountClicked.invoke(loginDeviceAccount);
                allAccountDialog.dismissIfAllowed();
                return y2_2.a;
            }
        });

        VerticalGridView verticalGridView = this.dialogBinding.itemList;
        l0_2.o(verticalGridView, "vgvAccounts");
        CommonExtKt.configureVerticalGrid$default(verticalGridView, activity, 0, 2, null);
        this.dialogBinding.itemList.requestFocus();
        this.dialogBinding.itemList.setAdapter(loginDeviceAdapter);
        this.dialogBinding.itemList.addItemDecoration(new SpaceItemDecoration((int) getContext().getResources().getDimension(R2.dimen.account_item_spacing)));

        this.dialogBinding.titleText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                allAccountDialog.useDifferentAccountClicked.invoke();
                allAccountDialog.dismissIfAllowed();
            }
        });
    }

    /**
     * Does nothing if the activity is finishing or destroyed, or the dialog is not showing. Any
     * exception from dismiss is printed and swallowed.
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
     * The same guards as dismissIfAllowed, except it needs the dialog to be hidden. Calling it
     * while showing does nothing.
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
            // Applied again on every start, so each show keeps the window at wrap content.
            window.setLayout(-2, -2);
        }
    }
}
