/*
 * Builds the login option screen. It asks the SDK database for its saved users, fills options from
 * that list and the app's active state, then, on the UI thread, shows them in one of two ways: a
 * fixed phone RecyclerView centered by LayoutCenterListener, or a TV HorizontalGridView with one
 * option focused. A click is routed by the option's login type to a login, add-user or
 * alternate-login screen. Type 2 goes through loginResultLauncher, so a successful result opens
 * profile selection and closes this task's activities.
 */
package com.alletec.player.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import adapters.NewTvLoginOptionAdapter;

import app.dashboard.BaseActivity;

import com.example.purpleiptv.R2;
import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.alletec.player.models.NewLoginOptionModel;

import app.config.AppConfig;
import app.core.PrefKeys;

import app.core.Logger2;
import app.core.PrefsStore;

import app.databinding2.LoginOptionBinding;

import app.download2.DeviceUtils;

import kotlin.Unit;

import app.navigation.ActivityExtKt;
import app.navigation.ViewExtKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NewTVLoginOptionActivity extends BaseActivity {
    public LoginOptionBinding binding;
    public NewTvLoginOptionAdapter adapter;
    /**
     * Shared between two steps: the users callback appends to it and never clears it in this
     * class, and the UI step hands the same list to the adapter with submitList.
     */
    public ArrayList<NewLoginOptionModel> options = new ArrayList<>();
    /**
     * Registered during construction because androidx only accepts registerForActivityResult
     * before the activity reaches STARTED; registering it later would throw.
     */
    public final ActivityResultLauncher<Intent> loginResultLauncher;

    public NewTVLoginOptionActivity() {
        ActivityResultLauncher<Intent> registerForActivityResult = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onLoginResult$lambda$0(this, result));
        this.loginResultLauncher = registerForActivityResult;
    }

    public static final void onLoginResult$lambda$0(NewTVLoginOptionActivity this$0, ActivityResult result) {
        Logger2.instance.logTagMessage("OPTIONMODEL", "RESULT " + result);
        // -1 is Activity.RESULT_OK; any other result, such as a cancel, leaves this screen open
        // and does nothing.
        if (result.getResultCode() == -1) {

            ActivityExtKt.openChooseProfile(this$0, this$0.getSettings(), true);
            // finishAffinity closes this activity and those below it in the task, so going back
            // from the profile screen does not return here.
            this$0.finishAffinity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = LoginOptionBinding.inflate(this.getLayoutInflater());
        final ConstraintLayout root = this.binding.getRoot();
        this.setupLogo(root);
        this.cancelRequests();
        // The callback builds options and then posts the view work with runOnUiThread, so views
        // are touched only on the main thread whatever thread the database answers on.
        PurpleSDK.Companion.getDb().pUser().getAllPUser(users -> onUsersLoaded$lambda$1(this, users));

        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (ActivityExtKt.isLastActivityInTask(NewTVLoginOptionActivity.this)) {
                    NewTVLoginOptionActivity.onBackPressedExit(NewTVLoginOptionActivity.this);
                } else {
                    NewTVLoginOptionActivity.this.finish();
                }
            }
        });
    }

    public static final void onBackPressedExit(NewTVLoginOptionActivity this$0) {
        this$0.showLogoutDialog();
    }

    /**
     * Always adds the default entry (type -1) first. When the app is active, it adds add-user
     * (type 6) only for a null or empty user list, then activate-device (type 2). Example: active
     * app and no users gives [-1, 6, 2]; active app with users gives [-1, 2]; inactive app gives
     * [-1].
     */
    public static final Unit onUsersLoaded$lambda$1(NewTVLoginOptionActivity this$0, List users) {
        ArrayList<NewLoginOptionModel> options = this$0.options;
        int icon = R2.Drawables.ic_login_default;
        String label = this$0.getString(R2.Strings.login_default);
        options.add(new NewLoginOptionModel(icon, -1, label));
        boolean isAppActive = AppConfig.isAppActive();
        if (isAppActive) {
            if (users == null || users.isEmpty()) {
                options.add(new NewLoginOptionModel(R2.Drawables.ic_add_user, 6, this$0.getString(R2.Strings.add_user)));
            }
            options.add(new NewLoginOptionModel(R2.Drawables.ic_activate_device, 2, this$0.getString(R2.Strings.activate_device)));
            PrefsStore.instance.getBoolean(PrefKeys.KEY_DEVICE_ACTIVATED, false);
        }

        this$0.runOnUiThread(() -> onUsersLoaded$lambda$1$lambda$0(this$0));
        return Unit.INSTANCE;
    }

    /**
     * Runs on the UI thread after options is complete; exactly one of the two lists is left
     * visible, and both get the same adapter callbacks.
     */
    public static final void onUsersLoaded$lambda$1$lambda$0(NewTVLoginOptionActivity this$0) {
        this$0.hideLoader();
        LoginOptionBinding loginOptionBinding = this$0.binding;
        DeviceUtils deviceChecker = DeviceUtils.INSTANCE;
        boolean isTv = deviceChecker.isTv(this$0);
        int position = 0;

        // Phone layout: rvChooseOption becomes VISIBLE (0) and the grid GONE (8). Its layout
        // manager cannot scroll, so the layout listener centers the items by left padding instead,
        // and the selector view, label and image are hidden.
        if (!isTv) {
            RecyclerView rvChooseOption = loginOptionBinding.rvChooseOption;
            rvChooseOption.setVisibility(View.VISIBLE);
            HorizontalGridView hgvChooseOption = loginOptionBinding.hgvChooseOption;
            hgvChooseOption.setVisibility(View.GONE);

            NonScrollingLayoutManager layoutManager = new NonScrollingLayoutManager(this$0.getContext());
            // The listener is attached before the layout manager is set, so it already runs on the
            // first layout pass.
            loginOptionBinding.rvChooseOption.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutCenterListener(this$0, layoutManager));
            loginOptionBinding.rvChooseOption.setLayoutManager(layoutManager);
            View view = loginOptionBinding.view;
            view.setVisibility(View.GONE);
            View txtLabel = loginOptionBinding.txtLabel;
            txtLabel.setVisibility(View.GONE);
            View imgSelector = loginOptionBinding.imgSelector;
            imgSelector.setVisibility(View.GONE);
        } else {
            RecyclerView rvChooseOption = loginOptionBinding.rvChooseOption;
            rvChooseOption.setVisibility(View.GONE);
            HorizontalGridView hgvChooseOption = loginOptionBinding.hgvChooseOption;
            hgvChooseOption.setVisibility(View.VISIBLE);
            ViewExtKt.configureLeanbackGrid(hgvChooseOption);
            ViewExtKt.setHorizontalGridRows(hgvChooseOption, !deviceChecker.isTv(this$0), 1);
        }

        // The first callback only writes the model's label into txtLabel, which stays visible only
        // in the TV layout; the second dispatches on the option's login type.
        this$0.adapter = new NewTvLoginOptionAdapter(model -> onUsersLoaded$lambda$1$lambda$0$lambda$2(this$0, model), model -> onUsersLoaded$lambda$1$lambda$0$lambda$3(this$0, model));
        if (!deviceChecker.isTv(this$0)) {
            loginOptionBinding.rvChooseOption.setAdapter(this$0.adapter);
            this$0.adapter.submitList(this$0.options);

        } else {
            RecyclerView recyclerView = loginOptionBinding.hgvChooseOption;
            recyclerView.setAdapter(this$0.adapter);
            Iterator<NewLoginOptionModel> iterator = this$0.options.iterator();
            int index;

            // Focus the first option of type 6, otherwise the second option, or the only one.
            while (true) {
                if (iterator.hasNext()) {
                    NewLoginOptionModel next = iterator.next();
                    if (next.getLoginType() == 6) {
                        index = position;
                        break;
                    }
                    ++position;

                } else {
                    index = -1;
                    break;
                }
            }
            // Example: [-1, 6, 2] finds type 6 at index 1; [-1, 2] has no type 6, so the fallback
            // also lands on 1, the second option.
            if (index == -1) index = this$0.options.size() > 1 ? 1 : 0;
            RecyclerView.LayoutManager gridLayoutManager = loginOptionBinding.hgvChooseOption.getLayoutManager();
            // The null check skips the scroll when the grid has no layout manager; the scroll
            // happens before the list is submitted.
            if (gridLayoutManager != null) {
                gridLayoutManager.scrollToPosition(index);
            }
            this$0.adapter.submitList(this$0.options);
            if (DeviceUtils.INSTANCE.isTv(this$0)) {
                // The same index is passed here, so the option scrolled to is also the one
                // centered and focused.
                ViewExtKt.notifyItemChangedDelayed(loginOptionBinding.hgvChooseOption.getAdapter(), index, 20, 500L);
            }
        }

    }

    public static final Unit onUsersLoaded$lambda$1$lambda$0$lambda$2(NewTVLoginOptionActivity this$0, NewLoginOptionModel optionModel) {
        LoginOptionBinding binding = this$0.binding;

        binding.txtLabel.setText(optionModel.getLabel());
        return Unit.INSTANCE;
    }

    /**
     * Types 0, 1 and 10 make the same openLogin call with the type passed through. Only type 2
     * uses loginResultLauncher, so only it can reach onLoginResult. Any other value, for example 3
     * or 5, does nothing.
     */
    public static final Unit onUsersLoaded$lambda$1$lambda$0$lambda$3(NewTVLoginOptionActivity this$0, NewLoginOptionModel optionModel) {
        int loginType = optionModel.getLoginType();
        if (loginType != -1) {
            if (loginType != 0) {
                if (loginType != 1) {
                    if (loginType != 2) {
                        if (loginType != 4) {
                            if (loginType != 6) {
                                if (loginType == 10) {
                                    ActivityExtKt.openLogin(this$0, false, true, optionModel.getLoginType(), "", (androidx.activity.result.ActivityResultLauncher<android.content.Intent>) null);
                                }
                            }
                            else {
                                ActivityExtKt.openPurpleLogin(this$0, true, optionModel.getLoginType());
                            }
                        }
                        else {
                            ActivityExtKt.openAddDeviceQrCode(this$0, true);
                        }
                    }
                    else {
                        ActivityExtKt.openLogin(this$0, false, false, optionModel.getLoginType(), "", this$0.loginResultLauncher);
                    }
                }
                else {
                    ActivityExtKt.openLogin(this$0, false, true, optionModel.getLoginType(), "", (androidx.activity.result.ActivityResultLauncher<android.content.Intent>) null);
                }
            }
            else {
                ActivityExtKt.openLogin(this$0, false, true, optionModel.getLoginType(), "", (androidx.activity.result.ActivityResultLauncher<android.content.Intent>) null);
            }
        }
        else {
            ActivityExtKt.openLogin(this$0, false, false, 3, "", (androidx.activity.result.ActivityResultLauncher<android.content.Intent>) null);
        }

        return Unit.INSTANCE;
    }

    /**
     * Static accessor through which LayoutCenterListener reads binding.
     */
    public static final LoginOptionBinding getBinding(NewTVLoginOptionActivity activity) {
        return activity.binding;
    }
}
