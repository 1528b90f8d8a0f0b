/*
 * A list row showing a keyword title above a horizontal carousel of popular recipe images. The
 * keyword, images, column count and listener are fixed at construction. Each bind sets the title
 * and installs a new horizontal layout manager and image adapter on the row's RecyclerView, so a
 * reused row shows this item's data.
 */
package app.ui.carousel;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.KeywordSearchBinding;

import java.util.List;

import app.recipe.carousel.Listener;
import app.recipe.carousel.PopularImageCarouselAdapter;

import tv.every.delishkitchen.R;

public final class PopularRecipesItem extends com.xwray.groupie.viewbinding.BindableItem {

    private final String keyword;
    private final List popularRecipeImages;
    private final int columnCount;
    private final Listener listener;

    public PopularRecipesItem(
        String keyword,
        List popularRecipeImages,
        int columnCount,
        Listener listener) {
        super();
        this.keyword = keyword;
        this.popularRecipeImages = popularRecipeImages;
        this.columnCount = columnCount;
        this.listener = listener;
    }

    @Override
    protected KeywordSearchBinding initializeViewBinding(View view) {
        KeywordSearchBinding viewBinding = KeywordSearchBinding.bind(view);
        return viewBinding;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_carousel_popular_recipe_recycle_view_item;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        bindViewBinding((KeywordSearchBinding) binding, position);
    }

    public void bindViewBinding(KeywordSearchBinding viewBinding, int position) {
        Context context = viewBinding.getRoot().getContext();
        viewBinding.keywordText.setText(keyword);
        // A new layout manager per bind, because a LayoutManager can be attached to only one
        // RecyclerView at a time and rows are reused.
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The column count and listener go to the adapter unchanged; the item itself only passes
        // them through.
        viewBinding.recyclerView.setAdapter(new PopularImageCarouselAdapter(
            popularRecipeImages,
            columnCount,
            listener
        ));
        // Keeps the inner list from taking focus as a whole.
        viewBinding.recyclerView.setFocusable(false);
    }
}
