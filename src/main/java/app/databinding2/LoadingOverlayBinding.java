/*
 * Binds a loading overlay layout with view binding instead of data binding: fixed view references
 * and no dirty state. inflate creates the layout and hands the root to bind. bind looks up the
 * five child views in order and builds the binding only when every one is found. The first missing
 * view stops the lookup and turns into an exception that names its resource id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R2;

public final class LoadingOverlayBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

   // views
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView messageText;

  public LoadingOverlayBinding(@NonNull FrameLayout rootView
      , @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull LinearLayout contentLayout
      , @NonNull ProgressBar progressBar, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.messageText = messageText;
  }

  @Override
  @NonNull

  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it, while false keeps the view
    // detached until the addView call below.
    View root = inflater.inflate(R2.Layouts.loadingOverlay, parent, false);
    if (attachToParent) {
      // parent is required here, since attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingOverlayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was missing.
    // For example, if loadingContent is absent, the exception names that resource.
    missingId: {
      id = R2.Id.loadingTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R2.Id.loadingSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R2.Id.loadingContent;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R2.Id.loadingProgress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R2.Id.loadingMessage;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view; the cast requires the layout root to
      // be a FrameLayout.
      return new LoadingOverlayBinding((FrameLayout) rootView, titleText, subtitleText,
          contentLayout, progressBar, messageText);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
