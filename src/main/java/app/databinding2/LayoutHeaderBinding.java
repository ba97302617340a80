package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.purpleiptv.R;

/**
 * The screens' header bar: status and shortcut icons, the announcement count and the hint and
 * navigation buttons. Included by the dashboards, the detail screens and several data-binding
 * layouts.
 */
public final class LayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgHeaderParentalLock;

  @NonNull
  public final AppCompatImageView imgWifi;

  @NonNull
  public final AppCompatImageView imgHeaderScanner;

  @NonNull
  public final AppCompatImageView imgCloudRec;

  @NonNull
  public final AppCompatImageView imgHeaderRemoveAds;

  @NonNull
  public final AppCompatImageView imgSetting;

  @NonNull
  public final AppCompatImageView imgHeaderSwitchProfile;

  @NonNull
  public final AppCompatImageView imgAnnouncement;

  @NonNull
  public final AppCompatTextView txtAnnouncementCount;

  @NonNull
  public final AppCompatTextView btnLiveTvHint;

  @NonNull
  public final AppCompatImageView btnHeaderBack;

  @NonNull
  public final AppCompatImageView btnHeaderHome;

  @NonNull
  public final android.widget.ImageView imgSettingBack;

  @NonNull
  public final android.widget.TextView txtHeaderVersionName;

  @NonNull
  public final android.widget.TextView txtHeaderLayoutTitle;

  @NonNull
  public final android.widget.ImageView imgHeaderAppIcon;

  private LayoutHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgHeaderParentalLock, @NonNull AppCompatImageView imgWifi,
      @NonNull AppCompatImageView imgHeaderScanner, @NonNull AppCompatImageView imgCloudRec,
      @NonNull AppCompatImageView imgHeaderRemoveAds, @NonNull AppCompatImageView imgSetting,
      @NonNull AppCompatImageView imgHeaderSwitchProfile,
      @NonNull AppCompatImageView imgAnnouncement, @NonNull AppCompatTextView txtAnnouncementCount,
      @NonNull AppCompatTextView btnLiveTvHint, @NonNull AppCompatImageView btnHeaderBack,
      @NonNull AppCompatImageView btnHeaderHome, @NonNull android.widget.ImageView imgSettingBack, @NonNull android.widget.TextView txtHeaderVersionName, @NonNull android.widget.TextView txtHeaderLayoutTitle, @NonNull android.widget.ImageView imgHeaderAppIcon) {
    this.rootView = rootView;
    this.imgSettingBack = imgSettingBack;
    this.txtHeaderVersionName = txtHeaderVersionName;
    this.txtHeaderLayoutTitle = txtHeaderLayoutTitle;
    this.imgHeaderAppIcon = imgHeaderAppIcon;
    this.imgHeaderParentalLock = imgHeaderParentalLock;
    this.imgWifi = imgWifi;
    this.imgHeaderScanner = imgHeaderScanner;
    this.imgCloudRec = imgCloudRec;
    this.imgHeaderRemoveAds = imgHeaderRemoveAds;
    this.imgSetting = imgSetting;
    this.imgHeaderSwitchProfile = imgHeaderSwitchProfile;
    this.imgAnnouncement = imgAnnouncement;
    this.txtAnnouncementCount = txtAnnouncementCount;
    this.btnLiveTvHint = btnLiveTvHint;
    this.btnHeaderBack = btnHeaderBack;
    this.btnHeaderHome = btnHeaderHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.g7;
      AppCompatImageView imgHeaderParentalLock = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderParentalLock == null) {
        break missingId;
      }
      id = R.id.imgWifi;
      AppCompatImageView imgWifi = ViewBindings.findChildViewById(rootView, id);
      if (imgWifi == null) {
        break missingId;
      }
      id = R.id.imgHeaderScanner;
      AppCompatImageView imgHeaderScanner = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderScanner == null) {
        break missingId;
      }
      id = R.id.imgCloudRec;
      AppCompatImageView imgCloudRec = ViewBindings.findChildViewById(rootView, id);
      if (imgCloudRec == null) {
        break missingId;
      }
      id = R.id.imgHeaderRemoveAds;
      AppCompatImageView imgHeaderRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderRemoveAds == null) {
        break missingId;
      }
      id = R.id.m8;
      AppCompatImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }
      id = R.id.j7;
      AppCompatImageView imgHeaderSwitchProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderSwitchProfile == null) {
        break missingId;
      }
      id = R.id.imgAnnouncement;
      AppCompatImageView imgAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (imgAnnouncement == null) {
        break missingId;
      }
      id = R.id.txtAnnouncementCount;
      AppCompatTextView txtAnnouncementCount = ViewBindings.findChildViewById(rootView, id);
      if (txtAnnouncementCount == null) {
        break missingId;
      }
      id = R.id.btnLiveTvHint;
      AppCompatTextView btnLiveTvHint = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveTvHint == null) {
        break missingId;
      }
      id = R.id.btnHeaderBack;
      AppCompatImageView btnHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderBack == null) {
        break missingId;
      }
      id = R.id.btnHeaderHome;
      AppCompatImageView btnHeaderHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderHome == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.imgSettingBack;
      android.widget.ImageView imgSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (imgSettingBack == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.txtHeaderVersionName;
      android.widget.TextView txtHeaderVersionName = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderVersionName == null) {
        break missingId;
      }
      // The title is the view BaseActivity.setTitleText finds: R.id.wi.
      id = com.example.purpleiptv.R.id.wi;
      android.widget.TextView txtHeaderLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderLayoutTitle == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.imgHeaderAppIcon;
      android.widget.ImageView imgHeaderAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderAppIcon == null) {
        break missingId;
      }
      return new LayoutHeaderBinding((ConstraintLayout) rootView, imgHeaderParentalLock, imgWifi,
          imgHeaderScanner, imgCloudRec, imgHeaderRemoveAds, imgSetting, imgHeaderSwitchProfile,
          imgAnnouncement, txtAnnouncementCount, btnLiveTvHint, btnHeaderBack, btnHeaderHome, imgSettingBack, txtHeaderVersionName, txtHeaderLayoutTitle, imgHeaderAppIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
