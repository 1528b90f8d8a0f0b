/*
 * Builds the vertical list of rows for one recipe detail screen and routes row clicks back to
 * callbacks supplied by the owning fragment. The constructor stores four listeners, three click
 * functions and an action listener. It also installs an item click listener for banner and
 * non-followable advertiser rows. setRecipe rebuilds the whole row list from a RecipeDto on each
 * call and hands it to update, or clears the adapter when the recipe is not open.
 */
package app.recipe.detail3;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import attention.AttentionItem;
import app.curation2.LinkSpan;
import app.menu.NoticeStatus;
import recipe.detail.RecipeActionListener;
import app.recipe6.AdvertiserItem;
import app.recipe6.AdvertiserItem2;
import app.recipe6.BannerItem;
import app.recipe6.CookingNoteItem;
import app.recipe6.QuavoNixItem;
import app.recipe6.HeaderListener;
import app.recipe6.IngredientItem;
import app.recipe6.InquiryListener;
import app.recipe6.InquiryViewItem;
import app.recipe6.KitchenModeListener;
import app.recipe.detail.RecipeDetailQaItem;
import app.recipe6.RecipeDescriptionQaHeaderItem;
import app.recipe6.RecipeHeaderItem;
import app.recipe6.RecipeDescriptionItem;
import app.recipe6.RecipeMainItem;
import app.recipe6.StartKitchenModeItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Item;

