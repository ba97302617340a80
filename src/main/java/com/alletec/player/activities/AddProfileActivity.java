/*
 * Lets the user create a new viewing profile or edit an existing one, with a name, an optional
 * picture and an optional PIN. onCreate reads the launch extras, fills the form, attaches
 * listeners and subscribes to three ProfileViewModel LiveData streams, in that order. Save trims
 * the name and sends it to addProfile or editProfile depending on isEdit. The answer comes back
 * through the observers, which either hide the loader and finish with RESULT_OK or show a toast.
 * The fields pin and profileImage are the shared state that the dialogs write and the save step
 * reads.
 */
package com.alletec.player.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.widget.Toast;
import app.dashboard.BaseActivity;
import app.databinding2.SettingsItemBinding;
import app.dialogs.ProfilePinDialog;
import app.navigation.ActivityExtKt;
import app.navigation.ViewExtKt;
import app.viewmodels.ProfileViewModel;

import com.example.purpleiptv.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkmodels.PSCloudError;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;
import com.alletec.player.dialogs.ProfileImageChooserDialog;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({
        "SMAP\nAddProfileActivity.kt\n" +
                "Kotlin\n" +
                "*S Kotlin\n" +
                "*F\n" +
                "+ 1 AddProfileActivity.kt\n" +
                "com/alletec/player/activities/AddProfileActivity\n" +
                "+ 2 ActivityVM.kt\n" +
                "org/koin/androidx/viewmodel/ext/android/ActivityVMKt\n" +
                "*L\n" +
                "1#1,263:1\n" +
                "40#2,7:264\n" +
                "*S KotlinDebug\n" +
                "*F\n" +
                "+ 1 AddProfileActivity.kt\n" +
                "com/alletec/player/activities/AddProfileActivity\n" +
                "*L\n" +
                "30#1:264,7\n" +
                "*E\n"
})
public final class AddProfileActivity extends BaseActivity {
    public static final int MAX_NAME_LENGTH = 8;

    // Profile being edited, parsed from the profile_model extra. onSaveClick requires it to be
    // non-null whenever isEdit is true.
    @Nullable
    public UserProfileModel profileModel;

    // Playlist parsed from the playlist_model extra. Only its playlist id is used, and a missing
    // extra leaves it null, so addProfile receives a null id.
    @Nullable
    public ConnectionInfoModel playlistModel2;
    // Set from the isEdit extra. It switches both the form texts and which view model call Save
    // makes.
    public boolean isEdit;
    // When set, a finished edit triggers a profile reload, and the screen closes only once the
    // reloaded list arrives rather than closing at once.
    public boolean editFromSettings;

    // Image picked in the chooser or taken from the edited profile. Null means none; it is sent as
    // null when adding and as an empty string when editing.
    @Nullable
    public String profileImage;

