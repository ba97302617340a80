package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.purpleiptv.R2;

import fh.b_2;
import fh.c_2;

import z.o0_2;
import z.q0_2;

public final class CardBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final ConstraintLayout container;

  @o0_2
  public final ImageView primaryImage;

  @o0_2
  public final ImageView secondaryImage;

  @q0_2
  public final AppCompatTextView optionalText;

  @q0_2
  public final View optionalView;

  public CardBinding(@o0_2 ConstraintLayout rootView, @o0_2 ConstraintLayout container,
      @o0_2 ImageView primaryImage, @o0_2 ImageView secondaryImage,
      @q0_2 AppCompatTextView optionalText, @q0_2 View optionalView) {
    this.rootView = rootView;
    this.container = container;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.optionalText = optionalText;
    this.optionalView = optionalView;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static CardBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static CardBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent,
      boolean attachToParent) {
    // Attaching is kept out of inflate so bind() receives the card root. Passing true with a null
    // parent fails in addView.
    View root = inflater.inflate(R2.Layouts.card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static CardBinding bind(@o0_2 View rootView) {
    // Required children are checked in turn; the optional ones may be absent in some layout variants.
    int id;
    missingId: {
      // container and rootView end up as the same view. A root that is not a ConstraintLayout
      // throws ClassCastException before any child lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R2.Id.primaryImage;
      ImageView primaryImage = c_2.a(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = R2.Id.secondaryImage;
      ImageView secondaryImage = c_2.a(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      // These two are never checked, so their fields are null when the layout lacks them and
      // callers must test before use.
      AppCompatTextView optionalText = c_2.a(rootView, R2.Id.optionalText);
      View optionalView = c_2.a(rootView, R2.Id.optionalView);

      return new CardBinding((ConstraintLayout) rootView, container, primaryImage, secondaryImage,
          optionalText, optionalView);
    }
    // Only primaryImage or secondaryImage can lead here. id names whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
