/*
 * Displays avatar items in a ListAdapter, which diffs each list submitted to it, and forwards
 * focus and click events for each item to two callbacks given at construction. A full bind loads
 * the item's image with its placeholder and loading views and attaches focus and click listeners
 * that pass the bound item to the callbacks. Partial binds carry integer payloads: 20 fires the
 * focus callback for the item at that position and 30 asks that row's content view to take focus.
 * A caller drives these by calling notifyItemChanged with one of those values. An empty payload
 * list falls back to the full bind.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.LoadingOverlayBinding2;

import com.dorvobex.purplesdk.sdkmodels.AvatarItem;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;

import app.navigation.ViewExtKt;

/**
 * Adapter for displaying profile/avatar items.
 * Handles focus and click events with a ViewBinding holder.
 */
@StabilityInferred(parameters = 0)
@SourceDebugExtension({"SMAP\nProfileDisplayAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ProfileDisplayAdapter.kt\ncom/alletec/player/adapters/ProfileDisplayAdapter\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,108:1\n1915#2,2:109\n*S KotlinDebug\n*F\n+ 1 ProfileDisplayAdapter.kt\ncom/alletec/player/adapters/ProfileDisplayAdapter\n*L\n43#1:109,2\n*E\n"})
public final class AvatarAdapter extends ListAdapter<AvatarItem, AvatarAdapter.AvatarHolder> {
    public static final int VERSION = 8;
    @NotNull
    public final Function1<AvatarItem, Unit> onClick;
    @NotNull
    public final Function1<AvatarItem, Unit> onFocus;

    /**
     * @param onFocus   Called when an item gains focus
     * @param onClick   Called when an item is clicked
     */
    public AvatarAdapter(
            @NotNull Function1<? super AvatarItem, Unit> onFocus,
            @NotNull Function1<? super AvatarItem, Unit> onClick
    ) {
        // Identity uses the item's own equals; content is compared only by image URL, and that
        // decides whether DiffUtil rebinds an item already judged to be the same.
        super(new DiffUtil.ItemCallback<AvatarItem>() {
            @Override
            public boolean areItemsTheSame(@NotNull AvatarItem oldItem, @NotNull AvatarItem newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NotNull AvatarItem oldItem, @NotNull AvatarItem newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // areEqual treats two null image URLs as equal, so such items count as unchanged.
                return Intrinsics.areEqual(oldItem.getImageUrl(), newItem.getImageUrl());
            }
        });
        Intrinsics.checkNotNullParameter(onFocus, "onFocus");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.onFocus = (Function1<AvatarItem, Unit>) onFocus;
        this.onClick = (Function1<AvatarItem, Unit>) onClick;
    }

    /**
     * Handles a full bind.
     */
    @Override
    public void onBindViewHolder(@NotNull AvatarHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getCurrentList returns the list last submitted; RecyclerView supplies a position within
        // its range.
        AvatarItem avatar = getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(avatar, "get(...)");
        holder.bind(position, avatar);
    }

    /**
     * Handles partial updates like [20] or [30] payloads.
     */
    @Override
    public void onBindViewHolder(@NotNull AvatarHolder holder, int position, @NotNull List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // With no payload, the base class routes to the two-argument onBindViewHolder, so a plain
        // notifyItemChanged still gets a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // Every payload is handled in order, so a merged 20 and 30 both run; any other value is
        // ignored and the views stay as they are.
        Iterator<Object> it = payloads.iterator();
        while (it.hasNext()) {
            Object payload = it.next();
            // areEqual compares against a boxed Integer, so only an Integer payload of 20 matches,
            // not a Long or a String.
            if (Intrinsics.areEqual(payload, 20)) {
                holder.onClickAt(position);
            } else if (Intrinsics.areEqual(payload, 30)) {
                holder.focus();
            }
        }
    }

    /**
     * Inflates item view via ViewBinding.
     */
    @NotNull
    @Override
    public AvatarHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LoadingOverlayBinding2 binding = LoadingOverlayBinding2.inflateWithParent(
                LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new AvatarHolder(binding);
    }

    /**
     * ViewHolder that binds an [AvatarItem] and manages focus/click via ViewBinding.
     */
    public final class AvatarHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final LoadingOverlayBinding2 binding;

        public AvatarHolder(@NotNull LoadingOverlayBinding2 binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        @NotNull
        public final LoadingOverlayBinding2 getBinding() {
            return binding;
        }

        /**
         * Binds avatar item and sets listeners.
         */
        public final void bind(int position, @NotNull AvatarItem avatar) {
            Intrinsics.checkNotNullParameter(avatar, "avatar");

            String imageUrl = avatar.getImageUrl();
            // The image helper receives the image view along with the layout, animation and
            // progress views; what is shown while the image loads is decided inside that helper.
            ViewExtKt.loadImageWithPlaceholder(imageUrl, binding.logoImage, binding.buttonsLayout, binding.loadingAnimation, binding.progressBar);

            // Handle focus
            binding.contentLayout.setOnFocusChangeListener((view, hasFocus) -> {
                // These listeners replace the previous ones on every bind, so a recycled holder
                // reports the item it now shows; only gaining focus is reported, and losing it is
                // ignored.
                if (hasFocus) {
                    onFocus.invoke(avatar);
                }
            });

            // Handle click
            binding.contentLayout.setOnClickListener(view -> onClick.invoke(avatar));
        }

        /**
         * Triggers [onFocus] for the item at the given position.
         */
        public final void onClickAt(int position) {
            // Looks up the item in the current list at the given position, not the item captured
            // by bind, and passes it to the focus callback.
            Function1<AvatarItem, Unit> function1 = AvatarAdapter.this.onFocus;
            AvatarItem avatarItem = AvatarAdapter.this.getCurrentList().get(position);
            Intrinsics.checkNotNullExpressionValue(avatarItem, "get(...)");
            function1.invoke(avatarItem);
        }

        /**
         * Requests focus on contentLayout.
         */
        public final void focus() {
            // requestFocus returns false when the view cannot take focus, for example when it is
            // not focusable or not attached; that result is ignored here.
            binding.contentLayout.requestFocus();
        }
    }
}
