/*
 * Reacts to each detail value from the view model by replacing the adapter's rows with the
 * not-reviewed recipes and toggling contentLayout. The fragment wraps it in
 * FunctionObserverAdapter and observes with its view lifecycle owner.
 */
package app.ixdalin.ui2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tv.every.delishkitchen.core.model.ixdalin.IxdaLinDetailIxdaLinDto;

final class DetailLoadedHandler extends Lambda implements Function1 {
    final IxdaLinAdapter adapter;
    final IxdaLinFragment fragment;

    DetailLoadedHandler(IxdaLinAdapter adapter, IxdaLinFragment fragment) {
        super(1);
        this.adapter = adapter;
        this.fragment = fragment;
    }

    public final void onDetailLoaded(IxdaLinDetailIxdaLinDto detail) {
        // A null value leaves the current rows and visibility untouched.
        if (detail == null) {
            return;
        }

        adapter.setItems(detail.getNotReviewed());

        // contentLayout is VISIBLE when the not-reviewed list is empty and GONE otherwise;
        // getBinding throws if the view has been destroyed.
        IxdaLinFragment.getBinding(fragment)
                .contentLayout
                .setVisibility(detail.getNotReviewed().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public Object invoke(Object detail) {
        // The cast fails if the LiveData ever emits something other than IxdaLinDetailIxdaLinDto.
        onDetailLoaded((IxdaLinDetailIxdaLinDto) detail);
        return Unit.INSTANCE;
    }
}
