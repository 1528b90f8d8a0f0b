/*
 * Abstract data-binding base for a recipe item. It holds seven bound views and the recipe, name
 * and handler variables; a subclass implements the three setters.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.portal.TopPremiumEventListener;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public abstract class RecipeItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView calorieText;

    @NonNull
    public final FrameLayout padlockLayout;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final ImageView overlayIcon;

    /**
     * The subclass passes in the views it resolved; this constructor stores them without checking
     * them.
     */
    protected RecipeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView posterImage, TextView nameText, TextView calorieText,
        FrameLayout padlockLayout, TextView badgeText, ImageView badgeIcon,
        ImageView overlayIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.posterImage = posterImage;
        this.nameText = nameText;
        this.calorieText = calorieText;
        this.padlockLayout = padlockLayout;
        this.badgeText = badgeText;
        this.badgeIcon = badgeIcon;
        this.overlayIcon = overlayIcon;
    }

    public abstract void setRecipe(@Nullable RecipeDto recipe);

    public abstract void setName(@Nullable String name);

    public abstract void setHandler(@Nullable TopPremiumEventListener handler);

    /**
     * Null until the matching setter runs; protected so the subclass can read them when binding.
     */
    @Nullable
    protected RecipeDto recipe;
    @Nullable
    protected String name;
    @Nullable
    protected TopPremiumEventListener handler;

}
