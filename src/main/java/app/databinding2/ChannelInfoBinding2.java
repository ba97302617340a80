/*
 * Concrete data binding for the channel info layout. Its constructor maps the view tree into an
 * array of slots, passes those slots to the parent class in that class's parameter order, and
 * marks itself dirty. The binding has no variables or observed fields, so the bind cycle only
 * moves dirtyFlags between nonzero and zero. invalidateAll sets the flags and schedules a rebind,
 * executeBindings clears them, and hasPendingBindings reports whether they are nonzero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R2;

public class ChannelInfoBinding2 extends EpgCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps each view id to its index in the array that mapBindings fills. Index 0 is not mapped
     * here; the constructor reads args[0] as the root.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R2.Id.channel_info_view, 1);

        viewIdMap.put(R2.Id.channel_info_fifth_text, 2);

        viewIdMap.put(R2.Id.channel_info_sixth_text, 3);

        viewIdMap.put(R2.Id.channel_info_second_image, 4);

        viewIdMap.put(R2.Id.channel_info_first_image, 5);

        viewIdMap.put(R2.Id.channel_info_fourth_text, 6);

        viewIdMap.put(R2.Id.channel_info_seventh_text, 7);

        viewIdMap.put(R2.Id.channel_info_second_text, 8);

        viewIdMap.put(R2.Id.channel_info_first_text, 9);

        viewIdMap.put(R2.Id.channel_info_third_text, 10);
    // Slots 11 to 18 take ids from R.id rather than R2.Id; they go to the parent as its trailing
    // eight views.
    viewIdMap.put(com.example.purpleiptv.R.id.logoImage, 11);
    viewIdMap.put(com.example.purpleiptv.R.id.qrCodeText, 12);
    viewIdMap.put(com.example.purpleiptv.R.id.subtitleText, 13);
    viewIdMap.put(com.example.purpleiptv.R.id.titleText, 14);
    viewIdMap.put(com.example.purpleiptv.R.id.txtScanQr, 15);
    viewIdMap.put(com.example.purpleiptv.R.id.txtScanQrMsg, 16);
    viewIdMap.put(com.example.purpleiptv.R.id.txtSteps, 17);
    viewIdMap.put(com.example.purpleiptv.R.id.iconImage, 18);

    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings is true from construction until
     * executeBindings first runs.
     */
    public long dirtyFlags = -1;

    public ChannelInfoBinding2(@Nullable DataBindingComponent root, @NonNull View viewRoot) {
    // The array size of 19 is the highest mapped slot, 18, plus one. A mapped id that is absent
    // from the layout leaves its slot null.
    this(root, viewRoot, ViewDataBinding.mapBindings(root, viewRoot, 19, includedLayouts, viewIdMap));

  }

    public ChannelInfoBinding2(DataBindingComponent root, View viewRoot, Object[] args) {
    // Slots are passed out of numeric order to match the parent's parameters. For example,
    // channel_info_first_text is slot 9 and goes first, and channel_info_second_text, slot 8, goes
    // next. A null slot passes straight through, because casting null does not throw.
    super(root, viewRoot, 0  , (TextView) args[9], (TextView) args[8], (ImageView) args[5], (ImageView) args[4], (TextView) args[10], (TextView) args[6], (TextView) args[2], (TextView) args[3], (TextView) args[7], (View) args[1],
        (android.widget.ImageView) args[11],
        (android.widget.TextView) args[12],
        (android.widget.TextView) args[13],
        (android.widget.TextView) args[14],
        (android.widget.TextView) args[15],
        (android.widget.TextView) args[16],
        (android.widget.TextView) args[17],
        (android.widget.ImageView) args[18]
);
rootLayout = (ConstraintLayout) args[0];
            // Clears the root's tag after mapping; setRootTag then records this binding on
            // viewRoot.
            this.rootLayout.setTag(null);
    setRootTag(viewRoot);
    invalidateAll();
  }

  @Override
  public void executeBindings()  {
    synchronized(this) {
      // Only clears the flags; no view is written, because the binding holds no values to apply.
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return (dirtyFlags != 0);
    }
  }

  @Override
  public void invalidateAll(){
    synchronized(this) {
      dirtyFlags = 0x1;
    }
    // Runs after the lock is released; requestRebind schedules executeBindings rather than running
    // it here.
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int object, Object variable, int fieldId){
    // Nothing is observed, so no field change ever causes a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Reports every variable id as accepted while storing nothing.
      boolean variableSet = true;
    return variableSet;
  }

}
