/*
 * Shows a screen of playlist login methods and sends the user to the screen for the one they pick.
 * onCreate inflates the layout and asks the PurpleSDK user store for all users; that callback
 * fills loginOptions and then calls setupOptions on the main thread. setupOptions shows either a
 * plain RecyclerView or a leanback HorizontalGridView and attaches an adapter whose focus callback
 * updates the label and whose click callback routes by login type. Only the type 2 route goes
 * through resultLauncher, and a successful result from it moves on to profile selection and closes
 * this task's activities.
 */
package com.alletec.player.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.alletec.player.models.NewLoginOptionModel;

import adapters.NewTvLoginOptionAdapter;

import app.config.AppConfig;
import app.core.Logger2;
import app.dashboard.BaseActivity;
import app.databinding2.GridListBinding;
import app.download2.DeviceUtils;
import app.navigation.ActivityExtKt;
import app.navigation.ViewExtKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
@SourceDebugExtension({"SMAP\nPlaylistLoginOptionActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 PlaylistLoginOptionActivity.kt\ncom/alletec/player/activities/PlaylistLoginOptionActivity\n+ 2 View.kt\nandroidx/core/view/ViewKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,339:1\n257#2,2:340\n257#2,2:342\n257#2,2:344\n257#2,2:346\n257#2,2:348\n257#2,2:350\n257#2,2:352\n363#3,7:354\n*S KotlinDebug\n*F\n+ 1 PlaylistLoginOptionActivity.kt\ncom/alletec/player/activities/PlaylistLoginOptionActivity\n*L\n216#1:340,2\n217#1:342,2\n221#1:344,2\n222#1:346,2\n223#1:348,2\n225#1:350,2\n226#1:352,2\n282#1:354,7\n*E\n"})
public final class PlaylistLoginOptionActivity extends BaseActivity {
    public static final int $stable = 8;

    // Assigned in onCreate; every later read throws if it is still null, so every other method
    // here must run after onCreate.
    public GridListBinding binding;
    // Created on each setupOptions call, which wires its focus and click callbacks back to this
    // activity.
    public NewTvLoginOptionAdapter newTvLoginOptionAdapter;

    // Registered in the constructor because the ActivityResult API requires registration before
    // the activity reaches STARTED. Registering later would throw.
    @NotNull
    public final ActivityResultLauncher<Intent> resultLauncher;

    // Filled by onUsersLoaded in display order, and this same list instance is handed to the
    // adapter. Nothing here clears it, so each call to onUsersLoaded appends more entries.
    @NotNull
    public ArrayList<NewLoginOptionModel> loginOptions = new ArrayList<>();

