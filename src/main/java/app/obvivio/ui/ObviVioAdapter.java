/*
 * Lays out one meal-record list as a fixed sequence of Groupie groups built once in the
 * constructor: four Sections (header, records, history, menu) between static rows. Callers later
 * replace a section's contents with addRecordHeader, setRecordItems, setHistoryItems or
 * setMenuItems. Each call builds a complete new row list and hands it to Section.update, so a
 * section keeps its place in the adapter while its rows change. The listeners given at
 * construction are passed into every row built, so row clicks go back to the adapter's creator.
 */
package app.obvivio.ui;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.model.MealType;

import com.xwray.groupie.GroupAdapter;

public final class ObviVioAdapter extends GroupAdapter {
    private final String date;
    private final String time;
    private final int mealNumber;
    private final MealType obviVioType;
    private final AddMenuListener menuListener;
    private final ObviVioEditListener recordListener;
    private final ExternalMenuListener historyListener;
    /**
     * Holds exactly one time controller: the constructor adds one, and addRecordHeader swaps it
     * for a one-element list.
     */
    private final com.xwray.groupie.Section headerSection;
    private final com.xwray.groupie.Section recordSection;
    private final com.xwray.groupie.Section historySection;
    private final com.xwray.groupie.Section menuSection;
    public static final Companion Companion = new Companion(null);

    /**
     * Elements must be ObviVioMenuItem.MenuItemData, and each is wrapped in an
     * ExternalMenuEntryItem wired to historyListener. A wrong element type throws
     * ClassCastException inside the loop, before update runs, so the section keeps its old rows.
     */
    public final void setMenuItems(List dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        List controllers = new ArrayList();

        for (ObviVioMenuItem.MenuItemData data : (List<ObviVioMenuItem.MenuItemData>) dataList) {
            controllers.add(new ExternalMenuEntryItem(data, this.historyListener));
        }

        // update replaces the section's rows with this list, so an empty dataList clears the menu
        // section.
        menuSection.update(controllers);
    }

    public final void addRecordHeader(String date, String time, int mealNumber) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(time, "time");
        // Only date, time and mealNumber come from the arguments. The meal type and listener are
        // the stored ones, and the fields named date, time and mealNumber are left unchanged.
        headerSection.update((Collection) CollectionsKt.listOf(new ObviVioTimeController(date, time, mealNumber, obviVioType, recordListener)));
    }

    public final void setRecordItems(List dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        List controllers = new ArrayList();
        // The leading EmptyItemController is added only when records exist, so an empty list
        // clears the section. For 3 records the section holds 4 rows.
        if (!(dataList).isEmpty()) {
            controllers.add(new EmptyItemController());
        }

        for (ObviVioMenuItem.MenuItemData data : (List<ObviVioMenuItem.MenuItemData>) dataList) {
            controllers.add(new ObviVioMenuItem(data, recordListener));
        }

        recordSection.update(controllers);
    }

    public final void setHistoryItems(List dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        List controllers = new ArrayList();
        // The add button is shown only while fewer than 8 entries exist.
        if (dataList.size() < 8) {
            // The button goes ahead of the entries. With 7 entries the section has 8 rows
            // including the button; with 8 entries it has 8 rows and no button.
            controllers.add(new AddMenuButtonItem(recordListener));
        }
        // History elements must be ObviVioMenuItem2.ObviVioMenuData, a different type from the one
        // used by the record and menu setters.
        for (ObviVioMenuItem2.ObviVioMenuData data : (List<ObviVioMenuItem2.ObviVioMenuData>) dataList) {
            controllers.add(new ObviVioMenuItem2(data, recordListener));
        }

        historySection.update(controllers);
    }

    public ObviVioAdapter(String date, String time, int mealNumber, MealType obviVioType, AddMenuListener menuListener, ObviVioEditListener recordListener, ExternalMenuListener historyListener) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(obviVioType, "obviVioType");
        Intrinsics.checkNotNullParameter(menuListener, "menuListener");
        Intrinsics.checkNotNullParameter(recordListener, "recordListener");
        Intrinsics.checkNotNullParameter(historyListener, "historyListener");
        this.date = date;
        this.time = time;
        this.mealNumber = mealNumber;
        this.obviVioType = obviVioType;
        this.menuListener = menuListener;
        this.recordListener = recordListener;
        this.historyListener = historyListener;
        this.headerSection = new com.xwray.groupie.Section();
        this.recordSection = new com.xwray.groupie.Section();
        this.historySection = new com.xwray.groupie.Section();
        this.menuSection = new com.xwray.groupie.Section();
        // The order of these add calls fixes the on-screen order. The sections are attached while
        // still empty, so later updates show up in place between the static rows.
        this.add(new AddMenuItem(menuListener));
        this.add(new app.ui.page.SecondaryScreenBindingFragment());
        this.add(this.headerSection);
        this.add(this.recordSection);
        this.add(new EmptyItemController());
        this.add(this.historySection);
        this.add(new EmptyItemController());
        this.add(new app.ui.page.SecondaryScreenBindingFragment());
        this.add(new LoadingItem());
        this.add(this.menuSection);
        // The header is filled after its section is attached. It shows the constructor's date,
        // time and meal number until addRecordHeader replaces it.
        this.headerSection.add(new ObviVioTimeController(date, time, mealNumber, obviVioType, recordListener));
    }

    public static final class Companion {
        private Companion() {
        }

   public Companion(DefaultConstructorMarker constructorMarker) {
           this();
      }
   }
}
