/*
 * Concrete binding for its overlay layout. It collects the tagged views into an eight-slot array,
 * casts them into the parent binding's constructor, and keeps only a dirty flag, since the layout
 * binds no variables or observed fields. invalidateAll sets the flag and schedules a rebind,
 * hasPendingBindings reads it, and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.example.purpleiptv.R;

public class PlayerOverlayBinding3 extends PlayerOverlayBinding2 {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 7 are keyed by view id; slot 0 has no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomBar, 1);
        sViewsWithIds.put(R.id.shadow, 2);
        sViewsWithIds.put(R.id.topBar, 3);
        sViewsWithIds.put(R.id.cornerLayout, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.badge, 6);
        sViewsWithIds.put(R.id.poster, 7);
    }

    /**
     * Nonzero at start, so hasPendingBindings is true before the first executeBindings.
     */
    public long dirtyFlags = -1;

    public PlayerOverlayBinding3(@Nullable DataBindingComponent bindingComponent,
                          @NonNull View root) {
        // Eight slots: the seven ids plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public PlayerOverlayBinding3(DataBindingComponent bindingComponent,
                                  View root, Object[] bindings) {
        // Slots reach the parent constructor in its parameter order, not by slot number: 5, 7, 6,
        // 0, 4, 3, 1, 2. A type mismatch throws ClassCastException.
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[5],
                (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[6],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (com.alletec.player.customviews.SkyRoundCornerLayout) bindings[4],
                (android.view.View) bindings[3], (android.view.View) bindings[1], (android.view.View) bindings[2]);
        // Clears the tag on the content view once mapping is done.
        this.content.setTag(null);
        setRootTag(root);
        // Makes the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the same lock that hasPendingBindings and executeBindings use.
            dirtyFlags = 1;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set, though none is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so nothing here triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so only the flag is reset.
            dirtyFlags = 0;
        }
    }

}
