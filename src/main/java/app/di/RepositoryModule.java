/*
 * Plain factory methods, each of which constructs a new repository from the arguments it receives.
 * The class holds no state; null checks on the results happen in lookup classes such as
 * AdvertiserRepositoryLookup and HealthcareRepositoryLookup.
 */
package app.di;

import android.content.Context;
import app.api.AdvertiserApi;
import app.api.HealthcareApi;
import app.api.MessageBoxApi;
import app.api.PushTokenApi;
import app.api.SigninApi;
import app.api.UserApi;
import app.history2.CommonPrefs;
import app.history2.SettingsStore;
import app.logging.AnalyticsTracker;
import app.param.ExperimentParamsHolder;
import app.param.FlagHolder;
import app.param.TextHolder;
import app.repository.AdvertiserRepository;
import app.repository.HealthcareRepository;
import app.repository.LoginRepository;
import app.repository.PushTokenRepository;
import app.repository.UserLocationRepository;

/**
 * 各レポジトリ層のDI
 */
public final class RepositoryModule {

    public final LoginRepository provideLoginRepository(Context context, SigninApi loginApi, CommonPrefs commonPreference, SettingsStore abTestPreference, AnalyticsTracker logger) {
        // The single Context is cast to FlagHolder, TextHolder and ExperimentParamsHolder. The
        // Context passed in must implement all three, or this throws ClassCastException.
        return new LoginRepository(loginApi, commonPreference, abTestPreference, logger, (FlagHolder) context, (TextHolder) context, (ExperimentParamsHolder) context);
    }

    public final UserLocationRepository provideUserRepository(UserApi userApi, CommonPrefs commonPreference) {
        return new UserLocationRepository(userApi, commonPreference);
    }

    public final AdvertiserRepository provideAdvertiserRepository(AdvertiserApi advertiserApi) {
        return new AdvertiserRepository(advertiserApi);
    }

    public final PushTokenRepository providePushTokenRepository(Context context, PushTokenApi pushTokenApi) {
        // PushTokenRepository receives the arguments in the opposite order from this method's
        // parameters: the API first, then the Context.
        return new PushTokenRepository(pushTokenApi, context);
    }

    public final HealthcareRepository provideHealthcareRepository(HealthcareApi healthcareApi, MessageBoxApi messageBoxApi, UserApi userApi, CommonPrefs commonPreference) {
        return new HealthcareRepository(healthcareApi, messageBoxApi, userApi, commonPreference);
    }
}
