/*
 * Shows a list of DaysModel entries as toggleable text rows in a RecyclerView. onCreateViewHolder
 * inflates a TitleBarBinding per row, and onBindViewHolder hands the model at that position to the
 * holder's bind. bind sets the label and selected state and installs a click listener. A click
 * flips the row's selected state, copies it into the model and passes the model and row position
 * to the onClick callback given at construction. The constructor keeps the list reference it
 * receives, so select flags written on click survive later rebinds.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.TitleBarBinding;

import com.alletec.player.models.DaysModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class DaysAdapter extends RecyclerView.Adapter<DaysAdapter.DaysViewHolder> {
    public static final int $stable = 8;

    /**
     * Receives the clicked model and its binding adapter position only after the model's select
     * flag has been updated, so the callback sees the new state.
     */
    @NotNull
    public final Function2<DaysModel, Integer, Unit> onClick;

    @NotNull
    public final List<DaysModel> days;

    public final class DaysViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final TitleBarBinding binding;

        public DaysViewHolder(@NotNull TitleBarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Toggles only this row and leaves other models untouched, so several days can be selected
         * at once. The view is flipped first and its new state is then written to the model; e.g.
         * an unselected row becomes selected, setSelect(true) runs, and only then does the
         * callback fire.
         */
        public static final void _init_$lambda$2(DaysViewHolder this$0,
                                                 DaysModel daysModel,
                                                 DaysAdapter this$1,
                                                 View view) {
            this$0.binding.titleText.setSelected(!this$0.binding.titleText.isSelected());
            daysModel.setSelect(this$0.binding.titleText.isSelected());
            this$1.getOnClick().invoke(daysModel, this$0.getBindingAdapterPosition());
        }

        @NotNull
        public final TitleBarBinding getBinding() {
            return this.binding;
        }

        /**
         * The selected state is restored from the model on every bind because recycled holders
         * would otherwise keep the previous row's state. The listener captures this model, so a
         * click updates whichever entry the row currently shows.
         */
        public final void bind(@NotNull DaysModel model) {
            Intrinsics.checkNotNullParameter(model, "model");
            this.binding.titleText.setText(model.getDay());
            this.binding.titleText.setSelected(model.isSelect());

            TextView titleText = this.binding.titleText;
            final DaysAdapter daysAdapter = DaysAdapter.this;
            titleText.setOnClickListener(v -> {
                _init_$lambda$2(DaysViewHolder.this, model, daysAdapter, v);
            });
        }
    }

    public DaysAdapter(@NotNull List<DaysModel> days,
                       @NotNull Function2<? super DaysModel, ? super Integer, Unit> onClick) {
        Intrinsics.checkNotNullParameter(days, "days");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.days = days;
        this.onClick = (Function2<DaysModel, Integer, Unit>) onClick;
    }

    @NotNull
    public final Function2<DaysModel, Integer, Unit> getOnClick() {
        return this.onClick;
    }

    @NotNull
    public final List<DaysModel> getDays() {
        return this.days;
    }

    @Override
    public int getItemCount() {
        return this.days.size();
    }

    @Override
    public void onBindViewHolder(@NotNull DaysViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(this.days.get(position));
    }

    @NotNull
    @Override
    public DaysViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        TitleBarBinding binding = TitleBarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new DaysViewHolder(binding);
    }
}
