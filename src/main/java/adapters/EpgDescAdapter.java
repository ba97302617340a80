/*
 * Shows a list of EPG programme entries as cards with a title, description, time range and playing
 * label, sized from the EPG font-size preference. The adapter keeps the list it was given and
 * reports its size, and onBindViewHolder passes each entry to EpgDesHolder.bind. bind sizes and
 * fills the texts, marks the entry as playing when its uid matches the current EPG held by
 * ShowChannelDetailActivity.Companion, and colours the texts using the activity's resources. When
 * a card gains focus, the onEpgFocus callback runs.
 */
package adapters;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.purpleiptv.R;
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;
import com.alletec.player.activities.ShowChannelDetailActivity;

import java.util.Arrays;
import java.util.List;

import app.core.PrefKeys;

import app.databinding2.CardInfoBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.StringCompanionObject;

import org.jetbrains.annotations.NotNull;

import app.core.PrefsStore;

import app.navigation.StringExtKt;
import app.navigation.TimeFormatKt;

/* compiled from: EpgDescAdapter.kt */
@StabilityInferred(parameters = 0)
public final class EpgDescAdapter extends RecyclerView.Adapter<EpgDescAdapter.EpgDesHolder> {
    public static final int $stable = 8;
    @NotNull
    public final Activity activity;
    @NotNull
    public final List<EPGModelDescription> epgList;
    @NotNull
    public final Function0<Unit> onEpgFocus;

