/*
 * Gives typed, final access to the 40 views of the activity_main layout, grouped into dividers, a
 * check box, header, body, footer and empty-state containers, an included toolbar, and text and
 * action labels. The static bind and inflate methods all forward to ViewDataBinding with the fixed
 * activity_main layout id and cast the result to this type. Because the class is abstract, the
 * object returned is an instance of a subclass created for that layout. This class holds only the
 * view references and the factory methods and has no binding logic of its own.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R2;

public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerStart;

  @NonNull
  public final View dividerEnd;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatCheckBox enabledCheckBox;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Unlike the other fields, this field's type is not an Android widget class; it is stored from
   * its constructor argument in the same way.
   */
  @NonNull
  public final HeaderBinding toolbar;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final AppCompatTextView summaryText;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * Declared as a plain TextView while the neighbouring text fields are AppCompatTextView, so
   * AppCompatTextView-specific methods are not reachable through this field without a cast.
   */
  @NonNull
  public final TextView counterText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView typeText;

  @NonNull
  public final AppCompatTextView urlText;

  @NonNull
  public final AppCompatTextView pathText;

  @NonNull
  public final AppCompatTextView sizeText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView ownerText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView tagText;

  @NonNull
  public final AppCompatTextView extraText;

  @NonNull
  public final AppCompatTextView leftText;

  @NonNull
  public final AppCompatTextView rightText;

  @NonNull
  public final AppCompatTextView centerText;

  @NonNull
  public final AppCompatTextView actionOne;

  @NonNull
  public final AppCompatTextView actionTwo;

  @NonNull
  public final AppCompatTextView actionThree;

  @NonNull
  public final AppCompatTextView actionFour;

  @NonNull
  public final AppCompatTextView actionFive;

  @NonNull
  public final AppCompatTextView actionSix;

  @NonNull
  public final AppCompatTextView actionSeven;

  /**
   * Stores each of the 40 view arguments unchanged in the field of the same name. 27 of them are
   * AppCompatTextView, so position alone ties each argument to its field, and a caller that swaps
   * two of them binds them to the wrong fields without any error.
   */
  public MainActivityBinding(Object bindingComponent, View root, int localFieldCount,
      View dividerTop, View dividerBottom, View dividerStart, View dividerEnd,
      AppCompatTextView titleText, AppCompatCheckBox enabledCheckBox, FrameLayout contentFrame,
      HeaderBinding toolbar, LinearLayout buttonRow, ConstraintLayout headerLayout,
      LinearLayout footerRow, ConstraintLayout bodyLayout, ConstraintLayout emptyLayout,
      AppCompatTextView summaryText, AppCompatTextView detailText, AppCompatTextView statusText,
      TextView counterText, AppCompatTextView nameText, AppCompatTextView valueText,
      AppCompatTextView typeText, AppCompatTextView urlText, AppCompatTextView pathText,
      AppCompatTextView sizeText, AppCompatTextView dateText, AppCompatTextView ownerText,
      AppCompatTextView noteText, AppCompatTextView hintText, AppCompatTextView labelText,
      AppCompatTextView tagText, AppCompatTextView extraText, AppCompatTextView leftText,
      AppCompatTextView rightText, AppCompatTextView centerText, AppCompatTextView actionOne,
      AppCompatTextView actionTwo, AppCompatTextView actionThree, AppCompatTextView actionFour,
      AppCompatTextView actionFive, AppCompatTextView actionSix, AppCompatTextView actionSeven) {
    // localFieldCount goes straight to ViewDataBinding, and this class never reads it itself.
    super(bindingComponent, root, localFieldCount);
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.dividerStart = dividerStart;
    this.dividerEnd = dividerEnd;
    this.titleText = titleText;
    this.enabledCheckBox = enabledCheckBox;
    this.contentFrame = contentFrame;
    this.toolbar = toolbar;
    this.buttonRow = buttonRow;
    this.headerLayout = headerLayout;
    this.footerRow = footerRow;
    this.bodyLayout = bodyLayout;
    this.emptyLayout = emptyLayout;
    this.summaryText = summaryText;
    this.detailText = detailText;
    this.statusText = statusText;
    this.counterText = counterText;
    this.nameText = nameText;
    this.valueText = valueText;
    this.typeText = typeText;
    this.urlText = urlText;
    this.pathText = pathText;
    this.sizeText = sizeText;
    this.dateText = dateText;
    this.ownerText = ownerText;
    this.noteText = noteText;
    this.hintText = hintText;
    this.labelText = labelText;
    this.tagText = tagText;
    this.extraText = extraText;
    this.leftText = leftText;
    this.rightText = rightText;
    this.centerText = centerText;
    this.actionOne = actionOne;
    this.actionTwo = actionTwo;
    this.actionThree = actionThree;
    this.actionFour = actionFour;
    this.actionFive = actionFive;
    this.actionSix = actionSix;
    this.actionSeven = actionSeven;
  }

  /**
   * Expects a view inflated from activity_main, and uses DataBindingUtil's default component.
   */
  public static MainActivityBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts whatever ViewDataBinding.bind returns; for a view from any other layout, that result
    // is not a MainActivityBinding and the cast fails.
    return (MainActivityBinding) ViewDataBinding.bind(bindingComponent, view, R2.Layouts.activity_main);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller is responsible for placing the returned
    // root.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the tree is added to root, so root must then be non-null.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate path ends here or in the overload below, always with the activity_main layout
    // id.
    return (MainActivityBinding) ViewDataBinding.inflateInternal(inflater, R2.Layouts.activity_main, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MainActivityBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return (MainActivityBinding) ViewDataBinding.inflateInternal(inflater, R2.Layouts.activity_main, null, false, bindingComponent);
  }
}
