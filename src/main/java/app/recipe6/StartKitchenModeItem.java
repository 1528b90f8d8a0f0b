/*
 * View-binding row that calls a KitchenModeListener when its root view is tapped.
 */
package app.recipe6;

import android.view.View;

import binding.StartKitchenModeBinding;

import tv.every.delishkitchen.R;

import com.xwray.groupie.viewbinding.BindableItem;

public final class StartKitchenModeItem extends BindableItem {
    private final KitchenModeListener listener;

    /**
     * No id is passed to the superclass; the row holds only its listener.
     */
    public StartKitchenModeItem(KitchenModeListener listener) {
        this.listener = listener;
    }

    @Override
    protected StartKitchenModeBinding initializeViewBinding(View view) {
        // Binding built from the inflated layout_recipe_start_kitchen_mode_item view.
        StartKitchenModeBinding binding = StartKitchenModeBinding.bind(view);
        return binding;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_recipe_start_kitchen_mode_item;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        // The cast relies on the binding returned by initializeViewBinding.
        bindViewBinding((StartKitchenModeBinding) binding, position);
    }

    public void bindViewBinding(StartKitchenModeBinding viewBinding, int position) {
        // The whole row is the tap target, and a new listener replaces any left on a recycled
        // view.
        viewBinding.getRoot().setOnClickListener((v) -> onKitchenModeClick(this, v));
    }

    /**
     * Forwards the tap with no data; the listener decides what starting kitchen mode means.
     */
    private static final void onKitchenModeClick(StartKitchenModeItem this$0, View it) {
        this$0.listener.onKitchenModeStart();
    }
}
