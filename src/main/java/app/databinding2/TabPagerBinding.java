/*
 * View binding, not data binding, for tab_pager: bind looks up each required child by id under the
 * root and either returns a binding holding all eight child views or throws an exception naming
 * the first id it could not find. inflate and inflateInGroup inflate the layout and then call
 * bind, so every path goes through the same lookups.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.purpleiptv.R;

public final class TabPagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ImageView iconStart;

    @NonNull
    public final ImageView iconEnd;

    @NonNull
    public final LinearLayout tabRow;

    @NonNull
    public final ViewPager2 pager;

  @NonNull
  public final android.widget.ImageView imgNext;

  @NonNull
  public final android.widget.ImageView imgPrevious;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewpager;

    public TabPagerBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView titleText,
            @NonNull ImageView iconStart, @NonNull ImageView iconEnd,
            @NonNull LinearLayout tabRow, @NonNull ViewPager2 pager, @NonNull android.widget.ImageView imgNext, @NonNull android.widget.ImageView imgPrevious, @NonNull androidx.viewpager2.widget.ViewPager2 viewpager) {
        this.root = root;
    this.imgNext = imgNext;
    this.imgPrevious = imgPrevious;
    this.viewpager = viewpager;
        this.titleText = titleText;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.tabRow = tabRow;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInGroup(inflater, null, false);
    }

    @NonNull
    public static TabPagerBinding inflateInGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding afterwards keeps the parent's layout
        // parameters while still returning the root; when attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.tab_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the throw below, with id still
        // holding the id that was not found.
        missingId: {
            // id is set before each lookup so the error message can name the missing view.
            id = R.id.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.icon_start;
                ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
                if (iconStart != null) {
                    id = R.id.icon_end;
                    ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
                    if (iconEnd != null) {
                        id = R.id.tab_row;
                        LinearLayout tabRow = ViewBindings.findChildViewById(rootView, id);
                        if (tabRow != null) {
                            id = R.id.pager;
                            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
                            if (pager != null) {
                                id = com.example.purpleiptv.R.id.imgNext;
      android.widget.ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first null, so when several views are absent only the earliest one in
      // this order is reported.
      if (imgNext == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.imgPrevious;
      android.widget.ImageView imgPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imgPrevious == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.viewpager;
      androidx.viewpager2.widget.ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }
      // Reached only when all eight lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new TabPagerBinding((ConstraintLayout) rootView, titleText, iconStart, iconEnd, tabRow, pager, imgNext, imgPrevious, viewpager);
                            }
                        }
                    }
                }
            }
            // A null from any of the first five lookups ends up here.
            break missingId;
        }
        // getResourceName turns the stored id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
