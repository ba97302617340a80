/*
 * Wraps a panel layout whose root is a LinearLayout holding a divider, a title, a vertical grid
 * and an info area with five texts. The inflate overloads inflate the layout and pass its root to
 * bind. bind finds each of the nine children by id and either builds the binding or throws for the
 * first one that is missing. Every child is required; no field may be null.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

import com.example.purpleiptv.R2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class GridPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final VerticalGridView gridView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView firstInfoText;

  @NonNull
  public final TextView secondInfoText;

  @NonNull
  public final TextView thirdInfoText;

  @NonNull
  public final TextView fourthInfoText;

  @NonNull
  public final TextView fifthInfoText;

  public GridPanelBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView titleText, @NonNull VerticalGridView gridView, @NonNull LinearLayout infoLayout,
      @NonNull TextView firstInfoText, @NonNull TextView secondInfoText, @NonNull TextView thirdInfoText,
      @NonNull TextView fourthInfoText, @NonNull TextView fifthInfoText) {
    this.rootView = rootView;
    this.divider = divider;
    this.titleText = titleText;
    this.gridView = gridView;
    this.infoLayout = infoLayout;
    this.firstInfoText = firstInfoText;
    this.secondInfoText = secondInfoText;
    this.thirdInfoText = thirdInfoText;
    this.fourthInfoText = fourthInfoText;
    this.fifthInfoText = fifthInfoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the returned view as the
    // panel root, which bind needs. With attachToParent true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R2.Layouts.grid_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the child that failed. For
      // example, if titleText is missing, the divider lookup passes, id holds R2.Id.titleText, and
      // the lookup for the grid is never reached.
      id = R2.Id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R2.Id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R2.Id.gridView;
      VerticalGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R2.Id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R2.Id.firstInfoText;
      TextView firstInfoText = ViewBindings.findChildViewById(rootView, id);
      if (firstInfoText == null) {
        break missingId;
      }

      id = R2.Id.secondInfoText;
      TextView secondInfoText = ViewBindings.findChildViewById(rootView, id);
      if (secondInfoText == null) {
        break missingId;
      }

      id = R2.Id.thirdInfoText;
      TextView thirdInfoText = ViewBindings.findChildViewById(rootView, id);
      if (thirdInfoText == null) {
        break missingId;
      }

      id = R2.Id.fourthInfoText;
      TextView fourthInfoText = ViewBindings.findChildViewById(rootView, id);
      if (fourthInfoText == null) {
        break missingId;
      }

      id = R2.Id.fifthInfoText;
      TextView fifthInfoText = ViewBindings.findChildViewById(rootView, id);
      if (fifthInfoText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups succeed, so a root of another
      // type throws ClassCastException here rather than a missing-view error.
      return new GridPanelBinding((LinearLayout) rootView, divider, titleText, gridView, infoLayout,
          firstInfoText, secondInfoText, thirdInfoText, fourthInfoText, fifthInfoText);
    }
    // Control reaches here only by breaking out of the block above. getResourceName converts the
    // numeric id into the resource name shown in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
