/*
 * Shows saved connection entries as clickable cards, each titled with the entry's playlist name.
 * The clicked entry object is handed to the caller rather than an index. At click time the entry
 * is looked up in the adapter's list, so the caller receives the model that currently sits at that
 * row.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import app.databinding2.ItemCardBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class PlaylistAdapter2 extends RecyclerView.Adapter<PlaylistAdapter2.PlaylistViewHolder> {
    @NotNull
    public final List<ConnectionInfoModel> playlists;
    @NotNull
    public final Function1<? super ConnectionInfoModel, Unit> onClick;
    public final String tag;

    /**
     * The list passed in becomes the adapter's data without a copy, so the caller's later edits to
     * it need matching notify calls.
     */
    public PlaylistAdapter2(@NotNull List<ConnectionInfoModel> dnsModelList,
            @NotNull Function1<? super ConnectionInfoModel, Unit> onClickListener) {
        super();
        this.playlists = dnsModelList;
        this.onClick = onClickListener;
        // Holds the simple class name as a tag string, and it is not read in the code here.
        this.tag = PlaylistAdapter2.class.getSimpleName();
    }

    @Override
    public int getItemCount() {
        return playlists.size();
    }

    @Override
    public void onBindViewHolder(@NotNull PlaylistViewHolder holder, int position) {
        holder.bind(playlists.get(position));
    }

    @Override
    @NotNull
    public PlaylistViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ItemCardBinding binding = ItemCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PlaylistViewHolder(binding);
    }

    public final class PlaylistViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ItemCardBinding binding;

        public PlaylistViewHolder(@NotNull ItemCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(@NotNull ConnectionInfoModel model) {
            binding.titleText.setText(model.getPlaylistName());
            binding.cardView.setOnClickListener(view -> {
                // Read at click time so the entry matches the row's current place. NO_POSITION
                // (-1) appears while the holder is detached or pending removal, and the click is
                // then dropped rather than indexing the list with -1.
                int position = getAbsoluteAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                onClick.invoke(playlists.get(position));
            });
        }
    }
}
