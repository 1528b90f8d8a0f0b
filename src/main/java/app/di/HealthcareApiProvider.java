package app.di;

import app.api.HealthcareApi;

public abstract class HealthcareApiProvider implements ag.a_2 {
  /**
   * Static factory: ApiServiceFactory builds the HealthcareApi from the given retrofit.
   */
  public static HealthcareApi provideHealthcareApiInstance(ApiServiceFactory $this, retrofit2.Retrofit retrofit) {
    return (HealthcareApi) fe.b_2.d($this.provideHealthcareApi(retrofit));
  }
}
