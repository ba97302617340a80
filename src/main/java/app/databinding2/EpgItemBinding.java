/*
 * Binds the epg_item row to final fields so callers can set its texts and icons without repeated
 * lookups. inflate builds the row from the epg_item layout and always hands it to bind. bind looks
 * up ten child views by id, one after another, and either constructs the binding or stops at the
 * first id it cannot find and throws with that id's resource name. Two sets of title, time and
 * description views are kept: one is found through the epg_* ids, the other through the tvTitle,
 * tvTime and tvDescription ids, with imageAnnouncement found alongside them.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R2;

public final class EpgItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final android.widget.ImageView imageAnnouncement;

  @NonNull
  public final android.widget.TextView tvDescription;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvTitle;

  public EpgItemBinding(@NonNull ConstraintLayout root, @NonNull View divider,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull TextView titleText,
      @NonNull TextView timeText, @NonNull TextView descriptionText, @NonNull android.widget.ImageView imageAnnouncement, @NonNull android.widget.TextView tvDescription, @NonNull android.widget.TextView tvTime, @NonNull android.widget.TextView tvTitle) {
    this.root = root;
    this.imageAnnouncement = imageAnnouncement;
    this.tvDescription = tvDescription;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.divider = divider;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.timeText = timeText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EpgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so the inflater
    // returns the row itself rather than the parent; any attaching is done separately by addView
    // below.
    View root = inflater.inflate(R2.Layouts.epg_item, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true, and a null parent then throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpgItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched, so after a break it names exactly the view that was
    // missing.
    int id;
    // Each failed lookup jumps out of this labeled block to the error path; only a run in which
    // all ten lookups succeed reaches the return.
    missingId: {
      id = R2.Id.epg_divider;
      // findChildViewById searches the children of rootView for the id and returns null when none
      // matches.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R2.Id.epg_left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R2.Id.epg_right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R2.Id.epg_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R2.Id.epg_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R2.Id.epg_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // These four lookups are required just like the epg_* ones, so a layout lacking any of them
      // fails binding.
      id = com.example.purpleiptv.R.id.imageAnnouncement;
      android.widget.ImageView imageAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (imageAnnouncement == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.tvDescription;
      android.widget.TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.tvTime;
      android.widget.TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.tvTitle;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // rootView is cast only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-view message.
      return new EpgItemBinding((ConstraintLayout) rootView, divider, leftIcon, rightIcon,
          titleText, timeText, descriptionText, imageAnnouncement, tvDescription, tvTime, tvTitle);
    }
    // Example: if epg_time is absent, id still equals epg_time here, so the message ends with that
    // resource's name and the description, image and tv* lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
