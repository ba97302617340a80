/*
 * Gives typed access to the fragment_host layout: a FragmentContainerView, a nested HeaderBinding
 * held as toolbar, and two TextViews. Its static inflate and bind overloads route through the data
 * binding runtime for R.layout.fragment_host. The runtime constructs the concrete subclass and
 * fills these final fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.purpleiptv.R;

public abstract class FragmentHostBinding extends ViewDataBinding {

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final HeaderBinding toolbar;

  @NonNull
  public final android.widget.TextView txtLegalMsg;
  public FragmentHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, HeaderBinding toolbar, TextView title, android.widget.TextView txtLegalMsg) {
    // Each field is set once from the parameter of the same name. title is declared below the
    // constructor, but it is still final and is assigned here.
    super(_bindingComponent, _root, _localFieldCount);
    this.txtLegalMsg = txtLegalMsg;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.title = title;
  }

  @NonNull
  public final TextView title;

  @NonNull
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach set to false, the returned binding's root view stands alone
    // until the caller adds it to a container.
    return ViewDataBinding.<FragmentHostBinding>inflateInternal(inflater, R.layout.fragment_host, null, false, component);
  }

  @NonNull
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's root and attach flag through unchanged and adds only the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHostBinding>inflateInternal(inflater, R.layout.fragment_host, root, attachToRoot, component);
  }

  public static FragmentHostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHostBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view tree already inflated from fragment_host; the runtime's result is cast to this
    // type.
    return (FragmentHostBinding) ViewDataBinding.bind(component, view, R.layout.fragment_host);
  }
}
