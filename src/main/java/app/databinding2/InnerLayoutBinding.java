/*
 * Resolves the inner_layout menu into one view-binding object that holds ten icons, seven labels
 * and a divider. inflate builds the tree and hands it to bind, which checks eighteen required
 * descendants in a fixed order inside a labeled block. The first missing one jumps past the
 * constructor to an exception naming its id. The root view is used twice, as rootView and as
 * contentLayout, because the code takes the content layout from the root itself rather than
 * finding a child by id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R;

public final class InnerLayoutBinding implements ViewBinding {
  @NonNull
  public final android.widget.TextView headerTitle;

  @NonNull
  public final android.widget.TextView headerSubtitle;

  @NonNull
  public final android.widget.TextView countText;

  @NonNull
  public final android.widget.TextView durationText;

  @NonNull
  public final android.widget.ImageView imgSettingBack;

  @NonNull
  public final android.widget.ImageView imgSetting;

  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; bind takes it by casting the root, not by looking up an
   * id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconHome;

  @NonNull
  public final ImageView iconLive;

  @NonNull
  public final ImageView iconMovies;

  @NonNull
  public final ImageView iconSeries;

  @NonNull
  public final ImageView iconSports;

  @NonNull
  public final ImageView iconSettings;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final ImageView iconFavorites;

  @NonNull
  public final ImageView iconRecent;

  @NonNull
  public final ImageView iconProfile;

  /**
   * The seven labels match the first seven icons by name; the favorites, recent and profile icons
   * have no label field here.
   */
  @NonNull
  public final AppCompatTextView labelHome;

  @NonNull
  public final AppCompatTextView labelLive;

  @NonNull
  public final AppCompatTextView labelMovies;

  @NonNull
  public final AppCompatTextView labelSeries;

  @NonNull
  public final AppCompatTextView labelSports;

  @NonNull
  public final AppCompatTextView labelSettings;

  @NonNull
  public final AppCompatTextView labelSearch;

  /**
   * Typed as a plain View, so any widget with the id divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  public InnerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconHome,
      @NonNull ImageView iconLive, @NonNull ImageView iconMovies, @NonNull ImageView iconSeries,
      @NonNull ImageView iconSports, @NonNull ImageView iconSettings, @NonNull ImageView iconSearch,
      @NonNull ImageView iconFavorites, @NonNull ImageView iconRecent, @NonNull ImageView iconProfile,
      @NonNull AppCompatTextView labelHome, @NonNull AppCompatTextView labelLive,
      @NonNull AppCompatTextView labelMovies, @NonNull AppCompatTextView labelSeries,
      @NonNull AppCompatTextView labelSports, @NonNull AppCompatTextView labelSettings,
      @NonNull AppCompatTextView labelSearch, @NonNull View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconHome = iconHome;
    this.iconLive = iconLive;
    this.iconMovies = iconMovies;
    this.iconSeries = iconSeries;
    this.iconSports = iconSports;
    this.iconSettings = iconSettings;
    this.iconSearch = iconSearch;
    this.iconFavorites = iconFavorites;
    this.iconRecent = iconRecent;
    this.iconProfile = iconProfile;
    this.labelHome = labelHome;
    this.labelLive = labelLive;
    this.labelMovies = labelMovies;
    this.labelSeries = labelSeries;
    this.labelSports = labelSports;
    this.labelSettings = labelSettings;
    this.labelSearch = labelSearch;
    this.divider = divider;
    this.headerTitle = rootView.findViewById(com.example.purpleiptv.R.id.inner_header_title);
    this.headerSubtitle = rootView.findViewById(com.example.purpleiptv.R.id.inner_header_subtitle);
    this.countText = rootView.findViewById(com.example.purpleiptv.R.id.inner_count_text);
    this.durationText = rootView.findViewById(com.example.purpleiptv.R.id.inner_duration_text);
    this.imgSettingBack = rootView.findViewById(com.example.purpleiptv.R.id.inner_img_setting_back);
    this.imgSetting = rootView.findViewById(com.example.purpleiptv.R.id.inner_img_setting);
    this.closeButton = rootView.findViewById(com.example.purpleiptv.R.id.inner_close_button);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; getRoot() must be added to a parent before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets inflate compute layout params without attaching;
    // the explicit addView attaches the view only when asked, so parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.inner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InnerLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path can name the view that failed.
    int id;
    missingId: {
      // findChildViewById skips the root itself, so the root's own view is taken by a cast; a root
      // of another type throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.icon_home;
      // Each lookup searches the root's descendants and yields null when nothing matches; that
      // breaks out of the block with id still set to this lookup.
      ImageView iconHome = ViewBindings.findChildViewById(rootView, id);
      if (iconHome == null) {
        break missingId;
      }

      id = R.id.icon_live;
      ImageView iconLive = ViewBindings.findChildViewById(rootView, id);
      if (iconLive == null) {
        break missingId;
      }

      id = R.id.icon_movies;
      ImageView iconMovies = ViewBindings.findChildViewById(rootView, id);
      if (iconMovies == null) {
        break missingId;
      }

      id = R.id.icon_series;
      ImageView iconSeries = ViewBindings.findChildViewById(rootView, id);
      if (iconSeries == null) {
        break missingId;
      }

      id = R.id.icon_sports;
      ImageView iconSports = ViewBindings.findChildViewById(rootView, id);
      if (iconSports == null) {
        break missingId;
      }

      id = R.id.icon_settings;
      ImageView iconSettings = ViewBindings.findChildViewById(rootView, id);
      if (iconSettings == null) {
        break missingId;
      }

      id = R.id.icon_search;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.icon_favorites;
      ImageView iconFavorites = ViewBindings.findChildViewById(rootView, id);
      if (iconFavorites == null) {
        break missingId;
      }

      id = R.id.icon_recent;
      ImageView iconRecent = ViewBindings.findChildViewById(rootView, id);
      if (iconRecent == null) {
        break missingId;
      }

      id = R.id.icon_profile;
      ImageView iconProfile = ViewBindings.findChildViewById(rootView, id);
      if (iconProfile == null) {
        break missingId;
      }

      id = R.id.label_home;
      AppCompatTextView labelHome = ViewBindings.findChildViewById(rootView, id);
      if (labelHome == null) {
        break missingId;
      }

      id = R.id.label_live;
      AppCompatTextView labelLive = ViewBindings.findChildViewById(rootView, id);
      if (labelLive == null) {
        break missingId;
      }

      id = R.id.label_movies;
      AppCompatTextView labelMovies = ViewBindings.findChildViewById(rootView, id);
      if (labelMovies == null) {
        break missingId;
      }

      id = R.id.label_series;
      AppCompatTextView labelSeries = ViewBindings.findChildViewById(rootView, id);
      if (labelSeries == null) {
        break missingId;
      }

      id = R.id.label_sports;
      AppCompatTextView labelSports = ViewBindings.findChildViewById(rootView, id);
      if (labelSports == null) {
        break missingId;
      }

      id = R.id.label_settings;
      AppCompatTextView labelSettings = ViewBindings.findChildViewById(rootView, id);
      if (labelSettings == null) {
        break missingId;
      }

      id = R.id.label_search;
      AppCompatTextView labelSearch = ViewBindings.findChildViewById(rootView, id);
      if (labelSearch == null) {
        break missingId;
      }

      // This is the last check; its failure is reported only when all seventeen earlier views were
      // found.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // All eighteen children exist at this point; the root is passed both as rootView and,
      // through contentLayout, as the content layout.
      return new InnerLayoutBinding((ConstraintLayout) rootView, contentLayout, iconHome, iconLive,
          iconMovies, iconSeries, iconSports, iconSettings, iconSearch, iconFavorites, iconRecent,
          iconProfile, labelHome, labelLive, labelMovies, labelSeries, labelSports, labelSettings,
          labelSearch, divider);
    }
    // Example: a tree that has all ten icons and label_home but lacks label_live breaks at the
    // label_live check. getResourceName then returns its full package:type/entry form, ending in
    // id/label_live, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
