/*
 * Binds the loading overlay layout. bind casts the root to ConstraintLayout and looks up a logo
 * image, a buttons layout, a Lottie animation view and a progress bar beneath it. It builds the
 * binding only when all four are found and otherwise throws with the resource name of the id not
 * found. The inflate methods inflate the layout detached, optionally add it to the given group,
 * and then run the same bind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.purpleiptv.R2;

public final class LoadingOverlayBinding2 implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;
	/**
	 * Refers to the same view as rootView; bind assigns both from the one root.
	 */
	@NonNull
	public final ConstraintLayout contentLayout;
	@NonNull
	public final ImageView logoImage;
	@NonNull
	public final LinearLayout buttonsLayout;
	@NonNull
	public final LottieAnimationView loadingAnimation;
	@NonNull
	public final ProgressBar progressBar;

	public LoadingOverlayBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ImageView logoImage, @NonNull LinearLayout buttonsLayout, @NonNull LottieAnimationView loadingAnimation, @NonNull ProgressBar progressBar) {
		this.rootView = rootView;
		this.contentLayout = contentLayout;
		this.logoImage = logoImage;
		this.buttonsLayout = buttonsLayout;
		this.loadingAnimation = loadingAnimation;
		this.progressBar = progressBar;
	}

	@NonNull
	public static LoadingOverlayBinding2 bind(@NonNull View rootView) {

		// This cast runs before any lookup, so a root that is not a ConstraintLayout throws
		// ClassCastException rather than the missing-view error.
		ConstraintLayout contentLayout = (ConstraintLayout)rootView;
		// imageViewId is moved to the next id before each lookup, so when one fails it still names
		// that view; a failed progress bar lookup reports R2.Id.Oc.
		int imageViewId = R2.Id.V7;
		ImageView logoImage = ViewBindings.findChildViewById(rootView, imageViewId);
		if (logoImage != null) {
			imageViewId = R2.Id.pc;
			LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, imageViewId);
			if (buttonsLayout != null) {
				imageViewId = R2.Id.qc;
				LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, imageViewId);
				if (loadingAnimation != null) {
					imageViewId = R2.Id.Oc;
					ProgressBar progressBar = ViewBindings.findChildViewById(rootView, imageViewId);
					if (progressBar != null) {
						return new LoadingOverlayBinding2((ConstraintLayout)rootView, contentLayout, logoImage, buttonsLayout, loadingAnimation, progressBar);
					}
				}
			}
		}

		String missingId = rootView.getResources().getResourceName(imageViewId);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static LoadingOverlayBinding2 inflate(@NonNull LayoutInflater inflater) {
		return inflateWithParent(inflater, (ViewGroup)null, false);
	}

	@NonNull
	public static LoadingOverlayBinding2 inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup layoutParams, boolean parent) {
		// A non-null layoutParams only supplies layout params here; the view is added below when
		// parent is true, which then needs layoutParams to be non-null.
		View root = inflater.inflate(R2.Layouts.y1, layoutParams, false);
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
