/*
 * Binds the header_item layout by inflating it straight into a required parent. It then finds an
 * ImageView and an AppCompatTextView by id under that parent. The root it keeps is the parent, not
 * a view taken from the layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.purpleiptv.R;

public final class HeaderItemBinding2 implements ViewBinding {

  @NonNull
  public final View root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView title;

  public HeaderItemBinding2(@NonNull View root, @NonNull ImageView icon,
      @NonNull AppCompatTextView title) {
    this.root = root;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static HeaderItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with a NullPointerException whose message is "parent", before
    // any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout to parent, so the ids are searched under the
    // whole parent. If other children of parent carry the same ids, the first match found is the
    // one that is bound.
    inflater.inflate(R.layout.header_item, parent);
    return bind(parent);
  }

  @NonNull
  public static HeaderItemBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      id = R.id.header_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new HeaderItemBinding2(rootView, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
