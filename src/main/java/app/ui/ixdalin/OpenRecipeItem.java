/*
 * Recycler row for a recipe in OPEN state, built on its own layout. IxdaLinAdapter creates it with
 * the recipe and the shared click listener. On each bind it loads the poster image and toggles the
 * private badge and free-user block from the recipe flags. It also fills the title label, shows
 * the report's update date and installs a click handler. All data comes from the recipe given at
 * construction.
 */
package app.ui.ixdalin;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.viewbinding.BindableItem;

import mealmenu.DrawableIds;
import app.res.ErrorMessage;
import app.res.LayoutIds;

import mealmenubinding.OpenRecipeBinding;

import tv.every.delishkitchen.core.model.ixdalin.IxdaLinRecipeWithReportDto;

import app.core.BitmapUtils;
import app.core.DateUtils;

import androidx.viewbinding.ViewBinding;

public final class OpenRecipeItem extends BindableItem {
    private final IxdaLinRecipeWithReportDto recipe;

    private final OnRecipeClickListener listener;

    public OpenRecipeItem(IxdaLinRecipeWithReportDto ixdaLinRecipeWithReportDto, OnRecipeClickListener onRecipeClickListener) {
        // The recipe id becomes the Groupie item id, so getId runs before the null checks below.
        super(ixdaLinRecipeWithReportDto.getId());
        Intrinsics.checkNotNullParameter(ixdaLinRecipeWithReportDto, "ixdaLinRecipeWithReportDto");
        Intrinsics.checkNotNullParameter(onRecipeClickListener, "listener");
        this.recipe = ixdaLinRecipeWithReportDto;
        this.listener = onRecipeClickListener;
    }

    /**
     * Static helper used by the click handler; it forwards this item's recipe to the listener.
     */
    private static final void onItemClick(OpenRecipeItem openRecipeItem, View view) {
        Intrinsics.checkNotNullParameter(openRecipeItem, "this$0");
        openRecipeItem.listener.onRecipeClick(openRecipeItem.recipe);
    }

    @Override // com.xwray.groupie.viewbinding.BindableItem
    public void bind(ViewBinding viewBinding, int i) {
        // The cast holds because initializeViewBinding always produces an OpenRecipeBinding for
        // this item.
        bindItem((OpenRecipeBinding) viewBinding, i);
    }

    /**
     * Every view is set in both branches because rows are recycled, and a value left from another
     * item would otherwise remain.
     */
    public void bindItem(OpenRecipeBinding openRecipeBinding, int i) {
        Intrinsics.checkNotNullParameter(openRecipeBinding, "viewBinding");
        Context context = openRecipeBinding.c().getContext();
        BitmapUtils.Companion companion = BitmapUtils.Companion;
        String posterUrl = this.recipe.getRecipe().getSquareVideo().getPosterUrl();
        BitmapUtils.ImageWidth imageWidth = BitmapUtils.ImageWidth.MEDIUM;
        // The poster URL is rewritten for the medium image width before loading.
        String imageUrl = companion.getImageUrl(posterUrl, imageWidth);
        // The placeholder shows while Glide loads the poster.
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(context).load(imageUrl).placeholder(DrawableIds.imagePlaceholder);
        ImageView imageView = openRecipeBinding.image;
        requestBuilder.into(imageView);
        // The private badge is hidden for public recipes and shown for all others.
        if (this.recipe.getRecipe().isPublicRecipe()) {
            openRecipeBinding.privateBadge.setVisibility(8);
        } else {
            openRecipeBinding.privateBadge.setVisibility(0);
        }
        // The free-user block appears only when the recipe is blocked for free users.
        if (this.recipe.getRecipe().isBlockedFreeUser()) {
            openRecipeBinding.freeUserBlock.setVisibility(0);
        } else {
            openRecipeBinding.freeUserBlock.setVisibility(8);
        }
        TextView textView = openRecipeBinding.label;
        // The format resource receives the lead and then the title as its two arguments.
        String string = context.getResources().getString(ErrorMessage.recipeTitleFormat, this.recipe.getRecipe().getLead(), this.recipe.getRecipe().getTitle());
        textView.setText(string);
        // The report's updatedAt is parsed as ISO 8601 and shown as year/month/day with slashes,
        // so a value that does not parse depends on how DateUtils handles it.
        openRecipeBinding.updatedAt.setText(DateUtils.instance.formatDate(DateUtils.instance.parseIso8601(this.recipe.getUpdatedAt()), "yyyy/MM/dd"));
        // The handler is reset on every bind, so a recycled row reports its current recipe.
        openRecipeBinding.c().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                OpenRecipeItem.onItemClick(OpenRecipeItem.this, view);
            }
        });
    }

    @Override // com.xwray.groupie.viewbinding.BindableItem
    protected OpenRecipeBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        OpenRecipeBinding openRecipeBinding = OpenRecipeBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(openRecipeBinding, "bind(view)");
        return openRecipeBinding;
    }

    @Override // com.xwray.groupie.viewbinding.BindableItem
    public int getLayout() {
        // Layout Groupie inflates for this item; it must contain the views OpenRecipeBinding.bind
        // expects.
        return LayoutIds.openRecipeItem;
    }
}
