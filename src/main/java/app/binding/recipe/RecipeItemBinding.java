/*
 * Abstract data-binding base for a recipe item, holding the poster, badge, advertiser, label and
 * title views plus the recipe variable. The views are fixed at construction. The recipe is
 * assigned by RecipeCardBinding.setVariable and read by its executeBindings.
 */
package app.binding.recipe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public abstract class RecipeItemBinding extends ViewDataBinding {
    public final ImageView posterImage;
    public final ImageView badgeImage;
    public final ImageView advertiserImage;
    public final TextView labelText;
    public final TextView titleText;
    protected RecipeDto recipe;

    protected RecipeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView posterImage, ImageView badgeImage, ImageView advertiserImage, TextView labelText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.posterImage = posterImage;
        this.badgeImage = badgeImage;
        this.advertiserImage = advertiserImage;
        this.labelText = labelText;
        this.titleText = titleText;
    }

}
