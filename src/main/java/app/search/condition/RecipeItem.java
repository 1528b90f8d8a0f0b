package app.search.condition;

import android.content.Context;
import android.view.View;

import app.binding3.ShapeImageItemBinding;
import res.DrawableIds;
import app.res.LayoutIds;

import com.bumptech.glide.Glide;
import com.bumptech.glide.k_2;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

/**
 * Thumbnail of one chosen recipe; tapping the image passes that recipe to deleteClickListener.
 */
public final class RecipeItem extends vd.a_2 {

    private final RecipeDto recipe;
    private final ng.l_2 deleteClickListener;

    public RecipeItem(RecipeDto recipe, ng.l_2 deleteClickListener) {
        super();
        this.recipe = recipe;
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public void B(z2.a_2 binding, int position) {
        bindRecipeItem((ShapeImageItemBinding) binding, position);
    }

    public void bindRecipeItem(ShapeImageItemBinding viewBinding, int position) {
        Context context = viewBinding.c().getContext();
        // Without a context nothing is bound, so the view keeps its previous image and click
        // handler.
        if (context == null) {
            return;
        }
        ((k_2) Glide.with(context).s(recipe.getSquareVideo().getPosterUrl()).j0(DrawableIds.defaultImage)).M0(viewBinding.shapeImage);
        viewBinding.image.setOnClickListener(view -> deleteClickListener.invoke(recipe));
    }

    @Override
    protected ShapeImageItemBinding E(View view) {
        return ShapeImageItemBinding.bind(view);
    }

    @Override
    public int l() {
        return LayoutIds.recipeItem;
    }
}
