/*
 * Supplies a ViewPager2 with fragments and their tab titles, kept in two parallel lists. addTab
 * appends a fragment and its title together, so while tabs are added only through it, index i in
 * one list matches index i in the other. createFragment, getTabTitle and getCurrentFragment all
 * rely on that pairing.
 */
package adapters;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class TabPagerAdapter extends FragmentStateAdapter {
    public static final int $stable = 8;
    @NotNull
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    @NotNull
    public final ArrayList<String> tabTitles = new ArrayList<>();

    @NotNull
    public Fragment createFragment(int position) {
        Object object = this.fragments.get(position);
        Intrinsics.checkNotNullExpressionValue(object, "get(...)");
        return (Fragment) object;
    }

    /**
     * Looks up the title and returns the fragment at the same index. With duplicate titles the
     * first match wins, and an unknown title gives index -1, which makes the list lookup throw.
     */
    @NotNull
    public final Fragment getCurrentFragment(@NotNull String tabTitle) {
        Intrinsics.checkNotNullParameter(tabTitle, "tabTitle");
        Object object = this.fragments.get(this.tabTitles.indexOf(tabTitle));
        Intrinsics.checkNotNullExpressionValue(object, "get(...)");
        return (Fragment) object;
    }

    public int getItemCount() {
        return this.fragments.size();
    }

    @NotNull
    public final String getTabTitle(int position) {
        Object object = this.tabTitles.get(position);
        Intrinsics.checkNotNullExpressionValue(object, "get(...)");
        return (String) object;
    }

    public TabPagerAdapter(@NotNull FragmentActivity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /**
     * Appending sends no change notification, so a pager already showing this adapter is not told
     * about the new tab.
     */
    public final void addTab(@NotNull Fragment fragment, @NotNull String title) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(title, "title");
        this.fragments.add(fragment);
        this.tabTitles.add(title);
    }
}