import tv.every.delishkitchen.core.model.PaymentContext;
import tv.every.delishkitchen.core.model.quavonix.CookingReportsDto;
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;
import tv.every.delishkitchen.core.model.recipe.BannerDto;
import tv.every.delishkitchen.core.model.recipe.QADto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class RecipeDetailAdapter extends GroupAdapter {
    private final Function1 clickAdvertiser;
    private final Function1 clickBanner;
    private final Function1 clickFollowableAdvertiserNotFollow;
    private final RecipeActionListener quavoNixListener;
    private final HeaderListener headerItemListener;
    private final InquiryListener inquiryItemListener;
    private final KitchenModeListener kitchenModeItemListener;
    private final LinkSpan.LinkClickListener linkClickableSpanListener;

    /**
     * Each of the eight arguments is null-checked before any field is set, so a missing listener
     * fails at construction rather than at the first click.
     */
    public RecipeDetailAdapter(HeaderListener headerListener, LinkSpan.LinkClickListener linkClickListener, InquiryListener inquiryListener, KitchenModeListener kitchenModeListener, Function1 function1, Function1 function12, Function1 function13, RecipeActionListener recipeActionListener) {
        super();
        Intrinsics.checkNotNullParameter(headerListener, "recipeMaterialHeaderItemListener");
        Intrinsics.checkNotNullParameter(linkClickListener, "linkClickableSpanListener");
        Intrinsics.checkNotNullParameter(inquiryListener, "recipeMaterialInquiryItemListener");
        Intrinsics.checkNotNullParameter(kitchenModeListener, "recipeMaterialKitchenModeItemListener");
        Intrinsics.checkNotNullParameter(function1, "clickBanner");
        Intrinsics.checkNotNullParameter(function12, "clickAdvertiser");
        Intrinsics.checkNotNullParameter(function13, "clickFollowableAdvertiserNotFollow");
        Intrinsics.checkNotNullParameter(recipeActionListener, "recipeQuavoNixListener");
        this.headerItemListener = headerListener;
        this.linkClickableSpanListener = linkClickListener;
        this.inquiryItemListener = inquiryListener;
        this.kitchenModeItemListener = kitchenModeListener;
        this.clickBanner = function1;
        this.clickAdvertiser = function12;
        this.clickFollowableAdvertiserNotFollow = function13;
        this.quavoNixListener = recipeActionListener;
        // Whole-row clicks are dispatched here; rows that receive listeners in their own
        // constructors handle their own clicks.
        setOnItemClickListener((item, view) -> _init_$lambda$1(this, item, view));
    }

    private static final void _init_$lambda$1(RecipeDetailAdapter recipeDetailAdapter, Item baseItem, View view) {
        Intrinsics.checkNotNullParameter(recipeDetailAdapter, "this$0");
        Intrinsics.checkNotNullParameter(baseItem, "item");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        // Only BannerItem and AdvertiserItem2 react to whole-row clicks; clicks on any other row
        // do nothing here. The followable AdvertiserItem instead receives clickAdvertiser and
        // clickFollowableAdvertiserNotFollow directly.
        if (baseItem instanceof BannerItem) {
            recipeDetailAdapter.clickBanner.invoke(((BannerItem) baseItem).getBanner());
        } else if (baseItem instanceof AdvertiserItem2) {
            recipeDetailAdapter.clickAdvertiser.invoke(((AdvertiserItem2) baseItem).getAdvertiser());
        }
    }

    /**
     * The order of adds is the on-screen order: header, description, main, non-followable
     * advertiser, kitchen-mode start, followable advertiser, ingredients, cooking note, banner,
     * attention, Q&A block, QuavoNix, and inquiry last. Optional rows are skipped when their data
     * is absent. Only recipe is null-checked here.
     */
    public final void setRecipe(RecipeDto recipeDto, CookingReportsDto cookingReportsDto, PaymentContext paymentContext) {
        Intrinsics.checkNotNullParameter(recipeDto, "recipe");
        List mutableList = new ArrayList();
        mutableList.clear();
        // A recipe in any state but OPEN gets no rows: the list is cleared and the method returns before update
        // is reached.
        if (recipeDto.getState() != NoticeStatus.OPEN.getCode()) {
            clear();
            return;
        }
        mutableList.add(new RecipeHeaderItem(recipeDto.getLead(), recipeDto.getTitle(), this.headerItemListener));
        mutableList.add(new RecipeDescriptionItem(recipeDto.getMessage(), recipeDto.getDescription()));
        mutableList.add(new RecipeMainItem(recipeDto, paymentContext));
        AdvertiserDto advertiser = recipeDto.getAdvertiser();
        // An advertiser lands in exactly one of two places: a non-followable one as
        // AdvertiserItem2 above the kitchen-mode row, a followable one as AdvertiserItem below it.
        if (advertiser != null && !advertiser.isFollowable()) {
            mutableList.add(new AdvertiserItem2(advertiser));
        }
        mutableList.add(new StartKitchenModeItem(this.kitchenModeItemListener));
        AdvertiserDto advertiser2 = recipeDto.getAdvertiser();
        if (advertiser2 != null && advertiser2.isFollowable()) {
            mutableList.add(new AdvertiserItem(advertiser2, this.clickAdvertiser, this.clickFollowableAdvertiserNotFollow));
        }
        mutableList.add(new IngredientItem(recipeDto));
        mutableList.add(new CookingNoteItem());
        BannerDto banner = recipeDto.getBanner();
        if (banner != null) {
            mutableList.add(new BannerItem(banner));
        }
        String attention = recipeDto.getAttention();
        boolean hasRecipeQas = false;
        // An empty attention string is treated like null and adds no row; only a non-empty string
        // produces an AttentionItem.
        if (attention != null && (attention.length() > 0 ? 1 : 0) != 0) {
            mutableList.add(new AttentionItem(attention, this.linkClickableSpanListener));
        }
        List recipeQas = recipeDto.getRecipeQas();
        // hasRecipeQas stays false for a null or empty list, so the Q&A header only appears when
        // at least one entry follows it.
        if (recipeQas != null && (!recipeQas.isEmpty())) {
            hasRecipeQas = true;
        }
        if (hasRecipeQas) {
            mutableList.add(new RecipeDescriptionQaHeaderItem());
            // For entries a, b, c the items get flags true, true, false, since only c equals the
            // last entry. An earlier entry equal to c by equals would also get false.
            Iterator it = recipeQas.iterator();
            while (it.hasNext()) {
                QADto qADto = (QADto) it.next();
                List recipeQas2 = recipeDto.getRecipeQas();
                // The flag compares each entry with kotlin.collections.CollectionsKt.last applied to a fresh getRecipeQas()
                // call, which is re-read on every pass. A null list compares against null.
                mutableList.add(new RecipeDetailQaItem(qADto, !Intrinsics.areEqual(recipeQas2 != null ? (QADto) kotlin.collections.CollectionsKt.last(recipeQas2) : null, qADto), this.linkClickableSpanListener));
            }
        }
        // The QuavoNix row needs all three together: not a meal-menu recipe, getCanQuavoNix true,
        // and non-null cooking reports. Null reports alone are enough to hide it.
        if (!recipeDto.isStateMealMenu() && recipeDto.getCanQuavoNix() && cookingReportsDto != null) {
            mutableList.add(new QuavoNixItem(recipeDto, cookingReportsDto, this.quavoNixListener));
        }
        mutableList.add(new InquiryViewItem(this.inquiryItemListener));
        // update replaces the previously shown groups with this list, so rows from an earlier
        // recipe do not linger.
        update(mutableList);
    }
}
