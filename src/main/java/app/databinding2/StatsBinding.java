/*
 * Offers final references to the views of the stats layout, along with static factories that
 * inflate it or bind an existing tree of it through the data binding library. The short overloads
 * add the default binding component and delegate to the longer ones, which pass the stats layout
 * id and cast the library's result. Being abstract, the class is built only by a subclass that
 * hands every view to the constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

public abstract class StatsBinding extends ViewDataBinding {

  /**
   * Declared first but passed ninth to the constructor, after the eight tv views.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvChannelGenre;

  @NonNull
  public final TextView tvChannelGoals;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final TextView tvGoals;

  @NonNull
  public final TextView tvMoviesGenre;

  @NonNull
  public final TextView tvMoviesGoals;

  @NonNull
  public final TextView tvShowGenre;

  @NonNull
  public final TextView tvShowGoals;

  /**
   * The remaining fields use fully qualified platform types but are ordinary views of the same
   * layout, passed after divider.
   */
  @NonNull
  public final android.widget.Button btnMacKeySkip;

  @NonNull
  public final android.widget.Button btnNext;

  @NonNull
  public final android.widget.TextView txtDeviceId;

  @NonNull
  public final android.widget.TextView txtDeviceIdTitle;

  @NonNull
  public final android.widget.TextView txtDeviceKey;

  @NonNull
  public final android.widget.TextView txtDeviceKeyTitle;

  @NonNull
  public final android.widget.TextView txtSteps;
  /**
   * Sixteen views arrive in this order, and thirteen of them share the TextView type, so an
   * argument shifted among them compiles and lands on the wrong field.
   */
  public StatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvChannelGenre, TextView tvChannelGoals, TextView tvGenre,
      TextView tvGoals, TextView tvMoviesGenre, TextView tvMoviesGoals, TextView tvShowGenre,
      TextView tvShowGoals, View divider, android.widget.Button btnMacKeySkip, android.widget.Button btnNext, android.widget.TextView txtDeviceId, android.widget.TextView txtDeviceIdTitle, android.widget.TextView txtDeviceKey, android.widget.TextView txtDeviceKeyTitle, android.widget.TextView txtSteps) {
    // The base receives the component, the root and the number of observed local fields it must
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is assigned exactly once, and the assignment order has no effect. A field
    // added above needs both a parameter and a line here.
    this.btnMacKeySkip = btnMacKeySkip;
    this.btnNext = btnNext;
    this.txtDeviceId = txtDeviceId;
    this.txtDeviceIdTitle = txtDeviceIdTitle;
    this.txtDeviceKey = txtDeviceKey;
    this.txtDeviceKeyTitle = txtDeviceKeyTitle;
    this.txtSteps = txtSteps;
    this.divider = divider;
    this.tvChannelGenre = tvChannelGenre;
    this.tvChannelGoals = tvChannelGoals;
    this.tvGenre = tvGenre;
    this.tvGoals = tvGoals;
    this.tvMoviesGenre = tvMoviesGenre;
    this.tvMoviesGoals = tvMoviesGoals;
    this.tvShowGenre = tvShowGenre;
    this.tvShowGoals = tvShowGoals;
  }

  @NonNull
  public static StatsBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StatsBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The root, if given, supplies layout parameters; the tree is added to it only when
    // attachToRoot is true.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StatsBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast is checked at run time, so a mismatched layout id gives a ClassCastException.
    return (StatsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stats, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StatsBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and no attachment.
    return (StatsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stats, null, false, component);
  }

  public static StatsBinding bindView(@NonNull View view) {
    // Wraps an existing stats view tree, using the default component.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatsBinding bindView(@NonNull View view, @Nullable Object component) {
    // Binds the existing view under the stats id and casts the result.
    return (StatsBinding)ViewDataBinding.bind(component, view, R.layout.stats);
  }
}
