/*
 * Arranges a meal detail screen as four Groupie Sections in a fixed order: menu, summary, records,
 * history. Each setter clears only its own section and refills it, so setters may be called in any
 * order, and calling one again replaces that section's rows rather than appending. clearAll
 * empties all four while leaving them attached for later refills. The copy, delete and
 * snack-header flags and the meal type are fixed at construction and are read only by
 * setObviVioMenu.
 */
package app.obvivio.ui;

import app.model.MealType;

import app.ui.page.SecondaryScreenBindingFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.xwray.groupie.GroupAdapter;

public final class ObviVioDetailAdapter extends GroupAdapter {
    private final boolean canCopy;
    private final boolean canDelete;
    private final boolean showSnackHeader;
    private final MealType obviVioType;
    private final ObviVioMenuListener listener;
    private final com.xwray.groupie.Section menuSection;
    private final com.xwray.groupie.Section summarySection;
    private final com.xwray.groupie.Section recordSection;
    private final com.xwray.groupie.Section historySection;

    public ObviVioDetailAdapter(boolean canCopy, boolean canDelete, boolean showSnackHeader, MealType obviVioType, ObviVioMenuListener listener) {
        Intrinsics.checkNotNullParameter(obviVioType, "obviVioType");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.canCopy = canCopy;
        this.canDelete = canDelete;
        this.showSnackHeader = showSnackHeader;
        this.obviVioType = obviVioType;
        this.listener = listener;
        this.menuSection = new com.xwray.groupie.Section();
        this.summarySection = new com.xwray.groupie.Section();
        this.recordSection = new com.xwray.groupie.Section();
        this.historySection = new com.xwray.groupie.Section();
        add(this.menuSection);
        add(this.summarySection);
        add(this.recordSection);
        add(this.historySection);
    }

    public final void setObviVioMenu(NutrientFilterItem.NutrientFilterData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.menuSection.clear();
        // The menu row is left out only when the meal is SNACK, the data is disabled and
        // showSnackHeader is false. For example, SNACK with enabled=false and
        // showSnackHeader=false leaves the section empty.
        if ((this.obviVioType != MealType.SNACK) || data.isEnabled() || this.showSnackHeader) {
            // The first argument is true when either copying or deleting is allowed.
            this.menuSection.add(new NutrientFilterItem((this.canCopy || this.canDelete), this.showSnackHeader, data, this.listener));
            // A disabled menu gets one extra SecondaryScreenBindingFragment row after the filter
            // row.
            if (!data.isEnabled())
                this.menuSection.add(new SecondaryScreenBindingFragment());

        }
    }

    public final void setSummary(ObviVioHeaderItem.ObviVioHeaderData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.summarySection.clear();
        // The summary section always ends up holding exactly one header row built from data.
        this.summarySection.add(new ObviVioHeaderItem(data));
    }

    public final void setObviVioItems(boolean showFooterBtn, List dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        this.recordSection.clear();
        // When showFooterBtn is true, dataList is ignored and only the spacer is added. List
        // elements must be ObviVioItemData, or the cast fails during iteration.
        if (showFooterBtn) {
            this.recordSection.add(new EmptySpaceItem());
        } else
            for (ObviVioItem.ObviVioItemData data : (List<ObviVioItem.ObviVioItemData>) dataList)
                this.recordSection.add(new ObviVioItem(data, this.listener));

    }

    public final void setHistoryItems(List dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        this.historySection.clear();
        // An EmptyStateItem always leads the history section, so even an empty dataList leaves one
        // row here. Elements must be ObviVioImageItem.ImageData.
        this.historySection.add(new EmptyStateItem());

        for (ObviVioImageItem.ImageData data : (List<ObviVioImageItem.ImageData>) dataList)
            this.historySection.add(new ObviVioImageItem(data, this.listener));

    }

    public final void clearAll() {
        // Sections are cleared but stay in the adapter, so the setters can refill them later.
        this.menuSection.clear();
        this.summarySection.clear();
        this.recordSection.clear();
        this.historySection.clear();
    }
}
