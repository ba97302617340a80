package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.purpleiptv.R;

/**
 * A category row of the guide and live-TV category lists: name and lock icon.
 */
public final class EpgCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout categoryItem;

  @NonNull
  public final AppCompatTextView textCategory;

  @NonNull
  public final AppCompatImageView imgLockCategory;

  private EpgCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout categoryItem, @NonNull AppCompatTextView textCategory,
      @NonNull AppCompatImageView imgLockCategory) {
    this.rootView = rootView;
    this.categoryItem = categoryItem;
    this.textCategory = textCategory;
    this.imgLockCategory = imgLockCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpgCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpgCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.epg_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpgCategoryItemBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.categoryItem;
      ConstraintLayout categoryItem = ViewBindings.findChildViewById(rootView, id);
      if (categoryItem == null) {
        break missingId;
      }
      id = R.id.textCategory;
      AppCompatTextView textCategory = ViewBindings.findChildViewById(rootView, id);
      if (textCategory == null) {
        break missingId;
      }
      id = R.id.imgLockCategory;
      AppCompatImageView imgLockCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgLockCategory == null) {
        break missingId;
      }
      return new EpgCategoryItemBinding((LinearLayout) rootView, categoryItem, textCategory,
          imgLockCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
