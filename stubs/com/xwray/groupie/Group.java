// Stand-in for Groupie (com.xwray.groupie), which no registry serves: a group of list items.
package com.xwray.groupie;

/** A block of adapter rows: a single item, a section, or anything that flattens to items. */
public interface Group {

    int getItemCount();

    Item getItem(int position);

    /** Position of the item inside this group, or -1. */
    int getPosition(Item item);

    void registerGroupDataObserver(GroupDataObserver observer);

    void unregisterGroupDataObserver(GroupDataObserver observer);
}
