/*
 * Gives typed access to the views of the R2.Layouts.playerFragment layout through final public
 * fields, including two nested bindings for included sub-layouts. The static methods either bind
 * an existing root view or inflate the layout. They always pass through ViewDataBinding's bind or
 * inflateInternal, which create the concrete subclass and return it cast to this type. Forms
 * without a component argument substitute DataBindingUtil.getDefaultComponent(), while the
 * deprecated forms let a caller supply one or null. The subclass constructor receives every view
 * already found and stores it here; since all fields are final, nothing changes them afterwards.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.BluePlayerView;
import androidx.media3.ui.PlayerView;

import com.example.purpleiptv.R2;

public abstract class PlayerFragmentBinding extends ViewDataBinding {

   
   
 
   public static PlayerFragmentBinding bindView(@NonNull View viewRoot) {
    // Equivalent to bindWithComponent with the default component. The result is only of this type
    // when viewRoot came from R2.Layouts.playerFragment.
    return  bindWithComponent(viewRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerFragmentBinding bindWithComponent(@NonNull View viewRoot
    , @Nullable  Object bindingComponent
  ) {    
    return (PlayerFragmentBinding) bind(bindingComponent, viewRoot, R2.Layouts.playerFragment);
  }

  /**
   * Inflates with the default component and no parent, by way of inflateWithComponent.
   */
  @NonNull
