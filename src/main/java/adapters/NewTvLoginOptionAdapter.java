/*
 * Shows login options as cards in a ListAdapter: the caller passes items with submitList, and
 * DiffUtil decides which rows change. Each card swaps its background drawables when its focus
 * changes, reports the focused option through onFocus, and reports the clicked option through
 * onClick. Partial binds with payload 20 report a row as focused without touching its views, and
 * payload 30 moves focus to the row. A holder may carry an RxJava Disposable, which is disposed
 * when the holder is recycled.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.databinding2.CardBinding;

import com.example.purpleiptv.R2;
import com.alletec.player.models.NewLoginOptionModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nNewTvLoginOptionAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 NewTvLoginOptionAdapter.kt\ncom/alletec/player/adapters/NewTvLoginOptionAdapter\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,99:1\n1915#2,2:100\n*S KotlinDebug\n*F\n+ 1 NewTvLoginOptionAdapter.kt\ncom/alletec/player/adapters/NewTvLoginOptionAdapter\n*L\n45#1:100,2\n*E\n")
@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
public final class NewTvLoginOptionAdapter extends ListAdapter<NewLoginOptionModel, NewTvLoginOptionAdapter.LoginOptionHolder> {
  public static final int STABLE = 8;
  /**
   * Called with the option whose card gains focus, and also for every payload 20 bind.
   */
  @NotNull
  public final Function1<NewLoginOptionModel, Unit> onFocus;
  /**
   * Called with the option captured at the card's last full bind.
   */
  @NotNull
  public final Function1<NewLoginOptionModel, Unit> onClick;

  public NewTvLoginOptionAdapter(
      @NotNull final Function1<? super NewLoginOptionModel, Unit> onFocus,
      @NotNull final Function1<? super NewLoginOptionModel, Unit> onClick
  ) {
    // Two models with the same login type count as the same row, which is then redrawn only if
    // equals reports a difference. A model whose login type changes is treated as a removal plus
    // an insertion.
    super(new DiffUtil.ItemCallback<NewLoginOptionModel>() {
      @Override
      public boolean areContentsTheSame(NewLoginOptionModel oldItem, NewLoginOptionModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
      }

      @Override
      public boolean areItemsTheSame(NewLoginOptionModel oldItem, NewLoginOptionModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.getLoginType() == newItem.getLoginType();
      }
    });
    // Java requires super to come first, so these null checks run only after the diff callback has
    // been created.
    Intrinsics.checkNotNullParameter(onFocus, "onFocus");
    Intrinsics.checkNotNullParameter(onClick, "onClick");
    this.onFocus = (Function1<NewLoginOptionModel, Unit>) onFocus;
    this.onClick = (Function1<NewLoginOptionModel, Unit>) onClick;
  }

  @Override
  public void onBindViewHolder(@NotNull final LoginOptionHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // Reads from getCurrentList(), the list DiffUtil last applied, so the position must index into
    // that snapshot.
    final NewLoginOptionModel newLoginOptionModel = getCurrentList().get(position);
    Intrinsics.checkNotNullExpressionValue(newLoginOptionModel, "get(...)");
    holder.bind(position, newLoginOptionModel);
  }

  @Override
  public void onBindViewHolder(@NotNull final LoginOptionHolder holder, int i, @NotNull List<Object> payloads) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(payloads, "payloads");
    // An empty payload list means a full bind, which the superclass routes to the two-argument
    // method.
    if (payloads.isEmpty()) {
      super.onBindViewHolder(holder, i, payloads);
      return;
    }
    // Payload 20 reports the item as focused, payload 30 moves focus to it
    for (Object payload : payloads) {
      // Payload 20 calls onFocus with the item at i and changes neither focus nor drawables.
      // Payload 30 requests focus; if the container gains it, its focus listener fires and calls
      // onFocus too.
      if (Intrinsics.areEqual(payload, 20)) {
        holder.notifyFocus(i);
      } else if (Intrinsics.areEqual(payload, 30)) {
        holder.requestItemFocus();
      }
    }
  }

  @Override
  @NotNull
  public LoginOptionHolder onCreateViewHolder(@NotNull final ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    CardBinding binding = CardBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
        false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
    return new LoginOptionHolder(binding);
  }

  @Override
  public void onViewRecycled(@NotNull final LoginOptionHolder holder) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    super.onViewRecycled(holder);
    Disposable disposable = holder.getDisposable();
    if (disposable != null) {
      disposable.dispose();
    }
  }

  public final class LoginOptionHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final CardBinding binding;
    /**
     * Never assigned inside this adapter. The adapter only reads it, in onViewRecycled, to dispose
     * it.
     */
    @Nullable
    public Disposable disposable;

    public LoginOptionHolder(@NotNull final CardBinding binding) {
            super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
    }

    /**
     * On focus, the frame gets the focused background and the icon background becomes transparent.
     * On blur, both get their resting drawables again. The item is looked up by adapter position
     * when focus arrives, and onFocus is skipped while the holder has no position, such as during
     * removal.
     */
    public static final void bind$lambda$0(LoginOptionHolder this$0, NewTvLoginOptionAdapter this$1, View v, boolean isFocus) {
      if (isFocus) {
        this$0.binding.primaryImage.setBackgroundResource(R2.Drawables.bg_login_option_focused);
        this$0.binding.secondaryImage.setBackgroundResource(android.R.color.transparent);
        int position = this$0.getAbsoluteAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
          this$1.onFocus.invoke(this$1.getCurrentList().get(position));
        }
      } else {
        this$0.binding.primaryImage.setBackgroundResource(R2.Drawables.bg_login_option);
        this$0.binding.secondaryImage.setBackgroundResource(R2.Drawables.bg_login_option_icon);
      }
    }

    /**
     * Reports the model captured at bind time, not the one at the row's current position.
     */
    public static final void bind$lambda$1(NewTvLoginOptionAdapter this$0, NewLoginOptionModel $newLoginOptionModel, View it) {
      this$0.onClick.invoke($newLoginOptionModel);
    }

    @NotNull
    public final CardBinding getBinding() {
      return this.binding;
    }

    @Nullable
    public final Disposable getDisposable() {
      return this.disposable;
    }

    public final void setDisposable(@Nullable Disposable value) {
      this.disposable = value;
    }

    public final void bind(int i, @NotNull NewLoginOptionModel newLoginOptionModel) {
      Intrinsics.checkNotNullParameter(newLoginOptionModel, "newLoginOptionModel");
      this.binding.secondaryImage.setImageResource(newLoginOptionModel.getIcon());
      this.binding.container.setOnFocusChangeListener((view, hasFocus) -> bind$lambda$0(this, NewTvLoginOptionAdapter.this, view, hasFocus));
      TextView badgeText = this.binding.optionalText;
      // The binding field may be null, so the label is set only when the view exists.
      if (badgeText != null) {
        badgeText.setText((CharSequence)newLoginOptionModel.getLabel());
      }
      // The click listener sits on the root view, while focus is tracked on container.
      this.binding.getRoot().setOnClickListener((view) -> bind$lambda$1(NewTvLoginOptionAdapter.this, newLoginOptionModel, view));
    }

    /**
     * Uses i, the position RecyclerView passed to the partial bind, rather than the holder's own
     * adapter position.
     */
    public final void notifyFocus(int i) {
      Function1 function1 = NewTvLoginOptionAdapter.this.onFocus;
      Object currentItem = NewTvLoginOptionAdapter.this.getCurrentList().get(i);
      Intrinsics.checkNotNullExpressionValue(currentItem, "get(...)");
      function1.invoke(currentItem);
    }

    /**
     * If the container takes focus, its focus listener runs and updates drawables and onFocus as
     * it would for user focus.
     */
    public final void requestItemFocus() {
      this.binding.container.requestFocus();
    }
  }
}
