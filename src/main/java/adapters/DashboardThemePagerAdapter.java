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

import p30.l_2;
import p30.m_2;

import ww.l0_2;
import ww.r1_2;

@r1_2("SMAP\nDashboardThemePagerAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DashboardThemePagerAdapter.kt\ncom/alletec/player/adapters/DashboardThemePagerAdapter\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,98:1\n257#2,2:99\n257#2,2:101\n*S KotlinDebug\n*F\n+ 1 DashboardThemePagerAdapter.kt\ncom/alletec/player/adapters/DashboardThemePagerAdapter\n*L\n40#1:99,2\n42#1:101,2\n*E\n")
@k4.v_2(parameters = 0)
public final class DashboardThemePagerAdapter extends RecyclerView.Adapter<DashboardThemePagerAdapter.ThemeHolder> {
  public static final int STABLE = 8;
  @l_2
  public Context context;
  @m_2
  public String[] themes;
  /**
   * Starts at 0, so the first theme is selected until changed.
   */
  public int selectedPosition;

  public DashboardThemePagerAdapter(@l_2 final Context context, @m_2 String[] themes) {
    l0_2.p(context, "context");
    this.context = context;
    this.themes = themes;
  }

  @Override
  public int getItemCount() {
    String[] themeArray = this.themes;
    // A null theme array gives an empty list, so onBindViewHolder never reads it while it is null.
    return themeArray != null ? themeArray.length : 0;
  }

  @Override
  public void onBindViewHolder(@l_2 ThemeHolder holder, int position) {
    l0_2.p(holder, "holder");
    String[] themeArray = this.themes;
    String themeBg = themeArray != null ? themeArray[position] : null;
    String themeBgL = "file:///android_asset/themes/";
    String themeBgFull = themeBgL + (themeBg != null ? themeBg : "");
    // Loading into a reused ImageView replaces any request still pending from its previous row.
    Glide.with(holder.getPreview()).load(themeBgFull).into(holder.getPreview());
    // The first theme never shows the badge
    if (position != 0) {
      // Later themes show the badge only while AppData reports it enabled. The setting is read
      // again on every bind.
      holder.getBadge().setVisibility(!(new AppData()).isThemeBadgeEnabled() ? 8 : 0);
    } else {
      holder.getBadge().setVisibility(8);
    }
    holder.getPreview().setSelected(position == this.selectedPosition);
  }

  @Override
  @l_2
  public ThemeHolder onCreateViewHolder(@l_2 final ViewGroup parent, int viewType) {
    l0_2.p(parent, "parent");
    View v = LayoutInflater.from(parent.getContext()).inflate(R2.Layouts.item_dashboard_theme, parent, false);
    l0_2.m(v);
    return new ThemeHolder(v);
  }

  @l_2
  public final Context getContext() {
    return this.context;
  }

  public final void setContext(@l_2 Context context) {
    l0_2.p(context, "<set-?>");
    this.context = context;
  }

  @m_2
  public final String[] getThemes() {
    return this.themes;
  }

  public final void setThemes(@m_2 String[] themes) {
    this.themes = themes;
  }

  public final int getSelectedPosition() {
    return this.selectedPosition;
  }

  /**
   * This does not rebind any row. The old and new rows show the change only once they are bound
   * again.
   */
  public final void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
  }

  public final class ThemeHolder extends RecyclerView.ViewHolder {
    @l_2
    public final ImageView preview;
    @l_2
    public final ImageView badge;

    public ThemeHolder(@l_2 View view) {
      l0_2.p(view, "view");
      super(view);
      // The layout must provide both ids as ImageViews, or the casts fail.
      View findViewById = view.findViewById(R2.Id.img_theme_preview);
      l0_2.o(findViewById, "findViewById(...)");
      this.preview = (ImageView) findViewById;
      View findViewById2 = view.findViewById(R2.Id.img_theme_badge);
      l0_2.o(findViewById2, "findViewById(...)");
      this.badge = (ImageView) findViewById2;
    }

    @l_2
    public final ImageView getPreview() {
      return this.preview;
    }

    @l_2
    public final ImageView getBadge() {
      return this.badge;
    }
  }
}
