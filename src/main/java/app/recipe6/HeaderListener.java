/*
 * Callback that a header row's action button calls when tapped.
 */
package app.recipe6;

public interface HeaderListener {
    void onHeaderAction();
}