    public EpgDescAdapter(@NotNull Activity activity, @NotNull List<EPGModelDescription> epgList, @NotNull Function0<Unit> onEpgFocus) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(epgList, "epgList");
        Intrinsics.checkNotNullParameter(onEpgFocus, "onEpgFocus");
        this.activity = activity;
        this.epgList = epgList;
        this.onEpgFocus = onEpgFocus;
    }

    public int getItemCount() {
        return this.epgList.size();
    }

    public void onBindViewHolder(@NotNull EpgDesHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(this.epgList.get(position));
    }

    @NotNull
    public EpgDesHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        CardInfoBinding binding = CardInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new EpgDesHolder(binding);
    }

    /* compiled from: EpgDescAdapter.kt */
    @SourceDebugExtension({"SMAP\nEpgDescAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 EpgDescAdapter.kt\ncom/alletec/player/adapters/EpgDescAdapter$EpgDesHolder\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,70:1\n257#2,2:71\n*S KotlinDebug\n*F\n+ 1 EpgDescAdapter.kt\ncom/alletec/player/adapters/EpgDescAdapter$EpgDesHolder\n*L\n54#1:71,2\n*E\n"})
    public final class EpgDesHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final CardInfoBinding binding;

        // Runs the focus callback only when focus is gained, but sets the title's selected state
        // on both gain and loss so that it follows focus.
        public static final void bind$lambda$0(EpgDescAdapter adapter, EpgDesHolder holder, View v, boolean hasFocus) {
            if (hasFocus) {
                EpgDescAdapter.access$getOnEpgFocus$p(adapter).invoke();
            }
            holder.binding.textView.setSelected(hasFocus);
        }

        public EpgDesHolder(@NotNull CardInfoBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        @NotNull
        public final CardInfoBinding getBinding() {
            return this.binding;
        }

        public final void bind(@NotNull EPGModelDescription epgDesModel) {
            Intrinsics.checkNotNullParameter(epgDesModel, "epgDesModel");
            float f;
            // Title size follows the EPG font-size preference; the other texts are derived from it.
            String string = PrefsStore.getString(PrefKeys.KEY_EPG_FONT_SIZE, "M");
            // Matches on hashCode first and then confirms with equals. "L" gives 22, "S" gives 18
            // and "XS" gives 16. "M", or any other value, gives 20 sp, and so does a string that
            // shares a hash with one of the keys but has different text.
            switch (string.hashCode()) {
                case 76:
                    if (string.equals("L")) {
                        f = 22.0f;
                        break;
                    }
                    f = 20.0f;
                    break;
                case 77:
                    string.equals("M");
                    f = 20.0f;
                    break;
                case 83:
                    if (string.equals("S")) {
                        f = 18.0f;
                        break;
                    }
                    f = 20.0f;
                    break;
                case 2811:
                    if (string.equals("XS")) {
                        f = 16.0f;
                        break;
                    }
                    f = 20.0f;
                    break;
                default:
                    f = 20.0f;
                    break;
            }
            this.binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, f);
            AppCompatTextView appCompatTextView = this.binding.textView2;
            // The other sizes are offsets from the title size: the playing label and the time
            // range are 10 sp smaller and the description is 8 sp smaller. So "S" gives 18, 8, 10
            // and 8 sp for title, label, description and time.
            appCompatTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, f - 10.0f);
            this.binding.textView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, f - 8.0f);
            this.binding.textView4.setTextSize(TypedValue.COMPLEX_UNIT_SP, f - 10.0f);
            this.binding.textView.setText(StringExtKt.validOrEmpty(epgDesModel.getProgrammeTitle()));
            this.binding.textView3.setText(StringExtKt.validOrEmpty(epgDesModel.getProgrammeDesc()));
            TextView textView = this.binding.textView4;
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            // Start and end times go to formatRelativeDay as stored, without scaling, and are
            // joined with " - ".
            String startFormat = TimeFormatKt.formatRelativeDay(epgDesModel.getStartTime());
            String endFormat = TimeFormatKt.formatRelativeDay(epgDesModel.getEndTime());
            String format = String.format("%s - %s", Arrays.copyOf(new Object[]{startFormat, endFormat}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            textView.setText(format);
            ShowChannelDetailActivity.Companion companion = ShowChannelDetailActivity.Companion;
            // The current EPG is read when the card binds, so a change to it shows only after the
            // rows are rebound. With no current EPG, every card counts as not playing.
            boolean isPlaying = false;
            if (companion.getCurrentEpg() != null) {
                EPGModelDescription currentEpg = companion.getCurrentEpg();
                Intrinsics.checkNotNull(currentEpg);
                if (currentEpg.getUid() == epgDesModel.getUid()) {
                    isPlaying = true;
                }
            } else {
                isPlaying = false;
            }
            TextView textView2 = this.binding.textView2;
            Intrinsics.checkNotNullExpressionValue(textView2, "txtEpgPlaying");
            // Playing cards show the label and draw title, description and time in text_playing.
            // Other cards hide the label with GONE and use text_default, so a recycled card never
            // keeps a previous entry's styling.
            textView2.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
            this.binding.textView.setTextColor(ResourcesCompat.getColor(EpgDescAdapter.access$getActivity$p(EpgDescAdapter.this).getResources(), isPlaying ? R.color.text_playing : R.color.text_default, null));
            this.binding.textView3.setTextColor(ResourcesCompat.getColor(EpgDescAdapter.access$getActivity$p(EpgDescAdapter.this).getResources(), isPlaying ? R.color.text_playing : R.color.text_default, null));
            this.binding.textView4.setTextColor(ResourcesCompat.getColor(EpgDescAdapter.access$getActivity$p(EpgDescAdapter.this).getResources(), isPlaying ? R.color.text_playing : R.color.text_default, null));
            View card = this.binding.cardInfoRoot;
            EpgDescAdapter adapter = EpgDescAdapter.this;
            EpgDesHolder holder = this;
            // Replaces any listener from the card's previous entry; it captures the adapter and
            // holder, not the entry.
            card.setOnFocusChangeListener((v, hasFocus) -> bind$lambda$0(adapter, holder, v, hasFocus));
        }
    }

    public static final Function0 access$getOnEpgFocus$p(EpgDescAdapter adapter) {
        return adapter.onEpgFocus;
    }

    public static final Activity access$getActivity$p(EpgDescAdapter adapter) {
        return adapter.activity;
    }
}
