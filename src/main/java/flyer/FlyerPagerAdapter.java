/*
 * Supplies a ViewPager with one FlyerImageFragment per flyer, in list order, and the page count is
 * the list size.
 */
package flyer;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.flyer.FlyerDto;

public final class FlyerPagerAdapter extends FragmentStatePagerAdapter {

    private final Context context;
    private final ArrayList dataSet;

    public FlyerPagerAdapter(Context context, FragmentManager fm, ArrayList dataSet) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT: only the visible page is resumed,
        // and that is when FlyerImageFragment sends its shop report.
        super(fm, 1);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(dataSet, "dataSet");
        this.context = context;
        this.dataSet = dataSet;
    }

    @Override
    public int getCount() {
        return this.dataSet.size();
    }

    @Override
    public Fragment getItem(int position) {
        FlyerImageFragment.Companion companion = FlyerImageFragment.Companion;
        // The pager asks only for positions from 0 to size minus one. The list is held by
        // reference, not copied.
        Object item = this.dataSet.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "dataSet[position]");
        return companion.newInstance((FlyerDto) item);
    }
}
