/*
 * Builds a Groupie row that shows FavoriteViewModel's total count in a formatted string and hides
 * its container when the count is not positive. Tapping the container asks the view model to
 * refresh. The count is read only at bind time, so the shown value changes only when the adapter
 * rebinds the row.
 */
package app.recipe.items2;

import android.view.View;

import app.favorite.databinding.ItemImageTextBinding;
import app.favorite3.FavoriteViewModel;
import app.favorite3.LayoutIds;
import app.favorite3.StringIds;

import com.xwray.groupie.viewbinding.BindableItem;

import kotlin.jvm.internal.Intrinsics;

public final class MyRecipeCountItem extends BindableItem<ItemImageTextBinding> {
    private final FavoriteViewModel viewModel;

    public MyRecipeCountItem(FavoriteViewModel myRecipeViewModel) {
        Intrinsics.checkNotNullParameter(myRecipeViewModel, "myRecipeViewModel");
        this.viewModel = myRecipeViewModel;
    }

    @Override
    public int getLayout() {
        return LayoutIds.myRecipeCountItem;
    }

    @Override
    protected ItemImageTextBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ItemImageTextBinding bind = ItemImageTextBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    @Override
    public void bind(ItemImageTextBinding viewBinding, int adapterPosition) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");

        int totalCount = this.viewModel.getTotalCount();

        // The count fills the format string's placeholder, so a count of 5 puts 5 into it.
        viewBinding.subtitleText.setText(viewBinding.getRoot().getContext().getString(StringIds.countFormat, Integer.valueOf(totalCount)));
        // A count of 0 or less collapses the container with GONE, so it takes no space; any
        // positive count shows it.
        viewBinding.layoutContainer.setVisibility(totalCount > 0 ? View.VISIBLE : View.GONE);
        // Set on every bind, replacing a listener left by an earlier bind of this recycled view.
        viewBinding.layoutContainer.setOnClickListener(view -> handleClick(this, view));
    }

    /**
     * The view argument is unused; the tap only calls onRefreshRequested.
     */
    private static final void handleClick(MyRecipeCountItem item, View view) {
        Intrinsics.checkNotNullParameter(item, "this$0");
        item.viewModel.onRefreshRequested();
    }
}
