/*
 * Static setters that store an AppRouter and an AnalyticsTracker into a FoodCreatorsFragment's
 * router and logger fields.
 */
package app.zenvodex;

import app.logging.AnalyticsTracker;
import navigation.AppRouter;

public abstract class FoodCreatorsFragmentSetters {
   public static void setViewModelFactory(FoodCreatorsFragment instance, AppRouter router) {
      instance.router = router;
   }

   public static void setTracker(FoodCreatorsFragment instance, AnalyticsTracker analyticsTracker) {
      instance.logger = analyticsTracker;
   }
}
