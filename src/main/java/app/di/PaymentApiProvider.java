package app.di;

import app.api.PaymentApi;

public abstract class PaymentApiProvider implements ag.a_2 {
    public static PaymentApi providePaymentApi(ApiServiceFactory factory, retrofit2.Retrofit apiClient) {
        // The cast throws ClassCastException if providePaymentApi returns another type.
        return (PaymentApi) fe.b_2.d(factory.providePaymentApi(apiClient));
    }
}
