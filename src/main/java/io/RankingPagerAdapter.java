package io;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.b0_2;

import period.Period;
import kotlin.jvm.internal.Intrinsics;

/**
 * Has one page per Period. Each position maps to a period label, and each requested page is a new
 * RankingFragment for that position.
 */
public final class RankingPagerAdapter extends b0_2 {
    public RankingPagerAdapter(FragmentManager fm) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        super(fm);
    }

    @Override
    public int getCount() {
        return Period.Companion.count();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return Period.Companion.fromPosition(position).getLabel();
    }

    @Override
    public Fragment getItem(int position) {
        return RankingFragment.Companion.newInstance(position);
    }
}
