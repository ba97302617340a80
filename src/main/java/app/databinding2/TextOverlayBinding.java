/*
 * Keeps the text overlay layout's views for direct access. bind builds them from an existing view
 * or from the root that inflate and inflateAttached produce from text_overlay. Only the title text
 * is looked up. The content layout is the root view itself, so an instance made by bind has
 * rootLayout and contentLayout pointing to the same object.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R2;

public final class TextOverlayBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final AppCompatTextView titleText;

  public TextOverlayBinding(
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView titleText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TextOverlayBinding bind(@NonNull View view) {
    // id holds the lookup in progress, so a missing view is reported by its own id.
    int id;
    missingId: {
      // The root doubles as the content layout; a root that is not a ConstraintLayout throws
      // ClassCastException here, before any lookup.
      final ConstraintLayout contentLayout = (ConstraintLayout) view;

      id = R2.Id.overlay_title_text;
      // Searches the root's children only, so a matching id on the root itself is not found.
      AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      // The same view is passed as both the root and the content layout.
      return new TextOverlayBinding((ConstraintLayout) view, contentLayout, titleText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TextOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static TextOverlayBinding inflateAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the overlay root that bind needs, while parent
    // still supplies layout params.
    View root = inflater.inflate(R2.Layouts.text_overlay, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }
}
