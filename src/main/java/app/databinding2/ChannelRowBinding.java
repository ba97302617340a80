/*
 * Wraps a channel row layout as a data-binding object. The two-argument constructor maps the
 * inflated views into a 13-slot array, and the array constructor passes typed slots to the
 * DetailSheetBinding constructor and keeps the row's LinearLayout. It declares no variables or
 * observed fields, so executeBindings only clears the dirty flag, and a binding stays pending only
 * from invalidateAll until the next execute.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R2;

public class ChannelRowBinding extends DetailSheetBinding  {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	public static final SparseIntArray viewIdMap;
	/**
	 * Starts with every bit set, but the constructor's invalidateAll replaces that with 1 at once;
	 * every read and write holds the instance lock.
	 */
	public long dirtyFlags = -1L;
	@NonNull
	public final LinearLayout rowLayout;

	// View ids mapped to their slot in the bindings array
	static {
		includedLayouts = null;
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R2.Id.me, 2);
		viewIdMap.put(R2.Id.uj, 3);
		viewIdMap.put(R2.Id.Hj, 4);
		viewIdMap.put(R2.Id.j5, 5);
		viewIdMap.put(R2.Id.p5, 6);
		viewIdMap.put(R2.Id.th, 7);
		viewIdMap.put(R2.Id.Mk, 8);
		viewIdMap.put(R2.Id.Nl, 9);
		viewIdMap.put(R2.Id.Ph, 10);
		viewIdMap.put(R2.Id.C1, 11);
		viewIdMap.put(R2.Id.F1, 12);
	}

	public ChannelRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// A count of 13 gives indices 0 to 12; the static map fills 2 to 12, while slots 0 and 1
		// are read by the other constructor as the ConstraintLayout and the LinearLayout.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
	}


	public void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0L;
		}
	}

	public boolean hasPendingBindings() {
		synchronized(this) {
			return this.dirtyFlags != 0L;
		}
	}

	public void invalidateAll() {
		synchronized(this) {
			this.dirtyFlags = 1L;
		}
		this.requestRebind();
	}

	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Returns true for any variableId and stores nothing.
		return true;
	}

	public ChannelRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// bindings[2] is wrapped with ActionsView.bind only when present, otherwise null reaches
		// the superclass; each cast must match the view's type in the layout or construction
		// throws ClassCastException.
		super(bindingComponent, root, 0, (TextView)bindings[11], (TextView)bindings[12], (ConstraintLayout)bindings[0], (Group)bindings[5], (View)bindings[6], bindings[2] != null ? ActionsView.bind((View)bindings[2]) : null, (TextView)bindings[7], (TextView)bindings[10], (TextView)bindings[3], (TextView)bindings[4], (TextView)bindings[8], (TextView)bindings[9]);
		ConstraintLayout contentLayout = (ConstraintLayout)bindings[0];
		contentLayout.setTag((Object)null);
		this.rowLayout = (LinearLayout)bindings[1];
		this.rowLayout.setTag((Object)null);
		this.setRootTag(root);
		// Runs last, after every field is assigned, so the rebind it requests sees a complete
		// object.
		this.invalidateAll();
	}
}
