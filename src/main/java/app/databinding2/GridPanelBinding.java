package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

import com.example.purpleiptv.R2;

import fh.b_2;
import fh.c_2;

import z.o0_2;
import z.q0_2;

public final class GridPanelBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final View divider;

  @o0_2
  public final TextView titleText;

  @o0_2
  public final VerticalGridView gridView;

  @o0_2
  public final LinearLayout infoLayout;

  @o0_2
  public final TextView firstInfoText;

  @o0_2
  public final TextView secondInfoText;

  @o0_2
  public final TextView thirdInfoText;

  @o0_2
  public final TextView fourthInfoText;

  @o0_2
  public final TextView fifthInfoText;

  public GridPanelBinding(@o0_2 LinearLayout rootView, @o0_2 View divider,
      @o0_2 TextView titleText, @o0_2 VerticalGridView gridView, @o0_2 LinearLayout infoLayout,
      @o0_2 TextView firstInfoText, @o0_2 TextView secondInfoText, @o0_2 TextView thirdInfoText,
      @o0_2 TextView fourthInfoText, @o0_2 TextView fifthInfoText) {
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
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static GridPanelBinding inflate(@o0_2 LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @o0_2
  public static GridPanelBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below, so bind() always gets
    // the inflated root and not the parent. If attachToParent is true, parent must not be null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R2.Layouts.grid_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static GridPanelBinding bind(@o0_2 View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id always holds the last ID looked up, so after a break it names the first missing child.
    // When several are missing, the order of these lookups decides which one is reported.
    missingId: {
      id = R2.Id.divider;
      View divider = c_2.a(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R2.Id.titleText;
      TextView titleText = c_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R2.Id.gridView;
      VerticalGridView gridView = c_2.a(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R2.Id.infoLayout;
      LinearLayout infoLayout = c_2.a(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R2.Id.firstInfoText;
      TextView firstInfoText = c_2.a(rootView, id);
      if (firstInfoText == null) {
        break missingId;
      }

      id = R2.Id.secondInfoText;
      TextView secondInfoText = c_2.a(rootView, id);
      if (secondInfoText == null) {
        break missingId;
      }

      id = R2.Id.thirdInfoText;
      TextView thirdInfoText = c_2.a(rootView, id);
      if (thirdInfoText == null) {
        break missingId;
      }

      id = R2.Id.fourthInfoText;
      TextView fourthInfoText = c_2.a(rootView, id);
      if (fourthInfoText == null) {
        break missingId;
      }

      id = R2.Id.fifthInfoText;
      TextView fifthInfoText = c_2.a(rootView, id);
      if (fifthInfoText == null) {
        break missingId;
      }

      // The root cast is checked only after every child was found. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new GridPanelBinding((LinearLayout) rootView, divider, titleText, gridView, infoLayout,
          firstInfoText, secondInfoText, thirdInfoText, fourthInfoText, fifthInfoText);
    }
    // Reached only through a break. The full resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
