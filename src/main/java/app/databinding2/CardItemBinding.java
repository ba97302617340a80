/*
 * Keeps direct references to the card item layout's views so callers do not have to look them up
 * again. inflate and inflateAttached inflate card_item and pass its root to bind. bind looks up
 * the ten required children one at a time, in field order, and builds the holder only when all of
 * them are found. The first child that is missing ends the search with a NullPointerException
 * naming that id. Each field is final, so a built instance never changes, and getRoot returns the
 * inflated root.
 */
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

import com.google.android.material.textview.MaterialTextView;
import com.alletec.player.customviews.SkyRoundCornerLayout;

import com.example.purpleiptv.R2;

public final class CardItemBinding implements ViewBinding {

  /**
   * The inflated root itself: bind casts the passed view to this type and never searches for it.
   */
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final SkyRoundCornerLayout cardLayout;

  @NonNull public final AppCompatImageView iconOne;

  @NonNull public final AppCompatImageView iconTwo;

  @NonNull public final AppCompatImageView iconThree;

  @NonNull public final AppCompatImageView iconFour;

  @NonNull public final MaterialTextView captionText;

  @NonNull public final MaterialTextView subtitleText;

  @NonNull public final View divider;

  /**
   * Stores the views exactly as given, without checks; bind is the path that makes sure none of
   * them is missing.
   */
  public CardItemBinding(
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView titleText,
      @NonNull ConstraintLayout contentLayout, @NonNull SkyRoundCornerLayout cardLayout,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull AppCompatImageView iconThree, @NonNull AppCompatImageView iconFour,
      @NonNull MaterialTextView captionText, @NonNull MaterialTextView subtitleText,
      @NonNull View divider) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.cardLayout = cardLayout;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.captionText = captionText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Each findChildViewById call searches the children of view, not view itself. A break leaves the
   * labeled block with id still set to the failed lookup. For example, if card_layout is absent,
   * the title and content lookups succeed, id equals card_layout when the break runs, and the
   * message names that resource.
   */
  @NonNull
  public static CardItemBinding bind(@NonNull View view) {
    // id holds the lookup in progress, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R2.Id.card_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      // Here id is assigned inside the argument, which keeps id current in the same way as the
      // separate assignments around it.
      final ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id = R2.Id.card_content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      id = R2.Id.card_layout;
      SkyRoundCornerLayout cardLayout = ViewBindings.findChildViewById(view, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R2.Id.card_icon_one;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(view, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R2.Id.card_icon_two;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(view, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R2.Id.card_icon_three;
      AppCompatImageView iconThree = ViewBindings.findChildViewById(view, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R2.Id.card_icon_four;
      AppCompatImageView iconFour = ViewBindings.findChildViewById(view, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R2.Id.card_caption_text;
      MaterialTextView captionText = ViewBindings.findChildViewById(view, id);
      if (captionText == null) {
        break missingId;
      }

      id = R2.Id.card_subtitle_text;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(view, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R2.Id.card_divider;
      View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException here,
      // after every child has already been found.
      return new CardItemBinding((ConstraintLayout) view, titleText, contentLayout, cardLayout,
          iconOne, iconTwo, iconThree, iconFour, captionText, subtitleText, divider);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no layout params, and the view
    // comes back unattached.
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding inflateAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the card root, which bind
    // needs, rather than parent. parent still supplies layout params.
    View root = inflater.inflate(R2.Layouts.card_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
