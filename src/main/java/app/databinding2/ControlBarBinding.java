/*
 * Concrete data binding for the control bar layout. It maps the root and four views into slots and
 * wraps the inner layout slot in its own binding before passing everything to the parent class. It
 * has no variables, so its bind cycle only sets and clears dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.BrowseFrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R2;

public class ControlBarBinding extends BrowseFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R2.Id.control_bar_inner_layout, 1);

        viewIdMap.put(R2.Id.control_bar_first_view, 2);

        viewIdMap.put(R2.Id.control_bar_second_view, 3);

        viewIdMap.put(R2.Id.control_bar_browse_frame, 4);

    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * -1 keeps hasPendingBindings true until executeBindings first clears it.
     */
    public long dirtyFlags = -1;

    public ControlBarBinding(@Nullable DataBindingComponent root, @NonNull View viewRoot) {
    // Five slots hold the root at index 0 and the mapped slots 1 to 4.
    this(root, viewRoot, ViewDataBinding.mapBindings(root, viewRoot, 5, includedLayouts, viewIdMap));

  }

    public ControlBarBinding(DataBindingComponent root, View viewRoot, Object[] args) {
    // The inner layout slot is bound as a nested binding only when present. If slot 1 is null, the
    // parent receives null instead of a bind call on null.
    super(root, viewRoot, 0  , (BrowseFrameLayout) args[4], (View) args[2], (View) args[3], args[1] != null ? InnerLayoutBinding.bind((View) args[1]) : null
);
rootLayout = (ConstraintLayout) args[0];
            // Clears the root's tag after mapping, then ties this binding to viewRoot.
            this.rootLayout.setTag(null);
    setRootTag(viewRoot);
    invalidateAll();
  }

  @Override
  public void executeBindings()  {
    synchronized(this) {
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
    // Schedules executeBindings, which resets the flag to zero.
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int object, Object variable, int fieldId){
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
    return variableSet;
  }

}
