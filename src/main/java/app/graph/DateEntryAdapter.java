/*
 * Builds a three-part Groupie list: a user-data section on top, a fixed
 * SecondaryScreenBindingFragment item in the middle and a today section at the bottom. Both
 * sections start empty, and each fill call clears its section first, so each holds at most one
 * item.
 */
package app.graph;

import app.ui.page.SecondaryScreenBindingFragment;

public final class DateEntryAdapter extends com.xwray.groupie.GroupAdapter {
    private final com.xwray.groupie.Section todaySection;

    private final com.xwray.groupie.Section userDataSection;
    private final String todayDate;

    public DateEntryAdapter(String todayDateString) {
        super();
        this.todayDate = todayDateString;
        this.userDataSection = new com.xwray.groupie.Section();
        this.todaySection = new com.xwray.groupie.Section();
        add(userDataSection);
        add(new SecondaryScreenBindingFragment());
        add(this.todaySection);
    }

    public final void refreshToday() {
        todaySection.clear();
        todaySection.add(new HealthRecordGraphFragment(todayDate));
    }

    public final void addUserData(UserDataItem.UserData userData) {
        userDataSection.clear();
        userDataSection.add(new UserDataItem(userData));
    }

}