public static PlayerFragmentBinding inflateDefault(@NonNull LayoutInflater inflater) {
      return  inflateWithComponent(inflater,  DataBindingUtil.getDefaultComponent());
    }

  @NonNull
  public static PlayerFragmentBinding inflateWithParent(@NonNull LayoutInflater inflaterFrom, @Nullable ViewGroup viewGroupParent, boolean attachToParent) {
    // Unlike inflateDefault, this form lets the inflater take layout params from viewGroupParent,
    // and attachToParent true adds the root to it.
    return  inflateInternal(inflaterFrom, viewGroupParent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayerFragmentBinding inflateInternal(@NonNull LayoutInflater inflaterFrom, @Nullable ViewGroup viewGroupParent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // The overload ending in a layout ID is ViewDataBinding's inflateInternal. The two overloads
    // differ in arity, so this call does not recurse into the method it sits in.
    return (PlayerFragmentBinding) inflateInternal(inflaterFrom, R2.Layouts.playerFragment, viewGroupParent, attachToParent, bindingComponent);
  }


  @Deprecated
  @NonNull
  public static PlayerFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater
      , @Nullable  Object bindingComponent
  ) 
  {    
    // Passes a null parent with attachToParent false, so the root is returned detached and the
    // layout params on its root element have no parent to be resolved against.
    return (PlayerFragmentBinding) inflateInternal(inflater, R2.Layouts.playerFragment, null, false,bindingComponent);
  }

  
  @NonNull
public final FrameLayout adContainer;
  @NonNull
  public final PlayerView playerView;
  @NonNull
  public final BluePlayerView bluePlayerView;
  /**
   * bufferingBinding and errorBinding are bindings of included layouts, not views; the included
   * views are reached through their own fields.
   */
  @NonNull
  public final BufferingBinding bufferingBinding;
  @NonNull
  public final AppCompatSeekBar seekBar;
  @NonNull
  public final View dividerBottom;
  @NonNull
  public final AppCompatTextView currentTimeText;
  @NonNull
  public final View dividerEnd;
  @NonNull
  public final TripleIconBinding errorBinding;
  @NonNull
  public final FrameLayout overlayContainer;
  @NonNull
  public final ImageView fullscreenIcon;
  @NonNull
  public final Guideline guideline;
  @NonNull
  public final ConstraintLayout controlsLayout;
  @NonNull
  public final View dividerTop;
  @NonNull
  public final ImageView logoImage;
  @NonNull
  public final AppCompatTextView audioText;
  @NonNull
  public final AppCompatTextView qualityText;
  @NonNull
  public final AppCompatTextView totalTimeText;
  @NonNull
  public final LinearLayout volumeRow;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final ProgressBar loadingProgress;
  @NonNull
  public final LinearLayout timeLeftRow;
  @NonNull
  public final AppCompatTextView titleText;
  @NonNull
  public final ImageView thumbnailImage;
  @NonNull
  public final ConstraintLayout bottomBar;
  @NonNull
  public final ImageView qualityIcon;
  @NonNull
  public final AppCompatTextView speedText;
  @NonNull
  public final ConstraintLayout seekLayout;
  @NonNull
  public final ImageView subtitleIcon;
  @NonNull
  public final AppCompatTextView infoText;
  @NonNull
  public final ImageView posterImage;
  @NonNull
  public final AppCompatTextView captionText;
  @NonNull
  public final AppCompatTextView subtitleText;
  @NonNull
  public final LinearLayout timeRightRow;
   
    /**
     * Parameters come in a different order from the field declarations, so a subclass must pass
     * views in this parameter order. _bindingComponent, _root and _localFieldCount are handed to
     * ViewDataBinding unchanged.
     */
    public PlayerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
         , ImageView posterImage
         , ProgressBar progressBar
         , PlayerView playerView
         , BluePlayerView bluePlayerView
         , ImageView thumbnailImage
         , ImageView logoImage
         , ImageView qualityIcon
         , ImageView subtitleIcon
         , ImageView fullscreenIcon
         , ConstraintLayout controlsLayout
         , ConstraintLayout seekLayout
         , View dividerTop
         , View dividerBottom
         , View dividerEnd
         , FrameLayout adContainer
         , FrameLayout overlayContainer
         , Guideline guideline
         , BufferingBinding bufferingBinding
         , TripleIconBinding errorBinding
         , LinearLayout timeLeftRow
         , LinearLayout timeRightRow
         , ConstraintLayout bottomBar
         , LinearLayout volumeRow
         , ProgressBar loadingProgress
         , AppCompatTextView titleText
         , AppCompatTextView subtitleText
         , AppCompatSeekBar seekBar
         , AppCompatTextView currentTimeText
         , AppCompatTextView totalTimeText
         , AppCompatTextView speedText
         , AppCompatTextView qualityText
         , AppCompatTextView audioText
         , AppCompatTextView captionText
         , AppCompatTextView infoText
         ) {
      // super must run first. The view references are then stored as given, with no null check
      // despite the @NonNull field annotations.
      super( _bindingComponent,  _root,  _localFieldCount);
      this.posterImage=posterImage;
      this.progressBar=progressBar;
      this.playerView=playerView;
      this.bluePlayerView=bluePlayerView;
      this.thumbnailImage=thumbnailImage;
      this.logoImage=logoImage;
      this.qualityIcon=qualityIcon;
      this.subtitleIcon=subtitleIcon;
      this.fullscreenIcon=fullscreenIcon;
      this.controlsLayout=controlsLayout;
      this.seekLayout=seekLayout;
      this.dividerTop=dividerTop;
      this.dividerBottom=dividerBottom;
      this.dividerEnd=dividerEnd;
      this.adContainer=adContainer;
      this.overlayContainer=overlayContainer;
      this.guideline=guideline;
      this.bufferingBinding=bufferingBinding;
      this.errorBinding=errorBinding;
      this.timeLeftRow=timeLeftRow;
      this.timeRightRow=timeRightRow;
      this.bottomBar=bottomBar;
      this.volumeRow=volumeRow;
      this.loadingProgress=loadingProgress;
      this.titleText=titleText;
      this.subtitleText=subtitleText;
      this.seekBar=seekBar;
      this.currentTimeText=currentTimeText;
      this.totalTimeText=totalTimeText;
      this.speedText=speedText;
      this.qualityText=qualityText;
      this.audioText=audioText;
      this.captionText=captionText;
      this.infoText=infoText;
   }
   

}
