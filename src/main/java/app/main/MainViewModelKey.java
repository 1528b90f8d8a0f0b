/*
 * Returns the MainViewModel name key, failing if the provided value is null.
 */
package app.main;

public abstract class MainViewModelKey implements dagger.internal.Factory {

    public static String getViewModelKey() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(MainViewModelNames.MainViewModel());
    }
}
