/*
 * Groupie row that shows a list of flyers in a nested horizontal RecyclerView. Each bindGrid lets
 * GridAdapter set the layout manager and strip old spacing. It then builds a fresh inner
 * GroupAdapter of FlyerItem rows, sets padding and one SpacingItemDecoration, and attaches the
 * adapter. A tap on an inner item becomes that item's position among the flyers and goes to
 * onItemClick.
 */
package app.di2;

import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Item;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import databinding.GridBinding;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import tv.every.delishkitchen.core.model.flyer.FlyerDto;

public final class FlyerListAdapter extends GridAdapter {

    private final Context context3;

    private final List flyers;

    private final Function1<? super Integer, Unit> onItemClick;

    public FlyerListAdapter(Context context, List<FlyerDto> flyers, Function1<? super Integer, Unit> onItemClick) {
        // Mask 2 makes GridAdapter ignore the 0 and use its default span count of 1, so the flyers
        // form one horizontal line.
        super(context, 0, 2, null);
        this.context3 = context;
        this.flyers = flyers;
        this.onItemClick = onItemClick;
    }

    private static final void handleItemClick$lambda$0(FlyerListAdapter flyerListAdapter, GroupAdapter baseAdapter, Item baseItem, View view) {
        // The position is looked up in the inner adapter at tap time, so it indexes the flyers
        // list, not the outer list holding this row.
        flyerListAdapter.onItemClick.invoke(baseAdapter.getAdapterPosition(baseItem));
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        bindGrid((GridBinding) viewBinding, position);
    }

    @Override
    public void bindGrid(GridBinding viewBinding, int position) {
        // This must run first, because it removes the SpacingItemDecoration of an earlier bind;
        // otherwise each rebind would stack another decoration and widen the gaps.
        super.bindGrid(viewBinding, position);
        final GroupAdapter baseAdapter = new GroupAdapter();
        Iterable iterable = this.flyers;
        // collectionSizeOrDefault sizes the list from flyers.size() when it is a Collection, else
        // from 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(new FlyerItem((FlyerDto) it.next()));
        }
        baseAdapter.update(arrayList);
        baseAdapter.setOnItemClickListener((item, view) -> handleItemClick$lambda$0(this, baseAdapter, item, view));
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(this.context3.getResources().getDimensionPixelSize(Dimens.SPACING));
        viewBinding.recyclerView.setPadding(this.context3.getResources().getDimensionPixelSize(Dimens.PADDING_LEFT), this.context3.getResources().getDimensionPixelSize(Dimens.PADDING_TOP), this.context3.getResources().getDimensionPixelSize(Dimens.PADDING_RIGHT), this.context3.getResources().getDimensionPixelSize(Dimens.PADDING_BOTTOM));
        viewBinding.recyclerView.addItemDecoration(spacingItemDecoration);
        viewBinding.recyclerView.setAdapter(baseAdapter);
    }
}
