/*
 * Contract through which a TopSearchKeywordFragment receives its injected dependencies.
 */
package app.search;

public interface SearchKeywordInjector {
    void inject(TopSearchKeywordFragment topSearchKeywordFragment);
}
