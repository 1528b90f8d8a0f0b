package advertiser;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.core.BitmapUtils;
import com.bumptech.glide.c_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import databinding.RecipeItemBinding;

import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;
import ng.l_2;
import og.e0_2;
import og.n_2;
import ui.ViewUtils;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.repos.FavoriteRepository;

/**
 * One recipe card in a list. The item id passed to super is the recipe's hashCode.
 */
public final class RecipeListItem extends vd.a_2 {
    private final RecipeDto recipe;
    private final RecipeActionListener listener;

    /**
     * Starts from the recipe's flag at construction. After that, only the favorite-result callback
     * in bind changes it, and it is never written back to the recipe.
     */
    private boolean favorite;

    public RecipeListItem(RecipeDto recipeDto, RecipeActionListener onClickRecipeListener) {
        super(recipeDto.hashCode());
        n_2.i(recipeDto, "recipeDto");
        n_2.i(onClickRecipeListener, "onClickRecipeListener");
        this.recipe = recipeDto;
        this.listener = onClickRecipeListener;
        this.favorite = recipeDto.isFavorite();
    }

    /**
     * Does nothing if the icon drawable cannot be loaded. When favorite, the icon takes the base
     * color on the active background. Otherwise the icon is inactive on the base background.
     */
    private final void applyFavoriteStyle(final FloatingActionButton floatingActionButton, boolean isFavorite) {
        Drawable drawable = f.a_2.b(floatingActionButton.getContext(), ImageResources.favoriteIcon);
        if (drawable != null) {
            // first: icon color, second: background tint
            bg.k_2 pair = isFavorite ? bg.q_2.a(Integer.valueOf(ColorResources.favoriteBaseColor), Integer.valueOf(ColorResources.favoriteActiveColor)) : bg.q_2.a(Integer.valueOf(ColorResources.favoriteInactiveColor), Integer.valueOf(ColorResources.favoriteBaseColor));
            int intValue = ((Number) pair.a()).intValue();
            int intValue2 = ((Number) pair.b()).intValue();
            floatingActionButton.setImageBitmap(androidx.core.graphics.drawable.b_2.b(drawable, 0, 0, null, 7, null));
            floatingActionButton.setColorFilter(androidx.core.content.a_2.getColor(floatingActionButton.getContext(), intValue));
            floatingActionButton.setBackgroundTintList(androidx.core.content.a_2.getColorStateList(floatingActionButton.getContext(), intValue2));
        }
    }

    @Override
    public void B(z2.a_2 viewBinding, int position) {
        bind((RecipeItemBinding) viewBinding, position);
    }

    /**
     * Views can be reused for other items, so every state is set on each bind rather than only
     * when it differs.
     */
    public void bind(final RecipeItemBinding viewBinding, int position) {
        n_2.i(viewBinding, "viewBinding");
        ((com.bumptech.glide.k_2) c_2.t(viewBinding.recipeImage.getContext()).s(BitmapUtils.Companion.getResizedUrl(this.recipe.getSquareVideo().getPosterUrl(), BitmapUtils.ImageWidth.MEDIUM)).j0(ImageResources.placeholderImage)).M0(viewBinding.recipeImage);
        View view = viewBinding.recommendItemPr;
        n_2.h(view, "viewBinding.recommendItemPr");
        // 0 and 8 are View.VISIBLE and View.GONE.
        view.setVisibility(this.recipe.isPr() ? 0 : 8);
        View padlockView = viewBinding.padlockIcon;
        n_2.h(padlockView, "viewBinding.padlockIcon");
        padlockView.setVisibility(this.recipe.isBlockedFreeUser() ? 0 : 8);
        TextView textView = viewBinding.titleText;
        e0_2 stringCompanion = e0_2.a;
        // Lead and title are joined by one space; for example, lead "Easy" and title "Curry" give
        // "Easy Curry".
        String format = String.format("%s %s", Arrays.copyOf(new Object[]{this.recipe.getLead(), this.recipe.getTitle()}, 2));
        n_2.h(format, "format(format, *args)");
        textView.setText(format);
        final FloatingActionButton floatingActionButton = viewBinding.favoriteButton;
        n_2.h(floatingActionButton, "bind$lambda$1");
        // Reads this item's field rather than the recipe, so a toggle made through this button
        // survives a rebind of the same item.
        applyFavoriteStyle(floatingActionButton, this.favorite);
        ViewUtils.setOnClickListener(floatingActionButton, new l_2() {
            @Override
            public Object invoke(Object obj) {
                invoke((View) obj);
                return bg.u_2.a;
            }

            public final void invoke(View it) {
                n_2.i(it, "it");
                // The second callback reports loading and the third reports the new state. The
                // fourth receives errors.
                listener.onRecipeAction(getRecipe(), new l_2() {
                    @Override
                    public Object invoke(Object obj) {
                        invoke(((Boolean) obj).booleanValue());
                        return bg.u_2.a;
                    }

                    public final void invoke(boolean isLoading) {
                        // The button is disabled while a request runs, so further taps cannot
                        // start a second one before the first finishes.
                        floatingActionButton.setClickable(!isLoading);
                        floatingActionButton.setEnabled(!isLoading);
                    }
                }, new l_2() {
                    @Override
                    public Object invoke(Object obj) {
                        invoke((FavoriteRepository.FavoriteResult) obj);
                        return bg.u_2.a;
                    }

                    public final void invoke(FavoriteRepository.FavoriteResult favoriteResult) {
                        boolean isFavorite;
                        n_2.i(favoriteResult, "it");
                        // Only Favorited and Removed are expected. Any other result type throws.
                        if (favoriteResult instanceof FavoriteRepository.FavoriteResult.Favorited) {
                            isFavorite = true;
                        } else if (favoriteResult instanceof FavoriteRepository.FavoriteResult.Removed) {
                            isFavorite = false;
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                        RecipeListItem.this.favorite = isFavorite;
                        n_2.h(floatingActionButton, "invoke");
                        RecipeListItem.this.applyFavoriteStyle(floatingActionButton, isFavorite);
                    }
                }, new l_2() {
                    @Override
                    public Object invoke(Object obj) {
                        invoke((Throwable) obj);
                        return bg.u_2.a;
                    }

                    public final void invoke(Throwable throwable) {
                        n_2.i(throwable, "it");
                    }
                });
            }
        });
        CardView root = viewBinding.c();
        n_2.h(root, "viewBinding.root");
        ViewUtils.setOnClickListener(root, new l_2() {
            @Override
            public Object invoke(Object obj) {
                invoke((View) obj);
                return bg.u_2.a;
            }

            public final void invoke(View it) {
                n_2.i(it, "it");
                // A tap anywhere on the card outside the favorite button selects the recipe.
                listener.onRecipeSelected(getRecipe());
            }
        });
    }

    public final RecipeDto getRecipe() {
        return this.recipe;
    }

    @Override
    protected RecipeItemBinding E(View view) {
        n_2.i(view, "view");
        RecipeItemBinding binding = RecipeItemBinding.bind(view);
        n_2.h(binding, "bind(view)");
        return binding;
    }

    /**
     * This layout must be the one that RecipeItemBinding.bind in E expects.
     */
    @Override
    public int l() {
        return LayoutResources.recipeItem;
    }
}
