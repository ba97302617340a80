/*
 * Abstract data-binding base for R.layout.list_item, exposing six views as final fields that a
 * concrete binding supplies through the constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, with the
 * non-deprecated forms filling in DataBindingUtil's default component. The result is cast to
 * ListItemBinding, so it throws ClassCastException if the layout maps to another binding type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

public abstract class ListItemBinding extends ViewDataBinding {
  @NonNull
  public final View container;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final AppCompatTextView action;

  /**
   * _localFieldCount is the number of observable fields the superclass tracks; the view arguments
   * are stored as given, with no null checks.
   */
  public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View container, ImageView logo, AppCompatTextView title, AppCompatTextView subtitle,
      AppCompatTextView status, AppCompatTextView action) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.logo = logo;
    this.title = title;
    this.subtitle = subtitle;
    this.status = status;
    this.action = action;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater _inflater,
      @Nullable ViewGroup _root, boolean _attachToRoot, @Nullable Object _dummy) {
    return (ListItemBinding)ViewDataBinding.inflateInternal(_inflater, R.layout.list_item, _root, _attachToRoot, _dummy);
  }

  @Deprecated
  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater _inflater, @Nullable Object _dummy) {
    // Passes no parent, so the view is inflated detached and without layout parameters from a
    // container.
    return (ListItemBinding)ViewDataBinding.inflateInternal(_inflater, R.layout.list_item, null, false, _dummy);
  }

  public static ListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBinding bind(@NonNull View view, @Nullable Object _dummy) {
    return (ListItemBinding)ViewDataBinding.bind(_dummy, view, R.layout.list_item);
  }
}
