/*
 * Represents the favorite-recipe count as a list row: the value text holds the count formatted
 * through a string resource, and the container disappears when the count is not positive. Groupie
 * reads getLayout, builds the binding in initializeViewBinding and calls bind, which hands off to
 * bindView. A tap on the container is routed through handleClick to refreshFavoriteRecipes on the
 * listener.
 */
package app.dashboard.items;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.binding3.ImageTextItemBinding;
import app.myrecipe2.MyRecipeListener;
import app.res.ErrorMessage;
import app.res.LayoutIds;
import kotlin.jvm.internal.Intrinsics;
import com.xwray.groupie.viewbinding.BindableItem;

public final class FavoriteRecipeCountItem extends BindableItem<ImageTextItemBinding> {
    private final int favoriteRecipeCount;
    private final MyRecipeListener listener;

    public FavoriteRecipeCountItem(int favoriteRecipeCount, MyRecipeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.favoriteRecipeCount = favoriteRecipeCount;
        this.listener = listener;
    }

    @Override
    public int getLayout() {
        return LayoutIds.favoriteRecipeCountItem;
    }

    /**
     * A count of 1 or more shows the row; 0 or a negative value hides it.
     */
    private final boolean hasCount() {
        return this.favoriteRecipeCount > 0;
    }

    @Override
    public void bind(ImageTextItemBinding viewBinding, int position) {
        bindView(viewBinding, position);
    }

    public void bindView(ImageTextItemBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        TextView textView = viewBinding.value;
        Context context = viewBinding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "viewBinding.root.context");
        textView.setText(formatCountText(context));
        // GONE instead of INVISIBLE means a hidden row takes up no height.
        viewBinding.container.setVisibility(hasCount() ? View.VISIBLE : View.GONE);
        // This is attached on every bind, replacing whatever listener a recycled view carried.
        viewBinding.container.setOnClickListener(v -> handleClick(this, v));
    }

    protected ImageTextItemBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ImageTextItemBinding bind = ImageTextItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    private static final void handleClick(FavoriteRecipeCountItem this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.listener.refreshFavoriteRecipes();
    }

    private final String formatCountText(Context context) {
        // The boxed count is the only format argument given to the string resource.
        String string = context.getString(ErrorMessage.favoriteRecipeCountText, Integer.valueOf(this.favoriteRecipeCount));
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…unt, favoriteRecipeCount)");
        return string;
    }
}
