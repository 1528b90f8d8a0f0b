/*
 * Static Dagger helper: ApiServiceFactory.provideHealthcareApi builds HealthcareApi from the given
 * Retrofit; checkNotNullFromProvides throws on null.
 */
package app.di;

import app.api.HealthcareApi;

public abstract class HealthcareApiProvider implements dagger.internal.Factory {
  public static HealthcareApi provideHealthcareApiInstance(ApiServiceFactory $this, retrofit2.Retrofit retrofit) {
    return (HealthcareApi) dagger.internal.Preconditions.checkNotNullFromProvides($this.provideHealthcareApi(retrofit));
  }
}
