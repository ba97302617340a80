/*
 * Shows a dialog that loads avatar categories through a Koin-resolved ProfileViewModel and lets
 * the user pick one image. onCreateView builds the adapter and grid. onViewCreated starts loading
 * and observes the results, and each emission goes through handleAvatarsResult, which hides the
 * progress bar, shows a toast on a PSCloudError, or reorders the categories and hands them to the
 * adapter. Picking an avatar sends its URL to onProfileImageSelected and dismisses the dialog,
 * while cancelling runs onDialogCancel. handleAvatarsResult reads imageAdapter, so onCreateView
 * must have set it before any result arrives.
 */
package com.alletec.player.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import android.widget.Toast;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.viewmodels.ProfileViewModel;

import adapters.AvatarRowAdapter;

import app.download2.DeviceUtils;

import app.navigation.ActivityExtKt;
import app.navigation.ViewExtKt;

import com.example.purpleiptv.R;

import com.dorvobex.purplesdk.sdkmodels.AvatarCategory;
import com.dorvobex.purplesdk.sdkmodels.AvatarItem;
import com.dorvobex.purplesdk.sdkmodels.PSCloudError;
import com.alletec.player.models.AvtarModel;
import com.alletec.player.utils.AppData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProfileImageChooserDialog extends DialogFragment {

    /**
     * Shared AppData instance, passed to loadAvatars when the view is created.
     */
    @NotNull
    public AppData settings = AppData.Companion.getInstance();
    /**
     * Resolved only on first read; with LazyThreadSafetyMode.NONE there is no locking, so the
     * first read must not race across threads.
     */
    @NotNull
    public final Lazy<ViewModel> viewModel;

    /**
     * Set in onCreateView only when a context exists; if it is still unset, both readers throw an
     * uninitialized-property exception.
     */
    public AvatarRowAdapter imageAdapter;
    /**
     * Receives the chosen avatar's image URL, or an empty string when the item has none.
     */
    @NotNull
    public Function1<? super String, Unit> onProfileImageSelected;
    /**
     * Called from onCancel only, so it does not fire when the dialog closes after a selection.
     */
    @NotNull
    public final Function0<Unit> onDialogCancel;

    public ProfileImageChooserDialog(
            @NotNull Function1<? super String, Unit> profileImageSelected,
            @NotNull Function0<Unit> dialogCancel) {
        this.onProfileImageSelected = profileImageSelected;
        this.onDialogCancel = dialogCancel;
        final Fragment fragment = this;
        // Returns this dialog as the ViewModelStoreOwner, so the view model lives in the dialog's
        // own store and not the activity's.
        final Function0<Fragment> provider = new Function0<Fragment>() {
            @Override
            public final Fragment invoke() {
                return fragment;
            }
        };
        // The null qualifier, extras producer and parameters ask Koin for the default
        // ProfileViewModel definition.
        final org.koin.core.qualifier.Qualifier qualifier = null;
        final Function0<CreationExtras> extrasProducer = null;
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        final Function0<? extends org.koin.core.parameter.ParametersHolder> parameters = null;
        this.viewModel = LazyKt.lazy(mode, new Function0<ViewModel>() {
            @Override
            public final ViewModel invoke() {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) provider.invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras;
                // extrasProducer is a final null, so this always falls back to the fragment's
                // default creation extras.
                if (extrasProducer == null || (defaultViewModelCreationExtras = extrasProducer.invoke()) == null) {
                    defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                }
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, qualifier, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment), parameters);
            }
        });
    }

    /**
     * The first call creates or fetches the view model through the lazy resolver.
     */
    private final ProfileViewModel getViewModel() {
        return (ProfileViewModel) this.viewModel.getValue();
    }

    @NotNull
    public final AppData getSettings() {
        return this.settings;
    }

    public final void setSettings(@NotNull AppData aVar) {
        Intrinsics.checkNotNullParameter(aVar, "<set-?>");
        this.settings = aVar;
    }

    @Override
    public void onCancel(@NotNull DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onCancel(dialog);
        // Runs the caller's cancel callback after the framework has handled the cancel.
        this.onDialogCancel.invoke();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is the normal dialog style, and the dialog's theme comes from the named
        // resource.
        setStyle(0, R.style.ProfileImageChooserDialogStyle);
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.dialog_profile_image_chooser, container, false);
        VerticalGridView gridView = inflate.findViewById(R.id.avatar_grid);

        if (getContext() != null) {
            // The first flag is true on non-TV devices. Item clicks do nothing, avatar clicks go
            // to onAvatarSelected, and category-position clicks are ignored.
            this.imageAdapter = new AvatarRowAdapter(
                    !DeviceUtils.INSTANCE.isTv(getContext()),
                    ProfileImageChooserDialog::noOpItemClick,
                    avatarItem -> onAvatarSelected(this, avatarItem),
                    ProfileImageChooserDialog::onCategoryPositionClick
            );
        }

        if (getContext() != null) {
            Intrinsics.checkNotNull(gridView);
            // Passes the non-TV flag and a value of 1 to the grid helper, so the column setup
            // depends on the device type.
            ViewExtKt.setVerticalGridColumnsIf(
                    gridView,
                    !DeviceUtils.INSTANCE.isTv(getContext()),
                    1
            );
        }
        AvatarRowAdapter adapter = this.imageAdapter;
        // Reached only when there was no context above, and then it throws instead of attaching a
        // null adapter.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profileImageChooser");
            adapter = null;
        }
        gridView.setAdapter(adapter);
        return inflate;
    }

    /**
     * Plain item clicks are deliberately ignored; only the avatar callback acts.
     */
    public static final Unit noOpItemClick(AvatarItem avatarItem) {
        Intrinsics.checkNotNullParameter(avatarItem, "it");
        return Unit.INSTANCE;
    }

    public static final Unit onAvatarSelected(ProfileImageChooserDialog this$0, AvatarItem avatarItem) {
        Intrinsics.checkNotNullParameter(avatarItem, "it");
        // A null URL becomes "", so the callback always gets a non-null string.
        this$0.onProfileImageSelected.invoke(avatarItem.getImageUrl() == null ? "" : avatarItem.getImageUrl());
        // Dismissing while allowing state loss avoids an exception if the host has already saved
        // its state. This path does not call onCancel.
        this$0.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }

    public static final Unit onCategoryPositionClick(int position) {
        return Unit.INSTANCE;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Allows back press and outside touches to cancel the dialog, which leads to onCancel and
        // onDialogCancel.
        setCancelable(true);
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // Pins the dialog window to the end edge, centred vertically.
            window.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The observer is tied to the view lifecycle, so updates stop once the dialog's view is
        // destroyed.
        getViewModel().loadAvatars(this.settings);
        getViewModel().getAvatarsLiveData().observe(getViewLifecycleOwner(), result ->
                handleAvatarsResult(view, this, result)
        );
    }

    public static final void handleAvatarsResult(
            View view,
            ProfileImageChooserDialog this$0,
            Object result
    ) {
        // The progress bar is hidden on every emission, including null, errors and unknown types.
        View progressBar = view.findViewById(R.id.progress_bar);
        Intrinsics.checkNotNullExpressionValue(progressBar, "findViewById(...)");
        progressBar.setVisibility(View.GONE);
        if (result == null) {
            return;
        }
        if (result instanceof PSCloudError) {
            // Error code 31 gets its own message and every other code gets the generic
            // load-failure text. A toast appears only while an activity is attached.
            if (((PSCloudError) result).getErrorCode() == 31) {
                FragmentActivity activity = this$0.getActivity();
                if (activity != null) {
                    String string = this$0.getString(R.string.cloud_error_31_message);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ActivityExtKt.showTextToast(activity, string, Toast.LENGTH_SHORT);
                }
            } else {
                FragmentActivity activity2 = this$0.getActivity();
                if (activity2 != null) {
                    String string2 = this$0.getResources().getString(R.string.avatar_load_failed);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    ActivityExtKt.showTextToast(activity2, string2, Toast.LENGTH_SHORT);
                }
            }
            return;
        }
        // Results that are neither errors nor lists are ignored, and the adapter is left
        // untouched.
        if (!(result instanceof List)) {
            return;
        }
        Iterable iterable = (Iterable) result;
        Collection arrayList = new ArrayList();
        // Keeps only the AvatarCategory elements and silently drops anything else in the list.
        for (Object obj : iterable) {
            if (obj instanceof AvatarCategory) {
                arrayList.add(obj);
            }
        }
        // Categories that contain .json images are listed first
        Collection arrayList2 = new ArrayList();
        Collection destination = new ArrayList();
        // Splits the categories in two. A category goes first if any of its items has a URL ending
        // in ".json" (any case). Order stays the same within each group, so [A(png), B(x.JSON),
        // C(null items)] becomes [B, A, C].
        for (Object obj2 : (List) arrayList) {
            List<AvatarItem> items = ((AvatarCategory) obj2).getItems();
            boolean containsJson = false;
            if (items != null) {
                Iterable list2 = items;
                // An empty collection skips the scan, so a category with no items counts as having
                // no JSON.
                if (!(list2 instanceof Collection) || !((Collection) list2).isEmpty()) {
                    Iterator it = list2.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            String imageUrl = ((AvatarItem) it.next()).getImageUrl();
                            if (imageUrl != null && StringsKt.endsWith(imageUrl, ".json", true)) {
                                containsJson = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
            }
            if (containsJson) {
                arrayList2.add(obj2);
            } else {
                destination.add(obj2);
            }
        }

        Pair pair = new Pair(arrayList2, destination);
        List list3 = (List) pair.component1();
        List list4 = (List) pair.component2();
        Iterable<AvatarCategory> combined = CollectionsKt.plus((Collection) list3, (Iterable) list4);
        // Presizes the list to the combined size, or 10 when the size cannot be known.
        List destinationList = new ArrayList(CollectionsKt.collectionSizeOrDefault(combined, 10));
        for (AvatarCategory avatarCategory : combined) {
            // Turns each category into an AvtarModel with its name and items. Null items are added
            // as an empty list.
            AvtarModel avtarModel = new AvtarModel();
            avtarModel.setCatName(avatarCategory.getName());
            List<AvatarItem> avtarList = avtarModel.getAvtarList();
            List<AvatarItem> items2 = avatarCategory.getItems();
            if (items2 == null) {
                items2 = CollectionsKt.emptyList();
            }
            avtarList.addAll(items2);
            destinationList.add(avtarModel);
        }
        AvatarRowAdapter avatarRowAdapter2 = this$0.imageAdapter;
        if (avatarRowAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profileImageChooser");
            avatarRowAdapter2 = null;
        }
        // Replaces the adapter's contents with the reordered categories each time the data is
        // emitted.
        avatarRowAdapter2.submitList(destinationList);
    }
}
