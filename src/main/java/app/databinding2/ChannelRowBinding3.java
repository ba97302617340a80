/*
 * Holds direct references to the views of the channel_row layout so callers can reach them without
 * repeated lookups. inflate builds the view tree from R.layout.channel_row and hands its root to
 * bind. bind finds each of the twenty required children by id and passes them, with the root cast
 * to ConstraintLayout, to the constructor. A binding is returned only once every lookup has
 * succeeded, and its final fields tie it to that one view tree.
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

import com.example.purpleiptv.R;

public final class ChannelRowBinding3 implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot; bind casts the view it receives to this
   * type, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The four sections, icons and labels use ids prefixed channel_row_, and the radio buttons and
   * text views further down use radioAutoUpdate and txtAutoUpdate ids; all twenty are required, so
   * none is null after bind.
   */
  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final LinearLayout sectionThree;

  @NonNull
  public final LinearLayout sectionFour;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final ImageView iconFourth;

  @NonNull
  public final AppCompatTextView labelFirst;

  @NonNull
  public final AppCompatTextView labelSecond;

  @NonNull
  public final AppCompatTextView labelThird;

  @NonNull
  public final AppCompatTextView labelFourth;

  /**
   * The radio buttons and text views share the suffixes Channel, Movies, Show and TVGuide; bind
   * resolves the four radio buttons before the four text views.
   */
  @NonNull
  public final android.widget.RadioButton radioAutoUpdateChannel;

  @NonNull
  public final android.widget.RadioButton radioAutoUpdateMovies;

  @NonNull
  public final android.widget.RadioButton radioAutoUpdateShow;

  @NonNull
  public final android.widget.RadioButton radioAutoUpdateTVGuide;

  @NonNull
  public final android.widget.TextView txtAutoUpdateChannel;

  @NonNull
  public final android.widget.TextView txtAutoUpdateMovies;

  @NonNull
  public final android.widget.TextView txtAutoUpdateShow;

  @NonNull
  public final android.widget.TextView txtAutoUpdateTVGuide;

  /**
   * Only stores references, with no lookup or null check of its own. Arguments are positional, so
   * bind's call must follow this parameter list exactly; views of one type, such as the four
   * LinearLayouts, could be swapped without a compile error.
   */
  public ChannelRowBinding3(@NonNull ConstraintLayout rootView, @NonNull LinearLayout sectionOne,
      @NonNull LinearLayout sectionTwo, @NonNull LinearLayout sectionThree,
      @NonNull LinearLayout sectionFour, @NonNull ImageView iconFirst,
      @NonNull ImageView iconSecond, @NonNull ImageView iconThird, @NonNull ImageView iconFourth,
      @NonNull AppCompatTextView labelFirst, @NonNull AppCompatTextView labelSecond,
      @NonNull AppCompatTextView labelThird, @NonNull AppCompatTextView labelFourth, @NonNull android.widget.RadioButton radioAutoUpdateChannel, @NonNull android.widget.RadioButton radioAutoUpdateMovies, @NonNull android.widget.RadioButton radioAutoUpdateShow, @NonNull android.widget.RadioButton radioAutoUpdateTVGuide, @NonNull android.widget.TextView txtAutoUpdateChannel, @NonNull android.widget.TextView txtAutoUpdateMovies, @NonNull android.widget.TextView txtAutoUpdateShow, @NonNull android.widget.TextView txtAutoUpdateTVGuide) {
    this.rootView = rootView;
    this.radioAutoUpdateChannel = radioAutoUpdateChannel;
    this.radioAutoUpdateMovies = radioAutoUpdateMovies;
    this.radioAutoUpdateShow = radioAutoUpdateShow;
    this.radioAutoUpdateTVGuide = radioAutoUpdateTVGuide;
    this.txtAutoUpdateChannel = txtAutoUpdateChannel;
    this.txtAutoUpdateMovies = txtAutoUpdateMovies;
    this.txtAutoUpdateShow = txtAutoUpdateShow;
    this.txtAutoUpdateTVGuide = txtAutoUpdateTVGuide;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the view is left detached and its XML layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static ChannelRowBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is always off in the inflater call, so the parent only supplies layout parameters
   * and the call returns the new root rather than the parent; the root is then added by hand.
   * Because addView is called on parent, attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ChannelRowBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.channel_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id before searching, so a null result leaves the labeled block with id
   * naming that view. Lookups run in field order, so if both channel_row_section_two and
   * channel_row_icon_first are missing, section_two is reported.
   */
  @NonNull
  public static ChannelRowBinding3 bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.channel_row_section_one;
      // findChildViewById searches only the children of rootView and their descendants, so the
      // root's own id never matches; a root that is not a ViewGroup yields null here, and
      // channel_row_section_one is reported.
      LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.channel_row_section_two;
      LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.channel_row_section_three;
      LinearLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = R.id.channel_row_section_four;
      LinearLayout sectionFour = ViewBindings.findChildViewById(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }

      id = R.id.channel_row_icon_first;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.channel_row_icon_second;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.channel_row_icon_third;
      ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.channel_row_icon_fourth;
      ImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
      if (iconFourth == null) {
        break missingId;
      }

      id = R.id.channel_row_label_first;
      AppCompatTextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.channel_row_label_second;
      AppCompatTextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.channel_row_label_third;
      AppCompatTextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      id = R.id.channel_row_label_fourth;
      AppCompatTextView labelFourth = ViewBindings.findChildViewById(rootView, id);
      if (labelFourth == null) {
        break missingId;
      }

      id = com.example.purpleiptv.R.id.radioAutoUpdateChannel;
      android.widget.RadioButton radioAutoUpdateChannel = ViewBindings.findChildViewById(rootView, id);
      if (radioAutoUpdateChannel == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.radioAutoUpdateMovies;
      android.widget.RadioButton radioAutoUpdateMovies = ViewBindings.findChildViewById(rootView, id);
      if (radioAutoUpdateMovies == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.radioAutoUpdateShow;
      android.widget.RadioButton radioAutoUpdateShow = ViewBindings.findChildViewById(rootView, id);
      if (radioAutoUpdateShow == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.radioAutoUpdateTVGuide;
      android.widget.RadioButton radioAutoUpdateTVGuide = ViewBindings.findChildViewById(rootView, id);
      if (radioAutoUpdateTVGuide == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.txtAutoUpdateChannel;
      android.widget.TextView txtAutoUpdateChannel = ViewBindings.findChildViewById(rootView, id);
      if (txtAutoUpdateChannel == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.txtAutoUpdateMovies;
      android.widget.TextView txtAutoUpdateMovies = ViewBindings.findChildViewById(rootView, id);
      if (txtAutoUpdateMovies == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.txtAutoUpdateShow;
      android.widget.TextView txtAutoUpdateShow = ViewBindings.findChildViewById(rootView, id);
      if (txtAutoUpdateShow == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.txtAutoUpdateTVGuide;
      android.widget.TextView txtAutoUpdateTVGuide = ViewBindings.findChildViewById(rootView, id);
      if (txtAutoUpdateTVGuide == null) {
        break missingId;
      }
      return new ChannelRowBinding3((ConstraintLayout) rootView, sectionOne, sectionTwo,
          sectionThree, sectionFour, iconFirst, iconSecond, iconThird, iconFourth, labelFirst,
          labelSecond, labelThird, labelFourth, radioAutoUpdateChannel, radioAutoUpdateMovies, radioAutoUpdateShow, radioAutoUpdateTVGuide, txtAutoUpdateChannel, txtAutoUpdateMovies, txtAutoUpdateShow, txtAutoUpdateTVGuide);
    }
    // getResourceName turns the numeric id into its type/name form, so the message ends with, for
    // example, id/channel_row_label_third.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null keeps the @NonNull return of bind true
    // for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
