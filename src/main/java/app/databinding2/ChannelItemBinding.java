/*
 * Wraps an inflated channel_item layout as a view binding holding three rows, three icons, two
 * titles and a duration text. inflateDefault and inflateWithParent inflate the layout and hand the
 * view to bindView. bindView resolves the nine child views by id in declaration order and either
 * returns the binding or throws a NullPointerException naming the first id that is absent. The
 * root must be a ConstraintLayout and is kept only as rootView.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R2;

public final class ChannelItemBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;
	@NonNull
	public final LinearLayout firstRow;
	@NonNull
	public final LinearLayout secondRow;
	@NonNull
	public final LinearLayout thirdRow;
	@NonNull
	public final ImageView firstIcon;
	@NonNull
	public final ImageView secondIcon;
	@NonNull
	public final ImageView thirdIcon;
	@NonNull
	public final AppCompatTextView primaryTitle;
	@NonNull
	public final AppCompatTextView secondaryTitle;
	@NonNull
	public final TextView durationText;
	/**
	 * Stores the views as given, with no checks. bindView is the path that guarantees each one is
	 * present.
	 */
	public ChannelItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout firstRow,
			@NonNull LinearLayout secondRow, @NonNull LinearLayout thirdRow,
			@NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon,
			@NonNull AppCompatTextView primaryTitle, @NonNull AppCompatTextView secondaryTitle,
			@NonNull TextView durationText) {
		this.rootView = rootView;
		this.firstRow = firstRow;
		this.secondRow = secondRow;
		this.thirdRow = thirdRow;
		this.firstIcon = firstIcon;
		this.secondIcon = secondIcon;
		this.thirdIcon = thirdIcon;
		this.primaryTitle = primaryTitle;
		this.secondaryTitle = secondaryTitle;
		this.durationText = durationText;
	}
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}
	@NonNull
	public static ChannelItemBinding inflateDefault(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and without attaching, so the root gets no parent-derived layout
		// params.
		return inflateWithParent(inflater, null, false);
	}
	@NonNull
	public static ChannelItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with attach set to false gives the view layout params from parent, while
		// addView below does the attaching. If attachToParent is true and parent is null, that
		// call throws.
		View view = inflater.inflate(R2.Layouts.channel_item, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bindView(view);
	}
	@NonNull
	public static ChannelItemBinding bindView(@NonNull View rootView) {
		// id always holds the last looked-up view so a missing one can be reported by name
		int id;
		// Each lookup sets id first, so breaking out of this block leaves id naming the missing
		// view. Lookups stop at the first miss.
		missingId: {
			id = R2.Id.firstRow;
			// findChildViewById searches the views under rootView. A null result means the layout
			// lacks this id, or it sits outside that search.
			LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
			if (firstRow == null) {
				break missingId;
			}
			id = R2.Id.secondRow;
			LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
			if (secondRow == null) {
				break missingId;
			}
			id = R2.Id.thirdRow;
			LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
			if (thirdRow == null) {
				break missingId;
			}
			id = R2.Id.firstIcon;
			ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
			if (firstIcon == null) {
				break missingId;
			}
			id = R2.Id.secondIcon;
			ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
			if (secondIcon == null) {
				break missingId;
			}
			id = R2.Id.thirdIcon;
			ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
			if (thirdIcon == null) {
				break missingId;
			}
			id = R2.Id.primaryTitle;
			AppCompatTextView primaryTitle = ViewBindings.findChildViewById(rootView, id);
			if (primaryTitle == null) {
				break missingId;
			}
			id = R2.Id.secondaryTitle;
			AppCompatTextView secondaryTitle = ViewBindings.findChildViewById(rootView, id);
			if (secondaryTitle == null) {
				break missingId;
			}
			id = R2.Id.durationText;
			TextView durationText = ViewBindings.findChildViewById(rootView, id);
			if (durationText == null) {
				break missingId;
			}
			// The root is cast only after all nine views are found. A root that is not a
			// ConstraintLayout but has all its children therefore throws ClassCastException here,
			// not the NullPointerException below.
			return new ChannelItemBinding((ConstraintLayout) rootView, firstRow, secondRow,
					thirdRow, firstIcon, secondIcon, thirdIcon, primaryTitle, secondaryTitle,
					durationText);
		}
		// Example: if secondIcon is absent, the three rows and firstIcon resolve, id stays at
		// secondIcon, and the message carries that resource's full name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
