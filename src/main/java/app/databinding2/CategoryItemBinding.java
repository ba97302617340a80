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
 * A category row of the parental-control lists: name, channel count and lock.
 */
public final class CategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewTopMargin;

  @NonNull
  public final ConstraintLayout layoutCategory;

  @NonNull
  public final AppCompatTextView textCategoryName;

  @NonNull
  public final AppCompatTextView textChannelCount;

  @NonNull
  public final AppCompatImageView imageLock;

  private CategoryItemBinding(@NonNull LinearLayout rootView, @NonNull View viewTopMargin,
      @NonNull ConstraintLayout layoutCategory, @NonNull AppCompatTextView textCategoryName,
      @NonNull AppCompatTextView textChannelCount, @NonNull AppCompatImageView imageLock) {
    this.rootView = rootView;
    this.viewTopMargin = viewTopMargin;
    this.layoutCategory = layoutCategory;
    this.textCategoryName = textCategoryName;
    this.textChannelCount = textChannelCount;
    this.imageLock = imageLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.viewTopMargin;
      View viewTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewTopMargin == null) {
        break missingId;
      }
      id = R.id.layoutCategory;
      ConstraintLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }
      id = R.id.textCategoryName;
      AppCompatTextView textCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (textCategoryName == null) {
        break missingId;
      }
      id = R.id.textChannelCount;
      AppCompatTextView textChannelCount = ViewBindings.findChildViewById(rootView, id);
      if (textChannelCount == null) {
        break missingId;
      }
      id = R.id.imageLock;
      AppCompatImageView imageLock = ViewBindings.findChildViewById(rootView, id);
      if (imageLock == null) {
        break missingId;
      }
      return new CategoryItemBinding((LinearLayout) rootView, viewTopMargin, layoutCategory,
          textCategoryName, textChannelCount, imageLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