    public PlaylistLoginOptionActivity() {
        final PlaylistLoginOptionActivity this$0 = this;
        this.resultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onLoginResult(this$0, result));
    }

    // A result code of -1 is Activity.RESULT_OK. On success it opens profile selection and then
    // calls finishAffinity, so back cannot return to this chooser or the activities below it in
    // the task. Any other code leaves the user on this screen.
    public static final void onLoginResult(PlaylistLoginOptionActivity this$0, ActivityResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        Logger2.INSTANCE.logTagMessage("OPTIONMODEL", "RESULT " + result);
        if (result.getResultCode() == -1) {
            ActivityExtKt.openChooseProfile(this$0, this$0.getSettings(), true);
            this$0.finishAffinity();
        }
    }

    // The user list passed in is ignored; the same fixed options are built every time. The method
    // returns Unit so it can serve as the Kotlin callback for getAllPUser.
    public static final Unit onUsersLoaded(PlaylistLoginOptionActivity this$0, List list) {
        ArrayList<NewLoginOptionModel> options = this$0.loginOptions;
        // Login types are 1 for a local m3u file, 0 for Stalker API and 10 for email or cloud.
        // With the cloud flag on, the list becomes [1, 0, 10], and with it off, [1, 0].
        options.add(new NewLoginOptionModel(com.example.alletec.R.drawable.ic_login_m3u_file, 1, this$0.getString(com.example.alletec.R.string.str_login_with_local_m3u_file)));
        options.add(new NewLoginOptionModel(com.example.alletec.R.drawable.ic_login_stalker_api, 0, this$0.getString(com.example.alletec.R.string.str_login_with_stalker_API)));
        if (AppConfig.isCloudLoginEnabled()) {
            options.add(new NewLoginOptionModel(com.example.alletec.R.drawable.ic_login_email_cloud, 10, this$0.getString(com.example.alletec.R.string.str_sign_in_with_email_or_cloud_password)));
        }
        // runOnUiThread runs the work at once on the main thread and posts it from any other
        // thread, so view changes in setupOptions always happen on the main thread whichever
        // thread the SDK calls back on.
        this$0.runOnUiThread(() -> setupOptions(this$0));
        return Unit.INSTANCE;
    }

    public static final void setupOptions(PlaylistLoginOptionActivity this$0) {
        this$0.hideLoader();
        int focusIndex = 0;
        NewTvLoginOptionAdapter adapter = null;
        GridListBinding gridListBinding = null;
        // The layout setting decides which view is visible. In the mobile layout the RecyclerView
        // is shown (0 is VISIBLE) and the leanback grid, divider, label and selector are hidden (8
        // is GONE). Otherwise only the grid is shown.
        if (this$0.getSettings().isMobileLayout()) {
            GridListBinding gridListBinding2 = this$0.binding;
            if (gridListBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                gridListBinding2 = null;
            }
            View rvChooseOption = gridListBinding2.rvChooseOption;
            Intrinsics.checkNotNullExpressionValue(rvChooseOption, "rvChooseOption");
            rvChooseOption.setVisibility(View.VISIBLE);
            GridListBinding gridListBinding3 = this$0.binding;
            if (gridListBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                gridListBinding3 = null;
            }
            View hgvChooseOption = gridListBinding3.hgvChooseOption;
            Intrinsics.checkNotNullExpressionValue(hgvChooseOption, "hgvChooseOption");
            hgvChooseOption.setVisibility(View.GONE);
            GridListBinding gridListBinding4 = this$0.binding;
            if (gridListBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                gridListBinding4 = null;
            }
            // Orientation 0 is horizontal and the layout is not reversed, so options scroll
            // sideways like the TV grid.
            gridListBinding4.rvChooseOption.setLayoutManager(new LinearLayoutManager(this$0.getContext(), 0, false));
            GridListBinding gridListBinding5 = this$0.binding;
            if (gridListBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                gridListBinding5 = null;
            }
            View view = gridListBinding5.view;
            Intrinsics.checkNotNullExpressionValue(view, "view");
            view.setVisibility(View.GONE);
            GridListBinding gridListBinding6 = this$0.binding;
            if (gridListBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                gridListBinding6 = null;
            }
            View txtLabel = gridListBinding6.txtLabel;
            Intrinsics.checkNotNullExpressionValue(txtLabel, "txtLabel");
            // With the label gone in the mobile layout, text set by onOptionFocused is never
            // visible there.
            txtLabel.setVisibility(View.GONE);
            GridListBinding gridListBinding7 = this$0.binding;
            if (gridListBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                gridListBinding7 = null;
            }
            View imgSelector = gridListBinding7.imgSelector;
            Intrinsics.checkNotNullExpressionValue(imgSelector, "imgSelector");
            imgSelector.setVisibility(View.GONE);
        } else {
            GridListBinding gridListBinding8 = this$0.binding;
            if (gridListBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                gridListBinding8 = null;
            }
            View rvChooseOption2 = gridListBinding8.rvChooseOption;
            Intrinsics.checkNotNullExpressionValue(rvChooseOption2, "rvChooseOption");
            rvChooseOption2.setVisibility(View.GONE);
            GridListBinding gridListBinding9 = this$0.binding;
            if (gridListBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                gridListBinding9 = null;
            }
            View hgvChooseOption2 = gridListBinding9.hgvChooseOption;
            Intrinsics.checkNotNullExpressionValue(hgvChooseOption2, "hgvChooseOption");
            hgvChooseOption2.setVisibility(View.VISIBLE);
            GridListBinding gridListBinding10 = this$0.binding;
            if (gridListBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                gridListBinding10 = null;
            }
            HorizontalGridView hgvChooseOption3 = gridListBinding10.hgvChooseOption;
            Intrinsics.checkNotNullExpressionValue(hgvChooseOption3, "hgvChooseOption");
            ViewExtKt.configureLeanbackGrid(hgvChooseOption3);
            GridListBinding gridListBinding11 = this$0.binding;
            if (gridListBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                gridListBinding11 = null;
            }
            HorizontalGridView horizontalGridView = gridListBinding11.hgvChooseOption;
            Intrinsics.checkNotNullExpressionValue(horizontalGridView, "hgvChooseOption");
            ViewExtKt.setHorizontalGridRows(horizontalGridView, !DeviceUtils.INSTANCE.isTv(this$0), 1);
        }
        // Both callbacks are bound to this$0, so the adapter reaches back into this activity's
        // binding and launchers.
        this$0.newTvLoginOptionAdapter = new NewTvLoginOptionAdapter(model -> onOptionFocused(this$0, model), model -> onOptionClicked(this$0, model));
        // The layout setting decides which view gets the adapter, matching the visible view. The
        // mobile layout uses rvChooseOption and skips the focus positioning below.
        if (this$0.getSettings().isMobileLayout()) {
            GridListBinding gridListBinding12 = this$0.binding;
            if (gridListBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                gridListBinding12 = null;
            }
            RecyclerView recyclerView = gridListBinding12.rvChooseOption;
            NewTvLoginOptionAdapter optionAdapter = this$0.newTvLoginOptionAdapter;
            if (optionAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("newTvLoginOptionAdapter");
                optionAdapter = null;
            }
            recyclerView.setAdapter(optionAdapter);
            NewTvLoginOptionAdapter optionAdapter2 = this$0.newTvLoginOptionAdapter;
            if (optionAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("newTvLoginOptionAdapter");
            } else {
                adapter = optionAdapter2;
            }
            adapter.submitList(this$0.loginOptions);
            // The early return keeps scrolling and focus requests, which serve D-pad navigation,
            // on the grid path only.
            return;
        }
        GridListBinding gridListBinding13 = this$0.binding;
        if (gridListBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            gridListBinding13 = null;
        }
        RecyclerView recyclerView3 = gridListBinding13.hgvChooseOption;
        NewTvLoginOptionAdapter optionAdapter3 = this$0.newTvLoginOptionAdapter;
        if (optionAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newTvLoginOptionAdapter");
            optionAdapter3 = null;
        }
        recyclerView3.setAdapter(optionAdapter3);
        // Position of the first option with login type 6, or 1 when there is none
        Iterator<NewLoginOptionModel> it = this$0.loginOptions.iterator();
        while (true) {
            if (!it.hasNext()) {
                // -1 marks that no type 6 entry exists. The options added in onUsersLoaded never
                // include type 6, so for [1, 0, 10] the loop ends here.
                focusIndex = -1;
                break;
            }
            if (it.next().getLoginType() == 6) {
                break;
            }
            focusIndex++;
        }
        if (focusIndex == -1) {
            // The fallback picks the second entry. For [1, 0, 10] that is index 1, the Stalker API
            // option. onUsersLoaded always adds at least two options, so the index is within
            // range.
            focusIndex = 1;
        }
        GridListBinding gridListBinding14 = this$0.binding;
        if (gridListBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            gridListBinding14 = null;
        }
        RecyclerView.LayoutManager layoutManager = gridListBinding14.hgvChooseOption.getLayoutManager();
        if (layoutManager != null) {
            // The layout manager is only used when present; scrolling before submitList positions
            // the grid near the target item.
            layoutManager.scrollToPosition(focusIndex);
        }
        NewTvLoginOptionAdapter optionAdapter4 = this$0.newTvLoginOptionAdapter;
        if (optionAdapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newTvLoginOptionAdapter");
            optionAdapter4 = null;
        }
        optionAdapter4.submitList(this$0.loginOptions);
        if (DeviceUtils.INSTANCE.isTv(this$0)) {
            GridListBinding gridListBinding15 = this$0.binding;
            if (gridListBinding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                gridListBinding = gridListBinding15;
            }
            // Moves focus to the item at focusIndex so the remote's D-pad starts on that option
            // instead of the first one.
            ViewExtKt.notifyItemChangedDelayed(gridListBinding.hgvChooseOption.getAdapter(), focusIndex, 20, 500L);
        }
    }

    // Called by the adapter when an option gains focus; it shows that option's label in txtLabel.
    public static final Unit onOptionFocused(PlaylistLoginOptionActivity this$0, NewLoginOptionModel optionModel) {
        Intrinsics.checkNotNullParameter(optionModel, "optionModel");
        GridListBinding gridListBinding = this$0.binding;
        if (gridListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            gridListBinding = null;
        }
        gridListBinding.txtLabel.setText(optionModel.getLabel());
        return Unit.INSTANCE;
    }

    // Routes by login type. Types 0, 1 and 10 open the same login screen with identical arguments.
    // Type 8 opens it with the other flag false and "2" passed. Type 2 is the only route whose
    // result returns to onLoginResult through resultLauncher. Type 4 opens the QR device screen
    // and type 6 the purple login. Any other type does nothing.
    public static final Unit onOptionClicked(PlaylistLoginOptionActivity this$0, NewLoginOptionModel optionModel) {
        Intrinsics.checkNotNullParameter(optionModel, "optionModel");
        switch (optionModel.getLoginType()) {
            case 0:
            case 1:
                ActivityExtKt.openLogin(this$0, false, true, optionModel.getLoginType(), "", (androidx.activity.result.ActivityResultLauncher<android.content.Intent>) null);
                break;
            case 2:
                ActivityExtKt.openLogin(this$0, false, false, optionModel.getLoginType(), "", this$0.resultLauncher);
                break;
            case 4:
                ActivityExtKt.openAddDeviceQrCode(this$0, true);
                break;
            case 6:
                ActivityExtKt.openPurpleLogin(this$0, true, optionModel.getLoginType());
                break;
            case 8:
                ActivityExtKt.openLogin(this$0, false, false, optionModel.getLoginType(), "2", (androidx.activity.result.ActivityResultLauncher<android.content.Intent>) null);
                break;
            case 10:
                ActivityExtKt.openLogin(this$0, false, true, optionModel.getLoginType(), "", (androidx.activity.result.ActivityResultLauncher<android.content.Intent>) null);
                break;
        }
        return Unit.INSTANCE;
    }

    // Back press is turned into the exit dialog instead of closing the activity when
    // shouldShowExitDialog allows it.
    public static final void handleBack(PlaylistLoginOptionActivity this$0) {
        this$0.showLogoutDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is stored before setContentLayout so the later callbacks can reach its
        // views.
        GridListBinding viewBinding = GridListBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(...)");
        this.binding = viewBinding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        ConstraintLayout root = viewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        setupLogo(root);
        setupHeaderViews();
        final PlaylistLoginOptionActivity this$0 = this;
        // The option list stays empty until this callback delivers users and onUsersLoaded runs,
        // so the grid is only populated after the user store answers.
        PurpleSDK.Companion.getDb().pUser().getAllPUser(list -> onUsersLoaded(this$0, list));
        // The callback is tied to this activity's lifecycle, so the dispatcher drops it when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (ActivityExtKt.isLastActivityInTask(PlaylistLoginOptionActivity.this)) {
                    PlaylistLoginOptionActivity.handleBack(PlaylistLoginOptionActivity.this);
                    return;
                }
                // The callback disables itself before re-dispatching so onBackPressed reaches the
                // next handler or the default behaviour instead of re-entering here without end.
                // It then re-enables so later back presses come here again.
                setEnabled(false);
                PlaylistLoginOptionActivity.this.getOnBackPressedDispatcher().onBackPressed();
                setEnabled(true);
            }
        });
    }
}
