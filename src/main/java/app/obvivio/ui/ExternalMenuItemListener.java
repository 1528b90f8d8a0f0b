/*
 * Receives taps and user-made checkbox changes from ExternalMenuItem rows.
 */
package app.obvivio.ui;

public interface ExternalMenuItemListener {

   void onMenuClicked(ExternalMenuItem.ExternalMenuData data);

   void onMenuCheckedChanged(boolean isChecked,
                             ExternalMenuItem.ExternalMenuData data);
}
