package app.home2;

import android.content.Context;

import java.util.List;

import app.callback.FlyerCallback;

import app.home.feed.FlyerSquareRow;

import tv.every.delishkitchen.core.model.flyer.FlyerDto;

public final class FlyerGroup extends com.xwray.groupie.GroupAdapter {
    private final Context context;
    private final List<FlyerDto> flyerList;

    public FlyerGroup(Context context, List<FlyerDto> flyers, FlyerCallback flyerCallback) {
        this.context = context;
        this.flyerList = flyers;
        // clear() runs before any row is added. Rows are built only here, so the stored list is not
        // read again.
        clear();
        for (FlyerDto flyerDto : flyers) {
            add(new FlyerSquareRow(this.context, flyerDto, flyerCallback));
        }
    }
}
