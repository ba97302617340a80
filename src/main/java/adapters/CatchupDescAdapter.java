/*
 * Shows a list of catch-up programmes as rows with a title and a start–end time range, diffing new
 * lists by programme id and then by full equality. onCreateViewHolder inflates a
 * ControlPanelBinding row, onBindViewHolder hands the current list item and its position to
 * CatchupDateHolder.bind, and that method fills the texts and attaches click and focus listeners.
 * A click reports the item and its position to the onCatchupDescClick callback passed to the
 * constructor. The showTopMargin flag is fixed at construction and decides whether each bind also
 * applies the scaled sizes from styleViews. scrollPosition is an index set from outside that
 * clearSelection refreshes and then resets to 0.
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

import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel;

import java.util.Arrays;
import java.util.List;

import app.databinding2.ControlPanelBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.StringCompanionObject;

import org.jetbrains.annotations.NotNull;

import app.navigation.LayoutParamsExtKt;
import app.navigation.StringExtKt;
import app.navigation.TimeFormatKt;

/* compiled from: CatchupDescAdapter.kt */
@StabilityInferred(parameters = 0)
public final class CatchupDescAdapter extends ListAdapter<CatchupShowModel, CatchupDescAdapter.CatchupDateHolder> {
    public static final int $stable = 8;
    /**
     * Set once in the constructor and read by every bind; when true, styleViews runs on each bind,
     * so all rows of this adapter carry the same scaled sizes.
     */
    public final boolean showTopMargin;
    /**
     * Index of the row that clearSelection notifies; it changes only through setScrollPosition,
     * and clearSelection resets it to 0.
     */
    public int scrollPosition;
    @NotNull
    public final Function2<CatchupShowModel, Integer, Unit> onCatchupDescClick;

    /* compiled from: CatchupDescAdapter.kt */
    @SourceDebugExtension({"SMAP\nCatchupDescAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CatchupDescAdapter.kt\ncom/alletec/player/adapters/CatchupDescAdapter$CatchupDateHolder\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,99:1\n257#2,2:100\n*S KotlinDebug\n*F\n+ 1 CatchupDescAdapter.kt\ncom/alletec/player/adapters/CatchupDescAdapter$CatchupDateHolder\n*L\n80#1:100,2\n*E\n"})
    public final class CatchupDateHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ControlPanelBinding binding;

        // Marks the row content as selected while it has focus and clears that state on focus
        // loss, so its selected appearance tracks focus.
        public static final void bind$lambda$1(CatchupDateHolder holder, View v, boolean hasFocus) {
            holder.binding.contentLayout.setSelected(hasFocus);
        }

