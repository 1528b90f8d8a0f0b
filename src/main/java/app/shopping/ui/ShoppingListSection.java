/*
 * Builds the shopping list screen from a ShoppingListDto in seven stacked Groupie sections:
 * header, recipes, ingredients, user memos, footer, banner-area controls and a divider with
 * banners. bindShoppingList fills the recipe row, then groups ingredients of the DELISH type under
 * category headers and lists USER-type entries as memos, appending without clearing. reset is the
 * step that empties the sections before a fresh bind. refreshShoppingList rebuilds only the memo
 * section and then the footers. showContent adds placeholders to empty sections and then rebuilds
 * the footers. rebuildFooterItems reads the section counts, banners and supermarket entries
 * collected by appendDataSet, so calls after data changes keep these rows current.
 */
package app.shopping.ui;

import app.menu.FinishState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.recipe.BannerDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.core.model.shopping.NetSupermarketDto;
import tv.every.delishkitchen.core.model.shopping.ShoppingIngredientDto;
import tv.every.delishkitchen.core.model.shopping.ShoppingItemDto;
import tv.every.delishkitchen.core.model.shopping.ShoppingListDto;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Item;
import com.xwray.groupie.Section;

import app.shoppinglist.ShoppingListAddMemoItem;
import app.shoppinglist.ShoppingListAmazonSearchItem;
import app.shoppinglist.ShoppingListCategoryItem;
import app.shoppinglist.ShoppingListDeleteAllItem;
import app.shoppinglist.ShoppingListDividerItem;
import app.shoppinglist.ShoppingListIngredientItem;
import app.shoppinglist.ShoppingListMemoHeaderItem;
import app.shoppinglist.ShoppingListMemoItem;
import app.shoppinglist.ShoppingListPlaceholderItem;
import app.shoppinglist.ShoppingListWelreZaItem;
import app.shoppinglist.ShoppingListRecipeRowItem;

import model.type.LoginType;
import model.type.ShopType;

public final class ShoppingListSection extends GroupAdapter {
    private final Section headerAdapter;
    private final Section recipeAdapter;
    private final Section ingredientAdapter;
    private final Section userItemAdapter;
    private final Section footerAdapter;
    private final Section bannerAdapter;
    private final Section dividerAdapter;
    /**
     * Holds the most recently bound or refreshed list. It is null after reset, which makes
     * isAllFinished return true.
     */
    private ShoppingListDto shoppingListDto;
    private List<BannerDto> banners;
    /**
     * Collects supermarket entries from appendDataSet. Only reset clears it, so repeated appends
     * accumulate.
     */
    private final List<NetSupermarketDto> pendingItems;

    public ShoppingListSection() {
        headerAdapter = new Section();
        recipeAdapter = new Section();
        ingredientAdapter = new Section();
        userItemAdapter = new Section();
        footerAdapter = new Section();
        bannerAdapter = new Section();
        dividerAdapter = new Section();
        pendingItems = new ArrayList<>();

        add(headerAdapter);
        add(recipeAdapter);
        add(ingredientAdapter);
        add(userItemAdapter);
        add(footerAdapter);
        add(bannerAdapter);
        add(dividerAdapter);
    }

    /**
     * Counts only real ingredient rows, so a section holding just category headers or a
     * placeholder returns false.
     */
    private boolean hasDelishIngredients() {
        int lastIndex = ingredientAdapter.getItemCount() - 1;
        if (lastIndex < 0) {
            return false;
        }

        for (int i = 0; i <= lastIndex; i++) {
            Item item = ingredientAdapter.getItem(i);
            if (item instanceof ShoppingListIngredientItem) {
                return true;
            }
        }

        return false;
    }

