/*
 * Shows user profiles as tiles, including an add-profile tile marked by a uid of -1. It tracks two
 * modes, edit and delete, and each mode setter clears the other flag. Each setter then rebinds
 * every row so the edit or delete overlay matches the mode. The add, replace, remove and updatePin
 * methods change the shared list and send the matching RecyclerView notification. Clicks on a tile
 * or on its edit icon pass the current position, the model and both mode flags to the caller,
 * which decides what the click means.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.purpleiptv.R;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import app.databinding2.LoadingBinding;

import app.navigation.ViewExtKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import org.jetbrains.annotations.NotNull;

public final class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ProfileHolder> {
    /**
     * After either setter runs, at most one of these two flags is true.
     */
    public boolean editMode;
    public boolean deleteMode;
    @NotNull
    public final List<UserProfileModel> list;
    @NotNull
    public final Function4<? super Integer, ? super UserProfileModel, ? super Boolean, ? super Boolean, Unit> onProfileClick;
    @NotNull
    public final Function4<? super Integer, ? super UserProfileModel, ? super Boolean, ? super Boolean, Unit> onEditClick;

    public ProfileAdapter(@NotNull List<UserProfileModel> list,
            @NotNull Function4<? super Integer, ? super UserProfileModel, ? super Boolean, ? super Boolean, Unit> onProfileClick,
            @NotNull Function4<? super Integer, ? super UserProfileModel, ? super Boolean, ? super Boolean, Unit> onEditClick) {
        super();
        this.list = list;
        this.onProfileClick = onProfileClick;
        this.onEditClick = onEditClick;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public final void addProfile(@NotNull UserProfileModel model) {
        // Appends at the end, so the inserted index is size minus one after the add; with 3 items
        // already present, the new one lands at index 3.
        list.add(model);
        notifyItemInserted(list.size() - 1);
    }

    public final void replaceProfiles(@NotNull List<UserProfileModel> profiles) {
        list.clear();
        list.addAll(profiles);
        // Clearing and refilling in place keeps the same list object that getList callers share. A
        // full change notice is sent because individual positions are not tracked.
        notifyDataSetChanged();
    }

    public final void removeProfile(int position, @NotNull UserProfileModel connection) {
        // Removal goes by object equality while the notification uses the given position, so the
        // caller must pass the position the model actually held.
        list.remove(connection);
        notifyItemRemoved(position);
    }

    public final void setDeleteMode(boolean deleteMode) {
        // Any call ends edit mode, and the full rebind refreshes every tile's overlays.
        editMode = false;
        this.deleteMode = deleteMode;
        notifyDataSetChanged();
    }

    public final void setEditMode(boolean editMode) {
        // Any call clears delete mode, mirroring setDeleteMode.
        deleteMode = false;
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @NotNull
    public final List<UserProfileModel> getList() {
        // Returns the live list, not a copy, so edits made through it skip the notify calls.
        return list;
    }

    public final boolean isDeleteMode() {
        return deleteMode;
    }

    public final boolean isEditMode() {
        return editMode;
    }

    @Override
    public void onBindViewHolder(@NotNull ProfileHolder holder, int position) {
        holder.bind(list.get(position));
    }

    @Override
    @NotNull
    public ProfileHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LoadingBinding binding = LoadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ProfileHolder(binding);
    }

    public final void updatePin(@NotNull String pin, int position) {
        // notifyItemChanged rebinds this row, which shows or hides the lock icon for the new pin.
        list.get(position).setPin(pin);
        notifyItemChanged(position);
    }

    public final class ProfileHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final LoadingBinding binding;

        public ProfileHolder(@NotNull LoadingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(@NotNull UserProfileModel model) {
            View root = binding.getRoot();
            // The whole bind is posted to the row's root view, so the views update on a later pass
            // of the UI message queue, not inside onBindViewHolder itself.
            root.post(() -> {
                // a uid of -1 marks the "add profile" entry
                if ((int) model.getUid() == -1) {
                    // The add tile hides both overlays and the profile image, shows the add icon,
                    // and takes its label from the add_profile string.
                    binding.sectionOne.setVisibility(View.GONE);
                    binding.sectionTwo.setVisibility(View.GONE);
                    View imageAdd = binding.iconPrimary;
                    imageAdd.setVisibility(View.VISIBLE);
                    View imageProfile = binding.iconSecondary;
                    imageProfile.setVisibility(View.GONE);
                    View profileBackground = binding.iconThird;
                    // iconThird and iconFourth are nullable in this binding, so each is
                    // null-checked before use.
                    if (profileBackground != null) {
                        profileBackground.setVisibility(View.GONE);
                    }
                    binding.messageText.setText(itemView.getContext().getString(R.string.add_profile));
                    model.getProfileName();
                    View imageEdit = binding.iconFourth;
                    if (imageEdit != null) {
                        imageEdit.setVisibility(View.GONE);
                    }
                } else {
                    View llOverlayEdit = binding.sectionOne;
                    // The overlays follow the mode flags for real profiles. The add entry hides
                    // them.
                    llOverlayEdit.setVisibility(editMode ? View.VISIBLE : View.GONE);
                    View llOverlayDelete = binding.sectionTwo;
                    llOverlayDelete.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
                    View imageAdd = binding.iconPrimary;
                    imageAdd.setVisibility(View.GONE);
                    View imageProfile = binding.iconSecondary;
                    imageProfile.setVisibility(View.VISIBLE);
                    binding.messageText.setText(model.getProfileName());
                    View imageEdit = binding.iconFourth;
                    if (imageEdit != null) {
                        imageEdit.setVisibility(View.VISIBLE);
                    }
                    model.getProfileName();
                    String profileImage = model.getProfileImage();
                    LoadingBinding currentBinding = binding;
                    ViewExtKt.loadProfileImage(profileImage, currentBinding.iconSecondary,
                            currentBinding.iconThird, currentBinding.sectionThree, null);
                }
                CharSequence pin = model.getPin();
                // A null or empty pin hides the lock, while any non-empty pin, such as "1234",
                // shows it.
                if (pin != null && pin.length() != 0) {
                    View imgLock = binding.iconFifth;
                    imgLock.setVisibility(View.VISIBLE);
                } else {
                    View imgLock = binding.iconFifth;
                    imgLock.setVisibility(View.GONE);
                }
                ConstraintLayout rootLayout = binding.getRoot();
                ViewExtKt.setDebouncedClickListener(rootLayout, view -> {
                    // Position is read at click time, and the listener returns without calling
                    // back when the holder has no adapter position.
                    int position = getBindingAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return Unit.INSTANCE;
                    }
                    // The mode flags are read when clicked, so the callback sees the adapter's
                    // current modes rather than those at bind time.
                    onProfileClick.invoke(position, model, editMode, deleteMode);
                    return Unit.INSTANCE;
                });
                ImageView editButton = binding.iconFourth;
                if (editButton != null) {
                    // The edit icon gets its own listener, which reports to onEditClick with the
                    // same arguments a tile click sends to onProfileClick.
                    ViewExtKt.setDebouncedClickListener(editButton, view -> {
                        int position = getBindingAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return Unit.INSTANCE;
                        }
                        onEditClick.invoke(position, model, editMode, deleteMode);
                        return Unit.INSTANCE;
                    });
                }
            });
        }
    }
}
