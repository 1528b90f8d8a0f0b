/*
 * Shows one recipe as a square carousel card with a poster, publisher icon, premium ribbon, title,
 * star rating and average score, and forwards taps on the card to the listener. bindRatedRecipe
 * fills every view from the recipe passed at construction. It reads the recipe's cooking reports
 * to choose between the rated display and a no-score fallback.
 */
package carousel;

import android.os.Build;
import android.view.View;

import app.binding.QuavoNixItemBinding;

import app.listener2.RecipeClickListener;

import app.util.ImageUrlResizer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import listitem.BaseBindingItem;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.quavonix.CookingReportsDto;
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

import androidx.viewbinding.ViewBinding;

public final class RatedRecipeItem extends BaseBindingItem {
    private final RecipeDto data;
    private final RecipeClickListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.layout_carousel_rated_recipe_square_item;
    }

    @Override

    public void bindItem(ViewBinding viewBinding, int position) {
        bindRatedRecipe((QuavoNixItemBinding)viewBinding, position);
    }

    @Override

    protected QuavoNixItemBinding createBinding(View view) {
        QuavoNixItemBinding bind = QuavoNixItemBinding.bind(view);
        // Available only from API 28; turning it off keeps the title's line height from growing
        // for fallback-font glyphs.
        if (Build.VERSION.SDK_INT >= 28) {
            bind.recipeNameText.setFallbackLineSpacing(false);
        }
        return bind;
    }


    public RatedRecipeItem(RecipeClickListener recipeClickListener, RecipeDto recipeDto) {
        super();
        this.listener = recipeClickListener;
        this.data = recipeDto;
    }


    public void bindRatedRecipe(QuavoNixItemBinding quavoNixItemBinding, int position) {
        String resize = ImageUrlResizer.DEFAULT.resizeUrl(this.data.getSquareVideo().getPosterUrl(), ImageUrlResizer.ImageSize.MEDIUM);
        Glide.with(quavoNixItemBinding.getRoot().getContext()).load(resize).placeholder(R.drawable.placeholder).centerCrop().into(quavoNixItemBinding.itemImage);
        RequestManager requestManager = Glide.with(quavoNixItemBinding.getRoot().getContext());
        AdvertiserDto advertiser = this.data.getAdvertiser();
        requestManager.load(advertiser != null ? advertiser.getUrl() : null).centerCrop().circleCrop().into(quavoNixItemBinding.publisherIcon);
        quavoNixItemBinding.premiumRibbon.setVisibility((this.data.isPublicRecipe() ? 1 : 0) != 0 ? View.GONE : View.VISIBLE);
        // XOR with true negates, so the icon shows exactly when the ribbon does: for recipes that
        // are not public.
        quavoNixItemBinding.publisherIcon.setVisibility((this.data.isPublicRecipe() ^ true ? View.VISIBLE : View.GONE));
        quavoNixItemBinding.recipeNameText.setText(this.data.getTitle());
        CookingReportsDto cookingReports = this.data.getCookingReports();
        if (cookingReports != null) {
            float star = cookingReports.getStar();
            quavoNixItemBinding.rateView.setRate(star);
        }
        // Without reports the rate view is reset to 0, so a recycled view never keeps a previous
        // recipe's stars.
        if (cookingReports == null) {
            quavoNixItemBinding.rateView.setRate(0.0f);
        }
        CookingReportsDto cookingReports2 = this.data.getCookingReports();
        if (cookingReports2 != null) {
            float rateAverage = cookingReports2.getRateAverage();
            // String.valueOf prints the float as is, e.g. 4.5f as "4.5" and 4f as "4.0".
            quavoNixItemBinding.averageText.setText(String.valueOf(rateAverage));
        }
        if (cookingReports2 == null) {
            // Without reports the text falls back to the no-review-score string instead of a
            // number.
            quavoNixItemBinding.averageText.setText(quavoNixItemBinding.getRoot().getContext().getResources().getText(R.string.cooking_report_no_review_score));
        }
        // The click reports the recipe held by this item.
        quavoNixItemBinding.getRoot().setOnClickListener(clickedView -> this.listener.onRecipeClick(this.data));
    }
}
