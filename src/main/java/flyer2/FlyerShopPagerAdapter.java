/*
 * Builds the pages of the shop tabs: position 0 is a top page, and each later position shows one
 * shop from the list. With three shops the count is 4, and position 2 shows the shop at index 1 in
 * both its title and its fragment. An empty list leaves only the top page.
 */
package flyer2;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto;

public final class FlyerShopPagerAdapter extends FragmentPagerAdapter {

    private final Context context;
    private final List flyerShops;
    public FlyerShopPagerAdapter(Context context, FragmentManager fm, List flyerShops) {
        super(fm, 1);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(flyerShops, "dataSet");

        this.context = context;
        this.flyerShops = flyerShops;
    }

    @Override
    public int getCount() {
        // The extra page is the top page at position 0, so every shop index is the position minus
        // one.
        return this.flyerShops.size() + 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            String string = this.context.getString(R.string.flyer_top);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.flyer_top)");
            return string;
        }
        else {
            return ((FlyerShopDto)this.flyerShops.get(position - 1)).getChainName();
        }
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            // The top page gets only the shop count, not the shops.
            ZenveraFlyerFragment zenveraFlyerFragment = ZenveraFlyerFragment.companion.newInstance(this.flyerShops.size());
            return zenveraFlyerFragment;
        }
        else {
            FlyerShopDto shopDto = (FlyerShopDto)this.flyerShops.get(position - 1);
            return ZenveraShopDetailFragment.Companion.newInstance(shopDto, true);
        }
    }
}
