package app.home2;

import android.content.Context;

import app.home.feed.ZenveraSquareItem;

import java.util.List;

import tv.every.delishkitchen.core.model.flyer.FlyerProductDto;

public final class FlyerProductGroup extends com.xwray.groupie.GroupAdapter {
    private final Context context;
    private final List<FlyerProductDto> productList;

    public FlyerProductGroup(Context context, List<FlyerProductDto> products) {
        this.context = context;
        this.productList = products;
        // clear() runs before any row is added. Items are built only here, so the stored list is not
        // read again.
        clear();
        for (FlyerProductDto flyerProductDto : products) {
            add(new ZenveraSquareItem(this.context, flyerProductDto));
        }
    }
}
