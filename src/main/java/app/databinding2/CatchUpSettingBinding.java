package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.purpleiptv.R;

/**
 * Chooses the catch-up URL format (Xtream or Streamcreed).
 */
public final class CatchUpSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout xtreamRow;

  @NonNull
  public final AppCompatImageView radioCatchUpXtream;

  @NonNull
  public final AppCompatTextView txtCatchUpXtream;

  @NonNull
  public final ConstraintLayout streamcreedRow;

  @NonNull
  public final AppCompatImageView radioCatchUpStreamcreed;

  @NonNull
  public final AppCompatTextView txtCatchUpStreamcreed;

  private CatchUpSettingBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout xtreamRow,
      @NonNull AppCompatImageView radioCatchUpXtream, @NonNull AppCompatTextView txtCatchUpXtream,
      @NonNull ConstraintLayout streamcreedRow, @NonNull AppCompatImageView radioCatchUpStreamcreed,
      @NonNull AppCompatTextView txtCatchUpStreamcreed) {
    this.rootView = rootView;
    this.xtreamRow = xtreamRow;
    this.radioCatchUpXtream = radioCatchUpXtream;
    this.txtCatchUpXtream = txtCatchUpXtream;
    this.streamcreedRow = streamcreedRow;
    this.radioCatchUpStreamcreed = radioCatchUpStreamcreed;
    this.txtCatchUpStreamcreed = txtCatchUpStreamcreed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatchUpSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatchUpSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.catch_up_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatchUpSettingBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.xtreamRow;
      ConstraintLayout xtreamRow = ViewBindings.findChildViewById(rootView, id);
      if (xtreamRow == null) {
        break missingId;
      }
      id = R.id.radioCatchUpXtream;
      AppCompatImageView radioCatchUpXtream = ViewBindings.findChildViewById(rootView, id);
      if (radioCatchUpXtream == null) {
        break missingId;
      }
      id = R.id.txtCatchUpXtream;
      AppCompatTextView txtCatchUpXtream = ViewBindings.findChildViewById(rootView, id);
      if (txtCatchUpXtream == null) {
        break missingId;
      }
      id = R.id.streamcreedRow;
      ConstraintLayout streamcreedRow = ViewBindings.findChildViewById(rootView, id);
      if (streamcreedRow == null) {
        break missingId;
      }
      id = R.id.radioCatchUpStreamcreed;
      AppCompatImageView radioCatchUpStreamcreed = ViewBindings.findChildViewById(rootView, id);
      if (radioCatchUpStreamcreed == null) {
        break missingId;
      }
      id = R.id.txtCatchUpStreamcreed;
      AppCompatTextView txtCatchUpStreamcreed = ViewBindings.findChildViewById(rootView, id);
      if (txtCatchUpStreamcreed == null) {
        break missingId;
      }
      return new CatchUpSettingBinding((LinearLayout) rootView, xtreamRow, radioCatchUpXtream,
          txtCatchUpXtream, streamcreedRow, radioCatchUpStreamcreed, txtCatchUpStreamcreed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
