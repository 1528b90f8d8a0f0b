/*
 * Stateless singleton list item that stands for an empty row.
 */
package app.favorite4;

import favorite.ListItem;

public final class EmptyItem implements ListItem {
    public static final EmptyItem INSTANCE = new EmptyItem();

    private EmptyItem() {
    }
}
