/*
 * Binds the loading layout's fifteen views into final public fields: a root ConstraintLayout plus
 * fourteen children that are containers, images, a progress indicator and text views. inflate
 * builds the layout from R2.Layouts.loading and hands its root to bind, and bind can also be
 * called on a root inflated elsewhere. Lookups run one after another and stop at the first absent
 * id, which is then reported by resource name in a NullPointerException. The root itself is cast,
 * not looked up, so the layout's top element has to be a ConstraintLayout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R2;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class LoadingBinding2 implements ViewBinding {
  /**
   * This is the root of the inflated layout and the value getRoot returns: the view passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout centerLayout;

  @NonNull
  public final AppCompatImageView centralIcon;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final LinearLayoutCompat topLinearLayout;

  @NonNull
  public final LinearLayoutCompat topLinearLayout0;

  @NonNull
  public final ConstraintLayout topSeparator;

  @NonNull
  public final LinearLayoutCompat topSeparator0;

  @NonNull
  public final ConstraintLayout topSeparator1;

  /**
   * Typed as a Material CircularProgressIndicator; it is the view with id top_separator2.
   */
  @NonNull
  public final CircularProgressIndicator topSeparator2;

  @NonNull
  public final MaterialTextView topTextView;

  @NonNull
  public final MaterialTextView topTextView0;

  @NonNull
  public final MaterialTextView topTextView1;

  public LoadingBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout centerLayout,
      @NonNull AppCompatImageView centralIcon, @NonNull ImageView firstIcon,
      @NonNull ImageView fourthImage, @NonNull ImageView thirdImage,
      @NonNull LinearLayoutCompat topLinearLayout, @NonNull LinearLayoutCompat topLinearLayout0,
      @NonNull ConstraintLayout topSeparator, @NonNull LinearLayoutCompat topSeparator0,
      @NonNull ConstraintLayout topSeparator1, @NonNull CircularProgressIndicator topSeparator2,
      @NonNull MaterialTextView topTextView, @NonNull MaterialTextView topTextView0,
      @NonNull MaterialTextView topTextView1) {
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.centralIcon = centralIcon;
    this.firstIcon = firstIcon;
    this.fourthImage = fourthImage;
    this.thirdImage = thirdImage;
    this.topLinearLayout = topLinearLayout;
    this.topLinearLayout0 = topLinearLayout0;
    this.topSeparator = topSeparator;
    this.topSeparator0 = topSeparator0;
    this.topSeparator1 = topSeparator1;
    this.topSeparator2 = topSeparator2;
    this.topTextView = topTextView;
    this.topTextView0 = topTextView0;
    this.topTextView1 = topTextView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates without a parent, so the root gets no layout parameters from a
   * container and is not attached.
   */
  @NonNull
  public static LoadingBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true the root is added
    // just below, which throws if parent is null.
    View root = inflater.inflate(R2.Layouts.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding2 bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out leaves id set to the first view
    // found missing. For example, if top_separator0 is absent, the lookups up to top_separator
    // succeed and the exception names top_separator0.
    missingId: {
      id = R2.Id.center_layout;
      // findChildViewById is generic, so the assignment casts to the declared type. A view of
      // another class with this id fails with a ClassCastException.
      ConstraintLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R2.Id.central_icon;
      AppCompatImageView centralIcon = ViewBindings.findChildViewById(rootView, id);
      if (centralIcon == null) {
        break missingId;
      }

      id = R2.Id.first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R2.Id.fourth_image;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R2.Id.third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R2.Id.top_linear_layout;
      LinearLayoutCompat topLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLinearLayout == null) {
        break missingId;
      }

      id = R2.Id.top_linear_layout0;
      LinearLayoutCompat topLinearLayout0 = ViewBindings.findChildViewById(rootView, id);
      if (topLinearLayout0 == null) {
        break missingId;
      }

      id = R2.Id.top_separator;
      ConstraintLayout topSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topSeparator == null) {
        break missingId;
      }

      id = R2.Id.top_separator0;
      LinearLayoutCompat topSeparator0 = ViewBindings.findChildViewById(rootView, id);
      if (topSeparator0 == null) {
        break missingId;
      }

      id = R2.Id.top_separator1;
      ConstraintLayout topSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (topSeparator1 == null) {
        break missingId;
      }

      id = R2.Id.top_separator2;
      CircularProgressIndicator topSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (topSeparator2 == null) {
        break missingId;
      }

      id = R2.Id.top_text_view;
      MaterialTextView topTextView = ViewBindings.findChildViewById(rootView, id);
      if (topTextView == null) {
        break missingId;
      }

      id = R2.Id.top_text_view0;
      MaterialTextView topTextView0 = ViewBindings.findChildViewById(rootView, id);
      if (topTextView0 == null) {
        break missingId;
      }

      id = R2.Id.top_text_view1;
      MaterialTextView topTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (topTextView1 == null) {
        break missingId;
      }

      // This is reached only when all fourteen lookups succeeded. The root cast here throws a
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new LoadingBinding2((ConstraintLayout) rootView, centerLayout, centralIcon, firstIcon,
          fourthImage, thirdImage, topLinearLayout, topLinearLayout0, topSeparator, topSeparator0,
          topSeparator1, topSeparator2, topTextView, topTextView0, topTextView1);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
