package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.purpleiptv.R;

/**
 * The header's text block: screen title, user, date, clock and expiry.
 */
public final class HeaderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView txtHeaderTitle;

  @NonNull
  public final AppCompatTextView txtHeaderUser;

  @NonNull
  public final AppCompatTextView txtHeaderDate;

  @NonNull
  public final AppCompatTextView txtHeaderTime;

  @NonNull
  public final AppCompatTextView txtHeaderExpiry;

  private HeaderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView txtHeaderTitle, @NonNull AppCompatTextView txtHeaderUser,
      @NonNull AppCompatTextView txtHeaderDate, @NonNull AppCompatTextView txtHeaderTime,
      @NonNull AppCompatTextView txtHeaderExpiry) {
    this.rootView = rootView;
    this.txtHeaderTitle = txtHeaderTitle;
    this.txtHeaderUser = txtHeaderUser;
    this.txtHeaderDate = txtHeaderDate;
    this.txtHeaderTime = txtHeaderTime;
    this.txtHeaderExpiry = txtHeaderExpiry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderInfoBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.txtHeaderTitle;
      AppCompatTextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitle == null) {
        break missingId;
      }
      id = R.id.txtHeaderUser;
      AppCompatTextView txtHeaderUser = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderUser == null) {
        break missingId;
      }
      id = R.id.txtHeaderDate;
      AppCompatTextView txtHeaderDate = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderDate == null) {
        break missingId;
      }
      id = R.id.txtHeaderTime;
      AppCompatTextView txtHeaderTime = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTime == null) {
        break missingId;
      }
      id = R.id.txtHeaderExpiry;
      AppCompatTextView txtHeaderExpiry = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderExpiry == null) {
        break missingId;
      }
      return new HeaderInfoBinding((LinearLayout) rootView, txtHeaderTitle, txtHeaderUser,
          txtHeaderDate, txtHeaderTime, txtHeaderExpiry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
