package app.tabs;

import dagger.internal.Preconditions;

/**
 * Exposes the top list view model class name.
 */
public abstract class TopListViewModelProvider implements dagger.internal.Factory {

    public static String getViewModelClass() {
        // Passes the name through Preconditions.checkNotNullFromProvides and casts the result back to String.
        return (String) Preconditions.checkNotNullFromProvides(TopListViewModelClassName.getClassName());
    }

}
