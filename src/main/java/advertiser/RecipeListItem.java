/*
 * Groupie item that binds one recipe card: a Glide poster, PR and padlock badges, a title built
 * from lead and title, and a favorite button. Two booleans let a toggle made through the button
 * survive rebinds until the recipe's own flag changes. A tap on the button passes the recipe to
 * the listener, along with callbacks that lock the button while loading and restyle it from the
 * result. A tap on the card calls onRecipeSelected.
 */
package advertiser;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.core.BitmapUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import databinding.RecipeItemBinding;

import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;
import ui.ViewUtils;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.repos.FavoriteRepository;

public final class RecipeListItem extends com.xwray.groupie.viewbinding.BindableItem {
    private final RecipeDto recipe;
    private final RecipeActionListener listener;

    /**
     * Starts from the recipe's flag at construction. After that, the favorite-result callback in
     * bind changes it, as does bind when the recipe's flag has changed. It is never written back
     * to the recipe.
     */
    private boolean favorite;

    /** The recipe's flag as last seen by this item. */
    private boolean recipeFavorite;

    public RecipeListItem(RecipeDto recipeDto, RecipeActionListener onClickRecipeListener) {
        // Groupie's item id is the dto's hashCode. It is computed before the null checks, so a
        // null dto fails here with a NullPointerException.
        super(recipeDto.hashCode());
        Intrinsics.checkNotNullParameter(recipeDto, "recipeDto");
        Intrinsics.checkNotNullParameter(onClickRecipeListener, "onClickRecipeListener");
        this.recipe = recipeDto;
        this.listener = onClickRecipeListener;
        this.favorite = recipeDto.isFavorite();
        // Both flags start equal, so the first bind keeps the constructor value.
        this.recipeFavorite = this.favorite;
    }

