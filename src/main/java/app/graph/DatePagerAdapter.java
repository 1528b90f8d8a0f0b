/*
 * Pages one GraphFragment per PeriodRange constant, in declaration order, all built for the same
 * date string; page titles come from each range's label.
 */
package app.graph;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.model.PeriodRange;

public final class DatePagerAdapter extends FragmentStatePagerAdapter {

    private final String dateString;
    private final FragmentManager fragmentManager;

    public DatePagerAdapter(FragmentManager fm, String dateString) {
        // Behavior 1 is FragmentStatePagerAdapter's resume-only-current-fragment mode, so only the
        // visible page reaches the resumed state.
        super(fm, 1);
        this.fragmentManager = fm;
        this.dateString = dateString;
    }

    @Override
    public int getCount() {
        return PeriodRange.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return PeriodRange.values()[position].getLabel();
    }

    @Override
    public Fragment getItem(int position) {
        // The position indexes values() directly, so it must lie between 0 and getCount() minus 1.
        PeriodRange range = PeriodRange.values()[position];
        return GraphFragment.factory.create(range, this.dateString);
    }
}
