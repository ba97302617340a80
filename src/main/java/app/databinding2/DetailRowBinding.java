/*
 * View binding for the detail_row layout that holds twenty view references as final fields,
 * including the root. Both inflate overloads inflate R.layout.detail_row without attaching it, add
 * the root to the parent only when asked, then pass it to bind. bind looks up each child by ID in
 * a fixed order inside a labeled block. Every hit continues to the next lookup; the first miss
 * breaks out with id still holding that view's ID, and the code after the block turns it into a
 * resource name for the thrown NullPointerException.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R;

/**
 * {@link ViewBinding} class for layout: res/layout/detail_row.xml.
*/
public final class DetailRowBinding implements ViewBinding {

  /**
   * bind casts the view it is given to ConstraintLayout, so a root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatTextView categoryText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView ratingText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView timeText;

  /**
   * Set from the same root view as root, so both fields refer to one object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final Group group;

  @NonNull
  public final android.widget.Button btnRetry;

  @NonNull
  public final android.view.View loginGroup;

  /**
   * Takes views already resolved by bind. The parameter order differs from the field declaration
   * order, so arguments must be matched by position to this signature.
   */
  public DetailRowBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView timeText,
      @NonNull AppCompatTextView durationText, @NonNull AppCompatTextView infoText,
      @NonNull ImageView logoImage, @NonNull ImageView thumbImage, @NonNull ImageView badgeImage,
      @NonNull Group group, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView dateText,
      @NonNull AppCompatTextView ratingText, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView categoryText, @NonNull AppCompatTextView actionText,
      @NonNull View dividerView, @NonNull android.widget.Button btnRetry, @NonNull android.view.View loginGroup) {
    this.root = root;
    this.btnRetry = btnRetry;
    this.loginGroup = loginGroup;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.durationText = durationText;
    this.infoText = infoText;
    this.logoImage = logoImage;
    this.thumbImage = thumbImage;
    this.badgeImage = badgeImage;
    this.group = group;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.dateText = dateText;
    this.ratingText = ratingText;
    this.descriptionText = descriptionText;
    this.categoryText = categoryText;
    this.actionText = actionText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Satisfies ViewBinding by returning the ConstraintLayout root, which callers attach or set as
    // content.
    return root;
  }

  @NonNull
  public static DetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes LayoutInflater return the inflated root rather
    // than the parent, which bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.detail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs all the ID lookups and throws if the layout lacks any required child.
    return bind(root);
  }

  @NonNull
  public static DetailRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is assigned before each lookup so that on a break it names exactly the view that was not
    // found. For example, if title_text exists but subtitle_text does not, id equals
    // R.id.subtitle_text when control leaves the block.
    missingId: {
      id = R.id.title_text;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches. The generic result is cast to the declared type, so a view with this ID
      // but another type throws ClassCastException.
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.time_text;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.info_text;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.thumb_image;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // No lookup happens here: the root itself serves as contentLayout. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException instead of the missing-view
      // exception.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.date_text;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.rating_text;
      AppCompatTextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.description_text;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.category_text;
      AppCompatTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.action_text;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // btnRetry and loginGroup are required like every other child, so the layout must contain
      // both or bind throws.
      id = com.example.purpleiptv.R.id.btnRetry;
      android.widget.Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.loginGroup;
      android.view.View loginGroup = ViewBindings.findChildViewById(rootView, id);
      if (loginGroup == null) {
        break missingId;
      }
      // Reached only when every lookup succeeded. The root is passed twice: once as root and once
      // through contentLayout.
      return new DetailRowBinding((ConstraintLayout) rootView, titleText, subtitleText, timeText,
          durationText, infoText, logoImage, thumbImage, badgeImage, group, contentLayout, nameText,
          dateText, ratingText, descriptionText, categoryText, actionText, dividerView, btnRetry, loginGroup);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported at bind time as a NullPointerException, rather than surfacing
    // later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
