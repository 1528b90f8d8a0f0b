package app.tabs;

import java.util.List;

import app.history2.CommonPrefs;
import app.ui.margin.MarginItemAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter with the banner section first and the menu section after it.
 */
public final class CustomMealMenuAdapter extends ud.e_2 implements bi.a_2 {

    private final CustomMealMenuListener listener;
    private final MarginItemAdapter menuSection;
    private final ud.n_2 itemAdapter;
    private final bg.f_2 viewModel = bg.g_2.a(ni.b_2.a.b(),

            new ng.a_2<CommonPrefs>() {
                @Override
                public CommonPrefs invoke() {
                    return (CommonPrefs) CustomMealMenuAdapter.this.getKoin().d().c().f(og.c0_2.b(CommonPrefs.class), null, null);
                }
            });

    public CustomMealMenuAdapter(CustomMealMenuListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.menuSection = new MarginItemAdapter();
        this.itemAdapter = new ud.n_2();
        // Order matters: itemAdapter is added before menuSection, so the banner row is above every
        // menu card.
        ud.n_2 adapter = new ud.n_2();
        adapter.U(true);
        adapter.a(this.itemAdapter);
        adapter.a(this.menuSection);
        W(adapter);
        // Runs after W(adapter) so the banner lands in the attached section.
        buildItems();
    }

    private CommonPrefs getMenuViewModel() {
        return (CommonPrefs) this.viewModel.getValue();
    }

    /**
     * Clears first, so calling this again replaces the banner instead of adding a second one.
     * Premium state is read once per call.
     */
    private void buildItems() {
        this.itemAdapter.C();
        this.itemAdapter.a(new PremiumBannerItem(getMenuViewModel().isPremium(), this.listener));
    }

    @Override
    public ai.a_2 getKoin() {
        return bi.a_2.a_3.a(this);
    }

    /**
     * Menus go only to menuSection. The banner section is untouched.
     */
    public final void setMenus(l2.h_2 menus) {
        Intrinsics.checkNotNullParameter(menus, "menus");

        this.menuSection.submitMenus(menus);
    }

    /**
     * Only MenuCardItem rows are updated. The banner and other item types are skipped. Loops over
     * the current count once.
     */
    public final void updateRecipeSelection(List recipeIds, boolean selected) {
        Intrinsics.checkNotNullParameter(recipeIds, "recipeIds");

        int count = this.menuSection.m();
        for (int i = 0; i < count; i++) {
            ud.i_2 item = this.menuSection.getItem(i);
            MenuCardItem menuCardItem = item instanceof MenuCardItem ? (MenuCardItem) item : null;
            if (menuCardItem != null) {
                menuCardItem.updateInShoppingList(recipeIds, selected);
            }
        }
    }

}
