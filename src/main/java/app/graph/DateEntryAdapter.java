package app.graph;

import app.ui.page.SecondaryScreenBindingFragment;

/**
 * Sections are passed to W in this order: user data, a SecondaryScreenBindingFragment, then
 * today's graph.
 */
public final class DateEntryAdapter extends ud.e_2 {
    private final ud.n_2 todaySection;

    private final ud.n_2 userDataSection;
    private final String todayDate;

    public DateEntryAdapter(String todayDateString) {
        super();
        this.todayDate = todayDateString;
        this.userDataSection = new ud.n_2();
        this.todaySection = new ud.n_2();
        W(userDataSection);
        W(new SecondaryScreenBindingFragment());
        W(this.todaySection);
    }

    /**
     * Always builds the graph for the date given at construction, however often it runs.
     */
    public final void refreshToday() {
        todaySection.C();
        todaySection.a(new HealthRecordGraphFragment(todayDate));
    }

    public final void addUserData(UserDataItem.UserData userData) {
        userDataSection.C();
        userDataSection.a(new UserDataItem(userData));
    }

}
