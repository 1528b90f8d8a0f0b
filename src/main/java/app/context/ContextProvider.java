/*
 * Static provider method that returns the Context held by a ContextHolder and throws through
 * Dagger's null check on null.
 */
package app.context;

import android.content.Context;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class ContextProvider implements Factory {
    public static Context getContext(app.context.ContextHolder $this$getContext) {
        return (Context) Preconditions.checkNotNullFromProvides(
                $this$getContext.getContext()
        );
    }
}
