/*
 * Abstract data-binding base for an item detail layout. It holds a header view, a divider view and
 * text views for title, subtitle, rating, year, genre, duration, cast, director and description. A
 * subclass constructor passes the views in. The short inflate, inflateWithParent and bind methods
 * add DataBindingUtil's default component and forward to the component-taking variants. Those
 * variants hand the item_detail layout id to ViewDataBinding and cast its result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R2;

public abstract class ItemDetailBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView castText;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final AppCompatTextView directorText;
    /**
     * durationText and ratingText are plain TextViews, while the other text fields are
     * AppCompatTextView, so code that needs AppCompat features cannot treat these two the same
     * way.
     */
    @NonNull
    public final TextView durationText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatTextView genreText;
    @NonNull
    public final View headerView;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView yearText;

    /**
     * The parameter order differs from the field declaration order: header and divider first, then
     * title through description. Most parameters share the AppCompatTextView type, so a subclass
     * that swaps two of them still compiles but points each field at the wrong view.
     */
    public ItemDetailBinding(Object bindingComponent, View root, int localFieldCount, View headerView, View dividerView, AppCompatTextView titleText, AppCompatTextView subtitleText, TextView ratingText, AppCompatTextView yearText, AppCompatTextView genreText, TextView durationText, AppCompatTextView castText, AppCompatTextView directorText, AppCompatTextView descriptionText) {
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.ratingText = ratingText;
        this.yearText = yearText;
        this.genreText = genreText;
        this.durationText = durationText;
        this.castText = castText;
        this.directorText = directorText;
        this.descriptionText = descriptionText;
    }

    @NonNull
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to inflateWithComponent with the default component, which inflates with a null
        // parent and does not attach.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDetailBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps the caller's parent and attach flag and only fills in the default component.
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDetailBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // Parent and attachToParent are forwarded unchanged, so ViewDataBinding decides the
        // attach. The cast fails if the binding created for item_detail is not a subclass of this
        // type.
        return (ItemDetailBinding) ViewDataBinding.inflateInternal(inflater, R2.Layouts.item_detail, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemDetailBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemDetailBinding) ViewDataBinding.inflateInternal(inflater, R2.Layouts.item_detail, null, false, bindingComponent);
    }

    /**
     * Uses the default component to bind a view tree already inflated from item_detail.
     */
    public static ItemDetailBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDetailBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding class to create for the given view.
        return (ItemDetailBinding) ViewDataBinding.bind(bindingComponent, view, R2.Layouts.item_detail);
    }
}
