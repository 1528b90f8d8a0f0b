/*
 * Shows a row holding a nested RecyclerView that scrolls horizontally through recipes. The list
 * given at construction is wrapped in a new RecipeListAdapter each time the row is bound.
 */
package app.shoppinglist;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerRowBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.shopping.ui.RecipeListAdapter;

import tv.every.delishkitchen.R;

import com.xwray.groupie.viewbinding.BindableItem;

public final class ShoppingListRecipeRowItem extends BindableItem {
    /**
     * Holds the list reference received in the constructor, untyped, and passes it straight to
     * RecipeListAdapter.
     */
    private final List recipes;

    public ShoppingListRecipeRowItem(List dataSet) {
        Intrinsics.checkNotNullParameter(dataSet, "dataSet");
        this.recipes = dataSet;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_shopping_list_recipe_row;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        bindView((RecyclerRowBinding) binding, position);
    }

    public void bindView(RecyclerRowBinding recyclerRowBinding, int position) {
        Intrinsics.checkNotNullParameter(recyclerRowBinding, "viewBinding");
        RecyclerView recyclerView = recyclerRowBinding.recyclerRow;
        // The layout manager and adapter are replaced on every bind,
        // so a recycled row never shows another item's recipes.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // A fresh adapter per bind means the nested list never shares adapter state between rows.
        recyclerView.setAdapter(new RecipeListAdapter(this.recipes));
        recyclerView.setFocusable(false);
    }

    @Override
    protected RecyclerRowBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecyclerRowBinding bind = RecyclerRowBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }
}
