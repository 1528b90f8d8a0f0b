/*
 * Injection method that InjectableFragment calls on its generated component, passing itself as a
 * RankingFragment.
 */
package io;

public interface FragmentInjector {
  void inject(RankingFragment injectee);
}
