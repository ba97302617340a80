/*
 * Collects the grid, image, panel, list and text views of the home row layout into one object,
 * with no data binding expressions involved. inflate builds the layout detached, optionally adds
 * it to the parent, and hands it to bind. bind looks up thirteen child views by id in a fixed
 * order and takes contentLayout from the root itself. Construction through bind succeeds only when
 * every lookup returns a view and the root is a ConstraintLayout; otherwise bind throws.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R2;

public final class HomeRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HorizontalGridView gridView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final LinearLayout topPanel;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * This field and the four after it are looked up with ids from com.example.purpleiptv.R rather
   * than R2, unlike the fields declared before it.
   */
  @NonNull
  public final androidx.leanback.widget.HorizontalGridView hgvChooseProfiles;

  @NonNull
  public final android.widget.ImageView imageEdit;

  @NonNull
  public final android.widget.LinearLayout linearDelete;

  @NonNull
  public final android.widget.LinearLayout linearSwitchPlaylist;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvChooseProfiles;

  /**
   * Parameters run rootView, then nine views from gridView to titleText, then hgvChooseProfiles
   * through rvChooseProfiles; the assignments follow another order, but each field is set once.
   */
  public HomeRowBinding(@NonNull ConstraintLayout rootView, @NonNull HorizontalGridView gridView,
      @NonNull ImageView logoImage, @NonNull AppCompatImageView leftIcon,
      @NonNull AppCompatImageView rightIcon, @NonNull LinearLayout topPanel,
      @NonNull LinearLayout bottomPanel, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView titleText, @NonNull androidx.leanback.widget.HorizontalGridView hgvChooseProfiles, @NonNull android.widget.ImageView imageEdit, @NonNull android.widget.LinearLayout linearDelete, @NonNull android.widget.LinearLayout linearSwitchPlaylist, @NonNull androidx.recyclerview.widget.RecyclerView rvChooseProfiles) {
    this.rootView = rootView;
    this.hgvChooseProfiles = hgvChooseProfiles;
    this.imageEdit = imageEdit;
    this.linearDelete = linearDelete;
    this.linearSwitchPlaylist = linearSwitchPlaylist;
    this.rvChooseProfiles = rvChooseProfiles;
    this.gridView = gridView;
    this.logoImage = logoImage;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's root; for a binding made by bind, this is the view that was passed in.
    return rootView;
  }

  @NonNull
  public static HomeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the inflated root, not the parent; with attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R2.Layouts.homeRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order; the first null breaks out with id set to that view's id, so
      // later views are not searched.
      id = R2.Id.gridView;
      HorizontalGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R2.Id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R2.Id.leftIcon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R2.Id.rightIcon;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R2.Id.topPanel;
      LinearLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R2.Id.bottomPanel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      // contentLayout is the root cast to ConstraintLayout; this cast only runs after the six
      // lookups above succeed, so if one of them is missing, the NullPointerException is thrown
      // instead of a ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R2.Id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R2.Id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // From here the ids come from com.example.purpleiptv.R; a view missing from the layout still
      // ends in the same NullPointerException.
      id = com.example.purpleiptv.R.id.hgvChooseProfiles;
      androidx.leanback.widget.HorizontalGridView hgvChooseProfiles = ViewBindings.findChildViewById(rootView, id);
      if (hgvChooseProfiles == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.imageEdit;
      android.widget.ImageView imageEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageEdit == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.linearDelete;
      android.widget.LinearLayout linearDelete = ViewBindings.findChildViewById(rootView, id);
      if (linearDelete == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.linearSwitchPlaylist;
      android.widget.LinearLayout linearSwitchPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (linearSwitchPlaylist == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.rvChooseProfiles;
      androidx.recyclerview.widget.RecyclerView rvChooseProfiles = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseProfiles == null) {
        break missingId;
      }
      // The root is cast again for rootView, so rootView and contentLayout are the same object.
      return new HomeRowBinding((ConstraintLayout) rootView, gridView, logoImage, leftIcon,
          rightIcon, topPanel, bottomPanel, contentLayout, recyclerView, titleText, hgvChooseProfiles, imageEdit, linearDelete, linearSwitchPlaylist, rvChooseProfiles);
    }
    // Example: with gridView through titleText present but hgvChooseProfiles absent, id holds
    // R.id.hgvChooseProfiles, and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