    // Filled on the first getViewModel call by ViewModelInitializer. LazyThreadSafetyMode.NONE
    // does no locking, so it must only be read from one thread, here the main thread.
    @NotNull
    public final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, null, null, null));

    // Current PIN, where empty means no PIN. The PIN dialog sets it, or it is copied from the
    // edited profile. Unchecking the box clears it, and it is sent only while the checkbox is
    // checked.
    @NotNull
    public String pin = "";
    // Assigned in onCreate. Every read below checks it and throws
    // UninitializedPropertyAccessException if it is used before then.
    public SettingsItemBinding binding;

    // Opens the image chooser dialog. A pick updates the preview and profileImage, while a cancel
    // changes nothing, so any previous image is kept.
    public static final void showImageChooser(AddProfileActivity addProfileActivity, View view) {
        new ProfileImageChooserDialog(s -> onImageChosen(addProfileActivity, s), () -> onImageChooserCancelled())
                .show(addProfileActivity.getSupportFragmentManager(), "ProfileImageChooserDialog");
    }

    // Shows the chosen image in logoImage, passing the container and the loading animation so a
    // placeholder appears while it loads. It then stores the value so the next Save sends it.
    public static final Unit onImageChosen(AddProfileActivity addProfileActivity, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        SettingsItemBinding settingsItemBinding = addProfileActivity.binding;
        // The throw helper never returns, so the null assignment after it is never reached; the
        // same pattern repeats for every binding read in this class.
        if (settingsItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsItemBinding = null;
        }
        ShapeableImageView shapeableImageView = settingsItemBinding.logoImage;
        SettingsItemBinding settingsItemBinding2 = addProfileActivity.binding;
        if (settingsItemBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsItemBinding2 = null;
        }
        LinearLayout linearLayout = settingsItemBinding2.rightContainer;
        SettingsItemBinding settingsItemBinding3 = addProfileActivity.binding;
        if (settingsItemBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsItemBinding3 = null;
        }
        ViewExtKt.loadImageWithPlaceholder(it, shapeableImageView, linearLayout, settingsItemBinding3.loadingAnimation, null);
        addProfileActivity.profileImage = it;
        return Unit.INSTANCE;
    }

    public static final Unit onImageChooserCancelled() {
        return Unit.INSTANCE;
    }

    public static final void clearNameField(AddProfileActivity addProfileActivity, View view) {
        SettingsItemBinding settingsItemBinding = addProfileActivity.binding;
        if (settingsItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsItemBinding = null;
        }
        // The name is cleared in place through its Editable, and a null Editable is skipped.
        Editable text = settingsItemBinding.searchInput.getText();
        if (text != null) {
            text.clear();
        }
    }

    // Save handler. A name that is empty after trimming only shows a toast. Otherwise the trimmed
    // name goes to editProfile or addProfile; for example, the input "  Kids " is sent as "Kids".
    public static final void onSaveClick(AddProfileActivity addProfileActivity, View view) {
        String obj;
        SettingsItemBinding settingsItemBinding = addProfileActivity.binding;
        if (settingsItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsItemBinding = null;
        }
        if (StringsKt.trim(String.valueOf(settingsItemBinding.searchInput.getText())).toString().length() == 0) {
            String string = addProfileActivity.getString(R.string.str_enter_profile_name);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            ActivityExtKt.showTextToast(addProfileActivity, string, Toast.LENGTH_SHORT);
            return;
        }
        // Reached only after the name passes the check, so an empty name leaves pending requests
        // untouched.
        addProfileActivity.cancelRequests();
        if (addProfileActivity.isEdit) {
            ProfileViewModel viewModel = addProfileActivity.getViewModel();
            UserProfileModel userProfileModel = addProfileActivity.profileModel;
            // Throws a NullPointerException if isEdit was set without a profile_model extra.
            Intrinsics.checkNotNull(userProfileModel);
            SettingsItemBinding settingsItemBinding2 = addProfileActivity.binding;
            if (settingsItemBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                settingsItemBinding2 = null;
            }
            String string2 = StringsKt.trim(String.valueOf(settingsItemBinding2.searchInput.getText())).toString();
            SettingsItemBinding settingsItemBinding3 = addProfileActivity.binding;
            if (settingsItemBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                settingsItemBinding3 = null;
            }
            // An unchecked box sends an empty string instead of the stored pin.
            String str = settingsItemBinding3.selectionCheckBox.isChecked() ? addProfileActivity.pin : "";
            String str2 = addProfileActivity.profileImage;
            // Editing sends an empty string when there is no image, whereas the add branch below
            // passes profileImage through as null.
            if (str2 == null) {
                str2 = "";
            }
            viewModel.editProfile(userProfileModel, string2, str, str2, "");
            return;
        }
        ProfileViewModel viewModel2 = addProfileActivity.getViewModel();
        SettingsItemBinding settingsItemBinding4 = addProfileActivity.binding;
        if (settingsItemBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsItemBinding4 = null;
        }
        String string3 = StringsKt.trim(String.valueOf(settingsItemBinding4.searchInput.getText())).toString();
        ConnectionInfoModel connectionInfoModel = addProfileActivity.playlistModel2;
        String playlistId = connectionInfoModel != null ? connectionInfoModel.getPlaylistId() : null;
        SettingsItemBinding settingsItemBinding5 = addProfileActivity.binding;
        if (settingsItemBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsItemBinding5 = null;
        }
        if (settingsItemBinding5.selectionCheckBox.isChecked()) {
            obj = addProfileActivity.pin;
        } else {
            obj = "";
        }
        // The last two arguments are passed as null; the result arrives through
        // getAddProfileLiveData.
        viewModel2.addProfile(string3, playlistId, obj, addProfileActivity.profileImage, null, null);
    }

    // Checking the box opens the PIN dialog, and unchecking it clears pin and the check icon.
    // Calls to setChecked from the callbacks below also land here, because CompoundButton fires
    // this listener on every change of state.
    public static final void onPinCheckedChanged(AddProfileActivity addProfileActivity, CompoundButton buttonView, boolean z) {
        Intrinsics.checkNotNullParameter(buttonView, "buttonView");
        if (z) {
            // The PIN is asked for twice through setShowRePin. The callback given to build runs
            // updatePinCheckState, which syncs the checkbox to pin; ProfilePinDialog decides when
            // it runs.
            new ProfilePinDialog.Builder()
                    .setTitle(addProfileActivity.getString(R.string.str_set_profile_pin))
                    .setShowRePin(true)
                    .setConfirmText(addProfileActivity.getString(R.string.str_set_pin))
                    .setCancelText(addProfileActivity.getString(R.string.exit))
                    .setOnPinEntered(s -> onPinSelected(addProfileActivity, s))
                    .setOnCancelClick(() -> onPinDismissed(addProfileActivity))
                    .build(addProfileActivity, () -> updatePinCheckState(addProfileActivity));
            return;
        }
        // Unchecking always drops the PIN, including one copied from the edited profile, so a
        // following Save sends an empty PIN.
        addProfileActivity.pin = "";
        SettingsItemBinding settingsItemBinding = addProfileActivity.binding;
        if (settingsItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsItemBinding = null;
        }
        settingsItemBinding.selectionCheckBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    // Stores the entered PIN and shows the check_selected icon at the end of the checkbox.
    public static final Unit onPinSelected(AddProfileActivity addProfileActivity, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        addProfileActivity.pin = it;
        SettingsItemBinding settingsItemBinding = addProfileActivity.binding;
        if (settingsItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsItemBinding = null;
        }
        settingsItemBinding.selectionCheckBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_selected, 0);
        return Unit.INSTANCE;
    }

    // On cancel, a box with no stored PIN is unchecked again so it never shows as checked without
    // a PIN. An existing PIN, such as one from the edited profile, is kept, and the box stays
    // checked.
    public static final Unit onPinDismissed(AddProfileActivity addProfileActivity) {
        if (addProfileActivity.pin.length() == 0) {
            SettingsItemBinding settingsItemBinding = addProfileActivity.binding;
            if (settingsItemBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                settingsItemBinding = null;
            }
            settingsItemBinding.selectionCheckBox.setChecked(false);
            SettingsItemBinding settingsItemBinding2 = addProfileActivity.binding;
            if (settingsItemBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                settingsItemBinding2 = null;
            }
            settingsItemBinding2.selectionCheckBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        return Unit.INSTANCE;
    }

    // Makes the checkbox match pin: an empty pin means unchecked with no icon, and any other value
    // means checked with the icon. Setting the checked state it already has does not fire the
    // change listener, so no second dialog opens.
    public static final Unit updatePinCheckState(AddProfileActivity addProfileActivity) {
        if (addProfileActivity.pin.length() == 0) {
            SettingsItemBinding settingsItemBinding = addProfileActivity.binding;
            if (settingsItemBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                settingsItemBinding = null;
            }
            settingsItemBinding.selectionCheckBox.setChecked(false);
            SettingsItemBinding settingsItemBinding2 = addProfileActivity.binding;
            if (settingsItemBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                settingsItemBinding2 = null;
            }
            settingsItemBinding2.selectionCheckBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            SettingsItemBinding settingsItemBinding3 = addProfileActivity.binding;
            if (settingsItemBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                settingsItemBinding3 = null;
            }
            settingsItemBinding3.selectionCheckBox.setChecked(true);
            SettingsItemBinding settingsItemBinding4 = addProfileActivity.binding;
            if (settingsItemBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                settingsItemBinding4 = null;
            }
            settingsItemBinding4.selectionCheckBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_selected, 0);
        }
        return Unit.INSTANCE;
    }

    // Reads the launch extras. Gson returns null for a null string, so a missing playlist_model or
    // profile_model leaves the model null instead of failing.
    private final void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            this.playlistModel2 = new Gson().fromJson(intent.getStringExtra("playlist_model"), ConnectionInfoModel.class);
            this.isEdit = intent.getBooleanExtra("isEdit", false);
            this.editFromSettings = intent.getBooleanExtra("isEditFromSetting", false);
            // Copying the edited profile's PIN keeps it on save unless the user unchecks the box.
            // A null PIN becomes an empty string.
            if (getIntent().hasExtra("profile_model")) {
                this.profileModel = new Gson().fromJson(intent.getStringExtra("profile_model"), UserProfileModel.class);
                UserProfileModel userProfileModel = this.profileModel;
                String str = "";
                String profilePin;
                if (userProfileModel != null && (profilePin = userProfileModel.getPin()) != null) {
                    str = profilePin;
                }
                this.pin = str;
            }
        }
    }

    // Each stream is tied to this activity's lifecycle. The edit path with editFromSettings chains
    // two of them: a getProfileEditLiveData value triggers loadProfiles, and the resulting
    // getProfiles value closes the screen.
    private final void observeViewModel() {
        ProfileViewModel viewModel = getViewModel();
        viewModel.getProfiles().observe(this, obj -> handleProfileSaved(this, obj));
        viewModel.getAddProfileLiveData().observe(this, obj -> handleProfileResponse(this, obj));
        viewModel.getProfileEditLiveData().observe(this, obj -> handleEditFlowResult(this, obj));
    }

    // Any PSCloudError or List value ends the screen with RESULT_OK (-1). Other non-null values
    // only hide the loader, and null is ignored.
    public static final void handleProfileSaved(AddProfileActivity addProfileActivity, Object obj) {
        if (obj != null) {
            if (obj instanceof PSCloudError) {
                addProfileActivity.hideLoader();
                addProfileActivity.setResult(RESULT_OK);
                addProfileActivity.finish();
            } else {
                addProfileActivity.hideLoader();
                if (obj instanceof List) {
                    addProfileActivity.hideLoader();
                    addProfileActivity.setResult(RESULT_OK);
                    addProfileActivity.finish();
                }
            }
        }
    }

    // Handles the result of addProfile. A non-error value closes the screen with RESULT_OK. A
    // PSCloudError keeps the screen open and shows a toast: code 31 gets the
    // profile-already-exists message and any other code gets the generic failure message.
    public static final void handleProfileResponse(AddProfileActivity addProfileActivity, Object obj) {
        if (obj != null) {
            if (obj instanceof PSCloudError) {
                addProfileActivity.hideLoader();
                if (((PSCloudError) obj).getErrorCode() == 31) {
                    String string = addProfileActivity.getString(R.string.str_profile_already_exists);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ActivityExtKt.showTextToast(addProfileActivity, string, Toast.LENGTH_SHORT);
                } else {
                    String string2 = addProfileActivity.getResources().getString(R.string.str_unable_to_add_profile);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    ActivityExtKt.showTextToast(addProfileActivity, string2, Toast.LENGTH_SHORT);
                }
            } else {
                addProfileActivity.hideLoader();
                addProfileActivity.setResult(RESULT_OK);
                addProfileActivity.finish();
            }
        }
    }

    // Any non-null edit result counts as done; the value itself is never inspected.
    public static final void handleEditFlowResult(AddProfileActivity addProfileActivity, Object event) {
        if (event != null) {
            if (addProfileActivity.editFromSettings) {
                addProfileActivity.getViewModel().loadProfiles();
            } else {
                addProfileActivity.hideLoader();
                addProfileActivity.setResult(RESULT_OK);
                addProfileActivity.finish();
            }
        }
    }

    // Fills the form from the intent state. In edit mode it sets the edit title, loads the current
    // image, relabels the save control, prefills the name and copies the image into profileImage.
    // Otherwise only the add title is set.
    public final void populateFields() {
        SettingsItemBinding settingsItemBinding;
        if (this.isEdit) {
            SettingsItemBinding settingsItemBinding2 = this.binding;
            if (settingsItemBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                settingsItemBinding2 = null;
            }
            settingsItemBinding2.secondaryText.setText(getString(R.string.str_edit_profile_title));
            UserProfileModel userProfileModel = this.profileModel;
            String profileImage = userProfileModel != null ? userProfileModel.getProfileImage() : null;
            SettingsItemBinding settingsItemBinding3 = this.binding;
            if (settingsItemBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                settingsItemBinding3 = null;
            }
            ShapeableImageView shapeableImageView = settingsItemBinding3.logoImage;
            SettingsItemBinding settingsItemBinding4 = this.binding;
            if (settingsItemBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                settingsItemBinding4 = null;
            }
            LinearLayout linearLayout = settingsItemBinding4.rightContainer;
            SettingsItemBinding settingsItemBinding5 = this.binding;
            if (settingsItemBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                settingsItemBinding5 = null;
            }
            ViewExtKt.loadImageWithPlaceholder(profileImage, shapeableImageView, linearLayout, settingsItemBinding5.loadingAnimation, null);
            SettingsItemBinding settingsItemBinding6 = this.binding;
            if (settingsItemBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                settingsItemBinding6 = null;
            }
            settingsItemBinding6.subtitleText.setText(getString(R.string.save_str));
            SettingsItemBinding settingsItemBinding7 = this.binding;
            if (settingsItemBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                settingsItemBinding7 = null;
            }
            TextView textView = settingsItemBinding7.searchInput;
            UserProfileModel userProfileModel2 = this.profileModel;
            textView.setText(userProfileModel2 != null ? userProfileModel2.getProfileName() : null);
            UserProfileModel userProfileModel3 = this.profileModel;
            this.profileImage = userProfileModel3 != null ? userProfileModel3.getProfileImage() : null;
            UserProfileModel userProfileModel4 = this.profileModel;
            CharSequence pin = userProfileModel4 != null ? userProfileModel4.getPin() : null;
            // A null or empty PIN leaves the box unchecked. Checking it here happens before
            // setupListeners attaches the change listener, so no PIN dialog opens while the form
            // loads.
            if (pin == null || pin.length() == 0) {
                SettingsItemBinding settingsItemBinding8 = this.binding;
                if (settingsItemBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    settingsItemBinding = null;
                } else {
                    settingsItemBinding = settingsItemBinding8;
                }
                settingsItemBinding.selectionCheckBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                SettingsItemBinding settingsItemBinding9 = this.binding;
                if (settingsItemBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    settingsItemBinding9 = null;
                }
                settingsItemBinding9.selectionCheckBox.setChecked(true);
                SettingsItemBinding settingsItemBinding10 = this.binding;
                if (settingsItemBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    settingsItemBinding = null;
                } else {
                    settingsItemBinding = settingsItemBinding10;
                }
                settingsItemBinding.selectionCheckBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_selected, 0);
            }
        } else {
            SettingsItemBinding settingsItemBinding11 = this.binding;
            if (settingsItemBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                settingsItemBinding11 = null;
            }
            settingsItemBinding11.secondaryText.setText(getString(R.string.str_add_profile));
        }
        SettingsItemBinding settingsItemBinding12 = this.binding;
        if (settingsItemBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsItemBinding = null;
        } else {
            settingsItemBinding = settingsItemBinding12;
        }
        // Initial focus goes to the image container in both modes.
        settingsItemBinding.leftContainer.requestFocus();
    }

    // The first call runs ViewModelInitializer, and later calls return the same instance.
    public final ProfileViewModel getViewModel() {
        return (ProfileViewModel) this.viewModel$delegate.getValue();
    }

    // Wires the controls: leftContainer opens the image chooser, titleText clears the name,
    // subtitleText saves, and the checkbox drives the PIN flow.
    public final void setupListeners() {
        SettingsItemBinding settingsItemBinding = this.binding;
        if (settingsItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsItemBinding = null;
        }
        settingsItemBinding.leftContainer.setOnClickListener(view -> showImageChooser(this, view));
        SettingsItemBinding settingsItemBinding2 = this.binding;
        if (settingsItemBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsItemBinding2 = null;
        }
        settingsItemBinding2.titleText.setOnClickListener(view -> clearNameField(this, view));
        SettingsItemBinding settingsItemBinding3 = this.binding;
        if (settingsItemBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsItemBinding3 = null;
        }
        settingsItemBinding3.subtitleText.setOnClickListener(view -> onSaveClick(this, view));
        SettingsItemBinding settingsItemBinding4 = this.binding;
        if (settingsItemBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsItemBinding4 = null;
        }
        settingsItemBinding4.selectionCheckBox.setOnCheckedChangeListener((compoundButton, z) -> onPinCheckedChanged(this, compoundButton, z));
    }

    // The order matters. readIntentExtras sets isEdit and profileModel, which populateFields
    // reads. populateFields runs before the checkbox listener exists, and the observers are added
    // last.
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        SettingsItemBinding inflate = SettingsItemBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        setupLogo(root);
        readIntentExtras();
        populateFields();
        setupListeners();
        observeViewModel();
    }
}
