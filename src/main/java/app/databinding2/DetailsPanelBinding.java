/*
 * Exposes the image, layout, scroll and text views of the details panel layout as fields of a data
 * binding object. Inflation and binding of an existing view both go through ViewDataBinding with
 * R2.Layouts.detailsPanel. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R2;

public abstract class DetailsPanelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backdropImage;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView metaText;

  /**
   * Hands the component, root and local field count to ViewDataBinding before storing the eight
   * views; the arguments are positional, so swapping two of the same type, such as the four text
   * views, compiles but binds the wrong view.
   */
  public DetailsPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView backdropImage, ImageView posterImage, LinearLayout infoContainer,
                                NestedScrollView scrollView, AppCompatTextView titleText, AppCompatTextView subtitleText,
                                AppCompatTextView descriptionText, AppCompatTextView metaText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backdropImage = backdropImage;
    this.posterImage = posterImage;
    this.infoContainer = infoContainer;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.metaText = metaText;
  }

  @NonNull
  public static DetailsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailsPanelBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot and only supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailsPanelBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DetailsPanelBinding>inflateInternal(inflater, R2.Layouts.detailsPanel, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static DetailsPanelBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable Object bindingComponent) {
    // Inflates detached: root is null and attachToRoot is false, so the caller must add the view
    // to a hierarchy itself.
    return ViewDataBinding.<DetailsPanelBinding>inflateInternal(inflater, R2.Layouts.detailsPanel, null, false, bindingComponent);
  }

  public static DetailsPanelBinding fromView(@NonNull View view) {
    return fromViewWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailsPanelBinding fromViewWith(@NonNull View view,
                                                 @Nullable Object bindingComponent) {
    // Binds a view already inflated from the details panel layout; the cast assumes the library
    // returns this type for that layout id.
    return (DetailsPanelBinding) ViewDataBinding.bind(bindingComponent, view, R2.Layouts.detailsPanel);
  }
}
