package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.example.purpleiptv.R;

/**
 * A settings menu entry: icon (or its animation) and label.
 */
public final class SettingItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View viewBgSettingMobile;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatImageView imgSettingIcon;

  @NonNull
  public final FrameLayout lottieParentView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final AppCompatTextView txtSetting;

  private SettingItemBinding(@NonNull FrameLayout rootView, @NonNull View viewBgSettingMobile,
      @NonNull ConstraintLayout itemLayout, @NonNull AppCompatImageView imgSettingIcon,
      @NonNull FrameLayout lottieParentView, @NonNull LottieAnimationView lottieView,
      @NonNull AppCompatTextView txtSetting) {
    this.rootView = rootView;
    this.viewBgSettingMobile = viewBgSettingMobile;
    this.itemLayout = itemLayout;
    this.imgSettingIcon = imgSettingIcon;
    this.lottieParentView = lottieParentView;
    this.lottieView = lottieView;
    this.txtSetting = txtSetting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.viewBgSettingMobile;
      View viewBgSettingMobile = ViewBindings.findChildViewById(rootView, id);
      if (viewBgSettingMobile == null) {
        break missingId;
      }
      id = R.id.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }
      id = R.id.imgSettingIcon;
      AppCompatImageView imgSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSettingIcon == null) {
        break missingId;
      }
      id = R.id.lottieParentView;
      FrameLayout lottieParentView = ViewBindings.findChildViewById(rootView, id);
      if (lottieParentView == null) {
        break missingId;
      }
      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }
      id = R.id.txtSetting;
      AppCompatTextView txtSetting = ViewBindings.findChildViewById(rootView, id);
      if (txtSetting == null) {
        break missingId;
      }
      return new SettingItemBinding((FrameLayout) rootView, viewBgSettingMobile, itemLayout,
          imgSettingIcon, lottieParentView, lottieView, txtSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
