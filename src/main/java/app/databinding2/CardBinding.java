/*
 * Wraps a card layout whose root is a ConstraintLayout holding two required images and an optional
 * text and view. Both inflate overloads inflate the layout and pass its root to bind. bind looks
 * up each child by id and either builds the binding or throws, naming the first required id that
 * is missing.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.purpleiptv.R2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final ImageView secondaryImage;

  @Nullable
  public final AppCompatTextView optionalText;

  @Nullable
  public final View optionalView;

  public CardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ImageView primaryImage, @NonNull ImageView secondaryImage,
      @Nullable AppCompatTextView optionalText, @Nullable View optionalView) {
    this.rootView = rootView;
    this.container = container;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.optionalText = optionalText;
    this.optionalView = optionalView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and then adding the view by hand makes inflate return the card
    // root rather than the parent, so bind receives the card itself. parent must be non-null when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R2.Layouts.card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    // Required children are checked in turn; the optional ones may be absent in some layout variants.
    int id;
    missingId: {
      // The root must be a ConstraintLayout, or this cast throws ClassCastException before any
      // child is looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R2.Id.primaryImage;
      ImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = R2.Id.secondaryImage;
      ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      AppCompatTextView optionalText = ViewBindings.findChildViewById(rootView, R2.Id.optionalText);
      View optionalView = ViewBindings.findChildViewById(rootView, R2.Id.optionalView);

      return new CardBinding((ConstraintLayout) rootView, container, primaryImage, secondaryImage,
          optionalText, optionalView);
    }
    // Control reaches here only through a break, when id still holds the required child id that
    // was not found; getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
