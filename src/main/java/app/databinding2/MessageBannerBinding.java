/*
 * Binds the message banner layout. bind looks up an icon image and a message text under the root,
 * reuses the root itself as the body layout, and throws naming the first id not found. inflate and
 * inflateWithParent inflate the layout detached, add it to the group when asked, and pass it to
 * bind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R2;

public final class MessageBannerBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;
	@NonNull
	public final ImageView iconImage;
	/**
	 * Same view as rootView; bind sets both from the root.
	 */
	@NonNull
	public final ConstraintLayout bodyLayout;
	@NonNull
	public final AppCompatTextView messageText;

	public MessageBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage, @NonNull ConstraintLayout bodyLayout, @NonNull AppCompatTextView messageText) {
		this.rootView = rootView;
		this.iconImage = iconImage;
		this.bodyLayout = bodyLayout;
		this.messageText = messageText;
	}

	@NonNull
	public static MessageBannerBinding bind(@NonNull View rootView) {

		int imageViewId = R2.Id.p7;
		ImageView iconImage = ViewBindings.findChildViewById(rootView, imageViewId);
		if (iconImage != null) {
			// The root is cast only after the icon lookup succeeds, so a missing icon gives the
			// missing-view error even when the root is not a ConstraintLayout.
			ConstraintLayout bodyLayout = (ConstraintLayout)rootView;
			imageViewId = R2.Id.Ni;
			AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, imageViewId);
			if (messageText != null) {
				return new MessageBannerBinding((ConstraintLayout)rootView, iconImage, bodyLayout, messageText);
			}
		}

		// Reached when either lookup fails, and imageViewId still holds the id of the lookup that
		// failed.
		String missingId = rootView.getResources().getResourceName(imageViewId);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static MessageBannerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflateWithParent(inflater, (ViewGroup)null, false);
	}

	@NonNull
	public static MessageBannerBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup layoutParams, boolean parent) {
		View root = inflater.inflate(R2.Layouts.S1, layoutParams, false);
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
