/*
 * Shows a list of announcement records as cards in a RecyclerView and reports a tapped record to a
 * callback supplied by the caller. The adapter holds the list and the callback. onCreateViewHolder
 * inflates a card binding, and onBindViewHolder passes the position to AnnouncementHolder.bind.
 * bind fills the card's texts and image from the record at that position and attaches a click
 * listener. A click goes through handleClick, which reads the record again at the position
 * captured during the bind and passes it to the callback.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.example.purpleiptv.R;
import com.dorvobex.purplesdk.sdkmodels.AppAnnounceModel;

import app.core.ImageUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.databinding2.ItemCardBinding2;

import app.navigation.TimeFormatKt;

@StabilityInferred(parameters = 0)
public final class AnnouncementAdapter extends RecyclerView.Adapter<AnnouncementAdapter.AnnouncementHolder> {
    public static final int VERSION = 8;
    @NotNull
    public final ArrayList<AppAnnounceModel> announcements;
    @NotNull
    public final Context context;
    @NotNull
    public final Function1<AppAnnounceModel, Unit> onItemClick;

    public AnnouncementAdapter(@NotNull Context context, @NotNull ArrayList<AppAnnounceModel> announceArray, @NotNull Function1<? super AppAnnounceModel, Unit> itemClickListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(announceArray, "announceArray");
        Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
        this.context = context;
        this.announcements = announceArray;
        // The wildcard-typed callback is stored under the narrower type; it is only ever invoked
        // with AppAnnounceModel values.
        this.onItemClick = (Function1<AppAnnounceModel, Unit>) itemClickListener;
    }

    @Override
    public int getItemCount() {
        return this.announcements.size();
    }

    @Override
    public void onBindViewHolder(@NotNull AnnouncementHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(position);
    }

    @Override
    @NotNull
    public AnnouncementHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemCardBinding2 itemCardBinding = ItemCardBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(itemCardBinding, "inflate(...)");
        return new AnnouncementHolder(itemCardBinding);
    }

    public final class AnnouncementHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ItemCardBinding2 binding;

        @NotNull
        public final ItemCardBinding2 getBinding() {
            return this.binding;
        }

        public AnnouncementHolder(@NotNull ItemCardBinding2 binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Reads the list at position four times, so position must lie in 0..size-1 or get throws
         * IndexOutOfBoundsException.
         */
        public final void bind(final int position) {
            View root = this.binding.getRoot();
            final AnnouncementAdapter announcementAdapter = AnnouncementAdapter.this;
            // The listener captures the position from this bind, and handleClick reads the list at
            // that index when the click actually happens.
            root.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    AnnouncementAdapter.AnnouncementHolder.handleClick(announcementAdapter, position, view);
                }
            });
            // Both text views are marked selected on every bind; a TextView runs a marquee
            // ellipsize only while it is selected.
            this.binding.titleText.setSelected(true);
            this.binding.detailText.setSelected(true);
            TextView textView = this.binding.subtitleText;
            String createdAt = AnnouncementAdapter.this.announcements.get(position).getCreatedAt();
            // The creation timestamp goes to the shared date helper with its source pattern and
            // the display pattern, and the result fills the subtitle.
            textView.setText(TimeFormatKt.reformatDate(createdAt, "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy"));
            TextView textView2 = this.binding.detailText;
            String title = AnnouncementAdapter.this.announcements.get(position).getTitle();
            textView2.setText(title);
            TextView textView3 = this.binding.titleText;
            String shortDescription = AnnouncementAdapter.this.announcements.get(position).getShortDescription();
            textView3.setText(shortDescription);
            ImageView imageView = this.binding.iconFirst;
            Intrinsics.checkNotNullExpressionValue(imageView, "imageAnnouncement");
            Context context = AnnouncementAdapter.this.context;
            String image = AnnouncementAdapter.this.announcements.get(position).getImage();
            // The placeholder drawable id is passed to the shared image loader along with the
            // record's image string.
            ImageUtils.loadImage(imageView, context, image, R.drawable.image_placeholder);
        }

        /**
         * Static so the anonymous listener can call it with the adapter and position it captured;
         * the record is fetched at click time, not when the row was bound.
         */
        public static final void handleClick(AnnouncementAdapter adapter, int position, View view) {
            Function1<AppAnnounceModel, Unit> onItemClick = adapter.onItemClick;
            AppAnnounceModel appAnnounceModel = adapter.announcements.get(position);
            Intrinsics.checkNotNullExpressionValue(appAnnounceModel, "get(...)");
            onItemClick.invoke(appAnnounceModel);
        }
    }
}
