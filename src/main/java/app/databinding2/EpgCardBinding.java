/*
 * Gives typed access to the text, image and divider views of the EPG card layout through the data
 * binding library. The constructor stores every view passed in. All overloads of inflate and
 * fromView end in ViewDataBinding calls keyed on R2.Layouts.epgCard, with the default binding
 * component filled in where the caller gives none.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R2;

public abstract class EpgCardBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView pg_title_programInfo;

  @NonNull
  public final TextView pg_subtitle_programInfo;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView cmCatchupImg;

  @NonNull
  public final TextView cmTime;

  @NonNull
  public final TextView cmDuration;

  @NonNull
  public final TextView cmGenre;

  @NonNull
  public final TextView cmRating;

  @NonNull
  public final TextView pg_description_programinfo;

  @NonNull
  public final View divider;
  @NonNull
  public final android.widget.ImageView logoImage;

  @NonNull
  public final android.widget.TextView qrCodeText;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView txtScanQr;

  @NonNull
  public final android.widget.TextView txtScanQrMsg;

  @NonNull
  public final android.widget.TextView txtSteps;
  @NonNull
  public final android.widget.ImageView iconImage;

  /**
   * Receives eighteen views after the three ViewDataBinding arguments; many share the TextView or
   * ImageView type, so an argument in the wrong position compiles and binds the wrong view.
   */
  public EpgCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView pg_title_programInfo, TextView pg_subtitle_programInfo,
      ImageView imageView11, ImageView cmCatchupImg, TextView cmTime, TextView cmDuration,
      TextView cmGenre, TextView cmRating, TextView pg_description_programinfo, View divider, android.widget.ImageView logoImage, android.widget.TextView qrCodeText, android.widget.TextView subtitleText, android.widget.TextView titleText, android.widget.TextView txtScanQr, android.widget.TextView txtScanQrMsg, android.widget.TextView txtSteps, android.widget.ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are assigned in a different order from the parameter list; each is set exactly once,
    // so the order has no effect.
    this.iconImage = iconImage;
    this.logoImage = logoImage;
    this.qrCodeText = qrCodeText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.txtScanQr = txtScanQr;
    this.txtScanQrMsg = txtScanQrMsg;
    this.txtSteps = txtSteps;
    this.pg_title_programInfo = pg_title_programInfo;
    this.pg_subtitle_programInfo = pg_subtitle_programInfo;
    this.imageView11 = imageView11;
    this.cmCatchupImg = cmCatchupImg;
    this.cmTime = cmTime;
    this.cmDuration = cmDuration;
    this.cmGenre = cmGenre;
    this.cmRating = cmRating;
    this.pg_description_programinfo = pg_description_programinfo;
    this.divider = divider;
  }

  @NonNull
  public static EpgCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form with a null root, attachToRoot false and the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EpgCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpgCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot is passed through, so with a non-null root and true the inflater adds the new
    // layout to root.
    return ViewDataBinding.<EpgCardBinding>inflateInternal(inflater, R2.Layouts.epgCard, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static EpgCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<EpgCardBinding>inflateInternal(inflater, R2.Layouts.epgCard, null, false, bindingComponent);
  }

  public static EpgCardBinding fromView(@NonNull View view) {
    // Binds an existing view with the default component; the view should come from the EPG card
    // layout.
    return fromViewWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EpgCardBinding fromViewWith(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast to EpgCardBinding depends on the library mapping R2.Layouts.epgCard to a subclass
    // of this class.
    return (EpgCardBinding) ViewDataBinding.bind(bindingComponent, view, R2.Layouts.epgCard);
  }
}
