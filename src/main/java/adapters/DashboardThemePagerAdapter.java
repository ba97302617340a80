/*
 * Shows theme preview images, one per page, whose file names come from the themes array. Each page
 * is loaded with Glide from the themes folder in the app's assets, and the page at
 * selectedPosition is highlighted. Pages after the first show a badge when AppData enables it. A
 * null array gives zero pages. The setters do not notify RecyclerView, so after calling them the
 * caller must refresh the affected pages.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.purpleiptv.R2;
import com.alletec.player.utils.AppData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nDashboardThemePagerAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DashboardThemePagerAdapter.kt\ncom/alletec/player/adapters/DashboardThemePagerAdapter\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,98:1\n257#2,2:99\n257#2,2:101\n*S KotlinDebug\n*F\n+ 1 DashboardThemePagerAdapter.kt\ncom/alletec/player/adapters/DashboardThemePagerAdapter\n*L\n40#1:99,2\n42#1:101,2\n*E\n")
@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
public final class DashboardThemePagerAdapter extends RecyclerView.Adapter<DashboardThemePagerAdapter.ThemeHolder> {
  public static final int STABLE = 8;
  @NotNull
  public Context context;
  @Nullable
  public String[] themes;
  /**
   * Defaults to 0, so the first theme is highlighted until a caller sets another index. An index
   * outside the array highlights no page.
   */
  public int selectedPosition;

  public DashboardThemePagerAdapter(@NotNull final Context context, @Nullable String[] themes) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    this.themes = themes;
  }

  @Override
  public int getItemCount() {
    String[] themeArray = this.themes;
    return themeArray != null ? themeArray.length : 0;
  }

  @Override
  public void onBindViewHolder(@NotNull ThemeHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    String[] themeArray = this.themes;
    String themeBg = themeArray != null ? themeArray[position] : null;
    String themeBgL = "file:///android_asset/themes/";
    String themeBgFull = themeBgL + (themeBg != null ? themeBg : "");
    // Calling into() on a recycled view cancels any load still pending for its earlier position,
    // so an old image cannot land on a reused page.
    Glide.with(holder.getPreview()).load(themeBgFull).into(holder.getPreview());
    // The first theme never shows the badge
    if (position != 0) {
      // 8 is View.GONE and 0 is View.VISIBLE. The flag comes from a new AppData instance on each
      // bind, so a changed setting appears at the next rebind.
      holder.getBadge().setVisibility(!(new AppData()).isThemeBadgeEnabled() ? 8 : 0);
    } else {
      holder.getBadge().setVisibility(View.GONE);
    }
    // Recomputed on every bind so a recycled holder does not keep the highlight from its previous
    // page.
    holder.getPreview().setSelected(position == this.selectedPosition);
  }

  @Override
  @NotNull
  public ThemeHolder onCreateViewHolder(@NotNull final ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    View v = LayoutInflater.from(parent.getContext()).inflate(R2.Layouts.item_dashboard_theme, parent, false);
    Intrinsics.checkNotNull(v);
    return new ThemeHolder(v);
  }

  @NotNull
  public final Context getContext() {
    return this.context;
  }

  public final void setContext(@NotNull Context context) {
    Intrinsics.checkNotNullParameter(context, "<set-?>");
    this.context = context;
  }

  @Nullable
  public final String[] getThemes() {
    return this.themes;
  }

  public final void setThemes(@Nullable String[] themes) {
    this.themes = themes;
  }

  public final int getSelectedPosition() {
    return this.selectedPosition;
  }

  /**
   * The highlight moves only after the caller rebinds both the old and the new position, for
   * example with notifyItemChanged for each.
   */
  public final void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
  }

  public final class ThemeHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final ImageView preview;
    @NotNull
    public final ImageView badge;

    /**
     * Looks up both image views once per holder so that binds skip findViewById. The layout must
     * contain both ids, otherwise the null check throws.
     */
    public ThemeHolder(@NotNull View view) {
      super(view);
      Intrinsics.checkNotNullParameter(view, "view");
      View findViewById = view.findViewById(R2.Id.img_theme_preview);
      Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
      this.preview = (ImageView) findViewById;
      View findViewById2 = view.findViewById(R2.Id.img_theme_badge);
      Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
      this.badge = (ImageView) findViewById2;
    }

    @NotNull
    public final ImageView getPreview() {
      return this.preview;
    }

    @NotNull
    public final ImageView getBadge() {
      return this.badge;
    }
  }
}
