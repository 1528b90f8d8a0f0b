/*
 * Builds the list content for a custom meal menu screen as a Groupie adapter holding one outer
 * section that hides itself when empty. That section holds a banner section followed by a paged
 * group of menu cards. The constructor builds the banner once, using the premium flag of a
 * CommonPrefs resolved lazily from Koin's root scope. setMenus pushes paging data into the card
 * group, and updateRecipeSelection forwards a recipe-id list and a selected flag to each
 * MenuCardItem found in that group.
 */
package app.tabs;

import java.util.List;

import app.history2.CommonPrefs;
import recipes.PagedRecipeGroup;

import kotlin.jvm.internal.Intrinsics;

public final class CustomMealMenuAdapter extends com.xwray.groupie.GroupAdapter implements org.koin.core.component.KoinComponent {

    private final CustomMealMenuListener listener;
    private final PagedRecipeGroup menuSection;
    private final com.xwray.groupie.Section itemAdapter;
    /**
     * Resolved from the Koin root scope on first getValue, which happens in buildItems during
     * construction, so Koin must already be started when this adapter is created.
     */
    private final kotlin.Lazy viewModel = kotlin.LazyKt.lazy(org.koin.mp.KoinPlatformTools.INSTANCE.defaultLazyMode(),

            new kotlin.jvm.functions.Function0<CommonPrefs>() {
                @Override
                public CommonPrefs invoke() {
                    return (CommonPrefs) CustomMealMenuAdapter.this.getKoin().getScopeRegistry().getRootScope().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null);
                }
            });

    public CustomMealMenuAdapter(CustomMealMenuListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.menuSection = new PagedRecipeGroup();
        this.itemAdapter = new com.xwray.groupie.Section();
        com.xwray.groupie.Section adapter = new com.xwray.groupie.Section();
        // The outer section disappears while both the banner section and the menu group hold no
        // items.
        adapter.setHideWhenEmpty(true);
        // Add order sets display order, so the banner always sits above the menu cards.
        adapter.add(this.itemAdapter);
        adapter.add(this.menuSection);
        add(adapter);
        // Runs after add(adapter) so the banner lands in the attached section.
        buildItems();
    }

    private CommonPrefs getMenuViewModel() {
        return (CommonPrefs) this.viewModel.getValue();
    }

    private void buildItems() {
        this.itemAdapter.clear();
        // Clearing first keeps a single banner if buildItems ever runs again; isPremium is read
        // only here, so the banner reflects the flag as it was at construction.
        this.itemAdapter.add(new PremiumBannerItem(getMenuViewModel().isPremium(), this.listener));
    }

    @Override
    public org.koin.core.Koin getKoin() {
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }

    public final void setMenus(androidx.paging.PagedList menus) {
        Intrinsics.checkNotNullParameter(menus, "menus");

        this.menuSection.submitList(menus);
    }

    public final void updateRecipeSelection(List recipeIds, boolean selected) {
        Intrinsics.checkNotNullParameter(recipeIds, "recipeIds");

        // Counts only the paged menu group, so the banner is never visited.
        int count = this.menuSection.getItemCount();
        for (int i = 0; i < count; i++) {
            com.xwray.groupie.Item item = this.menuSection.getItem(i);
            // Entries that are not MenuCardItem, such as placeholders, are skipped rather than
            // cast.
            MenuCardItem menuCardItem = item instanceof MenuCardItem ? (MenuCardItem) item : null;
            if (menuCardItem != null) {
                menuCardItem.updateInShoppingList(recipeIds, selected);
            }
        }
    }

}
