/*
 * Binds one recipe as a small row: image, lead and title, ingredient text, padlock and premium
 * marks, and a click action. The item holds the recipe, the list it was shown in and a
 * FlyerProductClickListener. A click reports that list together with the recipe's position in it,
 * so the listener receives the neighbouring recipes as well.
 */
package app.listitem;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;

import com.xwray.groupie.viewbinding.BindableItem;

import app.binding.RecipeItemBinding4;

import app.flyer.shop.FlyerProductClickListener;

import app.util.ImageUrlResizer;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class RecipeListItemSmall extends BindableItem {
    /**
     * The full list that this row belongs to; clicks pass it on unchanged and find the recipe in
     * it by equality.
     */
    private final List dataset;
    private final FlyerProductClickListener listener;
    private final RecipeDto recipe;

    public RecipeListItemSmall(RecipeDto data, List dataset, FlyerProductClickListener listener) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(dataset, "dataset");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.recipe = data;
        this.dataset = dataset;
        this.listener = listener;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_recipe_list_item_small;
    }

    @Override
    protected RecipeItemBinding4 initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecipeItemBinding4 bind = RecipeItemBinding4.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        bindRecipe((RecipeItemBinding4) viewBinding, position);
    }

    public void bindRecipe(RecipeItemBinding4 viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        View root = viewBinding.getRoot();
        Context context = root.getContext();
        // The poster URL of the recipe's square video is resized to MEDIUM before Glide loads it,
        // and the placeholder drawable shows until the image arrives.
        Glide.with(context).load(ImageUrlResizer.DEFAULT.resizeUrl(this.recipe.getSquareVideo().getPosterUrl(), ImageUrlResizer.ImageSize.MEDIUM)).placeholder(R.drawable.placeholder).into(viewBinding.itemImage);
        TextView titleView = viewBinding.itemTitle;
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        // Joins lead and title with one space, e.g. lead "Easy" and title "Curry" give "Easy
        // Curry".
        String title = String.format("%s %s", Arrays.copyOf(new Object[]{this.recipe.getLead(), this.recipe.getTitle()}, 2));
        Intrinsics.checkNotNullExpressionValue(title, "format(format, *args)");
        titleView.setText(title);
        viewBinding.itemIngredient.setText(this.recipe.getIngredientString());
        // The padlock shows only for recipes blocked for free users; GONE also frees its space in
        // the layout.
        viewBinding.padlockIcon.setVisibility(this.recipe.isBlockedFreeUser() ? View.VISIBLE : View.GONE);
        // The ribbon is the inverse of isPublicRecipe: public recipes hide it and all others show
        // it.
        viewBinding.premiumRibbon.setVisibility(this.recipe.isPublicRecipe() ? View.GONE : View.VISIBLE);
        root.setOnClickListener(view -> onRecipeClicked(this, view));
    }

    private static final void onRecipeClicked(RecipeListItemSmall item, View view) {
        Intrinsics.checkNotNullParameter(item, "this$0");
        FlyerProductClickListener flyerProductClickListener = item.listener;
        List dataset = item.dataset;
        // indexOf returns the first element equal to the recipe, or -1 when the list does not
        // contain it, and that index is passed on unchanged.
        flyerProductClickListener.onProductSelected(dataset, dataset.indexOf(item.recipe));
    }
}
