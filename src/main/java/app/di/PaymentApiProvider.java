/*
 * Dagger factory entry returning the PaymentApi that ApiServiceFactory makes from the given
 * Retrofit, rejecting null.
 */
package app.di;

import app.api.PaymentApi;

public abstract class PaymentApiProvider implements dagger.internal.Factory {
    public static PaymentApi providePaymentApi(ApiServiceFactory factory, retrofit2.Retrofit apiClient) {
        return (PaymentApi) dagger.internal.Preconditions.checkNotNullFromProvides(factory.providePaymentApi(apiClient));
    }
}
