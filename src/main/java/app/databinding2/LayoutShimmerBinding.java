package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.purpleiptv.R;

/**
 * Placeholder shown while a description loads.
 */
public final class LayoutShimmerBinding implements ViewBinding {
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout shimmerView;

  @NonNull
  public final FrameLayout groupShimmerView;

  private LayoutShimmerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout shimmerView,
      @NonNull FrameLayout groupShimmerView) {
    this.rootView = rootView;
    this.shimmerView = shimmerView;
    this.groupShimmerView = groupShimmerView;
    this.shimmerLayout = rootView.findViewById(com.example.purpleiptv.R.id.shimmerLayout);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.shimmerView;
      FrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }
      id = R.id.groupShimmerView;
      FrameLayout groupShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (groupShimmerView == null) {
        break missingId;
      }
      return new LayoutShimmerBinding((FrameLayout) rootView, shimmerView, groupShimmerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
