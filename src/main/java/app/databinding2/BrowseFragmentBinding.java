/*
 * Holds typed references to the views of the browse fragment layout and the ways to obtain them
 * through the data binding library. Each inflate overload fills in a default binding component
 * where the caller gives none and ends in ViewDataBinding.inflateInternal with
 * R2.Layouts.browseFragment. fromView and fromViewWith bind a view that was already inflated from
 * that layout. The class is abstract, so the instance returned comes from the library's lookup for
 * that layout rather than from this class.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import com.example.purpleiptv.R2;

public abstract class BrowseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BrowseFrameLayout browseFrame;

  @NonNull
  public final View headerView;

  @NonNull
  public final View footerView;

  @NonNull
  public final InnerLayoutBinding toolbar;

  /**
   * Passes the component, root and local field count to ViewDataBinding, then stores the four
   * views; toolbar is itself a binding object, so its views are reached through it.
   */
  public BrowseFragmentBinding(Object _bindingComponent, View _root,
                                  int _localFieldCount, BrowseFrameLayout browseFrame, View headerView, View footerView,
                                  InnerLayoutBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browseFrame = browseFrame;
    this.headerView = headerView;
    this.footerView = footerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static BrowseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated overload with the default component, so root is null and
    // nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BrowseFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrowseFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<BrowseFragmentBinding>inflateInternal(inflater, R2.Layouts.browseFragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static BrowseFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object bindingComponent) {
    return ViewDataBinding.<BrowseFragmentBinding>inflateInternal(inflater, R2.Layouts.browseFragment, null, false, bindingComponent);
  }

  public static BrowseFragmentBinding fromView(@NonNull View view) {
    return fromViewWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BrowseFragmentBinding fromViewWith(@NonNull View view,
                                                   @Nullable Object bindingComponent) {
    return (BrowseFragmentBinding) ViewDataBinding.bind(bindingComponent, view, R2.Layouts.browseFragment);
  }
}
