package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.purpleiptv.R;

/**
 * A one-line list row: its text over a divider (impl: CardRowBinding).
 */
public abstract class ItemCardBindingBase extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final AppCompatTextView titleText;

  protected ItemCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, View itemDivider, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.itemDivider = itemDivider;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemCardBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return (ItemCardBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.item_card_base,
        parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCardBindingBase bind(@NonNull View view) {
    return (ItemCardBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_card_base);
  }
}
