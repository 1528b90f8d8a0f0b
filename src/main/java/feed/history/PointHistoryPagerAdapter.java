/*
 * Drives the point-history ViewPager from an array of tab titles. The page count and each title
 * come from that array, and pages are created by position.
 */
package feed.history;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class PointHistoryPagerAdapter extends FragmentPagerAdapter {
    private final String[] tabTitles;

    public PointHistoryPagerAdapter(FragmentManager fm, String[] pointHistoryTabs) {
        super(fm);
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(pointHistoryTabs, "pointHistoryTabs");
        this.tabTitles = pointHistoryTabs;
    }


    @Override
    public int getCount() {
        return this.tabTitles.length;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return this.tabTitles[position];
    }


    @Override
    public Fragment getItem(int position) {
        // Position 0 gets a HistoryFragment and every other position gets a FeedFragment; with
        // three titles, pages 1 and 2 would both be FeedFragment.
        return position == 0 ? (Fragment)(new HistoryFragment()) : (Fragment)(new FeedFragment());
    }
}
