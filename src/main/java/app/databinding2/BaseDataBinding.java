/*
 * Declares the data-binding view holder for the fragment_data layout. The constructor takes every
 * view already resolved by the caller and keeps each in a final field. The static inflate and bind
 * overloads hand layout creation to ViewDataBinding and return the typed result. Overloads without
 * a component argument fill in DataBindingUtil.getDefaultComponent(), so every path ends in the
 * two component-taking methods. The homeMenu field holds a nested InnerLayoutBinding rather than a
 * view, which gives access to the included menu's own views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;
import com.alletec.player.customviews.SkyRoundCornerLayout;

public abstract class BaseDataBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView backLabel;

  /**
   * Nested binding for the included menu layout; its views are reached through that object's own
   * fields.
   */
  @NonNull
  public final InnerLayoutBinding homeMenu;

  @NonNull
  public final SkyRoundCornerLayout roundCornerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout centerPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ImageView iconPrimary;

  @NonNull
  public final ImageView iconSecondary;

  @NonNull
  public final ImageView iconTertiary;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Receives views already resolved by the caller, in exactly this parameter order;
   * _localFieldCount is passed on to ViewDataBinding as the number of observed local fields.
   */
  @NonNull
  public final LayoutHeaderBinding layoutHeader;

  @NonNull
  public final android.widget.Button btnAutoConnect;

  @NonNull
  public final android.widget.Button btnAutoMode;

  @NonNull
  public final android.widget.Button btnConnect;

  @NonNull
  public final android.widget.Button btnManualMode;

  @NonNull
  public final android.widget.LinearLayout layoutVpn;

  @NonNull
  public final android.widget.ProgressBar progressVpn;

  @NonNull
  public final android.widget.TextView txtSelectedServer;

  @NonNull
  public final android.widget.TextView txtVpnStatus;
  public BaseDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView backLabel, InnerLayoutBinding homeMenu,
      SkyRoundCornerLayout roundCornerLayout, ConstraintLayout contentLayout,
      LinearLayout leftPanel, LinearLayout centerPanel, LinearLayout rightPanel,
      ConstraintLayout footerLayout, ProgressBar loadingBar, ImageView iconPrimary,
      ImageView iconSecondary, ImageView iconTertiary, AppCompatTextView subtitleText,
      AppCompatTextView descriptionText, AppCompatTextView timeText,
      AppCompatTextView durationText, AppCompatTextView statusText, AppCompatTextView countText,
      AppCompatTextView infoText, AppCompatTextView footerText, android.widget.Button btnAutoConnect, android.widget.Button btnAutoMode, android.widget.Button btnConnect, android.widget.Button btnManualMode, android.widget.LinearLayout layoutVpn, android.widget.ProgressBar progressVpn, android.widget.TextView txtSelectedServer, android.widget.TextView txtVpnStatus, LayoutHeaderBinding layoutHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAutoConnect = btnAutoConnect;
    this.btnAutoMode = btnAutoMode;
    this.btnConnect = btnConnect;
    this.btnManualMode = btnManualMode;
    this.layoutVpn = layoutVpn;
    this.progressVpn = progressVpn;
    this.txtSelectedServer = txtSelectedServer;
    this.txtVpnStatus = txtVpnStatus;
    this.layoutHeader = layoutHeader;
    this.backLabel = backLabel;
    this.homeMenu = homeMenu;
    this.roundCornerLayout = roundCornerLayout;
    this.contentLayout = contentLayout;
    this.leftPanel = leftPanel;
    this.centerPanel = centerPanel;
    this.rightPanel = rightPanel;
    this.footerLayout = footerLayout;
    this.loadingBar = loadingBar;
    this.iconPrimary = iconPrimary;
    this.iconSecondary = iconSecondary;
    this.iconTertiary = iconTertiary;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.timeText = timeText;
    this.durationText = durationText;
    this.statusText = statusText;
    this.countText = countText;
    this.infoText = infoText;
    this.footerText = footerText;
  }

  @NonNull
  public static BaseDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached tree with no parent, under the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component form, using the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_data and returns the binding created for it,
    // typed by the generic return; attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_data, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BaseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view gets no layout params from a parent
    // until it is added somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_data, null, false, component);
  }

  public static BaseDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from fragment_data.
    return (BaseDataBinding)ViewDataBinding.bind(component, view, R.layout.fragment_data);
  }
}
