/*
 * Wraps the detail screen layout as a data-binding object whose view fields live in
 * MainActivityBinding. The two-argument constructor maps the layout into a 41-slot array, with
 * slots 1 to 40 taken from the static id map and slot 0 read as the root ConstraintLayout. The
 * array constructor hands the typed slots up and keeps the root. No variables or observed fields
 * are declared, so the dirty flag is the only binding state: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R2;

public class DetailScreenBinding extends MainActivityBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	public static final SparseIntArray viewIdMap;
	/**
	 * Holds -1, all bits set, until the constructor's invalidateAll sets it to 1; any nonzero
	 * value means a rebind is pending, and every access holds the instance lock.
	 */
	public long dirtyFlags = -1L;
	@NonNull
	public final ConstraintLayout rootLayout;

	// View ids mapped to their slot in the bindings array
	static {
		includedLayouts = null;
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R2.Id.I8, 1);
		viewIdMap.put(R2.Id.C, 2);
		viewIdMap.put(R2.Id.dc, 3);
		viewIdMap.put(R2.Id.A, 4);
		viewIdMap.put(R2.Id.el, 5);
		viewIdMap.put(R2.Id.kl, 6);
		viewIdMap.put(R2.Id.fl, 7);
		viewIdMap.put(R2.Id.gl, 8);
		viewIdMap.put(R2.Id.hl, 9);
		viewIdMap.put(R2.Id.il, 10);
		viewIdMap.put(R2.Id.jl, 11);
		viewIdMap.put(R2.Id.ui, 12);
		viewIdMap.put(R2.Id.fc, 13);
		viewIdMap.put(R2.Id.D, 14);
		viewIdMap.put(R2.Id.km, 15);
		viewIdMap.put(R2.Id.qm, 16);
		viewIdMap.put(R2.Id.lm, 17);
		viewIdMap.put(R2.Id.mm, 18);
		viewIdMap.put(R2.Id.nm, 19);
		viewIdMap.put(R2.Id.om, 20);
		viewIdMap.put(R2.Id.pm, 21);
		viewIdMap.put(R2.Id.vi, 22);
		viewIdMap.put(R2.Id.Jb, 23);
		viewIdMap.put(R2.Id.v, 24);
		viewIdMap.put(R2.Id.Qi, 25);
		viewIdMap.put(R2.Id.Wi, 26);
		viewIdMap.put(R2.Id.Ri, 27);
		viewIdMap.put(R2.Id.Si, 28);
		viewIdMap.put(R2.Id.Ti, 29);
		viewIdMap.put(R2.Id.Ui, 30);
		viewIdMap.put(R2.Id.Vi, 31);
		viewIdMap.put(R2.Id.ti, 32);
		viewIdMap.put(R2.Id.xb, 33);
		viewIdMap.put(R2.Id.R4, 34);
		viewIdMap.put(R2.Id.w2, 35);
		viewIdMap.put(R2.Id.Ei, 36);
		viewIdMap.put(R2.Id.Wb, 37);
		viewIdMap.put(R2.Id.Pk, 38);
		viewIdMap.put(R2.Id.g2, 39);
		viewIdMap.put(R2.Id.Mj, 40);
	}

	public DetailScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// A count of 41 gives indices 0 to 40, matching the highest slot in viewIdMap; adding a
		// mapped view means raising this count with it.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, includedLayouts, viewIdMap));
	}

	public DetailScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The argument order must follow the MainActivityBinding constructor exactly; swapping two
		// indices either mis-assigns fields or throws ClassCastException. Slot 1 is wrapped in
		// HeaderBinding only when that view was found, otherwise null is passed. Changing a
		// view's type in the layout breaks the matching cast here.
		super(bindingComponent, root, 0, (View)bindings[24], (View)bindings[4], (View)bindings[2], (View)bindings[14], (AppCompatTextView)bindings[39], (AppCompatCheckBox)bindings[35], (FrameLayout)bindings[34], bindings[1] != null ? HeaderBinding.bind((View)bindings[1]) : null, (LinearLayout)bindings[33], (ConstraintLayout)bindings[23], (LinearLayout)bindings[37], (ConstraintLayout)bindings[3], (ConstraintLayout)bindings[13], (AppCompatTextView)bindings[32], (AppCompatTextView)bindings[12], (AppCompatTextView)bindings[22], (TextView)bindings[36], (AppCompatTextView)bindings[25], (AppCompatTextView)bindings[27], (AppCompatTextView)bindings[28], (AppCompatTextView)bindings[29], (AppCompatTextView)bindings[30], (AppCompatTextView)bindings[31], (AppCompatTextView)bindings[26], (AppCompatTextView)bindings[40], (AppCompatTextView)bindings[38], (AppCompatTextView)bindings[5], (AppCompatTextView)bindings[7], (AppCompatTextView)bindings[8], (AppCompatTextView)bindings[9], (AppCompatTextView)bindings[10], (AppCompatTextView)bindings[11], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[15], (AppCompatTextView)bindings[17], (AppCompatTextView)bindings[18], (AppCompatTextView)bindings[19], (AppCompatTextView)bindings[20], (AppCompatTextView)bindings[21], (AppCompatTextView)bindings[16]);
		this.rootLayout = (ConstraintLayout)bindings[0];
		// The root's tag is cleared after mapping, and setRootTag then records this binding on the
		// root view.
		this.rootLayout.setTag((Object)null);
		this.setRootTag(root);
		// Called last so that the rebind it requests runs against fully assigned fields.
		this.invalidateAll();
	}


	public void executeBindings() {
		// With no variables to apply, executing only marks the binding clean.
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
			// 1 is the only flag bit this class uses.
			this.dirtyFlags = 1L;
		}

		this.requestRebind();
	}

	/**
	 * No observable fields are registered, so a change never triggers a rebind.
	 */
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Reports any variable as accepted without storing it.
		return true;
	}
}
