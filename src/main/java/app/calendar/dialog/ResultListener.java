/*
 * Callback pair: one call on close, one reporting an int index on selection.
 */
package app.calendar.dialog;

public interface ResultListener {
    void onClose();

    void onSelect(int index);
}
