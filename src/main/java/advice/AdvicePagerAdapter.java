/*
 * Supplies one pager page per MealTimeFilter constant, titled with that constant's label. For each
 * page it chooses between two fragment classes using three account flags that are fixed at
 * construction. Page count, titles and fragments all index the same values() array, so position n
 * always maps to the nth constant.
 */
package advice;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;
import app.model.MealTimeFilter;

public final class AdvicePagerAdapter extends FragmentPagerAdapter {
    private final FragmentManager fragmentManager;
    private final boolean isFreeUser;
    private final boolean isLoggedOut;
    private final boolean isTrial;

    public AdvicePagerAdapter(FragmentManager fragmentManager, boolean isFreeUser, boolean isTrial, boolean isLoggedOut) {
        super(fragmentManager, 1);
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        this.fragmentManager = fragmentManager;
        this.isFreeUser = isFreeUser;
        this.isTrial = isTrial;
        this.isLoggedOut = isLoggedOut;
    }

    @Override
    public int getCount() {
        return MealTimeFilter.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return MealTimeFilter.values()[position].getLabel();
    }

    @Override
    public Fragment getItem(int position) {
        // Logged-out, free and trial users each get HealthcareAdviceFragment2.
        // HealthcareAdviceFragment3 is built only when all three flags are false.
        return (this.isLoggedOut || this.isFreeUser || this.isTrial) ? HealthcareAdviceFragment2.Companion.newInstance(MealTimeFilter.values()[position]) : HealthcareAdviceFragment3.Companion.newInstance(MealTimeFilter.values()[position]);
    }
}
