package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.purpleiptv.R;

/**
 * The speed test: the gauge needle, ping, download and upload values with their charts.
 */
public final class FragmentSpeedTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView needle;

  @NonNull
  public final LinearLayout pingLayout;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView pingTextView;

  @NonNull
  public final LinearLayout pingChart;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView downloadTextView;

  @NonNull
  public final LinearLayout downloadChart;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView uploadTextView;

  @NonNull
  public final LinearLayout uploadChart;

  @NonNull
  public final AppCompatButton startButton;

  private FragmentSpeedTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView needle, @NonNull LinearLayout pingLayout,
      @NonNull AppCompatTextView textView, @NonNull AppCompatTextView pingTextView,
      @NonNull LinearLayout pingChart, @NonNull AppCompatTextView textView2,
      @NonNull AppCompatTextView downloadTextView, @NonNull LinearLayout downloadChart,
      @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView uploadTextView,
      @NonNull LinearLayout uploadChart, @NonNull AppCompatButton startButton) {
    this.rootView = rootView;
    this.needle = needle;
    this.pingLayout = pingLayout;
    this.textView = textView;
    this.pingTextView = pingTextView;
    this.pingChart = pingChart;
    this.textView2 = textView2;
    this.downloadTextView = downloadTextView;
    this.downloadChart = downloadChart;
    this.textView3 = textView3;
    this.uploadTextView = uploadTextView;
    this.uploadChart = uploadChart;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeedTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_speed_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeedTestBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.needle;
      AppCompatImageView needle = ViewBindings.findChildViewById(rootView, id);
      if (needle == null) {
        break missingId;
      }
      id = R.id.pingLayout;
      LinearLayout pingLayout = ViewBindings.findChildViewById(rootView, id);
      if (pingLayout == null) {
        break missingId;
      }
      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.pingTextView;
      AppCompatTextView pingTextView = ViewBindings.findChildViewById(rootView, id);
      if (pingTextView == null) {
        break missingId;
      }
      id = R.id.pingChart;
      LinearLayout pingChart = ViewBindings.findChildViewById(rootView, id);
      if (pingChart == null) {
        break missingId;
      }
      id = R.id.textView2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }
      id = R.id.downloadTextView;
      AppCompatTextView downloadTextView = ViewBindings.findChildViewById(rootView, id);
      if (downloadTextView == null) {
        break missingId;
      }
      id = R.id.downloadChart;
      LinearLayout downloadChart = ViewBindings.findChildViewById(rootView, id);
      if (downloadChart == null) {
        break missingId;
      }
      id = R.id.textView3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }
      id = R.id.uploadTextView;
      AppCompatTextView uploadTextView = ViewBindings.findChildViewById(rootView, id);
      if (uploadTextView == null) {
        break missingId;
      }
      id = R.id.uploadChart;
      LinearLayout uploadChart = ViewBindings.findChildViewById(rootView, id);
      if (uploadChart == null) {
        break missingId;
      }
      id = R.id.startButton;
      AppCompatButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }
      return new FragmentSpeedTestBinding((ConstraintLayout) rootView, needle, pingLayout, textView,
          pingTextView, pingChart, textView2, downloadTextView, downloadChart, textView3,
          uploadTextView, uploadChart, startButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
