/*
 * Injection method that fills the dependencies of a RankingActivity.
 */
package io;

import tv.every.delishkitchen.features.feature_ranking.RankingActivity;

public interface RankingActivityInjector {
  void inject(RankingActivity injectee);
}
