/*
 * A Groupie item that inflates a fixed layout through RecipeCardCompactBinding and writes no data
 * into it, so every instance shows the same static view.
 */
package app.tabs;

import android.view.View;

import app.binding3.RecipeCardCompactBinding;
import app.res.LayoutIds;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyStateItem extends com.xwray.groupie.viewbinding.BindableItem {

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        bindEmptyState((RecipeCardCompactBinding) binding, position);
    }

    /**
     * Only checks that the binding is non-null; no view is filled or changed.
     */
    public void bindEmptyState(RecipeCardCompactBinding recipeCardCompactBinding, int position) {
        Intrinsics.checkNotNullParameter(recipeCardCompactBinding, "viewBinding");
    }

    @Override
    protected RecipeCardCompactBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecipeCardCompactBinding bind = RecipeCardCompactBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    @Override
    public int getLayout() {
        // This layout is inflated for the item and its root is passed to initializeViewBinding.
        return LayoutIds.resIdLowerJ1;
    }
}
