/*
 * Recycler row for a recipe in MAINTENANCE state, built on the thumbnail card layout.
 * IxdaLinAdapter creates it with the recipe and the shared click listener. On each bind it loads
 * the poster into the icon view, sets two indicator views from the recipe's public and free-user
 * flags, fills the label and installs a click handler. It reads data only from the recipe it was
 * constructed with.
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

import app.binding3.ThumbnailCardBinding;

import tv.every.delishkitchen.core.model.ixdalin.IxdaLinRecipeWithReportDto;

import app.core.BitmapUtils;

import androidx.viewbinding.ViewBinding;

public final class MaintenanceRecipeItem extends BindableItem {
    private final IxdaLinRecipeWithReportDto recipe;

    private final OnRecipeClickListener listener;

    public MaintenanceRecipeItem(IxdaLinRecipeWithReportDto ixdaLinRecipeWithReportDto, OnRecipeClickListener onRecipeClickListener) {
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
    private static final void onItemClick(MaintenanceRecipeItem maintenanceRecipeItem, View view) {
        Intrinsics.checkNotNullParameter(maintenanceRecipeItem, "this$0");
        maintenanceRecipeItem.listener.onRecipeClick(maintenanceRecipeItem.recipe);
    }

    @Override // com.xwray.groupie.viewbinding.BindableItem
    public void bind(ViewBinding viewBinding, int i) {
        // The cast holds because initializeViewBinding always produces a ThumbnailCardBinding for
        // this item.
        bindItem((ThumbnailCardBinding) viewBinding, i);
    }

    /**
     * Every view is set in both branches because rows are recycled, and a value left from another
     * item would otherwise remain.
     */
    public void bindItem(ThumbnailCardBinding thumbnailCardBinding, int i) {
        Intrinsics.checkNotNullParameter(thumbnailCardBinding, "viewBinding");
        Context context = thumbnailCardBinding.c().getContext();
        BitmapUtils.Companion companion = BitmapUtils.Companion;
        String posterUrl = this.recipe.getRecipe().getSquareVideo().getPosterUrl();
        BitmapUtils.ImageWidth imageWidth = BitmapUtils.ImageWidth.MEDIUM;
        // The poster URL is rewritten for the medium image width before loading.
        String imageUrl = companion.getImageUrl(posterUrl, imageWidth);
        // The placeholder shows while Glide loads and stays if loading fails without an error
        // drawable.
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(context).load(imageUrl).placeholder(DrawableIds.imagePlaceholder);
        ImageView imageView = thumbnailCardBinding.icon;
        requestBuilder.into(imageView);
        // The image view is shown only for recipes that are not public.
        if (this.recipe.getRecipe().isPublicRecipe()) {
            thumbnailCardBinding.image.setVisibility(8);
        } else {
            thumbnailCardBinding.image.setVisibility(0);
        }
        // The container is shown only when the recipe is blocked for free users.
        if (this.recipe.getRecipe().isBlockedFreeUser()) {
            thumbnailCardBinding.container.setVisibility(0);
        } else {
            thumbnailCardBinding.container.setVisibility(8);
        }
        TextView textView = thumbnailCardBinding.label;
        // The format resource receives the lead and then the title as its two arguments.
        String string = context.getResources().getString(ErrorMessage.recipeTitleFormat, this.recipe.getRecipe().getLead(), this.recipe.getRecipe().getTitle());
        textView.setText(string);
        // The handler is reset on every bind, so a recycled row reports its current recipe.
        thumbnailCardBinding.c().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                MaintenanceRecipeItem.onItemClick(MaintenanceRecipeItem.this, view);
            }
        });
    }

    @Override // com.xwray.groupie.viewbinding.BindableItem
    protected ThumbnailCardBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ThumbnailCardBinding thumbnailCardBinding = ThumbnailCardBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(thumbnailCardBinding, "bind(view)");
        return thumbnailCardBinding;
    }

    @Override // com.xwray.groupie.viewbinding.BindableItem
    public int getLayout() {
        // Layout Groupie inflates for this item; it must contain the views
        // ThumbnailCardBinding.bind expects.
        return LayoutIds.maintenanceRecipeItem;
    }
}
