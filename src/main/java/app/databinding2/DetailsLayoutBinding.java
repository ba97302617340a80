/*
 * Gives typed, final references to the views of the detailsLayout layout, so screen code can reach
 * its text, image, group and container views without looking each one up by id. The static
 * inflateView overloads create a new view tree from that layout, and the bindView overloads wrap a
 * tree that already exists. Every path ends in the data binding library, and the short overloads
 * pass the library's default component when none is given. The class is abstract, so an instance
 * comes only from a subclass, whose constructor hands each view to the constructor here once.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

/**
 * Rebinding, the root view and pending-binding work come from ViewDataBinding; this type adds only
 * the view fields and the factories that fix the layout id.
 */
public abstract class DetailsLayoutBinding extends ViewDataBinding {

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * A ConstraintLayout Group, so setting its visibility changes all the views it references at
   * once.
   */
  @NonNull
  public final Group infoGroupA;

  @NonNull
  public final Group infoGroupB;

  @NonNull
  public final Group infoGroupC;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  /**
   * Binding of an included header layout, kept as a binding object so that its own views are
   * reached through this field rather than by id.
   */
  @NonNull
  public final HeaderBinding layoutToolbarInclude;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * A subclass must pass the views in exactly this parameter order. Swapping two views of the same
   * type still compiles but points a field at the wrong view.
   */
  public DetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView1, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6, TextView textView7,
      ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2,
      ConstraintLayout constraintLayout3, Group infoGroupA, Group infoGroupB, Group infoGroupC,
      ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4,
      ImageView imageView5, ImageView imageView6, ImageView imageView7,
      HeaderBinding layoutToolbarInclude, LinearLayout linearLayout1, LinearLayout linearLayout2,
      LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5,
      LinearLayout linearLayout6, LinearLayout linearLayout7, TextView textView8,
      TextView textView9, TextView textView10, View view1, View view2, View view3, View view4,
      View view5, View view6) {
    // Java requires the base call first. It receives the component, the root view and the number
    // of observed local fields the base must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.infoGroupA = infoGroupA;
    this.infoGroupB = infoGroupB;
    this.infoGroupC = infoGroupC;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.layoutToolbarInclude = layoutToolbarInclude;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
  }

  @NonNull
  public static DetailsLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the library's default component.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailsLayoutBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the new tree is added to root. Passing root with false still lets
    // the layout parameters come from it.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailsLayoutBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is checked at run time, so a layout id tied to another binding class fails here
    // with a ClassCastException.
    return (DetailsLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.detailsLayout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DetailsLayoutBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and no attachment.
    return (DetailsLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.detailsLayout, null, false, component);
  }

  public static DetailsLayoutBinding bindView(@NonNull View view) {
    // Binds a view already inflated from detailsLayout instead of creating a new tree.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailsLayoutBinding bindView(@NonNull View view, @Nullable Object component) {
    // Uses the same layout id as inflation, so the view must come from that layout for the result
    // to cast to this type.
    return (DetailsLayoutBinding)ViewDataBinding.bind(component, view, R.layout.detailsLayout);
  }
}
