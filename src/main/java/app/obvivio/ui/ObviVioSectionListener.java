/*
 * Callbacks for tab selection, refresh and dismissal of a section.
 */
package app.obvivio.ui;

public interface ObviVioSectionListener {

   void onTabSelected(int position);

   void onRefresh();

   void onDismiss();
}
