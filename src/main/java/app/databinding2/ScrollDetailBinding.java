/*
 * Concrete data binding for the scroll detail layout. It maps the root and eight views into slots
 * and passes them to the parent class in that class's parameter order. It has no variables or
 * observed fields, so it tracks only a dirty flag. invalidateAll marks the binding dirty and
 * schedules a rebind, executeBindings clears the mark, and hasPendingBindings reads it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R2;

public class ScrollDetailBinding extends DetailsPanelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Values are indexes into the args array; index 0 is left for the root, which the constructor
     * reads as args[0].
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R2.Id.scroll_detail_scroll_view, 1);

        viewIdMap.put(R2.Id.scroll_detail_second_image, 2);

        viewIdMap.put(R2.Id.scroll_detail_first_image, 3);

        viewIdMap.put(R2.Id.scroll_detail_row, 4);

        viewIdMap.put(R2.Id.scroll_detail_third_text, 5);

        viewIdMap.put(R2.Id.scroll_detail_second_text, 6);

        viewIdMap.put(R2.Id.scroll_detail_first_text, 7);

        viewIdMap.put(R2.Id.scroll_detail_fourth_text, 8);

    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * -1 has every bit set, keeping hasPendingBindings true from construction until the first
     * executeBindings.
     */
    public long dirtyFlags = -1;

    public ScrollDetailBinding(@Nullable DataBindingComponent root, @NonNull View viewRoot) {
    // Nine slots hold the root at index 0 and the mapped slots up to 8.
    this(root, viewRoot, ViewDataBinding.mapBindings(root, viewRoot, 9, includedLayouts, viewIdMap));

  }

    public ScrollDetailBinding(DataBindingComponent root, View viewRoot, Object[] args) {
    // Slots go in the parent's parameter order: first image 3, second image 2, row 4, scroll view
    // 1, then texts 7, 6, 5 and 8. A mapped id missing from the layout arrives as null, since
    // casting null does not throw.
    super(root, viewRoot, 0  , (ImageView) args[3], (ImageView) args[2], (LinearLayout) args[4], (NestedScrollView) args[1], (AppCompatTextView) args[7], (AppCompatTextView) args[6], (AppCompatTextView) args[5], (AppCompatTextView) args[8]
);
rootLayout = (ConstraintLayout) args[0];
            // Drops the root's tag after mapping and records this binding on viewRoot.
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
      // Nonzero until the scheduled executeBindings runs.
      dirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int object, Object variable, int fieldId){
    // Nothing is observed, so no change ever requests a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Accepts any variable id and ignores the value.
      boolean variableSet = true;
    return variableSet;
  }

}
