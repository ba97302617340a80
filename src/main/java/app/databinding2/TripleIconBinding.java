/*
 * Holds final references to the tripleIcon layout's views: three FrameLayouts, each with a
 * matching ImageView and AppCompatTextView, named One, Two and Three. It also offers static
 * factories to inflate or bind that layout. The short overloads add the default component and
 * forward to the longer ones, which call the data binding library with the layout id and cast its
 * result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

public abstract class TripleIconBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final FrameLayout layoutOne;

  @NonNull
  public final ImageView layoutOneIcon;

  @NonNull
  public final FrameLayout layoutThree;

  @NonNull
  public final ImageView layoutThreeIcon;

  @NonNull
  public final FrameLayout layoutTwo;

  @NonNull
  public final ImageView layoutTwoIcon;

  /**
   * The parameter order is frames with their icons, then labels, and within each group Three comes
   * before Two. A subclass passing One, Two, Three order would compile yet swap those views.
   */
  public TripleIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutOne, ImageView layoutOneIcon, FrameLayout layoutThree,
      ImageView layoutThreeIcon, FrameLayout layoutTwo, ImageView layoutTwoIcon,
      AppCompatTextView labelOne, AppCompatTextView labelThree, AppCompatTextView labelTwo) {
    // The base receives the component, the root and the number of observed local fields it must
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignment order has no effect; each final field must be set exactly once here.
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.layoutOne = layoutOne;
    this.layoutOneIcon = layoutOneIcon;
    this.layoutThree = layoutThree;
    this.layoutThreeIcon = layoutThreeIcon;
    this.layoutTwo = layoutTwo;
    this.layoutTwoIcon = layoutTwoIcon;
  }

  @NonNull
  public static TripleIconBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TripleIconBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root, if given, supplies layout parameters and takes the tree only when attachToRoot is
    // true.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TripleIconBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is checked at run time, so a layout id tied to another binding class fails here.
    return (TripleIconBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tripleIcon, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TripleIconBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return (TripleIconBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tripleIcon, null, false, component);
  }

  public static TripleIconBinding bindView(@NonNull View view) {
    // Binds an already inflated tripleIcon tree instead of creating one.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TripleIconBinding bindView(@NonNull View view, @Nullable Object component) {
    // Looks up the binding under the tripleIcon id for the given view and casts it to this type.
    return (TripleIconBinding)ViewDataBinding.bind(component, view, R.layout.tripleIcon);
  }
}
