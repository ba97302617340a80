package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.i_2;
import androidx.recyclerview.widget.q_2;

import app.databinding2.CardBinding;

import com.example.purpleiptv.R2;
import com.alletec.player.models.NewLoginOptionModel;

import iu.f_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import p30.l_2;
import p30.m_2;

import vv.y2_2;

import ww.l0_2;
import ww.r1_2;

@r1_2("SMAP\nNewTvLoginOptionAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 NewTvLoginOptionAdapter.kt\ncom/alletec/player/adapters/NewTvLoginOptionAdapter\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,99:1\n1915#2,2:100\n*S KotlinDebug\n*F\n+ 1 NewTvLoginOptionAdapter.kt\ncom/alletec/player/adapters/NewTvLoginOptionAdapter\n*L\n45#1:100,2\n*E\n")
@k4.v_2(parameters = 0)
public final class NewTvLoginOptionAdapter extends q_2<NewLoginOptionModel, NewTvLoginOptionAdapter.LoginOptionHolder> {
  public static final int STABLE = 8;
  @l_2
  public final Function1<NewLoginOptionModel, y2_2> onFocus;
  @l_2
  public final Function1<NewLoginOptionModel, y2_2> onClick;

  public NewTvLoginOptionAdapter(
      @l_2 final Function1<? super NewLoginOptionModel, y2_2> onFocus,
      @l_2 final Function1<? super NewLoginOptionModel, y2_2> onClick
  ) {
    // a matches items only when the whole models are equal. b matches on login type alone, so two
    // options of one type with different label or icon pass b but not a.
    super(new i_2.f_2<NewLoginOptionModel>() {
      @Override
      public boolean a(NewLoginOptionModel oldItem, NewLoginOptionModel newItem) {
        l0_2.p(oldItem, "oldItem");
        l0_2.p(newItem, "newItem");
        return l0_2.g(oldItem, newItem);
      }

      @Override
      public boolean b(NewLoginOptionModel oldItem, NewLoginOptionModel newItem) {
        l0_2.p(oldItem, "oldItem");
        l0_2.p(newItem, "newItem");
        return oldItem.getLoginType() == newItem.getLoginType();
      }
    });
    l0_2.p(onFocus, "onFocus");
    l0_2.p(onClick, "onClick");
    this.onFocus = (Function1<NewLoginOptionModel, y2_2>) onFocus;
    this.onClick = (Function1<NewLoginOptionModel, y2_2>) onClick;
  }

  @Override
  public void onBindViewHolder(@l_2 final LoginOptionHolder holder, int position) {
    l0_2.p(holder, "holder");
    final NewLoginOptionModel newLoginOptionModel = (NewLoginOptionModel) g().get(position);
    l0_2.o(newLoginOptionModel, "get(...)");
    holder.bind(position, newLoginOptionModel);
  }

  @Override
  public void onBindViewHolder(@l_2 final LoginOptionHolder holder, int i, @l_2 List<Object> payloads) {
    l0_2.p(holder, "holder");
    l0_2.p(payloads, "payloads");
    if (payloads.isEmpty()) {
      super.onBindViewHolder(holder, i, payloads);
      return;
    }
    // Payload 20 reports the item as focused, payload 30 moves focus to it
    for (Object payload : payloads) {
      // Payloads other than 20 and 30 are ignored. A partial bind keeps the label, icon and
      // listeners from the last full bind.
      if (l0_2.g(payload, 20)) {
        holder.notifyFocus(i);
      } else if (l0_2.g(payload, 30)) {
        holder.requestItemFocus();
      }
    }
  }

  @Override
  @l_2
  public LoginOptionHolder onCreateViewHolder(@l_2 final ViewGroup parent, int viewType) {
    l0_2.p(parent, "parent");
    CardBinding binding = CardBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
        false);
    l0_2.o(binding, "inflate(...)");
    return new LoginOptionHolder(binding);
  }

  @Override
  public void onViewRecycled(@l_2 final LoginOptionHolder holder) {
    l0_2.p(holder, "holder");
    super.onViewRecycled(holder);
    // The holder's disposable is disposed as soon as its view is recycled, before the holder can
    // show another option. It is null when none was set.
    f_2 disposable = holder.getDisposable();
    if (disposable != null) {
      disposable.dispose();
    }
  }

  public final class LoginOptionHolder extends RecyclerView.ViewHolder {
    @l_2
    public final CardBinding binding;
    @m_2
    public f_2 disposable;

    public LoginOptionHolder(@l_2 final CardBinding binding) {
      l0_2.p(binding, "binding");
      super(binding.getRoot());
      this.binding = binding;
    }

    /**
     * Only gaining focus reports the item, looked up by the holder's current position. Losing
     * focus just restores the unfocused backgrounds.
     */
    public static final void bind$lambda$0(LoginOptionHolder this$0, NewTvLoginOptionAdapter this$1, View v, boolean isFocus) {
      if (isFocus) {
        this$0.binding.posterImage.setBackgroundResource(R2.Drawables.bg_login_option_focused);
        this$0.binding.backdropImage.setBackgroundResource(android.R.color.transparent);
        this$1.onFocus.invoke(this$1.g().get(this$0.getAbsoluteAdapterPosition()));
      } else {
        this$0.binding.posterImage.setBackgroundResource(R2.Drawables.bg_login_option);
        this$0.binding.backdropImage.setBackgroundResource(R2.Drawables.bg_login_option_icon);
      }
    }

    public static final void bind$lambda$1(NewTvLoginOptionAdapter this$0, NewLoginOptionModel $newLoginOptionModel, View it) {
      this$0.onClick.invoke($newLoginOptionModel);
    }

    @l_2
    public final CardBinding getBinding() {
      return this.binding;
    }

    @m_2
    public final f_2 getDisposable() {
      return this.disposable;
    }

    public final void setDisposable(@m_2 f_2 value) {
      this.disposable = value;
    }

    public final void bind(int i, @l_2 NewLoginOptionModel newLoginOptionModel) {
      l0_2.p(newLoginOptionModel, "newLoginOptionModel");
      this.binding.backdropImage.setImageResource(newLoginOptionModel.getIcon());
      // Focus is tracked on container, while clicks go to the root view.
      this.binding.container.setOnFocusChangeListener((view, hasFocus) -> bind$lambda$0(this, NewTvLoginOptionAdapter.this, view, hasFocus));
      TextView badgeText = this.binding.badgeText;
      // The label is set only when the inflated layout has badgeText.
      if (badgeText != null) {
        badgeText.setText((CharSequence)newLoginOptionModel.getLabel());
      }
      this.binding.getRoot().setOnClickListener((view) -> bind$lambda$1(NewTvLoginOptionAdapter.this, newLoginOptionModel, view));
    }

    /**
     * Reports the item at the given position rather than the holder's current one.
     */
    public final void notifyFocus(int i) {
      Function1 function1 = NewTvLoginOptionAdapter.this.onFocus;
      Object currentItem = NewTvLoginOptionAdapter.this.g().get(i);
      l0_2.o(currentItem, "get(...)");
      function1.invoke(currentItem);
    }

    /**
     * Focusing container triggers the focus listener set in bind, which reports the item as well.
     */
    public final void requestItemFocus() {
      this.binding.container.requestFocus();
    }
  }
}
