/*
 * Holds typed, final references to the views of the detail_sheet layout: two header texts, a
 * layout, a group, a divider, an included ActionsView block and six value text views. The static
 * bind and inflate methods all forward to ViewDataBinding with the fixed detail_sheet layout id
 * and cast the result to this type. The class is abstract, so the object they return is an
 * instance of a subclass created for that layout. The fields are set once in the constructor and
 * cannot be reassigned afterwards.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R2;

public abstract class DetailSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Group infoGroup;

  @NonNull
  public final View divider;

  @NonNull
  public final ActionsView includedBlock;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final TextView valueFour;

  @NonNull
  public final TextView valueFive;

  @NonNull
  public final TextView valueSix;

  /**
   * Takes views that are already resolved instead of looking them up. Several parameters share the
   * TextView type, so the argument order is the only thing that ties each view to its field, and a
   * swapped pair would compile but bind the wrong views.
   */
  public DetailSheetBinding(Object bindingComponent, View root, int localFieldCount,
      TextView primaryText, TextView secondaryText, ConstraintLayout rootLayout, Group infoGroup,
      View divider, ActionsView includedBlock, TextView valueOne, TextView valueTwo,
      TextView valueThree, TextView valueFour, TextView valueFive, TextView valueSix) {
    super(bindingComponent, root, localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.rootLayout = rootLayout;
    this.infoGroup = infoGroup;
    this.divider = divider;
    this.includedBlock = includedBlock;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
    this.valueSix = valueSix;
  }

  /**
   * Binds a view that is already inflated, using DataBindingUtil's default component; the view
   * must come from the detail_sheet layout.
   */
  public static DetailSheetBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailSheetBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes that ViewDataBinding.bind returns the binding for detail_sheet; a view from
    // another layout gives a different binding type, and this cast then fails.
    return (DetailSheetBinding) ViewDataBinding.bind(bindingComponent, view, R2.Layouts.detail_sheet);
  }

  @NonNull
  public static DetailSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller decides where the root goes.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root, so root must then be non-null.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailSheetBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (DetailSheetBinding) ViewDataBinding.inflateInternal(inflater, R2.Layouts.detail_sheet, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DetailSheetBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return (DetailSheetBinding) ViewDataBinding.inflateInternal(inflater, R2.Layouts.detail_sheet, null, false, bindingComponent);
  }
}
