/*
 * Supplies the HomeViewModel key name after Dagger's not-null check for provided values.
 */
package app.home2;

public abstract class HomeViewModelKeyProvider implements dagger.internal.Factory {
    public static String getKeyName() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(HomeViewModelClassName.getClassName());
    }
}
