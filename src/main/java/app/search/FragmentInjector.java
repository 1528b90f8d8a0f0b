package app.search;

/**
 * HiltFragment.inject casts the result of L() to this type before injecting.
 */
public interface FragmentInjector {
  void inject(SearchTrendAndHistoryFragment searchTrendAndHistoryFragment);
}
