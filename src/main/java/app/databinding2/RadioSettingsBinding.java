/*
 * Binds the radio_settings layout: the root ConstraintLayout plus twenty-two child views. The
 * children are four category text views, a centre container, a RadioGroup, six RadioButtons, an
 * image, a search text view, four AppCompat text views and four labels. inflate creates the layout
 * and passes its root to bind. bind looks each child up by id in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException with that id's resource name. Only
 * when every lookup succeeds is the root cast and the binding built, so a binding returned by bind
 * has every field pointing into the tree under that root.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R2;

public final class RadioSettingsBinding implements ViewBinding {
  /**
   * This is the view bind received, cast to ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryLabel;

  @NonNull
  public final TextView categorySplitter;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final ConstraintLayout centerView;

  @NonNull
  public final RadioGroup centralRadioGroup;

  /**
   * This is looked up with R2.Id.card_image, the same id CardInfoBinding uses for its cardImage,
   * so this layout must contain a view with that id.
   */
  @NonNull
  public final ImageView homeView;

  @NonNull
  public final RadioButton newRadioButton;

  @NonNull
  public final RadioButton newRadioButton0;

  @NonNull
  public final RadioButton newRadioButton1;

  @NonNull
  public final RadioButton newRadioButton2;

  @NonNull
  public final RadioButton newRadioButton3;

  @NonNull
  public final RadioButton newRadioButton4;

  @NonNull
  public final TextView searchView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  /**
   * The four label fields are declared with the fully qualified android.widget.TextView, which is
   * the same class as the imported TextView.
   */
  @NonNull
  public final android.widget.TextView label1;

  @NonNull
  public final android.widget.TextView label2;

  @NonNull
  public final android.widget.TextView label3;

  @NonNull
  public final android.widget.TextView label4;

  /**
   * Takes its views as parameters in declaration order, with the four labels last. The body
   * assigns them in a different order, which changes nothing because each parameter goes to the
   * field of the same name.
   */
  public RadioSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView categoryLabel,
      @NonNull TextView categorySplitter, @NonNull TextView categoryText,
      @NonNull TextView categoryTitle, @NonNull ConstraintLayout centerView,
      @NonNull RadioGroup centralRadioGroup, @NonNull ImageView homeView,
      @NonNull RadioButton newRadioButton, @NonNull RadioButton newRadioButton0,
      @NonNull RadioButton newRadioButton1, @NonNull RadioButton newRadioButton2,
      @NonNull RadioButton newRadioButton3, @NonNull RadioButton newRadioButton4,
      @NonNull TextView searchView, @NonNull AppCompatTextView textView,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3,
      @NonNull AppCompatTextView textView4, @NonNull android.widget.TextView label1, @NonNull android.widget.TextView label2, @NonNull android.widget.TextView label3, @NonNull android.widget.TextView label4) {
    this.rootView = rootView;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.categoryLabel = categoryLabel;
    this.categorySplitter = categorySplitter;
    this.categoryText = categoryText;
    this.categoryTitle = categoryTitle;
    this.centerView = centerView;
    this.centralRadioGroup = centralRadioGroup;
    this.homeView = homeView;
    this.newRadioButton = newRadioButton;
    this.newRadioButton0 = newRadioButton0;
    this.newRadioButton1 = newRadioButton1;
    this.newRadioButton2 = newRadioButton2;
    this.newRadioButton3 = newRadioButton3;
    this.newRadioButton4 = newRadioButton4;
    this.searchView = searchView;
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
  public static RadioSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment by delegating to the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the root is added just below, and
    // that call throws if parent is null.
    View root = inflater.inflate(R2.Layouts.radio_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it naming the first missing view. If, say,
    // new_radio_button2 is absent, the nine lookups before it succeed and the message names
    // new_radio_button2.
    missingId: {
      id = R2.Id.category_label;
      // The generic lookup casts each result to the variable's declared type. A view of another
      // class under this id throws a ClassCastException instead of the missing-view exception.
      TextView categoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
        break missingId;
      }

      id = R2.Id.category_splitter;
      TextView categorySplitter = ViewBindings.findChildViewById(rootView, id);
      if (categorySplitter == null) {
        break missingId;
      }

      id = R2.Id.category_text;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R2.Id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R2.Id.center_view;
      ConstraintLayout centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R2.Id.central_radio_group;
      RadioGroup centralRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (centralRadioGroup == null) {
        break missingId;
      }

      id = R2.Id.card_image;
      ImageView homeView = ViewBindings.findChildViewById(rootView, id);
      if (homeView == null) {
        break missingId;
      }

      id = R2.Id.new_radio_button;
      RadioButton newRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (newRadioButton == null) {
        break missingId;
      }

      id = R2.Id.new_radio_button0;
      RadioButton newRadioButton0 = ViewBindings.findChildViewById(rootView, id);
      if (newRadioButton0 == null) {
        break missingId;
      }

      id = R2.Id.new_radio_button1;
      RadioButton newRadioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (newRadioButton1 == null) {
        break missingId;
      }

      id = R2.Id.new_radio_button2;
      RadioButton newRadioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (newRadioButton2 == null) {
        break missingId;
      }

      id = R2.Id.new_radio_button3;
      RadioButton newRadioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (newRadioButton3 == null) {
        break missingId;
      }

      id = R2.Id.new_radio_button4;
      RadioButton newRadioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (newRadioButton4 == null) {
        break missingId;
      }

      id = R2.Id.search_view;
      TextView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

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

      // These four ids come from com.example.purpleiptv.R instead of R2, so they are read from
      // that class's id constants.
      id = com.example.purpleiptv.R.id.label1;
      android.widget.TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.label2;
      android.widget.TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.label3;
      android.widget.TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.label4;
      android.widget.TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }
      // The root cast happens only here, after all twenty-two lookups. A root that is not a
      // ConstraintLayout throws a ClassCastException at this point.
      return new RadioSettingsBinding((ConstraintLayout) rootView, categoryLabel, categorySplitter,
          categoryText, categoryTitle, centerView, centralRadioGroup, homeView, newRadioButton,
          newRadioButton0, newRadioButton1, newRadioButton2, newRadioButton3, newRadioButton4,
          searchView, textView, textView2, textView3, textView4, label1, label2, label3, label4);
    }
    // Converts the failing id to its resource name for the message. An id unknown to the resources
    // would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
