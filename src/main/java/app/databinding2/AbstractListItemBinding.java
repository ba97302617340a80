/*
 * Holds typed references to the eleven views of the R2.Layouts.abstractListItem layout and offers
 * static entry points that either bind an already inflated view tree or inflate the layout and
 * bind it. Every entry point ends in ViewDataBinding's own bind or inflateInternal, which build
 * the concrete subclass, and the result is cast to this type. Calls without a component argument
 * fill in DataBindingUtil.getDefaultComponent().
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R2;
import com.alletec.player.customviews.SkyRoundCornerLayout;

public abstract class AbstractListItemBinding extends ViewDataBinding {


    @NonNull
    public final ImageView playButton;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final ImageView favoriteIcon;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SkyRoundCornerLayout cornerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final View divider;
    @NonNull
    public final View separator;
    @NonNull
    public final View overlay;
   
    public AbstractListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
         , ImageView playButton
         , ImageView previewImage
         , ImageView favoriteIcon
         , ConstraintLayout rootLayout
         , SkyRoundCornerLayout cornerLayout
         , TextView titleText
         , TextView subtitleText
         , TextView durationText
         , View divider
         , View separator
         , View overlay
         ) {
      // _localFieldCount goes straight to ViewDataBinding; the view references are then stored as
      // given, with no null check despite the @NonNull annotations.
      super( _bindingComponent,  _root,  _localFieldCount);
      this.playButton=playButton;
      this.previewImage=previewImage;
      this.favoriteIcon=favoriteIcon;
      this.rootLayout=rootLayout;
      this.cornerLayout=cornerLayout;
      this.titleText=titleText;
      this.subtitleText=subtitleText;
      this.durationText=durationText;
      this.divider=divider;
      this.separator=separator;
      this.overlay=overlay;
   }
   
 
   public static AbstractListItemBinding bindView(@NonNull View viewRoot) {
    return  bindWithComponent(viewRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbstractListItemBinding bindWithComponent(@NonNull View viewRoot
    , @Nullable  Object bindingComponent
  ) {    
    // Delegates to ViewDataBinding.bind with this layout's ID; the cast assumes viewRoot was
    // inflated from R2.Layouts.abstractListItem.
    return (AbstractListItemBinding) bind(bindingComponent, viewRoot, R2.Layouts.abstractListItem);
  }

  @NonNull
public static AbstractListItemBinding inflateDefault(@NonNull LayoutInflater inflater) {
      return  inflateWithComponent(inflater,  DataBindingUtil.getDefaultComponent());
    }

  @NonNull
  public static AbstractListItemBinding inflateWithParent(@NonNull LayoutInflater inflaterFrom, @Nullable ViewGroup viewGroupParent, boolean attachToParent) {
    return  inflateInternal(inflaterFrom, viewGroupParent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AbstractListItemBinding inflateInternal(@NonNull LayoutInflater inflaterFrom, @Nullable ViewGroup viewGroupParent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // The five-argument call resolves by arity to ViewDataBinding's inflateInternal, not to this
    // four-argument method, so there is no recursion.
    return (AbstractListItemBinding) inflateInternal(inflaterFrom, R2.Layouts.abstractListItem, viewGroupParent, attachToParent, bindingComponent);
  }


  @Deprecated
  @NonNull
  public static AbstractListItemBinding inflateWithComponent(@NonNull LayoutInflater inflater
      , @Nullable  Object bindingComponent
  ) 
  {    
    // Inflates with no parent and attachToParent false, so the caller must add the returned root
    // to a container itself.
    return (AbstractListItemBinding) inflateInternal(inflater, R2.Layouts.abstractListItem, null, false,bindingComponent);
  }

  
}
