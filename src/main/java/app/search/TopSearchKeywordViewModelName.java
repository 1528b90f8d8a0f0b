/*
 * Returns the view model's fully qualified class name as a constant; ViewModelKeyProvider hands it
 * to Dagger.
 */
package app.search;

public abstract class TopSearchKeywordViewModelName {
    public static String provide() {
        return "tv.every.delishkitchen.ui.top.search.TopSearchKeywordViewModel";
    }
}
