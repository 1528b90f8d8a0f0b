/*
 * Declares the views and the recipe variable of the data-bound recipe video layout, and leaves
 * binding the recipe to a subclass that implements setRecipe. Its bind methods hand a view to the
 * data binding library together with the layout's resource ID and cast the result.
 */
package app.binding.recipe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.ResourceLayouts;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public abstract class RecipeVideoBinding extends ViewDataBinding {

    public final ImageView posterImage;
    public final ImageView playImage;
    public final CardView videoCard;
    public final TextView titleText;

    /**
     * Holds the last value passed to setRecipe; the subclass reads it during its binding pass.
     */
    protected RecipeDto recipe;

    protected RecipeVideoBinding(Object bindingComponent, View root, int localFieldCount,
                                 ImageView posterImage, ImageView playImage, CardView videoCard, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.posterImage = posterImage;
        this.playImage = playImage;
        this.videoCard = videoCard;
        this.titleText = titleText;
    }

    public static RecipeVideoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RecipeVideoBinding bind(View view, Object bindingComponent) {
        return (RecipeVideoBinding) ViewDataBinding.bind(bindingComponent, view, ResourceLayouts.recipeVideo);
    }

    public abstract void setRecipe(RecipeDto recipe);

}