        public CatchupDateHolder(@NotNull ControlPanelBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        // Reads the position when the click happens rather than at bind time, so a row that has
        // moved still reports its current index. NO_POSITION (-1) means the holder is no longer
        // tied to an item, for example while it is being removed, and the click is then dropped
        // instead of indexing the list with -1.
        public static final void bind$lambda$0(CatchupDateHolder holder, CatchupDescAdapter adapter, View it) {
            int absoluteAdapterPosition = holder.getAbsoluteAdapterPosition();
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            Function2<CatchupShowModel, Integer, Unit> function = adapter.getOnCatchupDescClick();
            CatchupShowModel model = CatchupDescAdapter.access$getItem(adapter, absoluteAdapterPosition);
            Intrinsics.checkNotNullExpressionValue(model, "access$getItem(...)");
            function.invoke(model, absoluteAdapterPosition);
        }

        // Applies fixed sizes through the LayoutParamsExtKt scaling helpers: separator height 12,
        // title height 110 with left padding 25 and right padding 250, title text size 11, and a
        // time end margin of 25 with text size 8. The title's bottom padding goes through
        // scaleWidth, while the other paddings use scaleHeight.
        private final void styleViews() {
            View view = this.binding.separator;
            Intrinsics.checkNotNullExpressionValue(view, "viewTopMargin");
            LayoutParamsExtKt.setScaledHeight(view, 12);
            TextView titleView = this.binding.primaryText;
            Intrinsics.checkNotNullExpressionValue(titleView, "txtCatchUpDescTitle");
            LayoutParamsExtKt.setScaledHeight(titleView, 110);
            titleView = this.binding.primaryText;
            titleView.setPadding(LayoutParamsExtKt.scaleHeight(25), 0, LayoutParamsExtKt.scaleHeight(250), LayoutParamsExtKt.scaleWidth(2));
            Intrinsics.checkNotNullExpressionValue(titleView, "apply(...)");
            LayoutParamsExtKt.setTextSize(titleView, 11);
            TextView textView = this.binding.secondaryText;
            Intrinsics.checkNotNullExpressionValue(textView, "txtCatchUpDescTime");
            LayoutParamsExtKt.setEndMargin(textView, 25);
            textView = this.binding.secondaryText;
            Intrinsics.checkNotNullExpressionValue(textView, "txtCatchUpDescTime");
            LayoutParamsExtKt.setTextSize(textView, 8);
        }

        @NotNull
        public final ControlPanelBinding getBinding() {
            return this.binding;
        }

        // Listeners are set again on every bind and replace those left from the item this recycled
        // holder showed before. Both read their state when the event fires rather than capturing
        // dataModel.
        public final void bind(int position, @NotNull CatchupShowModel dataModel) {
            Intrinsics.checkNotNullParameter(dataModel, "dataModel");
            if (CatchupDescAdapter.access$getShowTopMargin$p(CatchupDescAdapter.this)) {
                styleViews();
            }
            View view = this.binding.separator;
            Intrinsics.checkNotNullExpressionValue(view, "viewTopMargin");
            // Position is used only here, to hide the separator on the first row: row 0 shows no
            // line above it, while rows 1, 2 and later do.
            view.setVisibility(position != 0 ? View.VISIBLE : View.GONE);
            this.binding.primaryText.setText(StringExtKt.validOrEmpty(dataModel.getProgramTitle()));
            TextView textView = this.binding.secondaryText;
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            long startTimestamp = dataModel.getStart_timestamp();
            // Both timestamps are multiplied by 1000 before formatting, so a start of 3600 reaches
            // formatTime as 3600000; the row shows the two formatted times joined by " - ".
            String format = String.format("%s - %s", Arrays.copyOf(new Object[]{TimeFormatKt.formatTime(startTimestamp * 1000), TimeFormatKt.formatTime(dataModel.getStop_timestamp() * 1000)}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            textView.setText(format);
            View contentLayout = this.binding.contentLayout;
            CatchupDescAdapter adapter = CatchupDescAdapter.this;
            CatchupDateHolder holder = this;
            contentLayout.setOnClickListener(v -> bind$lambda$0(holder, adapter, v));
            this.binding.contentLayout.setOnFocusChangeListener((v, hasFocus) -> bind$lambda$1(holder, v, hasFocus));
        }
    }

    @NotNull
    public final Function2<CatchupShowModel, Integer, Unit> getOnCatchupDescClick() {
        return this.onCatchupDescClick;
    }

    public static final CatchupShowModel access$getItem(CatchupDescAdapter adapter, int position) {
        return adapter.getItem(position);
    }

    public static final boolean access$getShowTopMargin$p(CatchupDescAdapter adapter) {
        return adapter.showTopMargin;
    }

    public final int getScrollPosition() {
        return this.scrollPosition;
    }

    public final void setScrollPosition(int value) {
        this.scrollPosition = value;
    }

    public CatchupDescAdapter(boolean showTopMargin, @NotNull Function2<? super CatchupShowModel, ? super Integer, Unit> onCatchupDescClick) {
        // Items with the same id count as the same programme, and a row is rebound only when
        // equals reports a difference. An update that keeps the id but changes the title therefore
        // redraws that row instead of removing and inserting it.
        super((DiffUtil.ItemCallback) new DiffUtil.ItemCallback<CatchupShowModel>() {
            public boolean areItemsTheSame(CatchupShowModel oldItem, CatchupShowModel newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
            }

            public boolean areContentsTheSame(CatchupShowModel oldItem, CatchupShowModel newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }
        });
        Intrinsics.checkNotNullParameter(onCatchupDescClick, "onCatchupDescClick");
        this.showTopMargin = showTopMargin;
        this.onCatchupDescClick = (Function2<CatchupShowModel, Integer, Unit>) onCatchupDescClick;
    }

    /**
     * Reads from getCurrentList, the list last submitted to the ListAdapter, so position must lie
     * within its size.
     */
    public void onBindViewHolder(@NotNull CatchupDateHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object object = getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(object, "get(...)");
        holder.bind(position, (CatchupShowModel) object);
    }

    /**
     * An empty payload list falls through to the full bind above. When payloads are present
     * nothing runs, so a partial update such as the one clearSelection sends leaves the row's
     * views as they are.
     */
    public void onBindViewHolder(@NotNull CatchupDateHolder holder, int position, @NotNull List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @NotNull
    public CatchupDateHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ControlPanelBinding binding = ControlPanelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new CatchupDateHolder(binding);
    }

    /**
     * Notifies the row at the current scrollPosition with payload 200 and only then resets the
     * index. Resetting first would always notify row 0; with scrollPosition 7, row 7 is notified
     * and the index becomes 0.
     */
    public final void clearSelection() {
        notifyItemChanged(getScrollPosition(), Integer.valueOf(200));
        setScrollPosition(0);
    }
}
