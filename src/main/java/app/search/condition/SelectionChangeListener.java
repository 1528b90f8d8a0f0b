/*
 * Receives a long type value and whether that type is now selected.
 */
package app.search.condition;

public interface SelectionChangeListener {
    void onSelectionChanged(long type, boolean isSelected);
}
