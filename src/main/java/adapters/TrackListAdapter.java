package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.purpleiptv.R;
import com.jaldevan.android.vlcplayer.models.TrackModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function2;

import app.databinding2.IconLabelBinding;

import kotlin.Unit;

/**
 * selectedPosition holds the row of the current track, or -1 when none is known.
 */
public final class TrackListAdapter extends RecyclerView.Adapter<TrackListAdapter.TrackViewHolder> {
    public final ArrayList<TrackModel> tracks;
    public final Function2<Integer, TrackModel, Unit> onItemClick;
    public int selectedPosition;

    /**
     * Constructor for the TrackListAdapter.
     *
     * @param tracks The list of tracks.
     * @param onClick The function to be called when a track is clicked.
     */
    public TrackListAdapter(ArrayList<TrackModel> tracks, Function2<? super Integer, ? super TrackModel, Unit> onClick) {
        super();
        this.tracks = tracks;
        this.onItemClick = (Function2<Integer, TrackModel, Unit>) onClick;
        this.selectedPosition = -1;
    }

    /**
     * Returns the total number of items in the track list.
     *
     * @return The total number of items.
     */
    @Override
    public int getItemCount() {
        ArrayList<TrackModel> arrayList = this.tracks;
        // A null track list shows no rows.
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    /**
     * Called by RecyclerView to display the data at the specified position.
     *
     * @param holder The ViewHolder which should be updated.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(TrackViewHolder holder, int position) {
        ArrayList<TrackModel> arrayList = this.tracks;
        holder.bind(arrayList != null ? arrayList.get(position) : null, position);
    }

    /**
     * Called by RecyclerView to display the data at the specified position.
     *
     * @param holder The ViewHolder which should be updated.
     * @param position The position of the item within the adapter's data set.
     * @param payloads The partial-change payloads for this item.
     */
    @Override
    public void onBindViewHolder(TrackViewHolder holder, int position, List<Object> payloads) {
        // Any non-empty payload skips the full rebind, even one that is not 10; only payload 10
        // has an effect.
        if (!payloads.isEmpty()) {
            for (Object obj : payloads) {
                // Payload 10 asks the item to take focus
                if (Objects.equals(obj, 10)) {
                    holder.focusItem();
                }
            }
            return;
        }
        // The base method falls back to the two-argument onBindViewHolder for a full bind.
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Called when a view holder is created.
     *
     * @param parent The parent ViewGroup of the view holder.
     * @param viewType The view type of the new view.
     *
     * @return A newly created ViewHolder.
     */
    @Override
    public TrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IconLabelBinding inflate = IconLabelBinding.inflateWithParent(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new TrackViewHolder(inflate);
    }

    public final class TrackViewHolder extends RecyclerView.ViewHolder {
        public final IconLabelBinding binding;

        public TrackViewHolder(IconLabelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The icon is set once per holder here; bind only toggles its visibility.
            this.binding.iconView.setImageResource(R.drawable.ic_current_track);
        }

        /**
         * Focus the item in the adapter.
         */
        public final void focusItem() {
            binding.container.requestFocus();
        }

        /**
         * Bind the data to the view holder.
         *
         * @param trackModel The track model.
         * @param position The position of the item in the adapter.
         */
        public final void bind(TrackModel trackModel, final int position) {
            String name;
            binding.labelText.setText(trackModel != null && (name = trackModel.getName()) != null
                ? kotlin.text.StringsKt.replace(name, "player/files/", "", false) 
                : null);
            
            // The selected state follows focus, so the row is drawn as selected while it is
            // focused.
            binding.container.setOnFocusChangeListener((view, isFocused) -> 
                binding.container.setSelected(isFocused));
                
            binding.container.setOnClickListener(view -> {
                // The old position is saved before it is overwritten, so both the previously
                // selected row and the new one are redrawn. position is the bind-time index
                // captured by this listener.
                int prevSelectedPosition = selectedPosition;
                selectedPosition = position;
                
                if (tracks != null) {
                    TrackModel prevTrackSelected = kotlin.collections.CollectionsKt.getOrNull(tracks, prevSelectedPosition);
                    if (prevTrackSelected != null) {
                        prevTrackSelected.setCurrentTrack(false);
                    }
                    
                    TrackModel newTrackSelected = kotlin.collections.CollectionsKt.getOrNull(tracks, selectedPosition);
                    if (newTrackSelected != null) {
                        newTrackSelected.setCurrentTrack(true);
                    }
                }
                
                // -1 means nothing was selected before, so there is no old row to redraw.
                if (prevSelectedPosition != -1) {
                    notifyItemChanged(prevSelectedPosition);
                }
                notifyItemChanged(selectedPosition);
                onItemClick.invoke(position, trackModel);
            });
            
            binding.iconView.setVisibility(trackModel != null && trackModel.isCurrentTrack() 
                ? 0 : 8);
            
            View imgDownload = binding.iconView;
            // Binding also re-derives the selection: any row bound with its track marked current
            // becomes selectedPosition. 0 is View.VISIBLE.
            if (imgDownload.getVisibility() == 0) {
                selectedPosition = position;
            }
        }
    }
}
