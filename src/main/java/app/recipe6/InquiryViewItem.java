/*
 * View-binding row that forwards a tap on its root view to an InquiryListener. Groupie creates the
 * binding in initializeViewBinding, and bind casts it back to that type before wiring the click.
 */
package app.recipe6;

import android.view.View;

import app.binding.CalorieIconBinding;

import tv.every.delishkitchen.R;

import com.xwray.groupie.viewbinding.BindableItem;

public final class InquiryViewItem extends BindableItem {
    private final InquiryListener listener;
    public InquiryViewItem(InquiryListener listener) {
        this.listener = listener;
    }

    @Override
    protected CalorieIconBinding initializeViewBinding(View view) {
        // Binding is built from the inflated layout_recipe_inquiry view.
        CalorieIconBinding binding = CalorieIconBinding.bind(view);
        return binding;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_recipe_inquiry;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int listPosition) {
        // The cast relies on the binding coming from initializeViewBinding above.
        bindViewBinding((CalorieIconBinding) binding, listPosition);
    }

    public void bindViewBinding(CalorieIconBinding viewBinding, int listPosition) {
        // A new click listener is set on each bind, replacing any left from a recycled view.
        viewBinding.getRoot().setOnClickListener((v) -> onInquiryClick(this, v));
    }

    private static final void onInquiryClick(InquiryViewItem this$0, View it) {
        this$0.listener.onInquiryClick();
    }
}
