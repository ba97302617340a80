/*
 * Serves a caller-filled list of fragments to a ViewPager2 and lets callers look pages up by tab
 * title. addFragment appends to three parallel lists, so index i in each list refers to the same
 * page.
 */
package com.jaldevan.android.vlcplayer.adapters;

import java.util.ArrayList;

public final class VlcViewPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {

    private final ArrayList<androidx.fragment.app.Fragment> fragmentList = new ArrayList<>();
    private final ArrayList<String> fragmentTitleList = new ArrayList<>();
    private final ArrayList<Integer> fragmentTypeList = new ArrayList<>();

    public VlcViewPagerAdapter(androidx.fragment.app.FragmentActivity activity) {
        super(activity);
    }

    @Override
    public androidx.fragment.app.Fragment createFragment(int position) {
        // Returns the stored instance rather than building a new one, so position must be below
        // getItemCount.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }

    public final void addFragment(androidx.fragment.app.Fragment fragment, String title, int type) {
        fragmentList.add(fragment);
        fragmentTitleList.add(title);
        fragmentTypeList.add(type);
    }

    public final androidx.fragment.app.Fragment getCurrentFragment(String tabTitle) {
        // indexOf returns the first match when titles repeat and -1 when the title is unknown.
        // With -1, get(-1) throws IndexOutOfBoundsException.
        int index = fragmentTitleList.indexOf(tabTitle);
        return fragmentList.get(index);
    }

    public final int getCurrentFragmentIndex(String tabTitle) {
        return fragmentTitleList.indexOf(tabTitle);
    }

    public final String getTabTitle(int position) {
        return fragmentTitleList.get(position);
    }
}
