package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.purpleiptv.R;

/**
 * A live channel of the dashboard rows: logo, number, name and favourite mark, with the spacers
 * at the row ends (impl: DetailBinding4).
 */
public abstract class BaseDetailBinding extends ViewDataBinding {
  @NonNull
  public final View overlay;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final ImageView imgFavoriteHomeLivetv;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout liveItem;

  @NonNull
  public final TextView channelNumber;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  protected BaseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlay, View separator, ImageView channelLogo, ImageView imgFavoriteHomeLivetv,
      ConstraintLayout rootLayout, ConstraintLayout liveItem, TextView channelNumber,
      TextView channelName, TextView title, View viewLeft, View viewRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    this.separator = separator;
    this.channelLogo = channelLogo;
    this.imgFavoriteHomeLivetv = imgFavoriteHomeLivetv;
    this.rootLayout = rootLayout;
    this.liveItem = liveItem;
    this.channelNumber = channelNumber;
    this.channelName = channelName;
    this.title = title;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @NonNull
  public static BaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return (BaseDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.live_dash_item,
        parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static BaseDetailBinding bind(@NonNull View view) {
    return (BaseDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.live_dash_item);
  }
}
