/*
 * Shows a list of languages as rows, highlighting the row that matches currentLanguage and passing
 * clicked languages to the onClick callback. selectedPosition starts at -1, and bind highlights
 * only the row at selectedPosition. A click invokes onClick and then, when selectable is true,
 * calls selectPosition. selectPosition moves the highlight by notifying the old row with payload
 * 200 and the new one with 100. The payload overload of onBindViewHolder turns these into
 * setChecked calls without rebinding the text.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.alletec.player.models.LanguageModel;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.MessageBannerBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageHolder> {
    public static final int $stable = 8;
    /**
     * When false, clicks still reach onClick, but the highlight stays where bind first placed it.
     */
    public final boolean selectable;
    @NotNull
    public final String currentLanguage;
    @NotNull
    public final ArrayList<LanguageModel> languageList;
    @NotNull
    public final Function1<LanguageModel, Unit> onClick;
    /**
     * -1 means no row is highlighted yet; set by bind for the current language and by
     * selectPosition after clicks.
     */
    public int selectedPosition;

    public final class LanguageHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final MessageBannerBinding binding;

        /**
         * Reports the clicked language before moving the highlight, using the holder's adapter
         * position at click time rather than the one it had at bind time.
         */
        public static final void bind$lambda$0(LanguageHolder holder, LanguageAdapter adapter, View it) {
            int position = holder.getAbsoluteAdapterPosition();
            Function1 function1 = LanguageAdapter.access$getOnClick$p(adapter);
            Object object = LanguageAdapter.access$getLanguageList$p(adapter).get(position);
            Intrinsics.checkNotNullExpressionValue(object, "get(...)");
            function1.invoke(object);
            if (LanguageAdapter.access$getSelectable$p(adapter)) {
                adapter.selectPosition(position);
            }
        }

        public LanguageHolder(@NotNull MessageBannerBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        @NotNull
        public final MessageBannerBinding getBinding() {
            return this.binding;
        }

        /**
         * Changes only the row's selected state and leaves its text as bound; used by the payload
         * path.
         */
        public final void setChecked(boolean isChecked) {
            this.binding.rootView.setSelected(isChecked);
        }

        public final void bind(int position, @NotNull LanguageModel languageModel) {
            Intrinsics.checkNotNullParameter(languageModel, "languageModel");
            // Binding the row whose code equals currentLanguage sets selectedPosition to that row.
            // This happens only while nothing is selected; afterwards the highlight follows selectedPosition.
            if (LanguageAdapter.this.getSelectedPosition() == -1 && Intrinsics.areEqual(languageModel.getLanguageCode(), LanguageAdapter.access$getCurrentLanguage$p(LanguageAdapter.this))) {
                LanguageAdapter.this.setSelectedPosition(position);
            }
            this.binding.rootView.setSelected(position == LanguageAdapter.this.getSelectedPosition());
            this.binding.messageText.setText(languageModel.getLanguageName());
            View view = this.binding.rootView;
            LanguageAdapter adapter = LanguageAdapter.this;
            LanguageHolder holder = this;
            view.setOnClickListener(v -> bind$lambda$0(holder, adapter, v));
        }
    }

    public static final boolean access$getSelectable$p(LanguageAdapter adapter) {
        return adapter.selectable;
    }

    public static final String access$getCurrentLanguage$p(LanguageAdapter adapter) {
        return adapter.currentLanguage;
    }

    public static final ArrayList access$getLanguageList$p(LanguageAdapter adapter) {
        return adapter.languageList;
    }

    public static final Function1 access$getOnClick$p(LanguageAdapter adapter) {
        return adapter.onClick;
    }

    public LanguageAdapter(boolean selectable, @NotNull String currentLanguage, @NotNull ArrayList<LanguageModel> languageList, @NotNull Function1<? super LanguageModel, Unit> onClick) {
        Intrinsics.checkNotNullParameter(currentLanguage, "currentLanguage");
        Intrinsics.checkNotNullParameter(languageList, "languageList");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.selectable = selectable;
        this.currentLanguage = currentLanguage;
        this.languageList = languageList;
        this.onClick = (Function1<LanguageModel, Unit>) onClick;
        this.selectedPosition = -1;
    }

    public int getItemCount() {
        return this.languageList.size();
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public void onBindViewHolder(@NotNull LanguageHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object object = this.languageList.get(position);
        Intrinsics.checkNotNullExpressionValue(object, "get(...)");
        holder.bind(position, (LanguageModel) object);
    }

    /**
     * Only the first payload is examined. A payload other than 100 or 200 leaves the row
     * untouched, and an empty payload list falls through to a full bind.
     */
    public void onBindViewHolder(@NotNull LanguageHolder holder, int position, @NotNull List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // 100 marks the item as selected, 200 clears the selection.
        Object pad = payloads.get(0);
        if (Intrinsics.areEqual(pad, 100)) {
            holder.setChecked(true);
            return;
        }
        pad = payloads.get(0);
        if (Intrinsics.areEqual(pad, 200)) {
            holder.setChecked(false);
        }
    }

    @NotNull
    public LanguageHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        MessageBannerBinding inflate = MessageBannerBinding.inflateWithParent(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new LanguageHolder(inflate);
    }

    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }

    /**
     * Does nothing when the row is already selected, so clicking the highlighted row sends no
     * updates. Otherwise, moving from row 2 to row 5 for example, row 2 gets payload 200 and loses
     * its highlight, then row 5 gets 100 and gains it.
     */
    public final void selectPosition(int newPosition) {
        if (getSelectedPosition() != newPosition) {
            notifyItemChanged(getSelectedPosition(), Integer.valueOf(200));
            setSelectedPosition(newPosition);
            notifyItemChanged(getSelectedPosition(), Integer.valueOf(100));
        }
    }
}
