/*
 * Singleton row marking an empty list; the diff treats any two as the same row.
 */
package favorite;

public final class EmptyListItem implements ListItem {
    public static final EmptyListItem INSTANCE = new EmptyListItem();

    private EmptyListItem() {
    }
}
