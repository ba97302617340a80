/*
 * Wraps the category panel layout in typed fields. bind looks up a nested sidebar, a title text
 * view and a vertical grid under the given root and builds the binding only when all three are
 * found; otherwise it throws with the resource name of the first id not found. The inflate methods
 * inflate the layout detached, optionally add it to the given group, and then run the same bind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R2;

public final class CategoryPanelBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;
	@NonNull
	public final InnerLayoutBinding sidebar;
	@NonNull
	public final AppCompatTextView titleText;
	@NonNull
	public final VerticalGridView itemGrid;

	public CategoryPanelBinding(@NonNull ConstraintLayout rootView, @NonNull InnerLayoutBinding sidebar, @NonNull AppCompatTextView titleText, @NonNull VerticalGridView itemGrid) {
		this.rootView = rootView;
		this.sidebar = sidebar;
		this.titleText = titleText;
		this.itemGrid = itemGrid;
	}

	@NonNull
	public static CategoryPanelBinding bind(@NonNull View rootView) {
		// viewId is reassigned just before each lookup, so when one fails it still holds the id of
		// that view, and the exception below names it.
		int viewId = R2.Id.t5;
		View sidebarView = ViewBindings.findChildViewById(rootView, viewId);
		if (sidebarView != null) {
			InnerLayoutBinding sidebar = InnerLayoutBinding.bind(sidebarView);
			viewId = R2.Id.Ej;
			AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, viewId);
			if (titleText != null) {
				viewId = R2.Id.zm;
				VerticalGridView itemGrid = ViewBindings.findChildViewById(rootView, viewId);
				if (itemGrid != null) {
					// rootView must be a ConstraintLayout or this cast throws ClassCastException.
					return new CategoryPanelBinding((ConstraintLayout)rootView, sidebar, titleText, itemGrid);
				}
			}

		}

		String missingId = rootView.getResources().getResourceName(viewId);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static CategoryPanelBinding inflate(@NonNull LayoutInflater inflater) {
		return inflateWithParent(inflater, (ViewGroup)null, false);
	}

	@NonNull
	public static CategoryPanelBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup layoutParams, boolean parent) {
		// With attachToRoot false, layoutParams only supplies layout params, and the inflated view
		// itself is returned rather than the group.
		View root = inflater.inflate(R2.Layouts.f, layoutParams, false);
		// When parent is true, layoutParams is dereferenced, so it must then be non-null.
		if (parent) {
			layoutParams.addView(root);
		}

		return bind(root);
	}

	@NonNull
	public ConstraintLayout getRoot() {
		return this.rootView;
	}


}
