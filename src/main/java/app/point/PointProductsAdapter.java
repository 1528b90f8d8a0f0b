/*
 * Builds a Groupie adapter with five fixed detail rows in insertion order. The exchange item is
 * the only row given the product, and the flow, rate, caution and description-image items follow
 * it.
 */
package app.point;

import com.xwray.groupie.GroupAdapter;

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
public final class PointProductsAdapter extends GroupAdapter {

    public PointProductsAdapter(@NotNull PointProductsDto pointProductsData) {
        super();
        Intrinsics.checkNotNullParameter(pointProductsData, "pointProductsData");
        // Insertion order is display order, so reordering these calls reorders the screen.
        add(new ExchangeItemDelegate(pointProductsData));
        add(new FlowItemDelegate());
        add(new RateItemDelegate());
        add(new CautionItemDelegate());
        add(new DescImageItemDelegate());
    }
}
