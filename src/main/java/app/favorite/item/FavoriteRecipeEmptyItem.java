/*
 * A list item for the favorite-recipe list's empty state: it supplies its layout id and a
 * SimpleTextBinding made from the inflated view, and sets nothing on that binding when it is
 * bound. Equality and the hash code depend only on the context passed to the constructor.
 */
package app.favorite.item;

import android.content.Context;
import android.view.View;

import app.favorite3.LayoutIds;

import app.favorite.databinding.SimpleTextBinding;

import androidx.viewbinding.ViewBinding;
import listitem.BaseBindingItem;

import java.util.Objects;

public final class FavoriteRecipeEmptyItem extends BaseBindingItem<SimpleTextBinding> {

    /**
     * This is the item's only state, and equals, hashCode and toString all derive from it.
     * hashCode calls its hashCode directly, so it must be non-null.
     */
    private final Context context;

    @Override
    public int getLayoutId() {
        return LayoutIds.favoriteRecipeEmptyItem;
    }

    @Override
    protected SimpleTextBinding createBinding(View view) {
        return SimpleTextBinding.bind(view);
    }

    public FavoriteRecipeEmptyItem(Context context) {
        this.context = context;
    }

    @Override
    public void bindItem(ViewBinding binding, int position) {
        SimpleTextBinding viewBinding = (SimpleTextBinding) binding;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FavoriteRecipeEmptyItem)) {
            return false;
        }
        FavoriteRecipeEmptyItem other = (FavoriteRecipeEmptyItem) o;
        return Objects.equals(this.context, other.context);
    }

    @Override
    public int hashCode() {
        return this.context.hashCode();
    }

    @Override
    public String toString() {
        return "FavoriteRecipeEmptyItem(context=" + this.context + ")";
    }
}
