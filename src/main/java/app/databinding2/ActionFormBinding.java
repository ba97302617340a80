/*
 * Binds the form dialog layout's views into a data binding that has no variables and watches no
 * fields. The id table fixes the slot each view takes in the seven-element bindings array, and the
 * constructor passes those slots to the superclass. The dirty flag records whether a rebind is
 * pending: invalidateAll sets it, and executeBindings only clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R2;

public class ActionFormBinding extends FormDialogBinding2 {
	/**
	 * There are no included layouts, so mapBindings gets null here and maps only views reached by
	 * id or by tag.
	 */
	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	
	// Maps each view id to its slot in the bindings array
	static {
		sViewsWithIds.put(R2.Id.formTitleText, 1);
		sViewsWithIds.put(R2.Id.formMessageText, 2);
		sViewsWithIds.put(R2.Id.formButtonRow, 3);
		sViewsWithIds.put(R2.Id.formInput, 4);
		sViewsWithIds.put(R2.Id.formPrimaryButton, 5);
		sViewsWithIds.put(R2.Id.formSecondaryButton, 6);
	}
	
	public ActionFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Seven slots are allocated. Slot 0 holds the tagged container, and slots 1 to 6 follow
		// the id table, so the count has to grow whenever an id is added there.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
				includedLayouts, sViewsWithIds));
	}
	public ActionFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.Button) bindings[5]
			, (android.widget.Button) bindings[6]
			, (com.google.android.material.textfield.TextInputEditText) bindings[4]
			, (android.widget.FrameLayout) bindings[0]
			, (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[2]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[1]
			);
		// Clears the tag on the container taken from slot 0 before setRootTag marks the root with
		// this binding.
		this.frameContainer.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bit 0 marks everything stale, and requestRebind then schedules executeBindings.
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The local field count is 0, so no observed field exists and no change can trigger a
		// rebind.
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Any variable id is accepted, and nothing is stored.
		boolean variableSet = true;
		return variableSet;
	}
	
	@Override
	public void executeBindings() {
		synchronized(this) {
			// Clearing the flags is all a rebind does, so hasPendingBindings returns false
			// afterwards.
			this.dirtyFlags = 0;
		}
	}
	// dirty flag
	public long dirtyFlags = 0xffffffffffffffffL;
}
