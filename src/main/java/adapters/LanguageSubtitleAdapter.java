/*
 * Lists language items by name and passes the tapped item to onClick. A full bind sets the name
 * and the click listener. A partial bind with payload 10 only moves focus to that row, so a caller
 * can focus a row with notifyItemChanged(position, 10) without redrawing it. The list is the
 * caller's ArrayList, read directly at bind time.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.TextOverlayBinding;

import com.alletec.player.models.LanguageItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nLanguageSubtitleAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 LanguageSubtitleAdapter.kt\ncom/alletec/player/adapters/LanguageSubtitleAdapter\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,56:1\n1915#2,2:57\n*S KotlinDebug\n*F\n+ 1 LanguageSubtitleAdapter.kt\ncom/alletec/player/adapters/LanguageSubtitleAdapter\n*L\n28#1:57,2\n*E\n")
@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
public final class LanguageSubtitleAdapter extends RecyclerView.Adapter<LanguageSubtitleAdapter.LanguageHolder> {
  public static final int STABLE = 8;
  @NotNull
  public final ArrayList<LanguageItem> languageList;
  @NotNull
  public final Function1<LanguageItem, Unit> onClick;

  public LanguageSubtitleAdapter(
      @NotNull final ArrayList<LanguageItem> languageList,
      @NotNull final Function1<? super LanguageItem, Unit> onClick
  ) {
    Intrinsics.checkNotNullParameter(languageList, "languageList");
    Intrinsics.checkNotNullParameter(onClick, "onClick");
    this.languageList = languageList;
    // The unchecked cast only narrows the wildcard. A function taking a supertype of LanguageItem
    // also accepts a LanguageItem.
    this.onClick =  ((Function1<LanguageItem, Unit>)onClick);
  }

  @Override
  public int getItemCount() {
    return languageList.size();
  }

  @Override
  public void onBindViewHolder(@NotNull final LanguageHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    LanguageItem languageItem = languageList.get(position);
    Intrinsics.checkNotNullExpressionValue(languageItem, "get(...)");
    holder.bind(languageItem);
  }

  @Override
  public void onBindViewHolder(@NotNull final LanguageHolder holder, int position, @NotNull List<Object> payloads) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(payloads, "payloads");
    // An empty payload list means RecyclerView wants a full bind. The superclass version forwards
    // to the two-argument onBindViewHolder.
    if (payloads.isEmpty()) {
      super.onBindViewHolder(holder, position, payloads);
      return;
    }
    // Payload 10 moves focus to this item
    for (Object payload : payloads) {
      // Payloads arrive as boxed Integers, so areEqual compares them by value. Any other payload
      // is ignored. When only unknown payloads arrive, the row is not rebound at all.
      if (Intrinsics.areEqual(payload, 10)) {
        holder.requestFocusOnItem();
      }
    }
  }

  @Override
  @NotNull
  public LanguageHolder onCreateViewHolder(@NotNull final ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    TextOverlayBinding binding=TextOverlayBinding.inflateAttached(LayoutInflater.from(parent.getContext()), parent, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
    return new LanguageHolder(binding);
  }

  public final class LanguageHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final TextOverlayBinding binding;

    public LanguageHolder(@NotNull final TextOverlayBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
    }

    /**
     * Reports the item captured at the last full bind, not the item at the row's current position.
     */
    public static final void bind$lambda$0(LanguageSubtitleAdapter this$0, LanguageItem $languageItem, View it) {
      this$0.onClick.invoke($languageItem);
    }

    /**
     * Focuses contentLayout, the same view that carries the click listener.
     */
    public final void requestFocusOnItem() {
      this.binding.contentLayout.requestFocus();
    }

    public final void bind(@NotNull final LanguageItem languageItem) {
      Intrinsics.checkNotNullParameter(languageItem, "languageItem");
      this.binding.titleText.setText(languageItem.getName());
      this.binding.contentLayout.setOnClickListener(view -> bind$lambda$0(LanguageSubtitleAdapter.this, languageItem, view));
    }
  }
}
