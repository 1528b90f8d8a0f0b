package app.zenvodex;

import app.logging.AnalyticsTracker;
import navigation.CurationGraphRouter;

/**
 * Direct field setters used by injection. The target fields must stay non-private.
 */
public abstract class FoodCreatorsFragmentSetters {
   public static void injectRouter(FoodCreatorsFragment instance, CurationGraphRouter router) {
      instance.router = router;
   }

   public static void injectAnalyticsTracker(FoodCreatorsFragment instance, AnalyticsTracker analyticsTracker) {
      instance.analyticsTracker = analyticsTracker;
   }
}
