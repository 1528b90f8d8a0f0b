/*
 * Callback for a tap on a selector item, given that item's list index.
 */
package app.healthcare.profile;

public interface SelectorListener {
   void onSelect(int position);
}
