/*
 * Abstract data-binding base for a dialog layout with title, subtitle and close texts, a button
 * row and a content frame. Its static overloads either inflate the dialog layout or bind an
 * existing view. Each one ends in inflateInternal or ViewDataBinding.bind, which produce the
 * concrete subclass for that layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.example.purpleiptv.R2;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract. The non-deprecated overloads create instances through ViewDataBinding, always using the default
 * component from DataBindingUtil.getDefaultComponent().
 */
public abstract class DialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final AppCompatTextView closeText;

  public DialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText, LinearLayout buttonRow,
      FrameLayout contentFrame, AppCompatTextView closeText) {
    // The fields are plain final references set once here. Subclasses supply the views they found
    // in the layout, and the local field count is passed through to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.buttonRow = buttonRow;
    this.contentFrame = contentFrame;
    this.closeText = closeText;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unlike the view-binding classes, attachToParent is passed straight to inflateInternal rather
    // than handled by adding the view afterwards.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R2.Layouts.dialog, parent, attachToParent, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // This overload has no parent and never attaches, so the root of the inflated layout is
    // returned without a parent's layout params.
    return ViewDataBinding.inflateInternal(inflater, R2.Layouts.dialog, null, false, bindingComponent);
  }

  public static DialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The result is cast to DialogBinding, so binding a view from another layout throws
    // ClassCastException if its binding is a different class.
    return (DialogBinding) ViewDataBinding.bind(bindingComponent, view, R2.Layouts.dialog);
  }
}