    private void rebuildFooterItems() {
        // The banner section is cleared and refilled on every rebuild, so its rows never
        // duplicate.
        bannerAdapter.clear();

        // Delete-all is disabled only when both sections hold exactly one row. For example, the
        // memo header alone plus a placeholder gives 1 and 1, so it is disabled. A category with
        // one ingredient gives 2 and enables it.
        boolean isDeletableAll = !(userItemAdapter.getItemCount() == 1
                && ingredientAdapter.getItemCount() == 1);

        bannerAdapter.add(new ShoppingListDeleteAllItem(isDeletableAll));

        // The search row is added only when ingredient rows exist and at least one pending entry's
        // provider equals ShopType.AMAZON_FRESH's code.
        if (hasDelishIngredients()) {
            List<NetSupermarketDto> amazonItems = new ArrayList<>();
            for (NetSupermarketDto item : pendingItems) {
                if (item.getProvider() == ShopType.AMAZON_FRESH.getCode()) {
                    amazonItems.add(item);
                }
            }

            if (!amazonItems.isEmpty()) {
                bannerAdapter.add(new ShoppingListDividerItem(
                        R.dimen.border_s,
                        R.color.border_primary
                ));
                bannerAdapter.add(new ShoppingListAmazonSearchItem());
            }
        }

        // When banners is null, the divider section is left as it was. Otherwise it is cleared and
        // refilled with a divider plus the banner item.
        if (banners != null) {
            if (dividerAdapter.getItemCount() > 0) {
                dividerAdapter.clear();
            }

            dividerAdapter.add(new ShoppingListDividerItem(
                    R.dimen.shopping_list_border_size,
                    R.color.background
            ));

            dividerAdapter.add(new ShoppingListWelreZaItem(banners));
        }
    }

    /**
     * Returns false as soon as any DELISH-type ingredient's state maps to UNFINISHED. USER-type
     * entries never affect the result. With no list or no items, the result is true.
     */
    public final boolean isAllFinished() {
        ShoppingListDto list = shoppingListDto;
        if (list == null) {
            return true;
        }

        List<ShoppingItemDto> shoppingItems = list.getShoppingList();
        if (shoppingItems == null) {
            return true;
        }

        for (ShoppingItemDto item : shoppingItems) {
            List<ShoppingIngredientDto> delishIngredients = new ArrayList<>();
            for (ShoppingIngredientDto ingredient : item.getIngredients()) {
                if (Intrinsics.areEqual(
                        ingredient.getIngredientType(),
                        LoginType.DELISH.getValue()
                )) {
                    delishIngredients.add(ingredient);
                }
            }

            for (ShoppingIngredientDto ingredient : delishIngredients) {
                FinishState state = FinishState.companion.fromValue(
                        ingredient.getState()
                );
                if (state == FinishState.UNFINISHED) {
                    return false;
                }
            }
        }

        return true;
    }

    public final void clearHeader() {
        headerAdapter.clear();
    }

    /**
     * After clearing every section and all held state, the footer gets the add-memo row, so the
     * footer is never empty after a reset.
     */
    public final void reset() {
        headerAdapter.clear();
        recipeAdapter.clear();
        ingredientAdapter.clear();
        userItemAdapter.clear();
        footerAdapter.clear();
        bannerAdapter.clear();
        dividerAdapter.clear();

        shoppingListDto = null;
        pendingItems.clear();

        footerAdapter.add(new ShoppingListAddMemoItem());
    }

    /**
     * Every ingredient whose shoppingListId equals id has its state replaced. The whole adapter is
     * then redrawn, even if nothing matched or no list is held.
     */
    public final void updateIngredientState(
            long id,
            FinishState state
    ) {
        Intrinsics.checkNotNullParameter(state, "state");

        ShoppingListDto list = shoppingListDto;
        List<ShoppingItemDto> shoppingItems = list != null ?
                list.getShoppingList() : null;

        if (shoppingItems != null) {
            for (ShoppingItemDto item : shoppingItems) {
                for (ShoppingIngredientDto ingredient : item.getIngredients()) {
                    if (id == ingredient.getShoppingListId()) {
                        ingredient.setState(state.getValue());
                    }
                }
            }
        }

        notifyDataSetChanged();
    }

