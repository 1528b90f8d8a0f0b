/*
 * Dagger provision of the view model's class-name string; checkNotNullFromProvides fails if the
 * string were null.
 */
package app.search;

public abstract class ViewModelKeyProvider implements dagger.internal.Factory {
    public static String provide() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(TopSearchKeywordViewModelName.provide());
    }
}
