/*
 * A callback contract through which a menu candidate row reports that it was removed or checked.
 */
package app.obvivio.ui;

import tv.every.delishkitchen.core.model.mealrecordmenucandidate.UserObviVioMenu;

public interface MenuCandidateListener {
   void onMenuRemoved(UserObviVioMenu menu);

   void onMenuChecked(boolean checked, UserObviVioMenu menu);
}
