/*
 * Supplies a two-page pager for one flyer shop, one page per day: each page is a
 * FlyerShopDetailFragment built from the same stored shop and a day tag.
 */
package flyer2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.flyer.FlyerShopDto;

public final class FlyerDayPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Set only by the two-argument constructor; getItem throws
     * UninitializedPropertyAccessException while it is null.
     */
    private FlyerShopDto shop;

    public FlyerDayPagerAdapter(FragmentManager fm) {
        super(fm, 1);

        Intrinsics.checkNotNullParameter(fm, "fm");
    }

    public FlyerDayPagerAdapter(FragmentManager fm, FlyerShopDto data) {
        this(fm);

        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(data, "data");

        this.shop = data;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 maps to "today" and every other position to "tomorrow", matching the page
        // count of 2.
        String date = position == 0 ? "today" : "tomorrow";

        FlyerShopDetailFragment.Companion companion = FlyerShopDetailFragment.Companion;
        FlyerShopDto shopDto = this.shop;

        if (shopDto == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
            shopDto = null;
        }
        return companion.newInstance(shopDto, date);
    }
}
