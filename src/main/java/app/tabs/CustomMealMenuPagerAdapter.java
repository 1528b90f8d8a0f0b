/*
 * Serves one CustomMealMenuTopFragment2 page per DateTabItem. The tab title and the fragment's
 * argument both come from that item's date string, so a list of three items yields three tabs
 * labelled by their dates.
 */
package app.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import tabs.DateTabItem;

import kotlin.jvm.internal.Intrinsics;

public final class CustomMealMenuPagerAdapter extends FragmentStatePagerAdapter {

    private final List<DateTabItem> topMenuTabItems;

    public CustomMealMenuPagerAdapter(FragmentManager fragmentManager, List<DateTabItem> list) {
        // Behavior 1 is FragmentStatePagerAdapter's resume-only-current-fragment mode, so only the
        // visible page reaches the resumed state.
        super(fragmentManager, 1);
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(list, "topMenuTabItems");

        // The list is stored by reference; the page count follows its current size whenever the
        // pager asks.
        this.topMenuTabItems = list;
    }

    @Override
    public int getCount() {
        return this.topMenuTabItems.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ((DateTabItem) this.topMenuTabItems.get(position)).getDateString();
    }

    @Override
    public Fragment getItem(int position) {
        String dateString = ((DateTabItem) this.topMenuTabItems.get(position)).getDateString();
        // A new fragment is created for each call, and its date string is passed on as the
        // argument.
        return CustomMealMenuTopFragment2.Companion.newInstance(dateString);
    }

}
