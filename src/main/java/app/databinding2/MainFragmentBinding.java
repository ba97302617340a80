/*
 * Gives typed access to the views of the main_fragment layout for a data-binding subclass, and
 * static entry points that either bind an existing view or inflate the layout. The constructor
 * gets one set of views from the subclass as arguments. It finds a second set itself by id under
 * the root, and wraps the header view in its own LayoutHeaderBinding. Every bind and inflate
 * overload ends in ViewDataBinding.bind or inflateInternal with the main_fragment layout id, then
 * casts the result to this type. The overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.airbnb.lottie.LottieAnimationView;
import com.example.purpleiptv.R2;

/**
 * Abstract base for main_fragment. The concrete subclass is produced by data binding when bind or
 * inflate runs.
 */
public abstract class MainFragmentBinding extends ViewDataBinding {
  /**
   * Not a constructor parameter: this field and those down to vgvChannelList are set by
   * findViewById on the root at the end of the constructor.
   */
  @NonNull
  public final android.view.View bgHeader;

  @NonNull
  public final android.widget.ImageView btnNext;

  @NonNull
  public final android.widget.ImageView btnPrevious;

  @NonNull
  public final android.widget.ImageView btnRefresh;

  @NonNull
  public final android.widget.ProgressBar catchUpProgress;

  @NonNull
  public final android.widget.ProgressBar progressLoadCatchup;

  @NonNull
  public final android.widget.EditText edtSearch;

  /**
   * Wraps the view with the header id in a LayoutHeaderBinding, so callers reach that view's
   * children through this nested binding.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final android.widget.LinearLayout layoutContent;

  @NonNull
  public final android.widget.LinearLayout layoutTop;

  @NonNull
  public final android.widget.TextView txtCategoryType;

  @NonNull
  public final android.widget.TextView txtNoDataForCatchUpDesc;

  @NonNull
  public final android.widget.TextView txtNoDataforChannelVgv;

  @NonNull
  public final androidx.leanback.widget.VerticalGridView vgvCatchupDate;

  @NonNull
  public final androidx.leanback.widget.VerticalGridView vgvCatchupDesc;

  @NonNull
  public final androidx.leanback.widget.VerticalGridView vgvChannelList;

  /**
   * This field and those down to gridView3 come from the subclass as constructor arguments.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView0;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final EditText newEditText;

  @NonNull
  public final LinearLayout tabs;

  /**
   * Holds the binding of an included layout rather than a plain view.
   */
  @NonNull
  public final InnerLayoutBinding topKeyboardLayout;

  /**
   * Like topKeyboardLayout, this is the binding of an included layout that the subclass supplies.
   */
  @NonNull
  public final PanelBinding topTextView;

  @NonNull
  public final View trackColumn;

  @NonNull
  public final ConstraintLayout trackItem;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final VerticalGridView gridView;

  @NonNull
  public final VerticalGridView gridView2;

  @NonNull
  public final VerticalGridView gridView3;

  /**
   * Parameter order differs from field order: topKeyboardLayout and topTextView come before
   * trackColumn, and tabs comes after it. Subclasses must pass arguments in this order.
   */
  public MainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView imageView, ImageView imageView0, ImageView imageView2,
      LottieAnimationView lottie, EditText newEditText, InnerLayoutBinding topKeyboardLayout,
      PanelBinding topTextView, View trackColumn, LinearLayout tabs,
      ConstraintLayout trackItem, View dividerBottom, ProgressBar progressBar,
      AppCompatTextView titleTextView, TextView textView, TextView textView2,
      VerticalGridView gridView, VerticalGridView gridView2, VerticalGridView gridView3) {
    // The superclass must be set up first; _localFieldCount is passed on unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.imageView = imageView;
    this.imageView0 = imageView0;
    this.imageView2 = imageView2;
    this.lottie = lottie;
    this.newEditText = newEditText;
    this.topKeyboardLayout = topKeyboardLayout;
    this.topTextView = topTextView;
    this.trackColumn = trackColumn;
    this.tabs = tabs;
    this.trackItem = trackItem;
    this.dividerBottom = dividerBottom;
    this.progressBar = progressBar;
    this.titleTextView = titleTextView;
    this.textView = textView;
    this.textView2 = textView2;
    this.gridView = gridView;
    this.gridView2 = gridView2;
    this.gridView3 = gridView3;
    // Each lookup searches _root and its descendants, so these views must already be in the tree
    // passed as _root when the subclass calls this constructor.
    this.bgHeader = _root.findViewById(com.example.purpleiptv.R.id.bgHeader);
    this.btnNext = _root.findViewById(com.example.purpleiptv.R.id.btnNext);
    this.btnPrevious = _root.findViewById(com.example.purpleiptv.R.id.btnPrevious);
    this.btnRefresh = _root.findViewById(com.example.purpleiptv.R.id.btnRefresh);
    this.catchUpProgress = _root.findViewById(com.example.purpleiptv.R.id.catchUpProgress);
    this.progressLoadCatchup = _root.findViewById(com.example.purpleiptv.R.id.progressLoadCatchup);
    this.edtSearch = _root.findViewById(com.example.purpleiptv.R.id.edtSearch);
    // The header binding is created here, once per MainFragmentBinding, from the view found by the
    // header id.
    this.header = LayoutHeaderBinding.bind(_root.findViewById(com.example.purpleiptv.R.id.header));
    this.layoutContent = _root.findViewById(com.example.purpleiptv.R.id.layoutContent);
    this.layoutTop = _root.findViewById(com.example.purpleiptv.R.id.layoutTop);
    this.txtCategoryType = _root.findViewById(com.example.purpleiptv.R.id.txtCategoryType);
    this.txtNoDataForCatchUpDesc = _root.findViewById(com.example.purpleiptv.R.id.txtNoDataForCatchUpDesc);
    this.txtNoDataforChannelVgv = _root.findViewById(com.example.purpleiptv.R.id.txtNoDataforChannelVgv);
    this.vgvCatchupDate = _root.findViewById(com.example.purpleiptv.R.id.vgvCatchupDate);
    this.vgvCatchupDesc = _root.findViewById(com.example.purpleiptv.R.id.vgvCatchupDesc);
    this.vgvChannelList = _root.findViewById(com.example.purpleiptv.R.id.vgvChannelList);
  }

  /**
   * Covers the common case where the caller has no binding component of its own.
   */
  public static MainFragmentBinding bind(@NonNull View view) {
    // The default component is null unless one was set app-wide through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both bind overloads end here. The layout id tells data binding which concrete class to build
   * for the view.
   */
  @Deprecated
  public static MainFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if data binding maps main_fragment to a MainFragmentBinding subclass;
    // otherwise it throws ClassCastException.
    return (MainFragmentBinding) bind(component, view, R2.Layouts.main_fragment);
  }

  /**
   * Gives the same result as the three-argument inflate with a null parent and attachToParent
   * false, but goes through the deprecated overload.
   */
  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this overload when a container is known, so the root gets that container's layout params.
   */
  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default component, so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate call that passes a parent ends here, with main_fragment as the layout to
   * inflate.
   */
  @Deprecated
  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used for layout params and gets the inflated view added only when attachToRoot is
    // true.
    return (MainFragmentBinding) inflateInternal(inflater, R2.Layouts.main_fragment, root, attachToRoot, component);
  }

  /**
   * Target of the single-argument inflate; the root is never attached, because the parent is fixed
   * to null and attaching to false.
   */
  @Deprecated
  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout params are applied.
    return (MainFragmentBinding) inflateInternal(inflater, R2.Layouts.main_fragment, null, false, component);
  }
}
