/*
 * Static provides hook that gets an AdCampaignApi from ApiServiceFactory and makes Dagger throw if
 * that result is null.
 */
package app.di;

import app.api.AdCampaignApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApiProvider implements Factory {
    public static AdCampaignApi provideAdCampaignApi(ApiServiceFactory provider, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(provider.provideAdCampaignApi(retrofit));
    }
}
