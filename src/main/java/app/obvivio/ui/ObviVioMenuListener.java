/*
 * Callbacks from detail-screen rows: selecting a menu by name, deleting by id, and the add,
 * search, copy and add-record actions.
 */
package app.obvivio.ui;

public interface ObviVioMenuListener {
    void onMenuSelected(String menuName);

    void onMenuDeleted(long id);

    void onAddClicked();

    void onSearchClicked();

    void onCopyClicked();

    void onAddObviVioClicked();
}
