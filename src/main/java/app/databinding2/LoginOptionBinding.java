package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.purpleiptv.R;

/**
 * The login-option chooser: a grid on TV, a centred list with a selector on phones.
 */
public final class LoginOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtLabel;

  @NonNull
  public final HorizontalGridView hgvChooseOption;

  @NonNull
  public final RecyclerView rvChooseOption;

  @NonNull
  public final View view;

  @NonNull
  public final AppCompatImageView imgSelector;

  private LoginOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtLabel, @NonNull HorizontalGridView hgvChooseOption,
      @NonNull RecyclerView rvChooseOption, @NonNull View view,
      @NonNull AppCompatImageView imgSelector) {
    this.rootView = rootView;
    this.txtLabel = txtLabel;
    this.hgvChooseOption = hgvChooseOption;
    this.rvChooseOption = rvChooseOption;
    this.view = view;
    this.imgSelector = imgSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginOptionBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.txtLabel;
      AppCompatTextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }
      id = R.id.hgvChooseOption;
      HorizontalGridView hgvChooseOption = ViewBindings.findChildViewById(rootView, id);
      if (hgvChooseOption == null) {
        break missingId;
      }
      id = R.id.rvChooseOption;
      RecyclerView rvChooseOption = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseOption == null) {
        break missingId;
      }
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      id = R.id.imgSelector;
      AppCompatImageView imgSelector = ViewBindings.findChildViewById(rootView, id);
      if (imgSelector == null) {
        break missingId;
      }
      return new LoginOptionBinding((ConstraintLayout) rootView, txtLabel, hgvChooseOption,
          rvChooseOption, view, imgSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
