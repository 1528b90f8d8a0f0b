/*
 * Groupie adapter that stacks a recipe's detail rows in a fixed order: nutrition, a divider, the
 * optional amount section with its own divider, and the note text. The amount section is a Section
 * whose single chip addRecipeButton can swap later without rebuilding the other rows.
 */
package app.obvivio.ui;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RecipeDescController extends com.xwray.groupie.GroupAdapter {
    /**
     * Holds at most one PresetAmountChipAdapter; each addRecipeButton call replaces it.
     */
    private final com.xwray.groupie.Section sectionAdapter;

    public RecipeDescController(NutritionItemController.NutritionData nutritionData, int amount, boolean withDivider, boolean showAmountSection, ObviVioSectionListener obviVioSectionListener) {
        Intrinsics.checkNotNullParameter(nutritionData, "data");
        Intrinsics.checkNotNullParameter(obviVioSectionListener, "listener");
        this.sectionAdapter = new com.xwray.groupie.Section();
        add(new NutritionItemController(nutritionData, withDivider));
        add(new DividerItem());
        // The section is added before it is filled, so its chip appears between the first divider
        // and the divider after it.
        if (showAmountSection) {
            add(sectionAdapter);
            addRecipeButton(amount, obviVioSectionListener);
            add(new DividerItem());
        }
        add(new RecipeDescTextController(nutritionData.getNote()));
    }

    /**
     * When showAmountSection was false, the section is not in the adapter, so this call changes
     * nothing visible.
     */
    public final void addRecipeButton(int amount, ObviVioSectionListener obviVioSectionListener) {
        Intrinsics.checkNotNullParameter(obviVioSectionListener, "listener");
        sectionAdapter.update(CollectionsKt.listOf(new PresetAmountChipAdapter(amount, obviVioSectionListener)));
    }
}
