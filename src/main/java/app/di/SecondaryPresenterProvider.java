/*
 * Hands the context and PushTokenApi to RepositoryModule.providePushTokenRepository and returns
 * that PushTokenRepository, throwing if it is null.
 */
package app.di;

import android.content.Context;

import app.api.PushTokenApi;
import app.repository.PushTokenRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SecondaryPresenterProvider implements Factory {
    public static PushTokenRepository provideSecondaryPresenter(RepositoryModule provider, Context context, PushTokenApi pushTokenApi) {
        return Preconditions.checkNotNullFromProvides(provider.providePushTokenRepository(context, pushTokenApi));
    }
}
