package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.example.purpleiptv.R2;

import app.databinding.m_2;
import app.databinding.n0_2;

import z.o0_2;
import z.q0_2;

/**
 * Abstract. The non-deprecated overloads create instances through n0_2, always using the default
 * component from m_2.i().
 */
public abstract class DialogBinding extends n0_2 {
  @o0_2
  public final AppCompatTextView titleText;

  @o0_2
  public final AppCompatTextView subtitleText;

  @o0_2
  public final LinearLayout buttonRow;

  @o0_2
  public final FrameLayout contentFrame;

  @o0_2
  public final AppCompatTextView closeText;

  public DialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText, LinearLayout buttonRow,
      FrameLayout contentFrame, AppCompatTextView closeText) {
    // The view fields are stored as given and never looked up or null-checked here.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.buttonRow = buttonRow;
    this.contentFrame = contentFrame;
    this.closeText = closeText;
  }

  @o0_2
  public static DialogBinding inflate(@o0_2 LayoutInflater inflater) {
    // Same as the deprecated overload with the default component: no parent and no attachment.
    return inflate(inflater, m_2.i());
  }

  @o0_2
  public static DialogBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, m_2.i());
  }

  @o0_2
  @Deprecated
  public static DialogBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent,
      @q0_2 Object bindingComponent) {
    // attachToParent is forwarded as is. When it is true, a non-null parent is expected.
    return n0_2.inflateInternal(inflater, R2.Layouts.dialog, parent, attachToParent, bindingComponent);
  }

  @o0_2
  @Deprecated
  public static DialogBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 Object bindingComponent) {
    // With no parent the root gets no container layout params and is returned unattached.
    return n0_2.inflateInternal(inflater, R2.Layouts.dialog, null, false, bindingComponent);
  }

  public static DialogBinding bind(@o0_2 View view) {
    return bind(view, m_2.i());
  }

  @Deprecated
  public static DialogBinding bind(@o0_2 View view, @q0_2 Object bindingComponent) {
    // Always passes R2.Layouts.dialog as the layout ID, whatever view is given.
    return n0_2.bind(bindingComponent, view, R2.Layouts.dialog);
  }
}
