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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.purpleiptv.R;

/**
 * The dashboard's live-TV description: channel, now and next.
 */
public final class LayoutChannelInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgChannel;

  @NonNull
  public final AppCompatTextView txtChannelNoLabel;

  @NonNull
  public final AppCompatTextView txtChannelNo;

  @NonNull
  public final AppCompatTextView txtChannelNameLabel;

  @NonNull
  public final AppCompatTextView txtChannelName;

  @NonNull
  public final AppCompatTextView txtNowTitle;

  @NonNull
  public final AppCompatTextView txtNowDesc;

  @NonNull
  public final AppCompatTextView txtNextTitle;

  @NonNull
  public final AppCompatTextView txtNextDesc;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final Group groupChannelDesc;

  @NonNull
  public final LayoutShimmerBinding layoutShimmer;

  private LayoutChannelInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgChannel, @NonNull AppCompatTextView txtChannelNoLabel,
      @NonNull AppCompatTextView txtChannelNo, @NonNull AppCompatTextView txtChannelNameLabel,
      @NonNull AppCompatTextView txtChannelName, @NonNull AppCompatTextView txtNowTitle,
      @NonNull AppCompatTextView txtNowDesc, @NonNull AppCompatTextView txtNextTitle,
      @NonNull AppCompatTextView txtNextDesc, @NonNull LinearLayout layoutContent,
      @NonNull Group groupChannelDesc, @NonNull LayoutShimmerBinding layoutShimmer) {
    this.rootView = rootView;
    this.imgChannel = imgChannel;
    this.txtChannelNoLabel = txtChannelNoLabel;
    this.txtChannelNo = txtChannelNo;
    this.txtChannelNameLabel = txtChannelNameLabel;
    this.txtChannelName = txtChannelName;
    this.txtNowTitle = txtNowTitle;
    this.txtNowDesc = txtNowDesc;
    this.txtNextTitle = txtNextTitle;
    this.txtNextDesc = txtNextDesc;
    this.layoutContent = layoutContent;
    this.groupChannelDesc = groupChannelDesc;
    this.layoutShimmer = layoutShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChannelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChannelInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_channel_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChannelInfoBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.imgChannel;
      AppCompatImageView imgChannel = ViewBindings.findChildViewById(rootView, id);
      if (imgChannel == null) {
        break missingId;
      }
      id = R.id.txtChannelNoLabel;
      AppCompatTextView txtChannelNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtChannelNoLabel == null) {
        break missingId;
      }
      id = R.id.txtChannelNo;
      AppCompatTextView txtChannelNo = ViewBindings.findChildViewById(rootView, id);
      if (txtChannelNo == null) {
        break missingId;
      }
      id = R.id.txtChannelNameLabel;
      AppCompatTextView txtChannelNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtChannelNameLabel == null) {
        break missingId;
      }
      id = R.id.txtChannelName;
      AppCompatTextView txtChannelName = ViewBindings.findChildViewById(rootView, id);
      if (txtChannelName == null) {
        break missingId;
      }
      id = R.id.txtNowTitle;
      AppCompatTextView txtNowTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNowTitle == null) {
        break missingId;
      }
      id = R.id.txtNowDesc;
      AppCompatTextView txtNowDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtNowDesc == null) {
        break missingId;
      }
      id = R.id.txtNextTitle;
      AppCompatTextView txtNextTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNextTitle == null) {
        break missingId;
      }
      id = R.id.txtNextDesc;
      AppCompatTextView txtNextDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtNextDesc == null) {
        break missingId;
      }
      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      id = R.id.groupChannelDesc;
      Group groupChannelDesc = ViewBindings.findChildViewById(rootView, id);
      if (groupChannelDesc == null) {
        break missingId;
      }
      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutShimmerBinding binding_layoutShimmer = LayoutShimmerBinding.bind(layoutShimmer);
      return new LayoutChannelInfoBinding((ConstraintLayout) rootView, imgChannel,
          txtChannelNoLabel, txtChannelNo, txtChannelNameLabel, txtChannelName, txtNowTitle,
          txtNowDesc, txtNextTitle, txtNextDesc, layoutContent, groupChannelDesc,
          binding_layoutShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
