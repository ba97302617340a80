/*
 * Holds final references to the views of the editProfile layout: a scroll container, a Material
 * text input, image and text views, an included header binding, and a second set of buttons,
 * labels and containers with descriptive names. Inflation and binding go through static factories,
 * and the short overloads forward to the data binding library with the editProfile id, adding the
 * default component when none is given. An instance exists only through a subclass, whose
 * constructor passes every view in the declared parameter order.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.example.purpleiptv.R;

public abstract class EditProfileBinding extends ViewDataBinding {

  @NonNull
  public final View view1;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  /**
   * Header layout included into this one, exposed as its own binding so that its views are reached
   * through it.
   */
  @NonNull
  public final HeaderBinding include;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * A NestedScrollView, so its scrolling can cooperate with scrolling parents.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  /**
   * Material TextInputLayout. The inputEditText field is a TextInputEditText and is separate from
   * inputField, which is a plain EditText, so the two must not be mixed up.
   */
  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final AppCompatTextView textView11;

  @NonNull
  public final AppCompatTextView textView12;

  @NonNull
  public final AppCompatTextView textView13;

  @NonNull
  public final AppCompatTextView textView14;

  @NonNull
  public final AppCompatTextView textView15;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * From here on, the fields use fully qualified platform types and descriptive names. They are
   * distinct from the numbered fields above even where the types match, such as viewDivider beside
   * view1 to view4.
   */
  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.Button btnActivate;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintQrCode;

  @NonNull
  public final android.widget.EditText inputField;

  @NonNull
  public final android.widget.TextView labelEight;

  @NonNull
  public final android.widget.TextView labelFourteen;

  @NonNull
  public final android.widget.TextView labelNine;

  @NonNull
  public final android.widget.TextView labelSeven;

  @NonNull
  public final android.widget.TextView labelTen;

  @NonNull
  public final android.widget.TextView labelThirteen;

  @NonNull
  public final android.widget.TextView labelTwelve;

  @NonNull
  public final android.widget.LinearLayout llActivateCode;

  @NonNull
  public final android.widget.TextView txtActivateTitle;

  @NonNull
  public final android.widget.TextView txtStepNumber1;

  @NonNull
  public final android.view.View viewDivider;
  /**
   * A subclass must pass the 42 views in this exact order. Several runs share one type, such as
   * textView4 to textView15, so a shifted argument compiles and silently points fields at the
   * wrong views.
   */
  public EditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View view1, AppCompatTextView textView1, ConstraintLayout constraintLayout1,
      TextInputEditText inputEditText, ImageView imageView1, ImageView imageView2,
      HeaderBinding include, ConstraintLayout constraintLayout2, NestedScrollView scrollView,
      AppCompatTextView textView2, AppCompatTextView textView3, TextInputLayout inputLayout,
      AppCompatTextView textView4, AppCompatTextView textView5, AppCompatTextView textView6,
      AppCompatTextView textView7, AppCompatTextView textView8, AppCompatTextView textView9,
      AppCompatTextView textView10, AppCompatTextView textView11, AppCompatTextView textView12,
      AppCompatTextView textView13, AppCompatTextView textView14, AppCompatTextView textView15,
      View view2, View view3, View view4, android.widget.ImageView backButton, android.widget.Button btnActivate, androidx.constraintlayout.widget.ConstraintLayout constraintQrCode, android.widget.EditText inputField, android.widget.TextView labelEight, android.widget.TextView labelFourteen, android.widget.TextView labelNine, android.widget.TextView labelSeven, android.widget.TextView labelTen, android.widget.TextView labelThirteen, android.widget.TextView labelTwelve, android.widget.LinearLayout llActivateCode, android.widget.TextView txtActivateTitle, android.widget.TextView txtStepNumber1, android.view.View viewDivider) {
    // The base class gets the component, the root and the number of observed local fields it must
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignment order has no effect, but each final field must be set exactly once here or the
    // class does not compile. A new field therefore needs both a parameter and a line in this
    // block.
    this.backButton = backButton;
    this.btnActivate = btnActivate;
    this.constraintQrCode = constraintQrCode;
    this.inputField = inputField;
    this.labelEight = labelEight;
    this.labelFourteen = labelFourteen;
    this.labelNine = labelNine;
    this.labelSeven = labelSeven;
    this.labelTen = labelTen;
    this.labelThirteen = labelThirteen;
    this.labelTwelve = labelTwelve;
    this.llActivateCode = llActivateCode;
    this.txtActivateTitle = txtActivateTitle;
    this.txtStepNumber1 = txtStepNumber1;
    this.viewDivider = viewDivider;
    // The numbered fields are filled after the named ones, and the two blocks together cover every
    // field declared above.
    this.view1 = view1;
    this.textView1 = textView1;
    this.constraintLayout1 = constraintLayout1;
    this.inputEditText = inputEditText;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    // The included header binding arrives already built; this constructor only stores it.
    this.include = include;
    this.constraintLayout2 = constraintLayout2;
    this.scrollView = scrollView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.inputLayout = inputLayout;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Inflates editProfile with no parent and no attachment, using the default component.
   */
  @NonNull
  public static EditProfileBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditProfileBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the tree is also
    // added to it.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditProfileBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is checked at run time, so a layout id tied to a different binding type fails here.
    return (EditProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.editProfile, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EditProfileBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return (EditProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.editProfile, null, false, component);
  }

  public static EditProfileBinding bindView(@NonNull View view) {
    // Wraps an already inflated editProfile view tree instead of creating one.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditProfileBinding bindView(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the existing view under the editProfile id and casts it to this
    // type.
    return (EditProfileBinding)ViewDataBinding.bind(component, view, R.layout.editProfile);
  }
}
