/*
 * Holds typed references to the views of the card_info layout, so callers reach the image and four
 * text views without repeated lookups. Callers either inflate, which builds the layout and passes
 * its root to bind, or call bind directly on a root that is already inflated. bind looks up each
 * required child by id in a fixed order. It throws a NullPointerException naming the first id it
 * cannot find, so an instance returned by bind has every field set.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R2;

public final class CardInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardImage;

  /**
   * This is the same object as rootView: bind fills it by casting the root itself rather than by
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout cardInfoRoot;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  public CardInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cardImage,
      @NonNull ConstraintLayout cardInfoRoot, @NonNull AppCompatTextView textView,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3,
      @NonNull AppCompatTextView textView4) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.cardInfoRoot = cardInfoRoot;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout parameters, and attaching is done separately below.
    // With attachToParent true, a null parent throws on addView.
    View root = inflater.inflate(R2.Layouts.card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInfoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so when a lookup fails and control breaks out of this
    // block, the message below names that missing view.
    missingId: {
      id = R2.Id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. Any other root fails here with a
      // ClassCastException rather than the missing-view exception, before the text views are
      // looked up.
      ConstraintLayout cardInfoRoot = (ConstraintLayout) rootView;

      id = R2.Id.text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R2.Id.text_view2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R2.Id.text_view3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R2.Id.text_view4;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      return new CardInfoBinding((ConstraintLayout) rootView, cardImage, cardInfoRoot, textView,
          textView2, textView3, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
