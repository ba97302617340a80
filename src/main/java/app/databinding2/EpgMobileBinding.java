/*
 * Builds a view binding for the epg_mobile layout, whose root is a LinearLayoutCompat holding one
 * required EPG view. inflateView inflates the layout and passes the tree to bind, which finds the
 * EPG child by id and fails at once if it is absent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R;
import com.alletec.player.epg.epg_mobile.EPG;

public final class EpgMobileBinding implements ViewBinding {
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat rootView;

  @NonNull
  public final EPG epgView;

  public EpgMobileBinding(@NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
      @NonNull EPG epgView) {
    this.rootView = rootView;
    this.epgView = epgView;
  }

  @Override
  @NonNull
  public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EpgMobileBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, null, false);
  }

  @NonNull
  public static EpgMobileBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always receives the layout root rather than the
    // parent. Attaching is done by hand below, and it needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.epg_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpgMobileBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path with break, skipping
    // the return.
    missingId: {
      id = R.id.epgView;
      EPG epgView = ViewBindings.findChildViewById(rootView, id);
      if (epgView == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so a root of any other type throws
      // ClassCastException.
      return new EpgMobileBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, epgView);
    }
    // The resource name of the id puts the absent view's name into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
