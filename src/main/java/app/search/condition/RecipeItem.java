/*
 * A Groupie thumbnail row for one recipe. It loads the recipe's square-video poster into the shape
 * image with Glide, showing a default drawable until the load finishes. When the image view is
 * tapped, it passes the recipe to a one-argument callback. Because no id is passed to the
 * constructor, Groupie gives each instance its own id.
 */
package app.search.condition;

import android.content.Context;
import android.view.View;

import app.binding3.ShapeImageItemBinding;
import res.DrawableIds;
import app.res.LayoutIds;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class RecipeItem extends com.xwray.groupie.viewbinding.BindableItem {

    private final RecipeDto recipe;
    private final kotlin.jvm.functions.Function1 deleteClickListener;

    public RecipeItem(RecipeDto recipe, kotlin.jvm.functions.Function1 deleteClickListener) {
        super();
        this.recipe = recipe;
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        bindRecipeItem((ShapeImageItemBinding) binding, position);
    }

    public void bindRecipeItem(ShapeImageItemBinding viewBinding, int position) {
        Context context = viewBinding.getRoot().getContext();
        // Glide.with needs a context, so binding stops early when there is none.
        if (context == null) {
            return;
        }
        ((RequestBuilder) Glide.with(context).load(recipe.getSquareVideo().getPosterUrl()).placeholder(DrawableIds.defaultImage)).into(viewBinding.shapeImage);
        // The callback receives this row's own RecipeDto, so the owner can tell which thumbnail's
        // delete was pressed.
        viewBinding.image.setOnClickListener(view -> deleteClickListener.invoke(recipe));
    }

    @Override
    protected ShapeImageItemBinding initializeViewBinding(View view) {
        return ShapeImageItemBinding.bind(view);
    }

    @Override
    public int getLayout() {
        return LayoutIds.selectRecipeThumb;
    }
}
