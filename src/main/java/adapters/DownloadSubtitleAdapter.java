/*
 * Lists subtitle search results as icon-and-label rows and lets the user request a download for
 * items not yet held. At bind time each row asks the caller's checkIfExist function whether its
 * item already exists. That answer picks the icon and decides what a click does. A click on an
 * existing item shows a short toast saying it is already downloaded, and any other click passes
 * the bound position and item to onClick. The caller's ArrayList is read directly, and a partial
 * rebind with payload 10 only moves focus to the row.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.example.purpleiptv.R;
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitleItem;

import app.databinding2.IconLabelBinding;

import app.navigation.ActivityExtKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class DownloadSubtitleAdapter extends RecyclerView.Adapter<DownloadSubtitleAdapter.SubtitleViewHolder> {
    @NotNull
    public final ArrayList<OpenSubtitleItem> subtitleList;
    @NotNull
    public final Function1<? super OpenSubtitleItem, Boolean> checkIfExist;
    @NotNull
    public final Function2<? super Integer, ? super OpenSubtitleItem, Unit> onClick;

    public DownloadSubtitleAdapter(@NotNull ArrayList<OpenSubtitleItem> subtitleList,
            @NotNull Function1<? super OpenSubtitleItem, Boolean> checkIfExist,
            @NotNull Function2<? super Integer, ? super OpenSubtitleItem, Unit> onClick) {
        super();
        this.subtitleList = subtitleList;
        this.checkIfExist = checkIfExist;
        this.onClick = onClick;
    }

    @Override
    public int getItemCount() {
        return subtitleList.size();
    }

    @Override
    public void onBindViewHolder(@NotNull SubtitleViewHolder holder, int position) {
        // checkIfExist is passed through so it is evaluated again on every bind, and rebinding a
        // row updates its icon and click behaviour.
        holder.bind(subtitleList.get(position), checkIfExist, position);
    }

    @Override
    public void onBindViewHolder(@NotNull SubtitleViewHolder holder, int position, @NotNull List<Object> payloads) {
        // An empty payload list means a full rebind, which the base class routes to the
        // two-argument overload.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        for (Object payload : payloads) {
            // payload 10 asks the item to take focus
            if (Objects.equals(payload, 10)) {
                holder.requestItemFocus();
            }
        }
    }

    @Override
    @NotNull
    public SubtitleViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        IconLabelBinding binding = IconLabelBinding.inflateWithParent(LayoutInflater.from(parent.getContext()), parent, false);
        return new SubtitleViewHolder(binding);
    }

    public final class SubtitleViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final IconLabelBinding binding;

        public SubtitleViewHolder(@NotNull IconLabelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void requestItemFocus() {
            binding.container.requestFocus();
        }

        public final void bind(@NotNull OpenSubtitleItem openSubtitleItem,
                @NotNull Function1<? super OpenSubtitleItem, Boolean> checkIfExist, int position) {
            // Evaluated once per bind and captured by the click lambda, so a click uses the answer
            // from the latest bind rather than asking again.
            boolean exists = checkIfExist.invoke(openSubtitleItem).booleanValue();
            binding.labelText.setText(openSubtitleItem.getSubFileName());
            binding.container.setOnFocusChangeListener((view, hasFocus) -> binding.container.setSelected(hasFocus));
            // Existing items stop at the toast, and only items not yet downloaded reach onClick.
            binding.container.setOnClickListener(view -> {
                if (exists) {
                    Context context = binding.getRoot().getContext();
                    String message = binding.getRoot().getContext().getString(R.string.subtitle_already_downloaded);
                    ActivityExtKt.showTextToast(context, message, Toast.LENGTH_SHORT);
                    return;
                }
                onClick.invoke(position, openSubtitleItem);
            });
            // For example, true gives the downloaded icon and returns early, while false falls
            // through to the download icon.
            if (exists) {
                binding.iconView.setImageResource(R.drawable.ic_downloaded);
                return;
            }
            binding.iconView.setImageResource(R.drawable.ic_download);
        }
    }
}
