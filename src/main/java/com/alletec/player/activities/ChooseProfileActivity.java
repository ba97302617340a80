/*
 * Shows the profiles that belong to the current playlist connection. The user can pick, add, edit,
 * reset the PIN of, or delete a profile, and the screen then moves on to data fetching or the
 * dashboard. Profiles arrive through ProfileViewModel's LiveData, are filtered by the connection
 * passed in the intent and capped at five, and are followed by an "add profile" placeholder whose
 * uid is -1. selectedProfile and selectedIndex follow the clicked or focused row so the edit
 * button knows its target. Picking a profile makes it active in PurpleSDK and asks
 * SessionViewModel for its content count, and that count's observer chooses the next screen; the
 * add and edit screens report back through addProfileLauncher, which reloads the list on success.
 */
package com.alletec.player.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import android.widget.Toast;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ProfileAdapter;

import app.dashboard.BaseActivity;

import com.example.purpleiptv.R;
import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.UserProfileDaoBuilder;
import com.dorvobex.purplesdk.sdkmodels.PSCloudError;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;
import com.dorvobex.purplesdk.sdknums.PSStreamType;
import com.alletec.player.models.FetchDataModel;

import app.config.AppConfig;
import app.core.PrefKeys;

import app.databinding2.HomeRowBinding;

import app.dialogs.ActionDialog;
import app.dialogs.CommonDialog;
import app.dialogs.ProfilePinDialog;

import app.navigation.ActivityExtKt;
import app.navigation.ViewExtKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.media3.common.util.UnstableApi;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.PrefsStore;

import app.download2.DeviceUtils;

import app.viewmodels.ProfileViewModel;
import app.viewmodels.SessionViewModel;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

/**
 * getSettings, cancelRequests, hideLoader and getContext are not declared here; they are inherited
 * through BaseActivity.
 */
@StabilityInferred(parameters = 0)
@UnstableApi
@SourceDebugExtension({"SMAP\nChooseProfileActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ChooseProfileActivity.kt\ncom/alletec/player/activities/ChooseProfileActivity\n+ 2 ActivityVM.kt\norg/koin/androidx/viewmodel/ext/android/ActivityVMKt\n+ 3 View.kt\nandroidx/core/view/ViewKt\n+ 4 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,637:1\n40#2,7:638\n40#2,7:645\n257#3,2:652\n257#3,2:654\n257#3,2:656\n257#3,2:658\n257#3,2:660\n257#3,2:677\n257#3,2:679\n257#3,2:681\n257#3,2:683\n812#4,12:662\n777#4:674\n873#4,2:675\n1586#4:685\n1661#4,3:686\n*S KotlinDebug\n*F\n+ 1 ChooseProfileActivity.kt\ncom/alletec/player/activities/ChooseProfileActivity\n*L\n57#1:638,7\n58#1:645,7\n383#1:652,2\n384#1:654,2\n390#1:656,2\n391#1:658,2\n191#1:660,2\n458#1:677,2\n464#1:679,2\n475#1:681,2\n478#1:683,2\n452#1:662,12\n454#1:674\n454#1:675,2\n543#1:685\n543#1:686,3\n*E\n"})
public final class ChooseProfileActivity extends BaseActivity {
    public static final int GONE_VISIBILITY = 8;
    // These two flags are only ever cleared, by resetEditMode; the delete and edit state that
    // drives the rows is held by the adapter.
    public boolean isDeleteMode;
    public boolean isEditMode;
    // The profile the edit button acts on. It is null until the first load, set to the first shown
    // profile after each load, and then replaced by whichever row the grid focuses or the adapter
    // reports as clicked.
    @Nullable
    public UserProfileModel selectedProfile;
    public HomeRowBinding binding;
    public ProfileAdapter adapter;
    // The connection parsed from the "playlist_model" extra. Profiles are kept only when their
    // connectionId equals its uid, and it is handed on as JSON to the add and edit screens.
    @Nullable
    public ConnectionInfoModel playlistModel;
    @NotNull
    public final Lazy profileViewModelLazy;
    @NotNull
    public final Lazy sessionViewModelLazy;
    // Read from the "show_playlist_screen" extra. When it is true, back goes straight to the
    // playlist screen without checking for an active profile.
    @Nullable
    public Boolean showPlaylistScreen;
    // The position of the last clicked or grid-focused row, or -1 before any.
    public int selectedIndex;
    // Stream types from the "stream_types" extra. If it is empty, content goes straight to the
    // dashboard; otherwise it decides which media types the fetch screen loads.
    @NotNull
    public ArrayList<PSStreamType> streamTypes;
    // The rows as handed to the adapter, including the trailing placeholder when fewer than five
    // profiles are shown, so grid positions index straight into this list.
    @NotNull
    public List<UserProfileModel> profiles;
    @NotNull
    public final ActivityResultLauncher<Intent> dashboardLauncher;
    @NotNull
    public ActivityResultLauncher<Intent> addProfileLauncher;

