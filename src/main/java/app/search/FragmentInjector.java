package app.search;

/**
 * HiltFragment.inject casts the result of generatedComponent() to this type before injecting.
 */
public interface FragmentInjector {
  void inject(SearchTrendAndHistoryFragment searchTrendAndHistoryFragment);
}
