/*
 * Tap callbacks from ExternalMenuEntryItem, one per kind of menu entry.
 */
package app.obvivio.ui;

public interface ExternalMenuListener {

   void onLocalMenuClicked(long id);

   void onDtoMenuClicked(String id);

   void onDefaultMenuClicked(long id);
}
