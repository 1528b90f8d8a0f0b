/*
 * Forwards UserApi and CommonPrefs to RepositoryModule.provideUserRepository and returns the
 * resulting UserLocationRepository, throwing if it is null.
 */
package app.di;

import app.api.UserApi;
import app.history2.CommonPrefs;
import app.repository.UserLocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class UserRepositoryProvider implements Factory {
    public static UserLocationRepository provideUserRepository(RepositoryModule provider, UserApi userApi, CommonPrefs commonPreference) {
        return Preconditions.checkNotNullFromProvides(provider.provideUserRepository(userApi, commonPreference));
    }
}
