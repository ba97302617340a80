/*
 * Data-binding implementation for an overlay built around a Lottie animation, with a background
 * view, an icon, a container and a text. mapBindings fills a six-slot array from the static ID
 * table, and the second constructor passes the slots to the superclass in its parameter order. No
 * variables are bound, so the dirty-flag methods only track that a rebind was requested.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import com.example.purpleiptv.R;

public class LottieOverlayBinding extends LottieOverlayBaseBinding {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is reserved for the root, so mapped IDs start at 1; the constructor's casts read
        // these exact indices.
        sViewsWithIds.put(R.id.lottie_overlay_background, 1);
        sViewsWithIds.put(R.id.lottie_overlay_icon, 2);
        sViewsWithIds.put(R.id.lottie_overlay_container, 3);
        sViewsWithIds.put(R.id.lottie_animation, 4);
        sViewsWithIds.put(R.id.lottie_overlay_text, 5);
    }
    public long dirtyFlags = -1L;

    public LottieOverlayBinding(@androidx.annotation.Nullable final androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull final View root) {
        // Six slots: the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LottieOverlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from slot order: bindings[2] (the icon) comes first and bindings[1]
        // (the background) comes last.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
            (android.widget.LinearLayout) bindings[3], (com.airbnb.lottie.LottieAnimationView) bindings[4],
            (androidx.appcompat.widget.AppCompatTextView) bindings[5], (android.view.View) bindings[1]
        );
        // rootLayout is not declared in this class; this call depends on the superclass
        // constructor having stored a non-null view there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 marks the one pending state; invalidateAll is the constructor's last step, so a
            // new binding always starts dirty.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view is updated.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }

}