    public final void bindShoppingList(ShoppingListDto shoppingList) {
        Intrinsics.checkNotNullParameter(shoppingList, "shoppingList");

        this.shoppingListDto = shoppingList;
        // Banners are stored here but only shown once rebuildFooterItems runs.
        banners = shoppingList.getBanners();

        List<RecipeDto> recipes = shoppingList.getDisplayRecipesMin();
        if (recipes != null) {
            recipeAdapter.add(new ShoppingListRecipeRowItem(recipes));
        }

        List<ShoppingItemDto> shoppingItems = shoppingList.getShoppingList();
        if (shoppingItems != null) {
            for (ShoppingItemDto item : shoppingItems) {
                List<ShoppingIngredientDto> delishIngredients = new ArrayList<>();
                for (ShoppingIngredientDto ingredient : item.getIngredients()) {
                    if (Intrinsics.areEqual(
                            ingredient.getIngredientType(),
                            LoginType.DELISH.getValue()
                    )) {
                        delishIngredients.add(ingredient);
                    }
                }

                // A category with no DELISH-type ingredients gets no header, so only non-empty
                // categories appear.
                if (!delishIngredients.isEmpty()) {
                    ingredientAdapter.add(new ShoppingListCategoryItem(
                            item.getIngredientCategoryName()
                    ));

                    Collection<ShoppingListIngredientItem> ingredients =
                            new ArrayList<>(CollectionsKt.collectionSizeOrDefault(delishIngredients, 10));
                    for (ShoppingIngredientDto ingredient : delishIngredients) {
                        ingredients.add(new ShoppingListIngredientItem(ingredient));
                    }

                    ingredientAdapter.addAll(ingredients);
                }
            }
        }

        // The memo header is added even when there are no memos, so the user-item section holds at
        // least one row.
        userItemAdapter.add(new ShoppingListMemoHeaderItem());

        List<ShoppingItemDto> userItems = shoppingList.getShoppingList();
        if (userItems != null) {
            for (ShoppingItemDto item : userItems) {
                List<ShoppingIngredientDto> userIngredients = new ArrayList<>();
                for (ShoppingIngredientDto ingredient : item.getIngredients()) {
                    if (Intrinsics.areEqual(
                            ingredient.getIngredientType(),
                            LoginType.USER.getValue()
                    )) {
                        userIngredients.add(ingredient);
                    }
                }

                if (!userIngredients.isEmpty()) {
                    Collection<ShoppingListMemoItem> memos =
                            new ArrayList<>(CollectionsKt.collectionSizeOrDefault(userIngredients, 10));
                    for (ShoppingIngredientDto ingredient : userIngredients) {
                        memos.add(new ShoppingListMemoItem(ingredient));
                    }

                    userItemAdapter.addAll(memos);
                }
            }
        }
    }

    /**
     * Entries only affect the screen through rebuildFooterItems, which runs from
     * refreshShoppingList or showContent.
     */
    public final void appendDataSet(List<NetSupermarketDto> dataSet) {
        Intrinsics.checkNotNullParameter(dataSet, "dataSet");

        pendingItems.addAll(dataSet);
    }

    /**
     * Recipe and ingredient sections are left as they were; only memos, the stored list, banners
     * and footer rows are replaced.
     */
    public final void refreshShoppingList(ShoppingListDto shoppingList) {
        Intrinsics.checkNotNullParameter(shoppingList, "shoppingList");

        this.shoppingListDto = shoppingList;
        banners = shoppingList.getBanners();

        userItemAdapter.clear();
        userItemAdapter.add(new ShoppingListMemoHeaderItem());

        List<ShoppingItemDto> shoppingItems = shoppingList.getShoppingList();
        if (shoppingItems != null) {
            for (ShoppingItemDto item : shoppingItems) {
                List<ShoppingIngredientDto> userIngredients = new ArrayList<>();
                for (ShoppingIngredientDto ingredient : item.getIngredients()) {
                    if (Intrinsics.areEqual(
                            ingredient.getIngredientType(),
                            LoginType.USER.getValue()
                    )) {
                        userIngredients.add(ingredient);
                    }
                }

                // Categories without USER-type entries produce an empty collection, and addAll
                // then adds nothing.
                Collection<ShoppingListMemoItem> memos =
                        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(userIngredients, 10));
                for (ShoppingIngredientDto ingredient : userIngredients) {
                    memos.add(new ShoppingListMemoItem(ingredient));
                }

                userItemAdapter.addAll(memos);
            }
        }

        rebuildFooterItems();
    }

    /**
     * A placeholder fills the ingredient section only when it is empty, and the memo header is
     * added only if no bind has added one.
     */
    public final void showContent() {
        if (ingredientAdapter.getItemCount() == 0) {
            ingredientAdapter.add(new ShoppingListPlaceholderItem());
        }

        if (userItemAdapter.getItemCount() == 0) {
            userItemAdapter.add(new ShoppingListMemoHeaderItem());
        }

        rebuildFooterItems();
    }

    public final ShoppingListDto getShoppingList() {
        return shoppingListDto;
    }
}
