package app.di;

import app.api.HealthcareApi;
import app.api.MessageBoxApi;
import app.api.UserApi;
import app.history2.CommonPrefs;
import app.repository.HealthcareRepository;

/**
 * All four dependencies are handed unchanged to RepositoryModule. The built repository passes
 * through fe.b_2.d and is then cast back.
 */
public abstract class HealthcareRepositoryLookup implements ag.a_2 {

    public static HealthcareRepository resolveHealthcareRepository(RepositoryModule repositoryModule, HealthcareApi healthcareApi, MessageBoxApi messageBoxApi, UserApi userApi, CommonPrefs commonPreference) {
        return (HealthcareRepository) fe.b_2.d(repositoryModule.provideHealthcareRepository(healthcareApi, messageBoxApi, userApi, commonPreference));
    }
}
