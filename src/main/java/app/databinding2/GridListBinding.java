/*
 * Binds the grid_list layout: a horizontal grid, a recycler list, several images, an empty-state
 * text and dividers, held in fourteen view references. Both inflate overloads create the tree and
 * pass it to bind. bind resolves twelve children by id in a fixed order and uses the root itself
 * as contentLayout. The first absent id ends the search and is reported in a NullPointerException.
 * Seven ids come from R2.Id and five from R.id, but all go through the same lookup.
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
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R2;

public final class GridListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final HorizontalGridView channelGrid;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final androidx.leanback.widget.HorizontalGridView hgvChooseOption;

  @NonNull
  public final android.widget.ImageView imgSelector;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvChooseOption;

  @NonNull
  public final android.widget.TextView txtLabel;

  @NonNull
  public final android.view.View view;

  /**
   * Arguments follow bind's lookup order, with contentLayout between the images and the list. The
   * body assigns the five R.id-based views first, which changes nothing because every field is set
   * independently.
   */
  public GridListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundImage,
      @NonNull HorizontalGridView channelGrid, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView listRecycler, @NonNull AppCompatTextView emptyText,
      @NonNull View dividerView, @NonNull androidx.leanback.widget.HorizontalGridView hgvChooseOption, @NonNull android.widget.ImageView imgSelector, @NonNull androidx.recyclerview.widget.RecyclerView rvChooseOption, @NonNull android.widget.TextView txtLabel, @NonNull android.view.View view) {
    this.rootView = rootView;
    this.hgvChooseOption = hgvChooseOption;
    this.imgSelector = imgSelector;
    this.rvChooseOption = rvChooseOption;
    this.txtLabel = txtLabel;
    this.view = view;
    this.backgroundImage = backgroundImage;
    this.channelGrid = channelGrid;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.contentLayout = contentLayout;
    this.listRecycler = listRecycler;
    this.emptyText = emptyText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as contentLayout, because bind passes the root for both.
    return rootView;
  }

  @NonNull
  public static GridListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take the parent's layout params, while
    // inflate still returns the new root for bind.
    View root = inflater.inflate(R2.Layouts.grid_list, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the error: if channel_grid and list_recycler are both absent, only
      // channel_grid is reported.
      id = R2.Id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R2.Id.channel_grid;
      HorizontalGridView channelGrid = ViewBindings.findChildViewById(rootView, id);
      if (channelGrid == null) {
        break missingId;
      }

      id = R2.Id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R2.Id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // This cast sits between lookups, so it fails with ClassCastException only after the first
      // four views are found. If one of those four is missing, it is reported as a missing id
      // instead.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R2.Id.list_recycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R2.Id.empty_text;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R2.Id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // These five ids come from R.id instead of R2.Id. id is still set before each search, so a
      // miss here is reported by name like the others.
      id = com.example.purpleiptv.R.id.hgvChooseOption;
      androidx.leanback.widget.HorizontalGridView hgvChooseOption = ViewBindings.findChildViewById(rootView, id);
      if (hgvChooseOption == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.imgSelector;
      android.widget.ImageView imgSelector = ViewBindings.findChildViewById(rootView, id);
      if (imgSelector == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.rvChooseOption;
      androidx.recyclerview.widget.RecyclerView rvChooseOption = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseOption == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.txtLabel;
      android.widget.TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }
      // The lookup for the id named view returns a plain View, so any view class with that id is
      // accepted.
      id = com.example.purpleiptv.R.id.view;
      android.view.View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      return new GridListBinding((ConstraintLayout) rootView, backgroundImage, channelGrid,
          leftImage, rightImage, contentLayout, listRecycler, emptyText, dividerView, hgvChooseOption, imgSelector, rvChooseOption, txtLabel, view);
    }
    // Reached only through break. getResourceName expands the stored id into package:id/name form;
    // if left_image is missing, for example, its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
