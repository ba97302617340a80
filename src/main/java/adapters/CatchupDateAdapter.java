/*
 * Lists catch-up date strings and tracks one selected index, highlighting that row and reporting
 * the chosen date through a callback. The selection lives in the adapter's selectedIndex. A full
 * bind marks a row selected when its position equals that index, while clicks and clearSelection
 * change the index and send partial updates with integer payloads. Payload 100 makes a row select
 * the first date and report it, 200 clears a row's selected look and 300 sets it, each without a
 * full rebind. Rows grow slightly while focused, and with scaleOnFocus they also get a fixed
 * height and smaller text.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SimpleTextBinding2;

import java.util.List;

import app.download2.ViewScaleHelper;

import app.navigation.LayoutParamsExtKt;
import app.navigation.StringExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class CatchupDateAdapter extends ListAdapter<String, CatchupDateAdapter.DateHolder> {
    public static final int VERSION = 8;
    @NotNull
    public final Function1<String, Unit> onDateClick;
    public final boolean scaleOnFocus;
    /**
     * Index into the current list of the highlighted date; it starts at 0, so the first row shows
     * as selected before any click.
     */
    public int selectedIndex;

    @NotNull
    public final Function1<String, Unit> getOnDateClick() {
        return this.onDateClick;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final void setSelectedIndex(int i) {
        this.selectedIndex = i;
    }

    public CatchupDateAdapter(boolean scaleOnFocus, @NotNull Function1<? super String, Unit> onCatchupDateClick) {
        // Dates are plain strings, so identity and content both reduce to string equality, and a
        // repeated date string counts as the same item.
        super(new DiffUtil.ItemCallback<String>() {
            @Override
            public boolean areItemsTheSame(@NotNull String oldItem, @NotNull String newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(@NotNull String oldItem, @NotNull String newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }
        });
        Intrinsics.checkNotNullParameter(onCatchupDateClick, "onCatchupDateClick");
        this.scaleOnFocus = scaleOnFocus;
        this.onDateClick = (Function1<String, Unit>) onCatchupDateClick;
    }

    public final void clearSelection() {
        // Payload 200 clears only the old row's look; the index is then reset to 0, and row 0 gets
        // no notification here and no callback fires.
        notifyItemChanged(this.selectedIndex, 200);
        this.selectedIndex = 0;
    }

    @Override
    public void onBindViewHolder(@NotNull DateHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(position);
    }

    @Override
    public void onBindViewHolder(@NotNull DateHolder holder, int position, @NotNull List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // No payload falls back to the full bind through the base class.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // Only the first payload is examined, so later entries in a merged list are ignored. For
        // example, notifyItemChanged(2, 300) arrives here as [300] and only marks row 2 selected.
        if (Intrinsics.areEqual(payloads.get(0), 100)) {
            // Returns early because selectFirst sets its own state and fires the callback.
            holder.selectFirst();
            return;
        }
        if (Intrinsics.areEqual(payloads.get(0), 200)) {
            holder.setSelectedState(false);
        } else if (Intrinsics.areEqual(payloads.get(0), 300)) {
            holder.setSelectedState(true);
        }
    }

    @Override
    @NotNull
    public DateHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SimpleTextBinding2 simpleTextBinding = SimpleTextBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(simpleTextBinding, "inflate(...)");
        return new DateHolder(simpleTextBinding);
    }

    public final class DateHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final SimpleTextBinding2 binding;

        @NotNull
        public final SimpleTextBinding2 getBinding() {
            return this.binding;
        }

        public DateHolder(@NotNull SimpleTextBinding2 binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(final int position) {
            // The height and text-size changes are applied only when the adapter was built with
            // scaleOnFocus.
            if (CatchupDateAdapter.this.scaleOnFocus) {
                applyTextStyle();
            }
            // Selection is recomputed from the adapter's index on every full bind, so a recycled
            // row never keeps an old highlight.
            setSelectedState(position == CatchupDateAdapter.this.getSelectedIndex());
            // validOrEmpty is applied to the date string before it is shown.
            this.binding.messageText.setText(StringExtKt.validOrEmpty(CatchupDateAdapter.this.getCurrentList().get(position)));
            View view = this.binding.contentLayout;
            final CatchupDateAdapter catchupDateAdapter = CatchupDateAdapter.this;
            view.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view2) {
                    CatchupDateAdapter.DateHolder.handleClick(CatchupDateAdapter.DateHolder.this, catchupDateAdapter, view2);
                }
            });
            this.binding.contentLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override // android.view.View.OnFocusChangeListener
                public final void onFocusChange(View view2, boolean z) {
                    CatchupDateAdapter.DateHolder.handleFocusChange(CatchupDateAdapter.DateHolder.this, view2, z);
                }
            });
        }

        /**
         * Sets the index to 0, highlights this holder and reports the first date. The list must be
         * non-empty or get(0) throws. The highlight goes on whichever holder received payload 100,
         * while the index and the reported date are always those of row 0.
         */
        public final void selectFirst() {
            CatchupDateAdapter.this.setSelectedIndex(0);
            setSelectedState(true);
            Function1<String, Unit> onDateClick = CatchupDateAdapter.this.getOnDateClick();
            String str = CatchupDateAdapter.this.getCurrentList().get(0);
            Intrinsics.checkNotNullExpressionValue(str, "get(...)");
            onDateClick.invoke(str);
        }

        public final void setSelectedState(boolean selected) {
            this.binding.contentLayout.setSelected(selected);
        }

        public final void applyTextStyle() {
            TextView textView = this.binding.messageText;
            Intrinsics.checkNotNullExpressionValue(textView, "txtCatchUpDate");
            // A fixed height of 90 and a text size of 13 are handed to the shared layout helpers.
            LayoutParamsExtKt.setScaledHeight(textView, 90);
            TextView textView2 = this.binding.messageText;
            Intrinsics.checkNotNullExpressionValue(textView2, "txtCatchUpDate");
            LayoutParamsExtKt.setTextSize(textView2, 13);
        }

        public static final void handleClick(DateHolder holder, CatchupDateAdapter adapter, View view) {
            // The position is read at click time; NO_POSITION means the row is being removed or is
            // not yet laid out, so the click is dropped.
            int absoluteAdapterPosition = holder.getAbsoluteAdapterPosition();
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // Clicking the row that is already selected does nothing and does not repeat the
            // callback. For example, with selectedIndex 0 and a click on row 3: row 0 gets payload
            // 200, the index becomes 3, row 3 gets 300, and the date at 3 is reported.
            if (adapter.getSelectedIndex() != absoluteAdapterPosition) {
                adapter.notifyItemChanged(adapter.getSelectedIndex(), 200);
                adapter.setSelectedIndex(absoluteAdapterPosition);
                adapter.notifyItemChanged(adapter.getSelectedIndex(), 300);
                Function1<String, Unit> onDateClick = adapter.getOnDateClick();
                String str = adapter.getCurrentList().get(absoluteAdapterPosition);
                Intrinsics.checkNotNullExpressionValue(str, "get(...)");
                onDateClick.invoke(str);
            }
        }

        public static final void handleFocusChange(DateHolder holder, View view, boolean z) {
            // A focused row scales to 1.05 on both axes and returns to 1.0 when focus leaves.
            ViewScaleHelper.INSTANCE.scaleX(holder.binding.contentLayout, z ? 1.05f : 1.0f);
            ViewScaleHelper.INSTANCE.scaleY(holder.binding.contentLayout, z ? 1.05f : 1.0f);
        }
    }
}
