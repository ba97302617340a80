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

import p30.l_2;

import vv.y2_2;

import ww.l0_2;
import ww.r1_2;

@r1_2("SMAP\nLanguageSubtitleAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 LanguageSubtitleAdapter.kt\ncom/alletec/player/adapters/LanguageSubtitleAdapter\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,56:1\n1915#2,2:57\n*S KotlinDebug\n*F\n+ 1 LanguageSubtitleAdapter.kt\ncom/alletec/player/adapters/LanguageSubtitleAdapter\n*L\n28#1:57,2\n*E\n")
@k4.v_2(parameters = 0)
public final class LanguageSubtitleAdapter extends RecyclerView.Adapter<LanguageSubtitleAdapter.LanguageHolder> {
  public static final int STABLE = 8;
  @l_2
  public final ArrayList<LanguageItem> languageList;
  @l_2
  public final Function1<LanguageItem, y2_2> onClick;

  public LanguageSubtitleAdapter(
      @l_2 final ArrayList<LanguageItem> languageList,
      @l_2 final Function1<? super LanguageItem, y2_2> onClick
  ) {
    l0_2.p(languageList, "languageList");
    l0_2.p(onClick, "onClick");
    this.languageList = languageList;
    this.onClick =  ((Function1<LanguageItem, y2_2>)onClick);
  }

  @Override
  public int getItemCount() {
    return languageList.size();
  }

  @Override
  public void onBindViewHolder(@l_2 final LanguageHolder holder, int position) {
    l0_2.p(holder, "holder");
    LanguageItem languageItem = languageList.get(position);
    l0_2.o(languageItem, "get(...)");
    holder.bind(languageItem);
  }

  @Override
  public void onBindViewHolder(@l_2 final LanguageHolder holder, int position, @l_2 List<Object> payloads) {
    l0_2.p(holder, "holder");
    l0_2.p(payloads, "payloads");
    // With no payloads, the base class falls back to the full two-argument bind.
    if (payloads.isEmpty()) {
      super.onBindViewHolder(holder, position, payloads);
      return;
    }
    // Payload 10 moves focus to this item
    for (Object payload : payloads) {
      // A partial bind only moves focus and leaves text and click listener from the last full
      // bind. Payloads other than 10 are ignored.
      if (l0_2.g(payload, 10)) {
        holder.requestFocusOnItem();
      }
    }
  }

  @Override
  @l_2
  public LanguageHolder onCreateViewHolder(@l_2 final ViewGroup parent, int viewType) {
    l0_2.p(parent, "parent");
    TextOverlayBinding binding=TextOverlayBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    l0_2.o(binding, "inflate(...)");
    return new LanguageHolder(binding);
  }

  public final class LanguageHolder extends RecyclerView.ViewHolder {
    @l_2
    public final TextOverlayBinding binding;

    public LanguageHolder(@l_2 final TextOverlayBinding binding) {
      l0_2.p(binding, "binding");
      super(binding.getRoot());
      this.binding = binding;
    }

    public static final void bind$lambda$0(LanguageSubtitleAdapter this$0, LanguageItem $languageItem, View it) {
      this$0.onClick.invoke($languageItem);
    }

    /**
     * Focus goes to contentLayout, the same view that carries the click listener.
     */
    public final void requestFocusOnItem() {
      this.binding.contentLayout.requestFocus();
    }

    public final void bind(@l_2 final LanguageItem languageItem) {
      l0_2.p(languageItem, "languageItem");
      this.binding.titleText.setText(languageItem.getName());
      this.binding.contentLayout.setOnClickListener(view -> bind$lambda$0(LanguageSubtitleAdapter.this, languageItem, view));
    }
  }
}
