/*
 * Declares the abstract data binding for a settings item layout with twelve views: titles, a
 * search input, a logo, containers, a loading animation, a footer, a checkbox and two text lines.
 * The constructor stores each view in a final field after handing the root to ViewDataBinding. The
 * static factories inflate or bind the settingsItem layout through ViewDataBinding, and the
 * library returns the concrete binding for that layout cast to this type. Overloads without a
 * component use DataBindingUtil's default component, and the deprecated ones accept a component
 * explicitly.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.purpleiptv.R2;

public abstract class SettingsItemBinding extends ViewDataBinding {





    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final TextInputEditText searchInput;
    @NonNull
    public final ShapeableImageView logoImage;
    @NonNull
    public final LinearLayout leftContainer;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout rightContainer;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final AppCompatCheckBox selectionCheckBox;
    @NonNull
    public final MaterialTextView primaryText;
    @NonNull
    public final MaterialTextView secondaryText;

    /**
     * root goes to ViewDataBinding, while rootLayout is stored as its own field; localFieldCount
     * is forwarded unchanged.
     */
    public SettingsItemBinding(Object bindingComponent, View root, int localFieldCount
      , AppCompatTextView titleText, AppCompatTextView subtitleText, TextInputEditText searchInput
      , ShapeableImageView logoImage, LinearLayout leftContainer, ConstraintLayout rootLayout
      , LinearLayout rightContainer, LottieAnimationView loadingAnimation
      , ConstraintLayout footerLayout, AppCompatCheckBox selectionCheckBox
      , MaterialTextView primaryText, MaterialTextView secondaryText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.searchInput = searchInput;
        this.logoImage = logoImage;
        this.leftContainer = leftContainer;
        this.rootLayout = rootLayout;
        this.rightContainer = rightContainer;
        this.loadingAnimation = loadingAnimation;
        this.footerLayout = footerLayout;
        this.selectionCheckBox = selectionCheckBox;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplies the default component, then delegates to the four-argument inflate.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Inflates settingsItem and builds its binding in one step. Whether the view is added to
        // parent follows attachToParent.
        return (SettingsItemBinding)ViewDataBinding.inflateInternal(inflater, R2.Layouts.settingsItem, parent, attachToParent, component);
    }
    @NonNull
    public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component; the result has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view is returned detached.
        return (SettingsItemBinding)ViewDataBinding.inflateInternal(inflater, R2.Layouts.settingsItem, null, false, component);
    }
    public static SettingsItemBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingsItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view inflated elsewhere. The layout id selects the binding class, and the cast
        // requires it to extend this class.
        return (SettingsItemBinding)ViewDataBinding.bind(component, view, R2.Layouts.settingsItem);
    }
}
