/*
 * Wraps an inflated episode_item layout as a view binding that holds a content area, a thumbnail,
 * play and lock icons, two side bars, a header and two text lines. The inflate methods create the
 * layout and pass its root to bindView. bindView finds the nine child views by id, in the order
 * the fields are declared, and builds the binding only if all of them exist. Otherwise it throws a
 * NullPointerException naming the first missing id. The root must be a ConstraintLayout and is
 * kept only as rootView.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import com.example.purpleiptv.R2;

public final class EpisodeItemBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;
	@NonNull
	public final ConstraintLayout contentLayout;
	@NonNull
	public final AppCompatImageView thumbnailImage;
	@NonNull
	public final ImageView playIcon;
	@NonNull
	public final ImageView lockIcon;
	@NonNull
	public final LinearLayoutCompat leftBar;
	@NonNull
	public final LinearLayoutCompat rightBar;
	@NonNull
	public final ConstraintLayout headerLayout;
	@NonNull
	public final MaterialTextView titleText;
	@NonNull
	public final MaterialTextView subtitleText;
	/**
	 * Assigns each view once, with no null checks. Through bindView, every argument has already
	 * been confirmed non-null.
	 */
	public EpisodeItemBinding(@NonNull ConstraintLayout rootView,
			@NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView thumbnailImage,
			@NonNull ImageView playIcon, @NonNull ImageView lockIcon,
			@NonNull LinearLayoutCompat leftBar, @NonNull LinearLayoutCompat rightBar,
			@NonNull ConstraintLayout headerLayout, @NonNull MaterialTextView titleText,
			@NonNull MaterialTextView subtitleText) {
		this.rootView = rootView;
		this.contentLayout = contentLayout;
		this.thumbnailImage = thumbnailImage;
		this.playIcon = playIcon;
		this.lockIcon = lockIcon;
		this.leftBar = leftBar;
		this.rightBar = rightBar;
		this.headerLayout = headerLayout;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}
	@NonNull
	public static EpisodeItemBinding inflateDefault(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and leaves the view unattached.
		return inflateWithParent(inflater, null, false);
	}
	@NonNull
	public static EpisodeItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is passed with attach set to false only so it can supply layout params.
		// Attaching happens separately below.
		View view = inflater.inflate(R2.Layouts.episode_item, parent, false);
		// When attachToParent is true, parent must not be null, or addView throws a
		// NullPointerException.
		if (attachToParent) {
			parent.addView(view);
		}
		return bindView(view);
	}
	@NonNull
	public static EpisodeItemBinding bindView(@NonNull View rootView) {
		// id always holds the last looked-up view so a missing one can be reported by name
		int id;
		// id is assigned before each lookup, so a break from this block leaves id pointing at the
		// view that was not found.
		missingId: {
			id = R2.Id.contentLayout;
			// findChildViewById searches below rootView. The first null result ends the block, and
			// the ids after it are not checked.
			ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
			if (contentLayout == null) {
				break missingId;
			}
			id = R2.Id.thumbnailImage;
			AppCompatImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
			if (thumbnailImage == null) {
				break missingId;
			}
			id = R2.Id.playIcon;
			ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
			if (playIcon == null) {
				break missingId;
			}
			id = R2.Id.lockIcon;
			ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
			if (lockIcon == null) {
				break missingId;
			}
			id = R2.Id.leftBar;
			LinearLayoutCompat leftBar = ViewBindings.findChildViewById(rootView, id);
			if (leftBar == null) {
				break missingId;
			}
			id = R2.Id.rightBar;
			LinearLayoutCompat rightBar = ViewBindings.findChildViewById(rootView, id);
			if (rightBar == null) {
				break missingId;
			}
			id = R2.Id.headerLayout;
			ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
			if (headerLayout == null) {
				break missingId;
			}
			id = R2.Id.titleText;
			MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}
			id = R2.Id.subtitleText;
			MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
			if (subtitleText == null) {
				break missingId;
			}
			// The root is cast only here, after all nine lookups succeed. A root of another type
			// therefore fails with ClassCastException instead of the message below.
			return new EpisodeItemBinding((ConstraintLayout) rootView, contentLayout,
					thumbnailImage, playIcon, lockIcon, leftBar, rightBar, headerLayout, titleText,
					subtitleText);
		}
		// Example: if lockIcon is absent, contentLayout, thumbnailImage and playIcon resolve, id
		// stays at lockIcon, and the message ends with that id's resource name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
