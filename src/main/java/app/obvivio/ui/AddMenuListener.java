/*
 * Callbacks for the three actions offered by the add menu row.
 */
package app.obvivio.ui;

public interface AddMenuListener {

   void onAddClicked();

   void onSearchClicked();

   void onScanClicked();
}
