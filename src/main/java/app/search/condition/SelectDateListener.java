/*
 * A single callback that a tap on the date row triggers.
 */
package app.search.condition;

public interface SelectDateListener {

    void onDateSelectClicked();
}
