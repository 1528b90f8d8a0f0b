/*
 * ViewModel that keeps the menus chosen on a selection screen and publishes them through LiveData.
 * updateSelection adds or removes by menu id and then republishes the count and whether anything
 * is selected. postItems publishes the list itself, and setKeyword publishes only when the keyword
 * changes. All setters use setValue, so they must run on the main thread.
 */
package app.obvivio.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ObviVioSelectionViewModel extends ViewModel {
    /**
     * Starts at 0 and is reset to the list size after every updateSelection.
     */
    private final MutableLiveData countLiveData;
    /**
     * Starts FALSE and is true whenever selectedItems is non-empty after updateSelection.
     */
    private final MutableLiveData hasItemsLiveData;
    /**
     * Has no value until postItems first runs.
     */
    private final MutableLiveData itemsLiveData;
    private final MutableLiveData keywordLiveData;
    /**
     * One list object is returned by getSelectedItems and also posted by postItems, so observers
     * and callers hold the same instance that updateSelection changes.
     */
    private final List selectedItems;
    /**
     * The last keyword published; setKeyword compares against it so a repeated keyword is not sent
     * again.
     */
    private String currentKeyword = "";

    public ObviVioSelectionViewModel() {
        MutableLiveData itemsData = new MutableLiveData();
        this.itemsLiveData = itemsData;
        MutableLiveData countData = new MutableLiveData(0);
        this.countLiveData = countData;
        MutableLiveData keywordData = new MutableLiveData();
        this.keywordLiveData = keywordData;
        MutableLiveData hasItemsData = new MutableLiveData(Boolean.FALSE);
        this.hasItemsLiveData = hasItemsData;
        this.selectedItems = new ArrayList();
    }

    public final void postItems() {
        // Sends the same list object every time; setValue still notifies observers even when the
        // reference has not changed.
        itemsLiveData.setValue(selectedItems);
    }

    public final List<ExternalMenuItem.ExternalMenuData> getSelectedItems() {
        return selectedItems;
    }

    public final LiveData<List<ExternalMenuItem.ExternalMenuData>> getItemsLiveData() {
        return itemsLiveData;
    }

    public final LiveData<Integer> getCountLiveData() {
        return countLiveData;
    }

    public final LiveData<String> getKeywordLiveData() {
        return keywordLiveData;
    }

    public final LiveData<Boolean> getHasItemsLiveData() {
        return hasItemsLiveData;
    }

    /**
     * Keeps menu ids unique in selectedItems. For example, with id 5 already selected, selecting 5
     * again adds nothing and the count stays 1. Deselecting 5 removes every entry with that id, so
     * the count becomes 0 and hasItems becomes false. Both LiveData values are set on every call,
     * even when nothing changed.
     */
    public final void updateSelection(boolean selected, ExternalMenuItem.ExternalMenuData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        if (selected) {
            // add only when no selected item has the same menu id
            Iterable iterable = selectedItems;
            boolean empty;
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator iterator = iterable.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        empty = true;
                        break;
                    } else if (Intrinsics.areEqual(((ExternalMenuItem.ExternalMenuData) iterator.next()).getMenuDto().getId(), data.getMenuDto().getId())) {
                        empty = false;
                        break;
                    }
                }
            } else {
                empty = true;
            }
            if (empty) {
                selectedItems.add(data);
            }
        } else {
            List list = selectedItems;
            SameIdPredicate predicate = new SameIdPredicate(data);
            list.removeIf(item -> {
                Intrinsics.checkNotNullParameter(predicate, "$tmp0");
                return (Boolean) predicate.invoke(item);
            });
        }
        countLiveData.setValue(selectedItems.size());
        hasItemsLiveData.setValue(!((Collection) selectedItems).isEmpty());
    }

    /**
     * Publishes only on a real change, so observers do not see the same keyword twice in a row.
     */
    public final void setKeyword(String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        if (!Intrinsics.areEqual(keyword, currentKeyword)) {
            currentKeyword = keyword;
            keywordLiveData.setValue(keyword);
        }
    }
}
