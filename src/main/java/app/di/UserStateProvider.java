/*
 * Gets a new AppInitializer from ServiceFactory.provideUserState and passes it through Dagger's
 * null check.
 */
package app.di;

import app.config.AppInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class UserStateProvider implements Factory {
    public static AppInitializer provideUserState(ServiceFactory factory) {
        return Preconditions.checkNotNullFromProvides(factory.provideUserState());
    }
}
