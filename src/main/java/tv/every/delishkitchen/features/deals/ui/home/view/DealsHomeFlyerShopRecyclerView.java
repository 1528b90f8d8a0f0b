/*
 * Builds a list whose only setup at construction is attaching the decoration from
 * FlyerShopDecorations, and unlike the grid lists it sets no layout manager.
 */
package tv.every.delishkitchen.features.deals.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import zc.FlyerShopDecorations;

public final class DealsHomeFlyerShopRecyclerView extends RecyclerView {

    public DealsHomeFlyerShopRecyclerView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps attributeSet and replaces the style attribute with 0.
        this(context, attributeSet, 0, 4, null);
    }

    // Applies the Kotlin default arguments selected by the bit mask.
    public DealsHomeFlyerShopRecyclerView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public DealsHomeFlyerShopRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // No layout manager is set here, so one has to come from the layout XML or the caller
        // before the list can place any items.
        addItemDecoration(new FlyerShopDecorations.FlyerShopDecoration(context));

    }
}
