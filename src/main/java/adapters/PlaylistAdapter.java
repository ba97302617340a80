/*
 * Lists saved playlist connections as rows, each with a type icon, a display name and a masked
 * server address, and passes row taps and delete taps to two callbacks. The adapter and its
 * holders share the playlist list by reference. Both click paths read the entry at the holder's
 * current position. The delete path, and the row path when removeOnClick is set, remove that entry
 * and notify the removal before invoking the callback. removePlaylist removes an entry by equality
 * for callers acting from outside, and two flags fixed at construction choose the larger layout
 * and hiding rows on tap.
 */
package adapters;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.purpleiptv.R;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.core.PrefKeys;
import app.core.PrefsStore;
import app.databinding2.AbstractListItemBinding;
import app.navigation.LayoutParamsExtKt;
import app.navigation.StringExtKt;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.PlaylistHolder> {
    public final Activity activity;
    /**
     * Held by reference, so every removal made here also changes the caller's list.
     */
    public final ArrayList<ConnectionInfoModel> playlist;
    public final Function1<ConnectionInfoModel, Unit> onPlaylistClick;
    public final Function1<ConnectionInfoModel, Unit> onDeleteClick;
    // Enlarges icons, text and row height
    public final boolean useLargeLayout;
    // Hides the delete button and removes a row once it is clicked
    public final boolean removeOnClick;

    /**
     * removeOnClick comes before useLargeLayout in the parameters, the reverse of the field order.
     */
    public PlaylistAdapter(Activity activity, boolean removeOnClick, boolean useLargeLayout, ArrayList<ConnectionInfoModel> playlist, 
                        Function1<? super ConnectionInfoModel, Unit> onPlaylistClickListener, 
                        Function1<? super ConnectionInfoModel, Unit> onDeleteClickListener) {
        super();
        this.activity = activity;
        this.removeOnClick = removeOnClick;
        this.useLargeLayout = useLargeLayout;
        this.playlist = playlist;
        this.onPlaylistClick = (Function1<ConnectionInfoModel, Unit>) onPlaylistClickListener;
        this.onDeleteClick = (Function1<ConnectionInfoModel, Unit>) onDeleteClickListener;
    }

    @Override
    public int getItemCount() {
        return this.playlist.size();
    }

    @Override
    public void onBindViewHolder(PlaylistHolder holder, int position) {
        Object obj = this.playlist.get(position);
        holder.bind(position, (ConnectionInfoModel) obj);
    }

    @Override
    public PlaylistHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbstractListItemBinding inflate = AbstractListItemBinding.inflateWithParent(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new PlaylistHolder(inflate);
    }

    public final void removePlaylist(ConnectionInfoModel connectionInfo) {
        // indexOf compares with equals, so the first equal entry is removed. A missing entry gives
        // -1 and nothing changes.
        int indexOf = kotlin.collections.CollectionsKt.indexOf(this.playlist, connectionInfo);
        if (indexOf != -1 && this.playlist.size() > indexOf) {
            this.playlist.remove(indexOf);
            // Notifying the single index lets RecyclerView shift the following rows without
            // rebinding the whole list.
            notifyItemRemoved(indexOf);
        }
    }

    public final class PlaylistHolder extends RecyclerView.ViewHolder {
        public final AbstractListItemBinding binding;

        public PlaylistHolder(AbstractListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final AbstractListItemBinding getBinding() {
            return this.binding;
        }

        public final void bind(int position, ConnectionInfoModel dataModel) {
            // Nothing resets these sizes when the flag is false. The flag is final, so all holders
            // of one adapter are sized alike.
            if (PlaylistAdapter.this.useLargeLayout) {
                applyIconSizes();
            }
            
            View imgDelete = binding.favoriteIcon;
            // favoriteIcon acts as the delete button here, and its listener is set further down.
            imgDelete.setVisibility(PlaylistAdapter.this.removeOnClick ? View.GONE : View.VISIBLE);
            
            com.bumptech.glide.RequestBuilder<Drawable> asDrawable = Glide.with(binding.previewImage).asDrawable();
            // M3U playlists get their own icon, and every other type shares the second one.
            asDrawable.load(dataModel.getPlaylistType() == PSPlaylistType.M3U ? 
                           R.drawable.ic_playlist_m3u : R.drawable.ic_playlist_other)
                       .into(binding.previewImage);
            
            // Only activation-code logins show the overlay. Its colour marks whether the entry's
            // login code matches the activation code stored in preferences. Objects.equals accepts
            // null on either side.
            if (dataModel.getLoginType() == PSLoginType.ACTIVATE_DEVICE) {
                View imgLoginMode = binding.overlay;
                imgLoginMode.setVisibility(View.VISIBLE);
                
                if (Objects.equals(dataModel.getLoginCode(), 
                        PrefsStore.getString$default(PrefsStore.instance, PrefKeys.KEY_ACTIVATION_CODE, null, 2, null))) {
                    Resources resources = PlaylistAdapter.this.activity.getResources();
                    binding.overlay.setBackgroundColor(
                        androidx.core.content.res.ResourcesCompat.getColor(resources, R.color.activation_code_current, null));
                } else {
                    Resources resources2 = PlaylistAdapter.this.activity.getResources();
                    binding.overlay.setBackgroundColor(
                        androidx.core.content.res.ResourcesCompat.getColor(resources2, R.color.activation_code_other, null));
                }
            } else {
                View imgLoginMode2 = binding.overlay;
                imgLoginMode2.setVisibility(View.GONE);
            }
            
            // A blank name with a login code present falls back to a type label. For example, an
            // M3U entry with an empty name gives the m3u label. If both the name and the code are
            // blank, the raw name is shown as it is.
            String displayName = StringExtKt.isBlankOrNull(dataModel.getPlaylistName()) && 
                !StringExtKt.isBlankOrNull(dataModel.getLoginCode()) ? 
                (dataModel.getPlaylistType() == PSPlaylistType.M3U ? 
                 PlaylistAdapter.this.activity.getResources().getString(R.string.playlist_type_m3u) :
                 PlaylistAdapter.this.activity.getResources().getString(R.string.playlist_type_other)) :
                dataModel.getPlaylistName();
            
            binding.titleText.setText(displayName);
            
            if (!StringExtKt.isBlankOrNull(dataModel.getDomainUrl())) {
                String domainUrl = dataModel.getDomainUrl();
                List<String> valueOf = domainUrl == null ? null : kotlin.text.StringsKt.split(domainUrl, new String[]{"//"}, false, 0);
                if (valueOf != null && valueOf.size() > 1) {
                    // Mask every character after the scheme separator
                    String str = valueOf.get(1);
                    // Each character of the part after "//" is replaced by "*" wherever it occurs,
                    // so the text keeps its length and ends up all asterisks. For example,
                    // "host:80" becomes "*******".
                    for (int i = 0; i < valueOf.get(1).length(); i++) {
                        str = kotlin.text.StringsKt.replace(str, String.valueOf(valueOf.get(1).charAt(i)), "*", false);
                    }
                    binding.subtitleText.setText(((Object) valueOf.get(0)) + "//" + str);
                } else {
                    // Reached when the address has no "//", so it is shown without masking.
                    binding.subtitleText.setText(StringExtKt.validOrEmpty(dataModel.getDomainUrl()));
                }
            } else {
                // Clearing matters because holders are recycled and would otherwise keep the
                // previous row's address.
                binding.subtitleText.setText("");
            }
            
            // Set click listeners
            View.OnClickListener playClickListener = view -> {
                // Uses the holder's current position, not the bind-time position, because earlier
                // removals shift rows. NO_POSITION means the row is being removed or is detached,
                // so the tap is ignored.
                int absoluteAdapterPosition = getAbsoluteAdapterPosition();
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                ConnectionInfoModel clickedPlaylist = playlist.get(absoluteAdapterPosition);
                
                if (PlaylistAdapter.this.removeOnClick) {
                    // The entry is removed before the callback runs, so the callback sees a list
                    // that no longer contains it.
                    playlist.remove(absoluteAdapterPosition);
                    notifyItemRemoved(absoluteAdapterPosition);
                }
                
                onPlaylistClick.invoke(clickedPlaylist);
            };
            
            View.OnClickListener deleteClickListener = view -> {
                int absoluteAdapterPosition = getAbsoluteAdapterPosition();
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                ConnectionInfoModel clickedPlaylist = playlist.get(absoluteAdapterPosition);
                
                // The row is always removed here, whatever removeOnClick is, and the removal comes
                // before onDeleteClick is told.
                playlist.remove(absoluteAdapterPosition);
                notifyItemRemoved(absoluteAdapterPosition);
                onDeleteClick.invoke(clickedPlaylist);
            };
            
            View rootLayout = binding.rootLayout;
            rootLayout.setOnClickListener(playClickListener);
            
            View imgDelete2 = binding.favoriteIcon;
            imgDelete2.setOnClickListener(deleteClickListener);
        }

        /**
         * Sets fixed sizes for the icon, the delete button, both texts and the row height through
         * the layout extensions. It runs again on every bind of a large-layout adapter.
         */
        private void applyIconSizes() {
            ImageView imgPlaylistIcon = binding.previewImage;
            LayoutParamsExtKt.setSquareSize(imgPlaylistIcon, 130);
            
            ImageView imgDelete = binding.favoriteIcon;
            LayoutParamsExtKt.setSquareSize(imgDelete, 100);
            
            TextView txtPlaylistType = binding.titleText;
            LayoutParamsExtKt.setTextSize(txtPlaylistType, 15);
            
            TextView txtPlaylistUrl = binding.subtitleText;
            LayoutParamsExtKt.setTextSize(txtPlaylistUrl, 8);
            
            ConstraintLayout layoutPlaylistRow = binding.rootLayout;
            LayoutParamsExtKt.setScaledHeight(layoutPlaylistRow, 170);
        }
    }
}
