/*
 * Shows a list of subtitle records as icon-and-label rows. Each row is labelled with the record's
 * file name and always carries the downloaded icon. The adapter reads the caller's list directly,
 * so the caller owns that list and must notify the adapter of changes. Clicking a row passes the
 * bound position and record to the caller's callback. A partial rebind carrying payload 10 moves
 * focus to the row instead of rebinding it.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.purpleiptv.R;
import com.dorvobex.purplesdk.sdkmodels.entity_models.SubtitleModel;

import app.databinding2.IconLabelBinding;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class AlreadyDownloadedSubtitleAdapter extends RecyclerView.Adapter<AlreadyDownloadedSubtitleAdapter.AlreadyDownloadedSubtitleViewHolder> {
    @NotNull
    public final List<SubtitleModel> subtitleList;
    @NotNull
    public final Function2<? super Integer, ? super SubtitleModel, Unit> onClick;

    /**
     * Both arguments are stored as given and the list is not copied, so later changes to it appear
     * on the next count or bind.
     */
    public AlreadyDownloadedSubtitleAdapter(@NotNull List<SubtitleModel> subtitleList,
            @NotNull Function2<? super Integer, ? super SubtitleModel, Unit> onClick) {
        super();
        this.subtitleList = subtitleList;
        this.onClick = onClick;
    }

    @Override
    public int getItemCount() {
        return subtitleList.size();
    }

    @Override
    public void onBindViewHolder(@NotNull AlreadyDownloadedSubtitleViewHolder holder, int position) {
        holder.bind(subtitleList.get(position), position);
    }

    @Override
    public void onBindViewHolder(@NotNull AlreadyDownloadedSubtitleViewHolder holder, int position,
            @NotNull List<Object> payloads) {
        // An empty payload list means a full bind, which the base implementation routes to the
        // two-argument overload above.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // Payloads other than 10 are ignored and leave the row as it was last bound.
        for (Object payload : payloads) {
            // payload 10 asks the item to take focus
            if (Objects.equals(payload, 10)) {
                holder.requestItemFocus();
            }
        }
    }

    @Override
    @NotNull
    public AlreadyDownloadedSubtitleViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        IconLabelBinding binding = IconLabelBinding.inflateWithParent(LayoutInflater.from(parent.getContext()), parent, false);
        return new AlreadyDownloadedSubtitleViewHolder(binding);
    }

    public final class AlreadyDownloadedSubtitleViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final IconLabelBinding binding;

        public AlreadyDownloadedSubtitleViewHolder(@NotNull IconLabelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void requestItemFocus() {
            binding.container.requestFocus();
        }

        public final void bind(@NotNull SubtitleModel subtitleModel, int position) {
            binding.labelText.setText(subtitleModel.getSubFileName());
            // Mirrors focus into the selected state so the row's selected-state drawables
            // highlight whichever item has focus.
            binding.container.setOnFocusChangeListener((view, hasFocus) -> binding.container.setSelected(hasFocus));
            // The position is captured when the row is bound, so the callback receives the index
            // the row had at its last bind.
            binding.container.setOnClickListener(view -> onClick.invoke(position, subtitleModel));
            binding.iconView.setImageResource(R.drawable.ic_downloaded);
        }
    }
}
