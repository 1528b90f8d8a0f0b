/*
 * Static provider method that gets the Application from a ContextHolder and throws through
 * Dagger's null check if it is null.
 */
package app.context;

import android.app.Application;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class ApplicationProvider implements Factory {
    public static Application getApplication(app.context.ContextHolder $this$getApplication) {
        return (Application) Preconditions.checkNotNullFromProvides(
                $this$getApplication.getApplication()
        );
    }
}