    public ChooseProfileActivity() {
        // NONE adds no locking to the lazy delegates, so both view models must first be read on
        // one thread; here that is the main thread, from lifecycle callbacks and listeners.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.profileViewModelLazy = LazyKt.lazy(mode, new ProfileViewModelInitializer(this, null, null, null));
        this.sessionViewModelLazy = LazyKt.lazy(mode, new SessionViewModelInitializer(this, null, null, null));
        this.showPlaylistScreen = Boolean.FALSE;
        // -1 means no row has been touched yet.
        this.selectedIndex = -1;
        this.streamTypes = new ArrayList<>();
        this.profiles = new ArrayList<>();
        // Both launchers are registered in the constructor because result launchers must be
        // registered before the activity reaches STARTED. This one returns from the fetch screen,
        // whatever the result code.
        this.dashboardLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // If layout selection is enabled and no layout has been saved yet (the preference
            // still reads back its empty default), the theme picker comes first; otherwise the
            // dashboard opens.
            if (AppConfig.isLayoutSelectionEnabled(this.getSettings().getAppConfig())
                    && Intrinsics.areEqual(PrefsStore.getString(PrefKeys.KEY_USER_SELECTED_LAYOUT, ""), "")) {
                ActivityExtKt.openThemeSelection(this);
                return;
            }
            ActivityExtKt.openDashboard(this, true);
        });
        this.addProfileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // -1 is Activity.RESULT_OK. Any other result code leaves the list as it is.
            if (result.getResultCode() == -1) {
                // Passes the success on to whoever started this screen, then reloads in the same
                // cancel-then-load order that onCreate uses.
                this.setResult(RESULT_OK);
                this.cancelRequests();
                this.getProfileViewModel().loadProfiles();
            }
        });
    }

    public final ProfileViewModel getProfileViewModel() {
        return (ProfileViewModel) this.profileViewModelLazy.getValue();
    }

    // Despite its name, this returns the SessionViewModel. Its checkProfileContent call and its
    // content count decide where a chosen profile leads.
    public final SessionViewModel getPlaylistModel() {
        return (SessionViewModel) this.sessionViewModelLazy.getValue();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HomeRowBinding viewBinding = HomeRowBinding.inflate(getLayoutInflater());
        this.binding = viewBinding;
        this.setContentView(viewBinding.getRoot());
        // The observers are registered before readIntentExtras and setupRecyclerView. LiveData
        // only delivers once the activity is started, so playlistModel and the adapter are already
        // set when the first profile list arrives.
        this.cancelRequests();
        this.getProfileViewModel().loadProfiles();
        this.observeViewModel();
        this.readIntentExtras();
        this.setupRecyclerView();
        this.setupClickListeners();
        // Back handling is tried in this order: leave delete mode, leave to the playlist screen
        // when there are no profiles or showPlaylistScreen is set, otherwise finish normally only
        // if an active profile exists.
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (adapter.isDeleteMode()) {
                    adapter.setDeleteMode(false);
                    return;
                }
                // A single row that is the placeholder means this connection has no profiles yet,
                // so back returns to the playlist screen.
                if (profiles.size() == 1) {
                    for (UserProfileModel profile : profiles) {
                        if (profile.getUid() == -1L) {
                            ActivityExtKt.openPlaylist(ChooseProfileActivity.this, false);
                            return;
                        }
                    }
                }
                if (!Intrinsics.areEqual(showPlaylistScreen, Boolean.TRUE)) {
                    // Looks up the stored active profile through the SDK database and mirrors the
                    // answer, null included, into PurpleSDK.
                    UserProfileDaoBuilder builder = PurpleSDK.Companion.getDb().userProfile();
                    builder.getActivateProfile(it -> {
                        PurpleSDK.Companion.setActivateProfile(it);
                        if (it != null) {
                            // Disabling this callback before dispatching again lets back fall
                            // through to the next handler or the activity's default behaviour.
                            // Enabling it afterwards restores it in case the activity stays.
                            this.setEnabled(false);
                            ChooseProfileActivity.this.getOnBackPressedDispatcher().onBackPressed();
                            this.setEnabled(true);
                        } else {
                            ActivityExtKt.openPlaylist(ChooseProfileActivity.this, false);
                        }
                        return Unit.INSTANCE;
                    });
                    return;
                }
                ActivityExtKt.openPlaylist(ChooseProfileActivity.this, false);
            }
        });
    }

    // Builds the adapter with two callbacks, chooses the list or grid widget by device type, and
    // attaches the adapter to the one that is shown.
    public final void setupRecyclerView() {
        adapter = new ProfileAdapter(new ArrayList<>(), (pos, model, isEditClick, isDeleteClick) -> {
            // The row is recorded even for edit and delete clicks, so selectedProfile always
            // follows the last touched item.
            selectedIndex = pos;
            selectedProfile = model;
            // A plain click on the placeholder opens the add screen. Clicks carrying the edit or
            // delete flag skip this branch and reach the later ones.
            if ((int) model.getUid() == -1 && !isEditClick && !isDeleteClick) {
                resetEditMode();
                ActivityExtKt.openAddProfile(ChooseProfileActivity.this, playlistModel, addProfileLauncher);
            } else if (!isEditClick && !isDeleteClick && model.getPin() != null && model.getPin().length() != 0) {
                ProfilePinDialog.Builder.build$default(new ProfilePinDialog.Builder()
                        .setTitle(getString(R.string.enter_profile_pin))
                        .setShowRePin(false)
                        .setConfirmText(getString(R.string.ok))
                        .setCancelText(getString(R.string.forgot_pin))
                        .setOnPinEntered(pin -> {
                            // The profile is activated only on an exact match. The count produced
                            // by checkProfileContent arrives in the profileContentCount observer,
                            // which picks the next screen.
                            if (Intrinsics.areEqual(pin, model.getPin())) {
                                PurpleSDK.Companion.setActivateProfile(model);
                                getPlaylistModel().checkProfileContent();
                            } else {
                                String message = getString(R.string.wrong_pin);
                                ActivityExtKt.showTextToast(ChooseProfileActivity.this, message, Toast.LENGTH_SHORT);
                            }
                            return Unit.INSTANCE;
                        })
                        .setOnCancelClick(() -> {
                            // "Forgot PIN" opens a reset dialog. The new PIN is saved through
                            // ProfileViewModel, and only after that is it written into the adapter
                            // row at pos and confirmed with a toast.
                            ProfilePinDialog.Builder.build$default(new ProfilePinDialog.Builder()
                                    .setTitle(getString(R.string.reset_pin))
                                    .setShowRePin(true)
                                    .setConfirmText(getString(R.string.save))
                                    .setCancelText(getString(R.string.cancel))
                                    .setOnPinEntered(newPin -> {
                                        getProfileViewModel().updateProfilePin(model, newPin, () -> {
                                            adapter.updatePin(newPin, pos);
                                            String msgUpdated = getString(R.string.pin_updated);
                                            ActivityExtKt.showTextToast(ChooseProfileActivity.this, msgUpdated, Toast.LENGTH_SHORT);
                                            return Unit.INSTANCE;
                                        });
                                        return Unit.INSTANCE;
                                    }), ChooseProfileActivity.this, null, 2, null);
                            return Unit.INSTANCE;
                        }), ChooseProfileActivity.this, null, 2, null);
            } else if (isDeleteClick) {
                // Delete on the placeholder leaves delete mode and opens the add screen instead of
                // asking for confirmation.
                if (model.getUid() == -1L) {
                    if (adapter.isDeleteMode()) {
                        adapter.setDeleteMode(false);
                    }
                    ActivityExtKt.openAddProfile(ChooseProfileActivity.this, playlistModel, addProfileLauncher);
                    return Unit.INSTANCE;
                }
                // The deletion is wired to the dialog's negative listener. Its outcome arrives in
                // the delete observer, which reloads the list.
                new ActionDialog.Builder()
                        .withIconResId(R.drawable.ic_delete)
                        .withSubtitle(getString(R.string.delete_profile))
                        .withTitle(getString(R.string.delete_profile_confirm))
                        .withNegativeListener(() -> {
                            cancelRequests();
                            resetEditMode();
                            getProfileViewModel().deleteProfile(model.getUid(), model.getProfileId());
                            return Unit.INSTANCE;
                        })
                        .create(ChooseProfileActivity.this);
            } else if (isEditClick) {
                // Clears both modes, then opens AddProfileActivity in edit mode with the
                // connection and the profile serialized to JSON. A RESULT_OK reply reloads the
                // list.
                resetEditMode();
                Intent intent = new Intent(ChooseProfileActivity.this, AddProfileActivity.class)
                        .putExtra("playlist_model", new Gson().toJson(playlistModel))
                        .putExtra("isEdit", true)
                        .putExtra("profile_model", new Gson().toJson(model));
                addProfileLauncher.launch(intent);
            } else {
                // A plain click on a profile without a PIN activates it straight away.
                PurpleSDK.Companion.setActivateProfile(model);
                getPlaylistModel().checkProfileContent();
            }
            return Unit.INSTANCE;
        }, (pos, model, isDetailClickEdit, isDetailClickDelete) -> {
            // Only delete mode is switched off here, even when it was edit mode that was on.
            if (adapter.isDeleteMode() || adapter.isEditMode()) {
                adapter.setDeleteMode(false);
            }
            if (model.getPin() != null && !StringsKt.equals(model.getPin(), "", false)) {
                ProfilePinDialog.Builder.build$default(new ProfilePinDialog.Builder()
                        .setTitle(getString(R.string.enter_profile_pin))
                        .setShowRePin(false)
                        .setConfirmText(getString(R.string.ok))
                        .setCancelText(getString(R.string.forgot_pin))
                        .setOnPinEntered(pin -> {
                            if (Intrinsics.areEqual(pin, model.getPin())) {
                                ActivityResultLauncher<Intent> launcher = addProfileLauncher;
                                Intent intent = new Intent(ChooseProfileActivity.this, AddProfileActivity.class)
                                        .putExtra("playlist_model", new Gson().toJson(playlistModel))
                                        .putExtra("isEdit", true)
                                        .putExtra("profile_model", new Gson().toJson(model));
                                launcher.launch(intent);
                            } else {
                                String message = getString(R.string.wrong_pin);
                                ActivityExtKt.showTextToast(ChooseProfileActivity.this, message, Toast.LENGTH_SHORT);
                            }
                            return Unit.INSTANCE;
                        })
                        .setOnCancelClick(() -> {
                            ProfilePinDialog.Builder.build$default(new ProfilePinDialog.Builder()
                                    .setTitle(getString(R.string.reset_pin))
                                    .setShowRePin(true)
                                    .setConfirmText(getString(R.string.save))
                                    .setCancelText(getString(R.string.cancel))
                                    .setOnPinEntered(newPin -> {
                                        getProfileViewModel().updateProfilePin(model, newPin, () -> {
                                            adapter.updatePin(newPin, pos);
                                            String msgUpdated = getString(R.string.pin_updated);
                                            ActivityExtKt.showTextToast(ChooseProfileActivity.this, msgUpdated, Toast.LENGTH_SHORT);
                                            return Unit.INSTANCE;
                                        });
                                        return Unit.INSTANCE;
                                    }), ChooseProfileActivity.this, null, 2, null);
                            return Unit.INSTANCE;
                        }), ChooseProfileActivity.this, null, 2, null);
                return Unit.INSTANCE;
            }
            // With no PIN, or an empty one, the editor opens at once.
            ActivityResultLauncher<Intent> launcher = addProfileLauncher;
            Intent intent = new Intent(ChooseProfileActivity.this, AddProfileActivity.class)
                    .putExtra("playlist_model", new Gson().toJson(playlistModel))
                    .putExtra("isEdit", true)
                    .putExtra("profile_model", new Gson().toJson(model));
            launcher.launch(intent);
            return Unit.INSTANCE;
        });
        // Mobile uses the RecyclerView with a horizontal LinearLayoutManager. Other devices use
        // the leanback grid, whose row setup is told whether the device is not a TV.
        if (getSettings().isMobile()) {
            View profilesList = binding.rvChooseProfiles;
            profilesList.setVisibility(View.VISIBLE);
            View profilesGrid = binding.hgvChooseProfiles;
            profilesGrid.setVisibility(View.GONE);
            binding.rvChooseProfiles.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        } else {
            View profilesList = binding.rvChooseProfiles;
            profilesList.setVisibility(View.GONE);
            View profilesGrid = binding.hgvChooseProfiles;
            profilesGrid.setVisibility(View.VISIBLE);
            HorizontalGridView gridView = binding.hgvChooseProfiles;
            ViewExtKt.configureLeanbackGrid(gridView);
            HorizontalGridView rowsGridView = binding.hgvChooseProfiles;
            ViewExtKt.setHorizontalGridRows(rowsGridView, !DeviceUtils.INSTANCE.isTv(this), 1);
        }

        // The selection listener is set on the grid only, so on mobile selectedProfile changes
        // through clicks alone.
        binding.hgvChooseProfiles.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(@NotNull RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                super.onChildViewHolderSelected(parent, child, position, subposition);
                selectedIndex = position;
                // The position indexes profiles, which holds the same rows as the adapter,
                // placeholder included. For example, with two profiles, focusing position 2
                // selects the placeholder and hides the edit icon.
                if (!profiles.isEmpty()) {
                    selectedProfile = profiles.get(selectedIndex);
                    if (adapter != null && !adapter.isDeleteMode()) {
                        View editImage = binding.imageEdit;
                        UserProfileModel profile = selectedProfile;
                        // The "add profile" placeholder (uid -1) cannot be edited
                        editImage.setVisibility(profile != null && (int) profile.getUid() == -1 ? View.GONE : View.VISIBLE);
                    }
                }
            }
        });
        // The adapter goes to whichever widget was made visible above.
        if (getSettings().isMobile()) {
            RecyclerView profilesList = binding.rvChooseProfiles;
            profilesList.setAdapter(adapter);
            return;
        }
        RecyclerView profilesGrid = binding.hgvChooseProfiles;
        profilesGrid.setAdapter(adapter);
    }

    private final void setupClickListeners() {
        // Both bottom actions tint their icon while focused so the D-pad position is visible.
        binding.linearDelete.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                binding.leftIcon.setColorFilter(ContextCompat.getColor(this, R.color.icon_focused));
                return;
            }
            binding.leftIcon.setColorFilter(ContextCompat.getColor(this, R.color.icon_default));
        });
        binding.linearSwitchPlaylist.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                binding.rightIcon.setColorFilter(ContextCompat.getColor(this, R.color.icon_focused));
                return;
            }
            binding.rightIcon.setColorFilter(ContextCompat.getColor(this, R.color.icon_default));
        });

        LinearLayout switchPlaylistView = binding.linearSwitchPlaylist;
        // Switching playlists asks for confirmation first; "no" just closes the dialog.
        ViewExtKt.setDebouncedClickListener(switchPlaylistView, view -> {
            new CommonDialog.Builder()
                    .setTitle(this.getResources().getString(R.string.switch_playlist))
                    .setMessage(this.getResources().getString(R.string.switch_playlist_message))
                    .setButton1(this.getResources().getString(R.string.yes), () -> {
                        ActivityExtKt.openPlaylist(this, false);
                        return Unit.INSTANCE;
                    })
                    .setButton2(this.getResources().getString(R.string.no), () -> Unit.INSTANCE)
                    .create(this);
            return Unit.INSTANCE;
        });

        LinearLayout deleteView = binding.linearDelete;
        // Toggles the adapter's delete mode. The edit icon is hidden whichever way the mode flips,
        // and grid focus shows it again only outside delete mode.
        ViewExtKt.setDebouncedClickListener(deleteView, it -> {
            if (this.adapter.isDeleteMode()) {
                this.adapter.setDeleteMode(false);
            } else {
                this.adapter.setDeleteMode(true);
            }
            View editImage = this.binding.imageEdit;
            editImage.setVisibility(View.GONE);
            return Unit.INSTANCE;
        });

        ImageView editImage = binding.imageEdit;
        // Acts on selectedProfile. If its PIN is neither null nor empty, the PIN is asked for
        // first; otherwise the editor opens directly.
        ViewExtKt.setDebouncedClickListener(editImage, it -> {
            UserProfileModel profile = this.selectedProfile;
            if ((profile != null ? profile.getPin() : null) != null) {
                UserProfileModel currentProfile = this.selectedProfile;
                if (!StringsKt.equals(currentProfile != null ? currentProfile.getPin() : null, "", false)) {
                    ProfilePinDialog.Builder.build$default(new ProfilePinDialog.Builder()
                            .setTitle(this.getString(R.string.enter_profile_pin))
                            .setShowRePin(false)
                            .setConfirmText(this.getString(R.string.ok))
                            .setCancelText(this.getString(R.string.forgot_pin))
                            .setOnPinEntered(pin -> {
                                UserProfileModel pinProfile = this.selectedProfile;
                                if (Intrinsics.areEqual(pin, pinProfile != null ? pinProfile.getPin() : null)) {
                                    ActivityResultLauncher<Intent> launcher = addProfileLauncher;
                                    Intent intent = new Intent(ChooseProfileActivity.this, AddProfileActivity.class)
                                            .putExtra("playlist_model", new Gson().toJson(playlistModel))
                                            .putExtra("isEdit", true)
                                            .putExtra("profile_model", new Gson().toJson(selectedProfile));
                                    launcher.launch(intent);
                                } else {
                                    String message = getString(R.string.wrong_pin);
                                    ActivityExtKt.showTextToast(ChooseProfileActivity.this, message, Toast.LENGTH_SHORT);
                                }
                                return Unit.INSTANCE;
                            })
                            .setOnCancelClick(() -> {
                                ProfilePinDialog.Builder.build$default(new ProfilePinDialog.Builder()
                                        .setTitle(getString(R.string.reset_pin))
                                        .setShowRePin(true)
                                        .setConfirmText(getString(R.string.save))
                                        .setCancelText(getString(R.string.cancel))
                                        .setOnPinEntered(newPin -> {
                                            UserProfileModel pinProfile = selectedProfile;
                                            getProfileViewModel().updateProfilePin(pinProfile, newPin, () -> {
                                                // The row is located with indexOf on profiles, which
                                                // yields -1 if selectedProfile is not among the
                                                // current rows.
                                                adapter.updatePin(newPin, CollectionsKt.indexOf(profiles, selectedProfile));
                                                String msgUpdated = getString(R.string.pin_updated);
                                                ActivityExtKt.showTextToast(ChooseProfileActivity.this, msgUpdated, Toast.LENGTH_SHORT);
                                                return Unit.INSTANCE;
                                            });
                                            return Unit.INSTANCE;
                                        }), ChooseProfileActivity.this, null, 2, null);
                                return Unit.INSTANCE;
                            }), this, null, 2, null);
                    return Unit.INSTANCE;
                }
            }
            ActivityResultLauncher<Intent> launcher = addProfileLauncher;
            Intent intent = new Intent(this, AddProfileActivity.class)
                    .putExtra("playlist_model", new Gson().toJson(playlistModel))
                    .putExtra("isEdit", true)
                    .putExtra("profile_model", new Gson().toJson(selectedProfile));
            launcher.launch(intent);
            return Unit.INSTANCE;
        });
    }

    // Reads the connection, the stream types and the playlist-screen flag, which the filters and
    // navigation below rely on.
    private final void readIntentExtras() {
        Intent intent = this.getIntent();
        if (intent != null) {
            // Gson returns null for a missing extra, leaving playlistModel null. In that case no
            // profile matches the filter and only the placeholder is shown.
            this.playlistModel = new Gson().fromJson(intent.getStringExtra("playlist_model"), ConnectionInfoModel.class);
            ArrayList types = null;
            // From API 33 the typed getSerializableExtra overload is used; older versions fall
            // back to the untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Serializable extra = this.getIntent().getSerializableExtra("stream_types", ArrayList.class);
                if (extra instanceof ArrayList) {
                    types = (ArrayList) extra;
                }
            } else {
                Serializable extra = this.getIntent().getSerializableExtra("stream_types");
                if (extra instanceof ArrayList) {
                    types = (ArrayList) extra;
                }
            }

            // A missing or non-list extra becomes an empty list, so streamTypes is never null.
            if (types == null) {
                types = new ArrayList();
            }

            this.streamTypes = types;
            this.showPlaylistScreen = intent.getBooleanExtra("show_playlist_screen", false);
        }
    }

    // Wires three observers: the profile list builds the rows, delete results trigger a reload,
    // and the content count picks the next screen.
    private final void observeViewModel() {
        this.getProfileViewModel().getProfiles().observe(this, result -> {
            if (result == null) {
                return;
            }
            if (result instanceof PSCloudError) {
                this.hideLoader();
                // Error code 31 gets its own profile-cloud message; every other error gets the
                // generic one. Either way the rows stay as they were.
                if (((PSCloudError) result).getErrorCode() == 31) {
                    String message = this.getString(R.string.profile_cloud_error);
                    ActivityExtKt.showTextToast(this, message, Toast.LENGTH_SHORT);
                    return;
                }
                String message = this.getResources().getString(R.string.something_went_wrong);
                ActivityExtKt.showTextToast(this, message, Toast.LENGTH_SHORT);
                return;
            }
            this.hideLoader();
            if (result instanceof List) {
                // Keeps only UserProfileModel items, then only those whose connectionId matches
                // the current connection.
                List<UserProfileModel> userProfiles = new ArrayList<>();
                for (Object item : (List<?>) result) {
                    if (item instanceof UserProfileModel) {
                        userProfiles.add((UserProfileModel) item);
                    }
                }
                Collection<UserProfileModel> playlistProfiles = new ArrayList<>();
                for (UserProfileModel profile : userProfiles) {
                    ConnectionInfoModel connection = this.playlistModel;
                    if (connection != null && profile.getConnectionId() == connection.getUid()) {
                        playlistProfiles.add(profile);
                    }
                }
                // At most five profiles are shown. For example, seven matching profiles keep the
                // first five.
                List shownProfiles = CollectionsKt.toMutableList((Collection) CollectionsKt.take(playlistProfiles, 5));
                // profiles now refers to the same list that receives the placeholder below, so it
                // ends up matching the adapter rows.
                profiles = shownProfiles;
                View deleteView = binding.linearDelete;
                // This runs before the placeholder is appended, so delete is hidden exactly when
                // the connection has no profiles.
                deleteView.setVisibility(profiles.isEmpty() ? View.GONE : View.VISIBLE);
                if (!profiles.isEmpty()) {
                    // Selection starts at the first profile, so the edit icon targets it before
                    // any grid focus change. On mobile the icon's visibility is left unchanged
                    // here.
                    selectedProfile = CollectionsKt.firstOrNull(profiles);
                    if (adapter != null && !adapter.isDeleteMode() && !getSettings().isMobile()) {
                        View editImage = binding.imageEdit;
                        UserProfileModel profile = selectedProfile;
                        editImage.setVisibility(profile != null && (int) profile.getUid() == -1 ? View.GONE : View.VISIBLE);
                    }
                }

                // Placeholder entry used as the "add profile" item
                if (shownProfiles.size() != 5) {
                    // With three matching profiles the list becomes four rows, the last one being
                    // this uid -1 item. With five matching profiles no placeholder is added, so no
                    // add row appears.
                    UserProfileModel addProfileItem = new UserProfileModel();
                    addProfileItem.setUid(-1L);
                    shownProfiles.add(addProfileItem);
                }

                // Mobile only shows the list. The grid also takes focus so D-pad navigation starts
                // on the profiles.
                if (getSettings().isMobile()) {
                    View profilesList = binding.rvChooseProfiles;
                    profilesList.setVisibility(View.VISIBLE);
                    adapter.replaceProfiles(shownProfiles);
                    return;
                }
                View profilesGrid = binding.hgvChooseProfiles;
                profilesGrid.setVisibility(View.VISIBLE);
                adapter.replaceProfiles(shownProfiles);
                binding.hgvChooseProfiles.requestFocus();
            }
        });
        this.getProfileViewModel().getDeleteProfileLiveData().observe(this, result -> {
            if (result == null) {
                return;
            }
            if (result instanceof PSCloudError) {
                this.hideLoader();
                if (((PSCloudError) result).getErrorCode() == 31) {
                    String message = this.getString(R.string.profile_cloud_error);
                    ActivityExtKt.showTextToast(this, message, Toast.LENGTH_SHORT);
                    return;
                }
                String message = this.getResources().getString(R.string.something_went_wrong);
                ActivityExtKt.showTextToast(this, message, Toast.LENGTH_SHORT);
                return;
            }
            // Any non-error result reloads the profiles, which refreshes the rows through the
            // profile observer.
            this.getProfileViewModel().loadProfiles();
        });
        this.getPlaylistModel().getProfileContentCount().observe(this, count -> {
            this.hideLoader();
            // A positive count sends the user on and finishes this screen. The target depends on
            // the login type and on streamTypes.
            if (count > 0) {
                // M3U logins jump straight to the live channel screen.
                if (this.getSettings().getConnectionInfo().getLoginType() == PSLoginType.M3U) {
                    ActivityExtKt.openShowChannelDetail(this, PSStreamType.LIVE);
                    this.finish();
                } else if (this.streamTypes.isEmpty()) {
                    ActivityExtKt.openDashboard(this, true);
                    this.finish();
                } else {
                    // Otherwise the fetch screen runs before the dashboard. It loads the whole M3U
                    // playlist by URL, or only the requested media types.
                    FetchDataModel fetchData = new FetchDataModel();
                    fetchData.setJumpToDashboard(true);
                    if (this.getSettings().isM3uPlaylist()) {
                        fetchData.setM3u(true);
                        fetchData.setM3uUrl(this.getSettings().getConnectionInfo().getDomainUrl());
                        fetchData.setRefreshAll(true);
                    } else if (!this.streamTypes.isEmpty()) {
                        List<PSStreamType> types = this.streamTypes;
                        Collection<PSStreamType> mediaTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(types, 10));
                        for (PSStreamType type : types) {
                            // Catch-up content is fetched together with live streams
                            mediaTypes.add(type == PSStreamType.CATCHUP ? PSStreamType.LIVE : type);
                        }
                        // toSet drops the duplicates left by the catch-up mapping. For example,
                        // [LIVE, CATCHUP, VOD] becomes {LIVE, VOD}.
                        fetchData.setMediaTypes(CollectionsKt.toSet(mediaTypes));
                    }

                    ActivityExtKt.openFetchData(this, fetchData, true);
                    this.finish();
                }
            } else {
                // A count of zero goes through openDashboard, which does a full refresh before
                // showing the dashboard.
                this.openDashboard();
            }
        });
    }

    // Clears both modes on the activity and on the adapter before the add or edit screen opens or
    // a deletion starts.
    public final void resetEditMode() {
        this.isDeleteMode = false;
        this.isEditMode = false;
        this.adapter.setEditMode(false);
        this.adapter.setDeleteMode(false);
    }

    // Launches a full-refresh fetch through dashboardLauncher, so its return decides between the
    // theme picker and the dashboard.
    public final void openDashboard() {
        FetchDataModel fetchData = new FetchDataModel();
        fetchData.setJumpToDashboard(true);
        fetchData.setRefreshAll(true);
        // M3U playlists are fetched by their domain URL; other playlists are flagged as coming
        // from the main and playlist screens.
        if (this.getSettings().getConnectionInfo().getPlaylistType() == PSPlaylistType.M3U) {
            fetchData.setM3u(true);
            fetchData.setM3uUrl(this.getSettings().getConnectionInfo().getDomainUrl());
        } else {
            fetchData.setFromMain(true);
            fetchData.setFromPlayList(true);
        }
        ActivityExtKt.openFetchData(this, fetchData, true, this.dashboardLauncher);
    }
}
