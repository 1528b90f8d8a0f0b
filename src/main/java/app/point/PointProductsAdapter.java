package app.point;

import adapter.BaseAdapter;

import app.pointexchange.ui.CautionItemDelegate;
import app.pointexchange.ui.DescImageItemDelegate;
import app.pointexchange.ui.ExchangeItemDelegate;
import app.pointexchange.ui.FlowItemDelegate;
import app.pointexchange.ui.RateItemDelegate;

import tv.every.delishkitchen.core.model.point.PointProductsDto;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Lists the detail sections of a point product.
 */
public final class PointProductsAdapter extends BaseAdapter {

    public PointProductsAdapter(@NotNull PointProductsDto pointProductsData) {
        super();
        Intrinsics.checkNotNullParameter(pointProductsData, "pointProductsData");
        // Only the exchange section needs the product data. The other four sections take no
        // arguments.
        addDelegate(new ExchangeItemDelegate(pointProductsData));
        addDelegate(new FlowItemDelegate());
        addDelegate(new RateItemDelegate());
        addDelegate(new CautionItemDelegate());
        addDelegate(new DescImageItemDelegate());
    }
}
