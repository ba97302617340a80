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
import com.example.purpleiptv.R;

/**
 * A channel row: number, name, favourite and lock marks.
 */
public final class ItemChannelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View viewBgChannelMobile;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final AppCompatTextView txtChannelNo;

  @NonNull
  public final AppCompatTextView txtChannelName;

  @NonNull
  public final AppCompatImageView imgFavoriteInRow;

  @NonNull
  public final AppCompatImageView imgLockInRow;

  private ItemChannelBinding(@NonNull FrameLayout rootView, @NonNull View viewBgChannelMobile,
      @NonNull ConstraintLayout cardView, @NonNull AppCompatTextView txtChannelNo,
      @NonNull AppCompatTextView txtChannelName, @NonNull AppCompatImageView imgFavoriteInRow,
      @NonNull AppCompatImageView imgLockInRow) {
    this.rootView = rootView;
    this.viewBgChannelMobile = viewBgChannelMobile;
    this.cardView = cardView;
    this.txtChannelNo = txtChannelNo;
    this.txtChannelName = txtChannelName;
    this.imgFavoriteInRow = imgFavoriteInRow;
    this.imgLockInRow = imgLockInRow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.viewBgChannelMobile;
      View viewBgChannelMobile = ViewBindings.findChildViewById(rootView, id);
      if (viewBgChannelMobile == null) {
        break missingId;
      }
      id = R.id.cardView;
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.txtChannelNo;
      AppCompatTextView txtChannelNo = ViewBindings.findChildViewById(rootView, id);
      if (txtChannelNo == null) {
        break missingId;
      }
      id = R.id.txtChannelName;
      AppCompatTextView txtChannelName = ViewBindings.findChildViewById(rootView, id);
      if (txtChannelName == null) {
        break missingId;
      }
      id = R.id.imgFavoriteInRow;
      AppCompatImageView imgFavoriteInRow = ViewBindings.findChildViewById(rootView, id);
      if (imgFavoriteInRow == null) {
        break missingId;
      }
      id = R.id.imgLockInRow;
      AppCompatImageView imgLockInRow = ViewBindings.findChildViewById(rootView, id);
      if (imgLockInRow == null) {
        break missingId;
      }
      return new ItemChannelBinding((FrameLayout) rootView, viewBgChannelMobile, cardView,
          txtChannelNo, txtChannelName, imgFavoriteInRow, imgLockInRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
