/*
 * Supplies one home fragment per entry of a date list to a view pager, building each from its date
 * plus one shared default date and titling the page with the same date.
 */
package app.decoration;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DatePagerAdapter extends FragmentStatePagerAdapter {

    private final List dates;

    private final String defaultDate;

    public DatePagerAdapter(FragmentManager fragmentManager, List dateList, String defaultDate) {
        // Flag 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is resumed.
        super(fragmentManager, 1);
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(dateList, "dateList");
        Intrinsics.checkNotNullParameter(defaultDate, "defaultDate");
        this.dates = dateList;
        this.defaultDate = defaultDate;
    }

    @Override
    public int getCount() {
        return this.dates.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Entries must be Strings; any other type fails the cast here.
        return HealthcareHomeFragment.Companion.newInstance((String) this.dates.get(position), this.defaultDate);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) this.dates.get(position);
    }
}
