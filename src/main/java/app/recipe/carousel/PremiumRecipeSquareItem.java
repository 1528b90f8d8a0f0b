/*
 * Shows one premium recipe as a square card and reports the card as shown once, when it first
 * becomes visible during scrolling. When the card is attached, it registers a scroll listener that
 * checks visibility. Detach removes that listener, and the impressed flag blocks repeat reports
 * for this item instance. bind fills the title, calorie text, padlock layout and resized poster
 * image, and sends clicks to the listener with the zero-based position.
 */
package app.recipe.carousel;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import binding.RecipeCardBinding;

import kotlin.collections.CollectionsKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.util.ImageUrlResizer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

import ui.ViewUtils;

import com.xwray.groupie.viewbinding.BindableItem;
import com.xwray.groupie.viewbinding.GroupieViewHolder;

import kotlin.text.StringsKt;

public final class PremiumRecipeSquareItem extends BindableItem<RecipeCardBinding> {
    /**
     * Set after the first onItemShown call and never reset. A rebound item does not report again.
     */
    private boolean impressed;
    private final RecipeDto recipe;
    /**
     * Zero-based index from the list adapter, passed to both listener callbacks.
     */
    private final int position;
    private final boolean locked;
    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    private final ItemListener listener;

    public interface ItemListener {
        void onItemClick(int position, RecipeDto data);

        void onItemShown(int position, RecipeDto data);
    }

    public PremiumRecipeSquareItem(int position, boolean locked, RecipeDto recipe, ItemListener listener) {
        Intrinsics.checkNotNullParameter(recipe, "data");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.position = position;
        this.locked = locked;
        this.recipe = recipe;
        this.listener = listener;
    }

    private static final void onCardClick(PremiumRecipeSquareItem item, View view) {
        Intrinsics.checkNotNullParameter(item, "this$0");
        item.listener.onItemClick(item.position, item.recipe);
    }

    // Reports the item as shown once, the first time it is visible on screen.
    private static final void trackIfShown(PremiumRecipeSquareItem item, GroupieViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(item, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
        if (!item.impressed) {
            View root = viewHolder.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "viewHolder.root");
            // Runs only when a scroll change is dispatched, so a card that is visible without any
            // scroll is not reported yet.
            if (ViewUtils.isVisibleOnScreen(root)) {
                item.listener.onItemShown(item.position, item.recipe);
                item.impressed = true;
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(GroupieViewHolder<RecipeCardBinding> viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onViewAttachedToWindow(viewHolder);
        // Captures this viewHolder so the visibility check reads the holder that was just
        // attached.
        this.scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public final void onScrollChanged() {
                PremiumRecipeSquareItem.trackIfShown(PremiumRecipeSquareItem.this, viewHolder);
            }
        };
        viewHolder.getRoot().getViewTreeObserver().addOnScrollChangedListener(this.scrollListener);
    }

    @Override
    public void onViewDetachedFromWindow(GroupieViewHolder<RecipeCardBinding> viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // This removes the listener stored by the latest attach.
        viewHolder.getRoot().getViewTreeObserver().removeOnScrollChangedListener(this.scrollListener);
        super.onViewDetachedFromWindow(viewHolder);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_carousel_premium_recipe_square_item;
    }

    @Override
    public void bind(RecipeCardBinding viewBinding, int position) {
        List parts;
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        // Requests the MEDIUM size of the square video's poster, not the full image.
        String imageUrl = ImageUrlResizer.DEFAULT.resizeUrl(this.recipe.getSquareVideo().getPosterUrl(), ImageUrlResizer.ImageSize.MEDIUM);
        viewBinding.recipeNameTextView.setText(this.recipe.getTitle());
        View view = viewBinding.padlockIconLayout;
        Intrinsics.checkNotNullExpressionValue(view, "viewBinding.padlockIconLayout");
        // Removed from the layout when locked is true and shown otherwise.
        view.setVisibility(this.locked ? View.GONE : View.VISIBLE);
        TextView textView = viewBinding.calorieTextView;
        String calorie = this.recipe.getCalorie();
        // Keeps the text before the first slash: "120/2" shows "120", and a value with no slash
        // shows in full. A null calorie sets null text.
        textView.setText((calorie == null || (parts = StringsKt.split(calorie, new String[]{"/"}, false, 0)) == null) ? null : (String) CollectionsKt.first(parts));
        viewBinding.cardView.setOnClickListener(v -> onCardClick(this, v));
        // A placeholder shows until Glide finishes. centerCrop fills the square and trims the
        // overflow.
        RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(viewBinding.getRoot().getContext()).load(imageUrl).placeholder(R.drawable.placeholder)).centerCrop();
        requestBuilder.into(viewBinding.itemImage);
    }

    @Override
    protected RecipeCardBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecipeCardBinding bind = RecipeCardBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        // setFallbackLineSpacing exists only from API 28. Turning it off keeps line height from
        // growing when fallback-font glyphs appear in the title.
        if (Build.VERSION.SDK_INT >= 28) {
            bind.recipeNameTextView.setFallbackLineSpacing(false);
        }
        return bind;
    }
}
