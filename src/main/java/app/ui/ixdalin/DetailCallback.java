/*
 * Observer callback for the view model's detail data. It pushes the not-reviewed recipes into the
 * adapter and toggles the content layout of the fragment's binding to match. It holds the adapter
 * and fragment it was built with.
 */
package app.ui.ixdalin;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.binding3.RecipeListBinding;

import tv.every.delishkitchen.core.model.ixdalin.IxdaLinDetailIxdaLinDto;

final class DetailCallback extends Lambda implements Function1 {
    final IxdaLinAdapter adapter;
    final IxdaLinFragment fragment;

    DetailCallback(IxdaLinAdapter adapter, IxdaLinFragment fragment) {
        super(1);
        this.adapter = adapter;
        this.fragment = fragment;
    }

    public final void updateNotReviewed(IxdaLinDetailIxdaLinDto detailIxdaLinDto) {
        // A null detail leaves both the list and the visibility as they were.
        if (detailIxdaLinDto == null) return;
        adapter.submitItems(detailIxdaLinDto.getNotReviewed());
        RecipeListBinding binding = IxdaLinFragment.getBindingOf(fragment);
        // shown only while there is nothing left to review
        int visibility = detailIxdaLinDto.getNotReviewed().isEmpty() ? 0x0 : 0x8;
        binding.contentLayout.setVisibility(visibility);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object p1) {
        updateNotReviewed((IxdaLinDetailIxdaLinDto) p1);
        return Unit.INSTANCE;
    }
}
