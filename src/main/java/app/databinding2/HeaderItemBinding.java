/*
 * Binds the header_item row: inflate builds it from the header_item layout, and bind looks up the
 * title and the two divider views by id, throwing with the resource name of the first one that is
 * missing. The root ConstraintLayout is stored twice, as root and as contentLayout, so both fields
 * refer to the same view.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R2;

public final class HeaderItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  public HeaderItemBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
      @NonNull View topDivider, @NonNull View bottomDivider) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; attaching to a parent needs the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the header itself; the optional attach happens
    // afterwards through addView and needs a non-null parent.
    View root = inflater.inflate(R2.Layouts.header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentLayout is rootView itself, cast before any lookup runs, so a root that is not a
      // ConstraintLayout throws ClassCastException before any id is searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      id = R2.Id.header_title;
      // Lookups run in the order title, top divider, bottom divider, and the first absent id ends
      // the block with id still set to that value.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R2.Id.header_top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R2.Id.header_bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      return new HeaderItemBinding((ConstraintLayout) rootView, contentLayout, titleText,
          topDivider, bottomDivider);
    }
    // Example: a layout that has the title but no header_top_divider breaks out with id equal to
    // header_top_divider, so the message names that divider and the bottom divider is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
