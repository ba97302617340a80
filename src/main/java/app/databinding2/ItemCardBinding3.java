/*
 * Caches the views of the item_card layout, which are an icon, title and subtitle text, and four
 * divider views, so code can set them directly. inflate creates the hierarchy and hands it to
 * bind. bind finds each required child by id and fails fast, naming the missing id, if any child
 * is absent. The root ConstraintLayout is exposed twice, once as root and once as container.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R2;

public final class ItemCardBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * This field is not looked up by id. bind assigns the root view itself here, so container and
   * root are the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View footerDivider;

  public ItemCardBinding3(@NonNull ConstraintLayout root, @NonNull View divider,
      @NonNull AppCompatImageView icon, @NonNull ConstraintLayout container,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull View topDivider,
      @NonNull View bottomDivider, @NonNull View footerDivider) {
    this.root = root;
    this.divider = divider;
    this.icon = icon;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.footerDivider = footerDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCardBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without attaching
    // the view. The explicit addView below then does the attaching, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R2.Layouts.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding3 bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a lookup misses and breaks out, id still holds
    // the id of the missing view for the error message.
    missingId: {
      id = R2.Id.item_card_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R2.Id.item_card_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This view is taken from rootView with a cast rather than a search, so it cannot trigger
      // the missing-id path. If the root is not a ConstraintLayout, a ClassCastException is thrown
      // here instead.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R2.Id.item_card_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R2.Id.item_card_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R2.Id.item_card_top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R2.Id.item_card_bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R2.Id.item_card_footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      return new ItemCardBinding3((ConstraintLayout) rootView, divider, icon, container, titleView,
          subtitleView, topDivider, bottomDivider, footerDivider);
    }
    // This code runs only after a break. The resource name, rather than the raw integer, makes the
    // exception message identify which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
