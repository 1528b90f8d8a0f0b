/*
 * Abstract data binding for a recipe tile. It holds six views found in the layout and four
 * variables whose setters a subclass supplies. The static bind resolves the food creator recipe
 * item layout through the data binding mapper and casts the result to this type.
 */
package app.recipe.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.curation2.RecipeActionListener;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

/**
 * Data binding of a recipe tile (image, PR label and mark, title, public badge, advertiser icon)
 * and the variables it shows; RecipeItemBinding binds them.
 */
public abstract class RecipeItemBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView recipeImage;
    @NonNull
    public final TextView prLabel;
    @NonNull
    public final LinearLayout prMarkLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final AppCompatImageView publicBadge;
    @NonNull
    public final AppCompatImageView advertiserImage;

    /**
     * These fields stay null until their setters run.
     */
    @Nullable
    protected RecipeDto recipe;
    @Nullable
    protected RecipeActionListener listener;
    @Nullable
    protected String imageUrl;
    @Nullable
    protected String title;

    /**
     * localFieldCount goes through to ViewDataBinding for the subclass's observed fields. The view
     * arguments become the final public fields exactly as given.
     */
    protected RecipeItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView recipeImage, TextView prLabel, LinearLayout prMarkLayout, TextView titleView,
            AppCompatImageView publicBadge, AppCompatImageView advertiserImage) {
        super(bindingComponent, root, localFieldCount);
        this.recipeImage = recipeImage;
        this.prLabel = prLabel;
        this.prMarkLayout = prMarkLayout;
        this.titleView = titleView;
        this.publicBadge = publicBadge;
        this.advertiserImage = advertiserImage;
    }

    public abstract void setRecipe(@Nullable RecipeDto recipe);

    public abstract void setListener(@Nullable RecipeActionListener listener);

    public abstract void setImageUrl(@Nullable String imageUrl);

    public abstract void setTitle(@Nullable String title);

    /** The binding of an inflated recipe tile (the food creator's recipe row). */
    @NonNull
    public static RecipeItemBindingBase bind(@NonNull View view) {
        // The view must have been inflated from the food creator recipe item layout, and the
        // binding created for it must extend this class, or the cast throws ClassCastException.
        return (RecipeItemBindingBase) bind(DataBindingUtil.getDefaultComponent(), view,
                tv.every.delishkitchen.R.layout.layout_food_creator_recipe_item);
    }
}
