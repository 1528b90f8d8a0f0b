/*
 * Passes the context, SigninApi, CommonPrefs, SettingsStore and AnalyticsTracker unchanged to
 * RepositoryModule.provideLoginRepository. It returns that LoginRepository, and Dagger's check
 * throws if it is null, even though the method name says presenter.
 */
package app.di;

import android.content.Context;

import app.api.SigninApi;
import app.history2.CommonPrefs;
import app.history2.SettingsStore;
import app.logging.AnalyticsTracker;
import app.repository.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PresenterProvider implements Factory {
    public static LoginRepository provideLoginPresenter(RepositoryModule provider, Context context, SigninApi loginApi, CommonPrefs commonPreference, SettingsStore securePreference, AnalyticsTracker logger) {
        return Preconditions.checkNotNullFromProvides(provider.provideLoginRepository(context, loginApi, commonPreference, securePreference, logger));
    }
}
