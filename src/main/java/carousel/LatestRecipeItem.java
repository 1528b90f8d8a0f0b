/*
 * Shows one recipe as a wide carousel card: poster image, optional colored recommend label,
 * publisher icon, premium and lock markers, title and ingredients, plus a tap handler that hands
 * the recipe to the listener. createBinding prepares the title view when the binding is made,
 * while bindLatestRecipe sizes the card to the screen and fills every view from the recipe given
 * at construction.
 */
package carousel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binding.RecipeCardBinding;

import app.listener2.RecipeClickListener;

import app.util.ImageUrlResizer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import util.ScreenUtils;

import listitem.BaseBindingItem;

import java.util.Arrays;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.core.model.recipe.RecipeLabelDto;

import androidx.viewbinding.ViewBinding;

public final class LatestRecipeItem extends BaseBindingItem {
    private final RecipeDto data;
    private final RecipeClickListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.layout_carousel_latest_recipe_item;
    }

    @Override

    public void bindItem(ViewBinding viewBinding, int position) {
        bindLatestRecipe((RecipeCardBinding)viewBinding, position);
    }
    @Override

    protected RecipeCardBinding createBinding(View view) {
        RecipeCardBinding bind = RecipeCardBinding.bind(view);
        // setFallbackLineSpacing exists only from API 28; turning it off keeps fallback-font
        // glyphs from enlarging the title's line height.
        if (Build.VERSION.SDK_INT >= 28) {
            bind.recipeNameText.setFallbackLineSpacing(false);
        }
        return bind;
    }


    public LatestRecipeItem(RecipeClickListener recipeClickListener, RecipeDto recipeDto) {
        super();
        this.listener = recipeClickListener;
        this.data = recipeDto;
    }

    public void bindLatestRecipe(RecipeCardBinding recipeCardBinding, int position) {
        View view = recipeCardBinding.getRoot();
        Context context = recipeCardBinding.getRoot().getContext();
        // The card spans the screen minus 16dp spacing on each side; e.g. a 1080px screen with the
        // dimension at 48px gives 1080 - 96 = 984px.
        int screenWidth = (int) (((float) ScreenUtils.screenWidth(context)) - (context.getResources().getDimension(R.dimen.spacing_16dp) * 2.0f));
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = screenWidth;
        view.setLayoutParams(layoutParams);
        String resize = ImageUrlResizer.DEFAULT.resizeUrl(this.data.getSquareVideo().getPosterUrl(), ImageUrlResizer.ImageSize.MEDIUM);
        RecipeLabelDto recipeLabel = this.data.getRecipeLabel();
        GradientDrawable gradientDrawable = null;
        if (recipeLabel != null) {
            recipeCardBinding.recommendLabel.setVisibility(View.VISIBLE);
            recipeCardBinding.recommendLabel.setText(recipeLabel.getContent());
            // The alpha and color strings are joined after '#', so an alpha of "80" and a color of
            // "FF0000" give "#80FF0000"; Color.parseColor throws IllegalArgumentException for text
            // it cannot read.
            int parseColor = Color.parseColor("#" + recipeLabel.getAlpha() + recipeLabel.getColor());
            Drawable background = recipeCardBinding.recommendLabel.getBackground();
            if (background instanceof GradientDrawable) {
                gradientDrawable = (GradientDrawable) background;
            }
            if (gradientDrawable != null) {
                gradientDrawable.setColor(parseColor);
            }
        }
        // The label stays visible only when its background could be tinted
        if (gradientDrawable == null) {
            recipeCardBinding.recommendLabel.setVisibility(View.GONE);
        }
        Glide.with(context).load(resize).placeholder(R.drawable.placeholder).centerCrop().into(recipeCardBinding.itemImage);
        RequestManager requestManager = Glide.with(context);
        AdvertiserDto advertiser = this.data.getAdvertiser();
        // Recipes without an advertiser load a null model into the publisher icon.
        requestManager.load(advertiser != null ? advertiser.getUrl() : null).centerCrop().circleCrop().into(recipeCardBinding.publisherIcon);
        // The padlock appears only for recipes blocked to free users; the premium ribbon and
        // publisher icon appear only for recipes that are not public.
        recipeCardBinding.padlockIcon.setVisibility((this.data.isBlockedFreeUser() ? 1 : 0) != 0 ? View.VISIBLE : View.GONE);
        recipeCardBinding.premiumRibbon.setVisibility((this.data.isPublicRecipe() ? 1 : 0) != 0 ? View.GONE : View.VISIBLE);
        recipeCardBinding.publisherIcon.setVisibility((this.data.isPublicRecipe() ? 1 : 0) != 0 ? View.GONE : View.VISIBLE);
        TextView recipeNameText = recipeCardBinding.recipeNameText;
        // Lead and title are joined by one space, e.g. lead "Easy" and title "Curry" give "Easy
        // Curry".
        String format = String.format("%s %s", Arrays.copyOf(new Object[]{this.data.getLead(), this.data.getTitle()}, 2));
        recipeNameText.setText(format);
        recipeCardBinding.ingredientText.setText(this.data.getIngredientString());
        // The click reports the recipe held by this item, not whatever the recycled view showed
        // before.
        view.setOnClickListener(clickedView -> this.listener.onRecipeClick(this.data));
    }
}
