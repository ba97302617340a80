package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * A channel card with two labelled icons (impl: ChannelCardBinding2).
 */
public abstract class ChannelCardBindingBase extends ViewDataBinding {
  @NonNull
  public final View dividerStart;

  @NonNull
  public final View dividerEnd;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatTextView extraText;

  @NonNull
  public final AppCompatTextView titleText;

  protected ChannelCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerStart, View dividerEnd, LinearLayout firstLayout, LinearLayout secondLayout,
      ImageView firstIcon, ImageView secondIcon, AppCompatTextView firstText,
      AppCompatTextView secondText, AppCompatTextView detailText, AppCompatTextView extraText,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerStart = dividerStart;
    this.dividerEnd = dividerEnd;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstText = firstText;
    this.secondText = secondText;
    this.detailText = detailText;
    this.extraText = extraText;
    this.titleText = titleText;
  }
}
