/*
 * Concrete data binding for a scrolling form built on SettingsItemBinding. It maps thirteen views
 * from the inflated tree into an array, hands twelve of them to the parent constructor, and keeps
 * slot zero as the scroll view. It has no variables or observed fields, so its dirty flags only
 * record whether a rebind is pending. invalidateAll sets them and executeBindings clears them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R2;

public class ScrollFormBinding extends SettingsItemBinding  {
  
  @Nullable
  public static final IncludedLayouts sIncludes = null;
    @Nullable
  public static final SparseIntArray sViewsWithIds;
  // View ids mapped to their slot in the bindings array
  static {
      // Indexes 1 to 12 must agree with the casts in the second constructor. For example,
      // form_image is slot 4 and is read back as a ShapeableImageView.
      sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.Id.form_layout, 1);
        sViewsWithIds.put(R2.Id.header_text, 2);
        sViewsWithIds.put(R2.Id.content_layout, 3);
        sViewsWithIds.put(R2.Id.form_image, 4);
        sViewsWithIds.put(R2.Id.animation_container, 5);
        sViewsWithIds.put(R2.Id.lottie_animation, 6);
        sViewsWithIds.put(R2.Id.input_container, 7);
        sViewsWithIds.put(R2.Id.message_text, 8);
        sViewsWithIds.put(R2.Id.form_input, 9);
        sViewsWithIds.put(R2.Id.form_check_box, 10);
        sViewsWithIds.put(R2.Id.first_action_text, 11);
        sViewsWithIds.put(R2.Id.second_action_text, 12);
  }
    /**
     * Starts at -1, so hasPendingBindings is true even before the constructor's invalidateAll sets
     * the flags to 1.
     */
    public long mDirtyFlags = -1L;
      // views
    @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  
    public ScrollFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-slot array from the view tree using sViewsWithIds. Because
        // sIncludes is null, no included layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ScrollFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the scroll view's tag once mapping is done. setRootTag then records this binding
        // on root so the library can find it from the view.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag under the lock before requestRebind means hasPendingBindings
                // reports true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing; executeBindings reads no variables.
        boolean variableSet = true;
            return variableSet;
    }

        @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags. No view is updated, because there are no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
}
