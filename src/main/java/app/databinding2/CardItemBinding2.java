/*
 * Wraps an inflated card_item layout as a view binding. Both inflate methods pass the new view to
 * bindView. bindView looks up six child views by id in a fixed order and either builds the binding
 * or throws, naming the first id it cannot find. The root doubles as cardLayout, so that field and
 * rootView refer to the same ConstraintLayout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alletec.player.customviews.SkyRoundCornerLayout;

import com.example.purpleiptv.R2;

public final class CardItemBinding2 implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;
	@NonNull
	public final ConstraintLayout cardLayout;
	@NonNull
	public final ImageView posterImage;
	@NonNull
	public final SkyRoundCornerLayout roundCornerLayout;
	@NonNull
	public final TextView labelText;
	@NonNull
	public final View topOverlay;
	@NonNull
	public final View bottomOverlay;
	@NonNull
	public final View focusOverlay;
	public CardItemBinding2(@NonNull ConstraintLayout rootView,
			@NonNull ConstraintLayout cardLayout, @NonNull ImageView posterImage,
			@NonNull SkyRoundCornerLayout roundCornerLayout, @NonNull TextView labelText,
			@NonNull View topOverlay, @NonNull View bottomOverlay, @NonNull View focusOverlay) {
		this.rootView = rootView;
		this.cardLayout = cardLayout;
		this.posterImage = posterImage;
		this.roundCornerLayout = roundCornerLayout;
		this.labelText = labelText;
		this.topOverlay = topOverlay;
		this.bottomOverlay = bottomOverlay;
		this.focusOverlay = focusOverlay;
	}
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}
	@NonNull
	public static CardItemBinding2 inflateDefault(@NonNull LayoutInflater inflater) {
		// With no parent, the inflated view gets no parent-based layout params and is not attached
		// anywhere.
		return inflateWithParent(inflater, null, false);
	}
	@NonNull
	public static CardItemBinding2 inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with attach set to false lets parent supply the layout params, and
		// attachment is then done by hand below. Parent must be non-null whenever attachToParent
		// is true, or addView throws a NullPointerException.
		View view = inflater.inflate(R2.Layouts.card_item, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bindView(view);
	}
	@NonNull
	public static CardItemBinding2 bindView(@NonNull View rootView) {
		// id always holds the last looked-up view so a missing one can be reported by name
		int id;
		missingId: {
			// The root is cast without a check, so a root that is not a ConstraintLayout throws
			// ClassCastException before any lookup runs. cardLayout and rootView end up as the
			// same object.
			ConstraintLayout cardLayout = (ConstraintLayout) rootView;
			id = R2.Id.posterImage;
			// findChildViewById searches the views under rootView. A null result breaks out of the
			// block to the error path, so later ids are never looked up.
			ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
			if (posterImage == null) {
				break missingId;
			}
			id = R2.Id.roundCornerLayout;
			SkyRoundCornerLayout roundCornerLayout = ViewBindings.findChildViewById(rootView, id);
			if (roundCornerLayout == null) {
				break missingId;
			}
			id = R2.Id.labelText;
			TextView labelText = ViewBindings.findChildViewById(rootView, id);
			if (labelText == null) {
				break missingId;
			}
			id = R2.Id.topOverlay;
			View topOverlay = ViewBindings.findChildViewById(rootView, id);
			if (topOverlay == null) {
				break missingId;
			}
			id = R2.Id.bottomOverlay;
			View bottomOverlay = ViewBindings.findChildViewById(rootView, id);
			if (bottomOverlay == null) {
				break missingId;
			}
			id = R2.Id.focusOverlay;
			View focusOverlay = ViewBindings.findChildViewById(rootView, id);
			if (focusOverlay == null) {
				break missingId;
			}
			// Reached only when all six lookups returned non-null views, which is what lets every
			// field be marked NonNull.
			return new CardItemBinding2((ConstraintLayout) rootView, cardLayout, posterImage,
					roundCornerLayout, labelText, topOverlay, bottomOverlay, focusOverlay);
		}
		// For example, if labelText is missing, posterImage and roundCornerLayout resolve, id is
		// left at labelText, and the resource name of that id goes into the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
