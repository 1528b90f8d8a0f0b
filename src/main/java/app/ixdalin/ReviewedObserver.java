/*
 * Receives each new detail value from the view model's LiveData, pushes its reviewed list into the
 * adapter and toggles the empty-state layout.
 */
package app.ixdalin;

import android.view.View;
import kotlin.Unit;

import tv.every.delishkitchen.core.model.ixdalin.IxdaLinDetailIxdaLinDto;

final class ReviewedObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final CookedRecipeListAdapter adapter;
    final IxdaLinFragment fragment;

    ReviewedObserver(CookedRecipeListAdapter cookedRecipeListAdapter, IxdaLinFragment ixdaLinFragment) {
        super(1);
        this.adapter = cookedRecipeListAdapter;
        this.fragment = ixdaLinFragment;
    }

    @Override
    public Object invoke(Object ixdaLinDetailIxdaLinDto) {
        onDetailChanged((IxdaLinDetailIxdaLinDto) ixdaLinDetailIxdaLinDto);
        return Unit.INSTANCE;
    }

    public final void onDetailChanged(IxdaLinDetailIxdaLinDto ixdaLinDetailIxdaLinDto) {
        // A null detail is ignored, so the list keeps its last rows.
        if (ixdaLinDetailIxdaLinDto == null) {
            return;
        }
        this.adapter.setItems(ixdaLinDetailIxdaLinDto.getReviewed());
        // The content layout shows only when the reviewed list is empty. The list must be
        // non-null, because both this line and setItems use it.
        IxdaLinFragment.accessBinding(this.fragment).contentLayout.setVisibility(ixdaLinDetailIxdaLinDto.getReviewed().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
