/*
 * Holds references to the views of the loading layout: a ConstraintLayout root with five icons,
 * four LinearLayout sections, a Lottie animation view and a message text. inflate creates the tree
 * from R.layout.loading and passes its root to bind. bind resolves each view by id in declaration
 * order and builds the binding only after every required lookup has succeeded. iconSecondary and
 * sectionOne may be absent, so those two fields can be null and the rest never are.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.purpleiptv.R;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconPrimary;

  /**
   * Null when the layout has no loading_icon_secondary view, so callers must check before use.
   */
  @Nullable
  public final ImageView iconSecondary;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final ImageView iconFourth;

  @NonNull
  public final ImageView iconFifth;

  @Nullable
  public final LinearLayout sectionOne;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final LinearLayout sectionThree;

  @NonNull
  public final LinearLayout sectionFour;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * Stores references without checking them; bind must pass arguments in this exact order, since
   * several share a type and a swap would still compile.
   */
  public LoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconPrimary,
      @Nullable ImageView iconSecondary, @NonNull ImageView iconThird,
      @NonNull ImageView iconFourth, @NonNull ImageView iconFifth, @Nullable LinearLayout sectionOne,
      @NonNull LinearLayout sectionTwo, @NonNull LinearLayout sectionThree,
      @NonNull LinearLayout sectionFour, @NonNull LottieAnimationView animationView,
      @NonNull AppCompatTextView messageText) {
    this.rootView = rootView;
    this.iconPrimary = iconPrimary;
    this.iconSecondary = iconSecondary;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.iconFifth = iconFifth;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.animationView = animationView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is off in the inflater call so the root is returned and parent only supplies layout
   * parameters; parent must be non-null when attachToParent is true, since addView is called on
   * it.
   */
  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // iconSecondary and sectionOne are optional; every other view is required and the first
    // missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.loading_icon_primary;
      ImageView iconPrimary = ViewBindings.findChildViewById(rootView, id);
      if (iconPrimary == null) {
        break missingId;
      }

      // Optional lookups leave id untouched because a null result here never leaves the block; the
      // next required lookup sets id before searching, so a later failure still names the right
      // view.
      ImageView iconSecondary = ViewBindings.findChildViewById(rootView, R.id.loading_icon_secondary);

      id = R.id.loading_icon_third;
      ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.loading_icon_fourth;
      ImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
      if (iconFourth == null) {
        break missingId;
      }

      id = R.id.loading_icon_fifth;
      ImageView iconFifth = ViewBindings.findChildViewById(rootView, id);
      if (iconFifth == null) {
        break missingId;
      }

      LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, R.id.loading_section_one);

      id = R.id.loading_section_two;
      LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.loading_section_three;
      LinearLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = R.id.loading_section_four;
      LinearLayout sectionFour = ViewBindings.findChildViewById(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }

      id = R.id.loading_animation_view;
      // The cast happens on assignment from the generic return, so a view of another type under
      // this id throws ClassCastException rather than a missing-view error.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.loading_message_text;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new LoadingBinding((ConstraintLayout) rootView, iconPrimary, iconSecondary, iconThird,
          iconFourth, iconFifth, sectionOne, sectionTwo, sectionThree, sectionFour, animationView,
          messageText);
    }
    // Only a required view reaches this point; if loading_section_three is missing, the message
    // ends with id/loading_section_three.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