    /**
     * Draws the favorite drawable into the button as a bitmap at its intrinsic size, then tints
     * it. If the drawable can't be loaded, the button is left as it was. When favorite,
     * favoriteBaseColor is the icon color on a favoriteActiveColor background. Otherwise
     * favoriteInactiveColor is the icon color on a favoriteBaseColor background, so the base color
     * moves from the background to the icon.
     */
    private final void applyFavoriteStyle(final FloatingActionButton floatingActionButton, boolean isFavorite) {
        Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(floatingActionButton.getContext(), ImageResources.favoriteIcon);
        if (drawable != null) {
            // first: icon color, second: background tint
            kotlin.Pair pair = isFavorite ? kotlin.TuplesKt.to(Integer.valueOf(ColorResources.favoriteBaseColor), Integer.valueOf(ColorResources.favoriteActiveColor)) : kotlin.TuplesKt.to(Integer.valueOf(ColorResources.favoriteInactiveColor), Integer.valueOf(ColorResources.favoriteBaseColor));
            int iconColorRes = ((Number) pair.getFirst()).intValue();
            int backgroundTintRes = ((Number) pair.getSecond()).intValue();
            floatingActionButton.setImageBitmap(androidx.core.graphics.drawable.DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null));
            floatingActionButton.setColorFilter(androidx.core.content.ContextCompat.getColor(floatingActionButton.getContext(), iconColorRes));
            floatingActionButton.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(floatingActionButton.getContext(), backgroundTintRes));
        }
    }

    /**
     * Casts to RecipeItemBinding; a binding of any other type throws ClassCastException.
     */
    @Override
    public void bind(androidx.viewbinding.ViewBinding viewBinding, int position) {
        bind((RecipeItemBinding) viewBinding, position);
    }

    /**
     * Every visible part is set on every bind, because a recycled view keeps whatever the last
     * item left on it.
     */
    public void bind(final RecipeItemBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        ((com.bumptech.glide.RequestBuilder) Glide.with(viewBinding.recipeImage.getContext()).load(BitmapUtils.Companion.addWidthParameter(this.recipe.getSquareVideo().getPosterUrl(), BitmapUtils.ImageWidth.MEDIUM)).placeholder(ImageResources.placeholderImage)).into(viewBinding.recipeImage);
        View view = viewBinding.recommendItemPr;
        Intrinsics.checkNotNullExpressionValue(view, "viewBinding.recommendItemPr");
        // GONE rather than INVISIBLE, so a hidden badge takes no layout space.
        view.setVisibility(this.recipe.isPr() ? View.VISIBLE : View.GONE);
        View padlockView = viewBinding.padlockIcon;
        Intrinsics.checkNotNullExpressionValue(padlockView, "viewBinding.padlockIcon");
        padlockView.setVisibility(this.recipe.isBlockedFreeUser() ? View.VISIBLE : View.GONE);
        TextView textView = viewBinding.titleText;
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // String.format prints null as the text null. For example, lead "Easy" and title "Curry"
        // give "Easy Curry".
        String format = String.format("%s %s", Arrays.copyOf(new Object[]{this.recipe.getLead(), this.recipe.getTitle()}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        textView.setText(format);
        final FloatingActionButton floatingActionButton = viewBinding.favoriteButton;
        Intrinsics.checkNotNullExpressionValue(floatingActionButton, "bind$lambda$1");
        // Follows the recipe's flag when it has changed since last seen; otherwise keeps this
        // item's field, so a toggle made through this button survives a rebind of the same item.
        boolean recipeFlag = this.recipe.isFavorite();
        // Worked case: the recipe flag is false and a tap yields Favorited, so favorite becomes
        // true while recipeFavorite stays false, and a rebind still shows true. If
        // RecipeAdapter.updateFavorite later sets the flag to true, then true differs from false
        // and both fields become true.
        if (recipeFlag != this.recipeFavorite) {
            this.recipeFavorite = recipeFlag;
            this.favorite = recipeFlag;
        }
        applyFavoriteStyle(floatingActionButton, this.favorite);
        // The listener decides whether and when the callbacks below run; this item only reacts to
        // them.
        ViewUtils.setOnClickAction(floatingActionButton, new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke((View) obj);
                return kotlin.Unit.INSTANCE;
            }

            public final void invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                listener.onRecipeAction(getRecipe(), new Function1() {
                    @Override
                    public Object invoke(Object obj) {
                        invoke(((Boolean) obj).booleanValue());
                        return kotlin.Unit.INSTANCE;
                    }

                    public final void invoke(boolean isLoading) {
                        // While isLoading is true the button is disabled, so repeat taps are
                        // ignored until false arrives.
                        floatingActionButton.setClickable(!isLoading);
                        floatingActionButton.setEnabled(!isLoading);
                    }
                }, new Function1() {
                    @Override
                    public Object invoke(Object obj) {
                        invoke((FavoriteRepository.FavoriteResult) obj);
                        return kotlin.Unit.INSTANCE;
                    }

                    // Favorited maps to true and Removed to false; any other subtype throws
                    // NoWhenBranchMatchedException.
                    public final void invoke(FavoriteRepository.FavoriteResult favoriteResult) {
                        boolean isFavorite;
                        Intrinsics.checkNotNullParameter(favoriteResult, "it");
                        if (favoriteResult instanceof FavoriteRepository.FavoriteResult.Favorited) {
                            isFavorite = true;
                        } else if (favoriteResult instanceof FavoriteRepository.FavoriteResult.Removed) {
                            isFavorite = false;
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                        // Only favorite changes and recipeFavorite does not, so the sync step in
                        // bind keeps this result unless the recipe's flag has changed.
                        RecipeListItem.this.favorite = isFavorite;
                        Intrinsics.checkNotNullExpressionValue(floatingActionButton, "invoke");
                        RecipeListItem.this.applyFavoriteStyle(floatingActionButton, isFavorite);
                    }
                }, new Function1() {
                    @Override
                    public Object invoke(Object obj) {
                        invoke((Throwable) obj);
                        return kotlin.Unit.INSTANCE;
                    }

                    public final void invoke(Throwable throwable) {
                        Intrinsics.checkNotNullParameter(throwable, "it");
                    }
                });
            }
        });
        CardView root = viewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "viewBinding.root");
        // A tap on the card, outside the favorite button, passes the same recipe dto to
        // onRecipeSelected.
        ViewUtils.setOnClickAction(root, new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke((View) obj);
                return kotlin.Unit.INSTANCE;
            }

            public final void invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                listener.onRecipeSelected(getRecipe());
            }
        });
    }

    /**
     * Returns the dto held by this item, the same object that RecipeAdapter.updateFavorite changes
     * in place.
     */
    public final RecipeDto getRecipe() {
        return this.recipe;
    }

    @Override
    protected RecipeItemBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecipeItemBinding binding = RecipeItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        return binding;
    }

    /**
     * This layout must be the one that RecipeItemBinding.bind in initializeViewBinding expects.
     */
    @Override
    public int getLayout() {
        return LayoutResources.recipeItem;
    }
}
