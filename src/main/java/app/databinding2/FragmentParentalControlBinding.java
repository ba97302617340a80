package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.purpleiptv.R;

/**
 * Parental control by category: the live-TV, movie and series category lists.
 */
public final class FragmentParentalControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerticalGridView vgvPCLiveTv;

  @NonNull
  public final VerticalGridView vgvPCMovie;

  @NonNull
  public final VerticalGridView vgvPCSeries;

  @NonNull
  public final ProgressBar progressBarPlayer;

  private FragmentParentalControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalGridView vgvPCLiveTv, @NonNull VerticalGridView vgvPCMovie,
      @NonNull VerticalGridView vgvPCSeries, @NonNull ProgressBar progressBarPlayer) {
    this.rootView = rootView;
    this.vgvPCLiveTv = vgvPCLiveTv;
    this.vgvPCMovie = vgvPCMovie;
    this.vgvPCSeries = vgvPCSeries;
    this.progressBarPlayer = progressBarPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentalControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentalControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_parental_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentalControlBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.vgvPCLiveTv;
      VerticalGridView vgvPCLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (vgvPCLiveTv == null) {
        break missingId;
      }
      id = R.id.vgvPCMovie;
      VerticalGridView vgvPCMovie = ViewBindings.findChildViewById(rootView, id);
      if (vgvPCMovie == null) {
        break missingId;
      }
      id = R.id.vgvPCSeries;
      VerticalGridView vgvPCSeries = ViewBindings.findChildViewById(rootView, id);
      if (vgvPCSeries == null) {
        break missingId;
      }
      id = R.id.progressBarPlayer;
      ProgressBar progressBarPlayer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPlayer == null) {
        break missingId;
      }
      return new FragmentParentalControlBinding((ConstraintLayout) rootView, vgvPCLiveTv,
          vgvPCMovie, vgvPCSeries, progressBarPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
