package app.di;

import app.api.HealthcareApi;
import app.api.MessageBoxApi;
import app.api.UserApi;
import app.history2.CommonPrefs;
import app.repository.HealthcareRepository;

/**
 * All four dependencies are handed unchanged to RepositoryModule. The built repository passes
 * through dagger.internal.Preconditions.checkNotNullFromProvides and is then cast back.
 */
public abstract class HealthcareRepositoryLookup implements dagger.internal.Factory {

    public static HealthcareRepository resolveHealthcareRepository(RepositoryModule repositoryModule, HealthcareApi healthcareApi, MessageBoxApi messageBoxApi, UserApi userApi, CommonPrefs commonPreference) {
        return (HealthcareRepository) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideHealthcareRepository(healthcareApi, messageBoxApi, userApi, commonPreference));
    }
}
