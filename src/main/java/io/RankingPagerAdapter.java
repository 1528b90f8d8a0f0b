/*
 * Pager adapter with one page per Period value. Each page is a new RankingFragment for its
 * position, titled with the label of the Period at that ordinal, so page order follows the Period
 * order.
 */
package io;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import period.Period;
import kotlin.jvm.internal.Intrinsics;

public final class RankingPagerAdapter extends FragmentPagerAdapter {
    public RankingPagerAdapter(FragmentManager fm) {
        super(fm);
        Intrinsics.checkNotNullParameter(fm, "fm");
    }

    @Override
    public int getCount() {
        return Period.Companion.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return Period.Companion.fromOrdinal(position).getLabel();
    }

    @Override
    public Fragment getItem(int position) {
        return RankingFragment.Companion.newInstance(position);
    }
}
