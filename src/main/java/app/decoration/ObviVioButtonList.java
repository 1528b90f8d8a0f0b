/*
 * Grid adapter with exactly one ObviVioButtonItem per MealType constant, in enum order, each tied
 * to its matching record or to null. The constructor stores the listener before building, because
 * every item captures it.
 */
package app.decoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.model.MealType;

import tv.every.delishkitchen.core.model.healthcare.ObviVioDto;

import com.xwray.groupie.GroupAdapter;

public final class ObviVioButtonList extends GroupAdapter {

    private final ObviVioButtonItem.ItemListener listener;

    public ObviVioButtonList(
        List dataList,
        ObviVioButtonItem.ItemListener listener
    ) {
        super();
        this.listener = listener;
        buildItems(dataList);
    }

    // One button per meal type, bound to the first record of that type if there is one.
    private final void buildItems(
        List records
    ) {
        List listItems = new ArrayList();
        MealType[] values = MealType.values();
        int index = 0;
        for (MealType mealType : values) {
            // position is only the next value of index, so buttons get 0, 1, 2 and so on in
            // MealType order.
            int position = index + 1;
            Iterator iterator = records.iterator();
            ObviVioDto record = null;
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object candidate = iterator.next();
                // Matches the record's type string against the meal type's key with null-safe
                // equality and stops at the first hit. Later records of the same type, and records
                // whose type matches no key, are ignored.
                if (kotlin.jvm.internal.Intrinsics.areEqual(((ObviVioDto) candidate).getObviVioType(), mealType.getKey())) {
                    record = (ObviVioDto) candidate;
                    break;
                }
            }
            if (record != null) {
                listItems.add(new ObviVioButtonItem(index, record, mealType, this.listener));
            } else {
                listItems.add(new ObviVioButtonItem(index, null, mealType, this.listener));
            }
            index = position;
        }
        // Sets the adapter's groups to this list of buttons.
        update(listItems);
    }
}
