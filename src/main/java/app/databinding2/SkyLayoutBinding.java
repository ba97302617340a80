/*
 * Abstract data binding for the sky_layout layout that exposes twenty-two references as final
 * fields, set once by a subclass's constructor call. Among them are two leanback
 * VerticalGridViews, a Guideline, and a HeaderBinding held in place of a plain View. The static
 * bind and inflate overloads go through the ViewDataBinding helpers with R.layout.sky_layout and
 * cast the result. The non-deprecated overloads add DataBindingUtil's default component and
 * delegate to the deprecated ones.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletec.player.customviews.SkyRoundCornerLayout;

import com.example.purpleiptv.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
* Data binding class for layout: res/layout/sky_layout.xml.
*/
public abstract class SkyLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView posterImage;

  /**
   * Typed as HeaderBinding rather than a View, so this field holds a binding object, not a view.
   */
  @NonNull
  public final HeaderBinding statusView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final FrameLayout leftPanel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final SkyRoundCornerLayout skyRoot;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView emptyText;

  /**
   * One of two VerticalGridView fields; vgvPlaylist below is a separate reference.
   */
  @NonNull
  public final androidx.leanback.widget.VerticalGridView gridList;

  @NonNull
  public final FrameLayout rightPanel;

  @NonNull
  public final android.widget.Button btnAddPlaylist;

  @NonNull
  public final android.widget.Button btnBackToPlaylist;

  @NonNull
  public final android.widget.Button btnRestore;

  /**
   * A ConstraintLayout Guideline, kept as a field like the visible views.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideLinePlaylist;

  @NonNull
  public final android.widget.ImageView imgView;

  @NonNull
  public final android.widget.TextView txtNoPlaylist;

  @NonNull
  public final androidx.leanback.widget.VerticalGridView vgvPlaylist;
  /**
   * The last seven parameters, btnAddPlaylist through vgvPlaylist, follow the first fifteen.
   * Subclasses must supply all twenty-two in exactly this order, since they are matched by
   * position.
   */
  public SkyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SkyRoundCornerLayout skyRoot, TextView titleText, AppCompatTextView subtitleText,
      TextView footerText, LinearLayout buttonRow, View divider, ImageView logoImage,
      ImageView posterImage, HeaderBinding statusView, ConstraintLayout contentLayout,
      FrameLayout leftPanel, FrameLayout rightPanel, TextView errorText, TextView emptyText,
      androidx.leanback.widget.VerticalGridView gridList, android.widget.Button btnAddPlaylist, android.widget.Button btnBackToPlaylist, android.widget.Button btnRestore, androidx.constraintlayout.widget.Guideline guideLinePlaylist, android.widget.ImageView imgView, android.widget.TextView txtNoPlaylist, androidx.leanback.widget.VerticalGridView vgvPlaylist) {
    // The superclass takes the component, the root and the observed local field count; the view
    // fields are then assigned in an order unrelated to the parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddPlaylist = btnAddPlaylist;
    this.btnBackToPlaylist = btnBackToPlaylist;
    this.btnRestore = btnRestore;
    this.guideLinePlaylist = guideLinePlaylist;
    this.imgView = imgView;
    this.txtNoPlaylist = txtNoPlaylist;
    this.vgvPlaylist = vgvPlaylist;
    this.logoImage = logoImage;
    this.posterImage = posterImage;
    this.statusView = statusView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.buttonRow = buttonRow;
    this.leftPanel = leftPanel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.skyRoot = skyRoot;
    this.errorText = errorText;
    this.emptyText = emptyText;
    this.gridList = gridList;
    this.rightPanel = rightPanel;
  }

  @Deprecated
  public static SkyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a sky_layout view; the cast relies on that layout id producing a
    // SkyLayoutBinding subclass.
    return (SkyLayoutBinding)bind(component, view, R.layout.sky_layout);
  }

  public static SkyLayoutBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a
    // hierarchy.
    return (SkyLayoutBinding)inflateInternal(inflater, R.layout.sky_layout, null, false, component);
  }

  @NonNull
  public static SkyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A given parent supplies layout params; attachToParent decides whether the root is added to
    // it.
    return (SkyLayoutBinding)inflateInternal(inflater, R.layout.sky_layout, parent, attachToParent, component);
  }

  @NonNull
  public static SkyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Forwards with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
