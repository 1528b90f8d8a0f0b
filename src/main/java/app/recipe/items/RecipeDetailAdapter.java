/*
 * Groupie adapter that shows a recipe detail screen as two stacked sections: recipe content first,
 * then a cooking report block. bindRecipe rebuilds the whole first section from a RecipeDto, and
 * bindQuavoNix may fill the second from a CookingReportsDto. The three listeners from the
 * constructor are passed down to the items that need them: link clicks go to attention and QA
 * items, review clicks to the report delegate, and cooking note clicks to the item click delegate.
 * The two bind methods touch different sections, so they can be called in either order.
 */
package app.recipe.items;

import app.campaign.items.AttentionItem;
import app.curation2.LinkSpan;
import app.recipe.detail.QuavoNixListener;
import app.recipe.detail.CookingReportsDelegate;
import app.recipe.detail.CustomMealMenuRecipeDetailHeaderItem;
import app.recipe.detail.CustomMealMenuRecipeDetailIngredientItem;
import app.recipe.detail.CustomMealMenuRecipeDetailNutrientItem;
import app.recipe.detail.CustomMealMenuRecipeDetailOverviewItem;
import app.recipe.detail.CustomMealMenuRecipeDetailPrItem;
import app.recipe.detail.CustomMealMenuRecipeDetailPrTagItem;
import app.recipe.detail.HeaderItemDelegate;
import app.recipe.detail.ItemClickDelegate;
import app.recipe.detail.PlaceholderItemDelegate;
import app.recipe.detail.RecipeDetailQaItem;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.quavonix.CookingReportsDto;
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;
import tv.every.delishkitchen.core.model.recipe.QADto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Section;

public final class RecipeDetailAdapter extends GroupAdapter {
    private final ItemClickDelegate.OnItemClickListener cookingNoteListener;
    private final LinkSpan.LinkClickListener linkClickableSpanListener;
    /**
     * Holds every item built by bindRecipe; it is added to the adapter first, so it is shown above
     * reportAdapter.
     */
    private final Section recipeAdapter;
    private final Section reportAdapter;
    private final QuavoNixListener reviewClickListener;

    public RecipeDetailAdapter(final LinkSpan.LinkClickListener linkClickableSpanListener, final QuavoNixListener reviewClickListener, final ItemClickDelegate.OnItemClickListener cookingNoteListener) {
        super();
        this.linkClickableSpanListener = linkClickableSpanListener;
        this.reviewClickListener = reviewClickListener;
        this.cookingNoteListener = cookingNoteListener;
        this.recipeAdapter = new Section();
        this.reportAdapter = new Section();
        // The order of these two add calls fixes the on-screen order of the sections.
        this.add(this.recipeAdapter);
        this.add(this.reportAdapter);
    }

    /**
     * The report section is updated only when the user is not a blocked free user, the recipe is
     * not in the meal menu state, QuavoNix is allowed, and the reports are non-null with a count
     * above zero. In every other case update is not called, so the section keeps whatever it
     * showed before.
     */
    public final void bindQuavoNix(final RecipeDto dto, final CookingReportsDto cookingReportsDto) {
        if (dto.isBlockedFreeUser()) {
            return;
        }
        final List list = new ArrayList();
        if (!dto.isStateMealMenu()) {
            if (dto.getCanQuavoNix()) {
                if (cookingReportsDto != null) {
                    if (cookingReportsDto.getTotalReportCount() > 0) {
                        list.add(new CookingReportsDelegate(cookingReportsDto, this.reviewClickListener));
                        // Replaces the section's contents with the single reports delegate.
                        this.reportAdapter.update(list);
                    }
                }
            }
        }
    }

    /**
     * Builds items in this order: header, overview, nutrient, optional advertiser, ingredient; for
     * users who are not blocked it then adds the cooking note item, an optional attention, a QA
     * header and the QA items with dividers.
     */
    public final void bindRecipe(final RecipeDto recipeDto) {
        final List items = new ArrayList();
        items.add(new CustomMealMenuRecipeDetailHeaderItem(recipeDto.getLead(), recipeDto.getTitle()));
        items.add(new CustomMealMenuRecipeDetailOverviewItem(recipeDto.getMessage(), recipeDto.getDescription()));
        items.add(new CustomMealMenuRecipeDetailNutrientItem(recipeDto));
        final AdvertiserDto advertiser = recipeDto.getAdvertiser();
        Object advertiserItem;
        // A followable advertiser gets the PR item and any other advertiser gets the PR tag item;
        // with no advertiser, neither is added.
        if (advertiser != null) {
            final boolean followable = advertiser.isFollowable();
            if (!followable) {
                advertiserItem = new CustomMealMenuRecipeDetailPrTagItem(advertiser);
            }
            else {
                advertiserItem = new CustomMealMenuRecipeDetailPrItem(advertiser);
            }
            items.add(advertiserItem);
        }
        items.add(new CustomMealMenuRecipeDetailIngredientItem(recipeDto));
        // Blocked free users see only the items up to the ingredients.
        if (!recipeDto.isBlockedFreeUser()) {
            items.add(new ItemClickDelegate(this.cookingNoteListener));
            String attention = recipeDto.getAttention();
            if (attention != null) {
                // An attention that is null or empty adds no item.
                if ((attention.length() > 0) ? true : false) {
                    items.add(new AttentionItem(attention, this.linkClickableSpanListener));
                }
            }
            List recipeQas = recipeDto.getRecipeQas();
            // Size gives the last index that gets no divider; for three QAs size is 3, so dividers
            // follow indexes 0 and 1 only. A null list counts as 0.
            int size;
            if (recipeQas != null) {
                size = recipeQas.size();
            }
            else {
                size = 0;
            }
            int noQas;
            final Collection recipeQas1 = recipeDto.getRecipeQas();
            if (recipeQas1 != null && !recipeQas1.isEmpty()) {
                noQas = 0;
            }
            else {
                noQas = 1;
            }
            // The QA header is added only when there is at least one QA.
            if (noQas == 0) {
                items.add(new HeaderItemDelegate());
            }
            List recipeQas2 = recipeDto.getRecipeQas();
            if (recipeQas2 != null) {
                int index = 0;
                for (Object next : recipeQas2) {
                    // Guards against the int counter wrapping to a negative value.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    final QADto qaDto = (QADto)next;
                    final List recipeQas3 = recipeDto.getRecipeQas();
                    Object lastQa = null;
                    if (recipeQas3 != null) {
                        lastQa = CollectionsKt.last(recipeQas3);
                    }
                    // The flag is false for any QA equal to the list's last element and true
                    // otherwise; the last element is looked up again on each pass.
                    items.add(new RecipeDetailQaItem(qaDto, Intrinsics.areEqual(lastQa, qaDto) ^ true, this.linkClickableSpanListener));
                    // A divider goes between QA items, not after the last one
                    if (index != size - 1) {
                        items.add(new PlaceholderItemDelegate());
                    }
                    ++index;
                }
            }
        }
        // Replaces the recipe section's contents, so each call fully overwrites the previous
        // binding.
        this.recipeAdapter.update(items);
    }
}
