/*
 * View-binding header row that shows an optional lead subtitle and a title. Its share button calls
 * a HeaderListener.
 */
package app.recipe6;

import android.view.View;

import app.binding.ShareHeaderBinding;

import tv.every.delishkitchen.R;

import com.xwray.groupie.viewbinding.BindableItem;

import kotlin.text.StringsKt;

public final class RecipeHeaderItem extends BindableItem {
    private final String subtitle;
    private final String title;
    private final HeaderListener listener;

    /**
     * No id is passed to the superclass; only these three values define the row.
     */
    public RecipeHeaderItem(String subtitle, String title, HeaderListener listener) {
        this.subtitle = subtitle;
        this.title = title;
        this.listener = listener;
    }

    @Override
    protected ShareHeaderBinding initializeViewBinding(View view) {
        // Binding built from the inflated layout_recipe_header view.
        ShareHeaderBinding binding = ShareHeaderBinding.bind(view);
        return binding;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_recipe_header;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int listPosition) {
        // The cast relies on the binding returned by initializeViewBinding.
        bindViewBinding((ShareHeaderBinding) binding, listPosition);
    }

    public void bindViewBinding(ShareHeaderBinding viewBinding, int listPosition) {
        // The null test comes first, so StringsKt.isBlank only sees a non-null subtitle. Visibility is set in
        // both branches so a reused view never keeps the previous state.
        if (this.subtitle == null || StringsKt.isBlank(this.subtitle)) {
            viewBinding.leadTextView.setVisibility(View.GONE);
        } else {
            viewBinding.leadTextView.setText(this.subtitle);
            viewBinding.leadTextView.setVisibility(View.VISIBLE);
        }

        // The title is set as given, with no blank check, unlike the subtitle.
        viewBinding.titleTextView.setText(this.title);
        // The share button gets a fresh listener on each bind; the item itself passes no data to
        // onHeaderAction.
        viewBinding.shareImageButton.setOnClickListener((v) -> onActionClick(this, v));
    }

    private static final void onActionClick(RecipeHeaderItem this$0, View it) {
        this$0.listener.onHeaderAction();
    }
}
