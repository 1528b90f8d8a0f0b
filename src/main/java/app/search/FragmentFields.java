/*
 * Static setters that each write one dependency straight into a field of a given
 * SearchTrendAndHistoryFragment. Nothing is null-checked or copied, and since each setter writes a
 * different field, they can run in any order.
 */
package app.search;

import app.history2.CommonPrefs;
import app.history2.SettingsStore;
import app.logging.AnalyticsTracker;
import navigation.AppRouter;

public abstract class FragmentFields {
  public static void setPrimaryFactory(SearchTrendAndHistoryFragment searchtrendandhistoryfragment,
      SettingsStore abTestPreference) {
    // The SettingsStore goes into abTestPreference; each of the other setters likewise fills
    // exactly one field.
    searchtrendandhistoryfragment.abTestPreference = abTestPreference;
  }

  public static void setSecondaryFactory(SearchTrendAndHistoryFragment searchtrendandhistoryfragment,
      CommonPrefs commonPreference) {
    searchtrendandhistoryfragment.commonPreference = commonPreference;
  }

  public static void setBinding(SearchTrendAndHistoryFragment searchtrendandhistoryfragment,
      AnalyticsTracker logger) {
    searchtrendandhistoryfragment.logger = logger;
  }

  public static void setRetainedState(SearchTrendAndHistoryFragment searchtrendandhistoryfragment,
      AppRouter router) {
    searchtrendandhistoryfragment.router = router;
  }
}
