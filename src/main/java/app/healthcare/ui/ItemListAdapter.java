/*
 * Arranges the list screen's rows in three Groupie sections, added once in the order weight,
 * items, notes. That display order holds however often or in whatever order the setters run. Each
 * setter clears and refills only its own section, leaving the other two as they were.
 */
package app.healthcare.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ui.page.SecondaryScreenBindingFragment;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Section;

public final class ItemListAdapter extends GroupAdapter {
    /**
     * Weight.
     */
    private final Section weightSection = new Section();
    /**
     * Notes.
     */
    private final Section noteSection = new Section();
    /**
     * Items.
     */
    private final Section itemSection = new Section();

    private final ItemHolder.ItemClickListener listener;

    public ItemListAdapter(ItemHolder.ItemClickListener listItemEventListener) {
        this.listener = listItemEventListener;
        // Adding the sections here fixes their order before any content exists, so empty sections
        // simply render nothing.
        add(weightSection);
        add(itemSection);
        add(noteSection);
    }

    /**
     * Sets items.
     *
     * @param dataList of {@link ItemHolder.ItemData}.
     */
    public void setItems(List<ItemHolder.ItemData> dataList) {
        itemSection.clear();
        // Each holder gets its position in the list
        List<ItemHolder> holders = new ArrayList<>(dataList.size());
        int index = 0;
        for (ItemHolder.ItemData data : dataList) {
            // index starts at 0 within dataList. Each holder therefore reports its place in this
            // list, unaffected by rows in the weight section above it.
            holders.add(new ItemHolder(index, data, listener));
            index++;
        }
        itemSection.update(holders);
    }

    /**
     * Sets notes.
     *
     * @param data instance of {@link NoteHolder.NoteData}.
     */
    public void setNotes(NoteHolder.NoteData data) {
        noteSection.clear();
        // The note section always holds exactly one NoteHolder after this call, replacing any
        // earlier note.
        noteSection.update(Collections.singletonList(new NoteHolder(data)));
    }

    /**
     * Sets weights.
     *
     * @param data instance of {@link WeightHolder.WeightData}.
     */
    public void setWeights(WeightHolder.WeightData data) {
        weightSection.clear();
        weightSection.update(Collections.singletonList(new WeightHolder(data)));
        // Appended after update, so the section shows the WeightHolder first and this entry
        // second.
        weightSection.add(new SecondaryScreenBindingFragment());
    }
}
